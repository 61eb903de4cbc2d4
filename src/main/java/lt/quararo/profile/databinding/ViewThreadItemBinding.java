/*
 * Holds typed references to the children of an inflated view_thread_item layout: an ImageView and
 * three TextViews under a LinearLayout root. inflate builds the tree and delegates to bind. bind
 * resolves each child by id and returns a binding only when all four exist; otherwise it throws
 * with the missing child's resource name.
 */
package lt.quararo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.quararo.profile.R;

public final class ViewThreadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUnreaded;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubject;

  private ViewThreadItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUnreaded,
      @NonNull TextView tvBody, @NonNull TextView tvDate, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.imgUnreaded = imgUnreaded;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThreadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThreadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: parent only supplies LayoutParams, and the
    // root is added by hand below, so a null parent must be paired with false.
    View root = inflater.inflate(R.layout.view_thread_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThreadItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing child can be reported by name.
    int id;
    // A null lookup jumps past the return to the throw with id left at the failing child.
    // imgUnreaded, tvBody, tvDate and tvSubject are tried in that order, and the first gap is
    // reported.
    missingId: {
      id = R.id.imgUnreaded;
      ImageView imgUnreaded = ViewBindings.findChildViewById(rootView, id);
      if (imgUnreaded == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout; this cast is the only place its type is checked.
      return new ViewThreadItemBinding((LinearLayout) rootView, imgUnreaded, tvBody, tvDate,
          tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tvDate is missing but imgUnreaded and tvBody exist, id is R.id.tvDate and
    // the text ends with its resource name, id/tvDate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
