/*
 * Binds one Vehicle to six text views of a vehicle list row. setVehicle stores the vehicle, sets
 * bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings clears the flags under
 * the lock and, on either bit, reads the vehicle once and rewrites every view. The online state is
 * derived from the status code and picks both the status string and its colour, while a missing
 * address is replaced by a placeholder. setVariable accepts only id 13.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.landaren.gcband.R;

/**
 * Fills a vehicle row: plate, model, online status, today's / total mileage, temperatures and
 * address.
 */
public class ItemVehBindingImpl extends ItemVehBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: vehicle, bit 1: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    private final android.support.v7.widget.AppCompatTextView mboundView1;
    private final android.support.v7.widget.AppCompatTextView mboundView2;
    /**
     * The status view, the only one whose colour is set as well as its text.
     */
    private final android.support.v7.widget.AppCompatTextView mboundView3;
    private final android.support.v7.widget.AppCompatTextView mboundView4;
    private final android.support.v7.widget.AppCompatTextView mboundView5;
    private final android.support.v7.widget.AppCompatTextView mboundView6;

    public ItemVehBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root and 1 to 6 are the text views, in the order executeBindings
        // writes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVehBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The full-rebind bit 0x2 is inside mask 0x3, so the first pass fills all views even when
        // no vehicle has been set yet.
        invalidateAll();
    }
    @Override
    public void setVehicle(com.landaren.gcband.vo.Vehicle Vehicle) {
        // Later changes to a vehicle's fields are not observed; set the vehicle again or call
        // invalidateAll to redraw.
        this.mVehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the row untouched; a value of the wrong type for
        // id 13 fails the cast.
        if (13 == variableId) {
            setVehicle((com.landaren.gcband.vo.Vehicle) variable);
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
        com.landaren.gcband.vo.Vehicle vehicle = mVehicle;
        java.lang.String plateLicenseNo = null;
        java.lang.String model = null;
        java.lang.String statusText = null;
        int statusTextColor = 0;
        java.lang.String itemVehMil = null;
        java.lang.String temDesItem = null;
        java.lang.String address = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Defaults to offline, so a null vehicle shows the offline string and colour
                // rather than a blank status.
                boolean online = false;
                if (vehicle != null) {
                    plateLicenseNo = vehicle.getPlateLicenseNo();
                    model = vehicle.getModel();
                    // Only status 1 counts as online, as on the detail screen.
                    online = vehicle.getStatus() == 1;
                    itemVehMil = vehicle.getItemVehMil();
                    temDesItem = vehicle.getTemDesItem();
                    address = vehicle.getAddress();
                }
                // The string and the colour both come from the same online value, so they always
                // agree.
                statusText = this.mboundView3.getResources().getString(online ? R.string.online : R.string.offline);
                statusTextColor = getColorFromResource(this.mboundView3, online ? R.color.text_online : R.color.text_offline);
                // A null address, whether from a null vehicle or from the vehicle itself, displays
                // "--". Plate, model, mileage and temperature have no such fallback and are
                // cleared when null.
                if (address == null) {
                    address = "--";
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, plateLicenseNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, model);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, statusText);
            // The colour is set on every pass together with the text, so switching from an online
            // vehicle to an offline one changes both.
            this.mboundView3.setTextColor(statusTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemVehMil);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, temDesItem);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, address);
        }
    }
}
