/*
 * Gives typed, final references to the views of the profile screen layout, so callers do not have
 * to look each one up by id. Both inflate overloads build R.layout.fragment_profile_view and pass
 * its root to bind. bind finds every required view by id, wraps the seven attribute rows in
 * IncludeProfileAttributeBinding, and hands everything to the private constructor. getRoot returns
 * the RelativeLayout root. A layout that lacks any of the listed ids makes bind throw rather than
 * return a partly filled binding.
 */
package lt.quararo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lt.brisarex.ui.view.LoadingProgressIndicator;
import lt.brisarex.ui.view.ToolbarView;
import lt.quararo.profile.R;

public final class FragmentProfileViewBinding implements ViewBinding {
    /**
     * The inflated root; bind casts it to RelativeLayout before it gets here, so a root of another
     * type never reaches this field.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each field of type IncludeProfileAttributeBinding, such as addressWrap, holds the binding of
     * one included row, so its tvTitle and tvValue are reached through it rather than through the
     * raw row view.
     */
    @NonNull
    public final IncludeProfileAttributeBinding addressWrap;

    @NonNull
    public final MaterialButton buttonEdit;

    @NonNull
    public final IncludeProfileAttributeBinding codeWrap;

    @NonNull
    public final IncludeProfileAttributeBinding countryWrap;

    @NonNull
    public final LinearLayout documentWrap;

    @NonNull
    public final LinearLayout documentsItemsWrap;

    @NonNull
    public final IncludeProfileAttributeBinding emailWrap;

    @NonNull
    public final ImageView imgProfile;

    @NonNull
    public final IncludeProfileAttributeBinding libraryWrap;

    @NonNull
    public final LoadingProgressIndicator loadingProgressIndicator;

    @NonNull
    public final IncludeProfileAttributeBinding phoneWrap;

    @NonNull
    public final IncludeProfileAttributeBinding physicalWrap;

    @NonNull
    public final ToolbarView toolbarView;

    @NonNull
    public final TextView tvDocTitle;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so bind is the only path to an instance, and every argument has already been
     * checked for null there.
     */
    private FragmentProfileViewBinding(@NonNull RelativeLayout rootView,
            @NonNull IncludeProfileAttributeBinding addressWrap,
            @NonNull MaterialButton buttonEdit, @NonNull IncludeProfileAttributeBinding codeWrap,
            @NonNull IncludeProfileAttributeBinding countryWrap,
            @NonNull LinearLayout documentWrap, @NonNull LinearLayout documentsItemsWrap,
            @NonNull IncludeProfileAttributeBinding emailWrap, @NonNull ImageView imgProfile,
            @NonNull IncludeProfileAttributeBinding libraryWrap,
            @NonNull LoadingProgressIndicator loadingProgressIndicator,
            @NonNull IncludeProfileAttributeBinding phoneWrap,
            @NonNull IncludeProfileAttributeBinding physicalWrap,
            @NonNull ToolbarView toolbarView, @NonNull TextView tvDocTitle, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.addressWrap = addressWrap;
        this.buttonEdit = buttonEdit;
        this.codeWrap = codeWrap;
        this.countryWrap = countryWrap;
        this.documentWrap = documentWrap;
        this.documentsItemsWrap = documentsItemsWrap;
        this.emailWrap = emailWrap;
        this.imgProfile = imgProfile;
        this.libraryWrap = libraryWrap;
        this.loadingProgressIndicator = loadingProgressIndicator;
        this.phoneWrap = phoneWrap;
        this.physicalWrap = physicalWrap;
        this.toolbarView = toolbarView;
        this.tvDocTitle = tvDocTitle;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from a container and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params for the
        // root; attaching is always left to the addView below, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_profile_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws if the inflated layout lacks any required id.
        return bind(root);
    }

