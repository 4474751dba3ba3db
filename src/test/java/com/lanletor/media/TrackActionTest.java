package com.lanletor.media;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.mp3cutter.ChooseContactActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PlaybackService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackActionTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    Activity main;

    /** Starts the app over the sample songs, past the onboarding, on the Tracks tab. */
    Activity tracks() throws Exception {
        File music = TestMusic.sample(new File(tmp.getRoot(), "Music"));
        AppHost.boot(music, tmp.newFolder("server"));
        Activity top = AppHost.start(null);
        top.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        main = AppHost.follow();
        // the main screen binds MediaPlaybackService with BIND_AUTO_CREATE: Android creates it
        org.robolectric.Robolectric.buildService(com.lanletor.media.core.MediaPlaybackService.class).create();
        return tab("Tracks");
    }

    /** Taps the tab; returns the main screen. */
    Activity tab(String name) throws Exception {
        AppHost.click(main, name);
        return main;
    }

    /** The shown page of the main screen's tabs, or the activity's content. */
    static View page(Activity a) {
        View root = a.getWindow().getDecorView();
        ViewPager pager = a instanceof MainActivity ? ((MainActivity) a).mViewPager : null;
        return pager == null ? root
                : ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** Taps the row showing this text on the shown page; returns the activity on top after it. */
    static Activity open(Activity a, String text) throws Exception {
        Thread.sleep(650); // a user's taps are apart: WindowUtils.isDoubleClick drops a tap within 600 ms of the last
        row(a, text).performClick();
        return AppHost.follow();
    }

    /** The row (a list's child) that shows this text. */
    static View row(Activity a, String text) {
        View v = inList(page(a), text);
        for (int i = 0; v == null && i < 20; i++) { // lists load in the background
            AppHost.idle();
            v = inList(page(a), text);
        }
        if (v == null) {
            throw new AssertionError("no row \"" + text + "\" in " + StartApp.texts(page(a), new ArrayList<String>()));
        }
        while (!(v.getParent() instanceof RecyclerView || v.getParent() instanceof AbsListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The shown view with this text inside a list. */
    static View inList(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof RecyclerView || v instanceof AbsListView) {
            return AppHost.find(v, text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = inList(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the ⋮ of the row showing this title; returns the sheet that opens. */
    static View sheet(Activity a, String title) throws Exception {
        View row = row(a, title), button = row.findViewById(R.id.actionButton);
        (button != null ? button : row.findViewById(R.id.btn_action)).performClick();
        return dialog();
    }

    /** The dialog on top after what the user did. */
    static View dialog() throws Exception {
        AppHost.follow();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("a dialog shows", d != null && d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** Taps the view with this text in the dialog; returns the activity on top after it. */
    static Activity tap(View dialog, String text) throws Exception {
        press(dialog, text);
        return AppHost.follow();
    }

    /** Taps the view with this text in the dialog, and nothing more (the intent it starts stays to be seen). */
    static void press(View dialog, String text) {
        View v = AppHost.find(dialog, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + StartApp.texts(dialog, new ArrayList<String>()));
        }
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static List<String> shown(View v) {
        return StartApp.texts(v, new ArrayList<String>());
    }

    /** The titles in a MediaStore playlist. */
    static List<String> members(long playlist) {
        Cursor c = AppHost.context().getContentResolver().query(
                Uri.parse("content://media/external/audio/playlists/" + playlist + "/members"),
                new String[]{"title"}, null, null, "play_order");
        List<String> titles = new ArrayList<>();
        while (c.moveToNext()) {
            titles.add(c.getString(0));
        }
        c.close();
        return titles;
    }

    /** Opens the drawer item. */
    Activity drawer(int id) throws Exception {
        NavigationView nav = find(main.getWindow().getDecorView(), NavigationView.class);
        nav.getMenu().performIdentifierAction(id, 0);
        return AppHost.follow();
    }

    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static String lastQueued() {
        return PlaybackService.getQueue().isEmpty() ? null
                : PlaybackService.getQueue().get(PlaybackService.getQueue().size() - 1).title;
    }

    /** The sheet from a Tracks row: its items act (queue, favorites, playlist picker). */
    @Test
    public void actionSheetFromTracksTabActs() throws Exception {
        Activity a = tracks();
        tap(sheet(a, "Morning Light"), "Add to queue");
        assertEquals("Morning Light", lastQueued());

        tap(sheet(a, "Night Drive"), "Add to favorites");
        long favorites = PreferenceManager.getDefaultSharedPreferences(a).getLong("favorite_id", -1);
        assertEquals("[Night Drive]", members(favorites).toString());

        tap(sheet(a, "Blue River"), "Add to playlist");
        assertTrue(shown(dialog()).contains("Create"));
    }

    /**
     * Job 1 elsewhere: the sheet from the collection, artist, favorites playlist and duplicates screens, and the
     * sibling sheets of an artist long-press and a playlist long-press.
     */
    @Test
    public void actionSheetsFromOtherScreensAct() throws Exception {
        TestMusic.write(new File(tmp.getRoot(), "Music/Copy"), "Blue River", "The Lanterns", "Second Album", "2018",
                "Rock", 2);
        tracks();
        Activity c = open(tab("Albums"), "First Album");
        tap(sheet(c, "Night Drive"), "Add to queue");
        assertEquals("Night Drive", lastQueued());
        c.onBackPressed();
        AppHost.follow();

        c = open(tab("Artists"), "The Lanterns");
        tap(sheet(c, "Blue River"), "Add to favorites");
        c.onBackPressed();
        AppHost.follow();

        c = drawer(R.id.navmenu_favorite);
        View confirm = dialogOf(tap(sheet(c, "Blue River"), "Remove from playlist"));
        tap(confirm, "OK");
        assertEquals("[]", members(PreferenceManager.getDefaultSharedPreferences(c).getLong("favorite_id", -1)).toString());
        c.onBackPressed();
        AppHost.follow();

        c = drawer(R.id.navmenu_duplicate);
        tap(sheet(c, "Blue River"), "Add to queue");
        assertEquals("Blue River", lastQueued());
        c.onBackPressed();
        AppHost.follow();

        tab("Artists");
        row(main, "Ana Torres").performLongClick();
        tap(dialog(), "Add to queue");
        assertEquals("Night Drive", lastQueued());

        // a playlist made earlier, with one song
        android.content.ContentValues v = new android.content.ContentValues();
        v.put("name", "Road");
        Uri playlist = main.getContentResolver().insert(android.provider.MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, v);
        v = new android.content.ContentValues();
        v.put("audio_id", mediaId(new File(tmp.getRoot(), "Music/Morning_Light.mp3")));
        v.put("play_order", 0);
        main.getContentResolver().insert(Uri.withAppendedPath(playlist, "members"), v);
        tab("Playlists");
        unnamed.PlaybackService.notifyRefresh();
        AppHost.idle();
        row(main, "Road").performLongClick();
        tap(dialog(), "Add to queue");
        assertEquals("Morning Light", lastQueued());

        // an online song's sheet (Discover's search results)
        TestMusic.write(new File(tmp.getRoot(), "server/music"), "Far Away", "Nomads", "Online", "2020", "Pop", 2);
        tab("Discover");
        android.widget.EditText query = find(page(main), android.widget.EditText.class);
        query.setText("Far Away");
        query.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        tap(sheet(main, "Far Away"), "Add to playlist");
        assertEquals("Far Away", lastQueued());
    }

    /** The dialog on top (the activity argument only sequences the call after a tap). */
    static View dialogOf(Activity ignored) throws Exception {
        return dialog();
    }

    /** What a device's media scanner does on MEDIA_SCANNER_SCAN_FILE: reads the file's tags into the MediaStore. */
    static void mediaScanner() throws Exception {
        AppHost.context().registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                try {
                    java.lang.reflect.Method scan = host.MediaStoreProvider.class.getDeclaredMethod("scanFile", File.class);
                    scan.setAccessible(true);
                    scan.invoke(AppHost.mediaStore, new File(intent.getData().getPath()));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }, new android.content.IntentFilter("android.intent.action.MEDIA_SCANNER_SCAN_FILE") {
            {
                addDataScheme("file");
            }
        });
    }

    /** Taps the edit/save button of the tag editor. */
    static void fab(Activity editor) {
        editor.findViewById(R.id.fab_button).performClick();
        AppHost.idle();
    }

    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** Edit tags shows the file's tags; saved, the edits are in the file and the Tracks tab shows them. */
    @Test
    public void editTagsWritesTheFileAndTheListShowsIt() throws Exception {
        Activity a = tracks();
        mediaScanner();
        Activity e = tap(sheet(a, "Morning Light"), "Edit tags");
        assertEquals("Morning Light|Ana Torres|First Album|2015|Pop", text(e, R.id.edit_tags_ed_title) + "|"
                + text(e, R.id.edit_tags_ed_artist) + "|" + text(e, R.id.edit_tags_ed_album) + "|"
                + text(e, R.id.edit_tags_ed_year) + "|" + text(e, R.id.edit_tags_ed_genre));
        fab(e);
        ((android.widget.TextView) e.findViewById(R.id.edit_tags_ed_title)).setText("Morning Glory");
        ((android.widget.TextView) e.findViewById(R.id.edit_tags_ed_genre)).setText("Jazz");
        fab(e);
        AppHost.follow();

        com.mpatric.mp3agic.ID3v2 tag = new com.mpatric.mp3agic.Mp3File(
                new File(tmp.getRoot(), "Music/Morning_Light.mp3")).getId3v2Tag();
        assertEquals("Morning Glory Jazz", tag.getTitle() + " " + tag.getGenreDescription());
        e.onBackPressed();
        AppHost.follow();
        assertTrue(shown(page(main)).toString(), shown(page(main)).contains("Morning Glory"));
    }

    /** The tag editor's rules: a FLAC file is refused with its notice, a file gone since the scan too; neither changes. */
    @Test
    public void editTagsRefusesFlacAndMissingFiles() throws Exception {
        File music = new File(tmp.getRoot(), "Music");
        File flac = new File(music, "Old_Song.flac");
        music.mkdirs();
        TestMusic.write(tmp.newFolder("raw"), "Old Song", "Ana Torres", "First Album", "2015", "Pop", 2)
                .renameTo(flac);
        long size = flac.length();
        Activity a = tracks();
        new File(music, "Blue_River.mp3").delete();

        for (String[] c : new String[][]{{"Old Song", "FLAC files are not supported."},
                {"Blue River", "The file could not be found."}}) {
            Activity e = tap(sheet(a, c[0]), "Edit tags");
            fab(e);
            ((android.widget.TextView) e.findViewById(R.id.edit_tags_ed_title)).setText("New Title");
            fab(e);
            View notice = dialog();
            assertTrue(shown(notice).toString(), shown(notice).contains(c[1]));
            e.onBackPressed();
            AppHost.follow();
        }
        assertEquals(size, flac.length());
        assertTrue(!new File(music, "Blue_River.mp3").exists());
    }

    /**
     * What Android does when a screen started for a result finishes: the screen below gets onActivityResult with
     * what the finished one set. Returns the activity on top after it.
     */
    static Activity result(Activity finished) throws Exception {
        int code = shadowOf(finished).getResultCode();
        android.content.Intent data = shadowOf(finished).getResultIntent();
        Activity below = AppHost.follow();
        shadowOf(below).receiveResult(finished.getIntent(), code, data);
        return AppHost.follow();
    }

    /** The middle pixel of the picture an image view shows (0 when it shows no bitmap). */
    static int pixel(android.widget.ImageView view) {
        android.graphics.drawable.Drawable d = view.getDrawable();
        if (!(d instanceof android.graphics.drawable.BitmapDrawable)) {
            return 0;
        }
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The colour name of a pixel of the test pictures (JPEG shifts the values a little). */
    static String colour(int c) {
        int r = android.graphics.Color.red(c), g = android.graphics.Color.green(c), b = android.graphics.Color.blue(c);
        return r > 200 && g < 60 && b < 60 ? "red" : g > 200 && r < 60 && b < 60 ? "green" : Integer.toHexString(c);
    }

    /** Writes a one-colour JPEG picture. */
    static File picture(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** The MediaStore id of the file, or null when it has no row. */
    static String mediaId(File file) {
        Cursor c = AppHost.context().getContentResolver().query(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_data=?", new String[]{file.getAbsolutePath()}, null);
        String id = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return id;
    }

    /** The song's side files (lyrics, text, .momo) and a favorite row, as earlier use leaves them. */
    static List<File> sideFiles(File song) throws Exception {
        String id = mediaId(song);
        unnamed.StorageConfig dirs = unnamed.StorageConfig.instance;
        List<File> files = new ArrayList<>();
        for (File f : new File[]{new File(dirs.lyricsDir, id + ".lrc"), new File(dirs.textDir, id + ".txt"),
                new File(dirs.momoDir, id + ".momo")}) {
            f.getParentFile().mkdirs();
            java.nio.file.Files.write(f.toPath(), "la la".getBytes());
            files.add(f);
        }
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("_id", id);
        row.put("title", "x");
        row.put("source", song.getAbsolutePath());
        unnamed.FavoriteDatabase.getInstance().getWritableDatabase().insert("favorite", null, row);
        return files;
    }

    /** What of the song is left: its file, side files, MediaStore row, favorite row. */
    static String left(File song, List<File> side, String id) {
        StringBuilder b = new StringBuilder();
        b.append(song.exists() ? "file " : "");
        for (File f : side) {
            b.append(f.exists() ? f.getName().replaceAll(".*\\.", "") + " " : "");
        }
        b.append(mediaId(song) != null ? "media " : "");
        Cursor c = unnamed.FavoriteDatabase.getInstance().getReadableDatabase().query("favorite", null, "_id=?",
                new String[]{id}, null, null, null);
        b.append(c.getCount() > 0 ? "favorite" : "");
        c.close();
        return b.toString().trim();
    }

    /**
     * Delete asks first: Cancel keeps everything; OK deletes the file, its .lrc/.txt/.momo side files, its
     * MediaStore row and its favorite row, and the list drops it. A folder's Delete deletes its songs the same way.
     */
    @Test
    public void deleteAsksThenRemovesTheSongsFilesAndRows() throws Exception {
        TestMusic.write(new File(tmp.getRoot(), "Music/Live"), "Encore", "The Lanterns", "Live", "2019", "Rock", 2);
        Activity a = tracks();
        File song = new File(tmp.getRoot(), "Music/Night_Drive.mp3");
        String id = mediaId(song);
        List<File> side = sideFiles(song);
        tap(dialogOf(tap(sheet(a, "Night Drive"), "Delete")), "Cancel");
        assertEquals("file lrc txt momo media favorite", left(song, side, id));
        tap(dialogOf(tap(sheet(a, "Night Drive"), "Delete")), "OK");
        assertEquals("", left(song, side, id));
        for (int i = 0; i < 20 && shown(page(main)).contains("Night Drive"); i++) {
            AppHost.idle(); // the list reloads in the background
        }
        assertTrue(!shown(page(main)).contains("Night Drive"));

        File live = new File(tmp.getRoot(), "Music/Live/Encore.mp3");
        String liveId = mediaId(live);
        List<File> liveSide = sideFiles(live);
        tab("Folders");
        tap(dialogOf(tap(sheet(main, "Live"), "Delete")), "OK");
        assertEquals("", left(live, liveSide, liveId));
    }

    static android.content.Intent started() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Share sends the song's file with ACTION_SEND through the chooser. */
    @Test
    public void shareSendsTheFile() throws Exception {
        Activity a = tracks();
        press(sheet(a, "Blue River"), "Share");
        android.content.Intent send = started().getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.content.Intent.ACTION_SEND + " audio/* "
                        + Uri.fromFile(new File(tmp.getRoot(), "Music/Blue_River.mp3")),
                send.getAction() + " " + send.getType() + " " + send.getParcelableExtra(android.content.Intent.EXTRA_STREAM));
    }

    /**
     * Search lyrics asks a web search app, else google.com, for "<title> lyric"; Search artist / album ask
     * the YouTube app when it is installed, else m.youtube.com.
     */
    @Test
    public void webLookUpsStartTheSearches() throws Exception {
        Activity a = tracks();
        press(sheet(a, "Blue River"), "Search lyrics");
        assertEquals("http://google.com/search?q=Blue%20River%20lyric", started().getDataString());
        press(sheet(a, "Blue River"), "Search album Second Album");
        assertEquals("http://m.youtube.com/#/results?q=Second Album", started().getDataString());

        android.content.pm.PackageInfo youtube = new android.content.pm.PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        shadowOf(a.getPackageManager()).installPackage(youtube);
        press(sheet(a, "Blue River"), "Search artist The Lanterns");
        android.content.Intent search = started();
        assertEquals("android.intent.action.SEARCH com.google.android.youtube The Lanterns",
                search.getAction() + " " + search.getPackage() + " " + search.getStringExtra("query"));

        android.content.IntentFilter web = new android.content.IntentFilter("android.intent.action.WEB_SEARCH");
        web.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(new android.content.ComponentName("com.web", "com.web.Search"));
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(new android.content.ComponentName("com.web", "com.web.Search"), web);
        press(sheet(a, "Blue River"), "Search lyrics");
        search = started();
        assertEquals("android.intent.action.WEB_SEARCH Blue River lyric", search.getAction() + " " + search.getStringExtra("query"));
    }

    /**
     * Cut ringtone opens the cutter over the song's waveform; the part between the start and end times, saved
     * as a ringtone, is written as its own MP3 file, added to the MediaStore as a ringtone and made the default one;
     * a second cut, assigned to a contact, becomes that contact's ringtone (and no other's).
     */
    @Test
    public void ringtoneCutterWritesTheChosenPart() throws Exception {
        Activity a = tracks();
        Activity cutter = tap(sheet(a, "Blue River"), "Cut ringtone");
        assertTrue("the cutter, got " + cutter, cutter instanceof com.lanletor.media.mp3cutter.RingdroidEditActivity);
        AppHost.idle();
        // the whole 5 s song is chosen at first
        assertEquals("0.00 5.0", text(cutter, R.id.cutter_start) + " "
                + Math.round(Double.parseDouble(text(cutter, R.id.cutter_end)) * 10) / 10.0);
        ((android.widget.TextView) cutter.findViewById(R.id.cutter_start)).setText("1");
        ((android.widget.TextView) cutter.findViewById(R.id.cutter_end)).setText("3");
        AppHost.click(cutter, "Save");
        View save = dialog();
        assertEquals("Blue_River Ringtone", ((android.widget.TextView) save.findViewById(R.id.tv_rename)).getText().toString());
        ((android.widget.TextView) save.findViewById(R.id.tv_rename)).setText("Blue Bell");
        tap(save, "OK");
        tap(dialog(), "Make default ringtone");

        File cut = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_RINGTONES), "Blue Bell.mp3");
        long ms = new com.mpatric.mp3agic.Mp3File(cut).getLengthInMilliseconds();
        assertTrue("2 s cut, got " + ms, ms >= 1950 && ms <= 2100);
        Cursor c = a.getContentResolver().query(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "is_ringtone"}, "_data=?", new String[]{cut.getAbsolutePath()}, null);
        assertTrue(c.moveToFirst());
        assertEquals(1, c.getInt(1));
        assertEquals(android.content.ContentUris.withAppendedId(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                c.getLong(0)), android.media.RingtoneManager.getActualDefaultRingtoneUri(a,
                android.media.RingtoneManager.TYPE_RINGTONE));
        c.close();
        assertTrue(cutter.isFinishing());

        // cut again (the whole song, the offered name) and assign it to a contact from the device's contacts
        org.robolectric.Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        for (String name : new String[]{"Bob", "Ann"}) {
            android.content.ContentValues contact = new android.content.ContentValues();
            contact.put(Contacts.DISPLAY_NAME, name);
            a.getContentResolver().insert(Contacts.CONTENT_URI, contact);
        }
        Thread.sleep(650);
        cutter = tap(sheet(a, "Blue River"), "Cut ringtone");
        AppHost.idle();
        AppHost.click(cutter, "Save");
        tap(dialog(), "OK");
        Activity picker = tap(dialog(), "Assign to contact");
        assertTrue("the contact picker, got " + picker, picker instanceof ChooseContactActivity);
        android.widget.ListView list = ((ChooseContactActivity) picker).getListView();
        assertEquals("[Ann, Bob]", shown(list).toString());
        View bob = AppHost.find(list, "Bob");
        while (bob.getParent() != list) {
            bob = (View) bob.getParent();
        }
        int at = list.getPositionForView(bob);
        list.performItemClick(bob, at, list.getItemIdAtPosition(at)); // what a tap on the row does
        assertEquals("Ringtone set for Bob", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isFinishing());

        cut = new File(cut.getParentFile(), "Blue_River Ringtone.mp3");
        c = a.getContentResolver().query(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_data=?", new String[]{cut.getAbsolutePath()}, null);
        assertTrue("the second cut in the MediaStore", c.moveToFirst());
        Uri saved = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                c.getLong(0));
        c.close();
        c = a.getContentResolver().query(Contacts.CONTENT_URI, new String[]{Contacts.DISPLAY_NAME, Contacts.CUSTOM_RINGTONE},
                null, null, Contacts.DISPLAY_NAME);
        List<String> ringtones = new ArrayList<>();
        while (c.moveToNext()) {
            ringtones.add(c.getString(0) + "=" + c.getString(1));
        }
        c.close();
        assertEquals("[Ann=null, Bob=" + saved + "]", ringtones.toString());
    }

    /** The tag editor's Browse (once its fields are open for editing): the cover options. */
    static View coverOptions(Activity editor) throws Exception {
        editor.findViewById(R.id.edit_tags_btn_browse).performClick();
        return dialog();
    }

    /** Taps Done on the crop screen; the screen that asked for the crop gets the picture. */
    static Activity crop(Activity cropper) throws Exception {
        assertTrue("the crop screen, got " + cropper,
                cropper instanceof com.lanletor.media.song.edittag.CropImageActivity);
        AppHost.find(cropper.getWindow().getDecorView(), "Done").performClick();
        return result(cropper);
    }

    /**
     * Job 3 from the tag editor: Browse > Gallery asks the gallery for a picture (ACTION_PICK), the crop screen
     * crops it and saving writes it into the file as its cover; the Albums tab shows it.
     */
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Test
    public void coverFromTheGalleryIsCroppedAndSavedInTheFile() throws Exception {
        Activity a = tracks();
        mediaScanner();
        Activity e = tap(sheet(a, "Morning Light"), "Edit tags");
        fab(e);
        tap(coverOptions(e), "Gallery");
        android.content.Intent pick = shadowOf(e).getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_PICK + " " + android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                pick.getAction() + " " + pick.getData());
        // the gallery app returns the picture the user picked
        File picked = picture(new File(tmp.getRoot(), "Pictures/green.jpg"), android.graphics.Color.GREEN);
        shadowOf(e).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(Uri.fromFile(picked)));
        assertEquals(e, crop(AppHost.follow()));
        fab(e);
        AppHost.follow();

        byte[] art = new com.mpatric.mp3agic.Mp3File(new File(tmp.getRoot(), "Music/Morning_Light.mp3"))
                .getId3v2Tag().getAlbumImage();
        assertEquals("green", colour(android.graphics.BitmapFactory.decodeByteArray(art, 0, art.length).getPixel(20, 20)));
        e.onBackPressed();
        AppHost.follow();
        tab("Albums");
        assertEquals("green", colour(pixel((android.widget.ImageView) row(main, "First Album").findViewById(R.id.cover))));
    }

    /**
     * Job 3's web sources: Last.fm, Spotify and the cover search screen give the server's picture of the artist to
     * crop for the tag editor; from an artist's long-press the searched picture becomes its cover in the Artists tab.
     */
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Test
    public void coverFromLastFmSpotifyAndTheCoverSearch() throws Exception {
        Activity a = tracks();
        picture(new File(tmp.getRoot(), "server/artists/Ana Torres.jpg"), android.graphics.Color.RED);
        Activity e = tap(sheet(a, "Morning Light"), "Edit tags");
        fab(e);
        for (String source : new String[]{"Last.fm", "Spotify", "Search cover"}) {
            ((android.widget.ImageView) e.findViewById(R.id.img_album_art)).setImageDrawable(null);
            Activity next = tap(coverOptions(e), source);
            if (source.equals("Search cover")) {
                // the search starts with the title; the user searches the artist and taps the found picture
                android.support.v7.widget.SearchView query = (android.support.v7.widget.SearchView) find(
                        next.getWindow().getDecorView(), android.support.v7.widget.SearchView.class);
                RecyclerView found = find(next.getWindow().getDecorView(), RecyclerView.class);
                query.setQuery("Ana Torres", true);
                AppHost.idle();
                query.setQuery("Nobody Here", true); // no picture: the last search's rows go
                AppHost.idle();
                assertEquals(0, found.getChildCount());
                query.setQuery("Ana Torres", true);
                AppHost.idle();
                found.getChildAt(0).performClick();
                result(next);
                AppHost.idle();
                next = AppHost.follow();
            }
            assertEquals(source, e, crop(next));
            assertEquals(source, "red", colour(pixel((android.widget.ImageView) e.findViewById(R.id.img_album_art))));
        }
        e.onBackPressed();
        AppHost.follow();

        tab("Artists");
        row(main, "Ana Torres").performLongClick();
        Activity search = tap(dialog(), "Search cover");
        AppHost.idle();
        find(search.getWindow().getDecorView(), RecyclerView.class).getChildAt(0).performClick();
        result(search);
        AppHost.idle();
        assertEquals("red", colour(pixel((android.widget.ImageView) row(main, "Ana Torres").findViewById(R.id.cover))));
    }
}
