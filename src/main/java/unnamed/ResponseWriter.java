/*
 * Writes the byte array as a 4-byte big-endian length followed by the bytes themselves. The stream
 * is closed whether or not the write succeeds.
 */
package unnamed;

import com.google.android.gms.ads.internal.request.LargeParcelTeleporter;
import com.google.android.gms.ads.internal.zzu;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ResponseWriter implements Runnable {
    final LargeParcelTeleporter teleporter;
    final OutputStream output;
    final byte[] data;

    public ResponseWriter(LargeParcelTeleporter largeParcelTeleporter, OutputStream outputStream, byte[] data) {
        this.teleporter = largeParcelTeleporter;
        this.output = outputStream;
        this.data = data;
    }

    @Override
    public final void run() {
        DataOutputStream dataOutputStream = null;
        try {
            dataOutputStream = new DataOutputStream(this.output);
            // For example, 10 bytes are written as 00 00 00 0A followed by the 10 bytes, 14 bytes
            // in all.
            dataOutputStream.writeInt(this.data.length);
            dataOutputStream.write(this.data);
        } catch (IOException e) {
            Logger2.logError("Error transporting the ad response", e);
            // Besides being logged, an IO failure is reported through zzu.zzft$767d19af().zzb with
            // true.
            zzu.zzft$767d19af().zzb(e, true);
        } finally {
            // Closing the wrapper also closes the wrapped stream. When the wrapper was never
            // created, the raw stream is closed directly.
            if (dataOutputStream == null) {
                AppUtils.closeQuietly(this.output);
            } else {
                AppUtils.closeQuietly(dataOutputStream);
            }
        }
    }
}
