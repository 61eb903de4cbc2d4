/*
 * Declares the typed views and the title and value variables of view_expandable_text_attribute for
 * the data binding library. The static inflate and bind methods delegate to ViewDataBinding, which
 * returns the concrete subclass tied to this layout id. setTitle and setValue are abstract, so a
 * subclass decides when the stored values reach tvTitle and tvValue; the getters only return the
 * last values stored.
 */
package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.brisarex.R;

/**
 * Data binding of view_expandable_text_attribute: a title and its value.
 * Instances come from ViewDataBinding, through lt.brisarex.DataBinderMapperImpl.
 */
public abstract class ViewExpandableTextAttributeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Holds the latest title passed to setTitle; it may differ from the text shown until the next
   * binding pass.
   */
  @Bindable
  protected String mTitle;

  /**
   * Holds the latest value passed to setValue, likewise applied only when bindings next run.
   */
  @Bindable
  protected String mValue;

  /**
   * The superclass records the component, the root and the number of tracked observable fields;
   * tvTitle and tvValue arrive already resolved.
   */
  protected ViewExpandableTextAttributeBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView tvTitle,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  /**
   * Implementations are expected to store the title and schedule a rebind rather than set the text
   * directly.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Like setTitle, this only records the value; the view updates on a later binding pass.
   */
  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static ViewExpandableTextAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExpandableTextAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding built for its layout id, cast
    // to this type.
    return ViewDataBinding.<ViewExpandableTextAttributeBinding>inflateInternal(inflater, R.layout.view_expandable_text_attribute, root, attachToRoot, component);
  }

  @NonNull
  public static ViewExpandableTextAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExpandableTextAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view.
    return ViewDataBinding.<ViewExpandableTextAttributeBinding>inflateInternal(inflater, R.layout.view_expandable_text_attribute, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ViewExpandableTextAttributeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewExpandableTextAttributeBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass resolves the binding by layout id; a view from another layout does not
    // produce this type.
    return (ViewExpandableTextAttributeBinding)bind(component, view, R.layout.view_expandable_text_attribute);
  }
}
