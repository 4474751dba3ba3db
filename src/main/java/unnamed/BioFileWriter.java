/*
 * Thread that writes an artist bio string to a file path, replacing any earlier content; start()
 * must be called to run it off the calling thread.
 */
package unnamed;

import com.lanletor.media.artist.ArtistInfoActivity;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public final class BioFileWriter extends Thread {
    private String content;
    private String path;

    public BioFileWriter(ArtistInfoActivity artistInfoActivity, String string, String string2) {
        this.path = string;
        this.content = string2;
    }

    @Override
    public final void run() {
        try {
            // With no charset given, OutputStreamWriter uses the platform default encoding. The
            // finally closes the file even if the write fails, and errors are only printed.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(this.path));
            try {
                outputStreamWriter.write(this.content);
            } finally {
                outputStreamWriter.close();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
