/*
 * Binds the FAQ item layout, exposing a header LinearLayout, its title text, a body LinearLayout
 * and a button. Either inflate overload inflates the layout and passes it to bind, which checks
 * bodyWrap, contentButton, headerView and tvTitle in that order. The first missing child stops the
 * checks and raises an exception naming it, so a returned instance holds all four views.
 */
package lt.quararo.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.quararo.more.R;

public final class ViewFaqItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout bodyWrap;
    public final Button contentButton;
    public final LinearLayout headerView;
    public final TextView tvTitle;

    private ViewFaqItemBinding(
            LinearLayout rootView,
            LinearLayout bodyWrap,
            Button contentButton,
            LinearLayout headerView,
            TextView tvTitle
    ) {
        this.rootView = rootView;
        this.bodyWrap = bodyWrap;
        this.contentButton = contentButton;
        this.headerView = headerView;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewFaqItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewFaqItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only lends layout parameters; attaching is done by
        // addView below and requires a non-null parent.
        View view = inflater.inflate(R.layout.view_faq_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ViewFaqItemBinding bind(View view) {
        // The lookup order decides which view the error reports: if bodyWrap and contentButton are
        // found but headerView is not, id holds the headerView ID when the throw runs.
        int id = R.id.bodyWrap;
        LinearLayout bodyWrap = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (bodyWrap != null) {
            id = R.id.contentButton;
            Button contentButton = (Button) ViewBindings.findChildViewById(view, id);
            if (contentButton != null) {
                id = R.id.headerView;
                LinearLayout headerView = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (headerView != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvTitle != null) {
                        // The root is cast to LinearLayout, so a view of another root type throws
                        // ClassCastException here.
                        return new ViewFaqItemBinding((LinearLayout) view, bodyWrap, contentButton, headerView, tvTitle);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
