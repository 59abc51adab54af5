/*
 * Shows one report as a row and turns clicks into calls on a ReportClickCallback. The row texts
 * follow the report whenever setReport or invalidateAll marks them dirty. The three click
 * listeners are built once in the constructor, each with a source id, and are attached only on a
 * full rebind. All of them route back to _internalCallbackOnClick, which reads the callback and
 * report current at click time. Swapping either variable therefore needs no re-attachment.
 */
package com.talsarel.mpalliative.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsarel.mpalliative.activities.reports.sent.ReportClickCallback;
import com.talsarel.mpalliative.database.entity.Report;

/**
 * Binds one saved-report row: the saved date and the status texts, a click on the row root and
 * the Edit and Delete buttons. Dirty bits: 0x1 callback, 0x2 report, 0x4 full rebind.
 */
public class SavedReportItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // variables
    @Nullable
    private ReportClickCallback mCallback;
    @Nullable
    private Report mReport;
    /**
     * These listeners are final and built in the constructor, so they never change, which is why
     * attaching them once per full rebind is enough.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    private long mDirtyFlags = -1L;

    public SavedReportItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone falls inside both masks in executeBindings, so a full rebind refreshes
                // the texts and re-attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.talsarel.mpalliative.BR.callback == variableId) {
            // A value of another type throws ClassCastException here; null passes and is stored.
            setCallback((ReportClickCallback) variable);
        }
        else if (com.talsarel.mpalliative.BR.report == variableId) {
            setReport((Report) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable ReportClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talsarel.mpalliative.BR.callback);
        super.requestRebind();
    }

    public void setReport(@Nullable Report Report) {
        this.mReport = Report;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.talsarel.mpalliative.BR.report);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The report is not observed, so a change inside the same Report object shows only after
        // setReport or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Report report = mReport;
        String reportSavedDateFormatted = null;
        String reportReportStatus = null;

        // Mask 0x6 covers a report change or a full rebind. A callback-only change, 0x1, matches
        // neither mask, so that pass touches no view; the listeners look the callback up at click
        // time.
        if ((dirtyFlags & 0x6L) != 0) {

                // With no report both strings stay null and the texts are set to null, so a reused
                // row does not keep the previous report's text.
                if (report != null) {
                    // read report.savedDateFormatted
                    reportSavedDateFormatted = report.getSavedDateFormatted();
                    // read report.reportStatus
                    reportReportStatus = report.getReportStatus();
                }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, reportSavedDateFormatted);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, reportReportStatus);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        final Report report = mReport;
        final ReportClickCallback callback = mCallback;

        // Without a callback the click does nothing.
        if (callback == null) {
            return;
        }
        // A source id outside 1 to 3 matches no case, and the click is ignored.
        switch(sourceId) {
            case 1: {
                // The report goes to the callback as read, null included when none was set.
                callback.onClick(report);
                break;
            }
            case 2: {
                callback.onEditClick(report);
                break;
            }
            case 3: {
                callback.onDeleteClick(report);
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): report
        flag 2 (0x4L): null
    flag mapping end*/
}
