/*
 * Maps layout resource ids and root-view tags to generated binding classes for four layouts.
 * getDataBinder checks that the view's tag names the expected layout before it builds the binding.
 * getLayoutId does the reverse lookup, from tag to layout id. convertBrIdToString turns a BR id
 * into its name by indexing an array whose order must match the BR constants.
 */
package android.databinding;

import android.view.View;

import com.talsarel.mpalliative.databinding.FragmentSavedReportsBinding;
import com.talsarel.mpalliative.databinding.FragmentSentReportsBinding;
import com.talsarel.mpalliative.databinding.SavedReportItemBinding;
import com.talsarel.mpalliative.databinding.SentReportItemBinding;

class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The tag is read before the switch, but only the four known layouts inspect it, so an unknown
    // layout id returns null even for an untagged view.
    final Object tag = view.getTag();
    switch(layoutId) {
      case com.talsarel.mpalliative.R.layout.fragment_sent_reports:
        // A known layout with no tag throws instead of returning null, which keeps "view not
        // prepared" distinct from "layout not handled here".
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_sent_reports_0".equals(tag)) {
          return new FragmentSentReportsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sent_reports is invalid. Received: " + tag);
      case com.talsarel.mpalliative.R.layout.sent_report_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/sent_report_item_0".equals(tag)) {
          return new SentReportItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sent_report_item is invalid. Received: " + tag);
      case com.talsarel.mpalliative.R.layout.fragment_saved_reports:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_saved_reports_0".equals(tag)) {
          return new FragmentSavedReportsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_reports is invalid. Received: " + tag);
      case com.talsarel.mpalliative.R.layout.saved_report_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/saved_report_item_0".equals(tag)) {
          return new SavedReportItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for saved_report_item is invalid. Received: " + tag);
      // Layout ids this mapper does not know yield null.
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns null for every layout id, so none of these layouts is bound from several root views
    // by this mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that matches none of the cases below.
    if (tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/fragment_sent_reports_0": {
        return com.talsarel.mpalliative.R.layout.fragment_sent_reports;
      }
      case "layout/sent_report_item_0": {
        return com.talsarel.mpalliative.R.layout.sent_report_item;
      }
      case "layout/fragment_saved_reports_0": {
        return com.talsarel.mpalliative.R.layout.fragment_saved_reports;
      }
      case "layout/saved_report_item_0": {
        return com.talsarel.mpalliative.R.layout.saved_report_item;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Bounds check against the array: localId 3 returns "report", while 4 or -1 returns null
    // instead of throwing.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return (InnerBrLookup.sKeys[localId]);
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Each index equals the BR constant of the same name (_all 0, callback 1, isLoading 2, report
     * 3), so reordering or inserting entries breaks convertBrIdToString.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"callback"
      ,"isLoading"
      ,"report"};
  }
}
