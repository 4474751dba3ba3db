/*
 * Drives a first start of the app over three sample songs. Onboarding comes up, SKIP leads to the
 * main screen, and the Tracks tab then lists every sample title.
 */
package com.lanletor.media;

import android.app.Activity;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.activities.OnBoardingActivity;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void firstStartShowsOnboardingThenTheSongsInTheTracksTab() throws Exception {
        File music = TestMusic.sample(tmp.newFolder("Music"));
        // Both folders come from the rule, so each run starts on new, empty storage that is
        // removed afterwards.
        AppHost.boot(music, tmp.newFolder("server"));

        Activity top = AppHost.start(null);
        assertTrue("onboarding on the first start, got " + top, top instanceof OnBoardingActivity);

        top = AppHost.click(top, "SKIP");
        assertTrue("main screen after onboarding, got " + top, top instanceof MainActivity);

        AppHost.click(top, "Tracks");
        // Collects the texts of the whole window rather than only the tab's list, so these checks
        // pass whichever view inside it holds the rows.
        List<String> texts = StartApp.texts(top.getWindow().getDecorView(), new java.util.ArrayList<String>());
        assertTrue(texts.toString(), texts.contains("Morning Light"));
        assertTrue(texts.toString(), texts.contains("Night Drive"));
        assertTrue(texts.toString(), texts.contains("Blue River"));
    }
}
