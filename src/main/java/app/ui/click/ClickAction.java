/*
 * Declares one callback, perform(), that takes no arguments and returns nothing, run for its side
 * effects.
 */
package app.ui.click;

/** The owner of a ClickHandler of kind 1: the click runs perform(). */
public interface ClickAction {
    void perform();
}
