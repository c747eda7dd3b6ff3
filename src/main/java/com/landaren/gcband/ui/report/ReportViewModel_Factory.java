/*
 * Creates a ReportViewModel from a ReportRepository provider each time get is called; create
 * builds the factory from that provider.
 */
package com.landaren.gcband.ui.report;

import com.landaren.gcband.repository.ReportRepository;

import javax.inject.Provider;

public final class ReportViewModel_Factory implements dagger.internal.Factory {

        private final Provider<ReportRepository> reportRepository;

        public ReportViewModel_Factory(Provider<ReportRepository> reportRepository) {
                this.reportRepository = reportRepository;
        }

        @Override
        public ReportViewModel get() {
                return createViewModel();
        }

        public ReportViewModel createViewModel() {
            // The repository is fetched from the provider on every call, so each ViewModel gets
            // whatever instance the provider returns at that moment.
            return new ReportViewModel(reportRepository.get());
        }

        public static ReportViewModel_Factory create(Provider<ReportRepository> reportRepository) {
            return new ReportViewModel_Factory(reportRepository);
        }
    }
