/*
 * Binds a profile layout to a User, a cache-size string, a red-dot flag and seven actions. The
 * public constructor maps the root into a 20-slot array. The private one passes most views to the
 * base class, keeps six locally, creates eight PositionClickListener objects with codes 1 to 8 and
 * calls invalidateAll. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then updates only the views whose masks intersect the captured bits.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.landaren.gcband.R;
import com.landaren.gcband.f.listener.PositionClickListener;
import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.vo.User;

/**
 * Binds the profile layout: user phone and name, the cache size, the red-dot icon, and eight
 * clickable views that all route through onItemClick by code.
 */
public class UserProfileBinding extends AbstractProfileBinding implements PositionClickListener.ItemClickCallback   {

    /**
     * There are no included layouts, so no nested binding has to be invalidated, checked for
     * pending work or executed.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 12 to 19 come from view ids; slots 0 to 11 are filled from the layout's other
        // views, which gives the 20 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.toolbar_title, 14);
        sViewsWithIds.put(R.id.id_avatar, 15);
        sViewsWithIds.put(R.id.line1, 16);
        sViewsWithIds.put(R.id.line2, 17);
        sViewsWithIds.put(R.id.line3, 18);
        sViewsWithIds.put(R.id.line4, 19);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * These five views and the root are kept only in this class; the constructor casts them from
     * slots 11, 2, 3, 6 and 8 in that order.
     */
    private final AppCompatButton logoutButton;
    private final AppCompatTextView userPhoneText;
    private final AppCompatTextView contactAdminText;
    private final AppCompatImageView redDotIcon;
    private final AppCompatTextView cacheSizeText;
    // listeners
    private final View.OnClickListener checkUpdateClickListener;
    /**
     * Listeners are final and created once in the constructor; executeBindings attaches them only
     * on a full pass, so replacing an action never requires recreating them.
     */
    private final View.OnClickListener aboutClickListener;
    private final View.OnClickListener cacheSizeClickListener;
    private final View.OnClickListener clearCacheClickListener;
    private final View.OnClickListener noticeSetClickListener;
    private final View.OnClickListener reportClickListener;
    private final View.OnClickListener logoutClickListener;
    private final View.OnClickListener contactAdminClickListener;

    /**
     * Receives the code of the listener that fired; the view argument is not used.
     */
    @Override
    public final void onItemClick(int code, View view) {
        // localize variables for thread safety
        // openAboutAction
        Action openAboutAction = this.openAboutAction;
        // checkUpdateAction
        Action checkUpdateAction = this.checkUpdateAction;
        // clearCacheAction
        Action clearCacheAction = this.clearCacheAction;
        // signOutAction
        Action signOutAction = this.signOutAction;
        // reportAction
        Action reportAction = this.reportAction;
        // noticeSetAction
        Action noticeSetAction = this.noticeSetAction;
        // contactAdminAction
        Action contactAdminAction = this.contactAdminAction;

        // Codes 4 and 5 (clearCacheClickListener and cacheSizeClickListener) both run clearCacheAction.
        // An unknown code does nothing.
        switch (code) {
            // Codes line up with the constructor, each mapped to its action: 8 logout button to
            // signOutAction, 7 checkUpdateText, 6 aboutText, 3 noticeSetText, 2 reportText and 1
            // contactAdminText; a null action makes the click do nothing.
            case 8: {
                if (signOutAction != null) {
                    signOutAction.action();
                }
                break;
            }
            case 7: {
                if (checkUpdateAction != null) {
                    checkUpdateAction.action();
                }
                break;
            }
            case 6: {
                if (openAboutAction != null) {
                    openAboutAction.action();
                }
                break;
            }
            case 5:
            case 4: {
                if (clearCacheAction != null) {
                    clearCacheAction.action();
                }
                break;
            }
            case 3: {
                if (noticeSetAction != null) {
                    noticeSetAction.action();
                }
                break;
            }
            case 2: {
                if (reportAction != null) {
                    reportAction.action();
                }
                break;
            }
            case 1: {
                if (contactAdminAction != null) {
                    contactAdminAction.action();
                }
                break;
            }
        }
    }

