/*
 * Persists Report rows in the SQLite table `reports` through Room and turns them back into Report
 * objects. The constructor builds three statement adapters over the shared RoomDatabase: an INSERT
 * OR REPLACE writer, a DELETE keyed on `id`, and an UPDATE OR ABORT that rewrites every column of
 * the row whose `id` matches. Each of the four write methods wraps one adapter call in a database
 * transaction. The three load methods return LiveData whose value is recomputed whenever the
 * invalidation tracker reports a change to `reports`. Writing and reading agree on one column
 * layout: booleans as 0 or 1, dates as Long values from DateConverter, and nullable numbers as SQL
 * NULL.
 */
package com.talsarel.mpalliative.database.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.talsarel.mpalliative.database.converter.DateConverter;
import com.talsarel.mpalliative.database.entity.Report;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Needed because the three adapter fields are declared with raw types, which makes calls such as
 * insert(reports) and handle(report) unchecked. The anonymous subclasses below are typed to
 * Report, so every value passed in must be a Report, or the cast inside the adapter fails at run
 * time.
 */
@SuppressWarnings("unchecked")
public class ReportDao_Impl implements ReportDao {
  /**
   * This is the database shared by every adapter and query here. It supplies the transactions used
   * by the write methods and the invalidation tracker that drives the LiveData results.
   */
  private final RoomDatabase db;

  /**
   * This is the writer for insert and insertAll. Its createQuery and bind define the 31-column
   * layout that each load method below must map back position for position.
   */
  private final EntityInsertionAdapter __insertionAdapterOfReport;

