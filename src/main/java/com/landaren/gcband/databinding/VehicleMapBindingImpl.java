/*
 * Binds a Vehicle's company, model and plate number into three text views of a layout that
 * includes a common toolbar, tracking pending work in a bit mask. setVehicle, or setVariable with
 * id 13, marks the vehicle dirty and requests a rebind. The framework then calls executeBindings,
 * which consumes the mask, updates the texts and runs the toolbar's own bindings. onFieldChange
 * reports changes from the toolbar binding, which is watched as local field 0.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.landaren.gcband.R;

public class VehicleMapBindingImpl extends VehicleInfoBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots. Slot 0 is the root layout, and the common toolbar included into it
        // fills slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {4},
            new int[] {R.layout.common_toolbar});
        // Views that have ids but no expressions get slots 5 to 8, so they can be handed to the
        // superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.map_track, 6);
        sViewsWithIds.put(R.id.constraint1, 7);
        sViewsWithIds.put(R.id.tv_location, 8);
    }
    /**
     * Bit 0x1 means the toolbar changed, 0x2 means the vehicle was set and 0x4 means a full
     * invalidation. The mask starts with every bit set.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;

    public VehicleMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VehicleMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the toolbar, handled as id 0 in onFieldChange. The remaining
        // slots go to the superclass in its parameter order.
        super(bindingComponent, root, 1
            , (com.landaren.gcband.databinding.ToolbarBinding) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[5]
            , (com.amap.api.maps.MapView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.companyText.setTag(null);
        this.modelText.setTag(null);
        this.plateNoText.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // Starts dirty, so the first executeBindings writes the texts even if no vehicle is ever
        // set.
        invalidateAll();
    }

    private boolean onChangeToolbar(com.landaren.gcband.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks the toolbar bit and returns true. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVehicle(com.landaren.gcband.vo.Vehicle vehicle) {
        // The vehicle is stored before its bit is set, so the rebind that follows reads the new
        // value.
        this.vehicle = vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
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
        // Copies and clears the mask under the lock. A setter that runs during binding then sets
        // bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vehicleCompany = null;
        java.lang.String vehicleModel = null;
        java.lang.String vehiclePlateLicenseNo = null;
        com.landaren.gcband.vo.Vehicle vehicle = this.vehicle;

        // Mask 0x6 covers the vehicle and invalidation bits. After setVehicle, 0x2 & 0x6 = 0x2 and
        // the texts update. A toolbar-only change gives 0x1 & 0x6 = 0 and skips them.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null vehicle all three strings stay null, and the texts are set to null.
                if (vehicle != null) {
                    // read vehicle.company
                    vehicleCompany = vehicle.getCompany();
                    // read vehicle.model
                    vehicleModel = vehicle.getModel();
                    // read vehicle.plateLicenseNo
                    vehiclePlateLicenseNo = vehicle.getPlateLicenseNo();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, vehicleCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.modelText, vehicleModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.plateNoText, vehiclePlateLicenseNo);
        }
        // The included toolbar runs its own pending bindings on every pass, whichever bits were
        // set.
        executeBindingsOn(toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of OR-ing into it, then invalidates the toolbar as
                // well so both rebind.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if either this mask or the toolbar binding has work.
            if (mDirtyFlags != 0) {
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
        // Only id 13, the same id setVehicle notifies, is accepted. Any other id returns false and
        // leaves the binding unchanged. A value of the wrong type fails the cast.
        if (13 == variableId) {
            setVehicle((com.landaren.gcband.vo.Vehicle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