    public UserProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot indices here must agree with sViewsWithIds and with the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private UserProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is passed as the local field count because nothing in this layout is observed as a
        // field, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[12]
            , (AppCompatTextView) bindings[9]
            , (AppCompatImageView) bindings[15]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[16]
            , (View) bindings[17]
            , (View) bindings[18]
            , (View) bindings[19]
            , (Toolbar) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[1]
            );
        // Tag clearing covers the root and the text, button and icon views set up here, before
        // setRootTag marks the root.
        this.aboutText.setTag(null);
        this.checkUpdateText.setTag(null);
        this.clearCacheText.setTag(null);
        this.noticeSetText.setTag(null);
        this.reportText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoutButton = (AppCompatButton) bindings[11];
        this.logoutButton.setTag(null);
        this.userPhoneText = (AppCompatTextView) bindings[2];
        this.userPhoneText.setTag(null);
        this.contactAdminText = (AppCompatTextView) bindings[3];
        this.contactAdminText.setTag(null);
        this.redDotIcon = (AppCompatImageView) bindings[6];
        this.redDotIcon.setTag(null);
        this.cacheSizeText = (AppCompatTextView) bindings[8];
        this.cacheSizeText.setTag(null);
        this.userNameText.setTag(null);
        setRootTag(root);
        // listeners
        checkUpdateClickListener = new PositionClickListener(this, 7);
        // The codes given here are the case labels of onItemClick, so renumbering one side
        // requires changing the other.
        aboutClickListener = new PositionClickListener(this, 6);
        cacheSizeClickListener = new PositionClickListener(this, 5);
        clearCacheClickListener = new PositionClickListener(this, 4);
        noticeSetClickListener = new PositionClickListener(this, 3);
        reportClickListener = new PositionClickListener(this, 2);
        logoutClickListener = new PositionClickListener(this, 8);
        contactAdminClickListener = new PositionClickListener(this, 1);
        // The listeners are assigned before this call, so they exist when the pass it requests
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 is the bit with no variable behind it. Setting it alone, and dropping older
            // bits, makes every view block in executeBindings run on the next pass.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included layouts, only this binding's own flags decide the answer; the initial
        // value of -1 reads as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCacheSize(String CacheSize) {
        // Bit 0x1 is covered only by the 0x401 mask, so a new cache size rewrites cacheSizeText
        // alone.
        this.cacheSize = CacheSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setReportAction(com.landaren.gcband.ui.action.Action ReportAction) {
        // Action bits 0x2, 0x4, 0x8, 0x10, 0x20, 0x80 and 0x100 fall in no mask tested by
        // executeBindings; these setters take effect when onItemClick next reads the field.
        this.reportAction = ReportAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Each notifyPropertyChanged id here equals the id that setVariable matches to this
        // setter, 5 in this case.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setCheckUpdateAction(com.landaren.gcband.ui.action.Action CheckUpdateAction) {
        this.checkUpdateAction = CheckUpdateAction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setSignOutAction(com.landaren.gcband.ui.action.Action SignOutAction) {
        this.signOutAction = SignOutAction;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setNoticeSetAction(com.landaren.gcband.ui.action.Action NoticeSetAction) {
        this.noticeSetAction = NoticeSetAction;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setContactAdminAction(com.landaren.gcband.ui.action.Action ContactAdminAction) {
        this.contactAdminAction = ContactAdminAction;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setUser(User User) {
        // Bit 0x40 belongs only to the 0x440 mask, so a new user refreshes the phone and name
        // texts and nothing else.
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    /**
     * clearCacheAction
     */
    @Override
    public void setClearCacheAction(com.landaren.gcband.ui.action.Action ClearCacheAction) {
        this.clearCacheAction = ClearCacheAction;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setOpenAboutAction(com.landaren.gcband.ui.action.Action OpenAboutAction) {
        this.openAboutAction = OpenAboutAction;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setRedDotVisible(Boolean RedDotVisible) {
        this.redDotVisible = RedDotVisible;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to turn into dirty
        // bits.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are captured and cleared under the lock, so setters that run during this pass
            // set bits for the following pass instead of being lost.
            mDirtyFlags = 0;
        }
        // field redDotVisible
        Boolean RedDotVisible = this.redDotVisible;
        // field cacheSize
        String CacheSize = this.cacheSize;
        // field user.phone
        String userPhone = null;
        // field user.name
        String userName = null;
        // field redDotVisibleBoolean
        boolean redDotVisibleBoolean = false;
        // field user
        User User = this.user;
        // Example: setUser alone leaves 0x40; 0x40 & 0x440 is nonzero, so the user is read, while
        // 0x40 & 0x600 and 0x40 & 0x401 are zero and the red dot and cache size keep their views.
        if ((dirtyFlags & 0x440L) != 0) {


            // A null user leaves phone and name null, and the two text views are then set from
            // null.
            if (User != null) {
                // read user.phone
                userPhone = User.getPhone();
                // read user.name
                userName = User.getName();
            }
        }
        // field redDotVisible
        if ((dirtyFlags & 0x600L) != 0) {

            // read android.databinding.ViewDataBinding.safeUnbox(redDotVisible)
            redDotVisibleBoolean = ViewDataBinding.safeUnbox(RedDotVisible);
        }

        // Only the 0x400 bit attaches the eight listeners, so they are set on full passes and not
        // after each setter.
        if (((dirtyFlags & 0x400L) != 0)) {

            this.aboutText.setOnClickListener(aboutClickListener);
            this.checkUpdateText.setOnClickListener(checkUpdateClickListener);
            this.clearCacheText.setOnClickListener(clearCacheClickListener);
            this.noticeSetText.setOnClickListener(noticeSetClickListener);
            this.reportText.setOnClickListener(reportClickListener);
            this.logoutButton.setOnClickListener(logoutClickListener);
            this.contactAdminText.setOnClickListener(contactAdminClickListener);
            this.cacheSizeText.setOnClickListener(cacheSizeClickListener);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            // Both texts come from the same user read, so they always change together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userPhoneText, userPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, userName);
        }
        // 0x600 is redDotVisible (0x200) plus 0x400. A null redDotVisible unboxes to false, which hides the
        // icon.
        if ((dirtyFlags & 0x600L) != 0) {

            com.landaren.gcband.binding.ViewBindingAdaptersKt.setVisible(this.redDotIcon, redDotVisibleBoolean);
        }
        // 0x401 is cacheSize (0x1) plus the full-rebind bit.
        if ((dirtyFlags & 0x401L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cacheSizeText, CacheSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): cacheSize
        flag 1 (0x2L): reportAction
        flag 2 (0x4L): checkUpdateAction
        flag 3 (0x8L): signOutAction
        flag 4 (0x10L): noticeSetAction
        flag 5 (0x20L): contactAdminAction
        flag 6 (0x40L): user
        flag 7 (0x80L): clearCacheAction
        flag 8 (0x100L): openAboutAction
        flag 9 (0x200L): redDotVisible
        flag 10 (0x400L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids are checked one after another; each match calls its setter, which also marks the
        // dirty bit and requests a rebind.
        if (21 == variableId) {
            setCacheSize((String) variable);
        }
        else if (5 == variableId) {
            setReportAction((com.landaren.gcband.ui.action.Action) variable);
        }
        else if (38 == variableId) {
            setCheckUpdateAction((com.landaren.gcband.ui.action.Action) variable);
        }
        else if (28 == variableId) {
            setSignOutAction((com.landaren.gcband.ui.action.Action) variable);
        }
        else if (33 == variableId) {
            setNoticeSetAction((com.landaren.gcband.ui.action.Action) variable);
        }
        else if (30 == variableId) {
            setContactAdminAction((com.landaren.gcband.ui.action.Action) variable);
        }
        else if (66 == variableId) {
            setUser((User) variable);
        }
        else if (42 == variableId) {
            setClearCacheAction((com.landaren.gcband.ui.action.Action) variable);
        }
        else if (25 == variableId) {
            setOpenAboutAction((com.landaren.gcband.ui.action.Action) variable);
        }
        else if (36 == variableId) {
            setRedDotVisible((Boolean) variable);
        }
        else {
            // An unknown id stores nothing and returns false.
            variableSet = false;
        }
        return variableSet;
    }
}
