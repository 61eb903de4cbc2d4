/*
 * Binds the FAQ group layout, a LinearLayout with a title text view and a nested LinearLayout
 * named itemsWrap, and exposes both children. inflate hands the inflated view to bind, which looks
 * up itemsWrap before tvTitle and throws naming the first one it cannot find.
 */
package lt.quararo.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.quararo.more.R;

public final class ViewFaqGroupBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout itemsWrap;
    public final TextView tvTitle;

    private ViewFaqGroupBinding(LinearLayout rootView, LinearLayout itemsWrap, TextView tvTitle) {
        this.rootView = rootView;
        this.itemsWrap = itemsWrap;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewFaqGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewFaqGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters without being attached to here; addView below
        // attaches only when asked, and needs parent to be non-null.
        View view = inflater.inflate(R.layout.view_faq_group, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ViewFaqGroupBinding bind(View view) {
        int id = R.id.itemsWrap;
        LinearLayout itemsWrap = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (itemsWrap != null) {
            // Switching id before the tvTitle lookup keeps the error message pointing at whichever
            // view was actually missing.
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTitle != null) {
                // The root itself is cast to LinearLayout, separate from the itemsWrap child of
                // the same type.
                return new ViewFaqGroupBinding((LinearLayout) view, itemsWrap, tvTitle);
            }
        }
        // Reached only when one of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
