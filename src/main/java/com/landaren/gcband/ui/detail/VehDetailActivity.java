/*
 * Shows one vehicle's details, looked up by the vin extra from the launching intent. onCreate
 * inflates the layout through the lazy binding, gets a VehicleViewModel, wires the tile click
 * actions and observes the vehicle and efficiency LiveData. Only after that does it hand the vin
 * to the view model as both keys. Vehicle emissions update the binding and rebuild the extra
 * equipment labels, while efficiency emissions drive the loading state and redraw the chart on
 * success. The tiles and the notice menu item start other activities, passing the plate number,
 * the Vehicle itself or the vin.
 */
package com.landaren.gcband.ui.detail;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.common.base.Preconditions;
import com.landaren.gcband.R;
import com.landaren.gcband.base.BaseActivity;
import com.landaren.gcband.databinding.ActivityVehDetailBinding;
import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.ui.main.VehicleViewModel;
import com.landaren.gcband.ui.notification.veh.VehNotificationActivity;
import com.landaren.gcband.ui.tsp.PlaybackActivity;
import com.landaren.gcband.ui.tsp.TrackActivity;
import com.landaren.gcband.utils.DisplayUtils;
import com.landaren.gcband.vo.Efficiency;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Status;
import com.landaren.gcband.vo.Vehicle;
import com.landaren.gcband.widget.EfficiencyChart;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VehDetailActivity extends com.landaren.gcband.base.BaseActivity {
   /**
    * Kotlin property metadata for the delegated binding property; getBinding reads the entry, but
    * the value comes from the Lazy alone.
    */
   static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VehDetailActivity.class), "binding", "getBinding()Lcom/landaren/gcband/databinding/ActivityVehDetailBinding;"))};
   /**
    * Created in the constructor but evaluated on the first getBinding call, which sets this
    * activity's content view; every later call returns the same binding.
    */
   private final Lazy binding;
   /**
    * Created on first use by findCachedViewById and keyed by view id.
    */
   private HashMap _$_findViewCache;
   /**
    * Set once in onCreate from the required intent extra; any read before then throws
    * UninitializedPropertyAccessException in the guards below.
    */
   private String vin;
   private VehicleViewModel vehViewModel;

   // Accessors used by the inner listeners and observers
   public static final ActivityVehDetailBinding access$getBinding$p(VehDetailActivity $this) {
      return $this.getBinding();
   }

   public static final void access$showEfficiencies(VehDetailActivity $this, List efficiencies) {
      $this.showEfficiencies(efficiencies);
   }

   public static final void access$addEquipmentViews(VehDetailActivity $this, String[] equip) {
      $this.addEquipmentViews(equip);
   }

   /**
    * EfficiencyChart.renderChart draws the list into the binding's efficiencyChart view; the
    * efficiency observer calls this only for successful results.
    */
   private final void showEfficiencies(List<Efficiency> efficiencies) {
      EfficiencyChart.renderChart(this, efficiencies, this.getBinding().efficiencyChart);
   }

   /**
    * Assumes deviceList already holds at least three children, because removeViews is asked for
    * childCount - 3 views starting at index 3. For example, with six children and a five-entry
    * array, three labels are removed and two are added for entries 3 and 4, leaving five. A null
    * array, or one with three or fewer entries, leaves just the first three.
    */
   private final void addEquipmentViews(String[] equip) {
      // Every entry after the first three gets its own label in the tab bar, in place of the
      // labels an earlier emission added
      this.getBinding().deviceList.removeViews(3, this.getBinding().deviceList.getChildCount() - 3);
      if (equip != null && equip.length > 3) {
         for (int index = 3; index < equip.length; ++index) {
            String label = equip[index];
            Context context = this;
            // Each label is a new AppCompatTextView styled in code: background -1 is opaque white
            // as an ARGB int, and the text uses the text333 colour at 16sp.
            AppCompatTextView tv = new AppCompatTextView(context);
            tv.setBackgroundColor(-1);
            tv.setTextColor(ContextCompat.getColor(context, R.color.text333));
            tv.setTextSize(16.0F);
            // DisplayUtils converts 12dp to pixels, and the cast truncates the fraction before the
            // value is used on all four sides.
            int padding = (int)DisplayUtils.INSTANCE.dpToPx(12.0F);
            tv.setPadding(padding, padding, padding, padding);
            tv.setText((CharSequence)label);
            // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
            this.getBinding().deviceList.addView((View)tv, (ViewGroup.LayoutParams)params);
         }
      }
   }

   /**
    * The KProperty lookup has no effect on the result; lazy.getValue runs the constructor's
    * initializer on the first call and returns that binding afterwards.
    */
   private final ActivityVehDetailBinding getBinding() {
      Lazy lazy = this.binding;
      KProperty property = $$delegatedProperties[0];
      return (ActivityVehDetailBinding)lazy.getValue();
   }

   /**
    * The vehicle is read from the binding at click time, so a click before the vehicle has loaded
    * does nothing. Four tiles open BaseRecordActivity on pages 0 to 3; the playback and track tiles
    * pass the whole Vehicle instead.
    */
   private final void bindClickListeners() {
      this.getBinding().setInsurancePresenter(new Action() {
         @Override
         public final void action() {
            ActivityVehDetailBinding binding = VehDetailActivity.access$getBinding$p(VehDetailActivity.this);
            Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
            Vehicle v = binding.getVehicle();
            if (v != null) {
               Intent intent = new Intent(VehDetailActivity.this, BaseRecordActivity.class);
               // Only the licence plate goes to BaseRecordActivity, not the vin.
               intent.putExtra("plateNumber", v.getPlateLicenseNo());
               // "page" selects the record tab: 0 insurance, 1 maintenance, 2 violation, 3 accident, matching
               // the presenters below.
               intent.putExtra("page", 0);
               VehDetailActivity.this.startActivity(intent);
            }

         }
      });
      this.getBinding().setMaintenancePresenter(new Action() {
         @Override
         public final void action() {
            ActivityVehDetailBinding binding = VehDetailActivity.access$getBinding$p(VehDetailActivity.this);
            Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
            Vehicle v = binding.getVehicle();
            if (v != null) {
               Intent intent = new Intent(VehDetailActivity.this, BaseRecordActivity.class);
               intent.putExtra("plateNumber", v.getPlateLicenseNo());
               intent.putExtra("page", 1);
               VehDetailActivity.this.startActivity(intent);
            }

         }
      });
      this.getBinding().setViolationPresenter(new Action() {
         @Override
         public final void action() {
            ActivityVehDetailBinding binding = VehDetailActivity.access$getBinding$p(VehDetailActivity.this);
            Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
            Vehicle v = binding.getVehicle();
            if (v != null) {
               Intent intent = new Intent(VehDetailActivity.this, BaseRecordActivity.class);
               intent.putExtra("plateNumber", v.getPlateLicenseNo());
               intent.putExtra("page", 2);
               VehDetailActivity.this.startActivity(intent);
            }

         }
      });
      this.getBinding().setAccidentPresenter(new Action() {
         @Override
         public final void action() {
            ActivityVehDetailBinding binding = VehDetailActivity.access$getBinding$p(VehDetailActivity.this);
            Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
            Vehicle v = binding.getVehicle();
            if (v != null) {
               Intent intent = new Intent(VehDetailActivity.this, BaseRecordActivity.class);
               intent.putExtra("plateNumber", v.getPlateLicenseNo());
               intent.putExtra("page", 3);
               VehDetailActivity.this.startActivity(intent);
            }

         }
      });
      this.getBinding().setPlaybackPresenter(new Action() {
         @Override
         public final void action() {
            ActivityVehDetailBinding binding = VehDetailActivity.access$getBinding$p(VehDetailActivity.this);
            Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
            Vehicle v = binding.getVehicle();
            if (v != null) {
               Intent intent = new Intent(VehDetailActivity.this, PlaybackActivity.class);
               // putExtra accepts the Vehicle only as a Parcelable or Serializable, so Vehicle
               // must stay one of these for this call to compile.
               intent.putExtra("veh", v);
               VehDetailActivity.this.startActivity(intent);
            }

         }
      });
      this.getBinding().setTrackPresenter(new Action() {
         @Override
         public final void action() {
            ActivityVehDetailBinding binding = VehDetailActivity.access$getBinding$p(VehDetailActivity.this);
            Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
            Vehicle v = binding.getVehicle();
            if (v != null) {
               Intent intent = new Intent(VehDetailActivity.this, TrackActivity.class);
               intent.putExtra("veh", v);
               VehDetailActivity.this.startActivity(intent);
            }

         }
      });
   }

   /**
    * Caches findViewById results in a HashMap keyed by the boxed id. When a lookup finds no view,
    * null is stored; get then returns null again, so the lookup repeats on each later call for
    * that id.
    */
   @Override
   public View findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // This is the first getBinding call, so the layout is inflated and set as content here,
      // after super.onCreate.
      setupToolbar$default(this, this.getBinding().toolbar.toolbar, "车辆详情", false, false, 12, (Object)null);
      String vinExtra = this.getIntent().getStringExtra("vin");
      // A missing vin extra makes this check throw, so the activity cannot start without it.
      Intrinsics.checkExpressionValueIsNotNull(vinExtra, "intent.getStringExtra(\"vin\")");
      this.vin = vinExtra;
      // ViewModelProviders scopes the VehicleViewModel to this activity, so a recreated activity
      // gets the same instance instead of a new one from the factory.
      VehicleViewModel viewModelInstance = ViewModelProviders.of(this, this.getViewModelFactory()).get(VehicleViewModel.class);
      Intrinsics.checkExpressionValueIsNotNull(viewModelInstance, "ViewModelProviders.of(th\u2026cleViewModel::class.java)");
      this.vehViewModel = viewModelInstance;
      this.bindClickListeners();
      VehicleViewModel viewModel = this.vehViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vehViewModel");
      }

      LiveData<Resource<Vehicle>> vehicleData = viewModel.getVehicle();
      LifecycleOwner owner = this;
      // A null resource is skipped. Otherwise the loading state follows the resource's status, and
      // setVehicle stores its data even when that data is null, which makes the tiles do nothing
      // again. The equipment labels are then rebuilt from the new vehicle, or cut back to the
      // first three when there is none.
      vehicleData.observe(owner, new Observer<Resource<Vehicle>>() {
         @Override
         public final void onChanged(@Nullable Resource<Vehicle> vehicleResource) {
            if (vehicleResource != null) {
               loadingByResource$default((BaseActivity)VehDetailActivity.this, vehicleResource, false, 2, (Object)null);
               ActivityVehDetailBinding binding = VehDetailActivity.access$getBinding$p(VehDetailActivity.this);
               Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
               binding.setVehicle(vehicleResource.getData());
               VehDetailActivity activity = VehDetailActivity.this;
               Vehicle vehicle = vehicleResource.getData();
               VehDetailActivity.access$addEquipmentViews(activity, vehicle != null ? vehicle.getVehicleEquipment() : null);
            }

         }
      });
      VehicleViewModel efficiencyModel = this.vehViewModel;
      if (efficiencyModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vehViewModel");
      }

      // Only a SUCCESS result redraws the chart; other statuses update the loading state and leave
      // the previous chart in place.
      efficiencyModel.getEfficiencies().observe(owner, (Observer)(new Observer<Resource<? extends List<Efficiency>>>() {
         @Override
         public final void onChanged(@Nullable Resource<? extends List<Efficiency>> efficiencyResource) {
            if (efficiencyResource != null) {
               loadingByResource$default((BaseActivity)VehDetailActivity.this, efficiencyResource, false, 2, (Object)null);
               if (efficiencyResource.getStatus() == Status.SUCCESS) {
                  VehDetailActivity.access$showEfficiencies(VehDetailActivity.this, (List)efficiencyResource.getData());
               }

            }
         }
      }));
      viewModel = this.vehViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vehViewModel");
      }

      String vinValue = this.vin;
      if (vinValue == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vin");
      }

      // Both keys are set only after the observers are registered, and both use the same vin.
      viewModel.setVin(vinValue);
      viewModel = this.vehViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vehViewModel");
      }

      vinValue = this.vin;
      if (vinValue == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vin");
      }

      viewModel.setEfficiencyKey(vinValue);
   }

   /**
    * Inflates menu_notice and returns true so the menu is shown.
    */
   @Override
   public boolean onCreateOptionsMenu(@Nullable Menu menu) {
      this.getMenuInflater().inflate(R.menu.menu_notice, menu);
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(@Nullable MenuItem item) {
      boolean handled;
      selection: {
         // Only the menu_notice item is handled here; a null item or any other id goes to the
         // superclass.
         if (item != null && item.getItemId() == R.id.menu_notice) {
            String vinValue = this.vin;
            if (vinValue == null) {
               Intrinsics.throwUninitializedPropertyAccessException("vin");
            }

            // Guava's checkNotNull throws NullPointerException with this message when vin is null.
            Preconditions.checkNotNull(vinValue, "team notification vin not null", new Object[0]);
            Intent intent = new Intent(this, VehNotificationActivity.class);
            vinValue = this.vin;
            if (vinValue == null) {
               Intrinsics.throwUninitializedPropertyAccessException("vin");
            }

            intent.putExtra("vin", vinValue);
            this.startActivity(intent);
            handled = true;
            break selection;
         }

         handled = super.onOptionsItemSelected(item);
      }

      return handled;
   }

   /**
    * The initializer does not touch the window until the binding is first read, so constructing
    * the activity inflates nothing.
    */
   public VehDetailActivity() {
      Function0<ActivityVehDetailBinding> initializer = (Function0<ActivityVehDetailBinding>)(new Function0<ActivityVehDetailBinding>() {
         @NotNull
         @Override
         public final ActivityVehDetailBinding invoke() {
            return (ActivityVehDetailBinding)DataBindingUtil.setContentView((Activity)VehDetailActivity.this, R.layout.activity_veh_detail);
         }
      });
      this.binding = LazyKt.lazy(initializer);
   }
}
