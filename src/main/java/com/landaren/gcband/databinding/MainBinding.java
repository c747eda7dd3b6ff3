/*
 * Binds the main screen's views to the ten variables of its base class. A setter stores a value,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears the
 * flags under the lock. It attaches the nine click listeners only on a full rebind, and it updates
 * the red-dot view when that flag or the full-rebind flag is set. Clicks come back through
 * onItemClick with a position from 1 to 9, which reads the current Action field at click time, so
 * replacing an Action needs no listener change.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landaren.gcband.R;
import com.landaren.gcband.f.listener.PositionClickListener;
import com.landaren.gcband.ui.action.Action;

public class MainBinding extends AbstractMainBinding implements PositionClickListener.ItemClickCallback {

  /**
   * There are no included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.mapView_main, 11);
    sViewsWithIds.put(R.id.card_search, 12);
    sViewsWithIds.put(R.id.card_1, 13);
    sViewsWithIds.put(R.id.fl_report, 14);
    sViewsWithIds.put(R.id.recycler_right, 15);
  }
  /**
   * Each is named by its slot in the bindings array. mboundView2 is the red dot, and mboundView3
   * to mboundView10 get click listeners.
   */
  @NonNull
  private final android.widget.Button mboundView10;
  @NonNull
  private final android.support.v7.widget.AppCompatImageView mboundView2;
  @NonNull
  private final android.support.v7.widget.AppCompatTextView mboundView3;
  @NonNull
  private final android.support.v7.widget.AppCompatTextView mboundView4;
  @NonNull
  private final android.support.v7.widget.AppCompatTextView mboundView5;
  @NonNull
  private final android.widget.LinearLayout mboundView6;
  @NonNull
  private final android.support.v7.widget.AppCompatImageView mboundView7;
  @NonNull
  private final android.support.v7.widget.AppCompatImageView mboundView8;
  @NonNull
  private final android.widget.Button mboundView9;
  // click listeners, each reporting its own position to onItemClick
  @Nullable
  private final android.view.View.OnClickListener mCallback6;
  @Nullable
  private final android.view.View.OnClickListener mCallback9;
  @Nullable
  private final android.view.View.OnClickListener mCallback7;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback8;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // 0x400L: full rebind, lower bits: one per bound variable
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks the inflated tree into a 16-slot array, which the private constructor
   * unpacks by slot.
   */
  public MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  /**
   * localFieldCount is 0 because no variable here is an observed object. That is why onFieldChange
   * has nothing to report.
   */
  private MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.v7.widget.CardView) bindings[13]
        , (android.support.v7.widget.CardView) bindings[12]
        , (android.support.v4.widget.DrawerLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[14]
        , (android.support.v7.widget.AppCompatImageView) bindings[1]
        , (com.amap.api.maps.MapView) bindings[11]
        , (android.support.v7.widget.RecyclerView) bindings[15]
        );
    // Each mapped view's tag is cleared once it is captured.
    this.drawerMain.setTag(null);
    this.menuButton.setTag(null);
    this.mboundView10 = (android.widget.Button) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView2 = (android.support.v7.widget.AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.support.v7.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.support.v7.widget.AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.support.v7.widget.AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.support.v7.widget.AppCompatImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.support.v7.widget.AppCompatImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.Button) bindings[9];
    this.mboundView9.setTag(null);
    // setRootTag records this binding on the root view so it can be looked up from that view
    // later.
    setRootTag(root);
    // Each listener holds this binding and a fixed position. Positions 1 to 9 match the cases in
    // onItemClick, so one listener serves its view for the whole life of the binding.
    mCallback6 = new PositionClickListener(this, 6);
    mCallback9 = new PositionClickListener(this, 9);
    mCallback7 = new PositionClickListener(this, 7);
    mCallback4 = new PositionClickListener(this, 4);
    mCallback5 = new PositionClickListener(this, 5);
    mCallback2 = new PositionClickListener(this, 2);
    mCallback3 = new PositionClickListener(this, 3);
    mCallback8 = new PositionClickListener(this, 8);
    mCallback1 = new PositionClickListener(this, 1);
    // Sets the full-rebind flag and schedules the first executeBindings, which attaches the
    // listeners and sets the red dot.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigning rather than OR-ing drops any pending variable bits. 0x400 alone is enough because
    // both blocks in executeBindings test for it.
    synchronized(this) {
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings clears the flags. The field starts at
    // -1L and invalidateAll then sets 0x400.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Every setter runs the same steps: store the field, set its bit under the lock, notify with the
   * variable's id, then request a rebind. The bits for Actions are not tested in executeBindings,
   * so a new Action takes effect on the next click, when onItemClick reads the field.
   */
  @Override
  public void setNotificationAction(@Nullable Action NotificationAction) {
    this.notificationAction = NotificationAction;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setResetAction(@Nullable Action ResetAction) {
    this.resetAction = ResetAction;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  /**
   * The bits do not follow setter order. openFilter uses 0x8 while menu uses 0x4.
   */
  @Override
  public void setOpenFilterAction(@Nullable Action OpenFilterAction) {
    this.openFilterAction = OpenFilterAction;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }
  @Override
  public void setMenuAction(@Nullable Action MenuAction) {
    this.menuAction = MenuAction;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }
  @Override
  public void setVehicleListAction(@Nullable Action VehicleListAction) {
    this.vehicleListAction = VehicleListAction;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }
  @Override
  public void setRefreshAction(@Nullable Action RefreshAction) {
    this.refreshAction = RefreshAction;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(61);
    super.requestRebind();
  }
  @Override
  public void setReportAction(@Nullable Action ReportAction) {
    this.reportAction = ReportAction;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  @Override
  public void setConfirmAction(@Nullable Action ConfirmAction) {
    this.confirmAction = ConfirmAction;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  /**
   * Of the variable bits, only 0x200 changes what executeBindings does: it passes the 0x600 test
   * and refreshes the red dot.
   */
  @Override
  public void setRedDotVisible(@Nullable Boolean RedDotVisible) {
    this.redDotVisible = RedDotVisible;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }
  @Override
  public void setSearchAction(@Nullable Action SearchAction) {
    this.searchAction = SearchAction;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  /**
   * No observable local fields are registered, so no field change ever needs handling.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared inside the lock. A setter that runs during this pass then
    // sets a fresh bit and schedules another pass, and its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read into a local once, so the pass works from one snapshot even if a setter
    // runs meanwhile.
    com.landaren.gcband.ui.action.Action notificationAction = this.notificationAction;
    com.landaren.gcband.ui.action.Action resetAction = this.resetAction;
    com.landaren.gcband.ui.action.Action menuAction = this.menuAction;
    com.landaren.gcband.ui.action.Action openFilterAction = this.openFilterAction;
    com.landaren.gcband.ui.action.Action vehicleListAction = this.vehicleListAction;
    com.landaren.gcband.ui.action.Action refreshAction = this.refreshAction;
    com.landaren.gcband.ui.action.Action reportAction = this.reportAction;
    com.landaren.gcband.ui.action.Action confirmAction = this.confirmAction;
    com.landaren.gcband.ui.action.Action searchAction = this.searchAction;
    java.lang.Boolean redDotVisible = this.redDotVisible;
    // Example: setRedDotVisible(true) sets 0x200. Since 0x200 & 0x600 is non-zero, true reaches
    // the red dot. A pass with only 0x1 dirty skips both red-dot blocks.
    boolean redDotVisibleBoolean = false;

    // 0x600L means redDotVisible changed or a full rebind is due.
    if ((dirtyFlags & 0x600L) != 0) {
            if (redDotVisible != null) {
                // null counts as false
                redDotVisibleBoolean = redDotVisible.booleanValue();
            }
    }
    // Listeners are attached only on a full rebind. Views map to Actions as follows: menuButton is
    // menu, 10 is confirm, 3 is search, 4 is notification, 5 is report, 6 is vehicle list, 7 is
    // open filter, 8 is refresh and 9 is reset.
    if ((dirtyFlags & 0x400L) != 0) {
        this.menuButton.setOnClickListener(mCallback1);
        this.mboundView10.setOnClickListener(mCallback9);
        this.mboundView3.setOnClickListener(mCallback2);
        this.mboundView4.setOnClickListener(mCallback3);
        this.mboundView5.setOnClickListener(mCallback4);
        this.mboundView6.setOnClickListener(mCallback5);
        this.mboundView7.setOnClickListener(mCallback6);
        this.mboundView8.setOnClickListener(mCallback7);
        this.mboundView9.setOnClickListener(mCallback8);
    }
    if ((dirtyFlags & 0x600L) != 0) {
        // Only mboundView2 follows redDotVisible. It is the one bound view with no click listener.
        com.landaren.gcband.binding.ViewBindingAdaptersKt.setVisible(this.mboundView2, redDotVisibleBoolean);
    }
  }

  /**
   * Positions 1 to 9 pick an Action from its current field. Any other position returns at once,
   * and a null Action makes the click do nothing. Example: tapping mboundView7 fires mCallback6
   * with position 6, so openFilterAction.action() runs if it is set.
   */
  @Override
  public final void onItemClick(int position, View view) {
    com.landaren.gcband.ui.action.Action action;
    switch(position) {
        case 1:
            action = this.menuAction;
            break;
        case 2:
            action = this.searchAction;
            break;
        case 3:
            action = this.notificationAction;
            break;
        case 4:
            action = this.reportAction;
            break;
        case 5:
            action = this.vehicleListAction;
            break;
        case 6:
            action = this.openFilterAction;
            break;
        case 7:
            action = this.refreshAction;
            break;
        case 8:
            action = this.resetAction;
            break;
        case 9:
            action = this.confirmAction;
            break;
        default:
            return;
    }
    if (action != null) {
        action.action();
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setNotificationAction((Action) variable);
        }
        else if (35 == variableId) {
            setResetAction((Action) variable);
        }
        else if (39 == variableId) {
            setOpenFilterAction((Action) variable);
        }
        else if (48 == variableId) {
            setMenuAction((Action) variable);
        }
        else if (55 == variableId) {
            setVehicleListAction((Action) variable);
        }
        else if (61 == variableId) {
            setRefreshAction((Action) variable);
        }
        else if (31 == variableId) {
            setReportAction((Action) variable);
        }
        else if (16 == variableId) {
            setConfirmAction((Action) variable);
        }
        else if (43 == variableId) {
            setRedDotVisible((Boolean) variable);
        }
        else if (34 == variableId) {
            setSearchAction((Action) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
