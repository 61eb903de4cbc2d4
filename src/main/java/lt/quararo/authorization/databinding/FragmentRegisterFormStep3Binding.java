/*
 * Wraps the inflated third registration form step layout in an object holding typed, final
 * references to its root ConstraintLayout and fourteen child views, so callers use fields instead
 * of repeated id lookups. Callers create it through either inflate overload, which inflates the
 * layout and hands its root to bind, or call bind directly on a view that already has this layout.
 * bind resolves every required child in a fixed order and only then calls the private constructor,
 * so any instance it returns has every field non-null. The first child not found aborts with a
 * NullPointerException naming its resource id.
 */
package lt.quararo.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lt.brisarex.ui.input.FileInput;
import lt.brisarex.ui.input.SelectInput;
import lt.brisarex.ui.input.TextInput;
import lt.brisarex.ui.view.ToolbarView;
import lt.quararo.authorization.R;

public final class FragmentRegisterFormStep3Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given,
   * so a layout whose root is not a ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonRegister;

  @NonNull
  public final FileInput fileInputDocument;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final SelectInput selectNatureOfDisability;

  @NonNull
  public final TextView subscribeTitle;

  @NonNull
  public final SwitchCompat switchHaveDisability;

  @NonNull
  public final SwitchCompat switchRule1;

  @NonNull
  public final TextView switchRule1Label;

  @NonNull
  public final SwitchCompat switchRule2;

  @NonNull
  public final TextView switchRule2Label;

  @NonNull
  public final SwitchCompat switchSubEmail;

  @NonNull
  public final SwitchCompat switchSubSms;

  @NonNull
  public final TextInput textOtherNatureOfDisability;

  @NonNull
  public final ToolbarView toolbarView;

  private FragmentRegisterFormStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonRegister, @NonNull FileInput fileInputDocument,
      @NonNull TextView formTitle, @NonNull SelectInput selectNatureOfDisability,
      @NonNull TextView subscribeTitle, @NonNull SwitchCompat switchHaveDisability,
      @NonNull SwitchCompat switchRule1, @NonNull TextView switchRule1Label,
      @NonNull SwitchCompat switchRule2, @NonNull TextView switchRule2Label,
      @NonNull SwitchCompat switchSubEmail, @NonNull SwitchCompat switchSubSms,
      @NonNull TextInput textOtherNatureOfDisability, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.fileInputDocument = fileInputDocument;
    this.formTitle = formTitle;
    this.selectNatureOfDisability = selectNatureOfDisability;
    this.subscribeTitle = subscribeTitle;
    this.switchHaveDisability = switchHaveDisability;
    this.switchRule1 = switchRule1;
    this.switchRule1Label = switchRule1Label;
    this.switchRule2 = switchRule2;
    this.switchRule2Label = switchRule2Label;
    this.switchSubEmail = switchSubEmail;
    this.switchSubSms = switchSubSms;
    this.textOtherNatureOfDisability = textOtherNatureOfDisability;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is
   * returned detached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentRegisterFormStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterFormStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so LayoutInflater returns the layout's own root rather than the
    // parent; the parent, when given, still supplies layout params, and attaching happens on the
    // next lines instead.
    View root = inflater.inflate(R.layout.fragment_register_form_step3, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent with true fails here with
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterFormStep3Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup most recently tried, so that after a break it identifies exactly
    // the view that was missing.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below; falling through to the
    // return means all fourteen children were found. Because lookups run in this order, the first
    // absent one is reported: if both formTitle and toolbarView are missing, the message names
    // formTitle.
    missingId: {
      id = R.id.buttonRegister;
      MaterialButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.fileInputDocument;
      FileInput fileInputDocument = ViewBindings.findChildViewById(rootView, id);
      if (fileInputDocument == null) {
        break missingId;
      }

      id = R.id.formTitle;
      TextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.selectNatureOfDisability;
      SelectInput selectNatureOfDisability = ViewBindings.findChildViewById(rootView, id);
      if (selectNatureOfDisability == null) {
        break missingId;
      }

      id = R.id.subscribeTitle;
      TextView subscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitle == null) {
        break missingId;
      }

      id = R.id.switchHaveDisability;
      SwitchCompat switchHaveDisability = ViewBindings.findChildViewById(rootView, id);
      if (switchHaveDisability == null) {
        break missingId;
      }

      id = R.id.switchRule1;
      SwitchCompat switchRule1 = ViewBindings.findChildViewById(rootView, id);
      if (switchRule1 == null) {
        break missingId;
      }

      id = R.id.switchRule1Label;
      TextView switchRule1Label = ViewBindings.findChildViewById(rootView, id);
      if (switchRule1Label == null) {
        break missingId;
      }

      id = R.id.switchRule2;
      SwitchCompat switchRule2 = ViewBindings.findChildViewById(rootView, id);
      if (switchRule2 == null) {
        break missingId;
      }

      id = R.id.switchRule2Label;
      TextView switchRule2Label = ViewBindings.findChildViewById(rootView, id);
      if (switchRule2Label == null) {
        break missingId;
      }

      id = R.id.switchSubEmail;
      SwitchCompat switchSubEmail = ViewBindings.findChildViewById(rootView, id);
      if (switchSubEmail == null) {
        break missingId;
      }

      id = R.id.switchSubSms;
      SwitchCompat switchSubSms = ViewBindings.findChildViewById(rootView, id);
      if (switchSubSms == null) {
        break missingId;
      }

      id = R.id.textOtherNatureOfDisability;
      TextInput textOtherNatureOfDisability = ViewBindings.findChildViewById(rootView, id);
      if (textOtherNatureOfDisability == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup succeeded, so a missing child is
      // reported before a wrong root type.
      return new FragmentRegisterFormStep3Binding((ConstraintLayout) rootView, buttonRegister,
          fileInputDocument, formTitle, selectNatureOfDisability, subscribeTitle,
          switchHaveDisability, switchRule1, switchRule1Label, switchRule2, switchRule2Label,
          switchSubEmail, switchSubSms, textOtherNatureOfDisability, toolbarView);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
