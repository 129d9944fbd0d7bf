/*
 * Background task whose doInBackground always returns null.
 */
package com.ximalaya.ting.android.detect;

import android.os.AsyncTask;

class GradeTask extends AsyncTask<Void, Void, Integer> {
    @Override
    protected Integer doInBackground(Void... voids) {
        return null;
    }
}
