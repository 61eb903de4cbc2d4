/*
 * Binds the view_bindable_filter layout, a LinearLayout with two MaterialButtons, one for opening
 * a filter and one for sorting. inflate builds the hierarchy and defers to bind. bind looks both
 * buttons up by id and either returns a holder exposing them or throws a NullPointerException
 * naming the absent id.
 */
package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lt.brisarex.R;

public final class ViewBindableFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton filterOpenBtn;

  @NonNull
  public final MaterialButton sortBtn;

  private ViewBindableFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton filterOpenBtn, @NonNull MaterialButton sortBtn) {
    this.rootView = rootView;
    this.filterOpenBtn = filterOpenBtn;
    this.sortBtn = sortBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBindableFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBindableFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the new root; parent only provides layout
    // params here, and the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bindable_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBindableFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      id = R.id.filterOpenBtn;
      MaterialButton filterOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterOpenBtn == null) {
        break missingId;
      }

      id = R.id.sortBtn;
      MaterialButton sortBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortBtn == null) {
        break missingId;
      }

      return new ViewBindableFilterBinding((LinearLayout) rootView, filterOpenBtn, sortBtn);
    }
    // filterOpenBtn is checked first, so when both buttons are missing the message reports
    // filterOpenBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
