/*
 * Binds the green primary button layout. inflate builds R.layout.view_primary_button_green,
 * optionally adds it to a parent, and bind then resolves a MaterialButton and an ImageView under
 * the RelativeLayout root. If either child is missing, bind throws, naming the first absent ID,
 * instead of returning a partial binding.
 */
package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lt.brisarex.R;

public final class ViewPrimaryButtonGreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ImageView icon;

  private ViewPrimaryButtonGreenBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btn, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.btn = btn;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrimaryButtonGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrimaryButtonGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params, and the explicit addView below does the
    // attaching. A null parent is therefore fine when attachToParent is false.
    View root = inflater.inflate(R.layout.view_primary_button_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrimaryButtonGreenBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // This lookup runs after btn, so when both children are missing the error names btn rather
      // than icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a RelativeLayout.
      return new ViewPrimaryButtonGreenBinding((RelativeLayout) rootView, btn, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
