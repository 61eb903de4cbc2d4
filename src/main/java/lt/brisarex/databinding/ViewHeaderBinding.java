/*
 * View binding for view_header. inflate builds the layout and passes its root to bind, which finds
 * description, linearLayoutDescription and title by id among the root's descendants. It stores
 * them with the root in final fields. The lookups run in a fixed order inside a labeled block, and
 * the first missing view ends the block with its id, which is turned into a resource name for a
 * NullPointerException.
 */
package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.brisarex.R;

/**
 * Holds the views of view_header.
 */
public final class ViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout linearLayoutDescription;

  @NonNull
  public final TextView title;

  private ViewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description,
      @NonNull LinearLayout linearLayoutDescription,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.linearLayoutDescription = linearLayoutDescription;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; the view is added afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so a break leaves id naming the missing view. For example, with
    // description present and title absent, the exception names title.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.linearLayoutDescription;
      // This lookup is by id, so it passes whether or not the other two views sit inside this
      // layout.
      LinearLayout linearLayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDescription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and throws ClassCastException
      // otherwise.
      return new ViewHeaderBinding((LinearLayout) rootView,
          description,
          linearLayoutDescription,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
