/*
 * Turns date-range queries into report results: setQuery pushes ReportParams into queryLiveData,
 * and switchMap moves reports over to the repository's LiveData for those params, dropping the
 * previous source. Observers of getReports therefore see only the latest query's results.
 */
package com.landaren.gcband.ui.report;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.landaren.gcband.repository.ReportRepository;
import com.landaren.gcband.utils.SingleLiveData;
import com.landaren.gcband.vo.Report;
import com.landaren.gcband.vo.Resource;

import javax.inject.Inject;

public final class ReportViewModel extends ViewModel {
    private final ReportRepository repository;
    private final MutableLiveData<ReportParams> queryLiveData;
    private final LiveData<Resource<Report[]>> reports;

    @Inject
    public ReportViewModel(ReportRepository reportRepository) {
        super();
        repository = reportRepository;
        queryLiveData = new MutableLiveData<>();
        reports = Transformations.switchMap(queryLiveData, new Function<ReportParams, LiveData<Resource<Report[]>>>() {
            @Override
            public LiveData<Resource<Report[]>> apply(ReportParams params) {
                return params == null ? SingleLiveData.factory.create()
                        : repository.loadReports(params.getFromTime(), params.getToTime(),
                                params.getCompany(), params.getModelName());
            }
        });
    }

    /**
     * Null is ignored, keeping the current query. Each non-null call starts a new repository load
     * even for equal params, since neither setValue nor switchMap compares values; setValue must
     * run on the main thread.
     */
    public final void setQuery(ReportParams params) {
        if (params != null) {
            queryLiveData.setValue(params);
        }
    }

    public final LiveData<Resource<Report[]>> getReports() {
        return reports;
    }
}
