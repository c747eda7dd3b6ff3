/*
 * Converts between numeric event codes and NoticeEvent constants by scanning every constant; null
 * or unmatched input maps to UNKNOWN.
 */
package com.landaren.gcband.vo;

public final class EventConverter {
    private EventConverter() {
    }

    public static final NoticeEvent int2Event(Integer value) {
        if (value == null) {
            return NoticeEvent.UNKNOWN;
        }

        for (NoticeEvent e : NoticeEvent.values()) {
            // Unboxes value, and the first constant with that code wins, e.g. 1004 gives
            // LANE_DEPARTURE_LEFT.
            if (e.getEvent() == value) {
                return e;
            }
        }
        return NoticeEvent.UNKNOWN;
    }

    public static final int event2Int(NoticeEvent event) {
        return ((event != null) ? event : NoticeEvent.UNKNOWN).getEvent();
    }

    public static final EventConverter INSTANCE = new EventConverter();

}
