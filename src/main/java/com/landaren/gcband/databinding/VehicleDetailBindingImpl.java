/*
 * Binds a Vehicle and six click Action variables onto a vehicle detail layout that holds a toolbar
 * and eleven included row bindings, each row showing an icon, a title and a subtitle. Setters
 * store a variable, OR a bit into mDirtyFlags, notify the property and request a rebind.
 * executeBindings later swaps the flags to zero under the lock and updates only the groups whose
 * bits are set. Vehicle fields are read once per pass, formatted through NumberFormatter and
 * written to text views, rows and a status badge, while icons, titles and click listeners are set
 * only on a full rebind. Clicks go through listener ids into onItemClick, which calls the matching
 * Action if one is set.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.landaren.gcband.R;
import com.landaren.gcband.binding.ViewBindingAdaptersKt;
import com.landaren.gcband.f.listener.PositionClickListener;
import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.utils.NumberFormatter;
import com.landaren.gcband.vo.Vehicle;

/**
 * Implements ItemClickCallback so the PositionClickListener instances it builds can call back into
 * this binding with their id.
 */
public class VehicleDetailBindingImpl extends VehicleMapBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // 43 is the total number of bound view slots; mapBindings is given the same count, and
        // every slot index used below must stay under it.
        INCLUDES = new ViewDataBinding.IncludedLayouts(43);
        // The included layouts sit under the view in slot 10 and land in slots 21 to 31. Entry i
        // of each of the three arrays describes the same include, so the arrays must stay aligned
        // and of equal length.
        INCLUDES.setIncludes(10, new String[]{"detail_tsp_item", "detail_tsp_item", "detail_tsp_item", "detail_tsp_item", "detail_tsp_item", "detail_tsp_item", "detail_tsp_item", "detail_tsp_item", "detail_tsp_item", "detail_tsp_item", "detail_tsp_item"},
            new int[]{21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31},
            new int[]{com.landaren.gcband.R.layout.detail_tsp_item, com.landaren.gcband.R.layout.detail_tsp_item, com.landaren.gcband.R.layout.detail_tsp_item,
                    com.landaren.gcband.R.layout.detail_tsp_item, com.landaren.gcband.R.layout.detail_tsp_item, com.landaren.gcband.R.layout.detail_tsp_item,
                    com.landaren.gcband.R.layout.detail_tsp_item, com.landaren.gcband.R.layout.detail_tsp_item, com.landaren.gcband.R.layout.detail_tsp_item,
                    com.landaren.gcband.R.layout.detail_tsp_item, com.landaren.gcband.R.layout.detail_tsp_item});
        // The toolbar include sits directly under the root view in slot 0 and fills slot 20.
        INCLUDES.setIncludes(0, new String[]{"common_toolbar"}, new int[]{20}, new int[]{com.landaren.gcband.R.layout.common_toolbar});
        // Views that have an id but no binding expression are mapped to slots 32 to 42, so
        // mapBindings can place them in the array, and the constructor passes them on to the
        // superclass.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.constraint1, 32);
        VIEWS_WITH_IDS.put(R.id.ll_tags, 33);
        VIEWS_WITH_IDS.put(R.id.id_tsp_tit, 34);
        VIEWS_WITH_IDS.put(R.id.guideline_1_3, 35);
        VIEWS_WITH_IDS.put(R.id.guideline_2_3, 36);
        VIEWS_WITH_IDS.put(R.id.id_running_eff, 37);
        VIEWS_WITH_IDS.put(R.id.chart_running_efficiency, 38);
        VIEWS_WITH_IDS.put(R.id.id_device, 39);
        VIEWS_WITH_IDS.put(R.id.ll_devices, 40);
        VIEWS_WITH_IDS.put(R.id.id_record, 41);
        VIEWS_WITH_IDS.put(R.id.ll_btn_wrap, 42);
    }
    // pending change bits; -1 marks everything dirty until the first full bind
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mboundView0;
    /**
     * The tag views come from slots 5 to 7 and show tag(0) to tag(2). Each is hidden when its tag
     * is null.
     */
    private final AppCompatTextView tag0Text;
    private final AppCompatTextView tag1Text;
    private final AppCompatTextView tag2Text;
    /**
     * These four text views and the two buttons below come from slots 14 to 19. They only receive
     * click listeners, which are set during a full rebind.
     */
    private final AppCompatTextView trackText;
    private final AppCompatTextView maintenanceText;
    private final AppCompatTextView violationText;
    private final AppCompatTextView accidentText;
    private final AppCompatButton playbackButton;
    private final AppCompatButton insuranceButton;
    // listeners
    private final View.OnClickListener maintenanceClick;
    /**
     * Each listener carries a fixed id that onItemClick switches on. They are created once in the
     * constructor and attached on the first full rebind.
     */
    private final View.OnClickListener violationClick;
    private final View.OnClickListener trackClick;
    private final View.OnClickListener insuranceClick;
    private final View.OnClickListener accidentClick;
    private final View.OnClickListener playbackClick;

    /**
     * mapBindings walks the root view tree once and fills a 43-slot array using INCLUDES and
     * VIEWS_WITH_IDS; the private constructor then unpacks that array.
     */
    public VehicleDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * 12 is the number of observed child bindings: the toolbar plus eleven rows, matching cases 0
     * to 11 in onFieldChange. Every slot cast here must agree with the maps above, or the cast
     * throws ClassCastException.
     */
    private VehicleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (com.landaren.gcband.databinding.ToolbarBinding) bindings[20]
            , (AppCompatImageView) bindings[38]
            , (ConstraintLayout) bindings[32]
            , (ConstraintLayout) bindings[10]
            , (Guideline) bindings[35]
            , (Guideline) bindings[36]
            , (com.landaren.gcband.databinding.BannerBinding) bindings[31]
            , (com.landaren.gcband.databinding.BannerBinding) bindings[26]
            , (com.landaren.gcband.databinding.BannerBinding) bindings[29]
            , (com.landaren.gcband.databinding.BannerBinding) bindings[22]
            , (com.landaren.gcband.databinding.BannerBinding) bindings[27]
            , (AppCompatTextView) bindings[39]
            , (com.landaren.gcband.databinding.BannerBinding) bindings[25]
            , (com.landaren.gcband.databinding.BannerBinding) bindings[28]
            , (AppCompatTextView) bindings[41]
            , (com.landaren.gcband.databinding.BannerBinding) bindings[30]
            , (com.landaren.gcband.databinding.BannerBinding) bindings[23]
            , (AppCompatTextView) bindings[37]
            , (com.landaren.gcband.databinding.BannerBinding) bindings[24]
            , (AppCompatTextView) bindings[34]
            , (AppCompatImageView) bindings[4]
            , (LinearLayout) bindings[42]
            , (LinearLayoutCompat) bindings[40]
            , (LinearLayout) bindings[33]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[2]
            , (com.landaren.gcband.databinding.BannerBinding) bindings[21]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        // Once a view is held in a field, the tag used only to locate it during mapBindings is
        // cleared.
        this.contentLayout.setTag(null);
        this.modelImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tag0Text = (AppCompatTextView) bindings[5];
        this.tag0Text.setTag(null);
        this.tag1Text = (AppCompatTextView) bindings[6];
        this.tag1Text.setTag(null);
        this.tag2Text = (AppCompatTextView) bindings[7];
        this.tag2Text.setTag(null);
        this.trackText = (AppCompatTextView) bindings[14];
        this.trackText.setTag(null);
        this.maintenanceText = (AppCompatTextView) bindings[15];
        this.maintenanceText.setTag(null);
        this.violationText = (AppCompatTextView) bindings[16];
        this.violationText.setTag(null);
        this.accidentText = (AppCompatTextView) bindings[17];
        this.accidentText.setTag(null);
        this.playbackButton = (AppCompatButton) bindings[18];
        this.playbackButton.setTag(null);
        this.insuranceButton = (AppCompatButton) bindings[19];
        this.insuranceButton.setTag(null);
        this.companyText.setTag(null);
        this.device0Text.setTag(null);
        this.device1Text.setTag(null);
        this.device2Text.setTag(null);
        this.addressLabel.setTag(null);
        this.modelUseTypeText.setTag(null);
        this.onlineStatusText.setTag(null);
        this.plateNoText.setTag(null);
        // setRootTag stores this binding on the root view, so a lookup from that view returns it.
        setRootTag(root);
        // listeners
        maintenanceClick = new PositionClickListener(this, 2);
        violationClick = new PositionClickListener(this, 3);
        trackClick = new PositionClickListener(this, 1);
        insuranceClick = new PositionClickListener(this, 6);
        accidentClick = new PositionClickListener(this, 4);
        playbackClick = new PositionClickListener(this, 5);
        // Runs last, after every field and listener exists, because it sets the full-rebind bit
        // and invalidates each child. The first executeBindings then sets icons, titles, listeners
        // and vehicle views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced, not ORed, with only the full-rebind bit 0x80000. executeBindings
        // treats that bit as covering the vehicle group too, so nothing is lost by dropping other
        // bits.
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // Children are invalidated outside the lock, so their own variables are rebound in the
        // same pass as this binding's.
        toolbar.invalidateAll();
        odometerRow.invalidateAll();
        mileageTodayRow.invalidateAll();
        rotateSpeedRow.invalidateAll();
        temperatureRow.invalidateAll();
        humidityRow.invalidateAll();
        batteryVoltageRow.invalidateAll();
        dayOilRow.invalidateAll();
        instantOilRow.invalidateAll();
        dayAverageOilRow.invalidateAll();
        remainingOilRow.invalidateAll();
        batteryPowerRow.invalidateAll();
        // requestRebind schedules a pass rather than binding at once, so several invalidations in
        // a row can share one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a bit just set by a setter is seen. The
            // child checks run outside the lock and stop at the first child that reports pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (odometerRow.hasPendingBindings()) {
            return true;
        }
        if (mileageTodayRow.hasPendingBindings()) {
            return true;
        }
        if (rotateSpeedRow.hasPendingBindings()) {
            return true;
        }
        if (temperatureRow.hasPendingBindings()) {
            return true;
        }
        if (humidityRow.hasPendingBindings()) {
            return true;
        }
        if (batteryVoltageRow.hasPendingBindings()) {
            return true;
        }
        if (dayOilRow.hasPendingBindings()) {
            return true;
        }
        if (instantOilRow.hasPendingBindings()) {
            return true;
        }
        if (dayAverageOilRow.hasPendingBindings()) {
            return true;
        }
        if (remainingOilRow.hasPendingBindings()) {
            return true;
        }
        if (batteryPowerRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change reported by a child binding by its local field index. Index 9 is the
        // toolbar, 0 to 8 and 10 to 11 are the rows, and any other index returns false so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeBanner0((com.landaren.gcband.databinding.BannerBinding) object, fieldId);
            case 1 :
                return onChangeBanner1((com.landaren.gcband.databinding.BannerBinding) object, fieldId);
            case 2 :
                return onChangeBanner2((com.landaren.gcband.databinding.BannerBinding) object, fieldId);
            case 3 :
                return onChangeBanner3((com.landaren.gcband.databinding.BannerBinding) object, fieldId);
            case 4 :
                return onChangeBanner4((com.landaren.gcband.databinding.BannerBinding) object, fieldId);
            case 5 :
                return onChangeBanner5((com.landaren.gcband.databinding.BannerBinding) object, fieldId);
            case 6 :
                return onChangeBanner6((com.landaren.gcband.databinding.BannerBinding) object, fieldId);
            case 7 :
                return onChangeBanner7((com.landaren.gcband.databinding.BannerBinding) object, fieldId);
            case 8 :
                return onChangeBanner8((com.landaren.gcband.databinding.BannerBinding) object, fieldId);
            case 9 :
                return onChangeToolbar((com.landaren.gcband.databinding.ToolbarBinding) object, fieldId);
            case 10 :
                return onChangeBanner10((com.landaren.gcband.databinding.BannerBinding) object, fieldId);
            case 11 :
                return onChangeBanner11((com.landaren.gcband.databinding.BannerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, meaning the whole child object changed, and sets bit 0x200, which
     * is 1 shifted by the toolbar's local index 9. Returning true tells ViewDataBinding a rebind
     * is needed; any other field id returns false.
     */
    private boolean onChangeToolbar(com.landaren.gcband.databinding.ToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the toolbar handler: local field 0 maps to bit 0x1.
     */
    private boolean onChangeBanner0(com.landaren.gcband.databinding.BannerBinding bannerCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBanner1(com.landaren.gcband.databinding.BannerBinding bannerTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBanner2(com.landaren.gcband.databinding.BannerBinding bannerSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBanner3(com.landaren.gcband.databinding.BannerBinding bannerModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBanner4(com.landaren.gcband.databinding.BannerBinding bannerVehicle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBanner5(com.landaren.gcband.databinding.BannerBinding bannerLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBanner6(com.landaren.gcband.databinding.BannerBinding bannerDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBanner7(com.landaren.gcband.databinding.BannerBinding bannerDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 8 maps to 0x100. Index 9 belongs to the toolbar, so the row handlers skip from 8
     * to 10.
     */
    private boolean onChangeBanner8(com.landaren.gcband.databinding.BannerBinding bannerDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBanner10(com.landaren.gcband.databinding.BannerBinding bannerOilReal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 11 maps to 0x800, the highest child bit; variable bits start at 0x1000, so the
     * two kinds never overlap.
     */
    private boolean onChangeBanner11(com.landaren.gcband.databinding.BannerBinding bannerOil, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPlaybackPresenter(Action playbackPresenter) {
        this.mPlaybackPresenter = playbackPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setTrackPresenter(Action trackPresenter) {
        this.mTrackPresenter = trackPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setAccidentPresenter(Action accidentPresenter) {
        this.mAccidentPresenter = accidentPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setVehicle(Vehicle vehicle) {
        this.mVehicle = vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setInsurancePresenter(Action insurancePresenter) {
        this.mInsurancePresenter = insurancePresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViolationPresenter(Action violationPresenter) {
        this.mViolationPresenter = violationPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setMaintenancePresenter(Action maintenancePresenter) {
        this.mMaintenancePresenter = maintenancePresenter;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of mDirtyFlags and clears it under the lock, so a setter that runs during
        // binding sets a fresh bit for the next pass instead of being lost. The work splits into a
        // vehicle group (0x4000 or 0x80000), a static group (0x80000 only) and the child bindings,
        // which run on every pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVehicle is read once into a local, so the whole pass uses one object even if setVehicle
        // runs meanwhile.
        Vehicle vehicle = mVehicle;
        // The defaults describe an absent vehicle. With no Vehicle, tag and device views get null
        // text and are hidden, status 0 gives the offline badge, and the address shows "--".
        String vehicleCompany = null;
        String vehicleModelUrl = null;
        String vehicleModel = null;
        String vehicleHumidityDes = null;
        String vehicleTemDes = null;
        String vehicleAddress = null;
        String vehiclePlateLicenseNo = null;
        String vehicleTagInfo0 = null;
        String vehicleTagInfo1 = null;
        String vehicleTagInfo2 = null;
        String vehicleDeviceInfo0 = null;
        String vehicleDeviceInfo1 = null;
        String vehicleDeviceInfo2 = null;
        String odometerText = null;
        String batteryPowerText = null;
        String batteryVoltageText = null;
        String rotateSpeedText = null;
        String remailOilText = null;
        String mileageTodayText = null;
        String dayOilText = null;
        String instantOilText = null;
        String dayAverageOilText = null;
        String statusString = null;
        int statusTextColor = 0;
        int statusBackgroundColor = 0;
        boolean vehicleAddressNull = false;
        boolean vehicleTagInfo0NotNull = false;
        boolean vehicleTagInfo1NotNull = false;
        boolean vehicleTagInfo2NotNull = false;
        boolean vehicleDeviceInfo0NotNull = false;
        boolean vehicleDeviceInfo1NotNull = false;
        boolean vehicleDeviceInfo2NotNull = false;

        // 0x4000: vehicle changed, 0x80000: full rebind
        if ((dirtyFlags & 0x84000L) != 0) {
            Double vehicleOdometer = null;
            Double vehicleBatteryPower = null;
            Float vehicleBatteryVoltage = null;
            Integer vehicleRotateSpeed = null;
            Double vehicleRemailOil = null;
            Double vehicleMileageToday = null;
            Double vehicleDayOil = null;
            Double vehicleInstantOil = null;
            Double vehicleDayAverageOil = null;
            int vehicleStatus = 0;
            // With a null vehicle every getter is skipped, and the locals keep their null or zero
            // defaults.
            if (vehicle != null) {
                vehicleCompany = vehicle.getCompany();
                vehicleOdometer = vehicle.getOdometer();
                // deviceNum and tag are read by index 0 to 2. A null result hides the matching
                // view further down.
                vehicleDeviceInfo1 = vehicle.deviceNum(1);
                vehicleBatteryPower = vehicle.getBatteryPower();
                vehicleModelUrl = vehicle.getModelUrl();
                vehicleModel = vehicle.getModel();
                vehicleHumidityDes = vehicle.getHumidityDes();
                vehicleTagInfo2 = vehicle.tag(2);
                vehicleBatteryVoltage = vehicle.getBatteryVoltage();
                vehicleDeviceInfo0 = vehicle.deviceNum(0);
                vehicleStatus = vehicle.getStatus();
                vehicleTagInfo1 = vehicle.tag(1);
                vehicleRotateSpeed = vehicle.getRotateSpeed();
                vehicleTemDes = vehicle.getTemDes();
                vehicleRemailOil = vehicle.getRemailOil();
                vehicleMileageToday = vehicle.getMileageToday();
                vehiclePlateLicenseNo = vehicle.getPlateLicenseNo();
                vehicleDayOil = vehicle.getDayOil();
                vehicleAddress = vehicle.getAddress();
                vehicleDeviceInfo2 = vehicle.deviceNum(2);
                vehicleInstantOil = vehicle.getInstantOil();
                vehicleDayAverageOil = vehicle.getDayAverageOil();
                vehicleTagInfo0 = vehicle.tag(0);
            }

            // NumberFormatter receives the boxed values as they are, so a missing reading, or a
            // missing vehicle, reaches it as null.
            odometerText = NumberFormatter.formatNumber(vehicleOdometer);
            vehicleDeviceInfo1NotNull = vehicleDeviceInfo1 != null;
            batteryPowerText = NumberFormatter.formatNumber(vehicleBatteryPower);
            vehicleTagInfo2NotNull = vehicleTagInfo2 != null;
            batteryVoltageText = NumberFormatter.formatNumber(vehicleBatteryVoltage);
            vehicleDeviceInfo0NotNull = vehicleDeviceInfo0 != null;
            // Only status 1 counts as online. For example, 0 from a null vehicle, or any other
            // value, gives the offline text and colors.
            boolean vehicleStatusOnline = vehicleStatus == 1;
            vehicleTagInfo1NotNull = vehicleTagInfo1 != null;
            rotateSpeedText = NumberFormatter.formatInteger(vehicleRotateSpeed);
            remailOilText = NumberFormatter.formatNumber(vehicleRemailOil);
            mileageTodayText = NumberFormatter.formatNumber(vehicleMileageToday);
            dayOilText = NumberFormatter.formatNumber(vehicleDayOil);
            vehicleAddressNull = vehicleAddress == null;
            vehicleDeviceInfo2NotNull = vehicleDeviceInfo2 != null;
            instantOilText = NumberFormatter.formatNumber(vehicleInstantOil);
            dayAverageOilText = NumberFormatter.formatNumber(vehicleDayAverageOil);
            vehicleTagInfo0NotNull = vehicleTagInfo0 != null;
            if ((dirtyFlags & 0x84000L) != 0) {
                if (vehicleStatusOnline) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                } else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x84000L) != 0) {
                if (vehicleAddressNull) {
                        dirtyFlags |= 0x800000L;
                } else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // The text color, status string and background color are resolved through
            // onlineStatusText's resources on every vehicle pass, and they always agree on online or
            // offline.
            statusTextColor = getColorFromResource(onlineStatusText, vehicleStatusOnline ? R.color.text_online : R.color.text_offline);
            statusString = onlineStatusText.getResources().getString(vehicleStatusOnline ? R.string.online : R.string.offline);
            statusBackgroundColor = getColorFromResource(onlineStatusText, vehicleStatusOnline ? R.color.text_bg_online : R.color.text_bg_offline);
        }
        // addressText stays null unless the vehicle group runs. Only a null address is replaced by
        // "--"; any other value is shown unchanged.
        String addressText = null;
        if ((dirtyFlags & 0x84000L) != 0) {
            addressText = vehicleAddressNull ? "--" : vehicleAddress;
        }
        // Row subtitles are handed to the included row bindings. They reach the screen when
        // executeBindingsOn runs for each child at the end of this method.
        if ((dirtyFlags & 0x84000L) != 0) {
            batteryPowerRow.setSubtitle(batteryPowerText);
            batteryVoltageRow.setSubtitle(batteryVoltageText);
            dayAverageOilRow.setSubtitle(dayAverageOilText);
            mileageTodayRow.setSubtitle(mileageTodayText);
            dayOilRow.setSubtitle(dayOilText);
            humidityRow.setSubtitle(vehicleHumidityDes);
            instantOilRow.setSubtitle(instantOilText);
            remainingOilRow.setSubtitle(remailOilText);
            rotateSpeedRow.setSubtitle(rotateSpeedText);
            temperatureRow.setSubtitle(vehicleTemDes);
            // loadImage is a project adapter and receives the model URL as it is, which may be
            // null.
            ViewBindingAdaptersKt.loadImage(modelImage, vehicleModelUrl);
            TextViewBindingAdapter.setText(tag0Text, vehicleTagInfo0);
            // Each tag view gets its text and a visibility flag taken from whether that tag is
            // null.
            skedgo.datetimerangepicker.Bindings.setIsVisible(tag0Text, vehicleTagInfo0NotNull);
            TextViewBindingAdapter.setText(tag1Text, vehicleTagInfo1);
            skedgo.datetimerangepicker.Bindings.setIsVisible(tag1Text, vehicleTagInfo1NotNull);
            TextViewBindingAdapter.setText(tag2Text, vehicleTagInfo2);
            skedgo.datetimerangepicker.Bindings.setIsVisible(tag2Text, vehicleTagInfo2NotNull);
            TextViewBindingAdapter.setText(companyText, vehicleCompany);
            TextViewBindingAdapter.setText(device0Text, vehicleDeviceInfo0);
            // Device views use the project's own setVisible adapter, with the same flag based on
            // null.
            ViewBindingAdaptersKt.setVisible(device0Text, vehicleDeviceInfo0NotNull);
            TextViewBindingAdapter.setText(device1Text, vehicleDeviceInfo1);
            ViewBindingAdaptersKt.setVisible(device1Text, vehicleDeviceInfo1NotNull);
            TextViewBindingAdapter.setText(device2Text, vehicleDeviceInfo2);
            ViewBindingAdaptersKt.setVisible(device2Text, vehicleDeviceInfo2NotNull);
            TextViewBindingAdapter.setText(addressLabel, addressText);
            TextViewBindingAdapter.setText(modelUseTypeText, vehicleModel);
            odometerRow.setSubtitle(odometerText);
            // Converters turns the background color int into a ColorDrawable before it is set as
            // the badge background.
            ViewBindingAdapter.setBackground(onlineStatusText, Converters.convertColorToDrawable(statusBackgroundColor));
            TextViewBindingAdapter.setText(onlineStatusText, statusString);
            onlineStatusText.setTextColor(statusTextColor);
            TextViewBindingAdapter.setText(plateNoText, vehiclePlateLicenseNo);
        }
        // Runs only on a full rebind, never on a plain vehicle change. Icons, titles and listeners
        // depend on no variable, so setting them once per invalidateAll is enough.
        if ((dirtyFlags & 0x80000L) != 0) {
            // Icon resource ids are boxed with Integer.valueOf before they are passed to the row
            // binding.
            batteryPowerRow.setIcon(Integer.valueOf(R.drawable.clxq_icon_dianchidianliang));
            // Titles are literal strings set in code, not resource lookups, so they do not vary
            // with resource configuration.
            batteryPowerRow.setTitle("\u7535\u6c60\u7535\u91cfAh");
            batteryVoltageRow.setIcon(Integer.valueOf(R.drawable.clxq_icon_dianpingdianya));
            batteryVoltageRow.setTitle("\u7535\u74f6\u7535\u538b V");
            dayAverageOilRow.setIcon(Integer.valueOf(R.drawable.clxq_icon_rijunyouhao));
            dayAverageOilRow.setTitle("\u65e5\u5747\u6cb9\u8017L");
            mileageTodayRow.setIcon(Integer.valueOf(R.drawable.clxq_icon_rilicheng));
            mileageTodayRow.setTitle("\u65e5\u91cc\u7a0b km");
            dayOilRow.setIcon(Integer.valueOf(R.drawable.clxq_icon_riyouhao));
            dayOilRow.setTitle("\u65e5\u6cb9\u8017L");
            humidityRow.setIcon(Integer.valueOf(R.drawable.clxq_icon_chexiangshidu));
            humidityRow.setTitle("\u8f66\u53a2\u6e7f\u5ea6 %RH");
            instantOilRow.setIcon(Integer.valueOf(R.drawable.clxq_icon_shunshiyouhao));
            instantOilRow.setTitle("\u77ac\u65f6\u6cb9\u8017L");
            remainingOilRow.setIcon(Integer.valueOf(R.drawable.clxq_icon_shengyuyouliang));
            remainingOilRow.setTitle("\u5269\u4f59\u6cb9\u91cfL");
            rotateSpeedRow.setIcon(Integer.valueOf(R.drawable.clxq_icon_zhuansu));
            rotateSpeedRow.setTitle("\u8f6c\u901f RPM");
            temperatureRow.setIcon(Integer.valueOf(R.drawable.clxq_icon_wendu));
            temperatureRow.setTitle("\u8f66\u53a2\u6e29\u5ea6\u2103");
            // Listeners are attached here, not in the constructor, so the first full pass wires
            // them, and later vehicle changes leave them in place.
            this.trackText.setOnClickListener(trackClick);
            this.maintenanceText.setOnClickListener(maintenanceClick);
            this.violationText.setOnClickListener(violationClick);
            this.accidentText.setOnClickListener(accidentClick);
            this.playbackButton.setOnClickListener(playbackClick);
            this.insuranceButton.setOnClickListener(insuranceClick);
            odometerRow.setIcon(Integer.valueOf(R.drawable.clxq_icon_zonglicheng));
            odometerRow.setTitle("\u603b\u91cc\u7a0b km");
        }
        // Each child is executed right away after its variables were set above, so rows show the
        // new icon, title and subtitle in this same pass. The toolbar is executed too, though no
        // variable is set on it here.
        executeBindingsOn(toolbar);
        executeBindingsOn(odometerRow);
        executeBindingsOn(mileageTodayRow);
        executeBindingsOn(rotateSpeedRow);
        executeBindingsOn(temperatureRow);
        executeBindingsOn(humidityRow);
        executeBindingsOn(batteryVoltageRow);
        executeBindingsOn(dayOilRow);
        executeBindingsOn(instantOilRow);
        executeBindingsOn(dayAverageOilRow);
        executeBindingsOn(remainingOilRow);
        executeBindingsOn(batteryPowerRow);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View view) {

        // Ids 1 to 6 come from the PositionClickListener instances built in the constructor. They
        // map as 1 track, 2 maintenance, 3 violation, 4 accident, 5 playback and 6 insurance.
        switch(sourceId) {
            // Each case copies the presenter field to a local before the null check, so the same
            // reference is tested and called. An unset presenter makes the click do nothing, and
            // an id outside 1 to 6 matches no case.
            case 2: {

                Action maintenancePresenter = mMaintenancePresenter;
                boolean maintenancePresenterNotNull = false;

                maintenancePresenterNotNull = (maintenancePresenter) != (null);
                if (maintenancePresenterNotNull) {


                    // action() takes no arguments, so the clicked view is not passed on to the
                    // presenter.
                    maintenancePresenter.action();
                }
                break;
            }
            case 3: {

                Action violationPresenter = mViolationPresenter;
                boolean violationPresenterNotNull = false;

                violationPresenterNotNull = (violationPresenter) != (null);
                if (violationPresenterNotNull) {


                    violationPresenter.action();
                }
                break;
            }
            case 1: {

                Action trackPresenter = mTrackPresenter;
                boolean trackPresenterNotNull = false;

                trackPresenterNotNull = (trackPresenter) != (null);
                if (trackPresenterNotNull) {


                    trackPresenter.action();
                }
                break;
            }
            case 6: {

                Action insurancePresenter = mInsurancePresenter;
                boolean insurancePresenterNotNull = false;

                insurancePresenterNotNull = (insurancePresenter) != (null);
                if (insurancePresenterNotNull) {


                    insurancePresenter.action();
                }
                break;
            }
            case 4: {

                Action accidentPresenter = mAccidentPresenter;
                boolean accidentPresenterNotNull = false;

                accidentPresenterNotNull = (accidentPresenter) != (null);
                if (accidentPresenterNotNull) {


                    accidentPresenter.action();
                }
                break;
            }
            case 5: {

                Action playbackPresenter = mPlaybackPresenter;
                boolean playbackPresenterNotNull = false;

                playbackPresenterNotNull = (playbackPresenter) != (null);
                if (playbackPresenterNotNull) {


                    playbackPresenter.action();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Maps numeric variable ids to setters; these are the same ids each setter passes to
        // notifyPropertyChanged, so for example 13 routes to setVehicle. A value of the wrong type
        // makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (63 == variableId) {
            setPlaybackPresenter((Action) variable);
        }
        else if (45 == variableId) {
            setTrackPresenter((Action) variable);
        }
        else if (22 == variableId) {
            setAccidentPresenter((Action) variable);
        }
        else if (13 == variableId) {
            setVehicle((Vehicle) variable);
        }
        else if (4 == variableId) {
            setInsurancePresenter((Action) variable);
        }
        else if (12 == variableId) {
            setViolationPresenter((Action) variable);
        }
        else if (23 == variableId) {
            setMaintenancePresenter((Action) variable);
        }
        else {
            // false tells the caller this binding has no variable with that id, and nothing is
            // stored or flagged.
            variableSet = false;
        }
        return variableSet;
    }
}
