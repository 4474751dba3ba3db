/*
 * Screen for viewing and editing a track's title, artist, album and year. onCreate takes a
 * TrackInfo from the intent extra "data", fills the fields and file details, and loads the cover.
 * The floating button toggles between view and edit mode through doSave. Leaving edit mode reads
 * the file's ID3 tags with MyID3 and, when the file exists and is not FLAC, shows a progress
 * dialog and starts SaveTagsTask.
 */
package com.lanletor.media.song;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletor.media.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.cmc.music.metadata.IMusicMetadata;
import org.cmc.music.metadata.MusicMetadataSet;
import org.cmc.music.myid3.MyID3;

import unnamed.CoverLoadListener;
import unnamed.EditorActionListener;
import unnamed.FlacDialogListener;
import unnamed.AppUtils;
import unnamed.AppUtils;
import unnamed.Logger2;
import unnamed.NotFoundDialogListener;
import unnamed.SaveTagsTask;
import unnamed.ShowErrorTask;

/**
 * Edit song information
 */
public class EditSongActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)Toolbar mToolbar;
    @BindView(R.id.bg_art)ImageView mBGArt;
    @BindView(R.id.albumArt)public ImageView mAlbumArt;
    @BindView(R.id.text_file_path)TextView mTextFilePath;
    @BindView(R.id.text_file_size)TextView mTextFileSize;
    @BindView(R.id.text_duration)TextView mTextDuration;

    @BindView(R.id.ed_year)public EditText mEdYear;
    @BindView(R.id.ed_title)public EditText mEdTitle;
    @BindView(R.id.ed_artist)public EditText mEdArtist;
    @BindView(R.id.ed_album)public EditText mEdAlbum;

    @BindView(R.id.fab)FloatingActionButton mFabBtn;

    private TrackInfo track;
    /**
     * Tag set read by MyID3 in loadTags and its simplified view; both are assigned only in
     * loadTags, just before saving starts.
     */
    private MusicMetadataSet tags;
    private IMusicMetadata simplifiedTags;

    private ProgressDialog progressDialog;
    /**
     * True while the fields are read-only; doSave uses it to choose between entering edit mode and
     * saving.
     */
    private boolean viewMode = true;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data from intent
        Intent intent = getIntent();
        Bundle data = intent.getExtras();
        // The activity needs a TrackInfo under the "data" key; if the intent has no extras or no
        // such entry, this line or initViews fails with a NullPointerException.
        track = data.getParcelable("data");

        // Layout
        initViews();
        setupToolbar();

    }

    private void initViews() {

        // Base layout
        setContentView(R.layout.activity_edit_song);

        // View injection
        ButterKnife.bind(this);

        // Views
        mEdTitle.setText(track.getTitle());
        mEdArtist.setText(track.getArtist());
        mEdAlbum.setText(track.getAlbum());
        mEdYear.setText(track.getYear());

        // Extras
        try {
            // File path, duration and size
            mTextFilePath.setText(track.getPath());
            // A non-numeric duration makes Long.valueOf throw; the shared catch then skips
            // duration and size, while the path already set stays shown.
            long duration = Long.valueOf(track.getDuration());
            mTextDuration.setText(AppUtils.formatDuration(duration));
            // File.length returns 0 for a missing file instead of throwing, so a missing file
            // shows a formatted size of zero.
            File fileSize = new File(track.getPath());
            mTextFileSize.setText(AppUtils.formatFileSize(fileSize.length()));
        } catch (Exception ignored) {

        }

        // Load cover image
        AppUtils.load(track.getAlbumArt(), mBGArt, new CoverLoadListener(this));

        // Keyboard action on the year field
        mEdYear.setOnEditorActionListener(new EditorActionListener(this));

    }

    @OnClick(R.id.fab)
    public void doSave() {
        // The first tap enables the fields and shows the save icon; the next tap locks them again,
        // restores the edit icon and then reads and saves tags, so the fields are disabled before
        // saving starts.
        if (viewMode) {
            enableEditing();
        } else {
            disableEditing();
            loadTags();
        }
    }

    private void enableEditing() {
        mEdYear.setEnabled(true);
        mEdAlbum.setEnabled(true);
        mEdArtist.setEnabled(true);
        mEdTitle.setEnabled(true);
        viewMode = false;
        mFabBtn.setImageResource(R.drawable.ic_save);
    }

    private void disableEditing() {
        mEdYear.setEnabled(false);
        mEdAlbum.setEnabled(false);
        mEdArtist.setEnabled(false);
        mEdTitle.setEnabled(false);
        viewMode = true;
        mFabBtn.setImageResource(R.drawable.ic_edit);
    }

    private void loadTags() {
        // Load tags
        final File fileRead = new File(track.getPath());
        // A missing file stops here with a dialog, and nothing is read or saved.
        if (!fileRead.exists()) {
            // File not exists
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog dialog = builder.setTitle(getString(R.string.notify))
                    .setMessage(getString(R.string.ed_file_not_found))
                    .setPositiveButton(getString(R.string.close), new NotFoundDialogListener(this)).create();
            dialog.show();
            return;
        } else {
            Logger2.logInfo("Edit info = " + fileRead.getName());

            // Check is flac file?
            if (fileRead.getAbsolutePath().toLowerCase().endsWith(".flac")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                AlertDialog dialog = builder
                        .setTitle(getString(R.string.notify))
                        .setMessage(getString(R.string.ed_error_file_flac))
                        .setPositiveButton(getString(R.string.close), new FlacDialogListener(this)).create();
                dialog.show();
                return;
            }

            try {
                MyID3 oMyID3 = new MyID3();
                // Any read failure shows the error and returns, so saving is attempted only after
                // tags and simplifiedTags are both assigned.
                tags = oMyID3.read(fileRead);
                simplifiedTags = tags.getSimplified();
            } catch (Exception e) {
                e.printStackTrace();
                showError();
                return;
            }

            // Save
            try {
                // This catch covers failures thrown while showing the dialog or calling execute.
                startSaving();
            } catch (Exception e) {
                e.printStackTrace();
                showError();
            }

        }
    }

    private void startSaving() {
        progressDialog = new ProgressDialog(EditSongActivity.this, 0);
        progressDialog.setTitle("Saving tags...");
        progressDialog.show();
        new SaveTagsTask(this).execute();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up button and title are set only when a bar
        // exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.edsong_title));
        }
    }

    private void showError() {
        // Posting through the handler runs ShowErrorTask on the looper of the thread that built
        // the activity, whatever thread calls showError.
        handler.post(new ShowErrorTask(this));
    }

    private void copyFile(File src, File dst) throws IOException {
        InputStream in = null;
        OutputStream out = null;

        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            // Copies in 4096-byte chunks until read returns -1; for example, a 10000-byte file
            // takes writes of 4096, 4096 and 1808 bytes.
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            // Each stream is null-checked because opening may fail before it is assigned.
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * A copy failure throws before delete runs, so the source is kept.
     */
    private void moveFile(File src, File dst) throws IOException {
        copyFile(src, dst);
        src.delete();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home and closes the screen; other
            // items get the default handling.
            case android.R.id.home:
                finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }
}
