/*
 * Binds a selectable row: a string and a boolean flag feed one text view, and the flag chooses its
 * colour. Each setter stores its value, sets its own dirty bit (text 0x1, flag 0x2) and requests a
 * rebind. executeBindings clears the bits, rewrites the text on 0x5 and the colour on 0x6, and
 * both masks include the full-rebind bit 0x4. setVariable accepts only ids 64 and 18.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.landaren.gcband.R;

/**
 * Shows the text; the selected row (flag true) is drawn in the accent colour.
 */
public class ItemSelBindingImpl extends StatusTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: text, bit 1: flag, bit 2: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout mboundView0;

    public ItemSelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * There are only two binding slots: 0 is the FrameLayout root and 1 is the text view handed to
     * the base class as tvSelText.
     */
    private ItemSelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setText(java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setFlag(boolean Flag) {
        // The flag is a primitive, so unlike the text it can never be null.
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (64 == variableId) {
            setText((java.lang.String) variable);
        } else if (18 == variableId) {
            // safeUnbox turns a null Boolean into false, so setting id 18 to null unselects the
            // row instead of throwing.
            setFlag(android.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        boolean flag = mFlag;
        int textColor = 0;
        if ((dirtyFlags & 0x6L) != 0) {
                // Example: flag true resolves colorAccent and flag false resolves text333. The
                // colour is looked up through the text view on every pass that includes bit 0x2 or
                // 0x4.
                textColor = getColorFromResource(this.tvSelText, flag ? R.color.colorAccent : R.color.text333);
        }
        // A text-only change (0x1) skips the colour lookup, and a flag-only change (0x2) leaves
        // the text as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelText, text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvSelText.setTextColor(textColor);
        }
    }
}
