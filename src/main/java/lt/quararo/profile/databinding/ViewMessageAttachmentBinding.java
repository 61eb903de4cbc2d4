/*
 * Binds the message attachment layout, which has one required child, the TextView tvTitle. Both
 * inflate overloads build R.layout.view_message_attachment and pass the root to bind. bind either
 * wraps tvTitle with the LinearLayout root or throws, naming the missing id.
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

public final class ViewMessageAttachmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    private ViewMessageAttachmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMessageAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMessageAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root manually only when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_message_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMessageAttachmentBinding bind(@NonNull View rootView) {
        // Breaks out to the error below if the view is missing.
        int id;
        missingId: {
            id = R.id.tvTitle;
            // A view with this id that is not a TextView fails here with ClassCastException.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Fails with ClassCastException when the root is not a LinearLayout.
            return new ViewMessageAttachmentBinding((LinearLayout) rootView, tvTitle);
        }
        // The resource name, not the raw integer, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
