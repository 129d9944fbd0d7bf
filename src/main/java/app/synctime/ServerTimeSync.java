/*
 * Estimates server wall-clock time from one asynchronous request. syncServerTime sends a GET, and
 * ServerTimeCallback stores a server time base plus the elapsed-realtime stamp it matches.
 * getServerTime extrapolates from those with the monotonic clock and falls back to local time
 * until both values are positive.
 */
package app.synctime;

import android.os.SystemClock;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ServerTimeSync {

    static long syncElapsed;// 记录同步时的结束时间
    static long serverTimeBase;// 服务器时间戳
    static AtomicBoolean syncing;

    static {
        AppMethodBeat.i(67601);
        syncElapsed = 0L;
        serverTimeBase = 0L;
        syncing = new AtomicBoolean(false);
        AppMethodBeat.o(67601);
    }

    public static long getServerTime() {
        AppMethodBeat.i(67593);
        long time;
        if (serverTimeBase > 0 && syncElapsed > 0) {
            long cur = SystemClock.elapsedRealtime();
            time = ServerTimeSync.serverTimeBase + (cur - ServerTimeSync.syncElapsed);
            long local = System.currentTimeMillis();
            // Within two minutes of the local clock, local time wins. Example: base 1,000,000
            // synced at 5,000, now 8,000 gives 1,003,000. If local time is 1,050,000, that is
            // returned instead.
            if (Math.abs(time - local) < 2 * 60 * 1000) {
                time = local;
            }
        } else {
            time = System.currentTimeMillis();
        }
        AppMethodBeat.o(67593);
        return time;
    }

    public static void syncServerTime() {
        AppMethodBeat.i(67590);
        // Returns early while a request is in flight. The callback clears the flag on failure or
        // on a bad body.
        if (ServerTimeSync.syncing.get()) {
            AppMethodBeat.o(67590);
            return;
        }
        ServerTimeSync.syncing.set(true);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15 * 1000, TimeUnit.MILLISECONDS);

        OkHttpClient client = builder.build();
        Request request = new Request.Builder()
                .get()
                .url("http://time-server.example/config/ts/v1/currTime")
                .build();
        okhttp3.Call call = client.newCall(request);
        // Stamped just before enqueue, so the measured round trip also includes queueing and
        // connect time.
        long start = SystemClock.elapsedRealtime();
        call.enqueue(new ServerTimeCallback(start));
        AppMethodBeat.o(67590);
    }
}
