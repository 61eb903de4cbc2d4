package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.brisarex.R;

/**
 * A view binding representation of the {@code view_bindable_footer.xml} layout file that defines
 * the bindable footer view.
 */
public final class ViewBindableFooterBinding implements ViewBinding {
  /**
   * The same object as the inflated root. It is only ever a LinearLayout because bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view binding reference to the {@code TextView} in the {@code view_bindable_footer.xml} layout
   * file, having the {@code tvSubtitle} view id.
   */
  @NonNull
  public final TextView tvSubtitle;

  /**
   * A view binding reference to the {@code TextView} in the {@code view_bindable_footer.xml} layout
   * file, having the {@code tvTitle} view id.
   */
  @NonNull
  public final TextView tvTitle;

  private ViewBindableFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes are not turned into layout params. The
   * container it is later added to decides them.
   */
  @NonNull
  public static ViewBindableFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the single root {@link View} defined in the
   * {@code view_bindable_footer.xml} layout file.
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
  public static ViewBindableFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent. The single
    // addView below is the only attachment.
    View root = inflater.inflate(R.layout.view_bindable_footer, parent, false);
    // Needs a non-null parent. A null parent with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to a new {@code ViewBinding} instance.
   *
   * @param rootView The root view of a {@code view_bindable_footer.xml} hierarchy.
   * @return A fully-configured view binding object.
   * @throws NullPointerException if one or more views required to configure the view binding were
   *     null.
   */
  @NonNull
  public static ViewBindableFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in {@code id}.
    int id;
    // findChildViewById searches only below rootView, so both ids must be on descendants, not on
    // the root. tvSubtitle is checked first and is the one named when both are absent.
    missingId: {
      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewBindableFooterBinding((LinearLayout) rootView, tvSubtitle, tvTitle);
    }
    // Yields a name of the form "package:id/entry" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
