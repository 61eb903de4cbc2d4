/*
 * Binds fragment_bottomsheet, whose root view is itself a RecyclerView, so the same object is
 * exposed both as the ViewBinding root and as the list field. No child lookup is needed, so bind
 * only checks for null and casts.
 */
package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import lt.brisarex.R;

/**
 * Holds the views of fragment_bottomsheet. The layout is the list itself, so the root and recyclerViewBottomSheet are one view.
 */
public final class FragmentBottomsheetBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewBottomSheet;

  private FragmentBottomsheetBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewBottomSheet) {
    this.rootView = rootView;
    this.recyclerViewBottomSheet = recyclerViewBottomSheet;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView lets the parent's layout params apply while
    // keeping attachment optional; with attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.fragment_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomsheetBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced by Java callers, so a null root is reported here by
    // parameter name instead of failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same object; a root that is not a RecyclerView throws
    // ClassCastException.
    return new FragmentBottomsheetBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
