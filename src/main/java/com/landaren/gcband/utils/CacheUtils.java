/*
 * Measures and empties the app's cache directories. getCacheSize adds up file lengths under the
 * internal cache directory, plus the external one when external storage reports "mounted".
 * formatSize then turns the total into a string in B, KB, MB, GB or TB. clearCache applies the
 * same mounted check to the same two directories and deletes them with deleteRecursively. sizeOf
 * and deleteRecursively both recurse into subdirectories.
 */
package com.landaren.gcband.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;

public final class CacheUtils {
    /**
     * Divides by 1024 per step up to TB and rounds to two decimals half-up. For
     * example, 1023 gives "1023B" and 1536 gives "1.50KB". TB is the top unit, so larger sizes
     * show as many TB.
     */
    private static final String formatSize(long sizeInBytes) {
        // Each unit is tried in turn, and the first quotient that falls below 1 selects the unit
        // before it.
        double size = sizeInBytes;
        double kb = size / 1024;
        if (kb < 1) {
            return sizeInBytes + "B";
        } else {
            double mb = kb / 1024;
            if (mb < 1) {
                // new BigDecimal(double) keeps the exact binary value of kb, so the rounding works
                // on that value and not on a decimal string form.
                BigDecimal rounded = new BigDecimal(kb);
                rounded = rounded.setScale(2, BigDecimal.ROUND_HALF_UP);
                return rounded.toPlainString() + "KB";
            } else {
                double gb = mb / 1024;
                BigDecimal rounded;
                if (gb < 1) {
                    rounded = new BigDecimal(mb);
                    rounded = rounded.setScale(2, BigDecimal.ROUND_HALF_UP);
                    return rounded.toPlainString() + "MB";
                } else {
                    double tb = gb / 1024;
                    if (tb < 1) {
                        rounded = new BigDecimal(gb);
                        rounded = rounded.setScale(2, BigDecimal.ROUND_HALF_UP);
                        return rounded.toPlainString() + "GB";
                    } else {
                        rounded = new BigDecimal(tb);
                        rounded = rounded.setScale(2, BigDecimal.ROUND_HALF_UP);
                        return rounded.toPlainString() + "TB";
                    }
                }
            }
        }
    }

    public static final boolean deleteRecursively(File receiver) throws SecurityException {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        // Directories go to FilesKt.deleteRecursively. Anything else uses File.delete, whose result is returned
        // unchanged.
        return receiver.isDirectory() ? kotlin.io.FilesKt.deleteRecursively(receiver) : receiver.delete();
    }

    /**
     * Adds File.length() of every file found beneath a directory, recursing into subdirectories,
     * while directory entries themselves add nothing. A plain file gives its own length.
     */
    public static final long sizeOf(File receiver) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        long sum = 0L;
        if (receiver.isDirectory()) {
            File[] files = receiver.listFiles();
            // listFiles() returns null when the directory cannot be listed, and this check then
            // throws IllegalStateException instead of looping.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(files, "this.listFiles()");
            for (File file : files) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(file, "it");
                sum += file.isDirectory() ? sizeOf(file) : file.length();
            }
            return sum;
        } else {
            sum = receiver.length();
            return sum;
        }
    }

    /**
     * For example, a total of 5,242,880 bytes gives 5120 KB and then 5 MB, which is below 1024 MB,
     * so the result is "5.00MB".
     */
    public static final String getCacheSize(Context context) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        File dir = context.getCacheDir();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dir, "context.cacheDir");
        long size = sizeOf(dir);
        // External storage counts only when its state string equals "mounted"; in any other state
        // only the internal cache is measured.
        if (kotlin.jvm.internal.Intrinsics.areEqual("mounted", Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dir, "context.externalCacheDir");
            size += sizeOf(dir);
        }

        return formatSize(size);
    }

    /**
     * Deletes the cache directories themselves, not only their contents, under the same mounted
     * check that getCacheSize uses.
     */
    public static final void clearCache(Context context) throws SecurityException {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        File cache = context.getCacheDir();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(cache, "context.cacheDir");
        deleteRecursively(cache);
        if (kotlin.jvm.internal.Intrinsics.areEqual("mounted", Environment.getExternalStorageState())) {
            cache = context.getExternalCacheDir();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(cache, "context.externalCacheDir");
            deleteRecursively(cache);
        }

    }
}
