// Stand-in for a part of AMap's SDK native-library loader (com.amap.api.so) that is not served.
package com.amap.api.so;

import android.content.Context;

/**
 * Copies a new library file to the pending directory and records it as pending; a failed copy
 * marks its modules failed.
 */
final class SoInstaller {

    private Context context;
    private SoCopier soCopier;
    private SoFile newSoFile;

    SoInstaller(Context context, SoCopier soCopier, SoConfig soConfig, SoFile newSoFile,
                SoFile localSoFile, SoFile sourceFile, SoPaths soPaths) {
        this.context = context;
        this.soCopier = soCopier;
        this.newSoFile = newSoFile;
    }

    void install() {
        if (soCopier.copy()) {
            SoStorage.writePending(context, newSoFile);
        } else {
            for (SoModule module : newSoFile.getModules()) {
                SoStorage.setFailed(context, module);
            }
        }
    }
}
