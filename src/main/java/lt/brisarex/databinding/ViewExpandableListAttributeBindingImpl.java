/*
 * Applies the title variable of view_expandable_list_attribute to tvTitle using a dirty-flag
 * scheme. setTitle or invalidateAll set a flag bit and request a rebind; executeBindings later
 * reads and clears the flags under a lock and writes the text only when a relevant bit is set.
 * Construction resolves the views, clears the root tag and calls invalidateAll, so the first
 * pending rebind always applies the current title.
 */
package lt.brisarex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lt.brisarex.BR;
import lt.brisarex.R;

/**
 * Sets the variables of view_expandable_list_attribute on its views: title on tvTitle.
 */
public class ViewExpandableListAttributeBindingImpl extends ViewExpandableListAttributeBinding {

  /**
   * No included layouts, so mapBindings has no nested bindings to build.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array that mapBindings fills.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root (found by its "layout/view_expandable_list_attribute_0" tag); the others are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemsWrap, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * One bit per variable (0x1L title), and 0x2L for invalidateAll; -1 until the first invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ViewExpandableListAttributeBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    // mapBindings walks the view tree once and returns an array of three slots: the root plus
    // itemsWrap and tvTitle.
    this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewExpandableListAttributeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are tracked, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the lookup tag on the root so it does not linger once the views have been mapped.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first bind, so the title is applied even if
    // setTitle is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with the invalidate bit rather than adding to them, then requestRebind
      // schedules executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag, including the initial -1, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the title variable is known; other ids return false so the caller can tell the variable
    // was not applied.
    if (BR.title == variableId) {
      setTitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized(this) {
      // OR keeps bits that are already set, so a title change made after invalidateAll still
      // leaves 0x3 pending.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so changes made during binding set fresh
    // bits and trigger another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0x3 covers both the title bit and the invalidate bit; for example, flags 0x2 after
    // invalidateAll give 0x2 & 0x3 = 0x2, so the text is set, while flags 0 skip the write.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvTitle, mTitle);
    }
  }
}
