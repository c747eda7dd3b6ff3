/*
 * Abstract data binding for a layout with an included toolbar binding, left and right frame
 * containers, and title and subtitle text views. The title and subtitle strings are set through
 * setters that subclasses implement.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ContentBinding extends ViewDataBinding {
   protected String mSubtitle;
   protected String mTitle;
   public final FrameLayout leftFrame;
   public final ToolbarBinding toolbarBinding;
   public final FrameLayout rightFrame;
   public final AppCompatTextView subtitleView;
   public final AppCompatTextView titleView;

   protected ContentBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ToolbarBinding toolbarBinding, FrameLayout leftFrame, FrameLayout rightFrame, AppCompatTextView titleView, AppCompatTextView subtitleView) {
      super(bindingComponent, root, localFieldCount);
      this.toolbarBinding = toolbarBinding;
      // setContainedBinding links the included toolbar binding to this binding as its parent. It
      // runs after the field is assigned because it is passed that field.
      this.setContainedBinding(this.toolbarBinding);
      this.leftFrame = leftFrame;
      this.rightFrame = rightFrame;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   public abstract void setSubtitle(String subtitle);

   public abstract void setTitle(String title);
}
