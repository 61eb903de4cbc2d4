/*
 * Wraps the inflated layout of the registration form with code, first name and last name inputs,
 * giving final typed references to its root ConstraintLayout, register button, title, three
 * TextInput fields and toolbar. Both inflate overloads inflate the layout and pass its root to
 * bind, which looks up the six children in declaration order and builds the instance only if all
 * exist; otherwise it throws a NullPointerException naming the first missing id.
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

public final class FragmentRegisterFormViispBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonRegister;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final TextInput textInputCode;

  @NonNull
  public final TextInput textInputFirstname;

  @NonNull
  public final TextInput textInputLastname;

  @NonNull
  public final ToolbarView toolbarView;

  private FragmentRegisterFormViispBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonRegister, @NonNull TextView formTitle,
      @NonNull TextInput textInputCode, @NonNull TextInput textInputFirstname,
      @NonNull TextInput textInputLastname, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.formTitle = formTitle;
    this.textInputCode = textInputCode;
    this.textInputFirstname = textInputFirstname;
    this.textInputLastname = textInputLastname;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterFormViispBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the returned root is detached and lacks
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterFormViispBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned view is this layout's root; attachment, when
    // asked for, is the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_form_viisp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterFormViispBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so the throw after the labeled block reports
    // the one that returned null.
    int id;
    missingId: {
      id = R.id.buttonRegister;
      MaterialButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.formTitle;
      TextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.textInputCode;
      TextInput textInputCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputCode == null) {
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

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root type; any other root throws
      // ClassCastException here, after all child checks passed.
      return new FragmentRegisterFormViispBinding((ConstraintLayout) rootView, buttonRegister,
          formTitle, textInputCode, textInputFirstname, textInputLastname, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only textInputLastname is absent, id still holds R.id.textInputLastname and the
    // message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
