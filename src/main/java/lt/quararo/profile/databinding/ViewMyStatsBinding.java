/*
 * Binds the personal stats layout. It has two LinearLayout groups, one for the comments count and
 * one for the duration, plus five text views for titles, values and the duration unit. Both
 * inflate overloads build R.layout.view_my_stats and pass the root to bind. bind checks seven ids
 * in field order and constructs the binding only when every one resolves; otherwise it throws,
 * naming the first id it could not find. All fields are final and assigned once in the private
 * constructor. getRoot returns the LinearLayout root.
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

public final class ViewMyStatsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout commentsCountWrap;

    /**
     * Groups the duration title, value and unit views; each of them is also exposed directly
     * below.
     */
    @NonNull
    public final LinearLayout durationWrap;

    @NonNull
    public final TextView tvCommentsCount;

    @NonNull
    public final TextView tvCommentsCountTitle;

    @NonNull
    public final TextView tvDurationTitle;

    @NonNull
    public final TextView tvDurationValue;

    /**
     * Kept apart from tvDurationValue, so the number and its unit are two separate text views.
     */
    @NonNull
    public final TextView tvDurationValueUnit;

    /**
     * Private, so bind is the only way to build an instance, and all seven children are non-null
     * by then.
     */
    private ViewMyStatsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout commentsCountWrap, @NonNull LinearLayout durationWrap,
            @NonNull TextView tvCommentsCount, @NonNull TextView tvCommentsCountTitle,
            @NonNull TextView tvDurationTitle, @NonNull TextView tvDurationValue,
            @NonNull TextView tvDurationValueUnit) {
        this.rootView = rootView;
        this.commentsCountWrap = commentsCountWrap;
        this.durationWrap = durationWrap;
        this.tvCommentsCount = tvCommentsCount;
        this.tvCommentsCountTitle = tvCommentsCountTitle;
        this.tvDurationTitle = tvDurationTitle;
        this.tvDurationValue = tvDurationValue;
        this.tvDurationValueUnit = tvDurationValueUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMyStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMyStatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; the parent only shapes layout params, and the addView below
        // runs only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.view_my_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if any of the seven ids is absent from the inflated layout.
        return bind(root);
    }

    @NonNull
    public static ViewMyStatsBinding bind(@NonNull View rootView) {
        // Breaks out to the error below at the first missing view.
        int id;
        missingId: {
            // Each lookup first stores its id, so a break carries the failing id; if
            // tvDurationTitle is missing, the first four lookups pass and the error names
            // tvDurationTitle.
            id = R.id.commentsCountWrap;
            // The lookup result takes the variable's type, so a view with this id of another class
            // fails here with ClassCastException.
            LinearLayout commentsCountWrap = ViewBindings.findChildViewById(rootView, id);
            if (commentsCountWrap == null) {
                break missingId;
            }

            id = R.id.durationWrap;
            LinearLayout durationWrap = ViewBindings.findChildViewById(rootView, id);
            if (durationWrap == null) {
                break missingId;
            }

            id = R.id.tvCommentsCount;
            TextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentsCount == null) {
                break missingId;
            }

            id = R.id.tvCommentsCountTitle;
            TextView tvCommentsCountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentsCountTitle == null) {
                break missingId;
            }

            id = R.id.tvDurationTitle;
            TextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationTitle == null) {
                break missingId;
            }

            id = R.id.tvDurationValue;
            TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationValue == null) {
                break missingId;
            }

            id = R.id.tvDurationValueUnit;
            TextView tvDurationValueUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationValueUnit == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws even when all seven children
            // were found.
            return new ViewMyStatsBinding((LinearLayout) rootView, commentsCountWrap, durationWrap,
                    tvCommentsCount, tvCommentsCountTitle, tvDurationTitle, tvDurationValue,
                    tvDurationValueUnit);
        }
        // Converts the numeric id to its resource name so the message identifies which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned when a view is missing; callers either get a complete binding or
        // this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
