/*
 * Binds a client to the scan service. On connection it takes the service from the
 * ScanServiceBinder and stores the client's callback on it. On disconnection it drops the
 * reference.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lanletor.media.core.ScanMediaService;

/**
 * 扫描服务连接
 */
public final class ScanServiceConnection implements ServiceConnection {

    private ScanMediaService service;

    private ScanServiceCallback callback;

    /**
     * 扫描服务连接
     *
     * @param callback 回调
     */
    public ScanServiceConnection(ScanServiceCallback callback) {

        super();
        this.callback = callback;
    }

    /**
     * The byte argument is ignored; it only gives a second constructor signature.
     */
    public ScanServiceConnection(ScanServiceCallback callback, byte unused) {

        this(callback);
    }

    @Override
    public final void onServiceConnected(ComponentName service, IBinder binder) {

        try {

            // If the cast or assignment throws, the exception is swallowed and the callback stays
            // uninstalled.
            this.service = ((ScanServiceBinder) binder).service;
            this.service.scanCallback = this.callback;

        } catch (Exception e) {

        }

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {

        // Only the local reference is cleared; the callback stored on the service is left as it
        // is.
        this.service = null;
    }
}
