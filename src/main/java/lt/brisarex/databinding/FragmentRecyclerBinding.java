/*
 * Wraps an inflated fragment_recycler layout and exposes its RecyclerView, its
 * SwipeToRefreshLayout and its ToolbarView as typed fields. The inflate overloads funnel into
 * bind, which looks up the three children in a fixed order and throws on the first one missing,
 * naming it. A binding is built once per root, and its final fields stay tied to that root's
 * views.
 */
package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.brisarex.R;
import lt.brisarex.ui.layout.SwipeToRefreshLayout;
import lt.brisarex.ui.view.ToolbarView;

/**
 * Holds the views of fragment_recycler.
 */
public final class FragmentRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeToRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final ToolbarView toolbarView;

  private FragmentRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeToRefreshLayout swipeToRefreshLayout,
      @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards only if requested, so the parent
    // still supplies layout params; a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.fragment_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; if recyclerView and swipeToRefreshLayout are found but
    // toolbarView is not, the break leaves id at R.id.toolbarView and the error names it.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      // findChildViewById searches below rootView rather than rootView itself, and the result is
      // typed by the variable, so a view with this id but another class fails with
      // ClassCastException.
      SwipeToRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentRecyclerBinding((LinearLayout) rootView,
          recyclerView,
          swipeToRefreshLayout,
          toolbarView);
    }
    // The int id is converted to its resource name so the exception identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
