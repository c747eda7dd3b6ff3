/*
 * Immutable value holding the vehicle-list summary: a label, a total count, an online count and a
 * summed daily mileage. Equality, hashing and the text form cover all four fields, but only the
 * three numbers have getters. Equal summaries therefore hash alike and can be compared when the
 * summary is rebuilt after a new filter.
 */
package com.landaren.gcband.ui.vehlist;

import kotlin.jvm.internal.Intrinsics;

public final class FilterNum {

    private final String company;
    private final int filter;
    private final int online;
    private final double mileageToday;

    public final int getFilter() {
        return this.filter;
    }

    public final int getOnline() {
        return this.online;
    }

    public final double getMileageToday() {
        return this.mileageToday;
    }

    /**
     * The Kotlin check throws at once if company is null, so every instance has a non-null label.
     */
    public FilterNum(String company, int filter, int online, double mileageToday) {
        Intrinsics.checkParameterIsNotNull(company, "company");
        this.company = company;
        this.filter = filter;
        this.online = online;
        this.mileageToday = mileageToday;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FilterNum) {
                FilterNum that = (FilterNum) other;
                // Double.compare treats two NaN mileages as equal and 0.0 and -0.0 as different,
                // unlike ==, which keeps equals in step with hashCode.
                if (Intrinsics.areEqual(this.company, that.company) && this.filter == that.filter &&
                    this.online == that.online && Double.compare(this.mileageToday, that.mileageToday) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String company = this.company;
        // Each field is folded in with the usual multiply-by-31 pattern, for example company hash
        // 0, filter 3, online 1 gives ((0*31+3)*31+1)*31 = 2914 before the mileage bits are added.
        int result = (((company != null ? company.hashCode() : 0) * 31 + this.filter) * 31 + this.online) * 31;
        long mileageBits = Double.doubleToLongBits(this.mileageToday);
        // The 64-bit mileage pattern is folded to an int by XOR-ing its high half into its low
        // half, as Double.hashCode does.
        return result + (int) (mileageBits ^ mileageBits >>> 32);
    }

    @Override
    public String toString() {
        return "FilterNum(company=" + this.company + ", filter=" + this.filter + ", online=" + this.online +
               ", mileageToday=" + this.mileageToday + ")";
    }
}
