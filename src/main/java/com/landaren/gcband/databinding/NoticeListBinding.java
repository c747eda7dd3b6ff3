/*
 * Declares the notice list layout's views as public final fields, and its four bound variables
 * (notification, warn, refreshAction and retryAction) as protected fields written by subclass
 * setters. The constructor stores the views and links the two included bindings, the toolbar and
 * the right drawer filter, to this binding as contained bindings.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.vo.Notification;
import com.landaren.gcband.vo.Warn;

/**
 * Base for the notice list screen: a drawer, a refreshable list, vehicle details from notification
 * and a warning banner from warn. The implementation passes retryAction and refreshAction to
 * drawerFilterRight instead of binding them to views here.
 */
public abstract class NoticeListBinding extends ViewDataBinding {
   public final DrawerLayout drawerVehNotice;
   protected Action refreshAction;
   public final AppCompatTextView modelView;
   public final AppCompatTextView companyView;
   /**
    * This is an included binding, not a plain view, so it has its own setters and its own pending
    * work.
    */
   public final RecyclerActionBinding drawerFilterRight;
   /**
    * Supplies the warning banner's icon resource id, its message and its shown flag.
    */
   protected Warn warn;
   public final RecyclerView recyclerVehNotice;
   public final AppCompatImageView warnIcon;
   public final SwipeRefreshLayout refresh;
   protected Action retryAction;
   /**
    * Supplies the company, model and plate licence number texts.
    */
   protected Notification notification;
   /**
    * The implementation invalidates and executes this included toolbar together with its own
    * bindings.
    */
   public final ToolbarBinding toolbarBinding;
   public final AppCompatTextView plateView;

   protected NoticeListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ToolbarBinding toolbarBinding, RecyclerActionBinding drawerFilterRight, DrawerLayout drawerVehNotice, AppCompatImageView warnIcon, RecyclerView recyclerVehNotice, SwipeRefreshLayout refresh, AppCompatTextView companyView, AppCompatTextView modelView, AppCompatTextView plateView) {
      super(bindingComponent, root, localFieldCount);
      this.toolbarBinding = toolbarBinding;
      // Each included binding is registered right after its field is set, because the call is
      // passed that field.
      this.setContainedBinding(this.toolbarBinding);
      this.drawerFilterRight = drawerFilterRight;
      this.setContainedBinding(this.drawerFilterRight);
      this.drawerVehNotice = drawerVehNotice;
      this.warnIcon = warnIcon;
      this.recyclerVehNotice = recyclerVehNotice;
      this.refresh = refresh;
      this.companyView = companyView;
      this.modelView = modelView;
      this.plateView = plateView;
   }

   public abstract void setNotification(Notification notification);

   public abstract void setWarn(Warn warn);

   public abstract void setRefreshAction(Action refreshAction);

   public abstract void setRetryAction(Action retryAction);
}
