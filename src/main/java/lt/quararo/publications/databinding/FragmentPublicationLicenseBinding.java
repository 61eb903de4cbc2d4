/*
 * Binds the fragment_publication_license layout: a LinearLayout root with 18 views under it, made
 * up of five MaterialButtons, three LinearLayout wrappers, a SwipeRefreshLayout, a ToolbarView and
 * eight TextViews. Both inflate overloads inflate detached and hand the root to bind. bind
 * resolves each ID in turn and stops at the first one missing with a NullPointerException naming
 * it. Otherwise it builds the binding through the private constructor. The fields are final, so a
 * binding keeps the views it found at bind time.
 */
package lt.quararo.publications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lt.brisarex.ui.view.ToolbarView;
import lt.quararo.publications.R;

public final class FragmentPublicationLicenseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout; bind casts the root to this type after
   * all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnExtend;

  @NonNull
  public final MaterialButton btnOrder;

  @NonNull
  public final MaterialButton btnReserve;

  @NonNull
  public final MaterialButton btnReturn;

  @NonNull
  public final LinearLayout licenceCountWrap;

  @NonNull
  public final LinearLayout licenceWrap;

  @NonNull
  public final LinearLayout statusWrap;

  /**
   * The binding only holds the reference; no listener or refresh state is set on it here, so any
   * such wiring is left to the caller.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final ToolbarView toolbarView;

  @NonNull
  public final TextView tvDesc;

  /**
   * Label and value are separate TextViews, tvExpiresAt and tvExpiresAtValue, and likewise
   * tvLicenseCount and tvLicenseCountValue, so each half is found and can be changed on its own.
   */
  @NonNull
  public final TextView tvExpiresAt;

  @NonNull
  public final TextView tvExpiresAtValue;

  @NonNull
  public final TextView tvLicenseCount;

  @NonNull
  public final TextView tvLicenseCountValue;

  @NonNull
  public final TextView tvLicenseDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup returned a view. Eight TextView parameters and five
   * MaterialButtons sit side by side in positional order, so a swapped pair such as tvExpiresAt
   * and tvExpiresAtValue would compile and bind the wrong view.
   */
  private FragmentPublicationLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnExtend,
      @NonNull MaterialButton btnOrder, @NonNull MaterialButton btnReserve,
      @NonNull MaterialButton btnReturn, @NonNull LinearLayout licenceCountWrap,
      @NonNull LinearLayout licenceWrap, @NonNull LinearLayout statusWrap,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull ToolbarView toolbarView,
      @NonNull TextView tvDesc, @NonNull TextView tvExpiresAt, @NonNull TextView tvExpiresAtValue,
      @NonNull TextView tvLicenseCount, @NonNull TextView tvLicenseCountValue,
      @NonNull TextView tvLicenseDesc, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExtend = btnExtend;
    this.btnOrder = btnOrder;
    this.btnReserve = btnReserve;
    this.btnReturn = btnReturn;
    this.licenceCountWrap = licenceCountWrap;
    this.licenceWrap = licenceWrap;
    this.statusWrap = statusWrap;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.toolbarView = toolbarView;
    this.tvDesc = tvDesc;
    this.tvExpiresAt = tvExpiresAt;
    this.tvExpiresAtValue = tvExpiresAtValue;
    this.tvLicenseCount = tvLicenseCount;
    this.tvLicenseCountValue = tvLicenseCountValue;
    this.tvLicenseDesc = tvLicenseDesc;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicationLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root comes back detached and
    // without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicationLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters, and false keeps the root
    // detached. The addView below attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_publication_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere, as long as it is a LinearLayout and contains all 18 IDs
   * with views of the declared classes. Otherwise it throws NullPointerException for a missing ID
   * or ClassCastException for a wrong class.
   */
  @NonNull
  public static FragmentPublicationLicenseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of the IDs, and id is updated before each one, so after
      // a break it names the view that was not found. With btnReserve and tvTitle both missing,
      // only btnReserve is reported.
      id = R.id.btnCancel;
      MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnExtend;
      MaterialButton btnExtend = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnExtend == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      MaterialButton btnOrder = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btnReserve;
      MaterialButton btnReserve = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReserve == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      MaterialButton btnReturn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.licenceCountWrap;
      LinearLayout licenceCountWrap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (licenceCountWrap == null) {
        break missingId;
      }

      id = R.id.licenceWrap;
      LinearLayout licenceWrap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (licenceWrap == null) {
        break missingId;
      }

      id = R.id.statusWrap;
      LinearLayout statusWrap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusWrap == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvExpiresAt;
      TextView tvExpiresAt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiresAt == null) {
        break missingId;
      }

      id = R.id.tvExpiresAtValue;
      TextView tvExpiresAtValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiresAtValue == null) {
        break missingId;
      }

      id = R.id.tvLicenseCount;
      TextView tvLicenseCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseCount == null) {
        break missingId;
      }

      id = R.id.tvLicenseCountValue;
      TextView tvLicenseCountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseCountValue == null) {
        break missingId;
      }

      id = R.id.tvLicenseDesc;
      TextView tvLicenseDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseDesc == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout comes only after all 18 children were found, so a
      // layout missing a view reports that view before any root type problem.
      return new FragmentPublicationLicenseBinding((LinearLayout) rootView, btnCancel, btnExtend,
          btnOrder, btnReserve, btnReturn, licenceCountWrap, licenceWrap, statusWrap,
          swipeToRefreshLayout, toolbarView, tvDesc, tvExpiresAt, tvExpiresAtValue, tvLicenseCount,
          tvLicenseCountValue, tvLicenseDesc, tvStatus, tvTitle);
    }
    // getResourceName gives a package:type/entry string, for example ending in id/tvStatus when
    // that view is absent, and this becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
