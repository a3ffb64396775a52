/*
 * Holds five public, mutable float measures for a bottom app bar's top edge and adds no behaviour
 * to EdgeTreatment.
 */
package ui.bottombar;

import com.google.android.material.shape.EdgeTreatment;

/**
 * Implements Cloneable, so Object.clone copies these floats field by field.
 */
public final class BottomAppBarTopEdgeTreatment extends EdgeTreatment implements Cloneable {
    public float radius;
    public float margin;
    public float diameter;
    public float verticalOffset;
    public float horizontalOffset;
}
