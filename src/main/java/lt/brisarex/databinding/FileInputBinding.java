/*
 * Wraps an inflated file_input layout and exposes its label, button, required icon and error text
 * as typed fields, so callers skip repeated view lookups. Both inflate overloads end in bind,
 * which resolves each child by id in a fixed order and stops at the first one that is absent. A
 * binding's fields are final and point at the live views under the one root it was built from.
 */
package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;

import lt.brisarex.R;

/**
 * Holds the views of file_input.
 */
public final class FileInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView requiredIcon;

  @NonNull
  public final MaterialTextView tvError;

  @NonNull
  public final TextView tvInputLabel;

  private FileInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btn,
      @NonNull ImageView requiredIcon,
      @NonNull MaterialTextView tvError,
      @NonNull TextView tvInputLabel) {
    this.rootView = rootView;
    this.btn = btn;
    this.requiredIcon = requiredIcon;
    this.tvError = tvError;
    this.tvInputLabel = tvInputLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand afterwards, so a given parent still
    // supplies its layout params; when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.file_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileInputBinding bind(@NonNull View rootView) {
    // id always holds the child currently being looked up, so after a break it names the first
    // missing view; for example, if btn is found but requiredIcon is not, the error names
    // requiredIcon.
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.requiredIcon;
      ImageView requiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (requiredIcon == null) {
        break missingId;
      }

      id = R.id.tvError;
      MaterialTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvInputLabel;
      TextView tvInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLabel == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FileInputBinding((LinearLayout) rootView,
          btn,
          requiredIcon,
          tvError,
          tvInputLabel);
    }
    // getResourceName turns the int id into its full resource name, so the exception names the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
