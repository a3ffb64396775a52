/*
 * Inflates activity_set_keyboard, requires its root to be a LinearLayout, and looks up the ad
 * card, step text, two keyboard cards, linearActive row and terms text once in the constructor.
 * Both inflate() overloads end in bind(), which can also wrap a root inflated elsewhere.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

/** The views of activity_set_keyboard. Written by hand in place of a generated view binding. */
public final class ActivitySetKeyboardBinding {
    private final LinearLayout rootView;
    public final CardView nativeAdContainerAd;
    public final LinearLayout linearActive;
    public final TextView tvStep;
    public final CardView cardActiveKeyboard;
    public final CardView cardSelectKeyboard;
    public final TextView tvTerms;

    private ActivitySetKeyboardBinding(LinearLayout root) {
        this.rootView = root;
        // findViewById returns null for an id the layout lacks, and that null is stored as is.
        this.nativeAdContainerAd = root.findViewById(R.id.nativeAdContainerAd);
        this.linearActive = root.findViewById(R.id.linearActive);
        this.tvStep = root.findViewById(R.id.tvStep);
        this.cardActiveKeyboard = root.findViewById(R.id.cardActiveKeyboard);
        this.cardSelectKeyboard = root.findViewById(R.id.cardSelectKeyboard);
        this.tvTerms = root.findViewById(R.id.tvTerms);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySetKeyboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySetKeyboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root as the layout's own view. Passing true would make
        // inflate return the parent instead, and the cast in bind() would then fail.
        View root = inflater.inflate(R.layout.activity_set_keyboard, parent, false);
        if (attachToParent) {
            // This path needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySetKeyboardBinding bind(View root) {
        return new ActivitySetKeyboardBinding((LinearLayout) root);
    }
}
