/*
 * Computes the version value for the appVersion header. It is a zero-argument Kotlin function,
 * used through its single INSTANCE by the lazy in AppModule. It splits a fixed version name on
 * dots and rejoins every part but the last.
 */
package com.landaren.gcband.di;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AppVersionLookup extends Lambda<String> implements Function0<String> {
    public static final AppVersionLookup INSTANCE = new AppVersionLookup();

    AppVersionLookup() {
        super(0);
    }

    // Drops the last part of the version name, e.g. "1.5.1" gives "1.5"
    @Override
    public final String invoke() {
        List<String> parts = Splitter.on('.').omitEmptyStrings().splitToList("1.5.1");
        ArrayList<String> leadingParts = new ArrayList<>(parts);
        int index = leadingParts.size() - 1;
        // Empty segments are dropped before the last part is removed, so "1.5." still gives "1";
        // the check keeps an empty list from failing.
        if (index >= 0)
            leadingParts.remove(index);

        return Joiner.on(".").join(leadingParts);
    }
}
