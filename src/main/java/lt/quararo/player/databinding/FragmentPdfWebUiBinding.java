/*
 * Gives typed access to the views of fragment_pdf_web_ui: a WebView, a search toolbar, previous,
 * next and bookmark buttons, a progress slider with its value text, and the bookmark containers.
 * The constructor is private. Callers get an instance from either inflate overload, which inflates
 * the layout and passes the root to bind, or by calling bind directly on a view already inflated.
 * bind looks up each child by id in a fixed order and builds the binding only once all ten are
 * found.
 */
package lt.quararo.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;

import lt.quararo.player.R;
import lt.quararo.player.ui.view.SearchToolbarJSView;

/**
 * Holds the views of fragment_pdf_web_ui; each is required, so bind fails unless the layout has every one.
 */
public final class FragmentPdfWebUiBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allControlsWrap;

  @NonNull
  public final TextView bookmark;

  @NonNull
  public final LinearLayout bookmarkWrap;

  @NonNull
  public final AppCompatImageButton buttonBookmark;

  @NonNull
  public final AppCompatImageButton buttonNext;

  @NonNull
  public final AppCompatImageButton buttonPrevious;

  @NonNull
  public final Slider progressIndicator;

  @NonNull
  public final SearchToolbarJSView searchToolbar;

  @NonNull
  public final TextView tvProgressValue;

  @NonNull
  public final WebView webview;

  private FragmentPdfWebUiBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allControlsWrap,
      @NonNull TextView bookmark,
      @NonNull LinearLayout bookmarkWrap,
      @NonNull AppCompatImageButton buttonBookmark,
      @NonNull AppCompatImageButton buttonNext,
      @NonNull AppCompatImageButton buttonPrevious,
      @NonNull Slider progressIndicator,
      @NonNull SearchToolbarJSView searchToolbar,
      @NonNull TextView tvProgressValue,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.allControlsWrap = allControlsWrap;
    this.bookmark = bookmark;
    this.bookmarkWrap = bookmarkWrap;
    this.buttonBookmark = buttonBookmark;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.progressIndicator = progressIndicator;
    this.searchToolbar = searchToolbar;
    this.tvProgressValue = tvProgressValue;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfWebUiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfWebUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToParent false lets the root take layout params from
    // the parent without being added to it. Adding is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_pdf_web_ui, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfWebUiBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the return and reaches the throw below, with id still
    // holding the id that failed. For example, if only bookmark is absent, allControlsWrap is
    // found, id becomes R.id.bookmark, and the message names that resource.
    missingId: {
      id = R.id.allControlsWrap;
      // findChildViewById searches the children of rootView, not rootView itself. A view with this
      // id but of another type makes the assignment throw ClassCastException.
      LinearLayout allControlsWrap = ViewBindings.findChildViewById(rootView, id);
      if (allControlsWrap == null) {
        break missingId;
      }

      id = R.id.bookmark;
      TextView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.bookmarkWrap;
      LinearLayout bookmarkWrap = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkWrap == null) {
        break missingId;
      }

      id = R.id.buttonBookmark;
      AppCompatImageButton buttonBookmark = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookmark == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      AppCompatImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      AppCompatImageButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      Slider progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      SearchToolbarJSView searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.tvProgressValue;
      TextView tvProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentPdfWebUiBinding((RelativeLayout) rootView, allControlsWrap,
          bookmark,
          bookmarkWrap,
          buttonBookmark,
          buttonNext,
          buttonPrevious,
          progressIndicator,
          searchToolbar,
          tvProgressValue,
          webview);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
