/*
 * Binds the second registration step layout: a register button, a document file input, a title, a
 * country select input, four text inputs (address, code, email, phone) and a toolbar. inflate
 * builds the views from R.layout.fragment_register_form_step2 and passes the root to bind. bind
 * resolves nine children in field order and only then calls the private constructor. The first
 * absent child stops the lookup and raises a NullPointerException naming its id, so a returned
 * binding never holds a null view.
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

import lt.brisarex.ui.input.FileInput;
import lt.brisarex.ui.input.SelectInput;
import lt.brisarex.ui.input.TextInput;
import lt.brisarex.ui.view.ToolbarView;
import lt.quararo.authorization.R;

public final class FragmentRegisterFormStep2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonRegister;

  @NonNull
  public final FileInput fileInputDoc;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final SelectInput selectInputCountry;

  @NonNull
  public final TextInput textInputAddress;

  @NonNull
  public final TextInput textInputCode;

  @NonNull
  public final TextInput textInputEmail;

  @NonNull
  public final TextInput textInputPhone;

  @NonNull
  public final ToolbarView toolbarView;

  private FragmentRegisterFormStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonRegister, @NonNull FileInput fileInputDoc,
      @NonNull TextView formTitle, @NonNull SelectInput selectInputCountry,
      @NonNull TextInput textInputAddress, @NonNull TextInput textInputCode,
      @NonNull TextInput textInputEmail, @NonNull TextInput textInputPhone,
      @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.fileInputDoc = fileInputDoc;
    this.formTitle = formTitle;
    this.selectInputCountry = selectInputCountry;
    this.textInputAddress = textInputAddress;
    this.textInputCode = textInputCode;
    this.textInputEmail = textInputEmail;
    this.textInputPhone = textInputPhone;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterFormStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterFormStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_register_form_step2, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterFormStep2Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.buttonRegister;
      MaterialButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.fileInputDoc;
      // As with the other lookups, a view with a matching id but a class other than FileInput
      // fails on assignment with ClassCastException.
      FileInput fileInputDoc = ViewBindings.findChildViewById(rootView, id);
      if (fileInputDoc == null) {
        break missingId;
      }

      id = R.id.formTitle;
      TextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.selectInputCountry;
      SelectInput selectInputCountry = ViewBindings.findChildViewById(rootView, id);
      if (selectInputCountry == null) {
        break missingId;
      }

      id = R.id.textInputAddress;
      TextInput textInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputAddress == null) {
        break missingId;
      }

      id = R.id.textInputCode;
      TextInput textInputCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputCode == null) {
        break missingId;
      }

      // Each bind searches only below its own rootView, so reusing the textInputEmail id from
      // other layouts returns the input of this layout.
      id = R.id.textInputEmail;
      TextInput textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.textInputPhone;
      TextInput textInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Four arguments share the TextInput type, so only their order against the constructor's
      // parameters keeps address, code, email and phone in the right fields; the root cast can
      // still throw ClassCastException.
      return new FragmentRegisterFormStep2Binding((ConstraintLayout) rootView, buttonRegister,
          fileInputDoc, formTitle, selectInputCountry, textInputAddress, textInputCode,
          textInputEmail, textInputPhone, toolbarView);
    }
    // e.g. when the phone input is missing, the seven lookups before it succeed, id holds
    // R.id.textInputPhone, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
