/*
 * onDraw lays the candidates out left to right. It records each cell's offset and width, the total
 * width, and the cell under touchX. Touch events go first to the gesture detector, whose onScroll
 * moves the strip and sets scrolling. Otherwise onTouchEvent stores touchX. When the finger lifts,
 * or a drag leaves the top edge, it passes pressedIndex to service.pickCompletion. onDraw also
 * eases the scroll position toward scrollTarget in 20-pixel steps and invalidates itself until it
 * arrives.
 */
package app.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ixsalin.voicekeyboard.translator.uaplc.R;
import com.ixsalin.voicekeyboard.translator.uaplc.utils.keyboardutils.SoftKeyboard;

import java.util.ArrayList;

/**
 * Horizontal candidate strip: draws up to 32 candidates, records each cell's offset and width, and
 * turns touches into an index passed to the service.
 */
public final class CandidateView extends View {

    /**
     * One static, mutable empty list shared by every user of the class.
     */
    public static final ArrayList EMPTY_CANDIDATES = new ArrayList();

    /**
     * Set through setService; a pick made while it is unset throws a NullPointerException.
     */
    public SoftKeyboard service;
    /**
     * -1 means no touch is active; ACTION_UP resets it.
     */
    public int touchX = -1;
    /**
     * Drawn behind the touched cell; its padding also feeds the measured height.
     */
    public Drawable selector;
    public int verticalPadding;
    public Paint paint;

    /**
     * A raw list whose elements onDraw casts to String; any other element type throws
     * ClassCastException there. A null list draws nothing and leaves contentWidth at zero.
     */
    public ArrayList candidates;
    /**
     * Size 32 matches the cap in onDraw; candidates beyond 32 are neither drawn nor pickable.
     */
    public int[] cellWidths = new int[32];
    /**
     * Filled together with cellWidths in onDraw; only the first min(32, size) slots are current.
     */
    public int[] cellOffsets = new int[32];

    public GestureDetector gestureDetector;

    /**
     * Set by onScroll and cleared only on ACTION_DOWN, so it lasts through the rest of a scrolling
     * gesture.
     */
    public boolean scrolling;
    /**
     * normalColor is set before each cell, but text is drawn in recommendedColor and dividers in
     * otherColor.
     */
    public int normalColor;
    public int recommendedColor;
    public int otherColor;

    /**
     * Width of all cells drawn in the last onDraw: 0 until then, and 0 when there are no
     * candidates.
     */
    public int contentWidth;
    /**
     * The scroll position onDraw eases toward. onScroll sets it to the position it jumps to, so no
     * easing follows a drag.
     */
    public int scrollTarget;

    /**
     * Background padding, filled on the first draw that has candidates. Only its top is used, as
     * the selector's top bound.
     */
    public Rect padding;
    /**
     * Index of the cell under the touch as of the last onDraw, or -1 after a pick or a cancel.
     */
    public int pressedIndex = -1;

