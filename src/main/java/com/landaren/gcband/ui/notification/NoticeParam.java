/*
 * Immutable query key for notification lists, holding an optional type, timestamp and vin and
 * compared by value.
 */
package com.landaren.gcband.ui.notification;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeParam {
    private final Integer type;
    private final Long timestamp;
    private final String vin;

    public final Integer getType() {
        return this.type;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    public final String getVin() {
        return this.vin;
    }

    public NoticeParam(Integer type, Long timestamp, String vin) {
        this.type = type;
        this.timestamp = timestamp;
        this.vin = vin;
    }

    /**
     * Equal when all three fields match, with null equal only to null; the same instance returns
     * true at once.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NoticeParam) {
                NoticeParam param = (NoticeParam) other;
                if (Intrinsics.areEqual(this.type, param.type) && Intrinsics.areEqual(this.timestamp, param.timestamp) && Intrinsics.areEqual((Object) this.vin, (Object) param.vin)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the fields with factor 31, null counting as 0: type 1 with null timestamp and vin
     * gives (1 * 31 + 0) * 31 + 0 = 961, so equal params always hash alike.
     */
    public int hashCode() {
        Integer type = this.type;
        int partial = (type != null ? type.hashCode() : 0) * 31;
        Long timestamp = this.timestamp;
        int combined = (partial + (timestamp != null ? timestamp.hashCode() : 0)) * 31;
        String vin = this.vin;
        return combined + (vin != null ? vin.hashCode() : 0);
    }

    public String toString() {
        return "NoticeParam(type=" + this.type + ", timestamp=" + this.timestamp + ", vin=" + this.vin + ")";
    }
}
