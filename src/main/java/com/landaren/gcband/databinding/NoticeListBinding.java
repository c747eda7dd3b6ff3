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
 * includeBinding instead of binding them to views here.
 */
public abstract class NoticeListBinding extends ViewDataBinding {
   public final DrawerLayout drawerLayout;
   protected Action refreshAction;
   public final AppCompatTextView modelView;
   public final AppCompatTextView companyView;
   public final RecyclerActionBinding includeBinding;
   protected Warn warn;
   public final RecyclerView recyclerView;
   public final AppCompatImageView menuButton;
   public final SwipeRefreshLayout refreshLayout;
   protected Action retryAction;
   protected Notification notification;
   public final ToolbarBinding toolbarBinding;
   public final AppCompatTextView plateView;

   protected NoticeListBinding(android.databinding.e_2 bindingComponent, View root, int localFieldCount, ToolbarBinding toolbarBinding, RecyclerActionBinding includeBinding, DrawerLayout drawerLayout, AppCompatImageView menuButton, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, AppCompatTextView companyView, AppCompatTextView modelView, AppCompatTextView plateView) {
      super(bindingComponent, root, localFieldCount);
      this.toolbarBinding = toolbarBinding;
      this.b(this.toolbarBinding);
      this.includeBinding = includeBinding;
      this.b(this.includeBinding);
      this.drawerLayout = drawerLayout;
      this.menuButton = menuButton;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
      this.companyView = companyView;
      this.modelView = modelView;
      this.plateView = plateView;
   }

   public abstract void setNotification(Notification notification);

   public abstract void setWarn(Warn warn);
}
