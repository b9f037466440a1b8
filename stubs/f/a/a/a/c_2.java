// Plain stand-in for the speech-translation SDK's client, under the name the code uses. There is no
// speech recognizer on this machine: b(from, to) starts a session and c() ends it, delivering to the
// listener on the main thread a result with an error code and message.
package f.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f.a.a.a.i.b_2;

public class c_2 {
    private static final int ERROR_NO_RECOGNIZER = 1;
    private a listener;
    private String from;

    public c_2(Context context, d_2 config) {
    }

    public void a(a resultListener) {
        listener = resultListener;
    }

    /** Starts listening in language from, to be translated into to. */
    public void b(String from, String to) {
        this.from = from;
    }

    /** Stops the session started by b. */
    public void c() {
        if (from == null) return;
        b_2 result = new b_2("", ERROR_NO_RECOGNIZER, "no speech recognizer on this machine", from, "");
        from = null;
        a target = listener;
        if (target != null) new Handler(Looper.getMainLooper()).post(() -> target.a(0, result));
    }
}
