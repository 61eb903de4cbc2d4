/*
 * Binds the fragment_bottom_navigation layout: a LinearLayout root holding a BottomNavigationView,
 * a FragmentContainerView and a PlayerMinimizedView. The inflate overloads create the tree and
 * pass its root to bind, which finds the three children by ID in that order and throws naming the
 * first one absent. The root is exposed both through getRoot and as viewBottomNavigation, which is
 * the same LinearLayout object.
 */
package lt.solrovan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import lt.R;
import lt.brisarex.ui.view.PlayerMinimizedView;

public final class FragmentBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final PlayerMinimizedView playerMinimized;

  /**
   * Same view as rootView; bind sets it from a cast of the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout viewBottomNavigation;

  private FragmentBottomNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull PlayerMinimizedView playerMinimized, @NonNull LinearLayout viewBottomNavigation) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.fragmentContainerView = fragmentContainerView;
    this.playerMinimized = playerMinimized;
    this.viewBottomNavigation = viewBottomNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own LinearLayout root, not the parent;
    // attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the failure path names the first view found missing;
      // for example, a missing playerMinimized view leaves id at R.id.playerMinimized after both
      // earlier lookups succeeded.
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.playerMinimized;
      PlayerMinimizedView playerMinimized = ViewBindings.findChildViewById(rootView, id);
      if (playerMinimized == null) {
        break missingId;
      }

      // The root layout itself serves as viewBottomNavigation.
      LinearLayout viewBottomNavigation = (LinearLayout) rootView;

      // Both LinearLayout casts apply to the one root view, so a root of another type throws
      // ClassCastException, but only once all three children have been found.
      return new FragmentBottomNavigationBinding((LinearLayout) rootView, bottomNavigationView,
          fragmentContainerView, playerMinimized, viewBottomNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
