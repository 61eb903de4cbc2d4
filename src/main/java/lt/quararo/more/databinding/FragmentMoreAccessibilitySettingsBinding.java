/*
 * Wraps the accessibility settings screen layout and exposes its toolbar, scroll container,
 * text-size title, button list and two switches as typed fields. Callers get an instance from
 * either inflate overload, which inflates the layout and hands the result to bind, or by calling
 * bind on a view that is already inflated. bind looks up each child by ID in a fixed order and
 * throws on the first one it cannot find, so a returned instance holds non-null references for all
 * six children.
 */
package lt.quararo.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.brisarex.ui.view.ToolbarView;
import lt.quararo.more.R;

public final class FragmentMoreAccessibilitySettingsBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; the public fields cover only the named children.
     */
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerViewButtons;
    public final ScrollView scrollView;
    public final TextView setTextSizeTitle;
    public final SwitchCompat switchContrast;
    public final SwitchCompat switchDyslexicFont;
    public final ToolbarView toolbarView;

    private FragmentMoreAccessibilitySettingsBinding(
            ConstraintLayout rootView,
            RecyclerView recyclerViewButtons,
            ScrollView scrollView,
            TextView setTextSizeTitle,
            SwitchCompat switchContrast,
            SwitchCompat switchDyslexicFont,
            ToolbarView toolbarView
    ) {
        this.rootView = rootView;
        this.recyclerViewButtons = recyclerViewButtons;
        this.scrollView = scrollView;
        this.setTextSizeTitle = setTextSizeTitle;
        this.switchContrast = switchContrast;
        this.switchDyslexicFont = switchDyslexicFont;
        this.toolbarView = toolbarView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentMoreAccessibilitySettingsBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    public static FragmentMoreAccessibilitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so it can supply layout parameters for the
        // root while the explicit addView below does the attaching; parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_more_accessibility_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentMoreAccessibilitySettingsBinding bind(View view) {
        // id is reassigned before each lookup so that, once a lookup returns null, it still holds
        // the ID that failed for the exception message.
        int id = R.id.recyclerViewButtons;
        RecyclerView recyclerViewButtons = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerViewButtons != null) {
            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollView != null) {
                id = R.id.setTextSizeTitle;
                TextView setTextSizeTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (setTextSizeTitle != null) {
                    id = R.id.switchContrast;
                    SwitchCompat switchContrast = (SwitchCompat) ViewBindings.findChildViewById(view, id);
                    if (switchContrast != null) {
                        id = R.id.switchDyslexicFont;
                        SwitchCompat switchDyslexicFont = (SwitchCompat) ViewBindings.findChildViewById(view, id);
                        if (switchDyslexicFont != null) {
                            id = R.id.toolbarView;
                            ToolbarView toolbarView = (ToolbarView) ViewBindings.findChildViewById(view, id);
                            if (toolbarView != null) {
                                // The root is cast to ConstraintLayout, so a view with any other
                                // root type fails here with ClassCastException instead of the
                                // missing-view error.
                                return new FragmentMoreAccessibilitySettingsBinding(
                                        (ConstraintLayout) view,
                                        recyclerViewButtons,
                                        scrollView,
                                        setTextSizeTitle,
                                        switchContrast,
                                        switchDyslexicFont,
                                        toolbarView
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if scrollView is found but
        // setTextSizeTitle is not, id holds the setTextSizeTitle ID and getResourceName reports
        // that entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
