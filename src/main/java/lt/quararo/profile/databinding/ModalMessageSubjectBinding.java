/*
 * Binds the subject dialog layout, whose only required child is the TextInput edSubject. Both
 * inflate overloads build R.layout.modal_message_subject and hand the root to bind. bind looks up
 * edSubject, throws if it is absent, and otherwise wraps it together with the LinearLayout root
 * that getRoot returns.
 */
package lt.quararo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.brisarex.ui.input.TextInput;
import lt.quararo.profile.R;

public final class ModalMessageSubjectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInput edSubject;

    private ModalMessageSubjectBinding(@NonNull LinearLayout rootView,
            @NonNull TextInput edSubject) {
        this.rootView = rootView;
        this.edSubject = edSubject;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModalMessageSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModalMessageSubjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; when attachToParent is true, parent
        // must be non-null for the addView below.
        View root = inflater.inflate(R.layout.modal_message_subject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModalMessageSubjectBinding bind(@NonNull View rootView) {
        // Breaks out to the error below if the view is missing.
        int id;
        missingId: {
            id = R.id.edSubject;
            // A view with this id but not of type TextInput fails here with ClassCastException.
            TextInput edSubject = ViewBindings.findChildViewById(rootView, id);
            if (edSubject == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ModalMessageSubjectBinding((LinearLayout) rootView, edSubject);
        }
        // Converts the id to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
