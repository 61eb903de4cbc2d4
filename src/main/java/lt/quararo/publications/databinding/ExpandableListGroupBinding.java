/*
 * Wraps the expandable_list_group layout, a LinearLayout root holding one TextView, listTitle. The
 * inflate overloads build the view tree and pass its root to bind, which finds listTitle and
 * returns a binding over both views or throws.
 */
package lt.quararo.publications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.quararo.publications.R;

public final class ExpandableListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listTitle;

  private ExpandableListGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listTitle) {
    this.rootView = rootView;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false sizes the root with the parent's layout parameters
    // without adding it. A true attachToParent then adds it on the next line, so it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.expandable_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableListGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listTitle;
      TextView listTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      // Breaking out of the labeled block skips the return, so id still names listTitle when the
      // exception message is built below.
      if (listTitle == null) {
        break missingId;
      }

      return new ExpandableListGroupBinding((LinearLayout) rootView, listTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
