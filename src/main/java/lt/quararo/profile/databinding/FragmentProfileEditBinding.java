/*
 * Gives typed access to the profile editing form. The form holds text, select, file and switch
 * inputs, a button, a title, a toolbar and an androidx SwipeRefreshLayout, under a LinearLayout
 * root. Both inflate overloads inflate fragment_profile_edit and pass the root to bind. bind looks
 * up the fifteen children in field order; it constructs the binding only if all are present, and
 * otherwise throws naming the first absent id. The resulting object is immutable. Callers read
 * views through its public final fields and place getRoot() in the screen.
 */
package lt.quararo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lt.brisarex.ui.input.FileInput;
import lt.brisarex.ui.input.SelectInput;
import lt.brisarex.ui.input.TextInput;
import lt.brisarex.ui.view.ToolbarView;
import lt.quararo.profile.R;

public final class FragmentProfileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonUpdate;

  @NonNull
  public final FileInput fileInputDocument;

  @NonNull
  public final FileInput fileInputPhoto;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final SelectInput selectInputCountry;

  @NonNull
  public final SelectInput selectNatureOfDisability;

  @NonNull
  public final SelectInput selectUserLibrary;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final SwitchCompat switchHaveDisability;

  @NonNull
  public final SwitchCompat switchIsPhysicalUser;

  @NonNull
  public final TextInput textInputAddress;

  @NonNull
  public final TextInput textInputEmail;

  @NonNull
  public final TextInput textInputPhone;

  @NonNull
  public final TextInput textOtherNatureOfDisability;

  @NonNull
  public final ToolbarView toolbarView;

  private FragmentProfileEditBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonUpdate, @NonNull FileInput fileInputDocument,
      @NonNull FileInput fileInputPhoto, @NonNull TextView formTitle,
      @NonNull SelectInput selectInputCountry, @NonNull SelectInput selectNatureOfDisability,
      @NonNull SelectInput selectUserLibrary, @NonNull SwipeRefreshLayout swipeToRefreshLayout,
      @NonNull SwitchCompat switchHaveDisability, @NonNull SwitchCompat switchIsPhysicalUser,
      @NonNull TextInput textInputAddress, @NonNull TextInput textInputEmail,
      @NonNull TextInput textInputPhone, @NonNull TextInput textOtherNatureOfDisability,
      @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.fileInputDocument = fileInputDocument;
    this.fileInputPhoto = fileInputPhoto;
    this.formTitle = formTitle;
    this.selectInputCountry = selectInputCountry;
    this.selectNatureOfDisability = selectNatureOfDisability;
    this.selectUserLibrary = selectUserLibrary;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.switchHaveDisability = switchHaveDisability;
    this.switchIsPhysicalUser = switchIsPhysicalUser;
    this.textInputAddress = textInputAddress;
    this.textInputEmail = textInputEmail;
    this.textInputPhone = textInputPhone;
    this.textOtherNatureOfDisability = textOtherNatureOfDisability;
    this.toolbarView = toolbarView;
  }

  /**
   * Returns the root as a LinearLayout rather than View, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes cannot be resolved against a container. The
    // result is detached, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent. The parent,
    // if given, still generates the root's layout params.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException, so callers
    // wanting attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The fifteen lookups run in field order and id tracks the one in progress. If fileInputPhoto,
    // selectUserLibrary and textInputEmail are all absent, the break happens at fileInputPhoto, so
    // only that id reaches the message.
    missingId: {
      id = R.id.buttonUpdate;
      // Each typed assignment checks the class too. A view with this id but an unrelated type
      // throws ClassCastException rather than counting as missing.
      MaterialButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.fileInputDocument;
      FileInput fileInputDocument = ViewBindings.findChildViewById(rootView, id);
      if (fileInputDocument == null) {
        break missingId;
      }

      id = R.id.fileInputPhoto;
      FileInput fileInputPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fileInputPhoto == null) {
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

      id = R.id.selectNatureOfDisability;
      SelectInput selectNatureOfDisability = ViewBindings.findChildViewById(rootView, id);
      if (selectNatureOfDisability == null) {
        break missingId;
      }

      id = R.id.selectUserLibrary;
      SelectInput selectUserLibrary = ViewBindings.findChildViewById(rootView, id);
      if (selectUserLibrary == null) {
        break missingId;
      }

      // This is the androidx SwipeRefreshLayout type. The layout must declare that class, or a
      // subclass of it, for this assignment to succeed.
      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.switchHaveDisability;
      SwitchCompat switchHaveDisability = ViewBindings.findChildViewById(rootView, id);
      if (switchHaveDisability == null) {
        break missingId;
      }

      id = R.id.switchIsPhysicalUser;
      SwitchCompat switchIsPhysicalUser = ViewBindings.findChildViewById(rootView, id);
      if (switchIsPhysicalUser == null) {
        break missingId;
      }

      id = R.id.textInputAddress;
      TextInput textInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputAddress == null) {
        break missingId;
      }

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

      // Cast assumes the layout root is a LinearLayout. Any other root throws ClassCastException
      // here, after every child lookup has passed.
      return new FragmentProfileEditBinding((LinearLayout) rootView, buttonUpdate,
          fileInputDocument, fileInputPhoto, formTitle, selectInputCountry,
          selectNatureOfDisability, selectUserLibrary, swipeToRefreshLayout, switchHaveDisability,
          switchIsPhysicalUser, textInputAddress, textInputEmail, textInputPhone,
          textOtherNatureOfDisability, toolbarView);
    }
    // Reached only via a break, so id holds the first missing view. getResourceName turns it into
    // its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
