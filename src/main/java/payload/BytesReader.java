/*
 * Acts as a SqlEventStore.Function over a cursor, so tryWithCursor closes the cursor after apply
 * returns. The byte order follows the order the query sorts the rows in. A cursor with no rows
 * yields an empty array, and INSTANCE can be shared because the class keeps no state.
 */
package payload;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;

import store.SqlEventStore;

/** Joins the blobs in column 0 of every cursor row, in cursor order, into one byte array. */
public final class BytesReader implements SqlEventStore.Function {
    public static final BytesReader INSTANCE = new BytesReader();

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (cursor.moveToNext()) {
            byte[] chunk = cursor.getBlob(0);
            bytes.write(chunk, 0, chunk.length);
        }
        return bytes.toByteArray();
    }
}
