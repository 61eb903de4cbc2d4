/*
 * Binds the activity_viisp_authorization layout: a ConstraintLayout root with a circular progress
 * indicator, a ToolbarView and a WebView, all required. The inflate overloads build the view tree
 * and pass its root to bind. bind resolves the three children in that order and either returns a
 * binding holding all of them or throws naming the first one not found.
 */
package lt.quararo.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import lt.brisarex.ui.view.ToolbarView;
import lt.quararo.authorization.R;

public final class ActivityViispAuthorizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final ToolbarView toolbarView;

  @NonNull
  public final WebView webViewViisp;

  private ActivityViispAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator circularProgressIndicator,
      @NonNull ToolbarView toolbarView, @NonNull WebView webViewViisp) {
    this.rootView = rootView;
    this.circularProgressIndicator = circularProgressIndicator;
    this.toolbarView = toolbarView;
    this.webViewViisp = webViewViisp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViispAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViispAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_viisp_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViispAuthorizationBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the failure path after it still knows which
    // lookup came back null.
    int id;
    missingId: {
      id = R.id.circularProgressIndicator;
      CircularProgressIndicator circularProgressIndicator =
          ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      // Reached only if the progress indicator was found; if the toolbar is missing, the web view
      // is never searched and the error names toolbarView.
      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.webViewViisp;
      WebView webViewViisp = ViewBindings.findChildViewById(rootView, id);
      if (webViewViisp == null) {
        break missingId;
      }

      return new ActivityViispAuthorizationBinding((ConstraintLayout) rootView,
          circularProgressIndicator, toolbarView, webViewViisp);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
