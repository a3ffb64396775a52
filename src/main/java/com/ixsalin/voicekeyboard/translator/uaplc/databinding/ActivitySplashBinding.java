/*
 * Inflates activity_splash, whose root must be a FrameLayout, and keeps the root and its
 * cardViewGO card. inflate() inflates detached, adds the root to parent only when asked, then
 * wraps it through bind().
 */
package com.ixsalin.voicekeyboard.translator.uaplc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

/** The views of activity_splash. Written by hand in place of a generated view binding. */
public final class ActivitySplashBinding {
    private final FrameLayout rootView;
    public final CardView cardViewGO;

    private ActivitySplashBinding(FrameLayout root) {
        this.rootView = root;
        // This field is null if activity_splash has no view with this id.
        this.cardViewGO = root.findViewById(R.id.cardViewGO);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps getRoot() pointing at the layout's FrameLayout rather than at
        // parent, and attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View root) {
        return new ActivitySplashBinding((FrameLayout) root);
    }
}
