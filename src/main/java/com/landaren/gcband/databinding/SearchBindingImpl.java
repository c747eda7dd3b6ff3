/*
 * Pushes seven bound values into a search screen and its included drawer filter. Each setter
 * stores its value, sets one bit in dirtyFlags and requests a rebind. executeBindings takes and
 * clears the bits under the lock, then updates only the views whose bit, or the invalidate-all bit
 * 0x200, is set. The vehicle statistics become three text lines, and the loading flag sets the
 * visibility of the history panel and the result list. Confirm and reset become the drawer
 * filter's right and left actions. Three click listeners reach onItemClick by position and run the
 * cancel, clear or search action, which is read at click time.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Implements the click callback itself, so the listeners built in the constructor report their
 * clicks back here by position.
 */
public class SearchBindingImpl extends SearchBinding implements com.landaren.gcband.f.listener.PositionClickListener.ItemClickCallback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Sixteen slots: the root is 0, the bound views are 1 to 8, the drawer filter include is
        // 9, and the views found by id are 10 to 15.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(0, new String[] {"drawer_filter_right"}, new int[] {9}, new int[] {com.landaren.gcband.R.layout.drawer_filter_right});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.landaren.gcband.R.id.toolbar, 10);
        viewsWithIds.put(com.landaren.gcband.R.id.et_search, 11);
        viewsWithIds.put(com.landaren.gcband.R.id.rl_history, 12);
        viewsWithIds.put(com.landaren.gcband.R.id.sea_tit, 13);
        viewsWithIds.put(com.landaren.gcband.R.id.recycler_search_history, 14);
        viewsWithIds.put(com.landaren.gcband.R.id.id_line_ver, 15);
    }
    // views
    private final android.support.v7.widget.AppCompatTextView onlineText;
    // listeners
    private final android.view.View.OnClickListener clearButtonListener;
    private final android.view.View.OnClickListener imgClearListener;
    private final android.view.View.OnClickListener confirmClickListener;

    public SearchBindingImpl(
            android.databinding.DataBindingComponent bindingComponent,
            View view
    ) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 16, includes, viewsWithIds));
    }
    private SearchBindingImpl(
            android.databinding.DataBindingComponent bindingComponent,
            View view,
            Object[] bindings
    ) {
        // localFieldCount 1 reserves slot 0 for observing the drawer filter include, the only case
        // onFieldChange handles.
        super(bindingComponent, view, 1
                , (com.landaren.gcband.databinding.RecyclerActionBinding) bindings[9]
                , (android.support.v4.widget.DrawerLayout) bindings[0]
                , (android.support.v7.widget.AppCompatEditText) bindings[11]
                , (android.support.v7.widget.AppCompatTextView) bindings[6]
                , (android.support.v7.widget.AppCompatTextView) bindings[7]
                , (android.view.View) bindings[15]
                , (android.support.v7.widget.AppCompatTextView) bindings[4]
                , (android.support.v7.widget.AppCompatImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[14]
                , (android.support.v7.widget.RecyclerView) bindings[8]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.support.v7.widget.AppCompatTextView) bindings[13]
                , (android.support.v7.widget.Toolbar) bindings[10]
                , (android.support.v7.widget.AppCompatTextView) bindings[2]
        );
this.drawerSearch.setTag(null);
this.distanceText.setTag(null);
this.clearButton.setTag(null);
this.totalText.setTag(null);
this.imgClear.setTag(null);
this.historyPanel.setTag(null);
// onlineText is held only as a private field here; the base class has no field for it.
this.onlineText = (android.support.v7.widget.AppCompatTextView) bindings[5];
this.onlineText.setTag(null);
this.recyclerSearchResult.setTag(null);
this.confirmButton.setTag(null);
setRootTag(view);
// listeners
clearButtonListener = new com.landaren.gcband.f.listener.PositionClickListener(this, 3);
// Each listener reports its position to onItemClick. clearButton gives 3, which runs cancelAction;
// imgClear gives 1, which runs clearAction; confirmButton gives 2, which runs searchAction.
imgClearListener = new com.landaren.gcband.f.listener.PositionClickListener(this, 1);
confirmClickListener = new com.landaren.gcband.f.listener.PositionClickListener(this, 2);
// Sets the invalidate-all bit and invalidates the include. The first pass then fills the texts
// (with zeros while vehicleStats is null), attaches the listeners and sets visibility from
// loading.
invalidateAll();
    }
