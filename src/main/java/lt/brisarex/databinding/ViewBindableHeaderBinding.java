package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lt.brisarex.R;
import lt.brisarex.ui.view.HeaderView;

/**
 * A view binding representation of the {@code view_bindable_header.xml} layout file that defines
 * the bindable header view.
 */
public final class ViewBindableHeaderBinding implements ViewBinding {
  /**
   * The layout is a single HeaderView, so rootView and headerView always hold the same object.
   */
  @NonNull
  private final HeaderView rootView;

  /**
   * A view binding reference to the root {@code HeaderView} of the
   * {@code view_bindable_header.xml} layout file.
   */
  @NonNull
  public final HeaderView headerView;

  private ViewBindableHeaderBinding(@NonNull HeaderView rootView, @NonNull HeaderView headerView) {
    this.rootView = rootView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public HeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBindableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the single root {@link View} defined in the
   * {@code view_bindable_header.xml} layout file.
   *
   * @param inflater The layout inflater used to inflate the hierarchy.
   * @param parent Optional view to be the parent of the generated hierarchy (if
   *    {@code attachToParent} is {@code true}), or else simply an object that provides a set of
   *    layout params values for root of the returned hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     {@code parent} argument.
   * @return The newly created view hierarchy.
   */
  @NonNull
  public static ViewBindableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to addView, so the HeaderView
    // itself is returned, not the parent.
    View root = inflater.inflate(R.layout.view_bindable_header, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to a new {@code ViewBinding} instance.
   *
   * @param rootView The root view of a {@code view_bindable_header.xml} hierarchy.
   * @return A fully-configured view binding object.
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static ViewBindableHeaderBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with the message "rootView", despite the
    // non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup because the root is the header. Any other root type throws
    // ClassCastException here.
    HeaderView headerView = (HeaderView) rootView;

    return new ViewBindableHeaderBinding((HeaderView) rootView, headerView);
  }
}
