/*
 * Gives typed access to a content row from view_player_content_item: a play/pause button plus
 * duration and title texts in a LinearLayout root. inflate builds the row and optionally attaches
 * it, then bind finds its three children by id and stops at the first one missing.
 */
package lt.quararo.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.quararo.player.R;

/**
 * Holds the views of view_player_content_item; each is required, so bind fails unless the layout has every one.
 */
public final class ViewPlayerContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonPlayPause;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView title;

  private ViewPlayerContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton buttonPlayPause,
      @NonNull TextView duration,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonPlayPause = buttonPlayPause;
    this.duration = duration;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params only; attaching happens below when
    // asked.
    View root = inflater.inflate(R.layout.view_player_content_item, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerContentItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order buttonPlayPause, duration, title. The first null breaks out with id
    // set to that view's id.
    missingId: {
      id = R.id.buttonPlayPause;
      AppCompatImageButton buttonPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayPause == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewPlayerContentItemBinding((LinearLayout) rootView, buttonPlayPause, duration, title);
    }
    // getResourceName resolves the id to its full resource name, such as one ending in id/title,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
