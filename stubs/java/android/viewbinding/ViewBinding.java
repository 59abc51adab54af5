/*
 * Stand-in for android.viewbinding.ViewBinding of the androidx.databinding:viewbinding artifact,
 * which no registry here serves. The data-binding library's ViewDataBinding implements it.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
