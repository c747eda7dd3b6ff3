package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds every view reference for the vehicle layout, plus the bound vehicle and six Action
 * presenters. Subclasses supply the setters, so this class never decides how or when a new value
 * reaches the views. All view fields are final and set once in the constructor.
 */
public abstract class VehicleMapBinding extends ViewDataBinding {
    public final com.landaren.gcband.databinding.ToolbarBinding toolbar;
    public final android.support.v7.widget.AppCompatImageView efficiencyChart;
    public final android.support.constraint.ConstraintLayout rootLayout;
    public final android.support.constraint.ConstraintLayout contentLayout;
    public final android.support.constraint.Guideline guidelineTop;
    public final android.support.constraint.Guideline guidelineBottom;
    public final com.landaren.gcband.databinding.BannerBinding plateRow;
    public final com.landaren.gcband.databinding.BannerBinding modelRow;
    public final com.landaren.gcband.databinding.BannerBinding companyRow;
    public final com.landaren.gcband.databinding.BannerBinding statusRow;
    public final com.landaren.gcband.databinding.BannerBinding speedRow;
    public final android.support.v7.widget.AppCompatTextView plateText;
    public final com.landaren.gcband.databinding.BannerBinding locationRow;
    public final com.landaren.gcband.databinding.BannerBinding timeRow;
    public final android.support.v7.widget.AppCompatTextView timeText;
    public final com.landaren.gcband.databinding.BannerBinding distanceRow;
    public final com.landaren.gcband.databinding.BannerBinding dateRow;
    public final android.support.v7.widget.AppCompatTextView dateText;
    public final com.landaren.gcband.databinding.BannerBinding durationRow;
    public final android.support.v7.widget.AppCompatTextView durationText;
    public final android.support.v7.widget.AppCompatImageView arrowIcon;
    public final android.widget.LinearLayout headerLayout;
    public final android.support.v7.widget.LinearLayoutCompat deviceList;
    public final android.widget.LinearLayout footerLayout;
    public final android.support.v7.widget.AppCompatTextView companyText;
    public final android.support.v7.widget.AppCompatTextView modelText;
    public final android.support.v7.widget.AppCompatTextView statusText;
    public final android.support.v7.widget.AppCompatTextView locationText;
    public final android.support.v7.widget.AppCompatTextView speedText;
    public final android.support.v7.widget.AppCompatTextView plateLabelText;
    public final com.landaren.gcband.databinding.BannerBinding titleRow;
    public final android.support.v7.widget.AppCompatTextView subtitleText;
    public final android.support.v7.widget.AppCompatTextView footerText;
    /**
     * Holds the last value stored by a subclass setter. It is null until then, and getVehicle
     * returns it unchanged.
     */
    protected com.landaren.gcband.vo.Vehicle mVehicle;

