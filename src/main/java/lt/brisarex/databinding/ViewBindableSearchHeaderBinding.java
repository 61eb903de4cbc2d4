/*
 * Binds the view_bindable_search_header layout: a LinearLayout holding a HeaderView, an EditText
 * for the query and three image buttons. inflate builds the tree and hands its root to bind. bind
 * resolves all five children by id in a fixed order and packs them, with the root, into a holder
 * whose fields are final. A holder stays tied to the hierarchy it was bound to; a new hierarchy
 * needs a new bind call.
 */
package lt.brisarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.brisarex.R;
import lt.brisarex.ui.view.HeaderView;

public final class ViewBindableSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonAction;

  @NonNull
  public final AppCompatImageButton buttonClear;

  @NonNull
  public final AppCompatImageButton buttonVoice;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final EditText query;

  private ViewBindableSearchHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton buttonAction, @NonNull AppCompatImageButton buttonClear,
      @NonNull AppCompatImageButton buttonVoice, @NonNull HeaderView headerView,
      @NonNull EditText query) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.buttonClear = buttonClear;
    this.buttonVoice = buttonVoice;
    this.headerView = headerView;
    this.query = query;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBindableSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBindableSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off in the inflater call so the result is the search header root itself, while
    // a given parent still supplies its layout params.
    View root = inflater.inflate(R.layout.view_bindable_search_header, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBindableSearchHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      id = R.id.buttonAction;
      AppCompatImageButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      AppCompatImageButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonVoice;
      AppCompatImageButton buttonVoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonVoice == null) {
        break missingId;
      }

      id = R.id.headerView;
      // headerView is a descendant found by id, not the root. If the view under this id is not a
      // HeaderView, the assignment fails with ClassCastException.
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.query;
      EditText query = ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      return new ViewBindableSearchHeaderBinding((LinearLayout) rootView, buttonAction, buttonClear,
          buttonVoice, headerView, query);
    }
    // The buttons are checked before headerView and query, so when buttonVoice and query are both
    // absent the message names buttonVoice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
