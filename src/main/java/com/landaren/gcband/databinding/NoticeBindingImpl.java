/*
 * Keeps one bound Warn and copies its fields into the banner views when a pass runs. setWarn sets
 * bit 0x2 and invalidateAll sets 0x4. executeBindings reads the Warn only when one of those bits
 * is set, and it rebinds the toolbar include on every pass. A whole-object change reported by the
 * toolbar include sets bit 0x1, which schedules a pass but touches no banner view.
 */
package com.landaren.gcband.databinding;

import android.view.View;

/**
 * Binds a Warn into the notice banner. Its resource id goes to warnIcon, its message to the text
 * in slot 3, and isShown to the visibility of the panel in slot 1.
 */
public class NoticeBindingImpl extends NoticeBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Eight slots: the root is 0, the banner views are 1 to 3, the toolbar include is 4, and
        // the views found by id are 5 to 7.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {4}, new int[] {com.landaren.gcband.R.layout.common_toolbar});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.landaren.gcband.R.id.refresh, 5);
        viewsWithIds.put(com.landaren.gcband.R.id.recycler_team_notification, 6);
        viewsWithIds.put(com.landaren.gcband.R.id.navi_team_notice, 7);
    }
    // views
    private final android.support.constraint.ConstraintLayout contentRoot;
    private final android.support.constraint.ConstraintLayout mboundView1;
    private final android.support.v7.widget.AppCompatTextView mboundView3;

    public NoticeBindingImpl(
            android.databinding.DataBindingComponent bindingComponent,
            View view
    ) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }
    private NoticeBindingImpl(
            android.databinding.DataBindingComponent bindingComponent,
            View view,
            Object[] bindings
    ) {
        // localFieldCount 1 reserves slot 0 for observing the toolbar include.
        super(bindingComponent, view, 1
                , (com.landaren.gcband.databinding.ToolbarBinding) bindings[4]
                , (android.support.v7.widget.AppCompatImageView) bindings[2]
                , (android.support.design.widget.BottomNavigationView) bindings[7]
                , (android.support.v7.widget.RecyclerView) bindings[6]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[5]
        );
this.warnIcon.setTag(null);
this.contentRoot = (android.support.constraint.ConstraintLayout) bindings[0];
this.contentRoot.setTag(null);
this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
this.mboundView1.setTag(null);
this.mboundView3 = (android.support.v7.widget.AppCompatTextView) bindings[3];
this.mboundView3.setTag(null);
setRootTag(view);
invalidateAll();
    }
/**
 * Only fieldId 0 counts. It sets bit 0x1 and returns true so the framework schedules a rebind.
 */
private boolean onChangeToolbar(com.landaren.gcband.databinding.ToolbarBinding Toolbar, int fieldId) {
if (fieldId == 0) {
synchronized(this) {
this.dirtyFlags |= 0x1L;
}
return true;
}
return false;
}
@Override
public void setWarn(com.landaren.gcband.vo.Warn warn) {
// The id 29 matches setVariable. A null Warn is accepted and resets the banner on the next pass.
this.warn = warn;
synchronized(this) {
this.dirtyFlags |= 0x2L;
}
notifyPropertyChanged(29);
super.requestRebind();
}
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
switch (localFieldId) {
case 0 :
        return onChangeToolbar((com.landaren.gcband.databinding.ToolbarBinding) object, fieldId);
}
return false;
}


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String warnMsg = null;
        // localize variables for thread safety
        com.landaren.gcband.vo.Warn warn = this.warn;
        int warnResId = 0;
        boolean warnIsShown;



        // The three values are read only when a relevant bit is set and the Warn is non-null.
        // Otherwise they keep their defaults: resId 0, msg null and shown false.
        if ((dirtyFlags & 0x6L) != 0 && warn != null) {


            warnResId = warn.getResId();
            warnMsg = warn.getMsg();
            warnIsShown = warn.isShown();
        } else {
            warnIsShown = false;
        }
        // For example, setWarn(null) sets 0x2, so this branch runs with the defaults:
        // setImageResource gets 0, the panel in slot 1 is hidden and the text is set to null.
        if ((dirtyFlags & 0x6L) != 0) {

            com.landaren.gcband.binding.ViewBindingAdaptersKt.setImageResource(this.warnIcon, warnResId);
            com.landaren.gcband.binding.ViewBindingAdaptersKt.setVisible(this.mboundView1, warnIsShown);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, warnMsg);
        }
        // The toolbar include is rebound on every pass, whatever bits were set.
        executeBindingsOn(this.toolbar);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): warn
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with only the invalidate-all bit, which the 0x6 mask
                // in executeBindings covers.
                dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 29 is recognised; every other id returns false and changes nothing.
        if (29 == variableId) {
            setWarn((com.landaren.gcband.vo.Warn) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
