/*
 * Orders Reports by descending mileage when a load succeeds, swapping the arguments to
 * compareValues so null mileage sorts after all others.
 */
package com.landaren.gcband.ui.report;

import com.landaren.gcband.vo.Report;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MileageDescComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        return ComparisonsKt.compareValues((Comparable) ((Report) t1).getMileage(), (Comparable) ((Report) t).getMileage());
    }
}
