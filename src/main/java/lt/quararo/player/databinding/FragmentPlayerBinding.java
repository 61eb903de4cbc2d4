/*
 * Holds the fragment_player layout: a FragmentContainerView and a PlayerToolbarView under a
 * LinearLayout root. inflate inflates the layout, optionally attaches it to a parent, and hands
 * the root to bind. bind finds both children by id and stops at the first one missing.
 */
package lt.quararo.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.quararo.player.R;
import lt.quararo.player.ui.view.PlayerToolbarView;

/**
 * Holds the views of fragment_player; each is required, so bind fails unless the layout has every one.
 */
public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final PlayerToolbarView playerToolbarView;

  private FragmentPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull PlayerToolbarView playerToolbarView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.playerToolbarView = playerToolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id set to the missing view's id. If playerToolbarView is absent,
    // fragmentContainerView passes and the exception names playerToolbarView.
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.playerToolbarView;
      PlayerToolbarView playerToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (playerToolbarView == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root view is a LinearLayout.
      return new FragmentPlayerBinding((LinearLayout) rootView, fragmentContainerView, playerToolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
