/*
 * Completes a server-time request started by ServerTimeSync. It estimates one-way latency as half
 * the round trip and stores a server time base together with the elapsed-realtime stamp it
 * matches. Failures and unparseable bodies clear the syncing flag so another sync can start.
 */
package app.synctime;

import android.os.SystemClock;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

final class ServerTimeCallback implements Callback {
    final long requestElapsed;

    ServerTimeCallback(long elapsed) {
        this.requestElapsed = elapsed;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AppMethodBeat.i(67610);
        ServerTimeSync.syncing.set(false);
        AppMethodBeat.o(67610);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        AppMethodBeat.i(67614);
        long endElapsed = SystemClock.elapsedRealtime();
        ServerTimeSync.syncElapsed = endElapsed;
        // Example: sent at elapsed 10,000 and answered at 10,400 gives a latency of 200 ms.
        long latency = (ServerTimeSync.syncElapsed - this.requestElapsed) / 2;
        try {
            JSONObject result = new JSONObject(response.body().string());
            long syncTime = result.getLong("data");
            // The clock is re-read after parsing and the parse time is added, so the base and
            // syncElapsed describe the same instant. Example: with 5 ms of parsing, the base is
            // data + 200 + 5.
            ServerTimeSync.syncElapsed = SystemClock.elapsedRealtime();

            ServerTimeSync.serverTimeBase = syncTime + latency
                    + (ServerTimeSync.syncElapsed - endElapsed);
        } catch (Exception ex) {
            ServerTimeSync.syncing.set(false);
        }
        AppMethodBeat.o(67614);
    }
}
