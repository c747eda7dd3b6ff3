/*
 * Declares the views and variables of a screen that shows a vehicle: a toolbar, banner rows,
 * titles, text views and layouts, plus one Vehicle and six Action presenters. A subclass creates
 * it after mapping the layout and passes every view to the constructor. The constructor stores
 * each view once and registers every included binding (the toolbar and the BannerBinding rows)
 * with setContainedBinding. The variables sit in protected fields that only subclasses fill
 * through the abstract setters. Vehicle is the only variable with a public getter.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Abstract, so each setter's rebind logic lives in a subclass. Fields here are public and final,
 * so callers can read them but cannot replace them.
 */
public abstract class VehicleMapBinding extends ViewDataBinding {
    /**
     * Fields typed as ToolbarBinding or BannerBinding hold bindings of included layouts, not
     * views. Their root views are reached through those bindings.
     */
    public final com.landaren.gcband.databinding.ToolbarBinding toolbar;
    /**
     * The plain view fields, such as this chart, are only stored. No code here reads or changes
     * them.
     */
    public final android.support.v7.widget.AppCompatImageView efficiencyChart;
    public final android.support.constraint.ConstraintLayout vehicleInfoLayout;
    public final android.support.constraint.ConstraintLayout contentLayout;
    /**
     * Both guidelines are stored like any other view. Nothing in this class positions them.
     */
    public final android.support.constraint.Guideline guidelineOneThird;
    public final android.support.constraint.Guideline guidelineTwoThirds;
    /**
     * One BannerBinding per row, eleven in all with odometerRow further down. Each is registered
     * as a contained binding in the constructor.
     */
    public final com.landaren.gcband.databinding.BannerBinding batteryPowerRow;
    public final com.landaren.gcband.databinding.BannerBinding batteryVoltageRow;
    public final com.landaren.gcband.databinding.BannerBinding dayAverageOilRow;
    public final com.landaren.gcband.databinding.BannerBinding mileageTodayRow;
    public final com.landaren.gcband.databinding.BannerBinding dayOilRow;
    public final android.support.v7.widget.AppCompatTextView deviceTitle;
    public final com.landaren.gcband.databinding.BannerBinding humidityRow;
    public final com.landaren.gcband.databinding.BannerBinding instantOilRow;
    public final android.support.v7.widget.AppCompatTextView recordTitle;
    public final com.landaren.gcband.databinding.BannerBinding remainingOilRow;
    public final com.landaren.gcband.databinding.BannerBinding rotateSpeedRow;
    public final android.support.v7.widget.AppCompatTextView runningEfficiencyTitle;
    public final com.landaren.gcband.databinding.BannerBinding temperatureRow;
    public final android.support.v7.widget.AppCompatTextView tspTitle;
    public final android.support.v7.widget.AppCompatImageView modelImage;
    public final android.widget.LinearLayout buttonBar;
    public final android.support.v7.widget.LinearLayoutCompat deviceList;
    public final android.widget.LinearLayout tagsLayout;
    /**
     * These text views have no bound expressions declared here, so any text they show comes from a
     * subclass or from outside code.
     */
    public final android.support.v7.widget.AppCompatTextView companyText;
    public final android.support.v7.widget.AppCompatTextView device0Text;
    public final android.support.v7.widget.AppCompatTextView device1Text;
    public final android.support.v7.widget.AppCompatTextView device2Text;
    public final android.support.v7.widget.AppCompatTextView addressLabel;
    public final android.support.v7.widget.AppCompatTextView modelUseTypeText;
    public final com.landaren.gcband.databinding.BannerBinding odometerRow;
    public final android.support.v7.widget.AppCompatTextView onlineStatusText;
    public final android.support.v7.widget.AppCompatTextView plateNoText;
    /**
     * getVehicle returns whatever a subclass stores here. It stays null until a subclass's
     * setVehicle assigns it.
     */
    protected com.landaren.gcband.vo.Vehicle mVehicle;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable local fields a
     * subclass tracks. The long parameter list must match the order in which a subclass passes the
     * mapped views.
     */
    protected VehicleMapBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.landaren.gcband.databinding.ToolbarBinding toolbar
        , android.support.v7.widget.AppCompatImageView efficiencyChart
        , android.support.constraint.ConstraintLayout vehicleInfoLayout
        , android.support.constraint.ConstraintLayout contentLayout
        , android.support.constraint.Guideline guidelineOneThird
        , android.support.constraint.Guideline guidelineTwoThirds
        , com.landaren.gcband.databinding.BannerBinding batteryPowerRow
        , com.landaren.gcband.databinding.BannerBinding batteryVoltageRow
        , com.landaren.gcband.databinding.BannerBinding dayAverageOilRow
        , com.landaren.gcband.databinding.BannerBinding mileageTodayRow
        , com.landaren.gcband.databinding.BannerBinding dayOilRow
        , android.support.v7.widget.AppCompatTextView deviceTitle
        , com.landaren.gcband.databinding.BannerBinding humidityRow
        , com.landaren.gcband.databinding.BannerBinding instantOilRow
        , android.support.v7.widget.AppCompatTextView recordTitle
        , com.landaren.gcband.databinding.BannerBinding remainingOilRow
        , com.landaren.gcband.databinding.BannerBinding rotateSpeedRow
        , android.support.v7.widget.AppCompatTextView runningEfficiencyTitle
        , com.landaren.gcband.databinding.BannerBinding temperatureRow
        , android.support.v7.widget.AppCompatTextView tspTitle
        , android.support.v7.widget.AppCompatImageView modelImage
        , android.widget.LinearLayout buttonBar
        , android.support.v7.widget.LinearLayoutCompat deviceList
        , android.widget.LinearLayout tagsLayout
        , android.support.v7.widget.AppCompatTextView companyText
        , android.support.v7.widget.AppCompatTextView device0Text
        , android.support.v7.widget.AppCompatTextView device1Text
        , android.support.v7.widget.AppCompatTextView device2Text
        , android.support.v7.widget.AppCompatTextView addressLabel
        , android.support.v7.widget.AppCompatTextView modelUseTypeText
        , com.landaren.gcband.databinding.BannerBinding odometerRow
        , android.support.v7.widget.AppCompatTextView onlineStatusText
        , android.support.v7.widget.AppCompatTextView plateNoText
    ) {
        // The superclass must be constructed first, because setContainedBinding below relies on
        // its state.
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Each field is assigned before setContainedBinding, so the call registers the stored
        // reference. Twelve bindings are registered in total: the toolbar and eleven BannerBinding
        // rows. Plain views are never registered.
        setContainedBinding(this.toolbar);
        this.efficiencyChart = efficiencyChart;
        this.vehicleInfoLayout = vehicleInfoLayout;
        this.contentLayout = contentLayout;
        this.guidelineOneThird = guidelineOneThird;
        this.guidelineTwoThirds = guidelineTwoThirds;
        this.batteryPowerRow = batteryPowerRow;
        setContainedBinding(this.batteryPowerRow);
        this.batteryVoltageRow = batteryVoltageRow;
        setContainedBinding(this.batteryVoltageRow);
        this.dayAverageOilRow = dayAverageOilRow;
        setContainedBinding(this.dayAverageOilRow);
        this.mileageTodayRow = mileageTodayRow;
        setContainedBinding(this.mileageTodayRow);
        this.dayOilRow = dayOilRow;
        setContainedBinding(this.dayOilRow);
        this.deviceTitle = deviceTitle;
        this.humidityRow = humidityRow;
        setContainedBinding(this.humidityRow);
        this.instantOilRow = instantOilRow;
        setContainedBinding(this.instantOilRow);
        this.recordTitle = recordTitle;
        this.remainingOilRow = remainingOilRow;
        setContainedBinding(this.remainingOilRow);
        this.rotateSpeedRow = rotateSpeedRow;
        setContainedBinding(this.rotateSpeedRow);
        this.runningEfficiencyTitle = runningEfficiencyTitle;
        this.temperatureRow = temperatureRow;
        setContainedBinding(this.temperatureRow);
        this.tspTitle = tspTitle;
        this.modelImage = modelImage;
        this.buttonBar = buttonBar;
        this.deviceList = deviceList;
        this.tagsLayout = tagsLayout;
        this.companyText = companyText;
        this.device0Text = device0Text;
        this.device1Text = device1Text;
        this.device2Text = device2Text;
        this.addressLabel = addressLabel;
        this.modelUseTypeText = modelUseTypeText;
        // odometerRow is assigned late in the sequence, but it is registered just like the other
        // rows.
        this.odometerRow = odometerRow;
        setContainedBinding(this.odometerRow);
        this.onlineStatusText = onlineStatusText;
        this.plateNoText = plateNoText;
    }
    /**
     * Setting the vehicle is left to subclasses so that they can mark their own dirty state and
     * request a rebind.
     */
    public abstract void setVehicle(com.landaren.gcband.vo.Vehicle vehicle);
    public com.landaren.gcband.vo.Vehicle getVehicle() {
        return mVehicle;
    }
    /**
     * The six presenter fields have no getters, so only subclass binding code reads them. Each is
     * paired with the abstract setter on the line below it.
     */
    protected com.landaren.gcband.ui.action.Action mPlaybackPresenter;
    public abstract void setPlaybackPresenter(com.landaren.gcband.ui.action.Action vehiclePlaybackPresenter);
    protected com.landaren.gcband.ui.action.Action mTrackPresenter;
    public abstract void setTrackPresenter(com.landaren.gcband.ui.action.Action vehicleTrackPresenter);
    protected com.landaren.gcband.ui.action.Action mInsurancePresenter;
    public abstract void setInsurancePresenter(com.landaren.gcband.ui.action.Action vehicleInsurancePresenter);
    protected com.landaren.gcband.ui.action.Action mMaintenancePresenter;
    public abstract void setMaintenancePresenter(com.landaren.gcband.ui.action.Action vehicleMaintenancePresenter);
    protected com.landaren.gcband.ui.action.Action mViolationPresenter;
    public abstract void setViolationPresenter(com.landaren.gcband.ui.action.Action vehicleViolationPresenter);
    protected com.landaren.gcband.ui.action.Action mAccidentPresenter;
    public abstract void setAccidentPresenter(com.landaren.gcband.ui.action.Action vehicleAccidentPresenter);
}
