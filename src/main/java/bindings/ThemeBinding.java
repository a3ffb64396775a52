/*
 * Bundles a theme screen's root layout, ad card, RecyclerView and loading label as final fields,
 * all handed in by the caller rather than looked up here.
 */
package bindings;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/** The views of activity_theme that ThemeActivity looks up. */
public final class ThemeBinding {
    public final RelativeLayout root;
    public final CardView nativeAdContainerAd;
    public final RecyclerView themeRec;
    public final TextView tvLoadingAdLabel;

    /**
     * The views are stored as given, with no null or type checks.
     */
    public ThemeBinding(RelativeLayout root, CardView nativeAdContainerAd, RecyclerView themeRec, TextView tvLoadingAdLabel) {
        this.root = root;
        this.nativeAdContainerAd = nativeAdContainerAd;
        this.themeRec = themeRec;
        this.tvLoadingAdLabel = tvLoadingAdLabel;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
