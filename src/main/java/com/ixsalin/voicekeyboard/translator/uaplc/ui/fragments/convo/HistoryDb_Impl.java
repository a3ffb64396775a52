/*
 * Opens a Room database with one word-history table and two conversation tables that share
 * identical columns. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops,
 * validates and opens the schema, then hands that callback to the SQLite helper factory taken from
 * the configuration. createInvalidationTracker watches the same three table names. convoDao builds
 * one DAO lazily and shares it. clearAllTables empties every table inside one transaction.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.translate.ConvoDao;
import app.translate.ConvoDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with three tables. The CREATE statements in createAllTables and the column
 * descriptions in onValidateSchema must describe the same schema, or onValidateSchema rejects a
 * file that createAllTables just created.
 */
public final class HistoryDb_Impl extends HistoryDb {
  /**
   * Volatile because convoDao reads it without a lock; it makes a fully constructed DAO visible to
   * other threads.
   */
  public volatile ConvoDaoImpl dao;

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1 goes to the delegate; the first string literal passed after the delegate is
    // the same one inserted into room_master_table by createAllTables, so the two must stay
    // identical.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        SupportSQLiteDatabase db = _db;
        // Every column here is NOT NULL, so onValidateSchema marks all three history_table columns
        // with notNull true.
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_table` (`word` TEXT NOT NULL, `definition` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The column name from is quoted in backticks because FROM is an SQL keyword and would not
        // parse bare.
        db.execSQL("CREATE TABLE IF NOT EXISTS `convo_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `source` TEXT, `translation` TEXT, `from` TEXT, `time` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `convoto_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `source` TEXT, `translation` TEXT, `from` TEXT, `time` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, overwriting any earlier
        // identity hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e420ad4796be560b76d4838e5172a8d9')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        SupportSQLiteDatabase db = _db;
        // Drops all three tables, losing all stored history and conversations.
        db.execSQL("DROP TABLE IF EXISTS `history_table`");
        db.execSQL("DROP TABLE IF EXISTS `convo_tb`");
        db.execSQL("DROP TABLE IF EXISTS `convoto_tb`");
        // Callbacks are told of the destructive migration only after all three drops; a null list
        // skips the notification.
        List<RoomDatabase.Callback> callbacks = HistoryDb_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            HistoryDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        // Only forwards to registered callbacks; the tables themselves are made in
        // createAllTables.
        List<RoomDatabase.Callback> callbacks = HistoryDb_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            HistoryDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the tracker and the callbacks run, so they can already
        // reach it through mDatabase.
        HistoryDb_Impl.this.mDatabase = _db;
        // Sets up change tracking on the open database before callbacks run, so observers are in
        // place for their queries.
        HistoryDb_Impl.this.internalInitInvalidationTracker(_db);
        List<RoomDatabase.Callback> callbacks = HistoryDb_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            HistoryDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before a migration changes tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, notNull, primary-key position and default; id gets
        // position 1 and the other columns 0, since none of them is part of the key.
        final HashMap<String, TableInfo.Column> _columnsHistoryTable = new HashMap<String, TableInfo.Column>(3);
        _columnsHistoryTable.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, 1));
        _columnsHistoryTable.put("definition", new TableInfo.Column("definition", "TEXT", true, 0, null, 1));
        _columnsHistoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryTable = new TableInfo("history_table", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
        final TableInfo _existingHistoryTable = TableInfo.read(_db, "history_table");
        // TableInfo.read describes the table actually in the file; a mismatch returns invalid at
        // once, listing expected and found, and the remaining tables are not checked.
        if (!_infoHistoryTable.equals(_existingHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "history_table(com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo.dictionaryhistory).\n"
                  + " Expected:\n" + _infoHistoryTable + "\n"
                  + " Found:\n" + _existingHistoryTable);
        }
        final HashMap<String, TableInfo.Column> _columnsConvoTb = new HashMap<String, TableInfo.Column>(5);
        // The CREATE for convo_tb omits NOT NULL, so even id has notNull false here. Setting it to
        // true would no longer match the table that createAllTables creates.
        _columnsConvoTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsConvoTb.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsConvoTb.put("translation", new TableInfo.Column("translation", "TEXT", false, 0, null, 1));
        _columnsConvoTb.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, 1));
        _columnsConvoTb.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConvoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConvoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConvoTb = new TableInfo("convo_tb", _columnsConvoTb, _foreignKeysConvoTb, _indicesConvoTb);
        final TableInfo _existingConvoTb = TableInfo.read(_db, "convo_tb");
        if (!_infoConvoTb.equals(_existingConvoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "convo_tb(com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo.Conversation).\n"
                  + " Expected:\n" + _infoConvoTb + "\n"
                  + " Found:\n" + _existingConvoTb);
        }
        // Mirrors convo_tb column for column, so a change to the convoto_tb CREATE needs the same
        // change here.
        final HashMap<String, TableInfo.Column> _columnsConvotoTb = new HashMap<String, TableInfo.Column>(5);
        _columnsConvotoTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsConvotoTb.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsConvotoTb.put("translation", new TableInfo.Column("translation", "TEXT", false, 0, null, 1));
        _columnsConvotoTb.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, 1));
        _columnsConvotoTb.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConvotoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConvotoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConvotoTb = new TableInfo("convoto_tb", _columnsConvotoTb, _foreignKeysConvotoTb, _indicesConvotoTb);
        final TableInfo _existingConvotoTb = TableInfo.read(_db, "convoto_tb");
        if (!_infoConvotoTb.equals(_existingConvotoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "convoto_tb(com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo.Conversationto).\n"
                  + " Expected:\n" + _infoConvotoTb + "\n"
                  + " Found:\n" + _existingConvotoTb);
        }
        // Reached only when all three tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e420ad4796be560b76d4838e5172a8d9", "92b7dbf93d1d4469fe171f6b89a162e8");
    final Context _context = config.context;
    final String _name = config.name;
    // A missing context stops here, before any SQLite helper is built; a null name is passed
    // through unchanged.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The configured factory decides the concrete helper; the database is opened later, when first
    // requested from it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE statements, or writes to a table would not notify its
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "history_table","convo_tb","convoto_tb");
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ConvoDao is listed with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(ConvoDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because clearing and vacuuming block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction makes the three deletes apply together; if one throws, none are committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `history_table`");
      _db.execSQL("DELETE FROM `convo_tb`");
      _db.execSQL("DELETE FROM `convoto_tb`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the checkpoint happens even after a failed delete; the returned cursor
      // is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final ConvoDao convoDao() {
    // Fast path without locking once the DAO exists.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both saw null build only one DAO.
        if(dao == null) {
          dao = new ConvoDaoImpl(this);
        }
        return dao;
      }
    }
  }
}
