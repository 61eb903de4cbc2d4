/*
 * Binds the minimized player layout to typed view references. inflate builds the tree from
 * R.layout.view_player_minimized, optionally adds it to a parent, and passes the root to bind.
 * bind looks up three image buttons, a linear progress indicator and a text view by ID. It returns
 * a binding only when every child is present; otherwise it throws, naming the first missing ID.
 * All fields are final and set once in the private constructor, so a binding keeps pointing at the
 * views of the tree it was built from.
 */
package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import lt.brisarex.R;

public final class ViewPlayerMinimizedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final AppCompatImageButton buttonPLayPause;

  @NonNull
  public final AppCompatImageButton buttonToggle;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView title;

  private ViewPlayerMinimizedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonClose, @NonNull AppCompatImageButton buttonPLayPause,
      @NonNull AppCompatImageButton buttonToggle,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonPLayPause = buttonPLayPause;
    this.buttonToggle = buttonToggle;
    this.progressIndicator = progressIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerMinimizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerMinimizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params for the root.
    // Attaching is done separately below, so a null parent works when attachToParent is false.
    View root = inflater.inflate(R.layout.view_player_minimized, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerMinimizedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.buttonClose;
      AppCompatImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonPLayPause;
      AppCompatImageButton buttonPLayPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPLayPause == null) {
        break missingId;
      }

      id = R.id.buttonToggle;
      AppCompatImageButton buttonToggle = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggle == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ViewPlayerMinimizedBinding((ConstraintLayout) rootView, buttonClose,
          buttonPLayPause, buttonToggle, progressIndicator, title);
    }
    // Reached only through a break, so id holds the ID that failed. For example, if buttonToggle
    // is absent, id is R.id.buttonToggle and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
