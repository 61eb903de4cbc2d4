/*
 * Binds the books-read count layout, which holds two MaterialButton controls and two text views.
 * Both inflate overloads build R.layout.view_books_read_count and pass the root to bind. bind
 * checks the four ids in order and builds the binding only when all of them are found. Otherwise
 * it throws, naming the first id it could not find. Every field is final and set once.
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

import com.google.android.material.button.MaterialButton;

import lt.quararo.profile.R;

public final class ViewBooksReadCountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton buttonAllTime;

    @NonNull
    public final MaterialButton buttonByYear;

    @NonNull
    public final TextView tvBooksRead;

    @NonNull
    public final TextView tvBooksReadValue;

    private ViewBooksReadCountBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton buttonAllTime, @NonNull MaterialButton buttonByYear,
            @NonNull TextView tvBooksRead, @NonNull TextView tvBooksReadValue) {
        this.rootView = rootView;
        this.buttonAllTime = buttonAllTime;
        this.buttonByYear = buttonByYear;
        this.tvBooksRead = tvBooksRead;
        this.tvBooksReadValue = tvBooksReadValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBooksReadCountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBooksReadCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached on purpose; the parent only provides layout params, and the manual
        // addView below runs only when asked, so a null parent with attachToParent true fails
        // there.
        View root = inflater.inflate(R.layout.view_books_read_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The return goes through bind, so a layout without any of the four ids throws instead of
        // returning.
        return bind(root);
    }

    @NonNull
    public static ViewBooksReadCountBinding bind(@NonNull View rootView) {
        // Breaks out to the error below at the first missing view.
        int id;
        missingId: {
            // id is reassigned before each lookup, so on a break it holds the missing one; if only
            // tvBooksReadValue is absent, the first three succeed and the error names
            // tvBooksReadValue.
            id = R.id.buttonAllTime;
            // The result is typed by the assignment, so a non-MaterialButton carrying this id
            // throws ClassCastException instead of the missing-view error.
            MaterialButton buttonAllTime = ViewBindings.findChildViewById(rootView, id);
            if (buttonAllTime == null) {
                break missingId;
            }

            id = R.id.buttonByYear;
            MaterialButton buttonByYear = ViewBindings.findChildViewById(rootView, id);
            if (buttonByYear == null) {
                break missingId;
            }

            id = R.id.tvBooksRead;
            TextView tvBooksRead = ViewBindings.findChildViewById(rootView, id);
            if (tvBooksRead == null) {
                break missingId;
            }

            id = R.id.tvBooksReadValue;
            TextView tvBooksReadValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBooksReadValue == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new ViewBooksReadCountBinding((LinearLayout) rootView, buttonAllTime,
                    buttonByYear, tvBooksRead, tvBooksReadValue);
        }
        // Looks up the entry name for id so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
