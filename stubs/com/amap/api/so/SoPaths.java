// Stand-in for a part of AMap's SDK native-library loader (com.amap.api.so) that is not served.
package com.amap.api.so;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 动态库目录与文件工具
 */
final class SoPaths {

    private String dir;

    SoPaths(Context context) {
        dir = context.getFilesDir() + File.separator + "amap_so";
    }

    String getDir() {
        return dir;
    }

    static String getLibFileName(Context context, String soFileName) {
        return soFileName;
    }

    static void log(String msg) {
        Log.d("SoManager", msg);
    }

    static void deleteFile(String path) {
        new File(path).delete();
    }

    static void deleteDir(String path) {
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDir(file.getPath());
                } else {
                    file.delete();
                }
            }
        }
        new File(path).delete();
    }

    /**
     * True when the file's MD5 (hex, any case) equals md5.
     */
    static boolean verify(String md5, String path) {
        if (TextUtils.isEmpty(md5)) {
            return false;
        }
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString().equalsIgnoreCase(md5);
        } catch (Exception e) {
            return false;
        }
    }
}
