/*
 * Declares what the profile screen's binding exposes: fourteen view references assigned once in
 * the constructor, plus ten nullable variables. The variables are a User, seven Actions, a String
 * cacheSize and a Boolean redDotVisible. Unlike the main-screen base, it declares no getters, so
 * only subclasses read the protected fields. Every setter is abstract, and a subclass implements
 * storing the value and refreshing the views.
 */
package com.landaren.gcband.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.vo.User;

/**
 * Base for the profile screen. It holds the views and declares the User, cacheSize, redDotVisible and
 * eight Action variables. Every setter accepts null.
 */
public abstract class AbstractProfileBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set exactly once in the constructor from the argument with the
   * same name.
   */
  @NonNull
  public final android.support.design.widget.AppBarLayout appBar;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView aboutText;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView avatar;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView checkUpdateText;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView clearCacheText;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView noticeSetText;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView reportText;
  @NonNull
  public final android.view.View divider;
  @NonNull
  public final android.view.View dividerSecond;
  @NonNull
  public final android.view.View dividerThird;
  @NonNull
  public final android.view.View dividerFourth;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView toolbarTitle;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView userNameText;
  /**
   * user, cacheSize and redDotVisible are separate variables; setting one does not set the others in
   * this class.
   */
  @Bindable
  protected User user;
  /**
   * The seven Action fields are independent of each other. Each has its own setter, and none is
   * derived from another field or from user.
   */
  @Bindable
  protected Action contactAdminAction;
  @Bindable
  protected Action reportAction;
  @Bindable
  protected Action checkUpdateAction;
  @Bindable
  protected Action openAboutAction;
  @Bindable
  protected Action noticeSetAction;
  @Bindable
  protected Action signOutAction;
  @Bindable
  protected Action clearCacheAction;
  /**
   * cacheSize is held as a ready-made String, so any formatting of the size happens before it is
   * set. Null is accepted.
   */
  @Bindable
  protected String cacheSize;
  /**
   * Being a boxed Boolean, redDotVisible can hold null as well as true and false.
   */
  @Bindable
  protected Boolean redDotVisible;
  /**
   * Only the first three arguments go to ViewDataBinding. The fourteen views are stored in the
   * final fields after super returns, in the same order as the parameters.
   */
  protected AbstractProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_, int localFieldCount
    , android.support.design.widget.AppBarLayout appBar
    , android.support.v7.widget.AppCompatTextView aboutText
    , android.support.v7.widget.AppCompatImageView avatar
    , android.support.v7.widget.AppCompatTextView checkUpdateText
    , android.support.v7.widget.AppCompatTextView clearCacheText
    , android.support.v7.widget.AppCompatTextView noticeSetText
    , android.support.v7.widget.AppCompatTextView reportText
    , android.view.View divider
    , android.view.View dividerSecond
    , android.view.View dividerThird
    , android.view.View dividerFourth
    , android.support.v7.widget.Toolbar toolbar
    , android.support.v7.widget.AppCompatTextView toolbarTitle
    , android.support.v7.widget.AppCompatTextView userNameText
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.appBar = appBar;
    this.aboutText = aboutText;
    this.avatar = avatar;
    this.checkUpdateText = checkUpdateText;
    this.clearCacheText = clearCacheText;
    this.noticeSetText = noticeSetText;
    this.reportText = reportText;
    this.divider = divider;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.dividerFourth = dividerFourth;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.userNameText = userNameText;
  }
  /**
   * All ten setters take nullable values and are abstract. Storing the value in the matching field
   * and updating the views falls to the subclass.
   */
  public abstract void setUser(@Nullable User user);
  public abstract void setContactAdminAction(@Nullable Action contactAdminAction);
  public abstract void setReportAction(@Nullable Action reportAction);
  public abstract void setCheckUpdateAction(@Nullable Action checkUpdateAction);
  public abstract void setOpenAboutAction(@Nullable Action openAboutAction);
  public abstract void setNoticeSetAction(@Nullable Action noticeSetAction);
  public abstract void setSignOutAction(@Nullable Action signOutAction);
  public abstract void setClearCacheAction(@Nullable Action clearCacheAction);
  public abstract void setCacheSize(@Nullable String cacheSize);
  public abstract void setRedDotVisible(@Nullable Boolean redDotVisible);
}
