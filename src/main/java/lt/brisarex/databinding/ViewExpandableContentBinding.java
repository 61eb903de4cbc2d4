/*
 * Binds the view_expandable_content layout, a ConstraintLayout holding a LinearLayout of
 * attributes, a ToggleButton and a separator view. inflate builds the hierarchy and passes its
 * root to bind. bind finds three children by id and reuses the root itself as expandableContent.
 * In the returned holder, expandableContent and getRoot point at the same ConstraintLayout, and
 * attributesWrap, buttonToggle and separator are found beneath it.
 */
package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.brisarex.R;
import lt.brisarex.ui.view.ToggleButton;

public final class ViewExpandableContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attributesWrap;

  @NonNull
  public final ToggleButton buttonToggle;

  @NonNull
  public final ConstraintLayout expandableContent;

  @NonNull
  public final View separator;

  private ViewExpandableContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attributesWrap, @NonNull ToggleButton buttonToggle,
      @NonNull ConstraintLayout expandableContent, @NonNull View separator) {
    this.rootView = rootView;
    this.attributesWrap = attributesWrap;
    this.buttonToggle = buttonToggle;
    this.expandableContent = expandableContent;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpandableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off in the inflater call so the returned view is the new root. When
    // attachToParent is true the root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_expandable_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandableContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      id = R.id.attributesWrap;
      LinearLayout attributesWrap = ViewBindings.findChildViewById(rootView, id);
      if (attributesWrap == null) {
        break missingId;
      }

      id = R.id.buttonToggle;
      ToggleButton buttonToggle = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggle == null) {
        break missingId;
      }

      // expandableContent is the root itself, so it is cast rather than searched for; a root that
      // is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout expandableContent = (ConstraintLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ViewExpandableContentBinding((ConstraintLayout) rootView, attributesWrap,
          buttonToggle, expandableContent, separator);
    }
    // The lookup order is attributesWrap, buttonToggle, then separator, so the earliest missing
    // view is the id reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