  /**
   * Used only by delete, and it binds nothing but the `id` of the given report.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfReport;

  /**
   * Used only by update. It binds all 31 column values and then `id` again for the WHERE clause,
   * 32 parameters in all.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfReport;

  /**
   * Builds the adapters up front and gives each one the same RoomDatabase. Their statements
   * therefore run on that database and inside the transactions that the write methods open on db.
   */
  public ReportDao_Impl(RoomDatabase db) {
    this.db = db;
    // Maps one Report onto the INSERT statement. bind is called once per entity, so insertAll with
    // a list of three reports binds and executes this statement three times.
    this.__insertionAdapterOfReport = new EntityInsertionAdapter<Report>(db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions: `id` is 1, `sent` is 3 and `id_patient`
        // is 31. With OR REPLACE, a row that clashes with an existing one on a unique constraint
        // is removed and this one is written in its place, so the insert overwrites rather than
        // fails. Adding a column needs a new placeholder and a matching bind at the same position
        // in both bind methods and in every load method.
        return "INSERT OR REPLACE INTO `reports`(`id`,`username`,`sent`,`saved_date`,`sent_date`,`q0_score`,`q1_score`,`q2a1_score`,`q2a2_score`,`q2a3_score`,`q2a4_score`,`q2a5_score`,`q2a6_score`,`q2a7_score`,`q2a8_score`,`q2a9_score`,`q2b1_text`,`q2b2_text`,`q2b3_text`,`q2b1_score`,`q2b2_score`,`q2b3_score`,`q3_score`,`q4_score`,`q5_score`,`q6_score`,`q7_score`,`q8_score`,`selected_date`,`selected_week`,`id_patient`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every position from 1 to 31 is assigned on each call, either to a value or to NULL. No
      // value from an earlier report can carry over when the statement is reused for the next
      // entity.
      @Override
      public void bind(SupportSQLiteStatement stmt, Report value) {
        // SQLite parameter positions start at 1. A null id goes through bindNull rather than
        // bindString, so a missing value is stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        // The primitive boolean can never be null, so `sent` is always written as 1 for true or 0
        // for false. The saved and sent load methods filter on exactly these two values.
        final int _tmp;
        _tmp = value.isSent() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final Long _tmp_1;
        // Dates are stored as the Long that DateConverter.toTimestamp returns. When that Long is
        // null the column gets NULL; otherwise bindLong receives it unboxed.
        _tmp_1 = DateConverter.toTimestamp(value.getSavedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Long _tmp_2;
        // The sent date goes into the `sent_date` column at position 5, next to the saved date at
        // 4. Note that its getter is getSendDate.
        _tmp_2 = DateConverter.toTimestamp(value.getSendDate());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        // Question 0 is the one score held as text. It is bound with bindString here and read with
        // getString in the load methods, while every other score column goes through bindLong and
        // getInt.
        if (value.getQuestion0Score() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuestion0Score());
        }
        // Each Integer score is checked for null before bindLong, because unboxing a null Integer
        // would throw NullPointerException. A score of 7 is written as the integer 7, and a
        // missing score as NULL.
        if (value.getQuestion1Score() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getQuestion1Score());
        }
        if (value.getQuestion2a1Score() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getQuestion2a1Score());
        }
        if (value.getQuestion2a2Score() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getQuestion2a2Score());
        }
        if (value.getQuestion2a3Score() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getQuestion2a3Score());
        }
        if (value.getQuestion2a4Score() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getQuestion2a4Score());
        }
        if (value.getQuestion2a5Score() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getQuestion2a5Score());
        }
        if (value.getQuestion2a6Score() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getQuestion2a6Score());
        }
        if (value.getQuestion2a7Score() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getQuestion2a7Score());
        }
        if (value.getQuestion2a8Score() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getQuestion2a8Score());
        }
        if (value.getQuestion2a9Score() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getQuestion2a9Score());
        }
        // The three free-text answers for 2b1 to 2b3 sit at positions 17 to 19, between the 2a
        // scores and the 2b scores. Their order must match the column list in the query.
        if (value.getQuestion2b1Text() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getQuestion2b1Text());
        }
        if (value.getQuestion2b2Text() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getQuestion2b2Text());
        }
        if (value.getQuestion2b3Text() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getQuestion2b3Text());
        }
        // The three 2b scores follow their text answers, at positions 20 to 22.
        if (value.getQuestion2b1Score() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getQuestion2b1Score());
        }
        if (value.getQuestion2b2Score() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getQuestion2b2Score());
        }
        if (value.getQuestion2b3Score() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getQuestion2b3Score());
        }
        // Questions 3 to 8 fill positions 23 to 28, one integer column each.
        if (value.getQuestion3Score() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getQuestion3Score());
        }
        if (value.getQuestion4Score() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getQuestion4Score());
        }
        if (value.getQuestion5Score() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getQuestion5Score());
        }
        if (value.getQuestion6Score() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getQuestion6Score());
        }
        if (value.getQuestion7Score() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getQuestion7Score());
        }
        if (value.getQuestion8Score() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getQuestion8Score());
        }
        // `selected_date` uses the same Long conversion as the saved and sent dates, at position
        // 29.
        final Long _tmp_3;
        _tmp_3 = DateConverter.toTimestamp(value.getSelectedDate());
        if (_tmp_3 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_3);
        }
        // Selected week and patient id are nullable Integers written as integers at positions 30
        // and 31, the last two columns of the insert.
        if (value.getSelectedWeek() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getSelectedWeek());
        }
        if (value.getPatientId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getPatientId());
        }
      }
    };
    // Deletes the rows whose `id` equals the report's id. No other field of the report is read, so
    // a report holding stale values in its other fields still deletes the right row.
    this.__deletionAdapterOfReport = new EntityDeletionOrUpdateAdapter<Report>(db) {
      @Override
      public String createQuery() {
        // If the bound id is NULL, the comparison `id` = NULL is never true in SQL, so no row is
        // deleted.
        return "DELETE FROM `reports` WHERE `id` = ?";
      }

      // Only position 1 is bound, matching the single placeholder in the DELETE.
      @Override
      public void bind(SupportSQLiteStatement stmt, Report value) {
        // Same null handling as position 1 of the insert adapter, so a report with a null id
        // reaches the statement as NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Rewrites every column of the row matched by id. Unlike the insert adapter it never creates a
    // row: if no row has this id, the statement changes nothing.
    this.__updateAdapterOfReport = new EntityDeletionOrUpdateAdapter<Report>(db) {
      @Override
      public String createQuery() {
        // There are 32 placeholders: the 31 SET values in the insert's column order, then the
        // WHERE key. With OR ABORT, a constraint violation aborts this statement with an
        // exception. update then never reaches setTransactionSuccessful, so the transaction is
        // rolled back.
        return "UPDATE OR ABORT `reports` SET `id` = ?,`username` = ?,`sent` = ?,`saved_date` = ?,`sent_date` = ?,`q0_score` = ?,`q1_score` = ?,`q2a1_score` = ?,`q2a2_score` = ?,`q2a3_score` = ?,`q2a4_score` = ?,`q2a5_score` = ?,`q2a6_score` = ?,`q2a7_score` = ?,`q2a8_score` = ?,`q2a9_score` = ?,`q2b1_text` = ?,`q2b2_text` = ?,`q2b3_text` = ?,`q2b1_score` = ?,`q2b2_score` = ?,`q2b3_score` = ?,`q3_score` = ?,`q4_score` = ?,`q5_score` = ?,`q6_score` = ?,`q7_score` = ?,`q8_score` = ?,`selected_date` = ?,`selected_week` = ?,`id_patient` = ? WHERE `id` = ?";
      }

      // Every call binds all 32 positions, so a statement reused for several updates carries
      // nothing over from the previous report.
      @Override
      public void bind(SupportSQLiteStatement stmt, Report value) {
        // Positions 1 to 31 are bound exactly as in the insert adapter, so the stored row matches
        // what insert would have written for the same report.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        // `sent` is written the same way here. Setting isSent to true and calling update therefore
        // moves the report from the saved list to the sent list on the next recompute.
        final int _tmp;
        _tmp = value.isSent() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getSavedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(value.getSendDate());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        if (value.getQuestion0Score() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuestion0Score());
        }
        if (value.getQuestion1Score() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getQuestion1Score());
        }
        if (value.getQuestion2a1Score() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getQuestion2a1Score());
        }
        if (value.getQuestion2a2Score() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getQuestion2a2Score());
        }
        if (value.getQuestion2a3Score() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getQuestion2a3Score());
        }
        if (value.getQuestion2a4Score() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getQuestion2a4Score());
        }
        if (value.getQuestion2a5Score() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getQuestion2a5Score());
        }
        if (value.getQuestion2a6Score() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getQuestion2a6Score());
        }
        if (value.getQuestion2a7Score() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getQuestion2a7Score());
        }
        if (value.getQuestion2a8Score() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getQuestion2a8Score());
        }
        if (value.getQuestion2a9Score() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getQuestion2a9Score());
        }
        if (value.getQuestion2b1Text() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getQuestion2b1Text());
        }
        if (value.getQuestion2b2Text() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getQuestion2b2Text());
        }
        if (value.getQuestion2b3Text() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getQuestion2b3Text());
        }
        if (value.getQuestion2b1Score() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getQuestion2b1Score());
        }
        if (value.getQuestion2b2Score() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getQuestion2b2Score());
        }
        if (value.getQuestion2b3Score() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getQuestion2b3Score());
        }
        if (value.getQuestion3Score() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getQuestion3Score());
        }
        if (value.getQuestion4Score() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getQuestion4Score());
        }
        if (value.getQuestion5Score() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getQuestion5Score());
        }
        if (value.getQuestion6Score() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getQuestion6Score());
        }
        if (value.getQuestion7Score() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getQuestion7Score());
        }
        if (value.getQuestion8Score() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getQuestion8Score());
        }
        final Long _tmp_3;
        _tmp_3 = DateConverter.toTimestamp(value.getSelectedDate());
        if (_tmp_3 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_3);
        }
        if (value.getSelectedWeek() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getSelectedWeek());
        }
        if (value.getPatientId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getPatientId());
        }
        // Position 32 is the WHERE key, taken from the same getId as position 1. The row is found
        // by its current id and `id` is set to that same value, so update never changes a report's
        // id.
        if (value.getId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getId());
        }
      }
    };
  }

  /**
   * Writes every report in the list inside one transaction. Either all of them are inserted or
   * replaced, or, if any insert throws, none of them stays written.
   */
  @Override
  public void insertAll(List<Report> reports) {
    // Begin, mark successful and end must stay in this order. endTransaction commits only if
    // setTransactionSuccessful ran in between; otherwise it rolls everything back.
    db.beginTransaction();
    try {
      __insertionAdapterOfReport.insert(reports);
      // Reached only if the insert returned without throwing. It marks the work for commit.
      db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception alike, so the transaction is always closed. Without the
      // finally block, an exception would leave the transaction open on the database.
      db.endTransaction();
    }
  }

  /**
   * Single-row form of insertAll, with the same OR REPLACE behaviour and the same
   * commit-or-rollback rule.
   */
  @Override
  public void insert(final Report report) {
    db.beginTransaction();
    try {
      // A report whose key matches a stored row replaces that row whole, including its `sent` flag
      // and every score.
      __insertionAdapterOfReport.insert(report);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Removes the report's row in a transaction of its own.
   */
  @Override
  public void delete(final Report report) {
    // A report that is not in the table makes this a no-op that still commits.
    db.beginTransaction();
    try {
      // handle binds the id and executes the DELETE. The count of affected rows it returns is
      // discarded, so callers cannot tell whether a row was found.
      __deletionAdapterOfReport.handle(report);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row that has the report's id, inside a transaction of its own.
   */
  @Override
  public void update(final Report report) {
    db.beginTransaction();
    try {
      // As with delete, the affected-row count from handle is dropped. Updating a report that was
      // never inserted therefore completes silently with no change.
      __updateAdapterOfReport.handle(report);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns LiveData holding every row of `reports` as Report objects. The query does not run
   * during this call; it runs only when ComputableLiveData invokes compute.
   */
  @Override
  public LiveData<List<Report>> loadAllReports() {
    // There is no WHERE clause, so sent and unsent reports are both included. There is also no
    // ORDER BY, so the row order is whatever SQLite yields.
    final String _sql = "SELECT * FROM reports";
    // The query has no placeholders, so it is acquired with zero bind arguments. The same
    // RoomSQLiteQuery is reused by every recompute of this LiveData and is only handed back in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData calls compute off the main thread when the LiveData becomes active, and
    // again after each invalidate(). Each time it posts the resulting list as the LiveData's
    // value.
    return new ComputableLiveData<List<Report>>() {
      // Created on the first compute and then kept in this field. The field is what keeps the
      // observer reachable, since the tracker refers to it only weakly.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Report> compute() {
        // Registers the observer only once per LiveData, so repeated recomputes do not add more
        // observers.
        if (_observer == null) {
          // Watches the `reports` table only; writes to other tables do not trigger a reload.
          _observer = new InvalidationTracker.Observer("reports") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the current value stale, so ComputableLiveData runs compute again. The
              // LiveData then receives a fresh list after any insert, update or delete on
              // `reports`.
              invalidate();
            }
          };
          // The tracker holds the observer only weakly. Registering therefore does not keep this
          // ComputableLiveData alive once nothing else refers to it.
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the SELECT on db. The try and finally below ensure the cursor is closed even if
        // mapping a row throws.
        final Cursor _cursor = db.query(_statement);
        try {
          // Column positions are looked up by name once per query rather than once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing, so a
          // renamed column fails here before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          // The indexes come from the cursor rather than from the column order of SELECT *, so a
          // table whose columns are stored in a different order still maps correctly.
          final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
          final int _cursorIndexOfSent = _cursor.getColumnIndexOrThrow("sent");
          final int _cursorIndexOfSavedDate = _cursor.getColumnIndexOrThrow("saved_date");
          final int _cursorIndexOfSendDate = _cursor.getColumnIndexOrThrow("sent_date");
          final int _cursorIndexOfQuestion0Score = _cursor.getColumnIndexOrThrow("q0_score");
          final int _cursorIndexOfQuestion1Score = _cursor.getColumnIndexOrThrow("q1_score");
          final int _cursorIndexOfQuestion2a1Score = _cursor.getColumnIndexOrThrow("q2a1_score");
          final int _cursorIndexOfQuestion2a2Score = _cursor.getColumnIndexOrThrow("q2a2_score");
          final int _cursorIndexOfQuestion2a3Score = _cursor.getColumnIndexOrThrow("q2a3_score");
          final int _cursorIndexOfQuestion2a4Score = _cursor.getColumnIndexOrThrow("q2a4_score");
          final int _cursorIndexOfQuestion2a5Score = _cursor.getColumnIndexOrThrow("q2a5_score");
          final int _cursorIndexOfQuestion2a6Score = _cursor.getColumnIndexOrThrow("q2a6_score");
          final int _cursorIndexOfQuestion2a7Score = _cursor.getColumnIndexOrThrow("q2a7_score");
          final int _cursorIndexOfQuestion2a8Score = _cursor.getColumnIndexOrThrow("q2a8_score");
          final int _cursorIndexOfQuestion2a9Score = _cursor.getColumnIndexOrThrow("q2a9_score");
          final int _cursorIndexOfQuestion2b1Text = _cursor.getColumnIndexOrThrow("q2b1_text");
          final int _cursorIndexOfQuestion2b2Text = _cursor.getColumnIndexOrThrow("q2b2_text");
          final int _cursorIndexOfQuestion2b3Text = _cursor.getColumnIndexOrThrow("q2b3_text");
          final int _cursorIndexOfQuestion2b1Score = _cursor.getColumnIndexOrThrow("q2b1_score");
          final int _cursorIndexOfQuestion2b2Score = _cursor.getColumnIndexOrThrow("q2b2_score");
          final int _cursorIndexOfQuestion2b3Score = _cursor.getColumnIndexOrThrow("q2b3_score");
          final int _cursorIndexOfQuestion3Score = _cursor.getColumnIndexOrThrow("q3_score");
          final int _cursorIndexOfQuestion4Score = _cursor.getColumnIndexOrThrow("q4_score");
          final int _cursorIndexOfQuestion5Score = _cursor.getColumnIndexOrThrow("q5_score");
          final int _cursorIndexOfQuestion6Score = _cursor.getColumnIndexOrThrow("q6_score");
          final int _cursorIndexOfQuestion7Score = _cursor.getColumnIndexOrThrow("q7_score");
          final int _cursorIndexOfQuestion8Score = _cursor.getColumnIndexOrThrow("q8_score");
          final int _cursorIndexOfSelectedDate = _cursor.getColumnIndexOrThrow("selected_date");
          final int _cursorIndexOfSelectedWeek = _cursor.getColumnIndexOrThrow("selected_week");
          final int _cursorIndexOfPatientId = _cursor.getColumnIndexOrThrow("id_patient");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
          // Each iteration builds one new Report through its setters, reading the columns in the
          // order the insert statement lists them.
          while(_cursor.moveToNext()) {
            final Report _item;
            _item = new Report();
            final String _tmpId;
            // getString gives null for a NULL column, so id, username, q0 and the three text
            // answers need no isNull check.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            _item.setUsername(_tmpUsername);
            final int _tmp;
            // Any non-zero stored value reads back as true: 1 gives true and 0 gives false. A
            // value such as 2 would also give true.
            _tmp = _cursor.getInt(_cursorIndexOfSent);
            _item.setSent(_tmp != 0);
            final Date _tmpSavedDate;
            final Long _tmp_1;
            // The isNull check comes first because getLong returns a primitive, which cannot
            // express NULL. Only a non-NULL timestamp is boxed and passed on; a NULL column
            // reaches DateConverter.toDate as a null Long.
            if (_cursor.isNull(_cursorIndexOfSavedDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSavedDate);
            }
            _tmpSavedDate = DateConverter.toDate(_tmp_1);
            _item.setSavedDate(_tmpSavedDate);
            final Date _tmpSendDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfSendDate);
            }
            // The sent date takes the same null-aware route as the saved date, and the two are
            // converted independently.
            _tmpSendDate = DateConverter.toDate(_tmp_2);
            _item.setSendDate(_tmpSendDate);
            final String _tmpQuestion0Score;
            // Read as text to match the bindString used for q0 when writing.
            _tmpQuestion0Score = _cursor.getString(_cursorIndexOfQuestion0Score);
            _item.setQuestion0Score(_tmpQuestion0Score);
            final Integer _tmpQuestion1Score;
            // Every nullable integer column follows this pattern: NULL becomes a null Integer, and
            // anything else is read with getInt and boxed. A score stored as 4 comes back as
            // Integer 4, and a missing score stays null instead of passing through the primitive
            // getInt.
            if (_cursor.isNull(_cursorIndexOfQuestion1Score)) {
              _tmpQuestion1Score = null;
            } else {
              _tmpQuestion1Score = _cursor.getInt(_cursorIndexOfQuestion1Score);
            }
            _item.setQuestion1Score(_tmpQuestion1Score);
            final Integer _tmpQuestion2a1Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a1Score)) {
              _tmpQuestion2a1Score = null;
            } else {
              _tmpQuestion2a1Score = _cursor.getInt(_cursorIndexOfQuestion2a1Score);
            }
            _item.setQuestion2a1Score(_tmpQuestion2a1Score);
            final Integer _tmpQuestion2a2Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a2Score)) {
              _tmpQuestion2a2Score = null;
            } else {
              _tmpQuestion2a2Score = _cursor.getInt(_cursorIndexOfQuestion2a2Score);
            }
            _item.setQuestion2a2Score(_tmpQuestion2a2Score);
            final Integer _tmpQuestion2a3Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a3Score)) {
              _tmpQuestion2a3Score = null;
            } else {
              _tmpQuestion2a3Score = _cursor.getInt(_cursorIndexOfQuestion2a3Score);
            }
            _item.setQuestion2a3Score(_tmpQuestion2a3Score);
            final Integer _tmpQuestion2a4Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a4Score)) {
              _tmpQuestion2a4Score = null;
            } else {
              _tmpQuestion2a4Score = _cursor.getInt(_cursorIndexOfQuestion2a4Score);
            }
            _item.setQuestion2a4Score(_tmpQuestion2a4Score);
            final Integer _tmpQuestion2a5Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a5Score)) {
              _tmpQuestion2a5Score = null;
            } else {
              _tmpQuestion2a5Score = _cursor.getInt(_cursorIndexOfQuestion2a5Score);
            }
            _item.setQuestion2a5Score(_tmpQuestion2a5Score);
            final Integer _tmpQuestion2a6Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a6Score)) {
              _tmpQuestion2a6Score = null;
            } else {
              _tmpQuestion2a6Score = _cursor.getInt(_cursorIndexOfQuestion2a6Score);
            }
            _item.setQuestion2a6Score(_tmpQuestion2a6Score);
            final Integer _tmpQuestion2a7Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a7Score)) {
              _tmpQuestion2a7Score = null;
            } else {
              _tmpQuestion2a7Score = _cursor.getInt(_cursorIndexOfQuestion2a7Score);
            }
            _item.setQuestion2a7Score(_tmpQuestion2a7Score);
            final Integer _tmpQuestion2a8Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a8Score)) {
              _tmpQuestion2a8Score = null;
            } else {
              _tmpQuestion2a8Score = _cursor.getInt(_cursorIndexOfQuestion2a8Score);
            }
            _item.setQuestion2a8Score(_tmpQuestion2a8Score);
            final Integer _tmpQuestion2a9Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a9Score)) {
              _tmpQuestion2a9Score = null;
            } else {
              _tmpQuestion2a9Score = _cursor.getInt(_cursorIndexOfQuestion2a9Score);
            }
            _item.setQuestion2a9Score(_tmpQuestion2a9Score);
            final String _tmpQuestion2b1Text;
            // The text answers are read straight through getString, so an unanswered field keeps
            // its NULL as a null String.
            _tmpQuestion2b1Text = _cursor.getString(_cursorIndexOfQuestion2b1Text);
            _item.setQuestion2b1Text(_tmpQuestion2b1Text);
            final String _tmpQuestion2b2Text;
            _tmpQuestion2b2Text = _cursor.getString(_cursorIndexOfQuestion2b2Text);
            _item.setQuestion2b2Text(_tmpQuestion2b2Text);
            final String _tmpQuestion2b3Text;
            _tmpQuestion2b3Text = _cursor.getString(_cursorIndexOfQuestion2b3Text);
            _item.setQuestion2b3Text(_tmpQuestion2b3Text);
            final Integer _tmpQuestion2b1Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2b1Score)) {
              _tmpQuestion2b1Score = null;
            } else {
              _tmpQuestion2b1Score = _cursor.getInt(_cursorIndexOfQuestion2b1Score);
            }
            _item.setQuestion2b1Score(_tmpQuestion2b1Score);
            final Integer _tmpQuestion2b2Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2b2Score)) {
              _tmpQuestion2b2Score = null;
            } else {
              _tmpQuestion2b2Score = _cursor.getInt(_cursorIndexOfQuestion2b2Score);
            }
            _item.setQuestion2b2Score(_tmpQuestion2b2Score);
            final Integer _tmpQuestion2b3Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2b3Score)) {
              _tmpQuestion2b3Score = null;
            } else {
              _tmpQuestion2b3Score = _cursor.getInt(_cursorIndexOfQuestion2b3Score);
            }
            _item.setQuestion2b3Score(_tmpQuestion2b3Score);
            final Integer _tmpQuestion3Score;
            if (_cursor.isNull(_cursorIndexOfQuestion3Score)) {
              _tmpQuestion3Score = null;
            } else {
              _tmpQuestion3Score = _cursor.getInt(_cursorIndexOfQuestion3Score);
            }
            _item.setQuestion3Score(_tmpQuestion3Score);
            final Integer _tmpQuestion4Score;
            if (_cursor.isNull(_cursorIndexOfQuestion4Score)) {
              _tmpQuestion4Score = null;
            } else {
              _tmpQuestion4Score = _cursor.getInt(_cursorIndexOfQuestion4Score);
            }
            _item.setQuestion4Score(_tmpQuestion4Score);
            final Integer _tmpQuestion5Score;
            if (_cursor.isNull(_cursorIndexOfQuestion5Score)) {
              _tmpQuestion5Score = null;
            } else {
              _tmpQuestion5Score = _cursor.getInt(_cursorIndexOfQuestion5Score);
            }
            _item.setQuestion5Score(_tmpQuestion5Score);
            final Integer _tmpQuestion6Score;
            if (_cursor.isNull(_cursorIndexOfQuestion6Score)) {
              _tmpQuestion6Score = null;
            } else {
              _tmpQuestion6Score = _cursor.getInt(_cursorIndexOfQuestion6Score);
            }
            _item.setQuestion6Score(_tmpQuestion6Score);
            final Integer _tmpQuestion7Score;
            if (_cursor.isNull(_cursorIndexOfQuestion7Score)) {
              _tmpQuestion7Score = null;
            } else {
              _tmpQuestion7Score = _cursor.getInt(_cursorIndexOfQuestion7Score);
            }
            _item.setQuestion7Score(_tmpQuestion7Score);
            final Integer _tmpQuestion8Score;
            if (_cursor.isNull(_cursorIndexOfQuestion8Score)) {
              _tmpQuestion8Score = null;
            } else {
              _tmpQuestion8Score = _cursor.getInt(_cursorIndexOfQuestion8Score);
            }
            _item.setQuestion8Score(_tmpQuestion8Score);
            final Date _tmpSelectedDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSelectedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfSelectedDate);
            }
            // The selected date goes through the same null-aware Long path as the saved and sent
            // dates.
            _tmpSelectedDate = DateConverter.toDate(_tmp_3);
            _item.setSelectedDate(_tmpSelectedDate);
            // Week is held as a nullable Integer, so a report with no week selected keeps null
            // rather than 0.
            final Integer _tmpSelectedWeek;
            if (_cursor.isNull(_cursorIndexOfSelectedWeek)) {
              _tmpSelectedWeek = null;
            } else {
              _tmpSelectedWeek = _cursor.getInt(_cursorIndexOfSelectedWeek);
            }
            _item.setSelectedWeek(_tmpSelectedWeek);
            final Integer _tmpPatientId;
            if (_cursor.isNull(_cursorIndexOfPatientId)) {
              _tmpPatientId = null;
            } else {
              // Patient id is read as an int, matching the bindLong of the Integer on the write
              // side.
              _tmpPatientId = _cursor.getInt(_cursorIndexOfPatientId);
            }
            _item.setPatientId(_tmpPatientId);
            _result.add(_item);
          }
          // A new list is built on each compute, so the LiveData value after a change is a
          // different list object from the one before.
          return _result;
        } finally {
          // Closing in finally frees the cursor whether the loop completed or threw. The statement
          // itself stays acquired for the next recompute.
          _cursor.close();
        }
      }

      // Returns the pooled RoomSQLiteQuery only when this ComputableLiveData is garbage-collected.
      // Every compute reuses _statement, and releasing it earlier would return it to the pool
      // while this LiveData could still run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Same mapping as loadAllReports, restricted to reports not yet sent, that is, rows whose `sent`
   * column is 0.
   */
  @Override
  public LiveData<List<Report>> loadSavedReports() {
    // Matches exactly 0, the value the adapters write for false. Together with loadSentReports,
    // this puts every row these adapters wrote into exactly one of the two lists.
    final String _sql = "SELECT * FROM reports WHERE sent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Report>>() {
      // Each LiveData returned by a call to this method has its own observer field, so each one
      // registers separately.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Report> compute() {
        // The observer watches the whole `reports` table. Marking a report as sent therefore
        // invalidates this LiveData too, and the recompute drops the report from the list.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("reports") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each recompute runs the same filtered statement again from the start.
        final Cursor _cursor = db.query(_statement);
        try {
          // Same column lookup as in loadAllReports. The filter in the SQL does not change which
          // columns SELECT * returns.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
          final int _cursorIndexOfSent = _cursor.getColumnIndexOrThrow("sent");
          final int _cursorIndexOfSavedDate = _cursor.getColumnIndexOrThrow("saved_date");
          final int _cursorIndexOfSendDate = _cursor.getColumnIndexOrThrow("sent_date");
          final int _cursorIndexOfQuestion0Score = _cursor.getColumnIndexOrThrow("q0_score");
          final int _cursorIndexOfQuestion1Score = _cursor.getColumnIndexOrThrow("q1_score");
          final int _cursorIndexOfQuestion2a1Score = _cursor.getColumnIndexOrThrow("q2a1_score");
          final int _cursorIndexOfQuestion2a2Score = _cursor.getColumnIndexOrThrow("q2a2_score");
          final int _cursorIndexOfQuestion2a3Score = _cursor.getColumnIndexOrThrow("q2a3_score");
          final int _cursorIndexOfQuestion2a4Score = _cursor.getColumnIndexOrThrow("q2a4_score");
          final int _cursorIndexOfQuestion2a5Score = _cursor.getColumnIndexOrThrow("q2a5_score");
          final int _cursorIndexOfQuestion2a6Score = _cursor.getColumnIndexOrThrow("q2a6_score");
          final int _cursorIndexOfQuestion2a7Score = _cursor.getColumnIndexOrThrow("q2a7_score");
          final int _cursorIndexOfQuestion2a8Score = _cursor.getColumnIndexOrThrow("q2a8_score");
          final int _cursorIndexOfQuestion2a9Score = _cursor.getColumnIndexOrThrow("q2a9_score");
          final int _cursorIndexOfQuestion2b1Text = _cursor.getColumnIndexOrThrow("q2b1_text");
          final int _cursorIndexOfQuestion2b2Text = _cursor.getColumnIndexOrThrow("q2b2_text");
          final int _cursorIndexOfQuestion2b3Text = _cursor.getColumnIndexOrThrow("q2b3_text");
          final int _cursorIndexOfQuestion2b1Score = _cursor.getColumnIndexOrThrow("q2b1_score");
          final int _cursorIndexOfQuestion2b2Score = _cursor.getColumnIndexOrThrow("q2b2_score");
          final int _cursorIndexOfQuestion2b3Score = _cursor.getColumnIndexOrThrow("q2b3_score");
          final int _cursorIndexOfQuestion3Score = _cursor.getColumnIndexOrThrow("q3_score");
          final int _cursorIndexOfQuestion4Score = _cursor.getColumnIndexOrThrow("q4_score");
          final int _cursorIndexOfQuestion5Score = _cursor.getColumnIndexOrThrow("q5_score");
          final int _cursorIndexOfQuestion6Score = _cursor.getColumnIndexOrThrow("q6_score");
          final int _cursorIndexOfQuestion7Score = _cursor.getColumnIndexOrThrow("q7_score");
          final int _cursorIndexOfQuestion8Score = _cursor.getColumnIndexOrThrow("q8_score");
          final int _cursorIndexOfSelectedDate = _cursor.getColumnIndexOrThrow("selected_date");
          final int _cursorIndexOfSelectedWeek = _cursor.getColumnIndexOrThrow("selected_week");
          final int _cursorIndexOfPatientId = _cursor.getColumnIndexOrThrow("id_patient");
          // If no report is unsent, the list is empty rather than null.
          final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Report _item;
            _item = new Report();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            _item.setUsername(_tmpUsername);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSent);
            // Given the WHERE clause, every row read here has `sent` 0, so this sets false. The
            // column is still mapped so that the Report matches what insert wrote.
            _item.setSent(_tmp != 0);
            final Date _tmpSavedDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSavedDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSavedDate);
            }
            _tmpSavedDate = DateConverter.toDate(_tmp_1);
            _item.setSavedDate(_tmpSavedDate);
            final Date _tmpSendDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfSendDate);
            }
            _tmpSendDate = DateConverter.toDate(_tmp_2);
            _item.setSendDate(_tmpSendDate);
            final String _tmpQuestion0Score;
            // q0 stays a String on the read side as well.
            _tmpQuestion0Score = _cursor.getString(_cursorIndexOfQuestion0Score);
            _item.setQuestion0Score(_tmpQuestion0Score);
            final Integer _tmpQuestion1Score;
            if (_cursor.isNull(_cursorIndexOfQuestion1Score)) {
              _tmpQuestion1Score = null;
            } else {
              _tmpQuestion1Score = _cursor.getInt(_cursorIndexOfQuestion1Score);
            }
            _item.setQuestion1Score(_tmpQuestion1Score);
            final Integer _tmpQuestion2a1Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a1Score)) {
              _tmpQuestion2a1Score = null;
            } else {
              _tmpQuestion2a1Score = _cursor.getInt(_cursorIndexOfQuestion2a1Score);
            }
            _item.setQuestion2a1Score(_tmpQuestion2a1Score);
            final Integer _tmpQuestion2a2Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a2Score)) {
              _tmpQuestion2a2Score = null;
            } else {
              _tmpQuestion2a2Score = _cursor.getInt(_cursorIndexOfQuestion2a2Score);
            }
            _item.setQuestion2a2Score(_tmpQuestion2a2Score);
            final Integer _tmpQuestion2a3Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a3Score)) {
              _tmpQuestion2a3Score = null;
            } else {
              _tmpQuestion2a3Score = _cursor.getInt(_cursorIndexOfQuestion2a3Score);
            }
            _item.setQuestion2a3Score(_tmpQuestion2a3Score);
            final Integer _tmpQuestion2a4Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a4Score)) {
              _tmpQuestion2a4Score = null;
            } else {
              _tmpQuestion2a4Score = _cursor.getInt(_cursorIndexOfQuestion2a4Score);
            }
            _item.setQuestion2a4Score(_tmpQuestion2a4Score);
            final Integer _tmpQuestion2a5Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a5Score)) {
              _tmpQuestion2a5Score = null;
            } else {
              _tmpQuestion2a5Score = _cursor.getInt(_cursorIndexOfQuestion2a5Score);
            }
            _item.setQuestion2a5Score(_tmpQuestion2a5Score);
            final Integer _tmpQuestion2a6Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a6Score)) {
              _tmpQuestion2a6Score = null;
            } else {
              _tmpQuestion2a6Score = _cursor.getInt(_cursorIndexOfQuestion2a6Score);
            }
            _item.setQuestion2a6Score(_tmpQuestion2a6Score);
            final Integer _tmpQuestion2a7Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a7Score)) {
              _tmpQuestion2a7Score = null;
            } else {
              _tmpQuestion2a7Score = _cursor.getInt(_cursorIndexOfQuestion2a7Score);
            }
            _item.setQuestion2a7Score(_tmpQuestion2a7Score);
            final Integer _tmpQuestion2a8Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a8Score)) {
              _tmpQuestion2a8Score = null;
            } else {
              _tmpQuestion2a8Score = _cursor.getInt(_cursorIndexOfQuestion2a8Score);
            }
            _item.setQuestion2a8Score(_tmpQuestion2a8Score);
            final Integer _tmpQuestion2a9Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a9Score)) {
              _tmpQuestion2a9Score = null;
            } else {
              _tmpQuestion2a9Score = _cursor.getInt(_cursorIndexOfQuestion2a9Score);
            }
            _item.setQuestion2a9Score(_tmpQuestion2a9Score);
            final String _tmpQuestion2b1Text;
            _tmpQuestion2b1Text = _cursor.getString(_cursorIndexOfQuestion2b1Text);
            _item.setQuestion2b1Text(_tmpQuestion2b1Text);
            final String _tmpQuestion2b2Text;
            _tmpQuestion2b2Text = _cursor.getString(_cursorIndexOfQuestion2b2Text);
            _item.setQuestion2b2Text(_tmpQuestion2b2Text);
            final String _tmpQuestion2b3Text;
            _tmpQuestion2b3Text = _cursor.getString(_cursorIndexOfQuestion2b3Text);
            _item.setQuestion2b3Text(_tmpQuestion2b3Text);
            final Integer _tmpQuestion2b1Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2b1Score)) {
              _tmpQuestion2b1Score = null;
            } else {
              _tmpQuestion2b1Score = _cursor.getInt(_cursorIndexOfQuestion2b1Score);
            }
            _item.setQuestion2b1Score(_tmpQuestion2b1Score);
            final Integer _tmpQuestion2b2Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2b2Score)) {
              _tmpQuestion2b2Score = null;
            } else {
              _tmpQuestion2b2Score = _cursor.getInt(_cursorIndexOfQuestion2b2Score);
            }
            _item.setQuestion2b2Score(_tmpQuestion2b2Score);
            final Integer _tmpQuestion2b3Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2b3Score)) {
              _tmpQuestion2b3Score = null;
            } else {
              _tmpQuestion2b3Score = _cursor.getInt(_cursorIndexOfQuestion2b3Score);
            }
            _item.setQuestion2b3Score(_tmpQuestion2b3Score);
            final Integer _tmpQuestion3Score;
            if (_cursor.isNull(_cursorIndexOfQuestion3Score)) {
              _tmpQuestion3Score = null;
            } else {
              _tmpQuestion3Score = _cursor.getInt(_cursorIndexOfQuestion3Score);
            }
            _item.setQuestion3Score(_tmpQuestion3Score);
            final Integer _tmpQuestion4Score;
            if (_cursor.isNull(_cursorIndexOfQuestion4Score)) {
              _tmpQuestion4Score = null;
            } else {
              _tmpQuestion4Score = _cursor.getInt(_cursorIndexOfQuestion4Score);
            }
            _item.setQuestion4Score(_tmpQuestion4Score);
            final Integer _tmpQuestion5Score;
            if (_cursor.isNull(_cursorIndexOfQuestion5Score)) {
              _tmpQuestion5Score = null;
            } else {
              _tmpQuestion5Score = _cursor.getInt(_cursorIndexOfQuestion5Score);
            }
            _item.setQuestion5Score(_tmpQuestion5Score);
            final Integer _tmpQuestion6Score;
            if (_cursor.isNull(_cursorIndexOfQuestion6Score)) {
              _tmpQuestion6Score = null;
            } else {
              _tmpQuestion6Score = _cursor.getInt(_cursorIndexOfQuestion6Score);
            }
            _item.setQuestion6Score(_tmpQuestion6Score);
            final Integer _tmpQuestion7Score;
            if (_cursor.isNull(_cursorIndexOfQuestion7Score)) {
              _tmpQuestion7Score = null;
            } else {
              _tmpQuestion7Score = _cursor.getInt(_cursorIndexOfQuestion7Score);
            }
            _item.setQuestion7Score(_tmpQuestion7Score);
            final Integer _tmpQuestion8Score;
            if (_cursor.isNull(_cursorIndexOfQuestion8Score)) {
              _tmpQuestion8Score = null;
            } else {
              _tmpQuestion8Score = _cursor.getInt(_cursorIndexOfQuestion8Score);
            }
            _item.setQuestion8Score(_tmpQuestion8Score);
            final Date _tmpSelectedDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSelectedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfSelectedDate);
            }
            _tmpSelectedDate = DateConverter.toDate(_tmp_3);
            _item.setSelectedDate(_tmpSelectedDate);
            final Integer _tmpSelectedWeek;
            if (_cursor.isNull(_cursorIndexOfSelectedWeek)) {
              _tmpSelectedWeek = null;
            } else {
              _tmpSelectedWeek = _cursor.getInt(_cursorIndexOfSelectedWeek);
            }
            _item.setSelectedWeek(_tmpSelectedWeek);
            final Integer _tmpPatientId;
            if (_cursor.isNull(_cursorIndexOfPatientId)) {
              _tmpPatientId = null;
            } else {
              _tmpPatientId = _cursor.getInt(_cursorIndexOfPatientId);
            }
            _item.setPatientId(_tmpPatientId);
            _result.add(_item);
          }
          // Only unsent reports reach this list; sent ones are left to loadSentReports.
          return _result;
        } finally {
          // The cursor is closed after every compute, and the next invalidation opens a new one on
          // the same statement.
          _cursor.close();
        }
      }

      // Releases only the statement owned by this LiveData, when the LiveData is collected. The
      // two other load methods each hold their own statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Counterpart of loadSavedReports: LiveData of the reports whose `sent` column is 1, refreshed
   * on every change to `reports`.
   */
  @Override
  public LiveData<List<Report>> loadSentReports() {
    // Matches only 1, the value written for true. A row holding another non-zero value would read
    // as sent yet appear in neither this list nor the saved list.
    final String _sql = "SELECT * FROM reports WHERE sent = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Report>>() {
      // Like the other two load methods, each call returns a fresh LiveData with its own observer
      // and its own statement.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Report> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("reports") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Registered the first time compute runs. The same tracker notifies the LiveData of all
          // three load methods when `reports` is written.
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
          final int _cursorIndexOfSent = _cursor.getColumnIndexOrThrow("sent");
          final int _cursorIndexOfSavedDate = _cursor.getColumnIndexOrThrow("saved_date");
          final int _cursorIndexOfSendDate = _cursor.getColumnIndexOrThrow("sent_date");
          final int _cursorIndexOfQuestion0Score = _cursor.getColumnIndexOrThrow("q0_score");
          final int _cursorIndexOfQuestion1Score = _cursor.getColumnIndexOrThrow("q1_score");
          final int _cursorIndexOfQuestion2a1Score = _cursor.getColumnIndexOrThrow("q2a1_score");
          final int _cursorIndexOfQuestion2a2Score = _cursor.getColumnIndexOrThrow("q2a2_score");
          final int _cursorIndexOfQuestion2a3Score = _cursor.getColumnIndexOrThrow("q2a3_score");
          final int _cursorIndexOfQuestion2a4Score = _cursor.getColumnIndexOrThrow("q2a4_score");
          final int _cursorIndexOfQuestion2a5Score = _cursor.getColumnIndexOrThrow("q2a5_score");
          final int _cursorIndexOfQuestion2a6Score = _cursor.getColumnIndexOrThrow("q2a6_score");
          final int _cursorIndexOfQuestion2a7Score = _cursor.getColumnIndexOrThrow("q2a7_score");
          final int _cursorIndexOfQuestion2a8Score = _cursor.getColumnIndexOrThrow("q2a8_score");
          final int _cursorIndexOfQuestion2a9Score = _cursor.getColumnIndexOrThrow("q2a9_score");
          final int _cursorIndexOfQuestion2b1Text = _cursor.getColumnIndexOrThrow("q2b1_text");
          final int _cursorIndexOfQuestion2b2Text = _cursor.getColumnIndexOrThrow("q2b2_text");
          final int _cursorIndexOfQuestion2b3Text = _cursor.getColumnIndexOrThrow("q2b3_text");
          final int _cursorIndexOfQuestion2b1Score = _cursor.getColumnIndexOrThrow("q2b1_score");
          final int _cursorIndexOfQuestion2b2Score = _cursor.getColumnIndexOrThrow("q2b2_score");
          final int _cursorIndexOfQuestion2b3Score = _cursor.getColumnIndexOrThrow("q2b3_score");
          final int _cursorIndexOfQuestion3Score = _cursor.getColumnIndexOrThrow("q3_score");
          final int _cursorIndexOfQuestion4Score = _cursor.getColumnIndexOrThrow("q4_score");
          final int _cursorIndexOfQuestion5Score = _cursor.getColumnIndexOrThrow("q5_score");
          final int _cursorIndexOfQuestion6Score = _cursor.getColumnIndexOrThrow("q6_score");
          final int _cursorIndexOfQuestion7Score = _cursor.getColumnIndexOrThrow("q7_score");
          final int _cursorIndexOfQuestion8Score = _cursor.getColumnIndexOrThrow("q8_score");
          final int _cursorIndexOfSelectedDate = _cursor.getColumnIndexOrThrow("selected_date");
          final int _cursorIndexOfSelectedWeek = _cursor.getColumnIndexOrThrow("selected_week");
          final int _cursorIndexOfPatientId = _cursor.getColumnIndexOrThrow("id_patient");
          // Sized from the cursor count. If there is no sent report, this LiveData emits an empty
          // list.
          final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
          // moveToNext returns false at once for an empty result, so the loop body never runs and
          // the presized list stays empty.
          while(_cursor.moveToNext()) {
            final Report _item;
            _item = new Report();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            _item.setUsername(_tmpUsername);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSent);
            // For rows matched by sent = 1, getInt gives 1, which is non-zero, so this sets true.
            _item.setSent(_tmp != 0);
            final Date _tmpSavedDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSavedDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSavedDate);
            }
            // A sent report keeps its saved date as well. Both timestamps pass through
            // DateConverter.toDate independently.
            _tmpSavedDate = DateConverter.toDate(_tmp_1);
            _item.setSavedDate(_tmpSavedDate);
            final Date _tmpSendDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfSendDate);
            }
            _tmpSendDate = DateConverter.toDate(_tmp_2);
            _item.setSendDate(_tmpSendDate);
            final String _tmpQuestion0Score;
            _tmpQuestion0Score = _cursor.getString(_cursorIndexOfQuestion0Score);
            _item.setQuestion0Score(_tmpQuestion0Score);
            final Integer _tmpQuestion1Score;
            if (_cursor.isNull(_cursorIndexOfQuestion1Score)) {
              _tmpQuestion1Score = null;
            } else {
              _tmpQuestion1Score = _cursor.getInt(_cursorIndexOfQuestion1Score);
            }
            _item.setQuestion1Score(_tmpQuestion1Score);
            final Integer _tmpQuestion2a1Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a1Score)) {
              _tmpQuestion2a1Score = null;
            } else {
              _tmpQuestion2a1Score = _cursor.getInt(_cursorIndexOfQuestion2a1Score);
            }
            _item.setQuestion2a1Score(_tmpQuestion2a1Score);
            final Integer _tmpQuestion2a2Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a2Score)) {
              _tmpQuestion2a2Score = null;
            } else {
              _tmpQuestion2a2Score = _cursor.getInt(_cursorIndexOfQuestion2a2Score);
            }
            _item.setQuestion2a2Score(_tmpQuestion2a2Score);
            final Integer _tmpQuestion2a3Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a3Score)) {
              _tmpQuestion2a3Score = null;
            } else {
              _tmpQuestion2a3Score = _cursor.getInt(_cursorIndexOfQuestion2a3Score);
            }
            _item.setQuestion2a3Score(_tmpQuestion2a3Score);
            final Integer _tmpQuestion2a4Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a4Score)) {
              _tmpQuestion2a4Score = null;
            } else {
              _tmpQuestion2a4Score = _cursor.getInt(_cursorIndexOfQuestion2a4Score);
            }
            _item.setQuestion2a4Score(_tmpQuestion2a4Score);
            final Integer _tmpQuestion2a5Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a5Score)) {
              _tmpQuestion2a5Score = null;
            } else {
              _tmpQuestion2a5Score = _cursor.getInt(_cursorIndexOfQuestion2a5Score);
            }
            _item.setQuestion2a5Score(_tmpQuestion2a5Score);
            final Integer _tmpQuestion2a6Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a6Score)) {
              _tmpQuestion2a6Score = null;
            } else {
              _tmpQuestion2a6Score = _cursor.getInt(_cursorIndexOfQuestion2a6Score);
            }
            _item.setQuestion2a6Score(_tmpQuestion2a6Score);
            final Integer _tmpQuestion2a7Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a7Score)) {
              _tmpQuestion2a7Score = null;
            } else {
              _tmpQuestion2a7Score = _cursor.getInt(_cursorIndexOfQuestion2a7Score);
            }
            _item.setQuestion2a7Score(_tmpQuestion2a7Score);
            final Integer _tmpQuestion2a8Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a8Score)) {
              _tmpQuestion2a8Score = null;
            } else {
              _tmpQuestion2a8Score = _cursor.getInt(_cursorIndexOfQuestion2a8Score);
            }
            _item.setQuestion2a8Score(_tmpQuestion2a8Score);
            final Integer _tmpQuestion2a9Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2a9Score)) {
              _tmpQuestion2a9Score = null;
            } else {
              _tmpQuestion2a9Score = _cursor.getInt(_cursorIndexOfQuestion2a9Score);
            }
            _item.setQuestion2a9Score(_tmpQuestion2a9Score);
            final String _tmpQuestion2b1Text;
            _tmpQuestion2b1Text = _cursor.getString(_cursorIndexOfQuestion2b1Text);
            _item.setQuestion2b1Text(_tmpQuestion2b1Text);
            final String _tmpQuestion2b2Text;
            _tmpQuestion2b2Text = _cursor.getString(_cursorIndexOfQuestion2b2Text);
            _item.setQuestion2b2Text(_tmpQuestion2b2Text);
            final String _tmpQuestion2b3Text;
            _tmpQuestion2b3Text = _cursor.getString(_cursorIndexOfQuestion2b3Text);
            _item.setQuestion2b3Text(_tmpQuestion2b3Text);
            final Integer _tmpQuestion2b1Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2b1Score)) {
              _tmpQuestion2b1Score = null;
            } else {
              _tmpQuestion2b1Score = _cursor.getInt(_cursorIndexOfQuestion2b1Score);
            }
            _item.setQuestion2b1Score(_tmpQuestion2b1Score);
            final Integer _tmpQuestion2b2Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2b2Score)) {
              _tmpQuestion2b2Score = null;
            } else {
              _tmpQuestion2b2Score = _cursor.getInt(_cursorIndexOfQuestion2b2Score);
            }
            _item.setQuestion2b2Score(_tmpQuestion2b2Score);
            final Integer _tmpQuestion2b3Score;
            if (_cursor.isNull(_cursorIndexOfQuestion2b3Score)) {
              _tmpQuestion2b3Score = null;
            } else {
              _tmpQuestion2b3Score = _cursor.getInt(_cursorIndexOfQuestion2b3Score);
            }
            _item.setQuestion2b3Score(_tmpQuestion2b3Score);
            final Integer _tmpQuestion3Score;
            if (_cursor.isNull(_cursorIndexOfQuestion3Score)) {
              _tmpQuestion3Score = null;
            } else {
              _tmpQuestion3Score = _cursor.getInt(_cursorIndexOfQuestion3Score);
            }
            _item.setQuestion3Score(_tmpQuestion3Score);
            final Integer _tmpQuestion4Score;
            if (_cursor.isNull(_cursorIndexOfQuestion4Score)) {
              _tmpQuestion4Score = null;
            } else {
              _tmpQuestion4Score = _cursor.getInt(_cursorIndexOfQuestion4Score);
            }
            _item.setQuestion4Score(_tmpQuestion4Score);
            final Integer _tmpQuestion5Score;
            if (_cursor.isNull(_cursorIndexOfQuestion5Score)) {
              _tmpQuestion5Score = null;
            } else {
              _tmpQuestion5Score = _cursor.getInt(_cursorIndexOfQuestion5Score);
            }
            _item.setQuestion5Score(_tmpQuestion5Score);
            final Integer _tmpQuestion6Score;
            if (_cursor.isNull(_cursorIndexOfQuestion6Score)) {
              _tmpQuestion6Score = null;
            } else {
              _tmpQuestion6Score = _cursor.getInt(_cursorIndexOfQuestion6Score);
            }
            _item.setQuestion6Score(_tmpQuestion6Score);
            final Integer _tmpQuestion7Score;
            if (_cursor.isNull(_cursorIndexOfQuestion7Score)) {
              _tmpQuestion7Score = null;
            } else {
              _tmpQuestion7Score = _cursor.getInt(_cursorIndexOfQuestion7Score);
            }
            _item.setQuestion7Score(_tmpQuestion7Score);
            final Integer _tmpQuestion8Score;
            if (_cursor.isNull(_cursorIndexOfQuestion8Score)) {
              _tmpQuestion8Score = null;
            } else {
              _tmpQuestion8Score = _cursor.getInt(_cursorIndexOfQuestion8Score);
            }
            _item.setQuestion8Score(_tmpQuestion8Score);
            final Date _tmpSelectedDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSelectedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfSelectedDate);
            }
            _tmpSelectedDate = DateConverter.toDate(_tmp_3);
            _item.setSelectedDate(_tmpSelectedDate);
            final Integer _tmpSelectedWeek;
            if (_cursor.isNull(_cursorIndexOfSelectedWeek)) {
              _tmpSelectedWeek = null;
            } else {
              _tmpSelectedWeek = _cursor.getInt(_cursorIndexOfSelectedWeek);
            }
            _item.setSelectedWeek(_tmpSelectedWeek);
            // Patient id closes the row at the same position it holds in the insert and update
            // statements, column 31.
            final Integer _tmpPatientId;
            if (_cursor.isNull(_cursorIndexOfPatientId)) {
              _tmpPatientId = null;
            } else {
              _tmpPatientId = _cursor.getInt(_cursorIndexOfPatientId);
            }
            _item.setPatientId(_tmpPatientId);
            _result.add(_item);
          }
          // Handed to ComputableLiveData, which publishes it as the LiveData's new value.
          return _result;
        } finally {
          // Closing here does not affect _statement, which the next recompute runs again.
          _cursor.close();
        }
      }

      // Released only at garbage collection, as in the other two load methods, because every
      // recompute reuses the statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
