/*
 * Turns five bound variables into view updates on a drawer screen that has a toolbar, a content
 * frame, two lists and an included filter panel. Each setter stores its value, sets one bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, then updates only the views whose bit, or the invalidate-all bit, is set. The two icon
 * clicks go through listeners built once in the constructor and reach onItemClick by position
 * number. onItemClick reads the current action at click time. The included drawer filter is
 * rebound at the end of every pass.
 */
package com.landaren.gcband.databinding;

import android.view.View;

/**
 * Binds the date-filter drawer screen. showDateChoose drives the visibility of the content frame
 * and list. The confirm and reset actions go to the included drawer filter, and the sort and date
 * icons call their actions on click.
 */
public class DateFilterBindingImpl extends DrawerBaseBinding implements com.landaren.gcband.f.listener.PositionClickListener.ItemClickCallback {

    /**
     * The root in slot 0 contains one included layout, drawer_filter_right, which takes binding
     * slot 5. The total of 14 slots matches the count passed to mapBindings in the constructor.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(0, new String[] {"drawer_filter_right"}, new int[] {5}, new int[] {com.landaren.gcband.R.layout.drawer_filter_right});
        // Views found by id take slots 6 to 13. Slots 0 to 4 are the views that the super
        // constructor and executeBindings reach by tag.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.landaren.gcband.R.id.appbar, 6);
        viewsWithIds.put(com.landaren.gcband.R.id.toolbar, 7);
        viewsWithIds.put(com.landaren.gcband.R.id.toolbar_title, 8);
        viewsWithIds.put(com.landaren.gcband.R.id.rl_date_choose, 9);
        viewsWithIds.put(com.landaren.gcband.R.id.id_total_mil, 10);
        viewsWithIds.put(com.landaren.gcband.R.id.id_line_ver1, 11);
        viewsWithIds.put(com.landaren.gcband.R.id.tv_date, 12);
        viewsWithIds.put(com.landaren.gcband.R.id.recycler_filter, 13);
    }
    // listeners
    private final android.view.View.OnClickListener sortIconListener;
    private final android.view.View.OnClickListener dateIconListener;

    public DateFilterBindingImpl(
            android.databinding.DataBindingComponent bindingComponent,
            View view
    ) {
        // mapBindings walks the view tree once and returns a 14-entry array indexed by slot. The
        // private constructor casts each entry into a typed field.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 14, includes, viewsWithIds));
    }
    private DateFilterBindingImpl(
            android.databinding.DataBindingComponent bindingComponent,
            View view,
            Object[] bindings
    ) {
        // localFieldCount 1 reserves one observed field, slot 0, for the included drawer filter.
        // That is the only case onFieldChange handles.
        super(bindingComponent, view, 1
                , (android.support.design.widget.AppBarLayout) bindings[6]
                , (com.landaren.gcband.databinding.RecyclerActionBinding) bindings[5]
                , (android.support.v4.widget.DrawerLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[4]
                , (android.view.View) bindings[11]
                , (android.support.v7.widget.AppCompatTextView) bindings[10]
                , (android.support.v7.widget.AppCompatImageView) bindings[2]
                , (android.support.v7.widget.AppCompatImageView) bindings[1]
                , (android.support.v7.widget.RecyclerView) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[13]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.support.v7.widget.Toolbar) bindings[7]
                , (android.support.v7.widget.AppCompatTextView) bindings[8]
                , (android.support.v7.widget.AppCompatTextView) bindings[12]
        );
// Clears the lookup tag each bound view carried from the layout, since mapBindings has already
// resolved it to a slot.
this.drawerVehList.setTag(null);
this.contentFrame.setTag(null);
this.imgSort.setTag(null);
this.dateIcon.setTag(null);
this.recyclerDateChoose.setTag(null);
setRootTag(view);
// listeners
sortIconListener = new com.landaren.gcband.f.listener.PositionClickListener(this, 2);
// The ids given to the listeners are the positions onItemClick switches on. The sort icon's
// listener uses 2, which runs sortAction, and this one uses 1, which runs dateAction.
dateIconListener = new com.landaren.gcband.f.listener.PositionClickListener(this, 1);
// Replaces the all-ones initial flags with just the invalidate-all bit and invalidates the include
// as well. This way the first pass binds every view and attaches both listeners.
invalidateAll();
    }
/**
 * Only fieldId 0, a change of the included binding as a whole, sets bit 0x1 and returns true,
 * which makes the framework schedule a rebind. Any other field id is ignored. No view depends on
 * 0x1 alone, because the include is rebound on every pass.
 */
private boolean onChangeDrawerFilterRight(com.landaren.gcband.databinding.RecyclerActionBinding DrawerFilterRight, int fieldId) {
if (fieldId == 0) {
synchronized(this) {
this.dirtyFlags |= 0x1L;
}
return true;
}
return false;
}
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
switch (localFieldId) {
case 0 :
        return onChangeDrawerFilterRight((com.landaren.gcband.databinding.RecyclerActionBinding) object, fieldId);
}
return false;
}


    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Positions come from the two listeners built in the constructor; any other position does
        // nothing.
        switch (position) {
            case 2: {
                // localize variables for thread safety
                com.landaren.gcband.ui.action.Action sortAction = this.sortAction;
                boolean sortActionJavaLangObjectNull = false;



                // Because the field is copied to a local first, the null check and the call use
                // the same reference even if a setter runs in between.
                sortActionJavaLangObjectNull = (sortAction) != (null);
                if (sortActionJavaLangObjectNull) {



                    sortAction.action();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.landaren.gcband.ui.action.Action dateAction = this.dateAction;
                boolean dateActionJavaLangObjectNull = false;



                // A null dateAction makes the click a no-op.
                dateActionJavaLangObjectNull = (dateAction) != (null);
                if (dateActionJavaLangObjectNull) {



                    dateAction.action();
                }
                break;
            }
        }
    }
