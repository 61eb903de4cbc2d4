/*
 * Holds typed references to the credentials-login layout: title text, login and reset buttons,
 * email and password inputs, and a toolbar. inflate builds the tree from
 * R.layout.fragment_authorization_with_credentials and passes it to bind, the only caller of the
 * private constructor. bind checks each child in field order and throws if any is absent. Every
 * view field is final and set once, so a returned binding always has all six children.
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

public final class FragmentAuthorizationWithCredentialsBinding implements ViewBinding {
  /**
   * No public field points at the root here; it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorizationWithEmailTitle;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final MaterialButton buttonReset;

  @NonNull
  public final TextInput textInputEmail;

  @NonNull
  public final TextInput textInputPassword;

  @NonNull
  public final ToolbarView toolbarView;

  private FragmentAuthorizationWithCredentialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorizationWithEmailTitle, @NonNull MaterialButton buttonLogin,
      @NonNull MaterialButton buttonReset, @NonNull TextInput textInputEmail,
      @NonNull TextInput textInputPassword, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.authorizationWithEmailTitle = authorizationWithEmailTitle;
    this.buttonLogin = buttonLogin;
    this.buttonReset = buttonReset;
    this.textInputEmail = textInputEmail;
    this.textInputPassword = textInputPassword;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorizationWithCredentialsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizationWithCredentialsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the inflated root and not the parent; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_authorization_with_credentials, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizationWithCredentialsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.authorizationWithEmailTitle;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // fails at this assignment with ClassCastException instead of reaching the null check.
      TextView authorizationWithEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizationWithEmailTitle == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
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

      id = R.id.textInputPassword;
      TextInput textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new FragmentAuthorizationWithCredentialsBinding((ConstraintLayout) rootView,
          authorizationWithEmailTitle, buttonLogin, buttonReset, textInputEmail, textInputPassword,
          toolbarView);
    }
    // id names the lookup that returned null; e.g. without the reset button, the message ends with
    // the buttonReset resource name in package:id/buttonReset form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
