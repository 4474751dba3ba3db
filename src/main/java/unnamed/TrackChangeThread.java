/*
 * Runs playIndex with a fixed index on its own thread, so the track change happens off the
 * caller's thread once start is called.
 */
package unnamed;

final class TrackChangeThread extends Thread {

    private MusicPlayer service;

    private int index;

    TrackChangeThread(MusicPlayer service, int index) {

        super();
        this.service = service;
        this.index = index;
    }

    @Override
    public final void run() {

        this.service.playIndex(this.index);
    }
}
