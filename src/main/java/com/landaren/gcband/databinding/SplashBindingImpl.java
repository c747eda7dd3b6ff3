/*
 * Binds a splash layout that has no variables. It locates the root frame and the image view, and
 * its binding pass only clears the dirty bits. setVariable stores nothing.
 */
package com.landaren.gcband.databinding;

import android.view.View;

public class SplashBindingImpl extends SplashBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // There are no included layouts. The image view takes slot 1 by id and the root frame is
        // slot 0, for two slots in all.
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.landaren.gcband.R.id.iv_splash, 1);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public SplashBindingImpl(
            android.databinding.DataBindingComponent bindingComponent,
            View view
    ) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }
    private SplashBindingImpl(
            android.databinding.DataBindingComponent bindingComponent,
            View view,
            Object[] bindings
    ) {
        // localFieldCount 0 means nothing is observed, so onFieldChange returns false.
        super(bindingComponent, view, 0
                , (android.support.v7.widget.AppCompatImageView) bindings[1]
        );
this.mboundView0 = (android.widget.FrameLayout) bindings[0];
this.mboundView0.setTag(null);
setRootTag(view);
invalidateAll();
    }
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
return false;
}


    @Override
    protected void executeBindings() {
        // The pass only copies and clears the flags, so hasPendingBindings reports false
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag. Setting it requests a pass, and that pass clears it.
                dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
