/*
 * Binds one filter row to a FilterModel presenter. setPresenter stores it and schedules a pass.
 * executeBindings asks isTitle first, then reads only the one getter the answer calls for, and
 * writes that string into tvContent. The two extra bits that steer the getter choice live only in
 * the pass's local copy, so the stored flags hold just the presenter and full-rebind bits.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Shows the presenter's title text or its key in tvContent, chosen by presenter.isTitle().
 */
public class ItemFilterBindingImpl extends CheckableTextBinding  {

    /**
     * Null means no included layouts, and tvContent is found by its binding tag, not by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: presenter, bit 1: full rebind, bits 2/3: which text is shown
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout mboundView0;

    public ItemFilterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root FrameLayout and 1 is tvContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFilterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single view goes to the base, which holds it as tvContent. It is a
        // MyCheckedTextView, but this binding writes only its text and never a checked state.
        super(bindingComponent, root, 0
            , (com.landaren.gcband.widget.MyCheckedTextView) bindings[1]
            );
        this.tvContent.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes tvContent even before a presenter is
        // set, clearing it to null text.
        invalidateAll();
    }
    @Override
    public void setPresenter(com.landaren.gcband.ui.common.FilterModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable 58, the same id that setVariable accepts.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. The full-rebind bit covers any presenter change that
                // was pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * True until executeBindings has cleared the bits.
     */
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
     * Only id 58 is accepted. Anything else returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            setPresenter((com.landaren.gcband.ui.common.FilterModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are watched, so a change to the presenter's title or key shows only
     * after setPresenter is called again.
     */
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
        boolean presenterTitle = false;
        com.landaren.gcband.ui.common.FilterModel presenter = mPresenter;
        java.lang.String presenterKey = null;
        java.lang.String presenterTitleJavaLangStringKey = null;
        java.lang.String presenterTitleJavaLangObjectNullPresenterKeyPresenterTitle = null;

        // 0x3 is the presenter bit or full rebind. Nothing else affects the text.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null presenter, isTitle stays false and the key branch is taken. key is
                // also null, so the text is cleared.
                if (presenter != null) {
                    // read presenter.title
                    presenterTitle = presenter.isTitle();
                }
            // Bits 2 and 3 are set only on the local copy to pick which getter runs below. They
            // never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                // Example: isTitle true sets 0x8, so getTitle is read and getKey is skipped. false
                // sets 0x4 and the reverse happens.
                if(presenterTitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Runs only when the non-title branch was chosen above, so getKey is never called for a
        // title row.
        if ((dirtyFlags & 0x4L) != 0) {
                if (presenter != null) {
                    // read presenter.key
                    presenterKey = presenter.getKey();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if (presenter != null) {
                    // read presenter.title text
                    presenterTitleJavaLangStringKey = presenter.getTitle();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // The same test picks the value, so the null from the getter that was skipped is
                // never shown.
                presenterTitleJavaLangObjectNullPresenterKeyPresenterTitle = (presenterTitle) ? (presenterTitleJavaLangStringKey) : (presenterKey);
        }
        // Written on every presenter or full-rebind pass, even when the text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, presenterTitleJavaLangObjectNullPresenterKeyPresenterTitle);
        }
    }
}
