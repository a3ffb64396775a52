package ui.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

/**
 * Places the FAB at the x offset the bar computes for targetPosition.
 */
public final class FabTranslationListener extends FloatingActionButton.a_2 {
    public final BottomAppBar bar;
    public final int targetPosition;

    public FabTranslationListener(BottomAppBar source, int transPos) {
        super();
        this.bar = source;
        this.targetPosition = transPos;
    }

    @Override // com.google.android.material.floatingactionbutton.FloatingActionButton.a_2
    public final void a(FloatingActionButton fab) {
        // The translation is applied before m is called with the nested callback.
        fab.setTranslationX(this.bar.F(this.targetPosition));
        fab.m(new FloatingActionButton.a_2() {
            @Override // com.google.android.material.floatingactionbutton.FloatingActionButton.a_2
            public final void b() {
                BottomAppBar appBar = FabTranslationListener.this.bar;
                int translationOffset = BottomAppBar.t0;
                Objects.requireNonNull(appBar);
            }
        }, true);
    }
}
