/*
 * Declares the views and two bindable values of a map playback screen: a map, a play button, speed
 * radio buttons in a group, a seek bar, begin and end time labels, vehicle text fields and an
 * included toolbar. A concrete subclass supplies the views by position and implements the setters.
 * The getters return whatever the subclass last stored in the protected fields.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RadioGroup;

import com.amap.api.maps.MapView;
import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.vo.Vehicle;

public abstract class PlaybackBaseBinding extends ViewDataBinding {

    public final ToolbarBinding layoutToolbar;

    public final ConstraintLayout constraintLayout;

    public final AppCompatImageButton playButton;

    public final View line1;

    public final AppCompatImageView ivPlay;

    public final View idLine1;

    public final MapView mapPlayback;

    public final AppCompatRadioButton rbFour;

    public final AppCompatRadioButton rbHalf;

    public final AppCompatRadioButton rbOne;

    public final AppCompatRadioButton rbTwo;

    public final RadioGroup rgSpeed;

    public final AppCompatSeekBar sbPlayback;

    public final AppCompatTextView tvBeginTime;

    public final AppCompatTextView companyText;

    public final AppCompatTextView tvEndTime;

    public final AppCompatTextView modelText;

    public final AppCompatTextView plateText;

    /**
     * vehicle and actionListener are protected so the subclass can store them in its setters and
     * read them while binding or handling clicks.
     */
    protected Vehicle vehicle;

    protected Action actionListener;

    /**
     * Parameters arrive in a fixed order that each subclass must match argument for argument;
     * every view is stored as given, with no null checks.
     */
    protected PlaybackBaseBinding(DataBindingComponent
                                   bindingComponent, View view, int localFieldCount, ToolbarBinding layoutToolbar
            , ConstraintLayout constraintLayout, AppCompatImageButton playButton, View line1
            , AppCompatImageView ivPlay, View idLine1, MapView mapPlayback
            , AppCompatRadioButton rbFour, AppCompatRadioButton rbHalf, AppCompatRadioButton rbOne, AppCompatRadioButton rbTwo, RadioGroup rgSpeed
            , AppCompatSeekBar sbPlayback, AppCompatTextView tvBeginTime, AppCompatTextView companyText
            , AppCompatTextView tvEndTime, AppCompatTextView modelText, AppCompatTextView plateText
            ) {
        super(bindingComponent, view, localFieldCount);
        this.layoutToolbar = layoutToolbar;
        // Linking the toolbar binding to this parent lets the subclass refresh it through
        // executeBindingsOn during its own pass.
        setContainedBinding(this.layoutToolbar);
        this.constraintLayout = constraintLayout;
        this.playButton = playButton;
        this.line1 = line1;
        this.ivPlay = ivPlay;
        this.idLine1 = idLine1;
        this.mapPlayback = mapPlayback;
        this.rbFour = rbFour;
        this.rbHalf = rbHalf;
        this.rbOne = rbOne;
        this.rbTwo = rbTwo;
        this.rgSpeed = rgSpeed;
        this.sbPlayback = sbPlayback;
        this.tvBeginTime = tvBeginTime;
        this.companyText = companyText;
        this.tvEndTime = tvEndTime;
        this.modelText = modelText;
        this.plateText = plateText;
    }

    /**
     * Reads the protected field directly, so it reflects the latest assignment made by the
     * subclass.
     */
    public Vehicle getVehicle() {
        return vehicle;
    }

    public Action getActionListener() {
        return actionListener;
    }

    /**
     * Abstract so the subclass decides the dirty bit and property notification that go with each
     * assignment.
     */
    public abstract void setActionListener(com.landaren.gcband.ui.action.Action ActionListener);

    public abstract void setVehicle(Vehicle Vehicle);

}
