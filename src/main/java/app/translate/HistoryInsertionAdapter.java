/*
 * Binds a DictionaryHistory's word, definition and id into an INSERT on `history_table` for
 * ConvoDaoImpl.insertHistory.
 */
package app.translate;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryInsertionAdapter extends EntityInsertionAdapter {
    public HistoryInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        final DictionaryHistory value = (DictionaryHistory) entity;
        // Null word or definition binds SQL NULL. Parameter positions 1 to 3 follow the column
        // list in `createQuery`.
        if (value.word == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.word);
        }
        if (value.definition == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.definition);
        }
        // Bound on every insert without a null check. A value of 0 is the case the query rewrites.
        statement.bindLong(3, value.id);
    }

    @Override
    public final String createQuery() {
        // nullif writes an id of 0 as a NULL id. OR ABORT makes a constraint conflict
        // throw.
        return "INSERT OR ABORT INTO `history_table` (`word`,`definition`,`id`) VALUES (?,?,nullif(?, 0))";
    }
}