@Override
public void setConfirmAction(com.landaren.gcband.ui.action.Action action) {
// Bit 0x40 feeds the 0xc0 test in executeBindings. The id 16 sent to notifyPropertyChanged is the
// same id that setVariable accepts for this property.
this.confirmAction = action;
synchronized(this) {
this.dirtyFlags |= 0x40L;
}
notifyPropertyChanged(16);
super.requestRebind();
}
@Override
public void setResetAction(com.landaren.gcband.ui.action.Action action) {
// Bit 0x2 is tested together with the invalidate-all bit as 0x82, and that test hands resetAction
// to the drawer filter's left action.
this.resetAction = action;
synchronized(this) {
this.dirtyFlags |= 0x2L;
}
notifyPropertyChanged(35);
super.requestRebind();
}
@Override
public void setShowDateChoose(java.lang.Boolean ShowDateChoose) {
// A null Boolean is unboxed to false in executeBindings, so passing null hides both the content
// frame and the date list.
this.showDateChoose = ShowDateChoose;
synchronized(this) {
this.dirtyFlags |= 0x4L;
}
notifyPropertyChanged(60);
super.requestRebind();
}
@Override
public void setSortAction(com.landaren.gcband.ui.action.Action action) {
// No view is rebound for this flag. The sort icon's listener reads sortAction at click time, so a
// new action applies from the next click.
this.sortAction = action;
synchronized(this) {
this.dirtyFlags |= 0x8L;
}
notifyPropertyChanged(37);
super.requestRebind();
}
@Override
public void setDateAction(com.landaren.gcband.ui.action.Action action) {
// The date icon's listener reads dateAction at click time, so flag 0x20 triggers no view update
// of its own.
this.dateAction = action;
synchronized(this) {
this.dirtyFlags |= 0x20L;
}
notifyPropertyChanged(24);
super.requestRebind();
}

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during the rest
            // of this pass sets fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        com.landaren.gcband.ui.action.Action resetAction = this.resetAction;
        java.lang.Boolean ShowDateChoose = this.showDateChoose;
        com.landaren.gcband.ui.action.Action sortAction = this.sortAction;
        com.landaren.gcband.ui.action.Action dateAction = this.dateAction;
        com.landaren.gcband.ui.action.Action confirmAction = this.confirmAction;
        boolean showDateChooseBoolean = false;



        // 0x84 is showDateChoose (0x4) or invalidate-all (0x80).
        if ((dirtyFlags & 0x84L) != 0) {



            // safeUnbox turns null into false. For example, with showDateChoose null and bit 0x4
            // set, this yields false and both views below are hidden.
            showDateChooseBoolean = android.databinding.ViewDataBinding.safeUnbox(ShowDateChoose);
        }
        // 0xc0 is confirmAction (0x40) or invalidate-all. The confirm action becomes the drawer filter's
        // right action, and reset becomes its left.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.drawerFilterRight.setRightAction(confirmAction);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.drawerFilterRight.setLeftAction(resetAction);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            com.landaren.gcband.binding.ViewBindingAdaptersKt.setVisible(this.contentFrame, showDateChooseBoolean);
            com.landaren.gcband.binding.ViewBindingAdaptersKt.setVisible(this.recyclerDateChoose, showDateChooseBoolean);
        }
        // The listener objects never change, so they are attached only on a full rebind. The
        // actions they run are read when the click happens.
        if ((dirtyFlags & 0x80L) != 0) {

            this.imgSort.setOnClickListener(sortIconListener);
            this.dateIcon.setOnClickListener(dateIconListener);
        }
        // The include runs its own pending bindings after its left and right actions are set
        // above, so the new actions reach its views in the same pass.
        executeBindingsOn(this.drawerFilterRight);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drawerFilter
        flag 1 (0x2L): resetAction
        flag 2 (0x4L): showDateChoose
        flag 3 (0x8L): sortAction
        flag 5 (0x20L): dateAction
        flag 6 (0x40L): confirmAction
        flag 7 (0x80L): invalidate all
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping any pending single bits, because 0x80
                // already satisfies every mask tested in executeBindings.
                dirtyFlags = 0x80L;
        }
        drawerFilterRight.invalidateAll();
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means either a dirty bit here or pending bindings in the included
            // drawer filter.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (drawerFilterRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged. A value of the wrong
        // type fails at the cast, and an unknown id returns false with nothing changed.
        if (16 == variableId) {
            setConfirmAction((com.landaren.gcband.ui.action.Action) variable);
        }
        else if (35 == variableId) {
            setResetAction((com.landaren.gcband.ui.action.Action) variable);
        }
        else if (60 == variableId) {
            setShowDateChoose((java.lang.Boolean) variable);
        }
        else if (37 == variableId) {
            setSortAction((com.landaren.gcband.ui.action.Action) variable);
        }
        else if (24 == variableId) {
            setDateAction((com.landaren.gcband.ui.action.Action) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