    protected VehicleMapBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.landaren.gcband.databinding.ToolbarBinding toolbar
        , android.support.v7.widget.AppCompatImageView efficiencyChart
        , android.support.constraint.ConstraintLayout rootLayout
        , android.support.constraint.ConstraintLayout contentLayout
        , android.support.constraint.Guideline guidelineTop
        , android.support.constraint.Guideline guidelineBottom
        , com.landaren.gcband.databinding.BannerBinding plateRow
        , com.landaren.gcband.databinding.BannerBinding modelRow
        , com.landaren.gcband.databinding.BannerBinding companyRow
        , com.landaren.gcband.databinding.BannerBinding statusRow
        , com.landaren.gcband.databinding.BannerBinding speedRow
        , android.support.v7.widget.AppCompatTextView plateText
        , com.landaren.gcband.databinding.BannerBinding locationRow
        , com.landaren.gcband.databinding.BannerBinding timeRow
        , android.support.v7.widget.AppCompatTextView timeText
        , com.landaren.gcband.databinding.BannerBinding distanceRow
        , com.landaren.gcband.databinding.BannerBinding dateRow
        , android.support.v7.widget.AppCompatTextView dateText
        , com.landaren.gcband.databinding.BannerBinding durationRow
        , android.support.v7.widget.AppCompatTextView durationText
        , android.support.v7.widget.AppCompatImageView arrowIcon
        , android.widget.LinearLayout headerLayout
        , android.support.v7.widget.LinearLayoutCompat deviceList
        , android.widget.LinearLayout footerLayout
        , android.support.v7.widget.AppCompatTextView companyText
        , android.support.v7.widget.AppCompatTextView modelText
        , android.support.v7.widget.AppCompatTextView statusText
        , android.support.v7.widget.AppCompatTextView locationText
        , android.support.v7.widget.AppCompatTextView speedText
        , android.support.v7.widget.AppCompatTextView plateLabelText
        , com.landaren.gcband.databinding.BannerBinding titleRow
        , android.support.v7.widget.AppCompatTextView subtitleText
        , android.support.v7.widget.AppCompatTextView footerText
    ) {
        // The superclass must be built first; localFieldCount sizes the observed-field slots that
        // the subclass later reports through onFieldChange.
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Each included layout binding is registered with this parent so it takes part in the
        // parent's binding passes. The toolbar and every BannerBinding row get this call, while
        // plain views, layouts and guidelines are only stored. A new included row needs the same
        // call, or it is left out of those passes.
        setContainedBinding(this.toolbar);
        this.efficiencyChart = efficiencyChart;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.plateRow = plateRow;
        setContainedBinding(this.plateRow);
        this.modelRow = modelRow;
        setContainedBinding(this.modelRow);
        this.companyRow = companyRow;
        setContainedBinding(this.companyRow);
        this.statusRow = statusRow;
        setContainedBinding(this.statusRow);
        this.speedRow = speedRow;
        setContainedBinding(this.speedRow);
        this.plateText = plateText;
        this.locationRow = locationRow;
        setContainedBinding(this.locationRow);
        this.timeRow = timeRow;
        setContainedBinding(this.timeRow);
        this.timeText = timeText;
        this.distanceRow = distanceRow;
        setContainedBinding(this.distanceRow);
        this.dateRow = dateRow;
        setContainedBinding(this.dateRow);
        this.dateText = dateText;
        this.durationRow = durationRow;
        setContainedBinding(this.durationRow);
        this.durationText = durationText;
        this.arrowIcon = arrowIcon;
        this.headerLayout = headerLayout;
        this.deviceList = deviceList;
        this.footerLayout = footerLayout;
        this.companyText = companyText;
        this.modelText = modelText;
        this.statusText = statusText;
        this.locationText = locationText;
        this.speedText = speedText;
        this.plateLabelText = plateLabelText;
        this.titleRow = titleRow;
        setContainedBinding(this.titleRow);
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
    /**
     * Abstract so each subclass can mark its own dirty bits when the vehicle changes; getVehicle
     * below only reads the stored field.
     */
    public abstract void setVehicle(com.landaren.gcband.vo.Vehicle vehicle);
    public com.landaren.gcband.vo.Vehicle getVehicle() {
        return mVehicle;
    }
    /**
     * Each presenter comes as a protected field for the subclass to read while binding and an
     * abstract setter it must implement. Nothing in this class reads these fields, so setting a
     * presenter has an effect only through the subclass.
     */
    protected com.landaren.gcband.ui.action.Action mPlatePresenter;
    public abstract void setPlatePresenter(com.landaren.gcband.ui.action.Action vehiclePlatePresenter);
    protected com.landaren.gcband.ui.action.Action mModelPresenter;
    public abstract void setModelPresenter(com.landaren.gcband.ui.action.Action vehicleModelPresenter);
    protected com.landaren.gcband.ui.action.Action mCompanyPresenter;
    public abstract void setCompanyPresenter(com.landaren.gcband.ui.action.Action vehicleCompanyPresenter);
    protected com.landaren.gcband.ui.action.Action mStatusPresenter;
    public abstract void setStatusPresenter(com.landaren.gcband.ui.action.Action vehicleStatusPresenter);
    protected com.landaren.gcband.ui.action.Action mLocationPresenter;
    public abstract void setLocationPresenter(com.landaren.gcband.ui.action.Action vehicleLocationPresenter);
    protected com.landaren.gcband.ui.action.Action mSpeedPresenter;
    public abstract void setSpeedPresenter(com.landaren.gcband.ui.action.Action vehicleSpeedPresenter);
}
