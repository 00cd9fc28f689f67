/*
 * Checks DeviceIdentity through getInstance() under Robolectric: init is driven against StubServer
 * and a kept uid file, and the terminal id is checked against the install channel. Before each
 * test, setUp calls StandIns.server() and then StandIns.identityReady(). The first test writes
 * straight into the folder named by the private ROOT_PATH field. The second test changes
 * installChannel and sets it back to "official", the channel the first test expects init to
 * report.
 */
package com.eltera.identity;

import android.app.Application;

import com.eltera.StandIns;
import com.eltera.tools.util.CipherUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {

    Application app;
    final DeviceIdentity identity = DeviceIdentity.getInstance();

    @Before
    public void setUp() throws Exception {
        StandIns.server();
        app = RuntimeEnvironment.getApplication();
        StandIns.identityReady();
    }

    /** Init makes the mid, takes the channel from the manifest, asks user_info for a user, and reads the kept uid. */
    @Test
    public void initReadsMidChannelTidAndUid() throws Exception {
        // the folder is fixed when the class loads, in the first test's external storage
        Field root = DeviceIdentity.class.getDeclaredField("ROOT_PATH");
        // ROOT_PATH is private and static, so it is opened by reflection and read with a null
        // target.
        root.setAccessible(true);
        File data = new File((String) root.get(null));
        // The folder may not exist yet, and without mkdirs the stream below would fail to open.
        data.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(data, ".uid"));
        out.write(CipherUtil.encrypt("jw7", DeviceIdentity.EMPTY).getBytes());
        out.close();
        identity.init(app);
        // The uid is polled for up to 5000 ms rather than checked once, because init is allowed to
        // set it after returning.
        assertTrue(StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "jw7".equals(identity.getUid());
            }
        }, 5000));
        assertTrue(identity.getMid().matches("[0-9A-F]{16,32}"));
        assertEquals("official", identity.getChannel());
        assertEquals("", identity.getTid());

        // With the kept uid gone, a second init must register the device: the check passes once
        // some user_info entry kept by StubServer carries this mid.
        new File(data, ".uid").delete();
        identity.init(app);
        assertTrue(StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Map<String, String> user : StubServer.kept("user_info")) {
                    if (user.get("mid").equals(identity.getMid())) {
                        return true;
                    }
                }
                return false;
            }
        }, 5000));
    }

    /** A missing terminal id reads "777" on the router channels and "" on the others (no channel too); "777" counts as invalid. */
    @Test
    public void terminalIdFollowsTheChannelUntilSet() throws Exception {
        assertTrue(identity.isTidEmpty());
        assertEquals("", identity.getTid());
        try {
            // a manifest without the channel leaves it null: no channel is a router channel
            identity.installChannel = null;
            assertEquals("", identity.getTid());
            // This channel counts as a router channel, so the unset terminal id now reads "777".
            identity.installChannel = "jiayouzhan_660999";
            assertEquals("777", identity.getTid());
            assertTrue(identity.isTidInvalid());
            identity.setTid("R6001-9");
            assertEquals("R6001-9", identity.getTid());
            assertFalse(identity.isTidEmpty() || identity.isTidInvalid());
            // Invalidity goes by the value itself: an explicitly set "777" is as invalid as the
            // channel default.
            identity.setTid("777");
            assertTrue(identity.isTidInvalid());
        } finally {
            identity.installChannel = "official";
        }
    }
}