    @SuppressLint("ResourceType")
    public CandidateView(Context context) {

        super(context);

        selector = context.getResources().getDrawable(android.R.drawable.list_selector_background);

        // Fixed pressed state, so the selector always draws its highlighted look.
        selector.setState(new int[]{
                android.R.attr.state_enabled,
                android.R.attr.state_focused,
                android.R.attr.state_window_focused,
                android.R.attr.state_pressed
        });

        Resources r = context.getResources();
        setBackgroundColor(r.getColor(R.color.candidate_background));
        normalColor = r.getColor(R.color.candidate_normal);
        recommendedColor = r.getColor(R.color.candidate_recommended);
        otherColor = r.getColor(R.color.candidate_other);
        verticalPadding = r.getDimensionPixelSize(R.dimen.candidate_vertical_padding);

        paint = new Paint();
        paint.setColor(normalColor);
        paint.setAntiAlias(true);
        paint.setTextSize(r.getDimensionPixelSize(R.dimen.candidate_font_height));
        paint.setStrokeWidth(0);

        // Only onScroll is overridden. The other gestures report unhandled, so their events fall
        // through to onTouchEvent.
        gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrolling = true;
                // The compound assignment narrows the float sum back to int; for example, 100 +
                // 2.7 gives 102.
                int sx = getScrollX();
                // distanceX is positive when the finger moves left, which scrolls toward later
                // candidates.
                sx += distanceX;
                // Clamps at the left edge. When contentWidth is smaller than the view width, the
                // check below always holds, so the strip never scrolls.
                if (sx < 0) {
                    sx = 0;
                }
                // Keep the scroll where it was when the step would scroll past the last candidate
                if (sx + getWidth() > contentWidth) {
                    // Example: width 300, content 500, scroll 190, step 20 gives 210 + 300 > 500,
                    // so the scroll stays at 190.
                    sx = getScrollX();
                }
                // Matching the target stops onDraw's easing from pulling the strip back.
                scrollTarget = sx;
                // scrollTo moves the drawn content, and onDraw adds getScrollX to touchX when it
                // hit-tests.
                scrollTo(sx, getScrollY());
                invalidate();
                return true;
            }
        });

        // Fading edges read computeHorizontalScrollRange, so they follow contentWidth.
        setHorizontalFadingEdgeEnabled(true);
        // Makes sure onDraw is called for this view.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 50 is only the preferred width; resolveSize lets the parent's constraint win.
        int finalWidth = resolveSize(50, widthMeasureSpec);
        // This local Rect holds the selector's padding and hides the field of the same name, which
        // holds the background's. For example, text size 20, verticalPadding 10 and selector
        // padding of 2 top and 2 bottom ask for height 34, which the parent may still override.
        Rect padding = new Rect();
        selector.getPadding(padding);
        // Height fits one line of text plus vertical padding and the selector's top and bottom
        // padding.
        setMeasuredDimension(finalWidth, resolveSize((int) paint.getTextSize() + verticalPadding + padding.top + padding.bottom, heightMeasureSpec));
    }

    /**
     * Must be called before a touch can pick a candidate, since every pick goes through service.
     */
    public void setService(SoftKeyboard s) {
        service = s;
    }


    @Override
    public final void onDraw(Canvas canvas) {

        // With a null canvas the layout pass still runs: offsets, widths, pressedIndex and
        // contentWidth update, nothing is drawn.
        if (canvas != null) {
            super.onDraw(canvas);
        }

        // Reset so a null candidate list reports a scroll range of zero.
        contentWidth = 0;

        if (candidates != null) {

            // Background padding is read once and cached; later background changes are not picked
            // up.
            if (padding == null) {
                padding = new Rect(0, 0, 0, 0);
                if (getBackground() != null) {
                    getBackground().getPadding(padding);
                }
            }

            // The field values are read into locals once, before the loop.
            ArrayList currentList = candidates;
            // Cap keeps indexes within cellOffsets and cellWidths.
            int currentCount = Math.min(32, currentList.size());
            int canvasHeight = getHeight();
            Rect currentPadding = padding;

            int hintX = touchX;
            int scrollX = getScrollX();
            boolean isScrolling = scrolling;

            // Baseline that centres text vertically, e.g. height 60, text size 20, ascent -18
            // gives 40 / 2 + 18 = 38.
            int y = (int) ((canvasHeight - paint.getTextSize()) / 2.0f - paint.ascent());
            int currentX = 0;

            for (int i = 0; i < currentCount; i++) {
                // Each element is cast to String here.
                String candidate = (String) currentList.get(i);

                // 20 extra pixels: 10 on each side, matching the +10 text offset below.
                int cellWidth = (int) paint.measureText(candidate) + 20;
                // Example: text measuring 43.6 pixels truncates to 43, giving a 63-pixel cell that
                // starts where the previous one ended.
                cellOffsets[i] = currentX;
                cellWidths[i] = cellWidth;

                paint.setColor(normalColor);

                // Highlight the cell under the touch point unless the strip is being scrolled
                if (hintX != -1 && hintX + scrollX >= currentX && (hintX + scrollX) < (currentX + cellWidth) && !isScrolling) {
                    // Example hit test: touchX 50 with scroll 100 is content x 150. That lies
                    // inside a cell at offset 120 with width 60 (120 to 179), so the cell is
                    // highlighted and becomes pressedIndex.
                    if (canvas != null) {
                        // The canvas is shifted so the selector draws at 0; the translate back
                        // restores it for the cells after this one.
                        canvas.translate((float) currentX, 0.0f);
                        // The selector spans the whole cell width and runs from the background's
                        // top padding down to the bottom.
                        selector.setBounds(0, currentPadding.top, cellWidth, canvasHeight);
                        selector.draw(canvas);
                        canvas.translate(-currentX, 0.0f);
                    }
                    // Keeps the last hit; it is not cleared when no cell lies under the touch.
                    pressedIndex = i;
                }

                if (canvas != null) {

                    paint.setFakeBoldText(true);
                    // Divider runs from half a text height above the baseline to one pixel below
                    // it.
                    int yPos = (int) (y - (paint.getTextSize() / 2.0f));

                    paint.setColor(recommendedColor);
                    canvas.drawText(candidate, (float) (currentX + 10), y, paint);
                    paint.setColor(otherColor);
                    // The divider sits at the cell's right edge, where the next cell begins.
                    float currentXwithDiv = (float) (currentX + cellWidth);
                    // Stroke width 0 draws a hairline; the 0.5 offset centres it on a pixel.
                    canvas.drawLine(0.5f + currentXwithDiv, (float) yPos, 0.5f + currentXwithDiv, (float) (y + 1), paint);
                    paint.setFakeBoldText(false);

                }

                currentX += cellWidth;
            }

            // Total drawn width; read by the scroll clamp and computeHorizontalScrollRange.
            contentWidth = currentX;

            // Move towards the scroll target in steps of 20 pixels
            if (scrollTarget != getScrollX()) {

                int sx = getScrollX();
                int st = scrollTarget;
                // newScrollX starts at the target, so a step that would reach or pass it lands
                // exactly on it.
                int newScrollX = st;

                if (st > sx) {
                    sx += 20;
                    // Example: scroll 0, target 50 steps to 20, then 40; the next step, 60, would
                    // overshoot, so it lands exactly on 50.
                    if (sx >= st) {
                        // On arrival, the scroll equals the target, so the next draw takes no
                        // further step.
                        requestLayout();
                    } else {
                        newScrollX = sx;
                    }
                } else {
                    // Scrolling back works the same way; for example, scroll 50 with target 0
                    // steps to 30, then 10, then 0.
                    sx -= 20;
                    if (sx <= st) {
                        requestLayout();
                    } else {
                        newScrollX = sx;
                    }
                }

                // invalidate re-runs onDraw, which repeats the step until the target is reached.
                scrollTo(newScrollX, getScrollY());
                invalidate();
            }
        }
    }

    @Override
    public final int computeHorizontalScrollRange() {
        // Reports the width from the last onDraw, so it trails any candidates set since then until
        // the next draw.
        return contentWidth;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // The detector gets the event first; a consumed scroll skips the tap handling below.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        int action = event.getAction();
        // Coordinates are truncated to int; a y of 0 or less means the finger has reached or
        // passed the strip's top edge.
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Stored before the switch so the next onDraw can hit-test this touch.
        touchX = x;

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Dragging above the strip picks the pressed candidate
                if (y <= 0) {
                    // With no cell under the touch, pressedIndex is -1 and nothing is picked.
                    if (pressedIndex >= 0) {
                        // Reset to -1 so one drag cannot pick the same candidate twice.
                        service.pickCompletion(pressedIndex);
                        pressedIndex = -1;
                    }
                }

                // Redraws so the highlight follows the new touchX.
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                // Ending a scroll or lifting over no cell cancels without picking.
                if (scrolling || pressedIndex < 0) {
                    pressedIndex = -1;
                    touchX = -1;

                    // The redraw and the layout pass run with touchX cleared, which removes the
                    // highlight.
                    invalidate();
                    requestLayout();
                    return true;
                }

                // Lifting over a cell without having scrolled picks that cell.
                service.pickCompletion(pressedIndex);
                pressedIndex = -1;
                touchX = -1;

                invalidate();
                requestLayout();
                return true;

            case MotionEvent.ACTION_DOWN:
                // A new touch starts as a tap until onScroll says otherwise.
                scrolling = false;
                invalidate();
                // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this view.
                return true;

        }

        // Every touch is consumed, including actions not listed above.
        return true;
    }
}
