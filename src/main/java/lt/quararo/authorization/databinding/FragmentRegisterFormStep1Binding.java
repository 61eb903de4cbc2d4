/*
 * Binds the first registration step layout: a register button, a title, five text inputs (email,
 * first name, last name, password, repeated password) and a toolbar. inflate turns
 * R.layout.fragment_register_form_step1 into views and hands the root to bind. bind looks up eight
 * children in field order; it either builds the binding through the private constructor or throws
 * on the first absent child. Password and repeated password are separate fields, and this class
 * does not compare them.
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

public final class FragmentRegisterFormStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonRegister;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final TextInput textInputEmail;

  @NonNull
  public final TextInput textInputFirstname;

  @NonNull
  public final TextInput textInputLastname;

  @NonNull
  public final TextInput textInputPassword;

  @NonNull
  public final TextInput textInputPasswordRepeat;

  @NonNull
  public final ToolbarView toolbarView;

  private FragmentRegisterFormStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonRegister, @NonNull TextView formTitle,
      @NonNull TextInput textInputEmail, @NonNull TextInput textInputFirstname,
      @NonNull TextInput textInputLastname, @NonNull TextInput textInputPassword,
      @NonNull TextInput textInputPasswordRepeat, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.formTitle = formTitle;
    this.textInputEmail = textInputEmail;
    this.textInputFirstname = textInputFirstname;
    this.textInputLastname = textInputLastname;
    this.textInputPassword = textInputPassword;
    this.textInputPasswordRepeat = textInputPasswordRepeat;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterFormStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterFormStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attachToParent is handled
    // separately below.
    View root = inflater.inflate(R.layout.fragment_register_form_step1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise the NullPointerException
      // comes from this call, not from bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterFormStep1Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.buttonRegister;
      // Each lookup searches the descendants of rootView; a view with the id but a different class
      // fails with ClassCastException on assignment.
      MaterialButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.formTitle;
      TextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.textInputEmail;
      TextInput textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.textInputFirstname;
      TextInput textInputFirstname = ViewBindings.findChildViewById(rootView, id);
      if (textInputFirstname == null) {
        break missingId;
      }

      id = R.id.textInputLastname;
      TextInput textInputLastname = ViewBindings.findChildViewById(rootView, id);
      if (textInputLastname == null) {
        break missingId;
      }

      id = R.id.textInputPassword;
      TextInput textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      // Checked after textInputPassword, so if both are missing only textInputPassword is
      // reported, since the block exits at the first null.
      id = R.id.textInputPasswordRepeat;
      TextInput textInputPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textInputPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, because five of them share the
      // TextInput type and a swap would compile silently; the root cast can still throw
      // ClassCastException.
      return new FragmentRegisterFormStep1Binding((ConstraintLayout) rootView, buttonRegister,
          formTitle, textInputEmail, textInputFirstname, textInputLastname, textInputPassword,
          textInputPasswordRepeat, toolbarView);
    }
    // e.g. with formTitle absent, id was last set to R.id.formTitle, so the message is "Missing
    // required view with ID:" followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
