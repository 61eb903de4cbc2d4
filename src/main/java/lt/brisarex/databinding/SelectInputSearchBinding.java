/*
 * Wraps an inflated select_input_search layout and exposes its close button, its list and its
 * query field as typed fields. The inflate overloads lead to bind, which looks up the three
 * children in order and throws on the first missing one. The resulting object is immutable and
 * bound to one root.
 */
package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.brisarex.R;

/**
 * Holds the views of select_input_search.
 */
public final class SelectInputSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final ListView listView;

  @NonNull
  public final EditText query;

  private SelectInputSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnClose,
      @NonNull ListView listView,
      @NonNull EditText query) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.listView = listView;
    this.query = query;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectInputSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectInputSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true, so inflate with a null
    // parent and false is valid, while true with a null parent throws.
    View root = inflater.inflate(R.layout.select_input_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectInputSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way, so the break path reports the exact view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.query;
      // The field is typed EditText; a view with this id that is not an EditText fails with
      // ClassCastException.
      EditText query = ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SelectInputSearchBinding((LinearLayout) rootView, btnClose, listView, query);
    }
    // Builds a readable resource name from the int id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
