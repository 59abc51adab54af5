package com.talsarel.mpalliative.activities.reports.saved;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;

import com.talsarel.mpalliative.MPalliative;
import com.talsarel.mpalliative.database.entity.Report;

import java.util.List;

/**
 * Supplies saved reports from the app repository to SavedReportsFragment.
 */
public class SavedReportsListViewModel extends AndroidViewModel {
    private final MediatorLiveData<List<Report>> mObservableReports;

    public SavedReportsListViewModel(Application application) {
        super(application);

        mObservableReports = new MediatorLiveData<>();
        // set by default null, until we get data from the database.
        mObservableReports.setValue(null);

        // The query is fetched once per view model, so recreated fragments reuse it.
        LiveData<List<Report>> reports = ((MPalliative) application).getRepository().getSavedReports();

        // observe the changes of the reports from the database and forward them
        mObservableReports.addSource(reports, mObservableReports::setValue);
    }

    /**
     * Expose the LiveData Reports query so the UI can observe it.
     */
    public LiveData<List<Report>> getReports() {
        // Returns the mediator, so observers see the initial null before the first query result.
        return mObservableReports;
    }
}
