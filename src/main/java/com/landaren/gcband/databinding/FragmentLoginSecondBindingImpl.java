/*
 * Binds the code-entry login layout: phoneNumber goes into phoneLabel, buttonText (or a resource
 * fallback) goes into sendCodeButton, and resendView gets a click handler that runs clickAction.
 * Each setter stores its value, sets a bit in mDirtyFlags under the instance lock and requests a
 * rebind. executeBindings later takes and clears those bits and rewrites only the views whose
 * masks they hit. The constructor maps the views, clears their tags and builds the listener before
 * it calls invalidateAll, so the first pass fills every bound view.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.landaren.gcband.R;
import com.landaren.gcband.f.listener.PositionClickListener;
import com.landaren.gcband.ui.action.Action;

/**
 * Implements ItemClickCallback so the PositionClickListener created in the constructor can call
 * onItemClick on this binding.
 */
public class FragmentLoginSecondBindingImpl extends CodeInputBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to indices 4 to 12. Indices 0 to 3 are the root, phoneLabel, sendCodeButton and
        // resendView, which are bound by expression, so the array has 13 entries.
        sViewsWithIds.put(com.landaren.gcband.R.id.tv_fg_tit, 4);
        sViewsWithIds.put(com.landaren.gcband.R.id.line1, 5);
        sViewsWithIds.put(com.landaren.gcband.R.id.et_code1, 6);
        sViewsWithIds.put(com.landaren.gcband.R.id.et_code2, 7);
        sViewsWithIds.put(com.landaren.gcband.R.id.et_code3, 8);
        sViewsWithIds.put(com.landaren.gcband.R.id.et_code4, 9);
        sViewsWithIds.put(com.landaren.gcband.R.id.tv_code_hint, 10);
        sViewsWithIds.put(com.landaren.gcband.R.id.tv_contact_manager, 11);
        sViewsWithIds.put(com.landaren.gcband.R.id.btn_login, 12);
    }
    private final ConstraintLayout mboundView0;
    /**
     * Built once in the constructor and attached only when bit 0x8 is set, so ordinary setter
     * rebinds never replace it.
     */
    private final android.view.View.OnClickListener mCallback11;

    public FragmentLoginSecondBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 13 slots, one for each index from 0 to 12; the private constructor
        // below then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoginSecondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are watched, which is why
        // onFieldChange can always return false. Slots are passed in the superclass parameter
        // order, not index order: bindings[12], the btn_login view, comes first.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[12]
            , (AppCompatButton) bindings[2]
            , (AppCompatEditText) bindings[6]
            , (AppCompatEditText) bindings[7]
            , (AppCompatEditText) bindings[8]
            , (AppCompatEditText) bindings[9]
            , (View) bindings[5]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[3]
            );
        // Only expression-bound views lose their tag. Views found by id are left as found.
        this.sendCodeButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneLabel.setTag(null);
        this.resendView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new PositionClickListener(this, 1);
        // The resend view's listener carries index 1. onItemClick ignores the index and always
        // runs clickAction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial-bind bit 0x8 is part of both masks 0xc and 0xa below. So the first
                // pass sets both texts and attaches the listener, even with every variable still
                // null.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it here, so the constructor and setters
        // called back to back share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a bit set by invalidateAll or a setter has not been consumed yet; only
            // executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPhoneNumber(String PhoneNumber) {
        // The field is written before its bit is set, so any pass that sees bit 0x2 reads this
        // value or a newer one.
        this.phoneNumber = PhoneNumber;
        synchronized(this) {
            // phoneNumber is bit 0x2. Together with the initial bit it forms mask 0xa, which
            // guards phoneLabel.
            mDirtyFlags |= 0x2L;
        }
        // 32 is the id that setVariable routes to this setter, so property-change listeners on
        // that id hear of the new number.
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setButtonText(String ButtonText) {
        this.buttonText = ButtonText;
        synchronized(this) {
            // buttonText is bit 0x4. Together with the initial bit it forms mask 0xc, which guards
            // sendCodeButton.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickAction(Action ClickAction) {
        // Read at click time by onItemClick, so no rebind is needed.
        this.clickAction = ClickAction;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 32 and 8 are handled. Every other id returns false and changes nothing, so
        // clickAction can only be set by calling setClickAction directly.
        if (32 == variableId) {
            setPhoneNumber((String) variable);
        } else if (8 == variableId) {
            setButtonText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no watched fields, no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landaren.gcband.ui.action.Action clickAction = this.clickAction;
        java.lang.String phoneNumber = this.phoneNumber;
        // Each field is read once into a local, so one pass uses a single value of each even if a
        // setter runs meanwhile.
        java.lang.String buttonText = this.buttonText;
        java.lang.String buttonLabel = null;
        boolean buttonTextJavaLangObjectNull = false;

        // Mask 0xc is buttonText (0x4) plus initial bind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
                    // read buttonText == null
                    buttonTextJavaLangObjectNull = (buttonText) == (null);
            // Records the branch in bit 0x20 (null) or 0x10 (non-null) of the local copy only;
            // mDirtyFlags is not changed.
            if((dirtyFlags & 0xcL) != 0) {
                if(buttonTextJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // A null buttonText falls back to the get_phone_code string from the button's resources.
        // An empty string is shown as given.
        if ((dirtyFlags & 0xcL) != 0) {
                    // read buttonText == null ? sendCodeButton.resources.getString(R.string.get_phone_code) : buttonText
                    buttonLabel = ((buttonTextJavaLangObjectNull) ? (this.sendCodeButton.getResources().getString(R.string.get_phone_code)) : (buttonText));
        }
        // Example: setButtonText(null) sets 0x4, the mask matches, and the button shows the
        // get_phone_code text. setButtonText with a non-null string shows that string as it is.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.sendCodeButton, buttonLabel);
        }
        // Mask 0xa is phoneNumber (0x2) plus initial bind (0x8). A null number is passed to
        // setText unchanged.
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs only when phoneNumber changed or on a full invalidation; setButtonText alone
            // leaves phoneLabel untouched.
            TextViewBindingAdapter.setText(this.phoneLabel, phoneNumber);
        }
        // Bit 0x8 comes only from invalidateAll, so the listener is attached on the first pass and
        // again after any later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.resendView.setOnClickListener(mCallback11);
        }
    }
    @Override
    public final void onItemClick(int index, android.view.View view) {
        // clickAction is read at click time, so replacing it needs no rebind. A null action makes
        // the click do nothing.
        com.landaren.gcband.ui.action.Action clickAction1 = clickAction;
        // clickAction != null
        boolean clickActionJavaLangObjectNull = false;

        clickActionJavaLangObjectNull = (clickAction1) != (null);
        if(clickActionJavaLangObjectNull) {
            clickAction1.action();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickAction
        flag 1 (0x2L): phoneNumber
        flag 2 (0x4L): buttonText
        flag 3 (0x8L): initial bind
        flag 4 (0x10L): buttonText != null
        flag 5 (0x20L): buttonText == null
    flag mapping end*/
}
