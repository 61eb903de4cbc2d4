/*
 * Gives typed access to the views of the change-password form, so callers never look up children
 * by id. Both inflate overloads build the fragment_change_password layout and pass its root to
 * bind. bind resolves the seven child views and fails on the first one that is absent. bind can
 * also be called on a view inflated elsewhere. Every field is set once in the private constructor,
 * and getRoot returns the LinearLayout that holds them all.
 */
package lt.quararo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lt.brisarex.ui.input.TextInput;
import lt.brisarex.ui.view.ToolbarView;
import lt.quararo.profile.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonUpdate;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final TextInput textInputCurrentPassword;

  @NonNull
  public final TextInput textInputPassword;

  @NonNull
  public final TextInput textInputPasswordRepeat;

  @NonNull
  public final ToolbarView toolbarView;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonUpdate, @NonNull TextView formTitle,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout,
      @NonNull TextInput textInputCurrentPassword, @NonNull TextInput textInputPassword,
      @NonNull TextInput textInputPasswordRepeat, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.formTitle = formTitle;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.textInputCurrentPassword = textInputCurrentPassword;
    this.textInputPassword = textInputPassword;
    this.textInputPasswordRepeat = textInputPasswordRepeat;
    this.toolbarView = toolbarView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to apply to, and the view is
    // left detached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given. The parent still supplies layout params, but
    // inflate then returns the new root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Lookups run in field order, and id always holds the id last tried, so after a break it names
    // the missing view. For example, with both formTitle and toolbarView absent, the error names
    // formTitle.
    missingId: {
      id = R.id.buttonUpdate;
      MaterialButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.formTitle;
      TextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textInputCurrentPassword;
      TextInput textInputCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputCurrentPassword == null) {
        break missingId;
      }

      id = R.id.textInputPassword;
      TextInput textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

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

      // Assumes the layout root is a LinearLayout. Any other root throws ClassCastException here,
      // even after every child was found.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, buttonUpdate, formTitle,
          swipeToRefreshLayout, textInputCurrentPassword, textInputPassword,
          textInputPasswordRepeat, toolbarView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
