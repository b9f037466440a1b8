// Plain stand-in for a TV cast receiver (a device): the one receiver on this machine, which
// connects, accepts a media path and reports it playing.
package tv.cast;

import android.content.Context;

public final class CastReceiver {
    /** Whether the receiver is on the network; only tests clear it. */
    public static boolean present = true;
    private static final CastReceiver RECEIVER = new CastReceiver();
    private boolean connected;
    private String playing;

    private CastReceiver() {
    }

    /** The receiver, or null when none is present. */
    public static CastReceiver find(Context context) {
        return present ? RECEIVER : null;
    }

    public String getName() {
        return "本机电视";
    }

    public synchronized boolean connect() {
        connected = true;
        return true;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    /** Plays the media path; needs a connection. */
    public synchronized void play(String path) {
        if (!connected) throw new IllegalStateException("not connected to " + getName());
        playing = path;
    }

    /** The path playing, or null. */
    public synchronized String getPlaying() {
        return playing;
    }
}
