/*
 * Gives typed access to the newsletter settings screen: a title, two SwitchCompat toggles, a
 * toolbar and an androidx SwipeRefreshLayout, all under a LinearLayout root. inflate builds
 * fragment_newsletters and delegates to bind. bind finds the five children in field order and
 * either returns a fully populated binding or throws on the first missing id.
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

import lt.brisarex.ui.view.ToolbarView;
import lt.quararo.profile.R;

public final class FragmentNewslettersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final SwitchCompat switchEmail;

  @NonNull
  public final SwitchCompat switchSms;

  @NonNull
  public final ToolbarView toolbarView;

  /**
   * Private. All fields are final and set here, so a binding never changes which views it refers
   * to.
   */
  private FragmentNewslettersBinding(@NonNull LinearLayout rootView, @NonNull TextView formTitle,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull SwitchCompat switchEmail,
      @NonNull SwitchCompat switchSms, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.formTitle = formTitle;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.switchEmail = switchEmail;
    this.switchSms = switchSms;
    this.toolbarView = toolbarView;
  }

  /**
   * Overrides ViewBinding's View-typed getRoot with LinearLayout, so the root can be used as that
   * type directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewslettersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are dropped and it stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewslettersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, which bind needs.
    // A given parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_newsletters, parent, false);
    // Needs a non-null parent when true. Otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewslettersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Order matters for the error only. With switchEmail and switchSms both missing, the exception
    // names switchEmail, because the break leaves id at the first failure.
    missingId: {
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

      id = R.id.switchEmail;
      SwitchCompat switchEmail = ViewBindings.findChildViewById(rootView, id);
      if (switchEmail == null) {
        break missingId;
      }

      id = R.id.switchSms;
      SwitchCompat switchSms = ViewBindings.findChildViewById(rootView, id);
      if (switchSms == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new FragmentNewslettersBinding((LinearLayout) rootView, formTitle,
          swipeToRefreshLayout, switchEmail, switchSms, toolbarView);
    }
    // getResourceName converts the last id tried into its package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
