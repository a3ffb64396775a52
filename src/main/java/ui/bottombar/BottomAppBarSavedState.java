package ui.bottombar;

import shape.EdgeShape;

/**
 * Implements Cloneable, so Object.clone copies these floats field by field.
 */
public final class BottomAppBarSavedState extends EdgeShape implements Cloneable {
    public float radius;
    public float margin;
    public float diameter;
    public float verticalOffset;
    public float horizontalOffset;
}
