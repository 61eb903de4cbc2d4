/*
 * View binding for view_followable_item. inflate builds the layout and passes its root to bind,
 * which finds followBtn and tvTitle by id and stores them with the root in final fields. The
 * lookups run in order inside a labeled block. The first view that is not found breaks out with id
 * still naming it, and that id's resource name goes into a NullPointerException.
 */
package lt.brisarex.databinding;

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

import lt.brisarex.R;

/**
 * Holds the views of view_followable_item.
 */
public final class ViewFollowableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton followBtn;

  @NonNull
  public final TextView tvTitle;

  private ViewFollowableItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton followBtn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFollowableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFollowableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent only supplies layout params. It is added
    // below when asked, and if attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.view_followable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFollowableItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing. For
    // example, if followBtn is found but tvTitle is not, the message names tvTitle.
    missingId: {
      id = R.id.followBtn;
      AppCompatImageButton followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewFollowableItemBinding((LinearLayout) rootView, followBtn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
