/*
 * Binds the logout view layout, exposing a MaterialButton and two text views, textUser and
 * textViewVersion. inflate hands the inflated view to bind, which looks them up in that order and
 * throws naming the first one missing, so a returned instance holds all three.
 */
package lt.quararo.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lt.quararo.more.R;

public final class ViewLogoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton buttonLogout;
    public final TextView textUser;
    public final TextView textViewVersion;

    private ViewLogoutBinding(
            LinearLayout rootView,
            MaterialButton buttonLogout,
            TextView textUser,
            TextView textViewVersion
    ) {
        this.rootView = rootView;
        this.buttonLogout = buttonLogout;
        this.textUser = textUser;
        this.textViewVersion = textViewVersion;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewLogoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewLogoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters; addView below
        // does the attaching and needs parent to be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.view_logout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ViewLogoutBinding bind(View view) {
        int id = R.id.buttonLogout;
        MaterialButton buttonLogout = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (buttonLogout != null) {
            // Each reassignment of id happens only after the previous lookup succeeded, so the
            // error names the first missing view, for example textUser when the button is present.
            id = R.id.textUser;
            TextView textUser = (TextView) ViewBindings.findChildViewById(view, id);
            if (textUser != null) {
                id = R.id.textViewVersion;
                TextView textViewVersion = (TextView) ViewBindings.findChildViewById(view, id);
                if (textViewVersion != null) {
                    // The root is cast to LinearLayout; a root of another type throws
                    // ClassCastException instead of the missing-view error.
                    return new ViewLogoutBinding((LinearLayout) view, buttonLogout, textUser, textViewVersion);
                }
            }
        }
        // Reached only when one of the three lookups returned null; getResourceName turns the
        // stored ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
