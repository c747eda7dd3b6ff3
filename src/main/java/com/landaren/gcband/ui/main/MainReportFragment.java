/*
 * Shows an overlay panel that sums up a vehicle list under a company title; the static factory
 * sets both before the fragment is attached. onCreateView inflates the layout and stores the
 * binding. onActivityCreated then pushes the computed report and the title into the binding and
 * wires two ways to dismiss the fragment. Tapping the panel's action opens ReportActivity and
 * removes the fragment, and a touch anywhere outside the report panel removes it too.
 */
package com.landaren.gcband.ui.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.landaren.gcband.R;
import com.landaren.gcband.base.ResourceFragment;
import com.landaren.gcband.databinding.FrameMainReportBinding;
import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.ui.report.ReportActivity;
import com.landaren.gcband.utils.AppConfig;
import com.landaren.gcband.utils.AutoClearedKt;
import com.landaren.gcband.utils.AutoClearedValue;
import com.landaren.gcband.vo.Vehicle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class MainReportFragment extends ResourceFragment {
  /**
   * Kotlin property handle for the binding, passed to the auto-cleared delegate on each read and
   * write.
   */
  static final KProperty[] bindingProperties = new KProperty[]{(KProperty)Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainReportFragment.class), "binding", "getBinding()Lcom/landaren/gcband/databinding/FrameMainReportBinding;"))};
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private List<Vehicle> vehicles;
   private String company;
   private MainReport report;
   /**
    * Holds the inflated binding. getBinding reads it through this delegate, so the binding must be
    * set in onCreateView before onActivityCreated reads it.
    */
   private final AutoClearedValue bindingDelegate;
   private HashMap viewCache;

   /**
    * Builds the view's rectangle in screen coordinates from its on-screen position and size. For
    * example, a 300x150 view at (100, 200) gives RectF(100, 200, 400, 350).
    */
   private final RectF screenBounds(View view) {
      int[] location = new int[]{0, 0};
      view.getLocationOnScreen(location);
      Collection destination = new ArrayList(location.length);
      for (int item : location) {
         destination.add((float)item);
      }

      List coordinates = (List)destination;
      return new RectF(((Number)coordinates.get(0)).floatValue(), ((Number)coordinates.get(1)).floatValue(), ((Number)coordinates.get(0)).floatValue() + (float)view.getWidth(), ((Number)coordinates.get(1)).floatValue() + (float)view.getHeight());
   }

   /**
    * Static bridge that lets the anonymous touch listener reach the private binding.
    */
   public static final FrameMainReportBinding getBindingOf(MainReportFragment fragment) {
      return fragment.getBinding();
   }

   private final void setBinding(FrameMainReportBinding binding) {
      this.bindingDelegate.setValue(this, bindingProperties[0], binding);
   }

   /**
    * Uses the raw event coordinates because they, like getLocationOnScreen, are measured against
    * the whole screen rather than the touched view.
    */
   private final boolean isTouchInside(View view, MotionEvent event) {
      RectF screenBounds = this.screenBounds(view);
      return screenBounds.contains(event.getRawX(), event.getRawY());
   }

   public static final boolean isTouchInsideOf(MainReportFragment fragment, View view, MotionEvent event) {
      return fragment.isTouchInside(view, event);
   }

   private final FrameMainReportBinding getBinding() {
      return (FrameMainReportBinding)this.bindingDelegate.getValue(this, bindingProperties[0]);
   }

   public final void setCompany(String company) {
      Intrinsics.checkParameterIsNotNull(company, "<set-?>");
      this.company = company;
   }

   public final void setVehicles(List<Vehicle> vehicles) {
      this.vehicles = vehicles;
   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   /**
    * Builds the report from the current vehicle list; when no list has been set, every total is
    * zero.
    */
   public final MainReport getReport() {
      MainReport result;
      if(this.vehicles == null) {
         result = new MainReport(0, 0, 0.0D, 0.0D, 15, (DefaultConstructorMarker)null);
      } else {
         double mileageToday = 0.0D;
         double odometer = 0.0D;
         int onlines = 0;
         if(this.vehicles == null) {
            Intrinsics.throwNpe();
         }

         Iterable vehicleItems = (Iterable)this.vehicles;
         Iterator iterator = vehicleItems.iterator();

         while(iterator.hasNext()) {
            Vehicle element = (Vehicle)iterator.next();
            // Each vehicle's status value is added as it is, so onlines is the sum of the
            // statuses, not a count of the non-zero ones.
            onlines += element.getStatus();
            Double vehicleMileage = element.getMileageToday();
            // A missing mileage or odometer counts as zero. For example, two vehicles with status
            // 1 and 0, mileage 12.5 and null, and odometers 1000 and 2000 give MainReport(1, 2,
            // 12.5, 3000.0).
            mileageToday += vehicleMileage != null?vehicleMileage.doubleValue():0.0D;
            Double vehicleOdometer = element.getOdometer();
            odometer += vehicleOdometer != null?vehicleOdometer.doubleValue():0.0D;
         }

         List vehicleList = this.vehicles;
         if(vehicleList == null) {
            Intrinsics.throwNpe();
         }

         // sum is the size of the list, so vehicles with missing readings are counted too.
         int sum = vehicleList.size();
         result = new MainReport(onlines, sum, mileageToday, odometer);
      }

      return result;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // The report is computed once here, so a vehicle list set after this point does not change
      // the panel.
      this.getBinding().setReportData(this.getReport());
      this.getBinding().setTitle(this.company);
      // executePendingBindings applies the report and the title at once instead of waiting for the
      // next frame.
      this.getBinding().executePendingBindings();
      // Opening the full report also removes this overlay through the hosting activity's support
      // fragment manager.
      this.getBinding().setClickAction(new Action() {
         @Override
         public final void action() {
            Intent intent = new Intent(MainReportFragment.this.getActivity(), ReportActivity.class);
            MainReportFragment.this.startActivity(intent);
            FragmentActivity activity = MainReportFragment.this.getActivity();
            if(activity != null) {
               activity.getSupportFragmentManager().beginTransaction().remove(MainReportFragment.this).commit();
            }

         }
      });
      // Touch handling on the outer container decides between closing the overlay and letting the
      // touch through.
      this.getBinding().frameContainer.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public final boolean onTouch(View view, MotionEvent event) {
            View reportView = MainReportFragment.getBindingOf(MainReportFragment.this).constraintMainReport;
            Intrinsics.checkExpressionValueIsNotNull(event, "event");
            // Touches outside the report panel close the fragment
            if(!MainReportFragment.isTouchInsideOf(MainReportFragment.this, reportView, event)) {
               FragmentActivity activity = MainReportFragment.this.getActivity();
               if(activity != null) {
                  activity.getSupportFragmentManager().beginTransaction().remove(MainReportFragment.this).commit();
                  // Returning true consumes the touch even when no activity is attached, so the
                  // container's own touch handling does not run.
                  return true;
               } else {
                  return true;
               }
            } else {
               // Returning false leaves touches inside the panel to normal view handling.
               return false;
            }
         }
      });
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      // attachToRoot is false because the fragment manager adds the returned root view to the
      // container itself.
      FrameMainReportBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.frame_main_report, container, false);
      Intrinsics.checkExpressionValueIsNotNull(dataBinding, "dataBinding");
      this.setBinding(dataBinding);
      return dataBinding.getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   public MainReportFragment() {
      // The company title defaults to the configured all-label text until setCompany replaces it.
      this.company = AppConfig.INSTANCE.getAllLabel();
      this.report = new MainReport(0, 0, 0.0D, 0.0D, 15, (DefaultConstructorMarker)null);
      this.bindingDelegate = AutoClearedKt.autoCleared(this);
   }

   /**
    * Static entry point for Java callers that delegates to Companion.newInstance.
    */
   public static MainReportFragment create(List<Vehicle> vehs, String company) {
      return Companion.newInstance(vehs, company);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Both arguments must be non-null, or the Kotlin parameter checks throw. They are set
       * directly on the new instance, which getReport and onActivityCreated later read.
       */
      public final MainReportFragment newInstance(List<Vehicle> vehs, String company) {
         Intrinsics.checkParameterIsNotNull(vehs, "vehs");
         Intrinsics.checkParameterIsNotNull(company, "company");
         MainReportFragment fragment = new MainReportFragment();
         fragment.setVehicles(vehs);
         fragment.setCompany(company);
         return fragment;
      }
   }
}
