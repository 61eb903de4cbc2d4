/*
 * Binds the fragment_publication layout: a ConstraintLayout root and 31 views under it, from
 * Material buttons and AppCompat image views to a FlexboxLayout and custom views from
 * lt.brisarex.ui.view. Control always ends in bind, which resolves every ID in a fixed order
 * inside a labeled block. The first lookup that returns null breaks out to a NullPointerException
 * naming that ID. Only when all 31 succeed does bind call the private constructor. Callers then
 * read the public final fields and the root from getRoot, and none of the fields changes
 * afterwards.
 */
package lt.quararo.publications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import lt.brisarex.ui.view.ExpandableContent;
import lt.brisarex.ui.view.RatingContent;
import lt.brisarex.ui.view.ToggleButton;
import lt.brisarex.ui.view.ToolbarView;
import lt.brisarex.ui.view.WrappedWidthTextView;
import lt.quararo.publications.R;

/**
 * Implements ViewBinding, so code holding only the base type can still reach the root through
 * getRoot.
 */
public final class FragmentPublicationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionsWrap;

  @NonNull
  public final MaterialButton buttonDownload;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final MaterialButton buttonOrder;

  @NonNull
  public final MaterialButton buttonPlay;

  @NonNull
  public final AppCompatImageButton buttonPublicationFavorite;

  @NonNull
  public final MaterialButton buttonShare;

  @NonNull
  public final LinearLayout commentItemsWrap;

  @NonNull
  public final LinearLayout commentsWrap;

  @NonNull
  public final ExpandableContent contentPublicationDescription;

  @NonNull
  public final ExpandableContent contentPublicationInfo;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final LinearLayout contentWrap;

  @NonNull
  public final FrameLayout imageContentView;

  @NonNull
  public final RelativeLayout progressWrap;

  @NonNull
  public final LinearLayout publicationAuthorsWrap;

  @NonNull
  public final ImageView publicationFormatImage;

  @NonNull
  public final LinearLayout publicationFormatWrap;

  @NonNull
  public final AppCompatImageView publicationImage;

  @NonNull
  public final WrappedWidthTextView publicationTitle;

  @NonNull
  public final RatingContent ratingWrap;

  @NonNull
  public final LinearLayout relatedItemsWrap;

  @NonNull
  public final LinearLayout relatedWrap;

  /**
   * Typed as plain View: bind does no cast for this ID or for separator, so whatever view class
   * the layout uses there is accepted.
   */
  @NonNull
  public final View relatedWrapSeperator;

  @NonNull
  public final View separator;

  @NonNull
  public final FlexboxLayout tagsContainer;

  @NonNull
  public final LinearLayout tagsWrap;

  /**
   * This ToggleButton is lt.brisarex.ui.view.ToggleButton, not the android.widget one. The import
   * decides which class the lookup cast expects.
   */
  @NonNull
  public final ToggleButton toggleComments;

  @NonNull
  public final ToggleButton toggleRelations;

  @NonNull
  public final ToolbarView toolbarView;

  @NonNull
  public final TextView tvTags;

  private FragmentPublicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsWrap, @NonNull MaterialButton buttonDownload,
      @NonNull MaterialButton buttonLogin, @NonNull MaterialButton buttonOrder,
      @NonNull MaterialButton buttonPlay,
      @NonNull AppCompatImageButton buttonPublicationFavorite,
      @NonNull MaterialButton buttonShare, @NonNull LinearLayout commentItemsWrap,
      @NonNull LinearLayout commentsWrap,
      @NonNull ExpandableContent contentPublicationDescription,
      @NonNull ExpandableContent contentPublicationInfo, @NonNull ScrollView contentScrollView,
      @NonNull LinearLayout contentWrap, @NonNull FrameLayout imageContentView,
      @NonNull RelativeLayout progressWrap, @NonNull LinearLayout publicationAuthorsWrap,
      @NonNull ImageView publicationFormatImage, @NonNull LinearLayout publicationFormatWrap,
      @NonNull AppCompatImageView publicationImage,
      @NonNull WrappedWidthTextView publicationTitle, @NonNull RatingContent ratingWrap,
      @NonNull LinearLayout relatedItemsWrap, @NonNull LinearLayout relatedWrap,
      @NonNull View relatedWrapSeperator, @NonNull View separator,
      @NonNull FlexboxLayout tagsContainer, @NonNull LinearLayout tagsWrap,
      @NonNull ToggleButton toggleComments, @NonNull ToggleButton toggleRelations,
      @NonNull ToolbarView toolbarView, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.actionsWrap = actionsWrap;
    this.buttonDownload = buttonDownload;
    this.buttonLogin = buttonLogin;
    this.buttonOrder = buttonOrder;
    this.buttonPlay = buttonPlay;
    this.buttonPublicationFavorite = buttonPublicationFavorite;
    this.buttonShare = buttonShare;
    this.commentItemsWrap = commentItemsWrap;
    this.commentsWrap = commentsWrap;
    this.contentPublicationDescription = contentPublicationDescription;
    this.contentPublicationInfo = contentPublicationInfo;
    this.contentScrollView = contentScrollView;
    this.contentWrap = contentWrap;
    this.imageContentView = imageContentView;
    this.progressWrap = progressWrap;
    this.publicationAuthorsWrap = publicationAuthorsWrap;
    this.publicationFormatImage = publicationFormatImage;
    this.publicationFormatWrap = publicationFormatWrap;
    this.publicationImage = publicationImage;
    this.publicationTitle = publicationTitle;
    this.ratingWrap = ratingWrap;
    this.relatedItemsWrap = relatedItemsWrap;
    this.relatedWrap = relatedWrap;
    this.relatedWrapSeperator = relatedWrapSeperator;
    this.separator = separator;
    this.tagsContainer = tagsContainer;
    this.tagsWrap = tagsWrap;
    this.toggleComments = toggleComments;
    this.toggleRelations = toggleRelations;
    this.toolbarView = toolbarView;
    this.tvTags = tvTags;
  }

  /**
   * Covariant override: ViewBinding declares View, and this narrows the type to ConstraintLayout
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the root gets no layout parameters from a
   * container and is left for the caller to place.
   */
  @NonNull
  public static FragmentPublicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. It always gets false, so bind sees the bare
    // root, while parent still supplies layout parameters for that root. Attaching is done by hand
    // below, which is why a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_publication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that is already inflated. The root must be a ConstraintLayout or the cast at
   * the end throws ClassCastException. Each looked-up view must also be of the class its field
   * declares.
   */
  @NonNull
  public static FragmentPublicationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit: break missingId jumps past the return
    // to the lines after the block, where id still holds the last ID tried. The String local below
    // reuses the name missingId, which Java allows because labels and variables live in separate
    // namespaces.
    missingId: {
      // IDs are checked in this fixed order, alphabetical by name, and the first null wins; if
      // both buttonLogin and tvTags were absent, the exception would name only buttonLogin.
      id = R.id.actionsWrap;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants by
      // ID and returns null when none matches, which is the case each following check handles.
      LinearLayout actionsWrap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsWrap == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      // The cast is checked only at run time: if the view with this ID is not a MaterialButton, it
      // throws ClassCastException, which the labeled block does not catch.
      MaterialButton buttonDownload = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      MaterialButton buttonLogin = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonOrder;
      MaterialButton buttonOrder = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonOrder == null) {
        break missingId;
      }

      id = R.id.buttonPlay;
      MaterialButton buttonPlay = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.buttonPublicationFavorite;
      // AppCompatImageButton here, not MaterialButton, so the layout must give this ID a view of
      // that class or a subclass.
      AppCompatImageButton buttonPublicationFavorite =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPublicationFavorite == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      MaterialButton buttonShare = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.commentItemsWrap;
      LinearLayout commentItemsWrap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentItemsWrap == null) {
        break missingId;
      }

      id = R.id.commentsWrap;
      LinearLayout commentsWrap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentsWrap == null) {
        break missingId;
      }

      id = R.id.contentPublicationDescription;
      // The lt.brisarex.ui.view types are looked up like any other view; bind only casts to them
      // and calls nothing on them.
      ExpandableContent contentPublicationDescription =
          (ExpandableContent) ViewBindings.findChildViewById(rootView, id);
      if (contentPublicationDescription == null) {
        break missingId;
      }

      id = R.id.contentPublicationInfo;
      ExpandableContent contentPublicationInfo =
          (ExpandableContent) ViewBindings.findChildViewById(rootView, id);
      if (contentPublicationInfo == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      ScrollView contentScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.contentWrap;
      LinearLayout contentWrap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentWrap == null) {
        break missingId;
      }

      id = R.id.imageContentView;
      FrameLayout imageContentView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageContentView == null) {
        break missingId;
      }

      id = R.id.progressWrap;
      RelativeLayout progressWrap = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressWrap == null) {
        break missingId;
      }

      id = R.id.publicationAuthorsWrap;
      LinearLayout publicationAuthorsWrap =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (publicationAuthorsWrap == null) {
        break missingId;
      }

      id = R.id.publicationFormatImage;
      ImageView publicationFormatImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (publicationFormatImage == null) {
        break missingId;
      }

      id = R.id.publicationFormatWrap;
      LinearLayout publicationFormatWrap =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (publicationFormatWrap == null) {
        break missingId;
      }

      id = R.id.publicationImage;
      AppCompatImageView publicationImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (publicationImage == null) {
        break missingId;
      }

      id = R.id.publicationTitle;
      WrappedWidthTextView publicationTitle =
          (WrappedWidthTextView) ViewBindings.findChildViewById(rootView, id);
      if (publicationTitle == null) {
        break missingId;
      }

      id = R.id.ratingWrap;
      RatingContent ratingWrap = (RatingContent) ViewBindings.findChildViewById(rootView, id);
      if (ratingWrap == null) {
        break missingId;
      }

      id = R.id.relatedItemsWrap;
      LinearLayout relatedItemsWrap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (relatedItemsWrap == null) {
        break missingId;
      }

      id = R.id.relatedWrap;
      LinearLayout relatedWrap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (relatedWrap == null) {
        break missingId;
      }

      id = R.id.relatedWrapSeperator;
      // No cast here or for separator, so the lookup accepts any view class; only a missing ID
      // fails.
      View relatedWrapSeperator = ViewBindings.findChildViewById(rootView, id);
      if (relatedWrapSeperator == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      // FlexboxLayout comes from the Google flexbox library, so the layout must declare that class
      // or a subclass for this cast to pass.
      FlexboxLayout tagsContainer = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.tagsWrap;
      LinearLayout tagsWrap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagsWrap == null) {
        break missingId;
      }

      id = R.id.toggleComments;
      ToggleButton toggleComments = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleComments == null) {
        break missingId;
      }

      id = R.id.toggleRelations;
      ToggleButton toggleRelations = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleRelations == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tvTags;
      TextView tvTags = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The arguments follow the constructor's
      // parameter order exactly, and the root is cast to ConstraintLayout last, after all child
      // checks.
      return new FragmentPublicationBinding((ConstraintLayout) rootView, actionsWrap,
          buttonDownload, buttonLogin, buttonOrder, buttonPlay, buttonPublicationFavorite,
          buttonShare, commentItemsWrap, commentsWrap, contentPublicationDescription,
          contentPublicationInfo, contentScrollView, contentWrap, imageContentView, progressWrap,
          publicationAuthorsWrap, publicationFormatImage, publicationFormatWrap, publicationImage,
          publicationTitle, ratingWrap, relatedItemsWrap, relatedWrap, relatedWrapSeperator,
          separator, tagsContainer, tagsWrap, toggleComments, toggleRelations, toolbarView, tvTags);
    }
    // getResourceName gives the full package:type/entry form, so a missing tagsContainer yields a
    // message ending in id/tagsContainer rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException even though nothing was dereferenced;
    // callers that catch it see the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
