/*
 * Holds typed references to the views of the fragment_daisy_web_ui layout, so callers reach each
 * child through a field instead of repeated id lookups. Both inflate overloads inflate the layout
 * and hand its root to bind, which searches under that root for every required id in a fixed
 * order. If any id is absent, bind stops and throws with that id's resource name; otherwise it
 * casts the root to RelativeLayout and passes all found views to the private constructor. Every
 * field is final and points into the one view tree given to bind, so a binding never switches to
 * another tree.
 */
package lt.quararo.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import lt.quararo.player.R;
import lt.quararo.player.ui.view.SearchToolbarJSView;

public final class FragmentDaisyWebUiBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers can't reassign it. It is the same
   * object passed to bind, after a cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsWrap;

  @NonNull
  public final LinearLayout allControlsWrap;

  @NonNull
  public final TextView author;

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

  @NonNull
  public final AppCompatImageView image;

  /**
   * The lite fields are a second bookmark, previous and next set, separate from the full controls
   * set. Both sets are looked up on every bind, so a layout missing either set fails even if the
   * other is complete.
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
   * The field is typed as a Material Slider, so code that updates it works in the slider's float
   * value range rather than an integer progress.
   */
  @NonNull
  public final Slider progressIndicator;

  @NonNull
  public final RelativeLayout progressWrap;

  /**
   * Only its declared type is known here; bind requires a view of this type under the
   * searchToolbar id.
   */
  @NonNull
  public final SearchToolbarJSView searchToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageButton toggleFullText;

  @NonNull
  public final TextView toggleFullTextLabel;

  @NonNull
  public final LinearLayout toggleFullTextWrap;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSnooze;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTextfocus;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final ScrollView uiWrap;

  @NonNull
  public final WebView webview;

  private FragmentDaisyWebUiBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsWrap, @NonNull LinearLayout allControlsWrap,
      @NonNull TextView author, @NonNull TextView bookmarkLabel,
      @NonNull LinearLayout bookmarkWrap, @NonNull AppCompatImageButton buttonBookmark,
      @NonNull AppCompatImageButton buttonNext, @NonNull AppCompatImageButton buttonPlayPause,
      @NonNull AppCompatImageButton buttonPrevious, @NonNull AppCompatImageButton buttonSeekBack,
      @NonNull AppCompatImageButton buttonSeekForward, @NonNull AppCompatImageButton buttonSnooze,
      @NonNull AppCompatImageButton buttonSpeed, @NonNull LinearLayout controlsWrap,
      @NonNull AppCompatImageView image, @NonNull TextView liteBookmarkLabel,
      @NonNull LinearLayout liteBookmarkWrap, @NonNull AppCompatImageButton liteButtonBookmark,
      @NonNull AppCompatImageButton liteButtonNext, @NonNull AppCompatImageButton liteButtonPrevious,
      @NonNull LinearLayout liteControlsWrap, @NonNull LinearLayout playerWrap,
      @NonNull Slider progressIndicator, @NonNull RelativeLayout progressWrap,
      @NonNull SearchToolbarJSView searchToolbar, @NonNull TextView title,
      @NonNull AppCompatImageButton toggleFullText, @NonNull TextView toggleFullTextLabel,
      @NonNull LinearLayout toggleFullTextWrap, @NonNull TextView tvSection,
      @NonNull TextView tvSnooze, @NonNull TextView tvSpeed, @NonNull TextView tvTextfocus,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart, @NonNull ScrollView uiWrap,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.actionsWrap = actionsWrap;
    this.allControlsWrap = allControlsWrap;
    this.author = author;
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
    this.image = image;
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
    this.title = title;
    this.toggleFullText = toggleFullText;
    this.toggleFullTextLabel = toggleFullTextLabel;
    this.toggleFullTextWrap = toggleFullTextWrap;
    this.tvSection = tvSection;
    this.tvSnooze = tvSnooze;
    this.tvSpeed = tvSpeed;
    this.tvTextfocus = tvTextfocus;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.uiWrap = uiWrap;
    this.webview = webview;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout type, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaisyWebUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout_ attributes on the layout's root element have no
    // parent to build LayoutParams from, so the returned root carries no parent-specific layout
    // params until someone adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaisyWebUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. LayoutInflater
    // returns the parent rather than the inflated root when it attaches, so attaching is left to
    // the next step. The parent is still passed so the root gets LayoutParams that match it.
    View root = inflater.inflate(R.layout.fragment_daisy_web_ui, parent, false);
    // When attachToParent is true the parent must be non-null. With a null parent, this addView
    // call throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, on the inflated root. The lookups search that root's own
    // subtree, so attaching to a parent does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static FragmentDaisyWebUiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the throw below.
    // At that point id still holds the last id tried, which is the missing one.
    missingId: {
      id = R.id.actionsWrap;
      // findChildViewById is generic, so the assignment casts the found view to LinearLayout. If
      // the id exists but names a view of another type, the result is a ClassCastException, not
      // the missing-view error below.
      LinearLayout actionsWrap = ViewBindings.findChildViewById(rootView, id);
      if (actionsWrap == null) {
        break missingId;
      }

      id = R.id.allControlsWrap;
      LinearLayout allControlsWrap = ViewBindings.findChildViewById(rootView, id);
      if (allControlsWrap == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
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

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // Same pattern for the slider: the view under progressIndicator must be a Slider or a
      // subclass of it, or the assignment fails with a cast error.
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

      // The custom view class must be the one inflated under this id. A plain View with the same
      // id would pass the null check only to fail the cast.
      id = R.id.searchToolbar;
      SearchToolbarJSView searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggleFullText;
      AppCompatImageButton toggleFullText = ViewBindings.findChildViewById(rootView, id);
      if (toggleFullText == null) {
        break missingId;
      }

      id = R.id.toggleFullTextLabel;
      TextView toggleFullTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (toggleFullTextLabel == null) {
        break missingId;
      }

      id = R.id.toggleFullTextWrap;
      LinearLayout toggleFullTextWrap = ViewBindings.findChildViewById(rootView, id);
      if (toggleFullTextWrap == null) {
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

      id = R.id.tvTextfocus;
      TextView tvTextfocus = ViewBindings.findChildViewById(rootView, id);
      if (tvTextfocus == null) {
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

      // uiWrap and webview are searched like any other id. Nesting inside wrappers such as uiWrap
      // does not matter, because the search covers all descendants of the root.
      id = R.id.uiWrap;
      ScrollView uiWrap = ViewBindings.findChildViewById(rootView, id);
      if (uiWrap == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means every earlier check
      // found a non-null view.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root itself is never looked up by id, only cast. If the layout's root is not a
      // RelativeLayout, this throws a ClassCastException after all child lookups have succeeded.
      return new FragmentDaisyWebUiBinding((RelativeLayout) rootView, actionsWrap, allControlsWrap,
          author, bookmarkLabel, bookmarkWrap, buttonBookmark, buttonNext, buttonPlayPause,
          buttonPrevious, buttonSeekBack, buttonSeekForward, buttonSnooze, buttonSpeed, controlsWrap,
          image, liteBookmarkLabel, liteBookmarkWrap, liteButtonBookmark, liteButtonNext,
          liteButtonPrevious, liteControlsWrap, playerWrap, progressIndicator, progressWrap,
          searchToolbar, title, toggleFullText, toggleFullTextLabel, toggleFullTextWrap, tvSection,
          tvSnooze, tvSpeed, tvTextfocus, tvTimeEnd, tvTimeStart, uiWrap, webview);
    }
    // Only reached through a break, with id set to the failed lookup. For example, if tvSpeed is
    // absent, the lookups up to tvSnooze succeed, id becomes R.id.tvSpeed, and getResourceName
    // yields a string of the form package:id/tvSpeed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name, e.g. "Missing required view with
    // ID: package:id/tvSpeed". The exception is unchecked, so it passes through both inflate
    // overloads to their callers without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
