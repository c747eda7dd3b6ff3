/*
 * Drives the shared no-data block from one Warn: the icon gets its resource id, the root's
 * visibility follows isShown, and the text view shows its msg. setWarn stores the object, sets bit
 * 0x1 and requests a rebind. executeBindings then reads all three Warn values together and writes
 * all three views whenever bit 0x1 or the initial bit 0x2 is set.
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
import com.landaren.gcband.vo.Warn;

/**
 * Extends WarnBinding, which supplies the icon view and the warn field used here.
 */
public class IncludeCommonNodataBindingImpl extends WarnBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no views found by id. All three views are bound by expression, at indices 0 to
        // 2.
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;
    private final AppCompatTextView mboundView2;

    public IncludeCommonNodataBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for three slots, for indices 0 to 2; with no id map, every slot belongs to an
        // expression-bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeCommonNodataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the icon at index 1 is handed to the superclass; the root and the text view stay
        // private here.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies within mask 0x3, so the first pass applies the warn values even
                // before setWarn is called.
                mDirtyFlags = 0x2L;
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
    public void setWarn(Warn Warn) {
        // Setting the same Warn again still marks bit 0x1, so re-setting an object whose values
        // changed forces a refresh.
        this.warn = Warn;
        synchronized(this) {
            // localFieldCount is 0 and onFieldChange returns false. So changes made inside the
            // same Warn reach the views only after setWarn or invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // 29 is the id setVariable routes to setWarn.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            // A non-Warn value for id 29 fails the cast with ClassCastException; null is accepted
            // and clears the views.
            setWarn((Warn) variable);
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
        int warnResId = 0;
        java.lang.String warnMsg = null;
        // Read once into a local, so all three values come from the same Warn object.
        com.landaren.gcband.vo.Warn warn = this.warn;
        boolean warnIsShown = false;
        boolean warnJavaLangObjectNull = false;

        // Despite the name, true means warn is present.
        warnJavaLangObjectNull = (warn) != (null);
        // Mask 0x3 is warn (0x1) plus initial bind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // All three getters run only when warn is present, so a null warn is never
            // dereferenced.
            if(warnJavaLangObjectNull) {
                        // read warn.resId
                        warnResId = warn.getResId();

                        // read warn.msg
                        warnMsg = warn.getMsg();

                        // read warn.isShown
                        warnIsShown = warn.isShown();
            }
        }
        // With a null warn, the icon gets resource id 0, the text gets null and the root gets
        // visibility false.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdaptersKt.setImageResource(this.icon, warnResId);
            // setVisible acts on the root ConstraintLayout, which holds the icon and the text.
            ViewBindingAdaptersKt.setVisible(this.mboundView0, warnIsShown);
            TextViewBindingAdapter.setText(this.mboundView2, warnMsg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): warn
        flag 1 (0x2L): initial bind
    flag mapping end*/
}
