package com.cs.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.cs.statistic.database.DataBaseProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class IdManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IdManager.CACHEDIR = folder.getRoot().getPath() + "/.csproduct/";
        IdManager.sGoId = null;
        IdManager.sGoogleId = null;
        IdManager.sGoogleAdIdIsInited = false;
    }

    /** No id anywhere: a new one is made, both stores get it, and it is read back. */
    @Test
    public void goIdIsMadeStoredAndReadBack() throws Exception {
        String id = IdManager.getGOId(app);

        assertTrue(id.matches("[0-9a-f]{32}"));
        assertEquals(id, new DataBaseProvider(app).getGOId());
        assertEquals(id, read(IdManager.GO_ID_FILE));
        IdManager.sGoId = null;
        assertEquals(id, IdManager.getGOId(app));
    }

    /** The advertising id in the file alone is read, trimmed, and put into the database. */
    @Test
    public void advertisingIdComesFromTheFile() throws Exception {
        File file = new File(IdManager.CACHEDIR + IdManager.GA_ID_FILE);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), " ga-42 \n".getBytes(StandardCharsets.UTF_8));

        assertEquals("ga-42", IdManager.getGoogleAdvertisingId(app));
        assertEquals("ga-42", new DataBaseProvider(app).getGoogleAdvertisingId());
    }

    /** No advertising id to be had (no Play services): the placeholder is used, stored nowhere. */
    @Test
    public void advertisingIdPlaceholderIsNotStored() throws Exception {
        // a fresh lookup task, as a new process has
        IdManager.sGetGoogleAdsIDAsyncTask = IdManager.sGetGoogleAdsIDAsyncTask.getClass().getDeclaredConstructor().newInstance();
        assertEquals(IdManager.DEFAULT_GOOGLE_ID, IdManager.getGoogleAdvertisingId(app));
        for (Thread lookup : Thread.getAllStackTraces().keySet()) {
            if (lookup.getClass().getEnclosingClass() == IdManager.class) lookup.join(15000);
        }
        assertEquals(IdManager.DEFAULT_GOOGLE_ID, IdManager.sGoogleId);
        assertNull(new DataBaseProvider(app).getGoogleAdvertisingId());
        assertFalse(new File(IdManager.CACHEDIR + IdManager.GA_ID_FILE).exists());
    }

    private static String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(IdManager.CACHEDIR + name).toPath()), StandardCharsets.UTF_8);
    }
}
