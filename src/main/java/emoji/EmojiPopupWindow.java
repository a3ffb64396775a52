/*
 * A PopupWindow that shows a fixed set of emoji in a grid and hands each tap to
 * onEmojiSelectedListener as an EmojiItem. The ABC key dismisses the popup. It starts full-width
 * at keyboard_height, and EmojiPopupLayoutListener can later match it to anchorView.
 * RepeatListener is a touch helper that turns a press and hold into repeated clicks.
 */
package emoji;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

import emojimodel.EmojiItem;

/**
 * Emoji panel shown over the keyboard: a grid of emoji, each tap handed to
 * onEmojiSelectedListener, and an ABC key that closes the panel.
 */
public final class EmojiPopupWindow extends PopupWindow {

    /**
     * The grid shows these 24 strings in this order; a tapped position indexes back into the same
     * array.
     */
    public static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE09", "\uD83D\uDE0A",
            "\uD83D\uDE22", "\uD83D\uDE21", "\uD83D\uDE2E", "\uD83D\uDE34", "\uD83E\uDD14", "\uD83D\uDE4F",
            "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4B", "\uD83D\uDC4F", "\u2764\uFE0F", "\uD83D\uDD25",
            "\u2B50", "\uD83C\uDF89", "\uD83C\uDF39", "\u2600\uFE0F", "\uD83C\uDF19", "\u2615"
    };

    public View anchorView;
    public EmojiPanel.OnEmojiSelectedListener onEmojiSelectedListener;
    public OnPopupCloseListener onPopupCloseListener;
    public OnPopupPageListener onPopupPageListener;

    public interface OnPopupCloseListener {
    }

    public interface OnPopupPageListener {
    }

    public EmojiPopupWindow(View anchor, Context context) {
        super(context);
        this.anchorView = anchor;
        // Inflated with a null parent because the popup has no parent view; the popup window hosts
        // it.
        View layout = LayoutInflater.from(context).inflate(R.layout.emoji_panel, null, false);
        GridView grid = (GridView) layout.findViewById(R.id.emoji_grid);
        grid.setAdapter(new ArrayAdapter<>(context, R.layout.emoji_item, EMOJI));
        // The listener is read at tap time, so it can be set after construction; with none set,
        // taps do nothing.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (onEmojiSelectedListener != null) {
                onEmojiSelectedListener.onEmojiSelected(new EmojiItem(EMOJI[position]));
            }
        });
        layout.findViewById(R.id.emoji_abc).setOnClickListener(v -> dismiss());
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A starting height; EmojiPopupLayoutListener replaces it with the anchor's height once
        // that is known.
        setHeight((int) context.getResources().getDimension(R.dimen.keyboard_height));
    }

    /**
     * Clicks once on touch down, then again every 100 ms after a 400 ms hold, until release.
     */
    public static class RepeatListener implements View.OnTouchListener {
        public final View.OnClickListener clickListener;
        public final Handler handler = new Handler(Looper.getMainLooper());
        public View touchedView;
        /**
         * Reposts itself after each click, so it keeps running every 100 ms until removeCallbacks
         * stops it.
         */
        public final Runnable repeat = new Runnable() {
            @Override
            public void run() {
                clickListener.onClick(touchedView);
                handler.postDelayed(this, 100);
            }
        };

        public RepeatListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchedView = view;
                    // Clears any repeat still queued from an earlier press before starting a new
                    // one.
                    handler.removeCallbacks(repeat);
                    clickListener.onClick(view);
                    // For example, held for 650 ms: a click at 0, 400, 500 and 600 ms, four in
                    // all.
                    handler.postDelayed(repeat, 400);
                    // Returning true claims the gesture, so the later UP or CANCEL reaches this
                    // listener.
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Stops the repeats; a click already made is not undone.
                    handler.removeCallbacks(repeat);
                    return true;
            }
            // Moves and other actions are not consumed and leave the repeat running.
            return false;
        }
    }
}
