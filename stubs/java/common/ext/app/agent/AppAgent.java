// Stand-in for the app agent SDK (outside code that no registry serves, called once at start
// with the application): keeps the application it was given and does nothing more.
package common.ext.app.agent;

import android.app.Application;

public class AppAgent {
    private static final AppAgent sInstance = new AppAgent();
    private Application mApplication;

    public static AppAgent getInstance() {
        return sInstance;
    }

    public void init(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }
}
