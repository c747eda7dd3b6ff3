/*
 * Turns three input values into repository loads for a vehicle list, a single vehicle and
 * efficiency data. A setter feeds each MutableLiveData input, and each output is a switchMap over
 * its input. Observers therefore always see the LiveData of the most recent request, and earlier
 * loads stop being forwarded.
 */
package com.landaren.gcband.ui.main;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.landaren.gcband.repository.VehicleRepository;
import com.landaren.gcband.utils.SingleLiveData;
import com.landaren.gcband.vo.Efficiency;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Vehicle;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleViewModel extends ViewModel {
  private final VehicleRepository repository;

  @Inject public VehicleViewModel(VehicleRepository vehicleRepository) {
    Intrinsics.checkParameterIsNotNull(vehicleRepository, "vehicleRepository");
    this.repository = vehicleRepository;

    // The inputs and switchMap outputs are built here, ahead of the field declarations below; Java
    // allows this for final fields assigned in the constructor.
    this.searchParams = new MutableLiveData<>();
    LiveData<Resource<List<Vehicle>>> vehicles0 =
        Transformations.switchMap(searchParams, (Function<VehsParams, LiveData<Resource<List<Vehicle>>>>) params -> {
          // A null input yields the LiveData from SingleLiveData's factory instead of calling the
          // repository.
          if (params == null) return SingleLiveData.factory.create();
          // company, modelName and searchKey go to the repository as they are, nulls included.
          return vehicleRepository.loadVehicles(params.getCompany(), params.getModelName(), params.getSearchKey());
        });
    Intrinsics.checkExpressionValueIsNotNull(vehicles0, "Transformations.switchMa\u2026, params.searchKey)\n    }");
    this.vehicles = vehicles0;
    this.vinInput = new MutableLiveData<>();
    LiveData<Resource<Vehicle>> vehicle0 =
        Transformations.switchMap(vinInput, (Function<String, LiveData<Resource<Vehicle>>>) vin -> {
          if (vin == null) return SingleLiveData.factory.create();
          return vehicleRepository.loadVehicle(vin);
        });

    this.vehicle = vehicle0;
    this.efficiencyKeyInput = new MutableLiveData<>();
    LiveData<Resource<List<Efficiency>>> efficiencies0 =
        Transformations.switchMap(efficiencyKeyInput, (Function<String, LiveData<Resource<List<Efficiency>>>>) key -> {
          if (key == null) return SingleLiveData.factory.create();
          return vehicleRepository.loadEfficiencies(key);
        });

    this.efficiencies = efficiencies0;
  }

  private final MutableLiveData<VehsParams> searchParams;
  private final MutableLiveData<String> vinInput;
  private final LiveData<Resource<List<Vehicle>>> vehicles;
  private final LiveData<Resource<Vehicle>> vehicle;
  private final MutableLiveData<String> efficiencyKeyInput;
  private final LiveData<Resource<List<Efficiency>>> efficiencies;

  public final void setSearchParams(VehsParams params) {
    // Null params are ignored, so the previous search stays in place. setValue must be called on
    // the main thread and notifies even for an equal value, so passing the same params again
    // starts a new repository load.
    if (params == null) return;
    searchParams.setValue(params);
  }

  public final void setVin(String vin) {
    // As with the search params, null is ignored, and setting the same VIN again reloads.
    if (vin == null) return;
    vinInput.setValue(vin);
  }

  public final LiveData<Resource<List<Vehicle>>> getVehicles() {
    return vehicles;
  }

  public final void setEfficiencyKey(String key){
    if(key==null) return;
    efficiencyKeyInput.setValue(key);
  }

  public final LiveData<Resource<Vehicle>> getVehicle() {
    return vehicle;
  }

  public final LiveData<Resource<List<Efficiency>>> getEfficiencies() {
    return efficiencies;
  }
}
