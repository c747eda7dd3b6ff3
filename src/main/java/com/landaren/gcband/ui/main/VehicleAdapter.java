/*
 * Shows vehicles as data-bound item_veh rows and hands the executors and a diff callback to
 * BindingListAdapter. Each adapter also adds itself as an address listener on the shared
 * RegeoAddrUtil instance.
 */
package com.landaren.gcband.ui.main;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.R;
import com.landaren.gcband.databinding.ItemVehBinding;
import com.landaren.gcband.ui.common.BindingListAdapter;
import com.landaren.gcband.utils.RegeoAddrUtil;
import com.landaren.gcband.vo.Vehicle;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleAdapter extends BindingListAdapter<Vehicle, ItemVehBinding>
    implements RegeoAddrUtil.OnAddressResolvedListener{

  public VehicleAdapter(AppExecutors appExecutors) {
    // Rows are matched by VIN and redrawn only when the Vehicle objects differ by equals. A null
    // vehicle matches only another null or a vehicle whose VIN is null.
    super(appExecutors, new DiffUtil.ItemCallback<Vehicle>() {
      @Override public boolean areItemsTheSame(Vehicle oldItem, Vehicle newItem) {
        return Intrinsics.areEqual(oldItem!=null?oldItem.getVin():null,
            (newItem!=null?newItem.getVin():null));
      }

      @Override public boolean areContentsTheSame(Vehicle oldItem, Vehicle newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
      }
    });
    Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");

    // Each adapter constructed adds itself as another listener on the shared instance.
    RegeoAddrUtil.Companion.getInstance().addListener(this);
  }

  @Override public ItemVehBinding createBinding(ViewGroup parent) {
    return inflateBinding(parent);
  }

  @Override public void bind(ItemVehBinding binding, Vehicle item, int position) {
    bindItem(binding, item, position);
  }

  /**
   * The item must be non-null; bind passes it straight here, and this method only assigns it to
   * the row binding.
   */
  protected void bindItem(ItemVehBinding binding, Vehicle item, int position){
    Intrinsics.checkParameterIsNotNull(binding, "binding");
    Intrinsics.checkParameterIsNotNull(item, "item");
    binding.setVehicle(item);
  }

  @Override public void onAddressResolved(String key, String address) {
    Intrinsics.checkParameterIsNotNull(key, "key");
    Intrinsics.checkParameterIsNotNull(address, "address");
    // Resolved addresses are not applied to the list items here.
  }

  protected ItemVehBinding inflateBinding(ViewGroup parent){
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    // attachToRoot is false because the list attaches each row view itself.
    ItemVehBinding binding = (ItemVehBinding)DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_veh, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
    return binding;
  }
}
