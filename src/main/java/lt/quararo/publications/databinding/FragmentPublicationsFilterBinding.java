/*
 * Connects the views of the publications filter layout to typed fields so a screen can use them
 * without looking each one up by id. One of the two inflate methods builds the view tree from
 * R.layout.fragment_publications_filter, and bind then finds each required child by id. Only when
 * all of them are present does bind call the private constructor to build a binding. The result
 * holds the view references for as long as the caller keeps it, and getRoot hands back the
 * LinearLayout that owns them.
 */
package lt.quararo.publications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lt.brisarex.ui.input.SelectInput;
import lt.brisarex.ui.input.TextInput;
import lt.brisarex.ui.view.ToolbarView;
import lt.quararo.publications.R;

/**
 * Holds one reference to each required view, plus the root. The only way to get an instance is
 * through bind, directly or via inflate, so every field is set and non-null once a caller has an
 * object.
 */
public final class FragmentPublicationsFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers reach the root only as the value that the
   * ViewBinding contract returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonClear;

  @NonNull
  public final MaterialButton filterBtn;

  @NonNull
  public final LinearLayout filtersWrap;

  @NonNull
  public final SelectInput selectFormat;

  @NonNull
  public final SelectInput selectGenre;

  @NonNull
  public final SelectInput selectLanguage;

  @NonNull
  public final SelectInput selectOriginalPublisher;

  @NonNull
  public final SelectInput selectOriginalYear;

  @NonNull
  public final SelectInput selectPublicationGroup;

  @NonNull
  public final SelectInput selectReleasePublisher;

  @NonNull
  public final SelectInput selectReleaseYear;

  @NonNull
  public final SelectInput selectSpeaker;

  @NonNull
  public final SelectInput selectStatus;

  @NonNull
  public final SelectInput selectType;

  @NonNull
  public final SelectInput selectUserGroup;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final TextInput textInputAuthor;

  @NonNull
  public final TextInput textInputQuery;

  @NonNull
  public final TextInput textInputSubtitle;

  @NonNull
  public final TextInput textInputTitle;

  @NonNull
  public final ToolbarView toolbarView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that no instance can exist with a null view. Bind calls it only after every lookup
   * has succeeded.
   */
  private FragmentPublicationsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonClear, @NonNull MaterialButton filterBtn,
      @NonNull LinearLayout filtersWrap, @NonNull SelectInput selectFormat,
      @NonNull SelectInput selectGenre, @NonNull SelectInput selectLanguage,
      @NonNull SelectInput selectOriginalPublisher, @NonNull SelectInput selectOriginalYear,
      @NonNull SelectInput selectPublicationGroup, @NonNull SelectInput selectReleasePublisher,
      @NonNull SelectInput selectReleaseYear, @NonNull SelectInput selectSpeaker,
      @NonNull SelectInput selectStatus, @NonNull SelectInput selectType,
      @NonNull SelectInput selectUserGroup, @NonNull SwipeRefreshLayout swipeToRefreshLayout,
      @NonNull TextInput textInputAuthor, @NonNull TextInput textInputQuery,
      @NonNull TextInput textInputSubtitle, @NonNull TextInput textInputTitle,
      @NonNull ToolbarView toolbarView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.filterBtn = filterBtn;
    this.filtersWrap = filtersWrap;
    this.selectFormat = selectFormat;
    this.selectGenre = selectGenre;
    this.selectLanguage = selectLanguage;
    this.selectOriginalPublisher = selectOriginalPublisher;
    this.selectOriginalYear = selectOriginalYear;
    this.selectPublicationGroup = selectPublicationGroup;
    this.selectReleasePublisher = selectReleasePublisher;
    this.selectReleaseYear = selectReleaseYear;
    this.selectSpeaker = selectSpeaker;
    this.selectStatus = selectStatus;
    this.selectType = selectType;
    this.selectUserGroup = selectUserGroup;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.textInputAuthor = textInputAuthor;
    this.textInputQuery = textInputQuery;
    this.textInputSubtitle = textInputSubtitle;
    this.textInputTitle = textInputTitle;
    this.toolbarView = toolbarView;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the return type from View to LinearLayout, which is valid because bind has already
   * cast the root to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. LayoutInflater then builds no layout params for the XML
   * root, so the caller must supply them when it adds the root to a container.
   */
  @NonNull
  public static FragmentPublicationsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lets the inflater create layout params that suit that container, even when the root
   * is not attached to it.
   */
  @NonNull
  public static FragmentPublicationsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand below. This way the value
    // to bind is always the layout's own root, never the parent that inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.fragment_publications_filter, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same id checks as a caller that binds an existing view would get.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and stops at the first one that
   * is missing. Any view that is present but of another class fails with a ClassCastException
   * rather than the NullPointerException thrown below.
   */
  @NonNull
  public static FragmentPublicationsFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its resource id to id before the lookup. So when a lookup fails and breaks
    // out of this labelled block, id still holds the id of the view that was not found.
    missingId: {
      id = R.id.buttonClear;
      // findChildViewById searches the descendants of rootView. A matching view nested inside
      // another child still counts as found.
      MaterialButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.filterBtn;
      MaterialButton filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      // Looked up on its own like every other view, even if the select and text inputs sit inside
      // it.
      id = R.id.filtersWrap;
      LinearLayout filtersWrap = ViewBindings.findChildViewById(rootView, id);
      if (filtersWrap == null) {
        break missingId;
      }

      id = R.id.selectFormat;
      SelectInput selectFormat = ViewBindings.findChildViewById(rootView, id);
      if (selectFormat == null) {
        break missingId;
      }

      id = R.id.selectGenre;
      SelectInput selectGenre = ViewBindings.findChildViewById(rootView, id);
      if (selectGenre == null) {
        break missingId;
      }

      id = R.id.selectLanguage;
      SelectInput selectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (selectLanguage == null) {
        break missingId;
      }

      id = R.id.selectOriginalPublisher;
      SelectInput selectOriginalPublisher = ViewBindings.findChildViewById(rootView, id);
      if (selectOriginalPublisher == null) {
        break missingId;
      }

      id = R.id.selectOriginalYear;
      SelectInput selectOriginalYear = ViewBindings.findChildViewById(rootView, id);
      if (selectOriginalYear == null) {
        break missingId;
      }

      id = R.id.selectPublicationGroup;
      SelectInput selectPublicationGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectPublicationGroup == null) {
        break missingId;
      }

      id = R.id.selectReleasePublisher;
      SelectInput selectReleasePublisher = ViewBindings.findChildViewById(rootView, id);
      if (selectReleasePublisher == null) {
        break missingId;
      }

      id = R.id.selectReleaseYear;
      SelectInput selectReleaseYear = ViewBindings.findChildViewById(rootView, id);
      if (selectReleaseYear == null) {
        break missingId;
      }

      id = R.id.selectSpeaker;
      SelectInput selectSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (selectSpeaker == null) {
        break missingId;
      }

      id = R.id.selectStatus;
      SelectInput selectStatus = ViewBindings.findChildViewById(rootView, id);
      if (selectStatus == null) {
        break missingId;
      }

      id = R.id.selectType;
      SelectInput selectType = ViewBindings.findChildViewById(rootView, id);
      if (selectType == null) {
        break missingId;
      }

      id = R.id.selectUserGroup;
      SelectInput selectUserGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectUserGroup == null) {
        break missingId;
      }

      // Its class comes from the AndroidX swiperefreshlayout library, so the layout must declare
      // that exact class for this assignment to work.
      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textInputAuthor;
      TextInput textInputAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textInputAuthor == null) {
        break missingId;
      }

      id = R.id.textInputQuery;
      TextInput textInputQuery = ViewBindings.findChildViewById(rootView, id);
      if (textInputQuery == null) {
        break missingId;
      }

      id = R.id.textInputSubtitle;
      TextInput textInputSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textInputSubtitle == null) {
        break missingId;
      }

      id = R.id.textInputTitle;
      TextInput textInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInputTitle == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Passing any other view that happens to
      // contain all the ids fails here with a ClassCastException.
      return new FragmentPublicationsFilterBinding((LinearLayout) rootView, buttonClear, filterBtn,
          filtersWrap, selectFormat, selectGenre, selectLanguage, selectOriginalPublisher,
          selectOriginalYear, selectPublicationGroup, selectReleasePublisher, selectReleaseYear,
          selectSpeaker, selectStatus, selectType, selectUserGroup, swipeToRefreshLayout,
          textInputAuthor, textInputQuery, textInputSubtitle, textInputTitle, toolbarView, tvTitle);
    }
    // Reached only through a break, since a full set of views returns above. getResourceName gives
    // the package:type/entry form. For example, if only tvTitle is absent, the message reads
    // "Missing required view with ID: lt.quararo.publications:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. If both toolbarView and tvTitle are
    // absent, the message names toolbarView alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
