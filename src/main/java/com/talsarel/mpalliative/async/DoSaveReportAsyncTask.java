/*
 * Stamps a report with the current time and inserts it through the DataRepository off the main
 * thread, then notifies a weakly held listener on the main thread after the insert returns.
 */
package com.talsarel.mpalliative.async;

import android.os.AsyncTask;
import android.util.Log;

import com.talsarel.mpalliative.DataRepository;
import com.talsarel.mpalliative.database.entity.Report;

import java.lang.ref.WeakReference;
import java.util.Date;

public class DoSaveReportAsyncTask extends AsyncTask<Report, Void, Void> {

  private static final String TAG = "DoSaveReportAsyncTask";

  private DataRepository dataRepository;
  private WeakReference<OnSavedReportFinishedListener> mListener;

  public DoSaveReportAsyncTask(OnSavedReportFinishedListener myListener, DataRepository dr) {
    mListener = new WeakReference<>(myListener);
    dataRepository = dr;
  }

  @Override
  protected Void doInBackground(Report... reports) {
    Log.d(TAG, "DoSaveReportAsyncTask - doInBackground");

    Report report = reports[0];
    // The saved date is set here, just before the insert, so it records when the report was stored
    // and overwrites any value the caller set.
    report.setSavedDate(new Date());
    dataRepository.insertReport( report );
    return null;
  }

  @Override
  protected void onPostExecute(Void aVoid) {
      Log.d(TAG, "DoSaveReportAsyncTask - onPostExecute");

      OnSavedReportFinishedListener listener = mListener.get();
      if (listener != null) {
          listener.onSavedReportFinished();
      }
  }

  public interface OnSavedReportFinishedListener {
    void onSavedReportFinished();
  }
}
