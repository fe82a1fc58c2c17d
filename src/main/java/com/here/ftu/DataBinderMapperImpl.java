/*
 * Connects the three first-use page layouts to their binding classes, choosing the portrait or
 * landscape class from the tag on the inflated root view. A caller can turn a tag into a layout
 * resource id with getLayoutId, then pass that id and the view to getDataBinder. getDataBinder
 * first turns the resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * switches on that constant, and compares the tag string to pick a class. A layout not listed here
 * gives 0 from getLayoutId and null from getDataBinder.
 */
package com.here.ftu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.here.ftu.databinding.FtuPageFourBindingImpl;
import com.here.ftu.databinding.FtuPageFourBindingLandImpl;
import com.here.ftu.databinding.FtuPageThreeBindingImpl;
import com.here.ftu.databinding.FtuPageThreeBindingLandImpl;
import com.here.ftu.databinding.FtuPageTwoBindingImpl;
import com.here.ftu.databinding.FtuPageTwoBindingLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so
   * getDataBinder reads 0 as "not one of these layouts".
   */
  public static final int LAYOUT_FTUPAGEFOUR = 1;

  public static final int LAYOUT_FTUPAGETHREE = 2;

  public static final int LAYOUT_FTUPAGETWO = 3;

  /**
   * Capacity 3 matches the three entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.here.ftu.R.layout.ftu_page_four, LAYOUT_FTUPAGEFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.here.ftu.R.layout.ftu_page_three, LAYOUT_FTUPAGETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.here.ftu.R.layout.ftu_page_two, LAYOUT_FTUPAGETWO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds a single entry, the base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not put in InnerBrLookup, such as 3.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.ftu_page_two gives 3 and reaches the third case, while any unknown
    // resource id gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Both variants of a layout share one local constant, so only this tag tells the portrait
      // file from the landscape one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FTUPAGEFOUR: {
          if ("layout-land/ftu_page_four_0".equals(tag)) {
            return new FtuPageFourBindingLandImpl(bindingComponent, view);
          }
          if ("layout/ftu_page_four_0".equals(tag)) {
            return new FtuPageFourBindingImpl(bindingComponent, view);
          }
          // A tag that matches neither variant of a known layout throws instead of returning null.
          throw new IllegalArgumentException("The tag for ftu_page_four is invalid. Received: " + tag);
        }
        case  LAYOUT_FTUPAGETHREE: {
          if ("layout/ftu_page_three_0".equals(tag)) {
            return new FtuPageThreeBindingImpl(bindingComponent, view);
          }
          if ("layout-land/ftu_page_three_0".equals(tag)) {
            return new FtuPageThreeBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ftu_page_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FTUPAGETWO: {
          if ("layout/ftu_page_two_0".equals(tag)) {
            return new FtuPageTwoBindingImpl(bindingComponent, view);
          }
          if ("layout-land/ftu_page_two_0".equals(tag)) {
            return new FtuPageTwoBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ftu_page_two is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the resource id; a tag that is not among the six keys gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view must carry a tag or a RuntimeException is thrown; no
    // binding is built from a view array, so every path that returns gives null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps variable ids to names for convertBrIdToString; capacity 4 with three entries, ids 0 to 2.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handlers");
      sKeys.put(2, "model");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Six tags, two per layout, where each portrait and landscape pair maps to the same layout
     * resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout-land/ftu_page_four_0", com.here.ftu.R.layout.ftu_page_four);
      sKeys.put("layout/ftu_page_four_0", com.here.ftu.R.layout.ftu_page_four);
      sKeys.put("layout/ftu_page_three_0", com.here.ftu.R.layout.ftu_page_three);
      sKeys.put("layout-land/ftu_page_three_0", com.here.ftu.R.layout.ftu_page_three);
      sKeys.put("layout/ftu_page_two_0", com.here.ftu.R.layout.ftu_page_two);
      sKeys.put("layout-land/ftu_page_two_0", com.here.ftu.R.layout.ftu_page_two);
    }
  }
}
