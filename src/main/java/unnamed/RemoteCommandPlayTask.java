/*
 * Checks RemoteControlReceiver's shared click count. At exactly 1 it calls PlaybackService.toggle
 * and resets the count to 0; other counts are left untouched.
 */
package unnamed;

import android.content.Context;

import com.lanletor.media.core.RemoteControlReceiver;

public final class RemoteCommandPlayTask implements Runnable {
  private Context context;

  public RemoteCommandPlayTask(RemoteControlReceiver receiver, Context context) {
    this.context = context;
  }

  @Override
  public final void run() {
    if (RemoteControlReceiver.clickCount == 1) {
      PlaybackService.toggle(context);
      RemoteControlReceiver.clickCount = 0;
    }
  }
}
