/*
 * Binds the view_bookmarks layout: a ListView, a ProgressBar and an included empty-list layout
 * under a LinearLayout root. The include is held as its own ViewEmptyListBinding, built inside
 * bind, so its views are reached through emptyList rather than as fields here.
 */
package lt.quararo.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.brisarex.databinding.ViewEmptyListBinding;
import lt.quararo.player.R;

/**
 * Holds the views of view_bookmarks; each is required, so bind fails unless the layout has every one.
 */
public final class ViewBookmarksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View; its root is the view found under the emptyList id.
   */
  @NonNull
  public final ViewEmptyListBinding emptyList;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBar;

  private ViewBookmarksBinding(@NonNull LinearLayout rootView,
      @NonNull ViewEmptyListBinding emptyList,
      @NonNull ListView listView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.listView = listView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; attaching it with addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookmarksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyList;
      // The include is first found as a plain View, by the id it has in this layout.
      View emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }
      // The include is bound at once, so any failure inside ViewEmptyListBinding.bind happens
      // before listView and progressBar are looked up.
      ViewEmptyListBinding emptyList = ViewEmptyListBinding.bind(emptyListView);

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewBookmarksBinding((LinearLayout) rootView, emptyList, listView, progressBar);
    }
    // id names whichever lookup broke out first, in the order emptyList, listView, progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