/**
 * fieldId 0 sets bit 0x1 and returns true so the framework schedules a rebind; any other id is
 * ignored.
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
        // Any position other than 1, 2 or 3 does nothing.
        switch (position) {
            case 3: {
                // localize variables for thread safety
                com.landaren.gcband.ui.action.Action cancelAction = this.cancelAction;
                boolean cancelActionJavaLangObjectNull = false;



                // The local copy makes the null check and the call use the same reference, even if
                // a setter runs in between. A null action drops the click.
                cancelActionJavaLangObjectNull = (cancelAction) != (null);
                if (cancelActionJavaLangObjectNull) {



                    cancelAction.action();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.landaren.gcband.ui.action.Action clearAction = this.clearAction;
                boolean clearActionJavaLangObjectNull = false;



                clearActionJavaLangObjectNull = (clearAction) != (null);
                if (clearActionJavaLangObjectNull) {



                    clearAction.action();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.landaren.gcband.ui.action.Action searchAction = this.searchAction;
                boolean searchActionJavaLangObjectNull = false;



                searchActionJavaLangObjectNull = (searchAction) != (null);
                if (searchActionJavaLangObjectNull) {



                    searchAction.action();
                }
                break;
            }
        }
    }
@Override
public void setClearAction(com.landaren.gcband.ui.action.Action action) {
// Bit 0x40 is never tested in executeBindings. The imgClear listener reads clearAction at click
// time, so a new value applies from the next click.
this.clearAction = action;
synchronized(this) {
this.dirtyFlags |= 0x40L;
}
notifyPropertyChanged(54);
super.requestRebind();
}
@Override
public void setVehicleStats(com.landaren.gcband.ui.vehlist.FilterNum vehicleStats) {
// Bit 0x4 drives the three statistics texts; id 6 matches setVariable.
this.vehicleStats = vehicleStats;
synchronized(this) {
this.dirtyFlags |= 0x4L;
}
notifyPropertyChanged(6);
super.requestRebind();
}
@Override
public void setSearchAction(com.landaren.gcband.ui.action.Action action) {
// searchAction is read when confirmButton is clicked, so bit 0x2 updates no view.
this.searchAction = action;
synchronized(this) {
this.dirtyFlags |= 0x2L;
}
notifyPropertyChanged(9);
super.requestRebind();
}
@Override
public void setLoading(java.lang.Boolean loading) {
// A null Boolean unboxes to false, which hides both the history panel and the result list.
this.loading = loading;
synchronized(this) {
this.dirtyFlags |= 0x10L;
}
notifyPropertyChanged(53);
super.requestRebind();
}

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter running later in this pass
            // sets new bits and requests another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        com.landaren.gcband.ui.action.Action searchAction = this.searchAction;
        com.landaren.gcband.ui.vehlist.FilterNum vehicleStats = this.vehicleStats;
        com.landaren.gcband.ui.action.Action resetAction = this.resetAction;
        java.lang.Boolean loading = this.loading;
        com.landaren.gcband.ui.action.Action cancelAction = this.cancelAction;
        com.landaren.gcband.ui.action.Action clearAction = this.clearAction;
        com.landaren.gcband.ui.action.Action confirmAction = this.confirmAction;
        java.lang.String totalString = null;
        boolean loadingBoolean = false;
        java.lang.String onlineString;
        java.lang.String androidStringKmDoubleLimit0;
        // 0x204 is vehicleStats or invalidate-all. The three strings are built only then;
        // otherwise they stay null and the text branch below is skipped.
        if ((dirtyFlags & 0x204L) != 0) {
            int vehicleStatsGetFilter;
            int vehicleStatsGetOnline;
            double vehicleStatsGetMileageToday;
            if (vehicleStats != null) {
                vehicleStatsGetFilter = vehicleStats.getFilter();
                vehicleStatsGetOnline = vehicleStats.getOnline();
                vehicleStatsGetMileageToday = vehicleStats.getMileageToday();
            } else {
                vehicleStatsGetMileageToday = 0.0;
                vehicleStatsGetFilter = 0;
                vehicleStatsGetOnline = 0;
            }
            // For example, getFilter() returning 12 gives the fixed prefix followed by "12". The
            // online_ and km_double_limit format resources are filled with the online count as an
            // Integer and the mileage as a Double.
            totalString = "\u603b\u6570:" + vehicleStatsGetFilter;
            onlineString = this.onlineText.getResources().getString(com.landaren.gcband.R.string.online_, Integer.valueOf(vehicleStatsGetOnline));
            androidStringKmDoubleLimit0 = this.distanceText.getResources().getString(com.landaren.gcband.R.string.km_double_limit, Double.valueOf(vehicleStatsGetMileageToday));
        } else {
            onlineString = null;
            androidStringKmDoubleLimit0 = null;
        }
        // 0x210 is loading or invalidate-all.
        if ((dirtyFlags & 0x210L) != 0) {



            loadingBoolean = ViewDataBinding.safeUnbox(loading);
        }
        // 0x300 is confirmAction or invalidate-all, and it sets the drawer filter's right action.
        // resetAction becomes its left action under 0x208.
        if ((dirtyFlags & 0x300L) != 0) {

            this.drawerFilterRight.setRightAction(confirmAction);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.drawerFilterRight.setLeftAction(resetAction);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, androidStringKmDoubleLimit0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, totalString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.onlineText, onlineString);
        }
        // The listeners are fixed objects, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {

            this.clearButton.setOnClickListener(clearButtonListener);
            this.imgClear.setOnClickListener(imgClearListener);
            com.landaren.gcband.binding.ViewBindingAdaptersKt.setVisible(this.imgClear, ViewDataBinding.safeUnbox(java.lang.Boolean.FALSE));
            this.confirmButton.setOnClickListener(confirmClickListener);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            // Both views follow loading together: true shows the history panel and the result
            // list, and false hides both.
            com.landaren.gcband.binding.ViewBindingAdaptersKt.setVisible(this.historyPanel, loadingBoolean);
            com.landaren.gcband.binding.ViewBindingAdaptersKt.setVisible(this.recyclerSearchResult, loadingBoolean);
        }
        // The include's own pending bindings run after its actions are set above, within the same
        // pass.
        executeBindingsOn(this.drawerFilterRight);
    }
    @Override
    public void setConfirmAction(com.landaren.gcband.ui.action.Action action) {
        // Bit 0x100 feeds the 0x300 test; id 16 matches setVariable.
        this.confirmAction = action;
        synchronized(this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setResetAction(com.landaren.gcband.ui.action.Action action) {
        // Bit 0x8 feeds the 0x208 test, which sets the drawer filter's left action.
        this.resetAction = action;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setCancelAction(com.landaren.gcband.ui.action.Action action) {
        // Bit 0x20 is never tested in executeBindings; the clearButton listener reads cancelAction
        // at click time.
        this.cancelAction = action;
        synchronized(this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drawerFilter
        flag 1 (0x2L): searchAction
        flag 2 (0x4L): vehicleStats
        flag 3 (0x8L): resetAction
        flag 4 (0x10L): loading
        flag 5 (0x20L): cancelAction
        flag 6 (0x40L): clearAction
        flag 8 (0x100L): confirmAction
        flag 9 (0x200L): invalidate all
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x200 is in every mask executeBindings tests, so
                // pending single bits would add nothing.
                dirtyFlags = 0x200L;
        }
        drawerFilterRight.invalidateAll();
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending work means any bit set here or pending bindings in the drawer filter include.
        synchronized(this) {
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
        // The ids match each setter's notifyPropertyChanged call. An unknown id returns false, and
        // a value of the wrong type fails at the cast.
        if (54 == variableId) {
            setClearAction((com.landaren.gcband.ui.action.Action) variable);
        }
        else if (6 == variableId) {
            setVehicleStats((com.landaren.gcband.ui.vehlist.FilterNum) variable);
        }
        else if (9 == variableId) {
            setSearchAction((com.landaren.gcband.ui.action.Action) variable);
        }
        else if (53 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setConfirmAction((com.landaren.gcband.ui.action.Action) variable);
        }
        else if (35 == variableId) {
            setResetAction((com.landaren.gcband.ui.action.Action) variable);
        }
        else if (14 == variableId) {
            setCancelAction((com.landaren.gcband.ui.action.Action) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
