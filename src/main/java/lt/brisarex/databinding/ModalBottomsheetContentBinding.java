/*
 * Binds modal_bottomsheet_content, whose root is a FragmentContainerView, so the root and the
 * container field are the same object. With no child lookups, bind just checks for null and casts
 * once for each field.
 */
package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import lt.brisarex.R;

/**
 * Holds the views of modal_bottomsheet_content. The layout is the container itself, so the root and fragmentContainerView are one view.
 */
public final class ModalBottomsheetContentBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ModalBottomsheetContentBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomsheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomsheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards only when attachToParent is true, at
    // which point parent must be non-null.
    View root = inflater.inflate(R.layout.modal_bottomsheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomsheetContentBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException, because Java callers can pass null
    // despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields are the same object; a root of any other class throws ClassCastException.
    return new ModalBottomsheetContentBinding((FragmentContainerView) rootView, (FragmentContainerView) rootView);
  }
}
