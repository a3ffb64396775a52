/*
 * Binds a Convo's five fields to the placeholders of an INSERT into `convo_tb`. ConvoDaoImpl runs
 * it through EntityInsertionAdapter.insert inside its own transaction.
 */
package app.translate;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ConvoInsertionAdapter extends EntityInsertionAdapter {
    public ConvoInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast requires a Convo. Positions 1 to 5 must follow the column order in
        // `createQuery`. Each null field binds SQL NULL instead of a value.
        final Convo value = (Convo) entity;
        if (value.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.id);
        }
        if (value.source == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.source);
        }
        if (value.translation == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.translation);
        }
        if (value.from == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.from);
        }
        if (value.time == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, value.time);
        }
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes any constraint conflict on this row fail the statement with an exception
        // rather than replace or skip the row.
        return "INSERT OR ABORT INTO `convo_tb` (`id`,`source`,`translation`,`from`,`time`) VALUES (?,?,?,?,?)";
    }
}
