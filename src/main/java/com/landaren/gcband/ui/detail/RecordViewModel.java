/*
 * Turns a plate number into one of four record result streams. Each record type has a
 * MutableLiveData query wired through Transformations.switchMap to a mapper that asks
 * RecordRepository for that type's records. Setting a query therefore swaps the exposed result to
 * the repository's LiveData for that plate. loadPage routes a page index to one query setter, and
 * callers observe the four result getters.
 */
package com.landaren.gcband.ui.detail;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.landaren.gcband.repository.RecordRepository;
import com.landaren.gcband.utils.SingleLiveData;
import com.landaren.gcband.vo.Accident;
import com.landaren.gcband.vo.Insurance;
import com.landaren.gcband.vo.Maintenance;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Violation;

import java.util.List;

import javax.inject.Inject;

public final class RecordViewModel extends ViewModel {
    
    /**
     * Last plate requested for insurance; the result stream emits nothing until a first value is
     * set here.
     */
    private final MutableLiveData<String> insuranceQuery;
    private final LiveData<Resource<List<Insurance>>> insuranceResult;
    private final MutableLiveData<String> maintenanceQuery;
    private final LiveData<Resource<List<Maintenance>>> maintenanceResult;
    private final MutableLiveData<String> violationQuery;
    private final LiveData<Resource<List<Violation>>> violationResult;
    private final MutableLiveData<String> accidentQuery;
    private final LiveData<Resource<List<Accident>>> accidentResult;
    
    /**
     * A null plate is dropped, so the query keeps its previous value and the result stream is
     * unchanged.
     */
    private void setInsurancePlate(String plateNumber) {
        if (plateNumber != null) {
            this.insuranceQuery.setValue(plateNumber);
        }
        
    }
    
    private void setMaintenancePlate(String plateNumber) {
        if (plateNumber != null) {
            this.maintenanceQuery.setValue(plateNumber);
        }
        
    }
    
    private void setViolationPlate(String plateNumber) {
        if (plateNumber != null) {
            this.violationQuery.setValue(plateNumber);
        }

    }
    
    private void setAccidentPlate(String plateNumber) {
        if (plateNumber != null) {
            this.accidentQuery.setValue(plateNumber);
        }
        
    }

    /**
     * Page 0 maps to insurance, 1 to maintenance, 2 to violations and 3 to accidents; any other
     * value does nothing. setValue must run on the main thread, so loadPage must be called from
     * there too.
     */
    public final void loadPage(int page, String plateNumber) {
        switch (page) {
            case 0:
                this.setInsurancePlate(plateNumber);
                break;
            case 1:
                this.setMaintenancePlate(plateNumber);
                break;
            case 2:
                this.setViolationPlate(plateNumber);
                break;
            case 3:
                this.setAccidentPlate(plateNumber);
                break;    
        }
    }
    
    public final LiveData<Resource<List<Insurance>>> getInsurance() {
        return this.insuranceResult;
    }
    
    public final LiveData<Resource<List<Maintenance>>> getMaintenance() {
        return this.maintenanceResult;
    }
    
    public final LiveData<Resource<List<Violation>>> getViolation() {
        return this.violationResult;
    }
    
    public final LiveData<Resource<List<Accident>>> getAccident() {
        return this.accidentResult;
    }
    
    @Inject
    public RecordViewModel(RecordRepository vehRecordRepository) {
        super();
        this.insuranceQuery = new MutableLiveData<>();
        // switchMap stops forwarding from the previous repository LiveData whenever a new plate
        // arrives, so observers see only the latest query's results.
        this.insuranceResult = Transformations.switchMap((LiveData)this.insuranceQuery, (Function)(new RecordViewModel.InsuranceQueryMapper(vehRecordRepository)));
        this.maintenanceQuery = new MutableLiveData<>();
        this.maintenanceResult = Transformations.switchMap((LiveData)this.maintenanceQuery, (Function)(new RecordViewModel.MaintenanceQueryMapper(vehRecordRepository)));
        this.violationQuery = new MutableLiveData<>();
        this.violationResult = Transformations.switchMap((LiveData)this.violationQuery, (Function)(new RecordViewModel.ViolationQueryMapper(vehRecordRepository)));
        this.accidentQuery = new MutableLiveData<>();
        this.accidentResult = Transformations.switchMap((LiveData)this.accidentQuery, (Function)(new RecordViewModel.AccidentQueryMapper(vehRecordRepository)));
    }

	/**
	 * Maps a plate to the repository's insurance LiveData. The null branch returns a
	 * SingleLiveData from its factory, although the setters never pass null.
	 */
	static final class InsuranceQueryMapper implements Function {
		final RecordRepository repository;
		
		InsuranceQueryMapper(RecordRepository repository) {
			this.repository = repository;
		}
		
		public final LiveData query(String plateNumber) {
			return plateNumber == null ? SingleLiveData.factory.create() : this.repository.fetchInsurance(plateNumber);
		}
		
		/**
		 * Raw Function entry point called by switchMap; the cast relies on the query LiveData
		 * holding only Strings.
		 */
		@Override
        public Object apply(Object x) {
			return this.query((String)x);
		}
	}
	
	/**
	 * Same pattern as the insurance mapper, calling fetchMaintenance.
	 */
	static final class MaintenanceQueryMapper implements Function {
		final RecordRepository repository;
		
		MaintenanceQueryMapper(RecordRepository repository) {
			this.repository = repository;
		}
		
		public final LiveData query(String plateNumber) {
			return plateNumber == null ? SingleLiveData.factory.create() : this.repository.fetchMaintenance(plateNumber);
		}
		
		@Override
        public Object apply(Object x) {
			return this.query((String)x);
		}
	}
	
	/**
	 * Same pattern as the insurance mapper, calling fetchViolations.
	 */
	static final class ViolationQueryMapper implements Function {
		final RecordRepository repository;
		
		ViolationQueryMapper(RecordRepository repository) {
			this.repository = repository;
		}
		
		public final LiveData query(String plateNumber) {
			return plateNumber == null ? SingleLiveData.factory.create() : this.repository.fetchViolations(plateNumber);
		}
		
		@Override
        public Object apply(Object x) {
			return this.query((String)x);
		}
	}
	
	/**
	 * Same pattern as the insurance mapper, calling fetchAccidents.
	 */
	static final class AccidentQueryMapper implements Function {
		final RecordRepository repository;
		
		AccidentQueryMapper(RecordRepository repository) {
			this.repository = repository;
		}
		
		public final LiveData query(String plateNumber) {
			return plateNumber == null ? SingleLiveData.factory.create() : this.repository.fetchAccidents(plateNumber);
		}
		
		@Override
        public Object apply(Object x) {
			return this.query((String)x);
		}
	}
}
