/*
 * Wraps an inflated startup layout in one object with typed references to its four buttons, the
 * version text and the root. The inflate overloads build the view tree from
 * R.layout.fragment_authorization_startup, attach it to a parent if asked, and pass it to bind.
 * bind resolves every child and is the only caller of the private constructor. A missing child
 * aborts with a NullPointerException naming the id, so a returned binding never holds a null view.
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

import lt.quararo.authorization.R;

public final class FragmentAuthorizationStartupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentAuthorizationProviderRoot;

  @NonNull
  public final MaterialButton startupAnonymous;

  @NonNull
  public final MaterialButton startupLogin;

  @NonNull
  public final MaterialButton startupOnboard;

  @NonNull
  public final MaterialButton startupRegister;

  @NonNull
  public final TextView tvVersion;

  private FragmentAuthorizationStartupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentAuthorizationProviderRoot,
      @NonNull MaterialButton startupAnonymous, @NonNull MaterialButton startupLogin,
      @NonNull MaterialButton startupOnboard, @NonNull MaterialButton startupRegister,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.fragmentAuthorizationProviderRoot = fragmentAuthorizationProviderRoot;
    this.startupAnonymous = startupAnonymous;
    this.startupLogin = startupLogin;
    this.startupOnboard = startupOnboard;
    this.startupRegister = startupRegister;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorizationStartupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizationStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params and
    // the returned view is the inflated root rather than the parent; attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.fragment_authorization_startup, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizationStartupBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-id message.
      ConstraintLayout fragmentAuthorizationProviderRoot = (ConstraintLayout) rootView;

      id = R.id.startupAnonymous;
      MaterialButton startupAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (startupAnonymous == null) {
        break missingId;
      }

      id = R.id.startupLogin;
      MaterialButton startupLogin = ViewBindings.findChildViewById(rootView, id);
      if (startupLogin == null) {
        break missingId;
      }

      id = R.id.startupOnboard;
      MaterialButton startupOnboard = ViewBindings.findChildViewById(rootView, id);
      if (startupOnboard == null) {
        break missingId;
      }

      id = R.id.startupRegister;
      MaterialButton startupRegister = ViewBindings.findChildViewById(rootView, id);
      if (startupRegister == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentAuthorizationStartupBinding((ConstraintLayout) rootView,
          fragmentAuthorizationProviderRoot, startupAnonymous, startupLogin, startupOnboard,
          startupRegister, tvVersion);
    }
    // id still holds the value set just before the lookup that failed, so getResourceName gives
    // that child's full name in package:type/entry form, e.g. package:id/startupLogin when the
    // login button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
