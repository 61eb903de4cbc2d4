/*
 * Gives typed access to a bookmark row from view_bookmark_item: a delete image plus time and title
 * texts in a LinearLayout root. inflate inflates the row and optionally attaches it, then bind
 * finds the three children by id in the order buttonDelete, tvTime, tvTitle. bind stops at the
 * first one missing.
 */
package lt.quararo.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.quararo.player.R;

/**
 * Holds the views of view_bookmark_item; each is required, so bind fails unless the layout has every one.
 */
public final class ViewBookmarkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonDelete;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ViewBookmarkItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonDelete,
      @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout params are not generated from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_bookmark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookmarkItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break reports the view that was missing. If tvTime
    // is absent, the message names tvTime even when tvTitle is also absent.
    missingId: {
      id = R.id.buttonDelete;
      AppCompatImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewBookmarkItemBinding((LinearLayout) rootView, buttonDelete, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
