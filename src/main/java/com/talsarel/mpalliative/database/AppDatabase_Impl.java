/*
 * Room database holding one table, reports. Room calls createOpenHelper to get a SQLite helper
 * whose callback creates, checks and opens the schema, createInvalidationTracker to watch reports
 * for changes, and reportDao to get the one shared DAO. On open, the callback stores the database
 * and starts the tracker before user callbacks run, so queries and observers work from the first
 * onOpen. Schema version 1 and the identity hash tie the file on disk to this column layout.
 */
package com.talsarel.mpalliative.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.talsarel.mpalliative.database.dao.ReportDao;
import com.talsarel.mpalliative.database.dao.ReportDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Built lazily and then shared; volatile so that a DAO built on one thread is fully visible to
   * the unlocked read in reportDao.
   */
  private volatile ReportDao _reportDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) gives the schema version, and RoomOpenHelper compares the hash passed at the end
    // with the one stored in room_master_table, so a file whose stored hash differs is not used
    // with this layout.
    SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the TEXT primary key, so each report needs a unique string id; sent is the only
        // other NOT NULL column, and this layout must match the expected map in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reports` (`id` TEXT NOT NULL, `username` TEXT, `sent` INTEGER NOT NULL, `saved_date` INTEGER, `sent_date` INTEGER, `q0_score` TEXT, `q1_score` INTEGER, `q2a1_score` INTEGER, `q2a2_score` INTEGER, `q2a3_score` INTEGER, `q2a4_score` INTEGER, `q2a5_score` INTEGER, `q2a6_score` INTEGER, `q2a7_score` INTEGER, `q2a8_score` INTEGER, `q2a9_score` INTEGER, `q2b1_text` TEXT, `q2b2_text` TEXT, `q2b3_text` TEXT, `q2b1_score` INTEGER, `q2b2_score` INTEGER, `q2b3_score` INTEGER, `q3_score` INTEGER, `q4_score` INTEGER, `q5_score` INTEGER, `q6_score` INTEGER, `q7_score` INTEGER, `q8_score` INTEGER, `selected_date` INTEGER, `selected_week` INTEGER, `id_patient` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the existing row with this id instead of failing when the
        // tables are created again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b68f5f6df66895b30b3bcb10ec3d6b52\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only reports is dropped; room_master_table stays, and createAllTables replaces its hash
        // row later.
        _db.execSQL("DROP TABLE IF EXISTS `reports`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Lets callbacks registered on the builder act on a newly created database file.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the tracker initialised before user onOpen callbacks run, so any
        // queries they make use this database and their writes are tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected layout of reports to compare with the one read from the file after a
        // migration; TableInfo.Column takes name, type, not-null flag and primary-key position, so
        // id is (TEXT, true, 1).
        final HashMap<String, TableInfo.Column> _columnsReports = new HashMap<String, TableInfo.Column>(31);
        _columnsReports.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsReports.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsReports.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0));
        _columnsReports.put("saved_date", new TableInfo.Column("saved_date", "INTEGER", false, 0));
        _columnsReports.put("sent_date", new TableInfo.Column("sent_date", "INTEGER", false, 0));
        _columnsReports.put("q0_score", new TableInfo.Column("q0_score", "TEXT", false, 0));
        _columnsReports.put("q1_score", new TableInfo.Column("q1_score", "INTEGER", false, 0));
        _columnsReports.put("q2a1_score", new TableInfo.Column("q2a1_score", "INTEGER", false, 0));
        _columnsReports.put("q2a2_score", new TableInfo.Column("q2a2_score", "INTEGER", false, 0));
        _columnsReports.put("q2a3_score", new TableInfo.Column("q2a3_score", "INTEGER", false, 0));
        _columnsReports.put("q2a4_score", new TableInfo.Column("q2a4_score", "INTEGER", false, 0));
        _columnsReports.put("q2a5_score", new TableInfo.Column("q2a5_score", "INTEGER", false, 0));
        _columnsReports.put("q2a6_score", new TableInfo.Column("q2a6_score", "INTEGER", false, 0));
        _columnsReports.put("q2a7_score", new TableInfo.Column("q2a7_score", "INTEGER", false, 0));
        _columnsReports.put("q2a8_score", new TableInfo.Column("q2a8_score", "INTEGER", false, 0));
        _columnsReports.put("q2a9_score", new TableInfo.Column("q2a9_score", "INTEGER", false, 0));
        _columnsReports.put("q2b1_text", new TableInfo.Column("q2b1_text", "TEXT", false, 0));
        _columnsReports.put("q2b2_text", new TableInfo.Column("q2b2_text", "TEXT", false, 0));
        _columnsReports.put("q2b3_text", new TableInfo.Column("q2b3_text", "TEXT", false, 0));
        _columnsReports.put("q2b1_score", new TableInfo.Column("q2b1_score", "INTEGER", false, 0));
        _columnsReports.put("q2b2_score", new TableInfo.Column("q2b2_score", "INTEGER", false, 0));
        _columnsReports.put("q2b3_score", new TableInfo.Column("q2b3_score", "INTEGER", false, 0));
        _columnsReports.put("q3_score", new TableInfo.Column("q3_score", "INTEGER", false, 0));
        _columnsReports.put("q4_score", new TableInfo.Column("q4_score", "INTEGER", false, 0));
        _columnsReports.put("q5_score", new TableInfo.Column("q5_score", "INTEGER", false, 0));
        _columnsReports.put("q6_score", new TableInfo.Column("q6_score", "INTEGER", false, 0));
        _columnsReports.put("q7_score", new TableInfo.Column("q7_score", "INTEGER", false, 0));
        _columnsReports.put("q8_score", new TableInfo.Column("q8_score", "INTEGER", false, 0));
        _columnsReports.put("selected_date", new TableInfo.Column("selected_date", "INTEGER", false, 0));
        _columnsReports.put("selected_week", new TableInfo.Column("selected_week", "INTEGER", false, 0));
        _columnsReports.put("id_patient", new TableInfo.Column("id_patient", "INTEGER", false, 0));
        // No foreign keys or indices are expected, so adding either on disk without adding it here
        // makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysReports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReports = new TableInfo("reports", _columnsReports, _foreignKeysReports, _indicesReports);
        final TableInfo _existingReports = TableInfo.read(_db, "reports");
        // Any difference, for example a migration that left sent nullable, throws with both
        // layouts printed rather than opening a mismatched table.
        if (! _infoReports.equals(_existingReports)) {
          throw new IllegalStateException("Migration didn't properly handle reports(com.talsarel.mpalliative.database.entity.Report).\n"
                  + " Expected:\n" + _infoReports + "\n"
                  + " Found:\n" + _existingReports);
        }
      }
    }, "b68f5f6df66895b30b3bcb10ec3d6b52");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the reports table is tracked, and writes to it notify observers registered on that
    // table.
    return new InvalidationTracker(this, "reports");
  }

  @Override
  public ReportDao reportDao() {
    // Double-checked locking: the unlocked read serves later calls cheaply, and the second null
    // check under the lock stops two threads from each building a DAO.
    if (_reportDao != null) {
      return _reportDao;
    } else {
      synchronized(this) {
        if(_reportDao == null) {
          _reportDao = new ReportDao_Impl(this);
        }
        return _reportDao;
      }
    }
  }
}
