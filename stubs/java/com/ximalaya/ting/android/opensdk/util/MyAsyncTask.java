// Stand-in for the content platform SDK (outside code): an AsyncTask run on the shared pool.
package com.ximalaya.ting.android.opensdk.util;

import android.os.AsyncTask;

public abstract class MyAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    @SafeVarargs
    public final void myexec(Params... params) {
        executeOnExecutor(THREAD_POOL_EXECUTOR, params);
    }
}
