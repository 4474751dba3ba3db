package com.lanletor.media;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not a test: surefire's default includes skip it):
 * mvn -B test -Dtest=StartApp [-Dmusic=DIR] [-Dserver=DIR] [-Dintent=ACTION] [-Dtap=TEXT,TEXT...] [-Dshot=FILE.png]
 * Starts the app under Robolectric over the music folder (default: three generated songs in target/sample-music),
 * prints the activity on screen and the texts it shows, taps the shown views with the given texts in turn as a user
 * would (printing the screen after each), and writes a screenshot of the last.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        String music = System.getProperty("music");
        File dir = music != null && music.length() > 0 ? new File(music)
                : TestMusic.sample(new File("target/sample-music-" + System.currentTimeMillis()));
        String server = System.getProperty("server");
        AppHost.boot(dir, new File(server != null && server.length() > 0 ? server : "target/server-data"));
        String action = System.getProperty("intent");
        Activity a = AppHost.start(action != null && action.length() > 0 ? new Intent(action) : null);
        show(a);
        String taps = System.getProperty("tap", "");
        for (String text : taps.split(",")) {
            if (text.trim().length() > 0) {
                System.out.println("Tap: " + text.trim());
                a = AppHost.click(a, text.trim());
                show(a);
            }
        }
        String shot = System.getProperty("shot", "target/screenshots/start.png");
        System.out.println("Screenshot: " + screenshot(a, new File(shot)).getAbsolutePath());
    }

    private static void show(Activity a) {
        System.out.println("On screen: " + a.getClass().getName());
        for (String text : texts(a.getWindow().getDecorView(), new java.util.ArrayList<String>())) {
            System.out.println("  text: " + text);
        }
    }

    /** The texts of the shown text views, in layout order. */
    static java.util.List<String> texts(View v, java.util.List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    static File screenshot(Activity a, File out) throws Exception {
        View root = a.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
