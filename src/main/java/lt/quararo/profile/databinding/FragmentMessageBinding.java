/*
 * Gives typed access to the eight child views of the message screen, held under a ConstraintLayout
 * root. The screen has a list, a text field, attach and send buttons, an attachment-count label, a
 * toolbar and a refresh container. Either inflate overload inflates fragment_message and hands the
 * root to bind. bind checks every required child and builds the immutable binding, or throws
 * naming the first id not found. Callers keep the returned object and reach views through its
 * public final fields, with getRoot giving the view to show.
 */
package lt.quararo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.brisarex.ui.layout.SwipeToRefreshLayout;
import lt.brisarex.ui.view.ToolbarView;
import lt.quararo.profile.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonAttach;

  @NonNull
  public final AppCompatImageButton buttonSend;

  @NonNull
  public final LinearLayout chatInputWrap;

  @NonNull
  public final EditText edMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeToRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final ToolbarView toolbarView;

  @NonNull
  public final TextView tvAttachmentCount;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees all eight references
   * are non-null.
   */
  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonAttach, @NonNull AppCompatImageButton buttonSend,
      @NonNull LinearLayout chatInputWrap, @NonNull EditText edMessage,
      @NonNull RecyclerView recyclerView, @NonNull SwipeToRefreshLayout swipeToRefreshLayout,
      @NonNull ToolbarView toolbarView, @NonNull TextView tvAttachmentCount) {
    this.rootView = rootView;
    this.buttonAttach = buttonAttach;
    this.buttonSend = buttonSend;
    this.chatInputWrap = chatInputWrap;
    this.edMessage = edMessage;
    this.recyclerView = recyclerView;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.toolbarView = toolbarView;
    this.tvAttachmentCount = tvAttachmentCount;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so layout-specific calls on the root need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. Layout params declared on the root are not applied, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than the parent; the parent is
    // still used to build layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so this path needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Checks run in field order. If edMessage and tvAttachmentCount are both missing, id stops at
    // edMessage's id and only that one is reported.
    missingId: {
      id = R.id.buttonAttach;
      // The assignment also checks the type. A view with the right id but an unrelated class
      // throws ClassCastException instead of being reported as missing.
      AppCompatImageButton buttonAttach = ViewBindings.findChildViewById(rootView, id);
      if (buttonAttach == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      AppCompatImageButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.chatInputWrap;
      LinearLayout chatInputWrap = ViewBindings.findChildViewById(rootView, id);
      if (chatInputWrap == null) {
        break missingId;
      }

      id = R.id.edMessage;
      EditText edMessage = ViewBindings.findChildViewById(rootView, id);
      if (edMessage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      // This type is lt.brisarex.ui.layout.SwipeToRefreshLayout, not androidx SwipeRefreshLayout. A
      // layout declaring the androidx class fails this assignment with ClassCastException.
      SwipeToRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tvAttachmentCount;
      TextView tvAttachmentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A layout with another root type throws
      // ClassCastException here, after every child lookup has passed.
      return new FragmentMessageBinding((ConstraintLayout) rootView, buttonAttach, buttonSend,
          chatInputWrap, edMessage, recyclerView, swipeToRefreshLayout, toolbarView,
          tvAttachmentCount);
    }
    // Only reachable via a break, so id is the first missing view. Its package:id/entry name is
    // added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
