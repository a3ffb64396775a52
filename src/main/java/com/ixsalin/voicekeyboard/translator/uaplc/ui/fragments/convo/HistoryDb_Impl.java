package com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo;

import android.content.Context;

import app.translate.ConvoDao;
import app.translate.ConvoDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import k1.a0_2;
import k1.j_2;
import k1.q_2;
import k1.z;

/**
 * Room database with three tables. The CREATE statements in a and the column descriptions in g
 * must describe the same schema, or g rejects a file that a just created.
 */
public final class HistoryDb_Impl extends HistoryDb {
  /**
   * The field is volatile so that the double-checked lazy init in convoDao publishes a fully built
   * instance.
   */
  public volatile ConvoDaoImpl dao;

  @Override
  public final o1.b_2 e(j_2 config) {
    final a0_2 _openCallback = new a0_2(config, new a0_2.a_2(1) {
      @Override
      public final void a(o1.a_2 _db) {
        // Creates the schema. IF NOT EXISTS keeps a second run from failing on tables that are
        // already present.
        p1.a_2 db = (p1.a_2) _db;
        db.m("CREATE TABLE IF NOT EXISTS `history_table` (`word` TEXT NOT NULL, `definition` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.m("CREATE TABLE IF NOT EXISTS `convo_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `source` TEXT, `translation` TEXT, `from` TEXT, `time` INTEGER)");
        db.m("CREATE TABLE IF NOT EXISTS `convoto_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `source` TEXT, `translation` TEXT, `from` TEXT, `time` INTEGER)");
        db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string passed as the first hash argument below. room_master_table
        // keeps it in a single row with id 42.
        db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e420ad4796be560b76d4838e5172a8d9')");
      }

      @Override
      public final void b(o1.a_2 _db) {
        p1.a_2 db = (p1.a_2) _db;
        // Drops all three tables, losing all stored history and conversations. Each registered
        // callback is only null-checked here, and a null entry throws NullPointerException.
        db.m("DROP TABLE IF EXISTS `history_table`");
        db.m("DROP TABLE IF EXISTS `convo_tb`");
        db.m("DROP TABLE IF EXISTS `convoto_tb`");
        List<z.b_2> callbacks = HistoryDb_Impl.this.h;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(HistoryDb_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public final void c() {
        List<z.b_2> callbacks = HistoryDb_Impl.this.h;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(HistoryDb_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public final void d(o1.a_2 _db) {
        // The open database is stored before j and the callbacks run, so they can already reach it
        // through a.
        HistoryDb_Impl.this.a = _db;
        HistoryDb_Impl.this.j(_db);
        List<z.b_2> callbacks = HistoryDb_Impl.this.h;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            HistoryDb_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public final void e() {
      }

      @Override
      public final void f(o1.a_2 _db) {
        m1.c_2.a(_db);
      }

      // Compares each table on disk with its expected shape. The first mismatch returns false with
      // an Expected/Found message, and true is returned only when all three tables match.
      @Override
      public final a0_2.b_2 g(o1.a_2 _db) {
        final HashMap<String, m1.d_2.a_2> _columnsHistoryTable = new HashMap<String, m1.d_2.a_2>(3);
        _columnsHistoryTable.put("word", new m1.d_2.a_2("word", "TEXT", true, 0, null, 1));
        _columnsHistoryTable.put("definition", new m1.d_2.a_2("definition", "TEXT", true, 0, null, 1));
        // Every column in history_table is NOT NULL, so each notNull flag is true, and id is at
        // primary key position 1.
        _columnsHistoryTable.put("id", new m1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<m1.d_2.b_2> _foreignKeysHistoryTable = new HashSet<m1.d_2.b_2>(0);
        final HashSet<m1.d_2.d_3> _indicesHistoryTable = new HashSet<m1.d_2.d_3>(0);
        final m1.d_2 _infoHistoryTable = new m1.d_2("history_table", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
        final m1.d_2 _existingHistoryTable = m1.d_2.a(_db, "history_table");
        if (!_infoHistoryTable.equals(_existingHistoryTable)) {
          return new a0_2.b_2(false, "history_table(com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo.dictionaryhistory).\n"
                  + " Expected:\n" + _infoHistoryTable + "\n"
                  + " Found:\n" + _existingHistoryTable);
        }
        final HashMap<String, m1.d_2.a_2> _columnsConvoTb = new HashMap<String, m1.d_2.a_2>(5);
        // The CREATE for convo_tb omits NOT NULL, so even id has notNull false here. Setting it to
        // true would no longer match the table that a creates.
        _columnsConvoTb.put("id", new m1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsConvoTb.put("source", new m1.d_2.a_2("source", "TEXT", false, 0, null, 1));
        _columnsConvoTb.put("translation", new m1.d_2.a_2("translation", "TEXT", false, 0, null, 1));
        _columnsConvoTb.put("from", new m1.d_2.a_2("from", "TEXT", false, 0, null, 1));
        _columnsConvoTb.put("time", new m1.d_2.a_2("time", "INTEGER", false, 0, null, 1));
        final HashSet<m1.d_2.b_2> _foreignKeysConvoTb = new HashSet<m1.d_2.b_2>(0);
        final HashSet<m1.d_2.d_3> _indicesConvoTb = new HashSet<m1.d_2.d_3>(0);
        final m1.d_2 _infoConvoTb = new m1.d_2("convo_tb", _columnsConvoTb, _foreignKeysConvoTb, _indicesConvoTb);
        final m1.d_2 _existingConvoTb = m1.d_2.a(_db, "convo_tb");
        if (!_infoConvoTb.equals(_existingConvoTb)) {
          return new a0_2.b_2(false, "convo_tb(com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo.Conversation).\n"
                  + " Expected:\n" + _infoConvoTb + "\n"
                  + " Found:\n" + _existingConvoTb);
        }
        final HashMap<String, m1.d_2.a_2> _columnsConvotoTb = new HashMap<String, m1.d_2.a_2>(5);
        _columnsConvotoTb.put("id", new m1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsConvotoTb.put("source", new m1.d_2.a_2("source", "TEXT", false, 0, null, 1));
        _columnsConvotoTb.put("translation", new m1.d_2.a_2("translation", "TEXT", false, 0, null, 1));
        _columnsConvotoTb.put("from", new m1.d_2.a_2("from", "TEXT", false, 0, null, 1));
        _columnsConvotoTb.put("time", new m1.d_2.a_2("time", "INTEGER", false, 0, null, 1));
        final HashSet<m1.d_2.b_2> _foreignKeysConvotoTb = new HashSet<m1.d_2.b_2>(0);
        final HashSet<m1.d_2.d_3> _indicesConvotoTb = new HashSet<m1.d_2.d_3>(0);
        final m1.d_2 _infoConvotoTb = new m1.d_2("convoto_tb", _columnsConvotoTb, _foreignKeysConvotoTb, _indicesConvotoTb);
        final m1.d_2 _existingConvotoTb = m1.d_2.a(_db, "convoto_tb");
        if (!_infoConvotoTb.equals(_existingConvotoTb)) {
          return new a0_2.b_2(false, "convoto_tb(com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo.Conversationto).\n"
                  + " Expected:\n" + _infoConvotoTb + "\n"
                  + " Found:\n" + _existingConvotoTb);
        }
        return new a0_2.b_2(true, null);
      }
    }, "e420ad4796be560b76d4838e5172a8d9", "92b7dbf93d1d4469fe171f6b89a162e8");
    final Context _context = config.b;
    final String _name = config.c;
    // A null context throws before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final o1.b_2.b_3 _sqliteConfig = new o1.b_2.b_3(_context, _name, _openCallback, false);
    final o1.b_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final q_2 d() {
    // There are no shadow tables or views, so only the three named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new q_2(this, _shadowTablesMap, _viewTables, "history_table","convo_tb","convoto_tb");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> f() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ConvoDao needs no type converters.
    _typeConvertersMap.put(ConvoDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final ConvoDao convoDao() {
    // Double-checked locking keeps this to at most one ConvoDaoImpl per database, and the lock is
    // taken only until that instance exists.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new ConvoDaoImpl(this);
        }
        return dao;
      }
    }
  }
}
