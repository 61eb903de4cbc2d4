/*
 * Binds the fragment_authorization_provider layout, exposing a label, a logo image, a title image,
 * four login buttons and a ToolbarView. The root ConstraintLayout is exposed twice: privately
 * through getRoot and publicly as fragmentAuthorizationProviderRoot, which is the same object.
 * Both inflate overloads end in bind, which finds the eight children in declaration order and
 * throws on the first absent one, so every public field of a built binding is non-null.
 */
package lt.quararo.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lt.brisarex.ui.view.ToolbarView;
import lt.quararo.authorization.R;

public final class FragmentAuthorizationProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorizationLabel;

  @NonNull
  public final AppCompatImageView authorizationLogo;

  @NonNull
  public final AppCompatImageView authorizationTitle;

  /**
   * Same object as rootView; bind sets it from a cast of the root rather than finding it by ID.
   */
  @NonNull
  public final ConstraintLayout fragmentAuthorizationProviderRoot;

  @NonNull
  public final MaterialButton loginWithCredentials;

  @NonNull
  public final MaterialButton loginWithFacebook;

  @NonNull
  public final MaterialButton loginWithGoogle;

  @NonNull
  public final MaterialButton loginWithViisp;

  @NonNull
  public final ToolbarView toolbarView;

  private FragmentAuthorizationProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorizationLabel, @NonNull AppCompatImageView authorizationLogo,
      @NonNull AppCompatImageView authorizationTitle,
      @NonNull ConstraintLayout fragmentAuthorizationProviderRoot,
      @NonNull MaterialButton loginWithCredentials, @NonNull MaterialButton loginWithFacebook,
      @NonNull MaterialButton loginWithGoogle, @NonNull MaterialButton loginWithViisp,
      @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.authorizationLabel = authorizationLabel;
    this.authorizationLogo = authorizationLogo;
    this.authorizationTitle = authorizationTitle;
    this.fragmentAuthorizationProviderRoot = fragmentAuthorizationProviderRoot;
    this.loginWithCredentials = loginWithCredentials;
    this.loginWithFacebook = loginWithFacebook;
    this.loginWithGoogle = loginWithGoogle;
    this.loginWithViisp = loginWithViisp;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorizationProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizationProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root instead of the parent, which
    // bind needs; the attach step after it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_authorization_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizationProviderBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to that view's ID, so the code after the labelled block
    // reports whichever lookup failed first, and later views are never searched.
    int id;
    missingId: {
      id = R.id.authorizationLabel;
      TextView authorizationLabel = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLabel == null) {
        break missingId;
      }

      id = R.id.authorizationLogo;
      AppCompatImageView authorizationLogo = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLogo == null) {
        break missingId;
      }

      id = R.id.authorizationTitle;
      AppCompatImageView authorizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizationTitle == null) {
        break missingId;
      }

      // The root layout itself is fragment_authorization_provider_root.
      ConstraintLayout fragmentAuthorizationProviderRoot = (ConstraintLayout) rootView;

      // By this point the root has already been cast to ConstraintLayout, so a root of another
      // type fails with ClassCastException before any login button is searched, rather than with
      // the missing-ID message.
      id = R.id.loginWithCredentials;
      MaterialButton loginWithCredentials = ViewBindings.findChildViewById(rootView, id);
      if (loginWithCredentials == null) {
        break missingId;
      }

      id = R.id.loginWithFacebook;
      MaterialButton loginWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (loginWithFacebook == null) {
        break missingId;
      }

      id = R.id.loginWithGoogle;
      MaterialButton loginWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginWithGoogle == null) {
        break missingId;
      }

      id = R.id.loginWithViisp;
      MaterialButton loginWithViisp = ViewBindings.findChildViewById(rootView, id);
      if (loginWithViisp == null) {
        break missingId;
      }

      // The ToolbarView is found last; if it alone is missing, all seven earlier views were found
      // and the message names toolbarView.
      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // rootView is passed both as the root and as fragmentAuthorizationProviderRoot, so the two
      // fields always refer to one view.
      return new FragmentAuthorizationProviderBinding((ConstraintLayout) rootView,
          authorizationLabel, authorizationLogo, authorizationTitle,
          fragmentAuthorizationProviderRoot, loginWithCredentials, loginWithFacebook, loginWithGoogle,
          loginWithViisp, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
