/*
 * Robolectric tests that drive the app through Example's helpers: save files read back through the
 * savegame content provider, the alarm and downloader cycle, the push-message permission, and the
 * Vungle video takeover.
 */
package com.miviria.google.hellokittycarnival;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.pm.*;
import android.net.ConnectivityManager;
import galnofen.android.core.GalnofenContext;
import galnofen.android.plugins.VunglePlugin;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    final Example example = new Example();

    void goOffline() {
        // With no active network, both GalnofenContext.isOnline and the downloader service's check
        // see the device as offline.
        shadowOf(example.app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void anotherAppReadsTheSaveFilesAsOneJsonRow() throws Exception {
        // With no file saved yet, there must be no dump.
        assertNull(example.savedump());
        example.save("a.sav", "one");
        example.save("b.sav", "two");
        JSONObject dump = new JSONObject(example.savedump());
        // Joining the count and both values in one string checks all three at once.
        assertEquals("2 one two", dump.length() + " " + dump.getString("a.sav") + " " + dump.getString("b.sav"));
        assertEquals("vnd.android.cursor.item/vnd.com.miviria.google.hellokittycarnival.savegame",
                example.app.getContentResolver().getType(example.profile));
    }

    @Test
    public void alarmStartsTheDownloaderWhichIsRefusedOnlineAndSetsItsAlarmOffline() {
        // Online, the downloader's licence check refuses and no retry alarm is set. Offline, the
        // service schedules an alarm whose saved intent targets the receiver again.
        assertEquals(ExpansionDownloaderService.class.getName(), example.alarm().getComponent().getClassName());
        assertEquals("unlicensed: nothing downloaded", ShadowLog.getLogsForTag("DownloaderService").get(0).msg);
        AlarmManager alarms = example.app.getSystemService(AlarmManager.class);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        goOffline();
        example.alarm();
        assertEquals(ExpansionDownloaderAlarmReceiver.class.getName(),
                shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void pushMessagePermissionIsDeclaredAndUsed() throws Exception {
        PackageInfo info = example.app.getPackageManager().getPackageInfo(example.app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // The app must both declare C2D_MESSAGE, as its first defined permission, and request it.
        assertEquals(Manifest.permission.C2D_MESSAGE, info.permissions[0].name);
        assertTrue(List.of(info.requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));
    }

    @Test
    public void rewardedVideoPlaysIncentivizedForTheInstallIdAndIsDismissedAtItsEnd() throws Exception {
        VunglePlugin plugin = example.loadPlugin("{appId: 'app', soundEnabled: false, allowAutoRotate: false}");
        // A shown rewarded request must load and then be dismissed once the ad ends; the log line
        // must reflect the sound and rotation settings and the install id.
        assertEquals(List.of("load", "dismiss"), example.takeover(plugin, "video", "rewarded", true));
        String installId = new GalnofenContext(example.app).getDeviceId().getInstallId();
        assertEquals("ad: sound false, matchVideo, incentivized true, user " + installId,
                ShadowLog.getLogsForTag("VunglePub").get(0).msg);
    }

    @Test
    public void videoRequestsThatCannotBeServedFail() throws Exception {
        // init must throw when appId is missing.
        assertThrows(RuntimeException.class, () -> example.loadPlugin("{}"));
        VunglePlugin plugin = example.loadPlugin("{appId: 'app'}");
        // "banner" fails at once with the exception recorded on the event; "nonrewarded", when not
        // shown, loads and then fails the same way.
        assertEquals(List.of("event fail"), example.takeover(plugin, "video", "banner", true));
        assertEquals(List.of("load", "event fail"), example.takeover(plugin, "video", "nonrewarded", false));
        VunglePlugin uninitialized = new VunglePlugin();
        uninitialized.attach(new GalnofenContext(example.app), new JSONObject());
        // A plugin attached but never initialised fails without recording on the event.
        assertEquals(List.of("fail"), example.takeover(uninitialized, "video", "rewarded", true));
        // Availability is one online and zero offline, and an offline request fails.
        assertEquals(1, plugin.getAvailability(null).count);
        goOffline();
        assertEquals(0, plugin.getAvailability(null).count);
        assertEquals(List.of("fail"), example.takeover(plugin, "video", "rewarded", true));
    }
}
