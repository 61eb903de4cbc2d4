/*
 * Binds the content item layout, a LinearLayout holding a title text view and a WebView, and
 * exposes both as fields. Either inflate overload inflates the layout and passes it to bind, which
 * looks up title first and then webview, failing on the first one that is missing.
 */
package lt.quararo.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.quararo.more.R;

public final class ViewContentItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final WebView webview;

    private ViewContentItemBinding(LinearLayout rootView, TextView title, WebView webview) {
        this.rootView = rootView;
        this.title = title;
        this.webview = webview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewContentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewContentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout parameters; attaching happens in
        // addView below, which needs a non-null parent.
        View view = inflater.inflate(R.layout.view_content_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ViewContentItemBinding bind(View view) {
        int id = R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
        if (title != null) {
            // id now holds the WebView ID, so if this lookup fails the exception names webview
            // rather than title.
            id = R.id.webview;
            WebView webview = (WebView) ViewBindings.findChildViewById(view, id);
            if (webview != null) {
                // The root is cast to LinearLayout; a root of another type throws
                // ClassCastException here.
                return new ViewContentItemBinding((LinearLayout) view, title, webview);
            }
        }
        // Reached when either lookup returned null, reporting the resource name held in id at that
        // moment.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
