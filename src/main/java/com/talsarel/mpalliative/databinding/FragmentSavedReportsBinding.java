/*
 * Binds a three-view layout, made of the root LinearLayout, a loading TextView and the
 * RecyclerView, whose visibility follows one boolean. setIsLoading, or setVariable, sets a dirty
 * bit and asks for a rebind. executeBindings later takes and clears the bits under the lock, then
 * applies visibility if either bit was set. Only the list is exposed to callers.
 */
package com.talsarel.mpalliative.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the saved reports page: while isLoading is true the loading text shows and the list is
 * hidden. Dirty bits: 0x1 isLoading, 0x2 full rebind.
 */
public class FragmentSavedReportsBinding extends ViewDataBinding {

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
    public final android.support.v7.widget.RecyclerView savedReportsList;
    // variables
    private boolean mIsLoading;

    /**
     * Starts as all ones, so the binding counts as pending before the constructor's invalidateAll
     * narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentSavedReportsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's 3 bound views: index 0 is the root, 1 the loading text and 2 the
        // list. No views are looked up by id and nothing is included.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags are cleared once each view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.savedReportsList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.savedReportsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed: 0x2 alone is enough because
                // executeBindings tests both bits with the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Any other variable id returns false and leaves the state untouched. The cast unboxes, so
        // a null value throws.
        if (com.talsarel.mpalliative.BR.isLoading == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talsarel.mpalliative.BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so a setIsLoading call made after
            // this point marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean isLoading = mIsLoading;

        // The first bind passes this test because invalidateAll set 0x2. With the default
        // isLoading of false, the loading text is GONE and the list is VISIBLE, and true swaps the
        // two.
        if ((dirtyFlags & 0x3L) != 0) {
            // isLoading ? View.VISIBLE : View.GONE on the loading text, the reverse on the list.
            this.mboundView1.setVisibility(((isLoading) ? (View.VISIBLE) : (View.GONE)));
            this.savedReportsList.setVisibility(((isLoading) ? (View.GONE) : (View.VISIBLE)));
        }
    }
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
