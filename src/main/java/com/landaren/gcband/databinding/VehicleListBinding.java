/*
 * Binds a vehicle list screen. It fills three count texts from a FilterNum, passes the reset and
 * confirm actions to an included filter drawer binding, and sends clicks on the search and filter
 * texts to the search and filter actions. Each setter stores its value, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views they gate. The included drawer binding is invalidated, checked for pending work
 * and executed together with this one.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.landaren.gcband.R;
import com.landaren.gcband.f.listener.PositionClickListener;
import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.ui.vehlist.FilterNum;

public class VehicleListBinding extends VehicleDetailBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Slot 0, the DrawerLayout root, includes drawer_filter_right, and that included binding lands
     * in slot 6. The 11 is the total slot count also passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"drawer_filter_right"},
                new int[]{6},
                new int[]{R.layout.drawer_filter_right});
        // Views located by id go in slots 7 to 10. The casts in the private constructor must stay
        // in step with these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.ll_des, 8);
        sViewsWithIds.put(R.id.id_line_ver, 9);
        sViewsWithIds.put(R.id.recycler_veh_list, 10);
    }

    /**
     * Dirty bits: 0x1 included binding, 0x2 filterNum, 0x4 reset, 0x8 filter, 0x10 confirm, 0x20 search,
     * 0x40 full rebind. All bits start set until the constructor's invalidateAll replaces them.
     */
    private long mDirtyFlags = -1;
    private final AppCompatTextView searchText;
    private final AppCompatTextView tvOnline;
    private final View.OnClickListener filterClickListener;
    private final View.OnClickListener searchClickListener;

    public VehicleListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills an 11-slot array, which the private
        // constructor then hands out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private VehicleListBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The 1 is the number of observed local fields. Only field 0, the included drawer binding,
        // is used, which matches onFieldChange.
        super(bindingComponent, root, 1
                , (RecyclerActionBinding) bindings[6]
                , (DrawerLayout) bindings[0]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (View) bindings[9]
                , (AppCompatTextView) bindings[2]
                , (RelativeLayout) bindings[8]
                , (RecyclerView) bindings[10]
                , (Toolbar) bindings[7]
        );
        // The layout's marker tags are only needed to locate views, so they are cleared once each
        // view has been captured.
        this.drawerVehList.setTag(null);
        this.tvMileage.setTag(null);
        this.filterText.setTag(null);
        this.tvTotal.setTag(null);
        // Slots 1 and 3 are kept in this class rather than passed to the superclass.
        this.searchText = (AppCompatTextView) bindings[1];
        this.searchText.setTag(null);
        this.tvOnline = (AppCompatTextView) bindings[3];
        this.tvOnline.setTag(null);
        setRootTag(root);
        // listeners
        filterClickListener = new PositionClickListener(this, 2);
        // The ids 1 and 2 given to the listeners are the positions onItemClick switches on: 1 for
        // search, 2 for filter.
        searchClickListener = new PositionClickListener(this, 1);
        // This must run after both listeners are assigned. It sets the full-rebind bit 0x40, the
        // only bit that attaches them in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, because 0x40 alone enters every block in
            // executeBindings.
            mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        this.drawerFilterRight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included drawer binding counts as pending work for this binding.
        if (drawerFilterRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included drawer binding that was registered through the
                // constructor.
                return onDrawerFilterChanged((RecyclerActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDrawerFilterChanged(RecyclerActionBinding DrawerFilter, int fieldId) {
        // Only field id 0 marks it dirty. Returning true lets the framework request a rebind, and
        // every pass runs executeBindingsOn on the included binding anyway.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFilterNum(FilterNum FilterNum) {
        // Any value, null included, sets 0x2. Together with 0x40, that bit gates the three count
        // text updates.
        this.filterNum = FilterNum;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 6 is the property id that setVariable maps to this setter. Each of the other setters is
        // paired with its own id in the same way.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setFilterAction(Action FilterAction) {
        // Bit 0x8 gates nothing in executeBindings. onItemClick reads filterAction at click time,
        // so a new value takes effect on the next click.
        this.filterAction = FilterAction;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setConfirmAction(Action ConfirmAction) {
        // On the next pass, bit 0x10 pushes this value to the included drawer as its right action.
        this.confirmAction = ConfirmAction;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setResetAction(Action ResetAction) {
        // On the next pass, bit 0x4 pushes this value to the included drawer as its left action.
        this.resetAction = ResetAction;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setSearchAction(Action SearchAction) {
        // Bit 0x20 gates nothing in executeBindings, because searchAction is read at click time in
        // onItemClick.
        this.searchAction = SearchAction;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock. A setter running during this pass
            // sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so that one pass works on a single consistent set of
        // values.
        com.landaren.gcband.ui.vehlist.FilterNum filterNum = this.filterNum;
        com.landaren.gcband.ui.action.Action resetAction = this.resetAction;
        com.landaren.gcband.ui.action.Action confirmAction = this.confirmAction;
        String onlineText = null;
        String mileageText = null;
        String totalText = null;
        // These defaults stand when filterNum is null: counts of 0 and a mileage of 0.0.
        int filterNumFilter = 0;
        double filterNumMileageToday = 0;
        int filterNumOnline = 0;

        // The mask 0x42 means filterNum changed (0x2) or a full rebind (0x40).
        if ((dirtyFlags & 0x42L) != 0) {
            if (filterNum != null) {
                // read filterNum.filter
                filterNumFilter = filterNum.getFilter();
                // read filterNum.online
                filterNumOnline = filterNum.getOnline();
                // read filterNum.mileageToday
                filterNumMileageToday = filterNum.getMileageToday();
            }

            // For example, a filter count of 12 gives the fixed prefix followed by 12, and a null
            // filterNum gives the prefix followed by 0.
            totalText = ("总数:") + (filterNumFilter);
            // Both are format resources. The online count is passed as an int and the mileage as a
            // double, so the resource formats must accept those types.
            onlineText = tvOnline.getResources().getString(R.string.online_, filterNumOnline);
            mileageText = tvMileage.getResources().getString(R.string.km_double_limit, filterNumMileageToday);
        }
        // The mask 0x50 means the confirm action changed (0x10) or a full rebind.
        if ((dirtyFlags & 0x50L) != 0) {
            this.drawerFilterRight.setRightAction(confirmAction);
        }
        // The mask 0x44 means the reset action changed (0x4) or a full rebind.
        if ((dirtyFlags & 0x44L) != 0) {
            this.drawerFilterRight.setLeftAction(resetAction);
        }
        // This uses the same mask as the computing block, so the three strings are applied only in
        // a pass that produced them.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.tvMileage, mileageText);
            TextViewBindingAdapter.setText(this.tvTotal, totalText);
            TextViewBindingAdapter.setText(this.tvOnline, onlineText);
        }
        // The listeners are final and never change, so only a full rebind attaches them.
        if ((dirtyFlags & 0x40L) != 0) {
            this.filterText.setOnClickListener(filterClickListener);
            this.searchText.setOnClickListener(searchClickListener);
        }
        // The included binding's pending work runs on every pass, whatever bits are set.
        executeBindingsOn(this.drawerFilterRight);
    }

    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        com.landaren.gcband.ui.action.Action searchAction = this.searchAction;
        com.landaren.gcband.ui.action.Action filterAction = this.filterAction;

        // Positions other than 1 and 2 are ignored, and a null action makes the click do nothing.
        switch(position) {
            case 1: {
                if (searchAction != null) {
                    searchAction.action();
                }
                break;
            }
            case 2: {
                if (filterAction != null) {
                    filterAction.action();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false, so the caller can tell this layout has no such variable. A
        // value of the wrong type fails its cast with a ClassCastException.
        boolean variableSet = true;
        if (6 == variableId) {
            setFilterNum((FilterNum) variable);
        }
        else if (14 == variableId) {
            setFilterAction((Action) variable);
        }
        else if (16 == variableId) {
            setConfirmAction((Action) variable);
        }
        else if (35 == variableId) {
            setResetAction((Action) variable);
        }
        else if (34 == variableId) {
            setSearchAction((Action) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
