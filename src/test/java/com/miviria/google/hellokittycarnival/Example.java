/*
 * Robolectric helpers that act out the app's start and back AppTest: writing save files, reading
 * them as one dump through the savegame content provider, firing the downloader alarm, loading the
 * Vungle plugin and recording how a takeover ends. start prints each result to standard output,
 * with log lines echoed there too.
 */
package com.miviria.google.hellokittycarnival;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import galnofen.android.core.GalnofenContext;
import galnofen.android.plugins.VunglePlugin;
import galnofen.android.takeover.exception.TakeoverException;
import galnofen.android.takeover.impl.TakeoverRequest;
import galnofen.android.takeover.impl.TakeoverRequest.*;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

/** The app's start: mvn -B test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Profile URI under the package's savegame authority; its row carries a savedump column.
     */
    final Uri profile = Uri.parse("content://" + app.getPackageName() + ".savegame/profile");

    @Test
    public void start() throws Exception {
        // Sends Robolectric's captured log lines to standard output, so ad and downloader logs
        // appear among the printed results.
        ShadowLog.stream = System.out;
        save("slot1.sav", "{\"coins\":120}");
        save("slot2.sav", "{\"coins\":75}");
        System.out.println(app.getContentResolver().getType(profile) + ": " + savedump());
        System.out.println("started " + alarm().getComponent().getClassName());
        VunglePlugin plugin = loadPlugin("{appId: 'example', soundEnabled: false}");
        Activity activity = new Activity();
        plugin.onPause(activity);
        plugin.onResume(activity);
        for (String param : new String[] {"rewarded", "nonrewarded"}) {
            System.out.println(param + ": " + takeover(plugin, "video", param, true));
        }
    }

    void save(String name, String text) throws Exception {
        Files.writeString(new File(app.getFilesDir(), name).toPath(), text);
    }

    String savedump() {
        try (Cursor cursor = app.getContentResolver().query(profile, null, null, null, null)) {
            // When there is no row the result is null; if the savedump column is missing,
            // getColumnIndexOrThrow throws.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("savedump")) : null;
        }
    }

    Intent alarm() {
        app.sendBroadcast(new Intent(app, ExpansionDownloaderAlarmReceiver.class));
        // Idling the main looper runs the receiver, which records a service start. The service is
        // then created and given one start command by hand, because Robolectric only records
        // started services and does not run them.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ExpansionDownloaderService.class, started).create().startCommand(0, 1);
        return started;
    }

    VunglePlugin loadPlugin(String envars) throws Exception {
        VunglePlugin plugin = new VunglePlugin();
        plugin.attach(new GalnofenContext(app), new JSONObject(envars));
        // attach must come first; init throws when the settings lack appId.
        plugin.init();
        return plugin;
    }

    List<String> takeover(VunglePlugin plugin, String feature, String param, boolean show) {
        // Callbacks append here in the order they arrive, and the list is returned as soon as
        // loadTakeover returns, so only calls made before that are seen.
        List<String> answers = new ArrayList<String>();
        plugin.loadTakeover(new TakeoverRequest(feature, param, new TakeoverCallback() {
            public void onTakeoverLoad(TakeoverEvent event, TakeoverResponse response) {
                answers.add("load");
                if (show) response.showBuiltInView();
            }

            public void onTakeoverFail(TakeoverEvent event, TakeoverException exception) {
                answers.add(event.exceptions.contains(exception) ? "event fail" : "fail");
            }

            public void onTakeoverDismiss(TakeoverEvent event) {
                answers.add("dismiss");
            }
        }));
        return answers;
    }
}
