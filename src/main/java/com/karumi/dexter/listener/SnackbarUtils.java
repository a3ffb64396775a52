package com.karumi.dexter.listener;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import snackbar.SnackbarActionListener;


public class SnackbarUtils {

    /**
     * Builds a Snackbar under the nearest suitable parent of view and shows it. It throws
     * IllegalArgumentException when no parent is found, which includes a null view.
     */
    public static void show(View view, String message, int duration, String actionTitle, View.OnClickListener listener, BaseTransientBottomBar.BaseCallback<Snackbar> snackBarCallback) {

        ViewGroup parent = getSuitableParent(view);
        if (parent == null)
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");


        // Snackbar.make finds this same parent again, inflates the content layout the theme asks
        // for and sets the message and duration (the constructor and fields are private).
        Snackbar snackbar = Snackbar.make(parent, message, duration);

        //set action title and listener
        if (actionTitle != null && listener != null) {
            // This runs only when both title and listener are non-null. An empty title hides the
            // action and clears its click listener, while a null title or listener leaves the
            // action untouched.
            final Button actionView = ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();
            if (TextUtils.isEmpty(actionTitle)) {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.setAction(actionTitle, null);
            } else {
                // Sets the private hasAction (the a11y timeout); its click listener is replaced below.
                snackbar.setAction(actionTitle, listener);
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(actionTitle);
                actionView.setOnClickListener(new SnackbarActionListener(snackbar, listener));
            }
        }

        //set dismiss listener
        if (snackBarCallback != null) {
            snackbar.addCallback(snackBarCallback);
        }

        // Queues the bar with the SnackbarManager, or reschedules it when it is already queued.
        snackbar.show();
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
