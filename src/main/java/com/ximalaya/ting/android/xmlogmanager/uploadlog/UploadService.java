/*
 * A JobScheduler job that calls LogUploader.randomDelay when it starts.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class UploadService extends JobService {
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // Returning false tells the system the work is done on return, and the false from
        // onStopJob asks for no reschedule.
        LogUploader.randomDelay();
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
