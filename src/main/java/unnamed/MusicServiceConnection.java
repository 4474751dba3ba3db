package unnamed;

import android.content.ServiceConnection;

/**
 * 音乐服务连接
 */
public interface MusicServiceConnection extends ServiceConnection {

}
