/*
 * Wraps an inflated text_input layout and exposes its required icon, its error text and its label
 * as typed fields. Like the other bindings here, inflation goes through bind, which resolves the
 * children by id in order and throws on the first missing one. Only views with ids get fields, so
 * the input field itself must be located separately after binding.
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
 * Holds the views of text_input. The EditText has no id: TextInput finds it by its tag "tvInput".
 */
public final class TextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView requiredIcon;

  @NonNull
  public final MaterialTextView tvError;

  @NonNull
  public final TextView tvInputLabel;

  private TextInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView requiredIcon,
      @NonNull MaterialTextView tvError,
      @NonNull TextView tvInputLabel) {
    this.rootView = rootView;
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
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added only when requested; the parent still provides layout
    // params, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; if requiredIcon and tvError exist but tvInputLabel does not,
    // the error message names tvInputLabel.
    int id;
    missingId: {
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

      // The root is cast to LinearLayout; a layout with another root class fails here.
      return new TextInputBinding((LinearLayout) rootView, requiredIcon, tvError, tvInputLabel);
    }
    // The numeric id is resolved to its resource name so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
