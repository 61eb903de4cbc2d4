/*
 * Binds every child view of the fragment_epub_web_ui layout to a typed public final field, so
 * callers can use the views without doing their own id lookups. The two inflate methods build the
 * layout and hand its root to bind. bind looks up each child by id in a fixed order and throws as
 * soon as one is absent. Only after every lookup succeeds does it call the private constructor,
 * which just stores the views. Every view here is required, including a second "lite" set of
 * bookmark, next and previous controls alongside the full control row. bind also needs the root to
 * be a RelativeLayout, because it casts it.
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

public final class FragmentEpubWebUiBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsWrap;

  @NonNull
  public final LinearLayout allControlsWrap;

  @NonNull
  public final TextView bookmarkLabel;

  @NonNull
  public final LinearLayout bookmarkWrap;

  @NonNull
  public final AppCompatImageButton buttonBookmark;

  @NonNull
  public final AppCompatImageButton buttonNext;

  @NonNull
  public final AppCompatImageButton buttonPlayPause;

  @NonNull
  public final AppCompatImageButton buttonPrevious;

  @NonNull
  public final AppCompatImageButton buttonSeekBack;

  @NonNull
  public final AppCompatImageButton buttonSeekForward;

  @NonNull
  public final AppCompatImageButton buttonSnooze;

  @NonNull
  public final AppCompatImageButton buttonSpeed;

  @NonNull
  public final LinearLayout controlsWrap;

  /**
   * The lite* fields hold a second, separate set of views from the bookmarkLabel, bookmarkWrap and
   * button* fields above. Callers must pick which set to update, because bind fills both.
   */
  @NonNull
  public final TextView liteBookmarkLabel;

  @NonNull
  public final LinearLayout liteBookmarkWrap;

  @NonNull
  public final AppCompatImageButton liteButtonBookmark;

  @NonNull
  public final AppCompatImageButton liteButtonNext;

  @NonNull
  public final AppCompatImageButton liteButtonPrevious;

  @NonNull
  public final LinearLayout liteControlsWrap;

  @NonNull
  public final LinearLayout playerWrap;

  /**
   * A Material Slider rather than a read-only indicator, so it can report user drags as well as
   * show a value.
   */
  @NonNull
  public final Slider progressIndicator;

  @NonNull
  public final RelativeLayout progressWrap;

  /**
   * An app-specific view type. Its lookup fails with the same missing-id error as the framework
   * views if the layout uses a different class under this id.
   */
  @NonNull
  public final SearchToolbarJSView searchToolbar;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSnooze;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  /**
   * Required like the rest. A layout without a webview id fails in bind before any caller can
   * reach this field.
   */
  @NonNull
  public final WebView webview;

  private FragmentEpubWebUiBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsWrap, @NonNull LinearLayout allControlsWrap,
      @NonNull TextView bookmarkLabel, @NonNull LinearLayout bookmarkWrap,
      @NonNull AppCompatImageButton buttonBookmark, @NonNull AppCompatImageButton buttonNext,
      @NonNull AppCompatImageButton buttonPlayPause, @NonNull AppCompatImageButton buttonPrevious,
      @NonNull AppCompatImageButton buttonSeekBack,
      @NonNull AppCompatImageButton buttonSeekForward, @NonNull AppCompatImageButton buttonSnooze,
      @NonNull AppCompatImageButton buttonSpeed, @NonNull LinearLayout controlsWrap,
      @NonNull TextView liteBookmarkLabel, @NonNull LinearLayout liteBookmarkWrap,
      @NonNull AppCompatImageButton liteButtonBookmark,
      @NonNull AppCompatImageButton liteButtonNext,
      @NonNull AppCompatImageButton liteButtonPrevious,
      @NonNull LinearLayout liteControlsWrap, @NonNull LinearLayout playerWrap,
      @NonNull Slider progressIndicator, @NonNull RelativeLayout progressWrap,
      @NonNull SearchToolbarJSView searchToolbar, @NonNull TextView tvSection,
      @NonNull TextView tvSnooze, @NonNull TextView tvSpeed, @NonNull TextView tvTimeEnd,
      @NonNull TextView tvTimeStart, @NonNull WebView webview) {
    // Plain assignments with no checks. Argument order must match bind's call exactly, because
    // many parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.actionsWrap = actionsWrap;
    this.allControlsWrap = allControlsWrap;
    this.bookmarkLabel = bookmarkLabel;
    this.bookmarkWrap = bookmarkWrap;
    this.buttonBookmark = buttonBookmark;
    this.buttonNext = buttonNext;
    this.buttonPlayPause = buttonPlayPause;
    this.buttonPrevious = buttonPrevious;
    this.buttonSeekBack = buttonSeekBack;
    this.buttonSeekForward = buttonSeekForward;
    this.buttonSnooze = buttonSnooze;
    this.buttonSpeed = buttonSpeed;
    this.controlsWrap = controlsWrap;
    this.liteBookmarkLabel = liteBookmarkLabel;
    this.liteBookmarkWrap = liteBookmarkWrap;
    this.liteButtonBookmark = liteButtonBookmark;
    this.liteButtonNext = liteButtonNext;
    this.liteButtonPrevious = liteButtonPrevious;
    this.liteControlsWrap = liteControlsWrap;
    this.playerWrap = playerWrap;
    this.progressIndicator = progressIndicator;
    this.progressWrap = progressWrap;
    this.searchToolbar = searchToolbar;
    this.tvSection = tvSection;
    this.tvSnooze = tvSnooze;
    this.tvSpeed = tvSpeed;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.webview = webview;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpubWebUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpubWebUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach. The parent still
    // supplies LayoutParams, and inflate returns the layout root itself rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.fragment_epub_web_ui, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only once the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEpubWebUiBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id for the error below.
    int id;
    // Checks stop at the first null, so the order of these steps decides which id the error names.
    // For example, if both buttonNext and webview are missing, only buttonNext is reported.
    missingId: {
      // id is set before each lookup so that, at any break, it still holds the id that just
      // failed.
      id = R.id.actionsWrap;
      LinearLayout actionsWrap = ViewBindings.findChildViewById(rootView, id);
      if (actionsWrap == null) {
        break missingId;
      }

      id = R.id.allControlsWrap;
      LinearLayout allControlsWrap = ViewBindings.findChildViewById(rootView, id);
      if (allControlsWrap == null) {
        break missingId;
      }

      id = R.id.bookmarkLabel;
      TextView bookmarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkLabel == null) {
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

      id = R.id.buttonPlayPause;
      AppCompatImageButton buttonPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayPause == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      AppCompatImageButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.buttonSeekBack;
      AppCompatImageButton buttonSeekBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeekBack == null) {
        break missingId;
      }

      id = R.id.buttonSeekForward;
      AppCompatImageButton buttonSeekForward = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeekForward == null) {
        break missingId;
      }

      id = R.id.buttonSnooze;
      AppCompatImageButton buttonSnooze = ViewBindings.findChildViewById(rootView, id);
      if (buttonSnooze == null) {
        break missingId;
      }

      id = R.id.buttonSpeed;
      AppCompatImageButton buttonSpeed = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpeed == null) {
        break missingId;
      }

      id = R.id.controlsWrap;
      LinearLayout controlsWrap = ViewBindings.findChildViewById(rootView, id);
      if (controlsWrap == null) {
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

      id = R.id.liteButtonBookmark;
      AppCompatImageButton liteButtonBookmark = ViewBindings.findChildViewById(rootView, id);
      if (liteButtonBookmark == null) {
        break missingId;
      }

      id = R.id.liteButtonNext;
      AppCompatImageButton liteButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (liteButtonNext == null) {
        break missingId;
      }

      id = R.id.liteButtonPrevious;
      AppCompatImageButton liteButtonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (liteButtonPrevious == null) {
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

      id = R.id.tvSnooze;
      TextView tvSnooze = ViewBindings.findChildViewById(rootView, id);
      if (tvSnooze == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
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

      // Reached only when every lookup above returned a view.
      return new FragmentEpubWebUiBinding((RelativeLayout) rootView, actionsWrap, allControlsWrap,
          bookmarkLabel, bookmarkWrap, buttonBookmark, buttonNext, buttonPlayPause, buttonPrevious,
          buttonSeekBack, buttonSeekForward, buttonSnooze, buttonSpeed, controlsWrap,
          liteBookmarkLabel, liteBookmarkWrap, liteButtonBookmark, liteButtonNext,
          liteButtonPrevious, liteControlsWrap, playerWrap, progressIndicator, progressWrap,
          searchToolbar, tvSection, tvSnooze, tvSpeed, tvTimeEnd, tvTimeStart, webview);
    }
    // getResourceName turns the int id back into its package:type/entry name for a readable
    // message. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, not by
    // returning null. Callers cannot get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
