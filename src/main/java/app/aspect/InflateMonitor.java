/*
 * Fans out inflation events to listeners. The layout aspect calls notifyInflated after each
 * reported inflate, and each listener added through addInflateListener gets the view, the layout
 * id and the elapsed milliseconds.
 */
package app.aspect;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InflateMonitor {
    public interface InflateListener{
        void onInflated(View view, int layoutId, long time);
    }
    private static List<InflateListener> listeners;

    static {
        AppMethodBeat.i(99);
        // Copy-on-write lets listeners be added while a notify loop iterates, without a
        // ConcurrentModificationException.
        listeners = new CopyOnWriteArrayList<>();
        AppMethodBeat.o(99);
    }

    public static void addInflateListener(InflateListener listener) {
        listeners.add(listener);
    }

    public static void notifyInflated(View view, int layoutId, long time){
        AppMethodBeat.i(94);
        for (InflateListener listener : listeners) {
            listener.onInflated(view,layoutId,time);
        }
        AppMethodBeat.o(94);
    }
}
