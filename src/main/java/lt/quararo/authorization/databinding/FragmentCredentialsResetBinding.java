/*
 * Binds the credentials-reset layout, a smaller form with a title, a reset button, an email input
 * and a toolbar. inflate creates the views from R.layout.fragment_credentials_reset and passes
 * them to bind. bind resolves the four children in the order title, reset button, email, toolbar,
 * and builds the binding only when all are present. The private constructor just stores them, so
 * every instance has non-null fields.
 */
package lt.quararo.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lt.brisarex.ui.input.TextInput;
import lt.brisarex.ui.view.ToolbarView;
import lt.quararo.authorization.R;

public final class FragmentCredentialsResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorizationWithEmailTitle;

  @NonNull
  public final MaterialButton buttonReset;

  @NonNull
  public final TextInput textInputEmail;

  @NonNull
  public final ToolbarView toolbarView;

  private FragmentCredentialsResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorizationWithEmailTitle, @NonNull MaterialButton buttonReset,
      @NonNull TextInput textInputEmail, @NonNull ToolbarView toolbarView) {
    // rootView is kept private; callers reach it through getRoot, which already returns the
    // ConstraintLayout type, so no cast is needed.
    this.rootView = rootView;
    this.authorizationWithEmailTitle = authorizationWithEmailTitle;
    this.buttonReset = buttonReset;
    this.textInputEmail = textInputEmail;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCredentialsResetBinding inflate(@NonNull LayoutInflater inflater) {
    // parent is null and attach is false: the root gets no layout params from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCredentialsResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for params; attaching is left to addView so the returned view is
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_credentials_reset, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCredentialsResetBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.authorizationWithEmailTitle;
      TextView authorizationWithEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizationWithEmailTitle == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      MaterialButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.textInputEmail;
      TextInput textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Every lookup has passed by this point; the ConstraintLayout cast can still fail if the
      // layout root has another type.
      return new FragmentCredentialsResetBinding((ConstraintLayout) rootView,
          authorizationWithEmailTitle, buttonReset, textInputEmail, toolbarView);
    }
    // Reached only through a break; e.g. if the email input is missing, id equals
    // R.id.textInputEmail and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
