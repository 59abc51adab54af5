package com.talsarel.mpalliative.database;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.content.Context;
import android.support.annotation.NonNull;

import com.talsarel.mpalliative.AppExecutors;
import com.talsarel.mpalliative.database.converter.DateConverter;
import com.talsarel.mpalliative.database.dao.ReportDao;
import com.talsarel.mpalliative.database.entity.Report;

/**
 * The app's Room database: one table of reports. On first creation it is seeded with the sample
 * reports of DataGenerator.
 */
@Database(entities = {Report.class}, version = 1)
@TypeConverters(DateConverter.class)
public abstract class AppDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "mpalliative-db";

    private static AppDatabase sInstance;

    /**
     * Stays null until the database exists; DataRepository forwards no rows before then.
     */
    private final MutableLiveData<Boolean> mIsDatabaseCreated = new MutableLiveData<>();

    public abstract ReportDao reportDao();

    /**
     * Room 1.1 asks every database for this; the generated AppDatabase_Impl predates it.
     */
    @Override
    public void clearAllTables() {
        runInTransaction(() -> getOpenHelper().getWritableDatabase().execSQL("DELETE FROM reports"));
    }

    public static AppDatabase getInstance(final Context context, final AppExecutors executors) {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    sInstance = buildDatabase(context.getApplicationContext(), executors);
                    sInstance.updateDatabaseCreated(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * The seeding runs on the disk executor, since the database is still being opened when
     * onCreate is called.
     */
    private static AppDatabase buildDatabase(final Context appContext, final AppExecutors executors) {
        return Room.databaseBuilder(appContext, AppDatabase.class, DATABASE_NAME)
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        executors.diskIO().execute(() -> {
                            AppDatabase database = AppDatabase.getInstance(appContext, executors);
                            // Marked created inside the transaction, so the flag is posted before
                            // the seeded rows reach DataRepository.
                            database.runInTransaction(() -> {
                                database.reportDao().insertAll(DataGenerator.generateReports());
                                database.setDatabaseCreated();
                            });
                        });
                    }
                }).build();
    }

    private void updateDatabaseCreated(final Context context) {
        if (context.getDatabasePath(DATABASE_NAME).exists()) {
            setDatabaseCreated();
        }
    }

    private void setDatabaseCreated() {
        mIsDatabaseCreated.postValue(true);
    }

    public LiveData<Boolean> getDatabaseCreated() {
        return mIsDatabaseCreated;
    }
}
