/*
 * Orders Reports by ascending mileage when a filter is confirmed; Kotlin's compareValues puts null
 * mileage first, and elements that are not Reports throw ClassCastException.
 */
package com.landaren.gcband.ui.report;

import com.landaren.gcband.vo.Report;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FilterMileageAscComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        return ComparisonsKt.compareValues((Comparable) ((Report) t).getMileage(), (Comparable) ((Report) t1).getMileage());
    }
}
