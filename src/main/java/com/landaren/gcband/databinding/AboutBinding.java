/*
 * Binds the about screen: a root ConstraintLayout, two text views showing the subtitle and the
 * title, a toolbar included from another layout, and four views found by id that are passed to the
 * ContentBinding superclass. Each setter stores its value, sets a dirty bit under the object's
 * lock, notifies the change and asks for a rebind. executeBindings later takes and clears the bits
 * and writes only the texts whose bits are set. The constructor calls invalidateAll, so the first
 * pass writes both texts and binds the toolbar.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.landaren.gcband.R;

public class AboutBinding extends ContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: mapBindings fills slots 0 to 2 from tagged views, slot 3 with the
        // included toolbar binding and slots 4 to 7 with the views listed by id in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            0
            , new String[] {"common_toolbar"}
            , new int[] {3}
            , new int[] { com.landaren.gcband.R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_app, 4);
        sViewsWithIds.put(R.id.id_company, 5);
        sViewsWithIds.put(R.id.id_introduce, 6);
        sViewsWithIds.put(R.id.id_introduce_des, 7);
    }
    // bit 0: toolbar, bit 1: subtitle, bit 2: title, bit 3: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    private final android.support.v7.widget.AppCompatTextView mboundView1;
    private final android.support.v7.widget.AppCompatTextView mboundView2;

    public AboutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the inflated view tree into an array of eight once, then hands it to the private
        // constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AboutBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the toolbar include observer id 0, which onFieldChange
        // sends to onChangeToolbar.
        super(bindingComponent, root, 1
            , (com.landaren.gcband.databinding.ToolbarBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the starting -1 flags with the full-rebind bit, so the first executeBindings
        // pass writes every text.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because the full-rebind bit alone already
                // reaches both text updates in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The included toolbar keeps its own flags, so it is invalidated and checked separately.
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.landaren.gcband.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.landaren.gcband.databinding.ToolbarBinding ToolbarObj, int fieldId) {
        // Only field id 0 sets bit 0; any other id returns false, and the library then requests no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 27 is the id that setVariable maps to setSubtitle.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets bits for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = mSubtitle;
        java.lang.String title = mTitle;

        // 0xa combines the subtitle bit with the full-rebind bit: after invalidateAll the flags
        // are 0x8, and 0x8 & 0xa is 0x8, so the subtitle is written even if setSubtitle was never
        // called.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subtitle);
        }
        // 0xc combines the title bit with the full-rebind bit in the same way.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        // The toolbar include is bound on every pass, whichever bits were set.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (46 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            // Unknown ids return false, so the caller learns that the variable is not part of this
            // layout; a value for 27 or 46 that is not a String fails the cast with a
            // ClassCastException.
            variableSet = false;
        }
        return variableSet;
    }
}
