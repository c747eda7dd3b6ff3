/*
 * Immutable value made of a vin, a from-time and a to-time, all kept as strings that may be null,
 * with equality, hash code and text form built from all three fields.
 */
package com.landaren.gcband.ui.tsp;

import java.util.Objects;

public final class TspParam {
    private final String vin;
    private final String fromTime;
    private final String toTime;

    public TspParam(String vin, String fromTime, String toTime) {
        this.vin = vin;
        this.fromTime = fromTime;
        this.toTime = toTime;
    }

    public final String getVin() {
        return this.vin;
    }

    public final String getFromTime() {
        return this.fromTime;
    }

    public final String getToTime() {
        return this.toTime;
    }

    public String toString() {
        return "TspParam(vin=" + this.vin + ", fromTime=" + this.fromTime + ", toTime=" + this.toTime + ")";
    }

    public int hashCode() {
        String vin = this.vin;
        // Combines the fields as (vin*31 + fromTime)*31 + toTime, counting null as 0; if all three
        // fields are null the hash is 0.
        int result = (vin != null?vin.hashCode():0) * 31;
        String fromTime = this.fromTime;
        int combined = (result + (fromTime != null?fromTime.hashCode():0)) * 31;
        String toTime = this.toTime;
        return combined + (toTime != null?toTime.hashCode():0);
    }

    /**
     * True for the same instance or for another TspParam whose three fields each match by
     * Objects.equals, where two nulls count as equal.
     */
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof com.landaren.gcband.ui.tsp.TspParam) {
                com.landaren.gcband.ui.tsp.TspParam param = (com.landaren.gcband.ui.tsp.TspParam)other;
                if(Objects.equals(this.vin, param.vin) && Objects.equals(this.fromTime, param.fromTime) && Objects.equals(this.toTime, param.toTime)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
