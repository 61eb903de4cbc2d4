package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lt.brisarex.R;

/**
 * A view binding representation of the {@code view_bindable_h2.xml} layout file that defines the
 * bindable h2 view.
 */
public final class ViewBindableH2Binding implements ViewBinding {
  /**
   * The layout is a single TextView, so the root is also tvTitle, and both fields always hold the
   * same object.
   */
  @NonNull
  private final TextView rootView;

  /**
   * A view binding reference to the root {@code TextView} of the {@code view_bindable_h2.xml}
   * layout file.
   */
  @NonNull
  public final TextView tvTitle;

  private ViewBindableH2Binding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBindableH2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the single root {@link View} defined in the
   * {@code view_bindable_h2.xml} layout file.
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
  public static ViewBindableH2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to addView, so the TextView itself
    // is returned, not the parent.
    View root = inflater.inflate(R.layout.view_bindable_h2, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to a new {@code ViewBinding} instance.
   *
   * @param rootView The root view of a {@code view_bindable_h2.xml} hierarchy.
   * @return A fully-configured view binding object.
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static ViewBindableH2Binding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with the message "rootView", despite the
    // non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup because the root is the title. A root that is not a TextView throws
    // ClassCastException here.
    TextView tvTitle = (TextView) rootView;

    return new ViewBindableH2Binding((TextView) rootView, tvTitle);
  }
}
