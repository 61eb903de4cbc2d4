/*
 * Wraps the inflated registration provider layout, holding final references to its root, a label,
 * two register buttons and a toolbar. inflate produces the layout's root and passes it to bind,
 * which checks the four looked-up children in order and builds the instance, or throws a
 * NullPointerException naming the first missing id.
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

import lt.brisarex.ui.view.ToolbarView;
import lt.quararo.authorization.R;

public final class FragmentRegisterProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorizationLabel;

  /**
   * Refers to the same object as rootView and getRoot(): bind takes it from the root itself, not
   * from a lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentAuthorizationProviderRoot;

  @NonNull
  public final MaterialButton registerCredentials;

  @NonNull
  public final MaterialButton registerViisp;

  @NonNull
  public final ToolbarView toolbarView;

  private FragmentRegisterProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorizationLabel,
      @NonNull ConstraintLayout fragmentAuthorizationProviderRoot,
      @NonNull MaterialButton registerCredentials, @NonNull MaterialButton registerViisp,
      @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.authorizationLabel = authorizationLabel;
    this.fragmentAuthorizationProviderRoot = fragmentAuthorizationProviderRoot;
    this.registerCredentials = registerCredentials;
    this.registerViisp = registerViisp;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not the parent, is returned; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_register_provider, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterProviderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.authorizationLabel;
      TextView authorizationLabel = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLabel == null) {
        break missingId;
      }

      // The root doubles as this view, so there is no lookup and no null check; the cast runs
      // before the later lookups, so a non-ConstraintLayout root throws ClassCastException even if
      // children are also missing.
      ConstraintLayout fragmentAuthorizationProviderRoot = (ConstraintLayout) rootView;

      id = R.id.registerCredentials;
      MaterialButton registerCredentials = ViewBindings.findChildViewById(rootView, id);
      if (registerCredentials == null) {
        break missingId;
      }

      id = R.id.registerViisp;
      MaterialButton registerViisp = ViewBindings.findChildViewById(rootView, id);
      if (registerViisp == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new FragmentRegisterProviderBinding((ConstraintLayout) rootView, authorizationLabel,
          fragmentAuthorizationProviderRoot, registerCredentials, registerViisp, toolbarView);
    }
    // id still holds the last tried lookup, e.g. R.id.registerViisp if that button is absent while
    // authorizationLabel and registerCredentials were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
