/*
 * Implements ConvoDao directly over a RoomDatabase. Writes run inside a begin/success/end
 * transaction, using an insertion adapter or one shared DELETE statement. Reads return LiveData
 * from the database's invalidation tracker. The tracker reruns a Callable that maps each cursor
 * row into an entity whenever the watched table is invalidated. The constructor builds both
 * adapters and the delete statement once from the same database, and each method uses them through
 * that database.
 */
package app.translate;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConvoDaoImpl implements ConvoDao {
    public final RoomDatabase database;
    /**
     * Binds `DictionaryHistory` objects into an INSERT on `history_table`.
     */
    public final HistoryInsertionAdapter __insertionAdapterOfDictionaryHistory;
    /**
     * Binds `Convo` objects into an INSERT on `convo_tb`.
     */
    public final ConvoInsertionAdapter __insertionAdapterOfOptionalArgs;
    /**
     * Holds one compiled `DELETE FROM convo_tb` that `deleteAllConvo` borrows with acquire and
     * returns with release.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllConvo;


    @Override
    public void insertHistory(final DictionaryHistory history) {
        this.database.assertNotSuspendingTransaction();
        // `setTransactionSuccessful` runs only if insert returns normally. If insert throws, the
        // `endTransaction` in finally ends the transaction without commit.
        this.database.beginTransaction();
        try {
            this.__insertionAdapterOfDictionaryHistory.insert(history);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertConvo(final Convo convo) {
        this.database.assertNotSuspendingTransaction();
        // Same commit-or-roll-back pattern as `insertHistory`, applied to `convo_tb`.
        this.database.beginTransaction();
        try {
            this.__insertionAdapterOfOptionalArgs.insert(convo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAllConvo() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released after `endTransaction` in
        // finally, so it goes back for reuse even when the delete throws. Only `convo_tb` is
        // emptied, and `convoto_tb` and `history_table` keep their rows.
        final SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllConvo.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.__preparedStmtOfDeleteAllConvo.release(statement);
        }
    }

    @Override
    public LiveData<List<Convo>> getConvoList() {
        // The query has zero bind arguments. It is released in the callable's finalize, so it
        // lives as long as that Callable.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from convo_tb", 0);
        // Watches only `convo_tb`. Each invalidation of that table reruns `call` to build a fresh
        // list for the LiveData.
        return this.database.getInvalidationTracker().createLiveData(new String[] { "convo_tb" }, (Callable)new Callable() {
            @Override
            public final void finalize() {
                query.release();
            }

            public final List<Convo> call() {
                // The cursor is closed in finally, so it is released even when a column lookup
                // below throws.
                final Cursor cursor = ConvoDaoImpl.this.database.query(query);
                try {
                    // Columns are resolved by name once per query, so the column order of `SELECT
                    // *` does not matter. A missing column throws.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                    final int translationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translation");
                    final int fromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from");
                    final int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    // Sized to the row count. An empty table yields an empty list, never null.
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final Convo item = new Convo();
                        final Integer nullId = null;
                        // Each nullable column is tested with isNull first, so a NULL becomes a
                        // null field instead of whatever getInt, getLong or getString would
                        // return.
                        if (cursor.isNull(idIndex)) {
                            item.id = nullId;
                        }
                        else {
                            item.id = cursor.getInt(idIndex);
                        }
                        String source;
                        if (cursor.isNull(sourceIndex)) {
                            source = null;
                        }
                        else {
                            source = cursor.getString(sourceIndex);
                        }
                        item.source = source;
                        String translation;
                        if (cursor.isNull(translationIndex)) {
                            translation = null;
                        }
                        else {
                            translation = cursor.getString(translationIndex);
                        }
                        item.translation = translation;
                        String from;
                        if (cursor.isNull(fromIndex)) {
                            from = null;
                        }
                        else {
                            from = cursor.getString(fromIndex);
                        }
                        item.from = from;
                        final Long nullTime = null;
                        Long time;
                        if (cursor.isNull(timeIndex)) {
                            time = nullTime;
                        }
                        else {
                            time = cursor.getLong(timeIndex);
                        }
                        item.time = time;
                        list.add((Object)item);
                    }
                    return (List<Convo>)list;
                }
                finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<DictionaryHistory>> getHistoryList() {
        // Same LiveData pattern as `getConvoList`, watching `history_table`.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM history_table", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"history_table"}, (Callable) new Callable<List<DictionaryHistory>>() {
            @Override
            public final void finalize() {
                query.release();
            }

            public final List<DictionaryHistory> call() {
                final Cursor cursor = ConvoDaoImpl.this.database.query(query);
                try {
                    final int wordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word");
                    final int definitionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "definition");
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String word;
                        if (cursor.isNull(wordIndex)) {
                            word = null;
                        } else {
                            word = cursor.getString(wordIndex);
                        }
                        String definition;
                        if (cursor.isNull(definitionIndex)) {
                            definition = null;
                        } else {
                            definition = cursor.getString(definitionIndex);
                        }
                        // Word and definition go through the constructor, and id is assigned
                        // afterwards.
                        final DictionaryHistory history = new DictionaryHistory(word, definition);
                        // id is read straight from the id column with no null check.
                        history.id = cursor.getInt(idIndex);
                        list.add( history);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<ConvoTo>> getConvotoList() {
        // Same mapping as getConvoList, but it reads from convoto_tb into the ConvoTo fields
        // id, source, translation, from and time.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from convoto_tb", 0);
        // `insertConvo` and `deleteAllConvo` in this class touch `convo_tb`, not `convoto_tb`.
        // Only changes to `convoto_tb` rerun this callable.
        return this.database.getInvalidationTracker().createLiveData(new String[] { "convoto_tb" }, (Callable)new Callable() {
            @Override
            public final void finalize() {
                query.release();
            }

            public final List<ConvoTo> call() {
                final Cursor cursor = ConvoDaoImpl.this.database.query(query);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                    final int translationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translation");
                    final int fromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from");
                    final int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    // An empty `convoto_tb` gives an empty list.
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final ConvoTo item = new ConvoTo();
                        final Integer nullId = null;
                        if (cursor.isNull(idIndex)) {
                            item.id = nullId;
                        }
                        else {
                            item.id = cursor.getInt(idIndex);
                        }
                        String source;
                        if (cursor.isNull(sourceIndex)) {
                            source = null;
                        }
                        else {
                            source = cursor.getString(sourceIndex);
                        }
                        item.source = source;
                        String translation;
                        if (cursor.isNull(translationIndex)) {
                            translation = null;
                        }
                        else {
                            translation = cursor.getString(translationIndex);
                        }
                        item.translation = translation;
                        String from;
                        if (cursor.isNull(fromIndex)) {
                            from = null;
                        }
                        else {
                            from = cursor.getString(fromIndex);
                        }
                        item.from = from;
                        final Long nullTime = null;
                        Long time;
                        if (cursor.isNull(timeIndex)) {
                            time = nullTime;
                        }
                        else {
                            time = cursor.getLong(timeIndex);
                        }
                        item.time = time;
                        list.add((Object)item);
                    }
                    return (List<ConvoTo>)list;
                }
                finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * All helpers share this one database, so their transactions and the invalidation tracker
     * refer to the same connection.
     */
    public ConvoDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfDictionaryHistory = new HistoryInsertionAdapter(database);
        this.__insertionAdapterOfOptionalArgs = new ConvoInsertionAdapter(database);
        // Supplies the fixed SQL that the shared statement compiles and reuses across
        // `deleteAllConvo` calls.
        this.__preparedStmtOfDeleteAllConvo = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM convo_tb";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
