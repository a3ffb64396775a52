/*
 * Builds a keyboard from an XML layout in which every key is created as a TouchOffsetKey. While
 * the layout is parsed, createKeyFromXml remembers the key whose first code is 10, the newline
 * character, as enterKey. Cancel keys get their touch test shifted.
 */
package app.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

public final class QwertyKeyboard extends Keyboard {

    public TouchOffsetKey enterKey;

    public QwertyKeyboard(Context context) {
        // The third argument is the Keyboard mode id, so rows declaring a different mode are left
        // out.
        super(context, R.xml.qwerty, 1);
    }

    public QwertyKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    @Override
    public final Key createKeyFromXml(
            Resources res,
            Row parent,
            int x,
            int y,
            XmlResourceParser parser) {

        final QwertyKeyboard.TouchOffsetKey key = new QwertyKeyboard.TouchOffsetKey(res, parent, x, y, parser);

        // Only the first code is checked, and if several keys match, the last one parsed is kept.
        if (key.codes[0] == 10) {
            this.enterKey = key;
        }

        return key;
    }

    public static final class TouchOffsetKey extends Key {

        // Keys with code -3 react to touches 10 pixels lower
        @Override
        public final boolean isInside(int x, int y) {
            // For example, a touch at y=110 on a cancel key is tested as y=100.
            return super.isInside(x, codes[0] == KEYCODE_CANCEL ? (y - 10) : y);
        }

        public TouchOffsetKey(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
            super(res, parent, x, y, parser);
        }
    }
}
