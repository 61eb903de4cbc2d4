/*
 * Binds one publications list item. inflate builds R.layout.view_publications_item under a
 * ConstraintLayout root, and bind resolves eleven child views of mixed types: image views, a
 * FlexboxLayout, a delete button, LinearLayout containers and text views. The lookups run in a
 * fixed order and stop at the first missing view, so the thrown message names exactly one ID even
 * when several are absent. A binding is returned only when all eleven are present, and its final
 * fields keep pointing at that one inflated tree.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import lt.brisarex.R;

public final class ViewPublicationsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageViewImage;

  @NonNull
  public final FlexboxLayout authorContainer;

  @NonNull
  public final AppCompatImageButton buttonDelete;

  @NonNull
  public final LinearLayout formatWrap;

  @NonNull
  public final TextView languageTitle;

  @NonNull
  public final LinearLayout languagesWrap;

  @NonNull
  public final LinearLayout publicationCard;

  @NonNull
  public final ImageView publicationFormatImage;

  @NonNull
  public final TextView speakerTitle;

  @NonNull
  public final LinearLayout speakersWrap;

  @NonNull
  public final TextView title;

  /**
   * Private, so bindings are created only through bind, which passes the constructor non-null
   * arguments only.
   */
  private ViewPublicationsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageViewImage,
      @NonNull FlexboxLayout authorContainer, @NonNull AppCompatImageButton buttonDelete,
      @NonNull LinearLayout formatWrap, @NonNull TextView languageTitle,
      @NonNull LinearLayout languagesWrap, @NonNull LinearLayout publicationCard,
      @NonNull ImageView publicationFormatImage, @NonNull TextView speakerTitle,
      @NonNull LinearLayout speakersWrap, @NonNull TextView title) {
    this.rootView = rootView;
    this.appCompatImageViewImage = appCompatImageViewImage;
    this.authorContainer = authorContainer;
    this.buttonDelete = buttonDelete;
    this.formatWrap = formatWrap;
    this.languageTitle = languageTitle;
    this.languagesWrap = languagesWrap;
    this.publicationCard = publicationCard;
    this.publicationFormatImage = publicationFormatImage;
    this.speakerTitle = speakerTitle;
    this.speakersWrap = speakersWrap;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPublicationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPublicationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching, when requested, is done
    // by the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_publications_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPublicationsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups follow the order in which the fields are declared. For example, if both
      // languageTitle and title are missing, languageTitle is checked first and is the one
      // reported.
      id = R.id.appCompatImageViewImage;
      AppCompatImageView appCompatImageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageViewImage == null) {
        break missingId;
      }

      id = R.id.authorContainer;
      FlexboxLayout authorContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorContainer == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      AppCompatImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.formatWrap;
      LinearLayout formatWrap = ViewBindings.findChildViewById(rootView, id);
      if (formatWrap == null) {
        break missingId;
      }

      id = R.id.languageTitle;
      TextView languageTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.languagesWrap;
      LinearLayout languagesWrap = ViewBindings.findChildViewById(rootView, id);
      if (languagesWrap == null) {
        break missingId;
      }

      id = R.id.publicationCard;
      // publicationCard is a LinearLayout child, not the root; the root is the ConstraintLayout
      // passed to the constructor.
      LinearLayout publicationCard = ViewBindings.findChildViewById(rootView, id);
      if (publicationCard == null) {
        break missingId;
      }

      id = R.id.publicationFormatImage;
      ImageView publicationFormatImage = ViewBindings.findChildViewById(rootView, id);
      if (publicationFormatImage == null) {
        break missingId;
      }

      id = R.id.speakerTitle;
      TextView speakerTitle = ViewBindings.findChildViewById(rootView, id);
      if (speakerTitle == null) {
        break missingId;
      }

      id = R.id.speakersWrap;
      LinearLayout speakersWrap = ViewBindings.findChildViewById(rootView, id);
      if (speakersWrap == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a root of any other type fails here with a
      // ClassCastException before any binding exists.
      return new ViewPublicationsItemBinding((ConstraintLayout) rootView,
          appCompatImageViewImage, authorContainer, buttonDelete, formatWrap, languageTitle,
          languagesWrap, publicationCard, publicationFormatImage, speakerTitle, speakersWrap, title);
    }
    // id still holds the last assigned ID, which is the one whose lookup returned null.
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
