/*
 * Binds the fragment_media_ui layout, whose views differ between layout variants, to typed fields.
 * bind treats seven views as required: the fullscreen, play/pause and both seek buttons, the
 * image, the player view and the progress slider. It throws on the first of these that is absent
 * and stores null for every other view it cannot find. The inflate methods build the layout and
 * pass its root to bind. The root is kept as a plain View, so any root type works. Callers must
 * null-check each @Nullable field before use.
 */
package lt.quararo.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import lt.quararo.player.R;

public final class FragmentMediaUiBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so bind needs no cast and root types may differ
   * between variants.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final TextView author;

  @Nullable
  public final TextView bookmark;

  @Nullable
  public final LinearLayout bookmarkWrap;

  @Nullable
  public final AppCompatImageButton buttonBookmark;

  /**
   * Required: bind throws if it is missing, so this field is never null.
   */
  @NonNull
  public final AppCompatImageButton buttonFullscreen;

  @Nullable
  public final AppCompatImageButton buttonNext;

  @NonNull
  public final AppCompatImageButton buttonPlayPause;

  @Nullable
  public final AppCompatImageButton buttonPrevious;

  @NonNull
  public final AppCompatImageButton buttonSeekBack;

  @NonNull
  public final AppCompatImageButton buttonSeekForward;

  @Nullable
  public final AppCompatImageButton buttonSnooze;

  @Nullable
  public final AppCompatImageButton buttonSpeed;

  @Nullable
  public final TextView description;

  @Nullable
  public final TextView duration;

  @NonNull
  public final AppCompatImageView image;

  /**
   * A media3 PlayerView and required in every variant.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Required Material Slider, so the progress control exists whichever variant is inflated.
   */
  @NonNull
  public final Slider progressIndicator;

  @Nullable
  public final TextView timeEnd;

  @Nullable
  public final TextView timeStart;

  @Nullable
  public final TextView title;

  @Nullable
  public final TextView tvSnooze;

  @Nullable
  public final TextView tvSpeed;

  /**
   * Private; bind passes found views for the required parameters and possibly null for the others,
   * which the annotations on each parameter mirror.
   */
  private FragmentMediaUiBinding(@NonNull View rootView, @Nullable TextView author,
      @Nullable TextView bookmark, @Nullable LinearLayout bookmarkWrap,
      @Nullable AppCompatImageButton buttonBookmark,
      @NonNull AppCompatImageButton buttonFullscreen, @Nullable AppCompatImageButton buttonNext,
      @NonNull AppCompatImageButton buttonPlayPause,
      @Nullable AppCompatImageButton buttonPrevious, @NonNull AppCompatImageButton buttonSeekBack,
      @NonNull AppCompatImageButton buttonSeekForward,
      @Nullable AppCompatImageButton buttonSnooze, @Nullable AppCompatImageButton buttonSpeed,
      @Nullable TextView description, @Nullable TextView duration,
      @NonNull AppCompatImageView image, @NonNull PlayerView playerView,
      @NonNull Slider progressIndicator, @Nullable TextView timeEnd, @Nullable TextView timeStart,
      @Nullable TextView title, @Nullable TextView tvSnooze, @Nullable TextView tvSpeed) {
    this.rootView = rootView;
    this.author = author;
    this.bookmark = bookmark;
    this.bookmarkWrap = bookmarkWrap;
    this.buttonBookmark = buttonBookmark;
    this.buttonFullscreen = buttonFullscreen;
    this.buttonNext = buttonNext;
    this.buttonPlayPause = buttonPlayPause;
    this.buttonPrevious = buttonPrevious;
    this.buttonSeekBack = buttonSeekBack;
    this.buttonSeekForward = buttonSeekForward;
    this.buttonSnooze = buttonSnooze;
    this.buttonSpeed = buttonSpeed;
    this.description = description;
    this.duration = duration;
    this.image = image;
    this.playerView = playerView;
    this.progressIndicator = progressIndicator;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.title = title;
    this.tvSnooze = tvSnooze;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams. Attaching happens afterwards by addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_media_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing required view throws once the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMediaUiBinding bind(@NonNull View rootView) {
    // Views absent from some layout variants stay null; any missing required view
    // leaves the block with its id for the error below.
    int id;
    missingId: {
      // Optional lookups pass the id directly and never assign id, and a null result simply
      // becomes a null field. Only the required steps below can break out.
      TextView author = ViewBindings.findChildViewById(rootView, R.id.author);

      TextView bookmark = ViewBindings.findChildViewById(rootView, R.id.bookmark);

      LinearLayout bookmarkWrap = ViewBindings.findChildViewById(rootView, R.id.bookmarkWrap);

      AppCompatImageButton buttonBookmark = ViewBindings.findChildViewById(rootView, R.id.buttonBookmark);

      // Required lookup: set id first so a break leaves the failing id for the error message.
      id = R.id.buttonFullscreen;
      AppCompatImageButton buttonFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonFullscreen == null) {
        break missingId;
      }

      AppCompatImageButton buttonNext = ViewBindings.findChildViewById(rootView, R.id.buttonNext);

      id = R.id.buttonPlayPause;
      AppCompatImageButton buttonPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayPause == null) {
        break missingId;
      }

      AppCompatImageButton buttonPrevious = ViewBindings.findChildViewById(rootView, R.id.buttonPrevious);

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

      AppCompatImageButton buttonSnooze = ViewBindings.findChildViewById(rootView, R.id.buttonSnooze);

      AppCompatImageButton buttonSpeed = ViewBindings.findChildViewById(rootView, R.id.buttonSpeed);

      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);

      TextView duration = ViewBindings.findChildViewById(rootView, R.id.duration);

      // image is checked before playerView and progressIndicator. When several required views are
      // missing, the first in this order is the one reported.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      Slider progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      TextView timeEnd = ViewBindings.findChildViewById(rootView, R.id.timeEnd);

      TextView timeStart = ViewBindings.findChildViewById(rootView, R.id.timeStart);

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);

      TextView tvSnooze = ViewBindings.findChildViewById(rootView, R.id.tvSnooze);

      TextView tvSpeed = ViewBindings.findChildViewById(rootView, R.id.tvSpeed);

      // Passes rootView uncast and the optional views as found, so this return succeeds with any
      // root type once the seven required views exist.
      return new FragmentMediaUiBinding(rootView, author, bookmark, bookmarkWrap, buttonBookmark,
          buttonFullscreen, buttonNext, buttonPlayPause, buttonPrevious, buttonSeekBack,
          buttonSeekForward, buttonSnooze, buttonSpeed, description, duration, image, playerView,
          progressIndicator, timeEnd, timeStart, title, tvSnooze, tvSpeed);
    }
    // Maps the id of the first missing required view to its resource name. getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
