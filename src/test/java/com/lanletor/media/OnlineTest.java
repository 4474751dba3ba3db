package com.lanletor.media;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.core.MediaPlaybackService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.PlaybackService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online (issue 11): the Discover tab, online favorites, artist info and artist covers, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File server;
    private ServiceController<MediaPlaybackService> service;
    private int startId;

    @After
    public void clear() {
        PlaybackService.clearService();
    }

    /** What Android does for the app's MediaPlaybackService: created on the first bind or start, each start delivered. */
    private MediaPlaybackService service() {
        if (service == null) {
            service = Robolectric.buildService(MediaPlaybackService.class).create();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(AppHost.context(), MediaPlaybackService.class), service.get().onBind(null));
        }
        return service.get();
    }

    /** Delivers the service starts the app asked for and lets background work post back; returns the top. */
    private Activity run(Activity top) throws Exception {
        for (int round = 0; round < 3; round++) {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (intent.getComponent() != null && intent.getAction() != null
                        && intent.getComponent().getClassName().equals(MediaPlaybackService.class.getName())) {
                    service().onStartCommand(intent, 0, ++startId);
                }
            }
            AppHost.idle();
        }
        return AppHost.follow();
    }

    /**
     * The server's music/: n songs "Cloud Song 01".. by "Cloud Band", of a second each but the second one (10 s);
     * the MediaPlayer knows their streams' length.
     */
    private void serverSongs(int n) throws Exception {
        for (int i = 1; i <= n; i++) {
            int seconds = i == 2 ? 10 : 1;
            TestMusic.write(new File(server, "music"), String.format("Cloud Song %02d", i), "Cloud Band", "Skies", "2019", "Pop", seconds);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://api.soundcloud.com/tracks/" + i + "/stream"),
                    new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        }
    }

    private Activity startMain() throws Exception {
        service();
        AppHost.boot(TestMusic.sample(tmp.newFolder("Music")), server);
        Activity top = AppHost.start(null);
        top.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        top = AppHost.follow();
        assertTrue("main screen, got " + top, top instanceof MainActivity);
        return top;
    }

    private static List<String> texts(View v) {
        return StartApp.texts(v, new ArrayList<String>());
    }

    /** The list row showing text. */
    private static View row(Activity a, String text) {
        View v = AppHost.find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static Activity search(Activity top, String query) throws Exception {
        EditText field = (EditText) top.findViewById(R.id.edit_search);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return AppHost.follow();
    }

    @Test
    public void discoverSearchesPagesAndStreamsAResult() throws Exception {
        server = tmp.newFolder("server");
        serverSongs(41);
        Activity top = AppHost.click(startMain(), "Discover");
        top = search(top, "cloud song");
        RecyclerView list = (RecyclerView) row(top, "Cloud Song 01").getParent();
        // pages of 20: the second comes as soon as the first is laid out, the third when the list is scrolled down
        assertEquals(40, list.getAdapter().getItemCount());
        list.scrollBy(0, 10000);
        top = AppHost.follow();
        assertEquals(41, list.getAdapter().getItemCount());
        list.scrollBy(0, -10000);
        top = AppHost.follow();

        top = run(AppHost.click(top, "Cloud Song 02"));
        assertEquals("http://api.soundcloud.com/tracks/2/stream", PlaybackService.getCurrentTrack().path);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(PlaybackService.getMediaPlayer()).getState());
        assertEquals("Cloud Song 02", ((TextView) top.findViewById(R.id.song_name)).getText().toString());
    }
}