    /**
     * Also accepts a root inflated elsewhere, as long as it is a RelativeLayout that contains
     * every id below; lookups run in field order.
     */
    @NonNull
    public static FragmentProfileViewBinding bind(@NonNull View rootView) {
        // Breaks out to the error below at the first missing view.
        int id;
        // id always holds the last id looked up, so after a break it names the missing view; if
        // buttonEdit is absent, addressWrap was found, and id equals R.id.buttonEdit when the
        // block exits.
        missingId: {
            id = R.id.addressWrap;
            View addressWrap = ViewBindings.findChildViewById(rootView, id);
            if (addressWrap == null) {
                break missingId;
            }
            // An include's id sits on the included row's root, so the found view is the row
            // itself, bound here to expose its inner text views.
            IncludeProfileAttributeBinding binding_addressWrap = IncludeProfileAttributeBinding.bind(addressWrap);

            id = R.id.buttonEdit;
            // findChildViewById returns the type the variable asks for, so a view with the right
            // id but the wrong class fails with ClassCastException on this line, not with the
            // missing-view error.
            MaterialButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
            if (buttonEdit == null) {
                break missingId;
            }

            id = R.id.codeWrap;
            View codeWrap = ViewBindings.findChildViewById(rootView, id);
            if (codeWrap == null) {
                break missingId;
            }
            IncludeProfileAttributeBinding binding_codeWrap = IncludeProfileAttributeBinding.bind(codeWrap);

            id = R.id.countryWrap;
            View countryWrap = ViewBindings.findChildViewById(rootView, id);
            if (countryWrap == null) {
                break missingId;
            }
            IncludeProfileAttributeBinding binding_countryWrap = IncludeProfileAttributeBinding.bind(countryWrap);

            id = R.id.documentWrap;
            LinearLayout documentWrap = ViewBindings.findChildViewById(rootView, id);
            if (documentWrap == null) {
                break missingId;
            }

            id = R.id.documentsItemsWrap;
            LinearLayout documentsItemsWrap = ViewBindings.findChildViewById(rootView, id);
            if (documentsItemsWrap == null) {
                break missingId;
            }

            id = R.id.emailWrap;
            View emailWrap = ViewBindings.findChildViewById(rootView, id);
            if (emailWrap == null) {
                break missingId;
            }
            IncludeProfileAttributeBinding binding_emailWrap = IncludeProfileAttributeBinding.bind(emailWrap);

            id = R.id.imgProfile;
            ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.libraryWrap;
            View libraryWrap = ViewBindings.findChildViewById(rootView, id);
            if (libraryWrap == null) {
                break missingId;
            }
            IncludeProfileAttributeBinding binding_libraryWrap = IncludeProfileAttributeBinding.bind(libraryWrap);

            id = R.id.loadingProgressIndicator;
            LoadingProgressIndicator loadingProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressIndicator == null) {
                break missingId;
            }

            id = R.id.phoneWrap;
            View phoneWrap = ViewBindings.findChildViewById(rootView, id);
            if (phoneWrap == null) {
                break missingId;
            }
            IncludeProfileAttributeBinding binding_phoneWrap = IncludeProfileAttributeBinding.bind(phoneWrap);

            id = R.id.physicalWrap;
            View physicalWrap = ViewBindings.findChildViewById(rootView, id);
            if (physicalWrap == null) {
                break missingId;
            }
            IncludeProfileAttributeBinding binding_physicalWrap = IncludeProfileAttributeBinding.bind(physicalWrap);

            id = R.id.toolbarView;
            ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }

            id = R.id.tvDocTitle;
            TextView tvDocTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDocTitle == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, even when every child
            // was found.
            return new FragmentProfileViewBinding((RelativeLayout) rootView, binding_addressWrap,
                    buttonEdit, binding_codeWrap, binding_countryWrap, documentWrap,
                    documentsItemsWrap, binding_emailWrap, imgProfile, binding_libraryWrap,
                    loadingProgressIndicator, binding_phoneWrap, binding_physicalWrap, toolbarView,
                    tvDocTitle, tvName);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view instead of giving a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that does not match this binding; nothing is returned in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
