// Stand-in for a part of AMap's SDK native-library loader (com.amap.api.so) that is not served.
package com.amap.api.so;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A new library file is first copied into the pending directory, then moved into the library
 * directory when its record becomes the local one.
 */
final class SoCopier {

    private SoFile soFile;
    private SoPaths soPaths;

    SoCopier(SoFile soFile, SoPaths soPaths) {
        this.soFile = soFile;
        this.soPaths = soPaths;
    }

    private static String pendingDir(SoPaths soPaths) {
        return soPaths.getDir() + File.separator + "pending";
    }

    /**
     * Copies the file to the pending directory under each module's library name. False when a
     * copy fails or its md5 does not match.
     */
    boolean copy() {
        new File(pendingDir(soPaths)).mkdirs();
        for (SoModule module : soFile.getModules()) {
            String target = pendingDir(soPaths) + File.separator + SoPaths.getLibFileName(null, module.getLibName());
            try (InputStream in = new FileInputStream(soFile.path); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                SoPaths.log("SoCopier copy ex " + e);
                return false;
            }
            if (!SoPaths.verify(module.md5, target)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Moves the pending libraries into the library directory and makes the pending record local.
     */
    static void copy(Context context, SoPaths soPaths) {
        SoFile pending = SoStorage.readPending(context);
        for (SoModule module : pending.getModules()) {
            String libName = SoPaths.getLibFileName(context, module.getLibName());
            File source = new File(pendingDir(soPaths), libName);
            if (source.exists()) {
                File target = new File(soPaths.getDir(), libName);
                target.delete();
                source.renameTo(target);
            }
        }
        SoStorage.writeLocal(context, pending);
        // No longer pending, so a later load task does not write it over the local record again.
        SoStorage.writePending(context, new SoFile());
    }
}
