/*
 * Inflates fragment_setting_keyboard, requires a LinearLayout root, and binds only the root and
 * its ad card, so any other view must be found through getRoot().
 */
package com.ixsalin.voicekeyboard.translator.uaplc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

/** The views of fragment_setting_keyboard (the preference list goes into R.id.flpreferences). Written by hand in place of a generated view binding. */
public final class FragmentSettingKeyboardBinding {
    private final LinearLayout rootView;
    public final CardView nativeAdContainerAd;

    private FragmentSettingKeyboardBinding(LinearLayout root) {
        this.rootView = root;
        this.nativeAdContainerAd = root.findViewById(R.id.nativeAdContainerAd);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingKeyboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingKeyboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the LinearLayout itself. It is added to parent
        // afterwards only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_setting_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingKeyboardBinding bind(View root) {
        // bind() accepts any already inflated root of this layout, not only one that inflate()
        // produced.
        return new FragmentSettingKeyboardBinding((LinearLayout) root);
    }
}
