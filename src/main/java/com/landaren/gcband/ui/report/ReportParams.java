/*
 * An immutable value object that holds a report query: a time range plus optional company and
 * model filters. Equality, hash and text form cover all four fields, so two instances built from
 * equal strings can be used in place of each other, for example as map keys.
 */
package com.landaren.gcband.ui.report;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReportParams {
    private final String fromTime;
    private final String toTime;
    private final String company;
    private final String modelName;

    /**
     * fromTime and toTime are passed to Intrinsics.checkParameterIsNotNull together with their names. company and modelName are
     * stored as given and may be null.
     */
    public ReportParams(String fromTime, String toTime, String company,
                        String modelName) {
        Intrinsics.checkParameterIsNotNull(fromTime, "fromTime");
        Intrinsics.checkParameterIsNotNull(toTime, "toTime");
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.company = company;
        this.modelName = modelName;
    }

    // Default-arguments constructor: mask bits 4 and 8 leave company and modelName null
    public ReportParams(String fromTime, String toTime, String company,
                        String modelName, int mask, DefaultConstructorMarker marker) {
        // Only bits 4 and 8 are read. A mask of 12 nulls both filters, 4 nulls only company, and 0
        // keeps both; fromTime and toTime pass through unchanged.
        this(fromTime, toTime, (mask & 4) != 0 ? (String) null : company,
                (mask & 8) != 0 ? (String) null : modelName);
    }

    public final String getFromTime() {
        return this.fromTime;
    }

    public final String getToTime() {
        return this.toTime;
    }

    public final String getCompany() {
        return this.company;
    }

    public final String getModelName() {
        return this.modelName;
    }

    /**
     * Equal only when all four fields match pairwise under Intrinsics.areEqual.
     */
    public boolean equals(Object o) {
        // The same instance short-circuits to true before any field comparison.
        if (this != o) {
            if (o instanceof ReportParams) {
                ReportParams other = (ReportParams) o;
                if (Intrinsics.areEqual(this.fromTime, other.fromTime) && Intrinsics.areEqual(this.toTime, other.toTime) && Intrinsics.areEqual(this.company, other.company)
                        && Intrinsics.areEqual(this.modelName, other.modelName)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        // Null filters print as the text null, for example ReportParams(fromTime=a, toTime=b,
        // company=null, modelName=null).
        return "ReportParams(fromTime=" + this.fromTime + ", toTime=" + this.toTime + ", company="
                + this.company + ", modelName=" + this.modelName + ")";
    }

    /**
     * Folds the fields in order with multiplier 31, and a null field adds 0. With fromTime "a"
     * (97), toTime "b" (98) and both filters null: 97*31 = 3007, then (3007+98)*31 = 96255, then
     * 96255*31 = 2983905, plus 0 gives 2983905. Equal fields give equal hashes, which keeps it
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        String first = this.fromTime;
        int hash;
        if (first != null) {
            hash = first.hashCode();
        } else {
            hash = 0;
        }

        int result = hash * 31;
        String value = this.toTime;
        if (value != null) {
            hash = value.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        value = this.company;
        if (value != null) {
            hash = value.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        value = this.modelName;
        if (value != null) {
            hash = value.hashCode();
        } else {
            hash = 0;
        }

        return result + hash;
    }

}
