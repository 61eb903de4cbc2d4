/*
 * Gives typed access to the views of one layout: a WebView, a search toolbar, a Slider with start
 * and end time labels, a section label, bookmark, previous and next buttons, and several wrapper
 * layouts. Both inflate overloads inflate the layout, optionally attach it to a parent, and hand
 * its root to bind. bind resolves fifteen child IDs in a fixed order before it calls the private
 * constructor. All fields are final, so a binding keeps pointing at the same view instances for
 * its whole lifetime.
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

public final class FragmentDaisyTextUiBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allControlsWrap;

  @NonNull
  public final AppCompatImageButton buttonBookmark;

  @NonNull
  public final AppCompatImageButton buttonNext;

  @NonNull
  public final AppCompatImageButton buttonPrevious;

  @NonNull
  public final TextView liteBookmarkLabel;

  @NonNull
  public final LinearLayout liteBookmarkWrap;

  @NonNull
  public final LinearLayout liteControlsWrap;

  @NonNull
  public final LinearLayout playerWrap;

  /**
   * A Material Slider is interactive, so this view can take user drags as well as show a position.
   */
  @NonNull
  public final Slider progressIndicator;

  @NonNull
  public final RelativeLayout progressWrap;

  /**
   * The layout must declare this exact custom view class under this ID; a different class fails at
   * the assignment in bind with ClassCastException rather than through the missing-ID path.
   */
  @NonNull
  public final SearchToolbarJSView searchToolbar;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final WebView webview;

  private FragmentDaisyTextUiBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allControlsWrap, @NonNull AppCompatImageButton buttonBookmark,
      @NonNull AppCompatImageButton buttonNext, @NonNull AppCompatImageButton buttonPrevious,
      @NonNull TextView liteBookmarkLabel, @NonNull LinearLayout liteBookmarkWrap,
      @NonNull LinearLayout liteControlsWrap, @NonNull LinearLayout playerWrap,
      @NonNull Slider progressIndicator, @NonNull RelativeLayout progressWrap,
      @NonNull SearchToolbarJSView searchToolbar, @NonNull TextView tvSection,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart, @NonNull WebView webview) {
    this.rootView = rootView;
    this.allControlsWrap = allControlsWrap;
    this.buttonBookmark = buttonBookmark;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.liteBookmarkLabel = liteBookmarkLabel;
    this.liteBookmarkWrap = liteBookmarkWrap;
    this.liteControlsWrap = liteControlsWrap;
    this.playerWrap = playerWrap;
    this.progressIndicator = progressIndicator;
    this.progressWrap = progressWrap;
    this.searchToolbar = searchToolbar;
    this.tvSection = tvSection;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaisyTextUiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaisyTextUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as the layout's own root, which
    // bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_daisy_text_ui, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaisyTextUiBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // The labelled block lets each failed lookup jump straight past the constructor with id still
    // holding the ID being searched. For example, if tvSection is absent, id is R.id.tvSection
    // when the block is left.
    missingId: {
      id = R.id.allControlsWrap;
      // The lookup searches the whole subtree under rootView, not only its direct children, so
      // views nested inside wrapper layouts still resolve.
      LinearLayout allControlsWrap = ViewBindings.findChildViewById(rootView, id);
      if (allControlsWrap == null) {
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

      id = R.id.liteBookmarkLabel;
      TextView liteBookmarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (liteBookmarkLabel == null) {
        break missingId;
      }

      id = R.id.liteBookmarkWrap;
      LinearLayout liteBookmarkWrap = ViewBindings.findChildViewById(rootView, id);
      if (liteBookmarkWrap == null) {
        break missingId;
      }

      id = R.id.liteControlsWrap;
      LinearLayout liteControlsWrap = ViewBindings.findChildViewById(rootView, id);
      if (liteControlsWrap == null) {
        break missingId;
      }

      id = R.id.playerWrap;
      LinearLayout playerWrap = ViewBindings.findChildViewById(rootView, id);
      if (playerWrap == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // The assignment casts the found view to Slider; a view of another type under this ID throws
      // ClassCastException instead of reaching the error message below.
      Slider progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progressWrap;
      RelativeLayout progressWrap = ViewBindings.findChildViewById(rootView, id);
      if (progressWrap == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      SearchToolbarJSView searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tvTimeEnd;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tvTimeStart;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. There are four LinearLayouts,
      // four TextViews and three AppCompatImageButtons, so swapping two of the same type would
      // still compile and silently bind the wrong views.
      return new FragmentDaisyTextUiBinding((RelativeLayout) rootView, allControlsWrap,
          buttonBookmark, buttonNext, buttonPrevious, liteBookmarkLabel, liteBookmarkWrap,
          liteControlsWrap, playerWrap, progressIndicator, progressWrap, searchToolbar, tvSection,
          tvTimeEnd, tvTimeStart, webview);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: either every view is found or this exception ends the
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
