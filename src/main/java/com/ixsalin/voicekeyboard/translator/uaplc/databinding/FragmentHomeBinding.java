/*
 * Inflates fragment_home, whose root must be a ScrollView, and finds its ad card and five other
 * CardViews once, in the constructor. Both inflate() overloads end in bind().
 */
package com.ixsalin.voicekeyboard.translator.uaplc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

/** The views of fragment_home. Written by hand in place of a generated view binding. */
public final class FragmentHomeBinding {
    private final ScrollView rootView;
    public final CardView nativeAdContainerAd;
    public final CardView cardViewConvo;
    public final CardView cardViewDisable;
    public final CardView cardViewSettings;
    public final CardView cardViewThemes;
    public final CardView cardViewTranslation;

    private FragmentHomeBinding(ScrollView root) {
        this.rootView = root;
        // Each lookup searches the whole ScrollView tree, and a missing id leaves its field null.
        this.nativeAdContainerAd = root.findViewById(R.id.nativeAdContainerAd);
        this.cardViewConvo = root.findViewById(R.id.cardViewConvo);
        this.cardViewDisable = root.findViewById(R.id.cardViewDisable);
        this.cardViewSettings = root.findViewById(R.id.cardViewSettings);
        this.cardViewThemes = root.findViewById(R.id.cardViewThemes);
        this.cardViewTranslation = root.findViewById(R.id.cardViewTranslation);
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, which is what the one-argument
        // inflate() passes.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View root) {
        // Any other root type makes this cast throw ClassCastException.
        return new FragmentHomeBinding((ScrollView) root);
    }
}
