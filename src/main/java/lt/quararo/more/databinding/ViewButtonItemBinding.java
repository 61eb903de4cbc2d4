/*
 * Binds the single-button item layout and exposes its button as textSizeButton. inflate delegates
 * to bind, which throws if that button is absent from the given view.
 */
package lt.quararo.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.quararo.more.R;

public final class ViewButtonItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatButton textSizeButton;

    private ViewButtonItemBinding(ConstraintLayout rootView, AppCompatButton textSizeButton) {
        this.rootView = rootView;
        this.textSizeButton = textSizeButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewButtonItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewButtonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters while addView
        // below does the attaching; parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.view_button_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ViewButtonItemBinding bind(View view) {
        int id = R.id.textSizeButton;
        AppCompatButton textSizeButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (textSizeButton != null) {
            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new ViewButtonItemBinding((ConstraintLayout) view, textSizeButton);
        }
        // Reached only when the button lookup returned null; the message carries the resource name
        // of textSizeButton.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
