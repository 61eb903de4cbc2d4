/*
 * Binds include_progress_indicator, whose root is a CircularProgressIndicator with no children to
 * look up. bind only rejects null and casts, so getRoot returns the indicator itself.
 */
package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import lt.brisarex.R;

/**
 * Holds the views of include_progress_indicator.
 */
public final class IncludeProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final CircularProgressIndicator rootView;

  private IncludeProgressIndicatorBinding(@NonNull CircularProgressIndicator rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CircularProgressIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand only if requested; a null parent with attachToParent
    // true throws in addView.
    View root = inflater.inflate(R.layout.include_progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProgressIndicatorBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since the @NonNull annotation is not enforced for Java
    // callers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new IncludeProgressIndicatorBinding((CircularProgressIndicator) rootView);
  }
}
