/*
 * Base of the data binding for view_expandable_text_list_attribute: it exposes flexContainer and
 * tvTitle and holds the bindable title. The static inflate and bind methods pass this layout's id
 * to ViewDataBinding, which builds the concrete subclass, and that subclass's setTitle writes
 * mTitle into tvTitle. The overloads without a component use DataBindingUtil's default component.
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
import com.google.android.flexbox.FlexboxLayout;

import lt.brisarex.R;

/**
 * Data binding of view_expandable_text_list_attribute: a title and a wrapping row of entries in flexContainer.
 * Instances come from ViewDataBinding, through lt.brisarex.DataBinderMapperImpl.
 */
public abstract class ViewExpandableTextListAttributeBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flexContainer;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mTitle;

  protected ViewExpandableTextListAttributeBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      FlexboxLayout flexContainer,
      TextView tvTitle) {
    // _localFieldCount is the number of observable fields the binding tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.flexContainer = flexContainer;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ViewExpandableTextListAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is passed even when attachToRoot is false so that the inflater can build layout
    // params for the layout's root from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExpandableTextListAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewExpandableTextListAttributeBinding>inflateInternal(inflater, R.layout.view_expandable_text_list_attribute, root, attachToRoot, component);
  }

  @NonNull
  public static ViewExpandableTextListAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExpandableTextListAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater has nothing to build the root's layout params from, so its
    // layout_ attributes are not applied until a parent adds it.
    return ViewDataBinding.<ViewExpandableTextListAttributeBinding>inflateInternal(inflater, R.layout.view_expandable_text_list_attribute, null, false, component);
  }

  public static ViewExpandableTextListAttributeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewExpandableTextListAttributeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, since the lookup is by this layout id; the result
    // is cast to this type.
    return (ViewExpandableTextListAttributeBinding)bind(component, view, R.layout.view_expandable_text_list_attribute);
  }
}
