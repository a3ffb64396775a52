package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.BaseTransientBottomBar$e;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.h_2;
import com.karumi.dexter.R;

import snackbar.SnackbarActionListener;

import java.util.ArrayList;

public class SnackbarUtils {

    /**
     * Builds a Snackbar by hand under the nearest suitable parent of view and hands it to the h_2
     * queue. It throws IllegalArgumentException when no parent is found, which includes a null
     * view.
     */
    public static void show(View view, String message, int duration, String actionTitle, View.OnClickListener listener, BaseTransientBottomBar.f_2<Snackbar> snackBarCallback) {

        ViewGroup parent = getSuitableParent(view);
        if (parent == null)
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");


        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        TypedArray a = context.obtainStyledAttributes(Snackbar.C);
        // A value of -1 means the theme lacks the attribute. The material layout is used only when
        // both styles resolve.
        int snackbarStyleResId = a.getResourceId(0, -1);
        int snackbarButtonStyleResId = a.getResourceId(1, -1);
        a.recycle();

        final SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate((snackbarStyleResId != -1 && snackbarButtonStyleResId != -1) ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parent, false);
        Snackbar snackbar = new Snackbar(context, parent, content, content);

        // set message
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(message);

        // set duration
        snackbar.k = duration;

        //set action title and listener
        if (actionTitle != null && listener != null) {
            // This runs only when both title and listener are non-null. An empty title hides the
            // action and clears its click listener, while a null title or listener leaves the
            // action untouched.
            final Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
            if (TextUtils.isEmpty(actionTitle)) {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.B = false;
            } else {
                snackbar.B = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(actionTitle);
                actionView.setOnClickListener(new SnackbarActionListener(snackbar, listener));
            }
        }

        //set dismiss listener
        if (snackBarCallback != null) {
            // The callback list is created lazily, so it may still be null on a fresh Snackbar.
            if (snackbar.r == null) {
                snackbar.r = new ArrayList<>();
            }

            snackbar.r.add(snackBarCallback);
        }

        h_2 snackbarManager = h_2.b();
        int duration1 = snackbar.j();
        BaseTransientBottomBar$e callback = snackbar.t;
        // All queue fields are read and written only while holding snackbarManager.a.
        synchronized (snackbarManager.a) {
            if (snackbarManager.c(callback)) {
                //  Means that the callback is already in the queue. We'll just update the duration
                h_2.c_2 record = snackbarManager.c;
                record.b = duration1;

                // If this is the Snackbar currently being shown, call re-schedule it's
                // timeout
                snackbarManager.b.removeCallbacksAndMessages(record);
                snackbarManager.g(snackbarManager.c);
                // This snackbar is already the current one, so only its timeout is rescheduled and
                // the queueing path below is skipped.
                return;
            } else if (snackbarManager.d(callback)) {
                // This means that the callback is the next snackbar in the queue. We'll just update the duration
                snackbarManager.d.b = duration1;
            } else {
                // Else, we need to create a new record and queue it
                snackbarManager.d = new h_2.c_2(duration1, callback);
            }

            h_2.c_2 current = snackbarManager.c;

            if (current == null || !snackbarManager.a(current, 4)) {
                // Else, we need to immediately show the snackbar
                snackbarManager.c = null;
                snackbarManager.h();
            }
        }
    }


    private static ViewGroup getSuitableParent(View view) {

        return findSuitableParent(view);
    }

    /**
     * Walks up from view. A CoordinatorLayout wins at once, and the FrameLayout with id
     * android.R.id.content ends the walk. Otherwise the last FrameLayout seen, which is the
     * outermost one, is returned, or null if there was none.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return (ViewGroup) view;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = (ViewGroup) view;
                }
            }

            // A null view skips the walk and yields null.
            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                // A parent that is not a View means the root of the hierarchy was reached, which
                // ends the walk.
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
        return fallback;
    }
}
