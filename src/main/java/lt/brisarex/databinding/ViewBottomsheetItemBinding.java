package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lt.brisarex.R;

/**
 * A view binding representation of the {@code view_bottomsheet_item.xml} layout file that defines
 * the bindable bottomsheet item view.
 */
public final class ViewBottomsheetItemBinding implements ViewBinding {
  /**
   * Only a ConstraintLayout root is accepted, because bind casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view binding reference to the {@code MaterialButton} in the {@code view_bottomsheet_item.xml}
   * layout file, having the {@code buttonTitle} view id.
   */
  @NonNull
  public final MaterialButton buttonTitle;

  /**
   * A view binding reference to the {@code View} in the {@code view_bottomsheet_item.xml} layout
   * file, having the {@code separator} view id.
   */
  @NonNull
  public final View separator;

  private ViewBottomsheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonTitle, @NonNull View separator) {
    this.rootView = rootView;
    this.buttonTitle = buttonTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes are not turned into layout params. The
   * container it is later added to decides them.
   */
  @NonNull
  public static ViewBottomsheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the single root {@link View} defined in the
   * {@code view_bottomsheet_item.xml} layout file.
   *
   * @param inflater The layout inflater used to inflate the hierarchy.
   * @param parent Optional view to be the parent of the generated hierarchy (if
   *    {@code attachToParent} is {@code true}), or else simply an object that provides a set of
   *    layout params values for root of the returned hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     {@code parent} argument.
   * @return The newly created view hierarchy.
   */
  @NonNull
  public static ViewBottomsheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent. The single
    // addView below is the only attachment.
    View root = inflater.inflate(R.layout.view_bottomsheet_item, parent, false);
    // Needs a non-null parent. A null parent with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to a new {@code ViewBinding} instance.
   *
   * @param rootView The root view of a {@code view_bottomsheet_item.xml} hierarchy.
   * @return A fully-configured view binding object.
   * @throws NullPointerException if one or more views required to configure the view binding were
   *     null.
   */
  @NonNull
  public static ViewBottomsheetItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in {@code id}.
    int id;
    // findChildViewById searches only below rootView, so neither id may be on the root itself.
    // buttonTitle is checked first and is the one named when both are absent.
    missingId: {
      id = R.id.buttonTitle;
      // A view with this id that is not a MaterialButton throws ClassCastException on assignment,
      // not the missing-view NullPointerException.
      MaterialButton buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      // Any View type is accepted, so the separator only has to exist.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a wrong root
      // type.
      return new ViewBottomsheetItemBinding((ConstraintLayout) rootView, buttonTitle, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
