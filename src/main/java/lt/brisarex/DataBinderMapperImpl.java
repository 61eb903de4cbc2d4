/*
 * Turns inflated views of three expandable-attribute layouts into their generated binding classes.
 * INTERNAL_LAYOUT_ID_LOOKUP first translates a layout resource id into a local code from 1 to 3.
 * The root view's tag is then checked against the expected tag string, and only a match creates
 * the binding. getLayoutId runs the opposite way, from tag to resource id, so the tag strings in
 * InnerLayoutIdLookup, the switch and the lookup table must stay in step.
 */
package lt.brisarex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lt.brisarex.databinding.ViewExpandableListAttributeBindingImpl;
import lt.brisarex.databinding.ViewExpandableTextAttributeBindingImpl;
import lt.brisarex.databinding.ViewExpandableTextListAttributeBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown
   * layout.
   */
  private static final int LAYOUT_VIEWEXPANDABLELISTATTRIBUTE = 1;

  private static final int LAYOUT_VIEWEXPANDABLETEXTATTRIBUTE = 2;

  private static final int LAYOUT_VIEWEXPANDABLETEXTLISTATTRIBUTE = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_expandable_list_attribute, LAYOUT_VIEWEXPANDABLELISTATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_expandable_text_attribute, LAYOUT_VIEWEXPANDABLETEXTATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_expandable_text_list_attribute, LAYOUT_VIEWEXPANDABLETEXTLISTATTRIBUTE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not one of the three, and the method falls through to
    // return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, the id of view_expandable_text_attribute gives code 2; a root tagged
      // "layout/view_expandable_text_attribute_0" gets a ViewExpandableTextAttributeBindingImpl,
      // while any other tag throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWEXPANDABLELISTATTRIBUTE: {
          if ("layout/view_expandable_list_attribute_0".equals(tag)) {
            return new ViewExpandableListAttributeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_expandable_list_attribute is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEXPANDABLETEXTATTRIBUTE: {
          if ("layout/view_expandable_text_attribute_0".equals(tag)) {
            return new ViewExpandableTextAttributeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_expandable_text_attribute is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEXPANDABLETEXTLISTATTRIBUTE: {
          if ("layout/view_expandable_text_list_attribute_0".equals(tag)) {
            return new ViewExpandableTextListAttributeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_expandable_text_list_attribute is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout the first view's tag must be present, yet no branch here builds a
    // binding, so the result is null either way.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the switch above: "layout/view_expandable_list_attribute_0" gives
    // R.layout.view_expandable_list_attribute, and an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name for ids 0 to 2 and null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the base adapters mapper is listed, so capacity 1 fits.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "title");
      sKeys.put(2, "value");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/view_expandable_list_attribute_0", R.layout.view_expandable_list_attribute);
      sKeys.put("layout/view_expandable_text_attribute_0", R.layout.view_expandable_text_attribute);
      sKeys.put("layout/view_expandable_text_list_attribute_0", R.layout.view_expandable_text_list_attribute);
    }
  }
}
