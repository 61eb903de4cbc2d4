/*
 * Binds the view_bindable_message layout, a ConstraintLayout with an image view and a title text.
 * inflate produces the hierarchy and passes its root to bind, which resolves both children by id.
 * The returned object keeps the root and both children, so callers can set the image and the text
 * directly.
 */
package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.brisarex.R;

public final class ViewBindableMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView empty;

  @NonNull
  public final TextView title;

  private ViewBindableMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView empty, @NonNull TextView title) {
    this.rootView = rootView;
    this.empty = empty;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBindableMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBindableMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the inflated root rather than the parent because attaching is off here;
    // attaching, if requested, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bindable_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBindableMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      id = R.id.empty;
      AppCompatImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast means bind accepts only a ConstraintLayout root; any other root raises
      // ClassCastException after both lookups succeed.
      return new ViewBindableMessageBinding((ConstraintLayout) rootView, empty, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
