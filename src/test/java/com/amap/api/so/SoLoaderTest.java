/*
 * Each test gets a fresh SoManagerCore set up with the same config, the Robolectric application as
 * context, and its own temporary folder. Update records go in through loadSoAsync and are applied
 * once a loadSo call starts the queue, so the tests poll for results with waitFor. Outcomes are
 * read from three places: the local and pending records in SoStorage, the failed flags in shared
 * preferences, and the process memory map. Building the library needs gcc on the path, and the
 * loaded check needs Linux /proc.
 */
package com.amap.api.so;

import android.content.Context;
import android.os.Parcel;

import com.landaren.gcband.AppTestBase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The native-library loader driven through SoManagerCore: the system-path fallback, loading a recorded module from
 * the download directory (a host library built here with gcc), and update records that turn modules on, off or away.
 */
@RunWith(RobolectricTestRunner.class)
public class SoLoaderTest {

    // An update file is named sdk_version_sdkVersion_from_to.so: here for SDK "3dmap" 6.9.0, holding two modules.
    private static final String MODULES = "[\"hello\",\"other\"]";
    /**
     * The core and every request share this config.
     */
    private final SoConfig config = new SoConfig("3dmap", "6.9.0");
    private final SoRequest request = new SoRequest(config);
    private final SoManagerCore core = new SoManagerCore();
    private Context context;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        core.init(config, Arrays.asList("hello"));
    }

    @Test
    public void loadWithoutRecordFallsBackToSystemPath() {
        // No record, so System.loadLibrary("hello"), which finds nothing on the path: false.
        assertFalse(core.loadSo(context, request, "hello", false));
        // A failed system load leaves no local record behind.
        assertTrue(SoStorage.readLocal(context).getModules().isEmpty());
        assertFalse(loaded("libhello.so"));
    }

    @Test
    public void recordedModuleLoadsFromDownloadDirOnlyWhenMd5Matches() throws Exception {
        // install already checks that both records exist and that nothing is pending.
        install(buildLibrary());
        assertTrue(core.loadSo(context, request, "hello", false));
        assertTrue(loaded("libhello.so"));

        // The installed copy of the other module no longer matches the recorded md5: not loaded, and the clean
        // task drops the records and the download directory.
        File dir = new File(new SoPaths(context).getDir());
        // APPEND without CREATE fails if the file is missing, so this line also proves that
        // install placed libother.so.
        Files.write(new File(dir, "libother.so").toPath(), "changed".getBytes(), StandardOpenOption.APPEND);
        assertFalse(core.loadSo(context, request, "other", false));
        assertFalse(loaded("libother.so"));
        waitFor("the clean task", () -> !dir.exists() && SoStorage.readLocal(context).getModules().isEmpty());
    }

    @Test
    public void updateRecordDisablesEnablesAndRemovesModules() throws Exception {
        String lib = buildLibrary();
        install(lib);

        // With the first flag on, the second off and a matching md5, both listed modules are
        // disabled.
        core.loadSoAsync(context, request, true, false, md5(lib), MODULES, lib, false);
        waitFor("the modules disabled", () -> !local("libhello.so").enabled && !local("libother.so").enabled);
        // The record is kept, disabled, and a disabled module is not loaded from the directory.
        assertEquals(2, SoStorage.readLocal(context).getModules().size());
        assertFalse(core.loadSo(context, request, "hello", false));
        assertFalse(loaded("libhello.so"));

        core.loadSoAsync(context, request, true, true, md5(lib), MODULES, lib, false);
        waitFor("the modules enabled and the file installed again",
                () -> local("libhello.so").enabled && SoStorage.readPending(context).getModules().size() == 2);
        assertTrue(core.loadSo(context, request, "hello", false));
        assertTrue(loaded("libhello.so"));

        // With both flags off and no file, md5 or list, the records are removed.
        core.loadSoAsync(context, request, false, false, null, null, null, false);
        waitFor("the modules removed", () -> SoStorage.readLocal(context).getModules().isEmpty());
    }

    @Test
    public void updateWhoseMd5DoesNotMatchIsNotInstalled() throws Exception {
        // This md5 differs from the built library's, so the copy is rejected.
        core.loadSoAsync(context, request, true, true, "0123456789abcdef0123456789abcdef", MODULES, buildLibrary(), false);
        // The first load starts the queue; the copy fails its md5 check and marks the modules failed.
        assertFalse(core.loadSo(context, request, "hello", false));
        waitFor("the modules marked failed", () -> failed("libhello.so"));
        assertTrue(SoStorage.readPending(context).getModules().isEmpty());
        assertNull(local("libhello.so"));
    }

    @Test
    public void loadingAFailedModuleRemovesItsWholeGroup() throws Exception {
        String lib = buildLibrary();
        install(lib);
        // The installed record, handed on in a Parcel, comes back whole.
        Parcel parcel = Parcel.obtain();
        SoStorage.readLocal(context).writeToParcel(parcel, 0);
        // Rewinds to the start; reading from where writing stopped would find no data.
        parcel.setDataPosition(0);
        // The records are compared as JSON, so the check covers every field that toJson writes.
        assertEquals(SoStorage.readLocal(context).toJson(), SoFile.CREATOR.createFromParcel(parcel).toJson());
        // A later update whose copy fails its md5 check marks both modules failed.
        core.loadSoAsync(context, request, true, true, "0123456789abcdef0123456789abcdef", MODULES, lib, false);
        waitFor("the modules marked failed", () -> failed("libhello.so") && failed("libother.so"));
        // Loading one of them removes the group: both files and both records.
        assertFalse(core.loadSo(context, request, "hello", false));
        File dir = new File(new SoPaths(context).getDir());
        waitFor("the group removed", () -> SoStorage.readLocal(context).getModules().isEmpty()
                && !new File(dir, "libhello.so").exists() && !new File(dir, "libother.so").exists());
    }

    /**
     * The failed flag lives in the "amap_so" preferences under failed_ plus the library file name,
     * and defaults to false.
     */
    private boolean failed(String libName) {
        return context.getSharedPreferences("amap_so", Context.MODE_PRIVATE).getBoolean("failed_" + libName, false);
    }

    /** Applies an enabling update record; the first load (system path) starts the queue, which installs it. */
    private void install(String lib) throws Exception {
        core.loadSoAsync(context, request, true, true, md5(lib), MODULES, lib, false);
        // Returns false because the first load goes to the system path, which has no such library.
        assertFalse(core.loadSo(context, request, "hello", false));
        waitFor("the record made local and nothing left pending", () -> local("libhello.so") != null
                && local("libother.so") != null && SoStorage.readPending(context).getModules().isEmpty());
    }

    private String buildLibrary() throws Exception {
        // A one-function C source is enough, since the test only needs a loadable shared object.
        File c = tmp.newFile("hello.c");
        Files.write(c.toPath(), "int hello(void) { return 1; }\n".getBytes());
        File so = new File(tmp.getRoot(), "3dmap_6.9.2_6.9.0_1_2.so");
        // inheritIO sends gcc's messages to the test output.
        Process gcc = new ProcessBuilder("gcc", "-shared", "-fPIC", "-o", so.getPath(), c.getPath()).inheritIO().start();
        // A non-zero gcc exit fails the test here with the message gcc; if gcc cannot start,
        // start() throws instead.
        assertEquals("gcc", 0, gcc.waitFor());
        return so.getPath();
    }

    private static String md5(String path) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(Paths.get(path)));
        // Signum 1 keeps the number positive, and %032x pads with zeros. A digest starting with
        // byte 0x0a gives a string starting "0a", always 32 characters long.
        return String.format("%032x", new BigInteger(1, digest));
    }

    private SoModule local(String libName) {
        // Returns null when no local record names that library.
        return SoStorage.readLocal(context).findModule(libName);
    }

    /** Whether this process has mapped the library from the download directory. */
    private boolean loaded(String libName) {
        try {
            // The canonical path matches the resolved form the kernel lists in maps.
            String path = new File(new SoPaths(context).getDir(), libName).getCanonicalPath();
            // /proc/self/maps lists every file mapped into this process, so a loaded library
            // appears there by its path.
            return new String(Files.readAllBytes(Paths.get("/proc/self/maps"))).contains(path);
        } catch (Exception e) {
            // Any I/O failure fails the test instead of reading as not loaded.
            throw new AssertionError(e);
        }
    }

    private static void waitFor(String what, BooleanSupplier condition) {
        // Passes the label and the limit 10 to AppTestBase.waitFor.
        AppTestBase.waitFor(what, 10, condition);
    }
}
