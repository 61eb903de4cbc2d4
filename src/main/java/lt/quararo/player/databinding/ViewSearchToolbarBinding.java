/*
 * Holds the search toolbar's views inside a root LinearLayout: a query EditText, a status
 * TextView, and voice, close, next and previous image buttons. inflate creates the hierarchy from
 * the search toolbar layout and delegates to bind, which resolves the six children by id and
 * constructs the binding only when all are present. A missing child stops the lookup, and the
 * remembered id is turned into its resource name for the thrown NullPointerException, so the
 * binding never exposes a null field.
 */
package lt.quararo.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.quararo.player.R;

public final class ViewSearchToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonVoice;

  @NonNull
  public final EditText etSearchQuery;

  @NonNull
  public final AppCompatImageButton searchButtonClose;

  @NonNull
  public final AppCompatImageButton searchButtonNext;

  @NonNull
  public final AppCompatImageButton searchButtonPrevious;

  @NonNull
  public final TextView tvSearchStatus;

  private ViewSearchToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton buttonVoice, @NonNull EditText etSearchQuery,
      @NonNull AppCompatImageButton searchButtonClose,
      @NonNull AppCompatImageButton searchButtonNext,
      @NonNull AppCompatImageButton searchButtonPrevious, @NonNull TextView tvSearchStatus) {
    this.rootView = rootView;
    this.buttonVoice = buttonVoice;
    this.etSearchQuery = etSearchQuery;
    this.searchButtonClose = searchButtonClose;
    this.searchButtonNext = searchButtonNext;
    this.searchButtonPrevious = searchButtonPrevious;
    this.tvSearchStatus = tvSearchStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers that attach must pass
    // the container.
    View root = inflater.inflate(R.layout.view_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups follow field order: voice, query, close, next, previous, status; if the status
      // text is missing while an earlier button is also missing, only the button's id is reported.
      id = R.id.buttonVoice;
      AppCompatImageButton buttonVoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonVoice == null) {
        break missingId;
      }

      id = R.id.etSearchQuery;
      EditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.searchButtonClose;
      AppCompatImageButton searchButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonClose == null) {
        break missingId;
      }

      id = R.id.searchButtonNext;
      AppCompatImageButton searchButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonNext == null) {
        break missingId;
      }

      id = R.id.searchButtonPrevious;
      AppCompatImageButton searchButtonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonPrevious == null) {
        break missingId;
      }

      id = R.id.tvSearchStatus;
      TextView tvSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStatus == null) {
        break missingId;
      }

      return new ViewSearchToolbarBinding((LinearLayout) rootView, buttonVoice, etSearchQuery,
          searchButtonClose, searchButtonNext, searchButtonPrevious, tvSearchStatus);
    }
    // getResourceName gives the package-qualified name for the id, which makes the exception
    // message readable; it runs only after a break, so id always holds a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
