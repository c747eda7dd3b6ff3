/*
 * executeBindings reads the text and visible fields kept by ImageInfoBinding, then writes the
 * caption and the root's visibility. invalidateAll, called last in the constructor, sets bit 0x8,
 * so that first pass writes both views.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.landaren.gcband.binding.ViewBindingAdaptersKt;

/**
 * Extends ImageInfoBinding, which holds the img_info view and the text and visible fields read
 * below.
 */
public class IncludeNoDataBindingImpl extends ImageInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // img_info is found by id at index 2. The root and the caption, at 0 and 1, are bound by
        // expression.
        sViewsWithIds.put(com.landaren.gcband.R.id.img_info, 2);
    }
    private final ConstraintLayout mboundView0;
    private final AppCompatTextView mboundView1;

    public IncludeNoDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for three slots, matching indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeNoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only img_info goes to the superclass; the root and caption are kept as private fields.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            );
        // img_info keeps its tag; only the expression-bound root and caption are cleared.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both masks 0xc and 0xa, so the first pass sets both visibility
                // and caption.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id, so setVariable can't change text or visible.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are watched, since localFieldCount is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change flagged during the pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        boolean visibleJavaLangObjectNullBoolean0Boolean1 = false;
        // Both fields are read once, so the pass uses one value of each.
        java.lang.Boolean visible = this.visible;

        // Mask 0xc is visible (0x4) plus initial bind (0x8). safeUnbox turns a null Boolean into
        // false, so an unset visible passes false to setVisible.
        if ((dirtyFlags & 0xcL) != 0) {
                    // read safeUnbox(visible)
                    visibleJavaLangObjectNullBoolean0Boolean1 = ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // setVisible acts on the root ConstraintLayout, so the caption and img_info inside it
            // follow the same state.
            ViewBindingAdaptersKt.setVisible(this.mboundView0, visibleJavaLangObjectNullBoolean0Boolean1);
        }
        // Mask 0xa is text (0x2) plus initial bind (0x8). A null text is passed to setText
        // unchanged.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): text
        flag 2 (0x4L): visible
        flag 3 (0x8L): initial bind
    flag mapping end*/
}
