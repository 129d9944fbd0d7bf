/*
 * Turns one object into a JSON string with Gson on a MyAsyncTask worker and hands the string to a
 * ResultCallback once the task completes. executeWithCallback builds a new task for each call,
 * sets the callback and starts it with the object; doInBackground serializes it, and onPostExecute
 * passes the string to deliverResult, which runs the superclass post-execute step and then the
 * callback.
 */
package com.aldazo.aispeaker.xmlogin.util;

import com.google.gson.Gson;
import com.ximalaya.ting.android.opensdk.util.MyAsyncTask;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class GsonAsyncTask extends MyAsyncTask {
    private ResultCallback callback;

    public static void executeWithCallback(final Object object, final ResultCallback callback) {
        AppMethodBeat.i(8161);
        GsonAsyncTask gsonAsyncTask =new GsonAsyncTask();
        gsonAsyncTask.setCallback(callback);
        gsonAsyncTask.myexec(object);
        AppMethodBeat.o(8161);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        AppMethodBeat.i(8168);
        Object json = convertToJson(params);
        AppMethodBeat.o(8168);
        return json;
    }

    @Override
    protected void onPostExecute(Object json) {
        AppMethodBeat.i(8167);
        deliverResult((String) json);
        AppMethodBeat.o(8167);
    }

    protected String convertToJson(Object... objs) {
        AppMethodBeat.i(8164);
        String json="";
        // Only the first parameter is serialized. No parameters give an empty string, and a Gson
        // failure is printed and also gives an empty string.
        if (null != objs && objs.length > 0) {
            try {
                json= new Gson().toJson(objs[0]);
            } catch (Exception e) {
                e.printStackTrace();
                AppMethodBeat.o(8164);
                return "";
            }
        }
        AppMethodBeat.o(8164);
        return json;
    }

    protected void deliverResult(String s) {
        AppMethodBeat.i(8165);
        super.onPostExecute(s);
        // A null callback is allowed; the string is then dropped after the superclass step.
        if (null != callback) {
            callback.execute(s);
        }
        AppMethodBeat.o(8165);
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public interface ResultCallback {
        void execute(String json);
    }
}
