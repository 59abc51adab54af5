package com.talsarel.mpalliative.activities.reports.sent;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;

import com.talsarel.mpalliative.MPalliative;
import com.talsarel.mpalliative.database.entity.Report;

import java.util.List;

/**
 * Exposes the sent reports from the app repository to the list screen across configuration
 * changes.
 */
public class SentReportsListViewModel extends AndroidViewModel {

    private final MediatorLiveData<List<Report>> mObservableReports;

    public SentReportsListViewModel(Application application) {
        super(application);

        // A mediator keeps the exposed LiveData fixed while repository values are forwarded into
        // it.
        mObservableReports = new MediatorLiveData<>();
        // set by default null, until we get data from the database.
        mObservableReports.setValue(null);

        // The application must be MPalliative, otherwise this cast throws.
        LiveData<List<Report>> reports = ((MPalliative) application).getRepository()
                .getSentReports();

        // observe the changes of the reports from the database and forward them
        mObservableReports.addSource(reports, mObservableReports::setValue);
    }

    public LiveData<List<Report>> getReports() {
        return mObservableReports;
    }
}
