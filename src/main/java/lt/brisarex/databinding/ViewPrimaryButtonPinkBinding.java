/*
 * Binds the pink primary button layout, whose only required child is a MaterialButton under a
 * RelativeLayout root. inflate builds R.layout.view_primary_button_pink, attaches it to the parent
 * on request and delegates to bind. bind either returns the binding or throws, naming the missing
 * button's ID.
 */
package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lt.brisarex.R;

public final class ViewPrimaryButtonPinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btn;

  private ViewPrimaryButtonPinkBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrimaryButtonPinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrimaryButtonPinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here. If attachToParent is true and parent is null, the
    // addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_primary_button_pink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrimaryButtonPinkBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ViewPrimaryButtonPinkBinding((RelativeLayout) rootView, btn);
    }
    // With a single child, id can only be R.id.btn at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
