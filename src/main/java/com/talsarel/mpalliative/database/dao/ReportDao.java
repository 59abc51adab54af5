package com.talsarel.mpalliative.database.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.talsarel.mpalliative.database.entity.Report;

import java.util.List;

/***
 * Interface that provides methods(queries) to access the reports table in a database
 */
@Dao
public interface ReportDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
        //if there is a conflict(.ie id is the same) replace with new report
    void insertAll(List<Report> reports);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
        //if there is a conflict(.ie id is the same) replace with new report
    void insert(Report report);

    /**
     * Each LiveData query runs again and emits a new list whenever the reports table changes.
     */
    @Query("SELECT * FROM reports")
    LiveData<List<Report>> loadAllReports();

    /**
     * Room stores the boolean sent column as an integer, so 1 means sent and 0 means not yet sent.
     */
    @Query("SELECT * FROM reports WHERE sent = 1")
    LiveData<List<Report>> loadSentReports();

    @Query("SELECT * FROM reports WHERE sent = 0")
    LiveData<List<Report>> loadSavedReports();

    /**
     * Update and delete find the row by the primary key id only; the other fields play no part in
     * matching.
     */
    @Update
    void update(Report report);

    @Delete
    void delete(Report report);

}
