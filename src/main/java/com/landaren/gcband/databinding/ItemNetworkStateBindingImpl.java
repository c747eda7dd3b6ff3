/*
 * Wires the retry button of a loading row to a click Action. The click path reads mClickAction
 * only when retryButton is clicked, so the rebind from setClickAction does no view work. The
 * listener is attached only by the full-rebind pass that the constructor's invalidateAll
 * schedules.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.landaren.gcband.R;

/**
 * Wires retryButton to mClickAction. The error message and progress bar carry no expressions and
 * are reached only as fields.
 */
public class ItemNetworkStateBindingImpl extends LoadingBaseBinding implements com.landaren.gcband.f.listener.PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once per class. mapBindings uses it to place views found by id into the slots named
     * here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 2 and 3. Slot 1 is retryButton and 0 is the root.
        sViewsWithIds.put(R.id.error_msg, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }
    // bit 0: clickAction, bit 1: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created in the constructor before invalidateAll, so it exists when the first pass attaches
     * it.
     */
    private final android.view.View.OnClickListener mCallback3;

    public ItemNetworkStateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNetworkStateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The error text and progress bar are passed along with retryButton. Only retryButton and
        // the root are then untagged, because the other two are found by id rather than by tag.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.landaren.gcband.f.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // Local copy so the check and the call see the same action. A null action makes retry do
        // nothing.
        com.landaren.gcband.ui.action.Action clickAction = mClickAction;
        if ((clickAction) != (null)) {

            clickAction.action();
        }
    }
    @Override
    public void setClickAction(com.landaren.gcband.ui.action.Action ClickAction) {
        this.mClickAction = ClickAction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable 5, the id that setVariable routes here.
        notifyPropertyChanged(5);
        // The pass this schedules attaches nothing, since only the full-rebind bit does that.
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with bit 1 is what makes the next pass attach the listener. Calling
                // this again reattaches the same listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * True while any bit is set, even a clickAction bit whose pass writes no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only id 5 is accepted. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setClickAction((com.landaren.gcband.ui.action.Action) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields, so nothing here rebinds on its own.
     */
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
        com.landaren.gcband.ui.action.Action clickAction = mClickAction;
        // The listener is attached only on a full rebind. It reads mClickAction at click time, so
        // a later action needs no rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.retryButton.setOnClickListener(mCallback3);
        }
    }
}
