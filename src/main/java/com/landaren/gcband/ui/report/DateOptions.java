/*
 * Holds the four labels, in fixed order, of the report screen's date-range list.
 */
package com.landaren.gcband.ui.report;

public final class DateOptions {
    private static final String[] options = {"\u65e5", "\u5468", "\u6708", "\u81ea\u5b9a\u4e49"};

    public static final String[] getOptions() {
        return options;
    }
}
