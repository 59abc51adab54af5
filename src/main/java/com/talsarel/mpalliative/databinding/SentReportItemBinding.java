/*
 * Binds one row for a sent report: two text views show a Report's saved and sent dates, and a
 * click on the root layout hands the current Report to a ReportClickCallback. Each setter stores
 * its variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object's lock and updates only the views they affect. Instances come
 * from inflate or bind, and bind accepts only a root view that carries this layout's tag.
 */
package com.talsarel.mpalliative.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsarel.mpalliative.activities.reports.sent.ReportClickCallback;
import com.talsarel.mpalliative.database.entity.Report;

public class SentReportItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because there are no included layouts and no views with plain ids, so
     * mapBindings finds only the three tagged views.
     */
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
    public final android.widget.TextView date;
    @NonNull
    public final android.widget.TextView dateSent;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private ReportClickCallback mCallback;
    @Nullable
    private Report mReport;
    /**
     * One listener with id 1 for the root layout forwards to _internalCallbackOnClick. That method
     * reads mCallback and mReport when the click happens, so a new callback needs no reattachment.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Bits: 0x1 callback, 0x2 report, 0x4 full rebind. The all-ones start value is replaced by 0x4
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SentReportItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root layout, 1 the saved-date text and 2 the sent-date text; each tag is
        // cleared once its view is read.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.date = (android.widget.TextView) bindings[1];
        this.date.setTag(null);
        this.dateSent = (android.widget.TextView) bindings[2];
        this.dateSent.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, and 0x4 alone refreshes every view, since 0x4 &
                // 0x6 and 0x4 & 0x4 are both nonzero.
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
        // An unknown id changes nothing and returns false, so the caller learns this layout has no
        // such variable.
        if (com.talsarel.mpalliative.BR.callback == variableId) {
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
            // Bit 0x1 matches neither test in executeBindings, so no view changes; the listener
            // reads the new callback at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talsarel.mpalliative.BR.callback);
        super.requestRebind();
    }
    @Nullable
    public ReportClickCallback getCallback() {
        return mCallback;
    }

    public void setReport(@Nullable Report Report) {
        this.mReport = Report;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.talsarel.mpalliative.BR.report);
        super.requestRebind();
    }
    @Nullable
    public Report getReport() {
        return mReport;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This is always false because the constructor registers no observed fields, so edits
        // inside a Report do not refresh the row until setReport is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ReportClickCallback callback = mCallback;
        String reportSentDateFormatted = null;
        final Report report = mReport;
        String reportSavedDateFormatted = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null report leaves both strings null, which clears the two text views.
                if (report != null) {
                    // read report.sentDateFormatted
                    reportSentDateFormatted = report.getSentDateFormatted();
                    // read report.savedDateFormatted
                    reportSavedDateFormatted = report.getSavedDateFormatted();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: setReport alone gives flags 0x2, which passes the 0x6 test but not the 0x4
            // test, so both texts are reset and the listener stays as it is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, reportSavedDateFormatted);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateSent, reportSentDateFormatted);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // report
        final Report report = mReport;
        // callback != null
        final boolean callbackJavaLangObjectNull = (mCallback) != (null);



        // With no callback the click is dropped; otherwise the report is passed as it stands,
        // possibly null.
        if (callbackJavaLangObjectNull) {

            mCallback.onClick(report);
        }
    }
    @NonNull
    public static SentReportItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SentReportItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SentReportItemBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talsarel.mpalliative.R.layout.sent_report_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SentReportItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SentReportItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.talsarel.mpalliative.R.layout.sent_report_item, null, false), bindingComponent);
    }
    @NonNull
    public static SentReportItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SentReportItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root without exactly this layout's tag gets a RuntimeException naming the tag found,
        // so a view from another layout cannot be wrapped.
        if (!"layout/sent_report_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SentReportItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): report
        flag 2 (0x4L): null
    flag mapping end*/
}
