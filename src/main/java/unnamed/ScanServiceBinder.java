/*
 * Binder returned to clients of the scan service. ScanServiceConnection casts the binder it
 * receives to this class to reach the service instance directly, which only works when the client
 * runs in the same process.
 */
package unnamed;

import android.os.Binder;

import com.lanletor.media.core.ScanMediaService;

/**
 * 扫描服务绑定者
 */
public final class ScanServiceBinder extends Binder {

    /**
     * 媒体扫描服务
     */
    final ScanMediaService service;

    /**
     * 扫描服务绑定者
     *
     * @param service 媒体扫描服务
     */
    public ScanServiceBinder(ScanMediaService service) {

        super();
        this.service = service;
    }
}
