/*
 * Wraps an inflated view_publication_item layout, a LinearLayout root holding an image, a
 * RatingContent, a title and a type TextView, as typed final fields. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each child by id and either builds the binding
 * or throws, naming the first child it could not find.
 */
package lt.quararo.profile.databinding;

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

import lt.brisarex.ui.view.RatingContent;
import lt.quararo.profile.R;

public final class ViewPublicationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageViewImage;

  @NonNull
  public final RatingContent ratingWrap;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvType;

  private ViewPublicationItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appCompatImageViewImage, @NonNull RatingContent ratingWrap,
      @NonNull TextView title, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.appCompatImageViewImage = appCompatImageViewImage;
    this.ratingWrap = ratingWrap;
    this.title = title;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPublicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPublicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root matching LayoutParams; attaching happens separately through
    // addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_publication_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPublicationItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing child can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that child's id, which skips
    // the return. Lookups run in field order, so only the first missing child is reported.
    missingId: {
      id = R.id.appCompatImageViewImage;
      AppCompatImageView appCompatImageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageViewImage == null) {
        break missingId;
      }

      id = R.id.ratingWrap;
      RatingContent ratingWrap = ViewBindings.findChildViewById(rootView, id);
      if (ratingWrap == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Binding a view that is not a LinearLayout fails here with ClassCastException, even when
      // every child is found.
      return new ViewPublicationItemBinding((LinearLayout) rootView, appCompatImageViewImage,
          ratingWrap, title, tvType);
    }
    // For example, if only ratingWrap is absent, id equals R.id.ratingWrap and the message ends
    // with its full resource name, id/ratingWrap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
