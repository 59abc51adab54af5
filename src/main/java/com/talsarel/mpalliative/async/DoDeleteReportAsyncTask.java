/*
 * Deletes one report through the shared DataRepository on a background thread, then tells a
 * listener on the main thread once the delete has returned.
 */
package com.talsarel.mpalliative.async;

import android.os.AsyncTask;

import com.talsarel.mpalliative.DataRepository;
import com.talsarel.mpalliative.database.entity.Report;

import java.lang.ref.WeakReference;

public class DoDeleteReportAsyncTask extends AsyncTask<Report, Void, Void> {

  private static final String TAG = "DoDeleteReportAsyncTask";

  private DataRepository dataRepository;
  /**
   * Held weakly so a pending task does not keep a closed screen alive; if the listener was
   * collected, the callback is skipped.
   */
  private WeakReference<OnDeleteReportFinishedListener> mListener;

  public DoDeleteReportAsyncTask(OnDeleteReportFinishedListener myListener, DataRepository dr) {
    mListener = new WeakReference<>(myListener);
    dataRepository = dr;
  }

  @Override
  protected Void doInBackground(Report... reports) {
    // Only the first report is used, and executing with no argument throws here.
    Report report = reports[0];
    dataRepository.deleteReport( report );
    return null;
  }

  @Override
  protected void onPostExecute(Void aVoid) {
      OnDeleteReportFinishedListener listener = mListener.get();
      if (listener != null) {
          listener.onDeleteReportFinished();
      }
  }


  public interface OnDeleteReportFinishedListener {
    void onDeleteReportFinished();

   }

}
