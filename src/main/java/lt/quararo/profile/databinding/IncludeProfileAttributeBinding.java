/*
 * Declares the data-binding holder for the reusable attribute row, which exposes a title and a
 * value text view. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.include_profile_attribute. Both bind overloads go through ViewDataBinding's bind lookup
 * for that same layout. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The abstract class only declares the fields; a subclass
 * such as IncludeProfileAttributeBindingImpl supplies the rebind logic.
 */
package lt.quararo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.quararo.profile.R;

public abstract class IncludeProfileAttributeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected IncludeProfileAttributeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTitle, TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @NonNull
    public static IncludeProfileAttributeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the deprecated overload, so both paths
        // inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeProfileAttributeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeProfileAttributeBinding>inflateInternal(inflater, R.layout.include_profile_attribute, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeProfileAttributeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeProfileAttributeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attachToRoot false, the row comes back detached.
        return ViewDataBinding.<IncludeProfileAttributeBinding>inflateInternal(inflater, R.layout.include_profile_attribute, null, false, component);
    }

    @NonNull
    public static IncludeProfileAttributeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeProfileAttributeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the lookup which binding class to build; the cast assumes that class
        // is this type or a subclass of it.
        return (IncludeProfileAttributeBinding)bind(component, view, R.layout.include_profile_attribute);
    }
}
