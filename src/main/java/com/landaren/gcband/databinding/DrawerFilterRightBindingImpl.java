/*
 * Binds a right-hand filter drawer: a container, two buttons, and a RecyclerView that is handed to
 * RecyclerActionBinding. setLeftAction and setRightAction store an action, raise bit 1 or bit 2,
 * notify property 35 or 16 and request a rebind. executeBindings() does nothing except attach the
 * two PositionClickListeners, on the pass that carries the initial-bind bit. A click reaches
 * onItemClick with the listener's index, which looks up the current left or right action and runs
 * it. The field initializer of mDirtyFlags runs before the constructor body, so the binding starts
 * with every bit set until invalidateAll() narrows them.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.landaren.gcband.f.listener.PositionClickListener;
import com.landaren.gcband.ui.action.Action;

public class DrawerFilterRightBindingImpl extends RecyclerActionBinding  implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id at index 3. Indices 0 to 2 are the container and the two
        // buttons, which are bound by expression, so mapBindings is given a size of 4.
        sViewsWithIds.put(com.landaren.gcband.R.id.recycler_right, 3);
    }
    /**
     * The root is kept so that its tag can be cleared; nothing else here reads it.
     */
    private final android.widget.FrameLayout container;
    private final android.widget.Button leftButton;
    private final android.widget.Button rightButton;
    /**
     * mCallback2 serves the left button with index 1 and mCallback3 the right button with index 2,
     * so the field names do not match the indices.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public DrawerFilterRightBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DrawerFilterRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        // Views bound by expression drop their tag once captured. The RecyclerView, found by id,
        // is left as found.
        this.container.setTag(null);
        this.leftButton = (android.widget.Button) bindings[1];
        this.leftButton.setTag(null);
        this.rightButton = (android.widget.Button) bindings[2];
        this.rightButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        // The left button uses index 1 and the right button index 2. onItemClick maps 1 to
        // leftAction and 2 to rightAction, so these numbers must stay in step with that switch.
        mCallback3 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing them. Bit 0x4 alone is enough
                // because the button listeners read the action fields at click time.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits 1 and 2 count as pending work even though no view changes for them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLeftAction(Action LeftAction) {
        this.leftAction = LeftAction;
        // The field is stored before the flag is raised, so a pass started by requestRebind sees
        // the new action.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 35 is the id setVariable maps to setLeftAction, so a change to one must be matched in
        // the other.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setRightAction(Action RightAction) {
        this.rightAction = RightAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 16 likewise pairs with setRightAction in setVariable.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (35 == variableId) {
            setLeftAction((Action) variable);
        } else if (16 == variableId) {
            setRightAction((Action) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (the count passed up is 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A flag raised after this point
            // stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Action leftAction = this.leftAction;
        Action rightAction = this.rightAction;
        // Only the initial-bind bit attaches listeners. Later action changes need no rebinding of
        // the buttons.
        if ((dirtyFlags & 0x4L) != 0) {
            this.leftButton.setOnClickListener(mCallback2);
            this.rightButton.setOnClickListener(mCallback3);
        }
    }
    // 1: left button, 2: right button
    @Override
    public final void onItemClick(int index, android.view.View view) {
        // Actions are read at click time, so replacing one takes effect on the next click. An
        // unknown index or a null action does nothing.
        Action action;
        // Example: a tap on the right button calls onItemClick(2, view), so rightAction runs; if
        // setRightAction(null) came first, the tap does nothing.
        switch (index) {
            case 1:
                action = this.leftAction;
                break;
            case 2:
                action = this.rightAction;
                break;
            default:
                return;
        }
        if (action != null) {
            action.action();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leftAction
        flag 1 (0x2L): rightAction
        flag 2 (0x4L): initial bind
    flag mapping end*/
}
