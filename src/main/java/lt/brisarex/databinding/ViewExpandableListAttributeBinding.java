/*
 * Declares the typed views and the title variable of view_expandable_list_attribute for the data
 * binding library. The static inflate and bind methods route to ViewDataBinding, which builds the
 * concrete subclass for this layout id; setTitle is abstract because applying the title to the
 * views happens in that subclass. getTitle only returns the last stored value and does not read
 * the views.
 */
package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.brisarex.R;

/**
 * Data binding of view_expandable_list_attribute: a titled list; ExpandableListAttr adds one row per item to itemsWrap.
 * Instances come from ViewDataBinding, through lt.brisarex.DataBinderMapperImpl.
 */
public abstract class ViewExpandableListAttributeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemsWrap;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the value last passed to setTitle; the subclass reads it when it next applies the
   * bindings, so it may be ahead of the text shown until then.
   */
  @Bindable
  protected String mTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; itemsWrap and tvTitle
   * arrive already resolved from the inflated tree.
   */
  protected ViewExpandableListAttributeBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LinearLayout itemsWrap,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsWrap = itemsWrap;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the title, mark it dirty and schedule a rebind rather than setting the
   * text immediately.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ViewExpandableListAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExpandableListAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding object matching that layout;
    // the unchecked cast relies on the layout id matching this class.
    return ViewDataBinding.<ViewExpandableListAttributeBinding>inflateInternal(inflater, R.layout.view_expandable_list_attribute, root, attachToRoot, component);
  }

  @NonNull
  public static ViewExpandableListAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExpandableListAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewExpandableListAttributeBinding>inflateInternal(inflater, R.layout.view_expandable_list_attribute, null, false, component);
  }

  /**
   * Binds a view that was inflated elsewhere, using the default component.
   */
  public static ViewExpandableListAttributeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewExpandableListAttributeBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass resolves the binding by layout id, so passing a view inflated from another
    // layout does not yield this type.
    return (ViewExpandableListAttributeBinding)bind(component, view, R.layout.view_expandable_list_attribute);
  }
}
