/*
 * Binds the rating content layout. inflate builds R.layout.view_rating_content with a LinearLayout
 * root, and bind resolves five ImageButtons, two TextViews and an inner LinearLayout. The five
 * star buttons are separate fields rather than a collection, so each must be addressed
 * individually, from btnStar1 to btnStar5. bind returns a binding only after all eight children
 * are found; otherwise it throws, naming the first missing ID.
 */
package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.brisarex.R;

public final class ViewRatingContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the five star buttons. The fields keep the numeric order btnStar1 to btnStar5, which
   * is also the order bind checks them in.
   */
  @NonNull
  public final ImageButton btnStar1;

  @NonNull
  public final ImageButton btnStar2;

  @NonNull
  public final ImageButton btnStar3;

  @NonNull
  public final ImageButton btnStar4;

  @NonNull
  public final ImageButton btnStar5;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final TextView ratingValue;

  /**
   * Inner LinearLayout looked up by the ID startsWrap; it is a different object from rootView,
   * which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout startsWrap;

  private ViewRatingContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnStar1, @NonNull ImageButton btnStar2,
      @NonNull ImageButton btnStar3, @NonNull ImageButton btnStar4,
      @NonNull ImageButton btnStar5, @NonNull TextView ratingCount,
      @NonNull TextView ratingValue, @NonNull LinearLayout startsWrap) {
    this.rootView = rootView;
    this.btnStar1 = btnStar1;
    this.btnStar2 = btnStar2;
    this.btnStar3 = btnStar3;
    this.btnStar4 = btnStar4;
    this.btnStar5 = btnStar5;
    this.ratingCount = ratingCount;
    this.ratingValue = ratingValue;
    this.startsWrap = startsWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false stops the inflater from adding the view itself. The
    // addView below does that, and throws a NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_rating_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Checks run from btnStar1 to btnStar5, then ratingCount, ratingValue and startsWrap. For
      // example, if btnStar3 and ratingValue are both missing, the message names btnStar3.
      id = R.id.btnStar1;
      ImageButton btnStar1 = ViewBindings.findChildViewById(rootView, id);
      if (btnStar1 == null) {
        break missingId;
      }

      id = R.id.btnStar2;
      ImageButton btnStar2 = ViewBindings.findChildViewById(rootView, id);
      if (btnStar2 == null) {
        break missingId;
      }

      id = R.id.btnStar3;
      ImageButton btnStar3 = ViewBindings.findChildViewById(rootView, id);
      if (btnStar3 == null) {
        break missingId;
      }

      id = R.id.btnStar4;
      ImageButton btnStar4 = ViewBindings.findChildViewById(rootView, id);
      if (btnStar4 == null) {
        break missingId;
      }

      id = R.id.btnStar5;
      ImageButton btnStar5 = ViewBindings.findChildViewById(rootView, id);
      if (btnStar5 == null) {
        break missingId;
      }

      id = R.id.ratingCount;
      TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.startsWrap;
      LinearLayout startsWrap = ViewBindings.findChildViewById(rootView, id);
      if (startsWrap == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws a
      // ClassCastException.
      return new ViewRatingContentBinding((LinearLayout) rootView, btnStar1, btnStar2, btnStar3,
          btnStar4, btnStar5, ratingCount, ratingValue, startsWrap);
    }
    // Reached only through a break, so id is the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
