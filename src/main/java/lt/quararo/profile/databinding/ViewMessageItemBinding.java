/*
 * Binds the message item layout, which has two LinearLayout containers and two text views for the
 * body and the date. Both inflate overloads build R.layout.view_message_item and pass the root to
 * bind. bind looks up the four ids in a fixed order and builds the binding once all of them are
 * present. If any is missing, it throws with that id's resource name. getRoot returns the
 * LinearLayout root.
 */
package lt.quararo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.quararo.profile.R;

public final class ViewMessageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Container for attachment rows; the binding only exposes it and adds nothing to it.
     */
    @NonNull
    public final LinearLayout attachmentsWrap;

    @NonNull
    public final LinearLayout messageWrap;

    @NonNull
    public final TextView tvBody;

    @NonNull
    public final TextView tvDate;

    private ViewMessageItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout attachmentsWrap, @NonNull LinearLayout messageWrap,
            @NonNull TextView tvBody, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.attachmentsWrap = attachmentsWrap;
        this.messageWrap = messageWrap;
        this.tvBody = tvBody;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the root is attached by addView below only
        // when attachToParent is true, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.view_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMessageItemBinding bind(@NonNull View rootView) {
        // Breaks out to the error below at the first missing view.
        int id;
        missingId: {
            // id tracks the current lookup, so if messageWrap is missing, attachmentsWrap was
            // found and the exception names messageWrap.
            id = R.id.attachmentsWrap;
            // A view of another type under this id fails here with ClassCastException rather than
            // reporting a missing view.
            LinearLayout attachmentsWrap = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsWrap == null) {
                break missingId;
            }

            id = R.id.messageWrap;
            LinearLayout messageWrap = ViewBindings.findChildViewById(rootView, id);
            if (messageWrap == null) {
                break missingId;
            }

            id = R.id.tvBody;
            TextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new ViewMessageItemBinding((LinearLayout) rootView, attachmentsWrap, messageWrap,
                    tvBody, tvDate);
        }
        // Builds the readable resource name for the id that caused the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
