/*
 * Moves a floating action button horizontally while it is hidden and then shows it again. onHidden
 * sets its x translation to the value BarOffsets computes for the bar and the target position,
 * then calls show. Because the translation is set first, the button appears at its new place
 * rather than visibly sliding there.
 */
package ui.bottombar;

import com.google.android.material.bottomappbar.BarOffsets;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

public final class FabTranslationListener extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bar;
    public final int targetPosition;

    public FabTranslationListener(BottomAppBar bar, int targetPosition) {
        super();
        this.bar = bar;
        this.targetPosition = targetPosition;
    }

    @Override // com.google.android.material.floatingactionbutton.FloatingActionButton.OnVisibilityChangedListener
    public final void onHidden(FloatingActionButton fab) {
        // The translation is applied before show is called with the nested callback.
        fab.setTranslationX(BarOffsets.fabX(this.bar, this.targetPosition));
        // The nested listener is built on every hide, and its onShown reads the bar of this outer
        // instance.
        fab.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override // com.google.android.material.floatingactionbutton.FloatingActionButton.OnVisibilityChangedListener
            public final void onShown(FloatingActionButton shownFab) {
                BottomAppBar appBar = FabTranslationListener.this.bar;
                // BottomAppBar.dispatchAnimationEnd() is private; nothing public stands for it.
                Objects.requireNonNull(appBar);
            }
        });
    }
}
