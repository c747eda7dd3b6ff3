/*
 * Abstract data binding for a banner with an icon image view and title and subtitle text views.
 * The icon is a nullable Integer resource id and the title and subtitle are strings. Subclasses
 * such as BannerBindingImpl implement the setters that store these values and schedule the view
 * updates.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class BannerBinding extends ViewDataBinding {
   protected Integer iconRes;
   public final AppCompatImageView iconView;
   protected String subtitle;
   protected String title;
   public final AppCompatTextView subtitleView;
   public final AppCompatTextView titleView;

   protected BannerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatTextView titleView, AppCompatImageView iconView, AppCompatTextView subtitleView) {
      super(bindingComponent, root, localFieldCount);
      this.titleView = titleView;
      this.iconView = iconView;
      this.subtitleView = subtitleView;
   }

   public abstract void setIcon(Integer iconRes);

   public abstract void setSubtitle(String subtitle);

   public abstract void setTitle(String title);
}
