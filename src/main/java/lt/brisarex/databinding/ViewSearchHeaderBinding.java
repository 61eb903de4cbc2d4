/*
 * Binds the search header layout. inflate builds R.layout.view_search_header, and bind resolves
 * two image buttons, an EditText and a TextView inside a LinearLayout root. The root is exposed
 * twice, through getRoot() and as fragmentSearchHeaderRoot, and both hold the same object. If a
 * child is missing, bind throws, naming the first absent ID, instead of returning a binding.
 */
package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.brisarex.R;

public final class ViewSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonClear;

  @NonNull
  public final AppCompatImageButton buttonVoice;

  /**
   * Same object as rootView; it is taken from the root itself rather than searched for among the
   * children.
   */
  @NonNull
  public final LinearLayout fragmentSearchHeaderRoot;

  @NonNull
  public final EditText query;

  @NonNull
  public final TextView title;

  private ViewSearchHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton buttonClear, @NonNull AppCompatImageButton buttonVoice,
      @NonNull LinearLayout fragmentSearchHeaderRoot, @NonNull EditText query,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonVoice = buttonVoice;
    this.fragmentSearchHeaderRoot = fragmentSearchHeaderRoot;
    this.query = query;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.buttonClear;
      AppCompatImageButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonVoice;
      AppCompatImageButton buttonVoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonVoice == null) {
        break missingId;
      }

      // The root itself is used here because findChildViewById searches only the root's children
      // and would not find the root. No null check is needed, and id is not reassigned.
      LinearLayout fragmentSearchHeaderRoot = (LinearLayout) rootView;

      // If query is missing, id is R.id.query at this point, and that ID's name appears in the
      // message.
      id = R.id.query;
      EditText query = ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewSearchHeaderBinding((LinearLayout) rootView, buttonClear, buttonVoice,
          fragmentSearchHeaderRoot, query, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
