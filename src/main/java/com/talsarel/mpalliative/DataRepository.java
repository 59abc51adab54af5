/*
 * Wraps the report DAO of AppDatabase as a single shared instance. Two MediatorLiveData objects
 * expose the sent and saved report lists. Each forwards the DAO's LiveData only once the
 * database-created LiveData holds a value, so observers get no lists before that. Insert, update
 * and delete call the DAO directly with no executor, so threading is left to the caller.
 */
package com.talsarel.mpalliative;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;

import com.talsarel.mpalliative.database.AppDatabase;
import com.talsarel.mpalliative.database.entity.Report;

import java.util.List;

/**
 * Repository handling the work with reports.
 */
public class DataRepository {

    /**
     * Set by the first getInstance call; later calls return it and ignore the database they pass.
     */
    private static DataRepository sInstance;

    private final AppDatabase mDatabase;
    private MediatorLiveData<List<Report>> mObservableSentReports;
    private MediatorLiveData<List<Report>> mObservableSavedReports;

    private DataRepository(final AppDatabase database) {
        mDatabase = database;
        mObservableSentReports = new MediatorLiveData<>();
        mObservableSavedReports = new MediatorLiveData<>();

        // Only forward data once the database has been created
        mObservableSentReports.addSource(mDatabase.reportDao().loadSentReports(),
                reports -> {
                    // A list emitted while this value is still null is dropped rather than queued,
                    // so observers wait for the DAO's next emission.
                    if (mDatabase.getDatabaseCreated().getValue() != null) {
                        // postValue may be called from any thread and hands the value to observers
                        // on the main thread.
                        mObservableSentReports.postValue(reports);
                    }
                });

        mObservableSavedReports.addSource(mDatabase.reportDao().loadSavedReports(),
                reports -> {
                    if (mDatabase.getDatabaseCreated().getValue() != null) {
                        mObservableSavedReports.postValue(reports);
                    }
                });
    }

    public static DataRepository getInstance(final AppDatabase database) {
        if (sInstance == null) {
            synchronized (DataRepository.class) {
                // The second null check, inside the lock, stops two threads that both passed the
                // first check from each creating an instance.
                if (sInstance == null) {
                    sInstance = new DataRepository(database);
                }
            }
        }
        return sInstance;
    }

    public LiveData<List<Report>> getSentReports() {
        return mObservableSentReports;
    }

    public void insertReports(List<Report> reports) {
        this.mDatabase.reportDao().insertAll(reports);
    }

    public void insertReport(Report report) {
        this.mDatabase.reportDao().insert(report);
    }

    public void deleteReport(Report report) {
        this.mDatabase.reportDao().delete(report);
    }

    public void updateReport(Report report) {
        this.mDatabase.reportDao().update(report);
    }

    public LiveData<List<Report>> getSavedReports() {
        return mObservableSavedReports;
    }

}
