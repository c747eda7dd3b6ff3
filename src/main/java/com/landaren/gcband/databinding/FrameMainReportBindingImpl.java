/*
 * Fills the report card from three variables: title goes into the first text view, reportData
 * supplies an online/total pair and two formatted figures, and clickAction runs when reportView is
 * clicked. Each setter stores its value, sets one bit in mDirtyFlags under the instance lock and
 * requests a rebind. executeBindings takes and clears the bits and rewrites only the views whose
 * masks they touch. Bit 0x8 from invalidateAll, called at the end of the constructor, makes the
 * first pass write every text and attach the listener through PositionClickListener.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.landaren.gcband.R;
import com.landaren.gcband.f.listener.PositionClickListener;
import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.ui.main.MainReport;

/**
 * Implements ItemClickCallback so the listener built in the constructor can call onItemClick here.
 */
public class FrameMainReportBindingImpl extends FrameMainReportBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id take indices 6 to 13. Indices 0 to 5 are bound by expression, so the
        // array has 14 entries.
        sViewsWithIds.put(com.landaren.gcband.R.id.constraint_main_report, 6);
        sViewsWithIds.put(com.landaren.gcband.R.id.id_line1, 7);
        sViewsWithIds.put(com.landaren.gcband.R.id.guideline_3_4, 8);
        sViewsWithIds.put(com.landaren.gcband.R.id.id_img_line, 9);
        sViewsWithIds.put(com.landaren.gcband.R.id.id_lines, 10);
        sViewsWithIds.put(com.landaren.gcband.R.id.id_img_mileage_today, 11);
        sViewsWithIds.put(com.landaren.gcband.R.id.id_today_mil, 12);
        sViewsWithIds.put(com.landaren.gcband.R.id.id_img_odometer, 13);
    }
    /**
     * mboundView1, 3, 4 and 5 are the expression-bound texts at those indices: title, onlines/sum,
     * mileage today and odometer.
     */
    private final AppCompatTextView mboundView1;
    private final AppCompatTextView mboundView3;
    private final AppCompatTextView mboundView4;
    private final AppCompatTextView mboundView5;
    /**
     * Created once and attached only on a pass with bit 0x8, so setters never swap it.
     */
    private final android.view.View.OnClickListener mCallback21;

    public FrameMainReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots cover indices 0 to 13; the private constructor casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FrameMainReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing is observed, so onFieldChange can always return false.
        // Arguments follow the superclass parameter order, e.g. bindings[6] for
        // constraintMainReport first and the root bindings[0] second.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (FrameLayout) bindings[0]
            , (Guideline) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[13]
            , (View) bindings[7]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[2]
            );
        // Expression-bound views drop their tag: the root, the four text views and reportView.
        this.frameContainer.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.reportView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new PositionClickListener(this, 1);
        // reportView's listener carries index 1, which onItemClick does not check.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of masks 0xa and 0xc. So the first pass writes every text and
                // attaches the listener, even with all variables null.
                mDirtyFlags = 0x8L;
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
    public void setReportData(MainReport ReportData) {
        // Only replacing the report through this setter marks it dirty, so changes inside the same
        // MainReport reach the views only after setReportData or invalidateAll.
        this.reportData = ReportData;
        synchronized(this) {
            // reportData drives the three figures through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        // 62 is the id setVariable routes to this setter.
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setClickAction(Action ClickAction) {
        this.clickAction = ClickAction;
        synchronized(this) {
            // clickAction changes no view. It is read when reportView is clicked, and bit 0x1
            // appears in no mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Even when only 0x1 is set, a pass is still scheduled; with no matching mask it writes
        // nothing.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            // title drives mboundView1 through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Maps the three ids to their setters; any other id returns false and leaves every
        // variable as it was.
        if (62 == variableId) {
            setReportData((MainReport) variable);
        } else if (5 == variableId) {
            setClickAction((Action) variable);
        } else if (46 == variableId) {
            setTitle((String) variable);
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
            // The flags are copied and cleared under the lock, so a setter racing this pass keeps
            // its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landaren.gcband.ui.action.Action clickAction = this.clickAction;
        MainReport reportData = this.reportData;
        // Fields are read once into locals, so a pass works from one value of each even if a
        // setter runs meanwhile.
        java.lang.String title = this.title;
        java.lang.String odometerText = null;
        java.lang.String mileageTodayText;
        java.lang.String reportDataGetOnlinesReportDataGetSum;

        // Mask 0xa is reportData (0x2) plus initial bind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            // Only this one is given 0.0 at its declaration; the null branch below sets the other
            // three explicitly and relies on this initial value for mileage today.
            double reportDataGetMileageToday = 0.0;
            int reportDataGetSum;
            int reportDataGetOnlines;
            double reportDataGetOdometer;
            // A null report shows zeros: "0/0", and both figures are formatted from 0.0.
            if (reportData != null) {
                    reportDataGetMileageToday = reportData.getMileageToday();
                    reportDataGetSum = reportData.getSum();
                    reportDataGetOnlines = reportData.getOnlines();
                    reportDataGetOdometer = reportData.getOdometer();
            }
            else {
                    reportDataGetOdometer = 0.0;
                    reportDataGetSum = 0;
                    reportDataGetOnlines = 0;
            }
            // Both figures use the float2 format string with one double argument, taken from each
            // text view's resources.
            mileageTodayText = this.mboundView4.getResources().getString(R.string.float2, reportDataGetMileageToday);
            // read (reportData.onlines) + ("/")
            java.lang.String reportDataGetOnlinesSlash = reportDataGetOnlines + "/";
            // Odometer is formatted the same way through mboundView5's resources; a null report
            // formats 0.0 here too.
            odometerText = this.mboundView5.getResources().getString(R.string.float2, reportDataGetOdometer);
            // read (reportData.onlines) + ("/") + (reportData.sum)
            reportDataGetOnlinesReportDataGetSum = reportDataGetOnlinesSlash + reportDataGetSum;
        }
        else {
            // These stay null when reportData is unchanged. They are never written in that case,
            // because the same mask guards the setText calls below.
            mileageTodayText = null;
            reportDataGetOnlinesReportDataGetSum = null;
        }
        // Mask 0xc is title (0x4) plus initial bind (0x8). A null title is passed to setText
        // unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs for a title change or a full invalidation; a reportData change alone leaves the
            // title as it is.
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The online count and the total are joined with a slash, e.g. onlines 3 and sum 10
            // give "3/10".
            TextViewBindingAdapter.setText(this.mboundView3, reportDataGetOnlinesReportDataGetSum);
            // All three report texts are written together, so any reportData change rewrites them
            // all, even if only one getter's value moved.
            TextViewBindingAdapter.setText(this.mboundView4, mileageTodayText);
            TextViewBindingAdapter.setText(this.mboundView5, odometerText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only bit 0x8 attaches the listener, so it is set on the first pass and after any
            // later invalidateAll.
            this.reportView.setOnClickListener(mCallback21);
        }
    }
    /**
     * index and view are ignored; the result depends only on the clickAction held at click time.
     */
    @Override
    public final void onItemClick(int index, android.view.View view) {
        // The action is read at click time. A null action makes the click do nothing.
        com.landaren.gcband.ui.action.Action clickAction = this.clickAction;
        // clickAction != null
        boolean clickActionJavaLangObjectNull = false;

        clickActionJavaLangObjectNull = (clickAction) != (null);
        if(clickActionJavaLangObjectNull) {
            clickAction.action();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickAction
        flag 1 (0x2L): reportData
        flag 2 (0x4L): title
        flag 3 (0x8L): initial bind
    flag mapping end*/
}
