/*
 * Binds the playback layout to a Vehicle and a single Action. The public constructor maps the root
 * into a 19-slot array. The private one casts the slots into the base fields, builds one click
 * listener with this binding as its callback, and calls invalidateAll. setVehicle and
 * setActionListener each store a value, set a dirty bit and request a rebind. executeBindings then
 * copies the vehicle's company, model and plate into three text views, attaches the play-button
 * listener on a full pass and rebinds the included toolbar last.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import com.amap.api.maps.MapView;
import com.landaren.gcband.R;
import com.landaren.gcband.f.listener.PositionClickListener;
import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.vo.Vehicle;

public class PlaybackBinding extends PlaybackBaseBinding implements PositionClickListener.ItemClickCallback   {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 hold the plate, model and company texts and the play button, slot 5 the
        // included toolbar, and slots 6 to 18 the views found by id, which makes 19 in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{5}, new int[]{R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.map_playback, 7);
        sViewsWithIds.put(R.id.constraint1, 8);
        sViewsWithIds.put(R.id.id_line1, 9);
        sViewsWithIds.put(R.id.rg_playing, 10);
        sViewsWithIds.put(R.id.rb_half, 11);
        sViewsWithIds.put(R.id.rb_one, 12);
        sViewsWithIds.put(R.id.rb_two, 13);
        sViewsWithIds.put(R.id.rb_four, 14);
        sViewsWithIds.put(R.id.iv_play, 15);
        sViewsWithIds.put(R.id.sb_playback, 16);
        sViewsWithIds.put(R.id.tv_begin_time, 17);
        sViewsWithIds.put(R.id.tv_end_time, 18);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener playClickListener;

    /**
     * The action field is read at click time, so a new listener takes effect without rebinding;
     * the code argument is ignored because only one listener exists.
     */
    @Override
    public final void onItemClick(int code, View view) {
        // localize variables for thread safety
        // actionListener
        Action actionListener = this.actionListener;
        if (actionListener != null) {
            actionListener.action();
        }
    }

    public PlaybackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PlaybackBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (AppCompatImageButton) bindings[4]
            , (View) bindings[9]
            , (AppCompatImageView) bindings[15]
            , (View) bindings[6]
            , (MapView) bindings[7]
            , (AppCompatRadioButton) bindings[14]
            , (AppCompatRadioButton) bindings[11]
            , (AppCompatRadioButton) bindings[12]
            , (AppCompatRadioButton) bindings[13]
            , (RadioGroup) bindings[10]
            , (AppCompatSeekBar) bindings[16]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // Tags are cleared on the root and on the views from slots 1 to 4; the id-mapped views
        // keep theirs.
        this.playButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.companyText.setTag(null);
        this.modelText.setTag(null);
        this.plateText.setTag(null);
        setRootTag(root);
        // listeners
        playClickListener = new PositionClickListener(this, 1);
        // The listener is assigned before this call, so it exists when the pass it requests
        // attaches it to the play button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x8, the bit with no variable behind it, which executeBindings treats as a
            // full pass; the toolbar binding is invalidated too.
            mDirtyFlags = 0x8L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setActionListener(com.landaren.gcband.ui.action.Action ActionListener) {
        // executeBindings tests no mask that includes bit 0x4; the new action is picked up by
        // onItemClick on the next click.
        this.actionListener = ActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 47 is the same id that setVariable matches to this setter.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setVehicle(Vehicle Vehicle) {
        // Bit 0x2 falls inside the 0xa mask, so the next pass rewrites the three vehicle texts but
        // leaves the click listener alone.
        this.vehicle = Vehicle;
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
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field vehicle.model
        java.lang.String vehicleModel = null;
        // field vehicle.plateLicenseNo
        java.lang.String vehiclePlateLicenseNo = null;
        // field vehicle
        com.landaren.gcband.vo.Vehicle Vehicle = this.vehicle;
        // field actionListener
        com.landaren.gcband.ui.action.Action ActionListener = this.actionListener;
        // field vehicle.company
        java.lang.String vehicleCompany = null;
        // field vehicle
        if ((dirtyFlags & 0xaL) != 0) {


            // With no vehicle the three strings stay null, and the text views are then set from
            // null.
            if (Vehicle != null) {
                // read vehicle.model
                vehicleModel = Vehicle.getModel();
                // read vehicle.plateLicenseNo
                vehiclePlateLicenseNo = Vehicle.getPlateLicenseNo();
                // read vehicle.company
                vehicleCompany = Vehicle.getCompany();
            }
        }

        // Within this class only invalidateAll and the initial -1 value set 0x8, so the listener
        // is attached on full passes and not after each variable change.
        if (((dirtyFlags & 0x8L) != 0)) {

            this.playButton.setOnClickListener(playClickListener);
        }
        // Example: after setVehicle alone the flags are 0x2; 0x2 & 0xa is nonzero, so these run,
        // while 0x2 & 0x8 is zero and the listener stays as it was.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, vehicleCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.modelText, vehicleModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.plateText, vehiclePlateLicenseNo);
        }
        // The included toolbar is bound last, after this layout's own views.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): vehicle
        flag 2 (0x4L): actionListener
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setActionListener((com.landaren.gcband.ui.action.Action) variable);
        }
        else if (13 == variableId) {
            setVehicle((Vehicle) variable);
        }
        else {
            // Unknown ids store nothing and report false to the caller.
            variableSet = false;
        }
        return variableSet;
    }
}
