/*
 * Binds the view_empty_list layout, a LinearLayout with an image and a title. bind looks up the
 * image and the title by id. The field fragmentSearchHeaderRoot is not looked up at all: it is the
 * root view itself, so getRoot and that field return the same object.
 */
package lt.brisarex.databinding;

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

import lt.brisarex.R;

public final class ViewEmptyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView empty;

  @NonNull
  public final LinearLayout fragmentSearchHeaderRoot;

  @NonNull
  public final TextView tvTitle;

  private ViewEmptyListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView empty,
      @NonNull LinearLayout fragmentSearchHeaderRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.empty = empty;
    this.fragmentSearchHeaderRoot = fragmentSearchHeaderRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      id = R.id.empty;
      AppCompatImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // fragmentSearchHeaderRoot is the root itself, so it needs no lookup or null check. id still
      // holds R.id.empty here; no break happens before id is set again, so this cannot affect the
      // error message.
      LinearLayout fragmentSearchHeaderRoot = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as fragmentSearchHeaderRoot, so
      // changes made through either reference affect the same LinearLayout.
      return new ViewEmptyListBinding((LinearLayout) rootView, empty, fragmentSearchHeaderRoot,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
