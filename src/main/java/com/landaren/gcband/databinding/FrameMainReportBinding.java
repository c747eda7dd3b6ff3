/*
 * Declares the report card's binding: ten final view references fixed at construction, and three
 * protected variables that a subclass reads when it updates the views or handles a click. Callers
 * change the variables only through the three abstract setters.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.ui.main.MainReport;

/**
 * Binding for the report card. It holds view fields plus reportData, clickAction and title, which
 * the subclass turns into texts and a click handler.
 */
public abstract class FrameMainReportBinding extends ViewDataBinding {
    /**
     * Public and final, so callers can reach the views directly, and the reference never changes
     * after construction.
     */
    public final ConstraintLayout constraintMainReport;

    public final FrameLayout frameContainer;

    public final Guideline guideline34;

    public final AppCompatImageView idImgLine;

    public final AppCompatImageView idImgMileageToday;

    public final AppCompatImageView idImgOdometer;

    public final View idLine1;

    public final AppCompatTextView idLines;

    public final AppCompatTextView idTodayMil;

    public final AppCompatTextView reportView;
    /**
     * Null until setReportData is called; in that case the subclass shows zeros for every figure.
     */
    protected MainReport reportData;
    /**
     * Not shown in any view; it is read when reportView is clicked.
     */
    protected Action clickAction;
    protected String title;

    /**
     * frameContainer is the root at index 0 and reportView is at index 2. The other views are
     * found by id. The constructor order differs from the index order.
     */
    protected FrameMainReportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintMainReport
        , FrameLayout frameContainer
        , Guideline guideline34
        , AppCompatImageView idImgLine
        , AppCompatImageView idImgMileageToday
        , AppCompatImageView idImgOdometer
        , View idLine1
        , AppCompatTextView idLines
        , AppCompatTextView idTodayMil
        , AppCompatTextView reportView
    ) {
        // _localFieldCount is passed up unchanged; the subclass passes 0, so no observable fields
        // are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintMainReport = constraintMainReport;
        this.frameContainer = frameContainer;
        this.guideline34 = guideline34;
        this.idImgLine = idImgLine;
        this.idImgMileageToday = idImgMileageToday;
        this.idImgOdometer = idImgOdometer;
        this.idLine1 = idLine1;
        this.idLines = idLines;
        this.idTodayMil = idTodayMil;
        this.reportView = reportView;
    }
    /**
     * Implementations store the value and schedule a rebind rather than touching views at once.
     */
    public abstract void setReportData(MainReport reportData);
    public abstract void setClickAction(Action clickAction);
    public abstract void setTitle(String title);
}
