/*
 * Binds the modal_volume_slider layout, whose single required child is the sliderVolume Slider
 * inside a LinearLayout root. inflate passes the inflated root to bind.
 */
package lt.quararo.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;

import lt.quararo.player.R;

/**
 * Holds the views of modal_volume_slider; each is required, so bind fails unless the layout has every one.
 */
public final class ModalVolumeSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Slider sliderVolume;

  private ModalVolumeSliderBinding(@NonNull LinearLayout rootView,
      @NonNull Slider sliderVolume) {
    this.rootView = rootView;
    this.sliderVolume = sliderVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalVolumeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalVolumeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that it is attached only when asked, and attaching then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.modal_volume_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalVolumeSliderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to break out of this block is a missing sliderVolume,
    // which the exception then names.
    missingId: {
      id = R.id.sliderVolume;
      Slider sliderVolume = ViewBindings.findChildViewById(rootView, id);
      if (sliderVolume == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ModalVolumeSliderBinding((LinearLayout) rootView, sliderVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
