package com.aldazo.aispeaker.xmlogin.fragment.base;

import android.os.Bundle;
import android.os.Looper;

import com.ximalaya.ting.android.xdeviceframework.view.SlideView;
import com.ximalaya.ting.android.xmutil.Logger;

import app.common.ui.fragment.lifecycle.listener.LifecycleListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseActivityLikeFragment extends BaseFragment {

    /**
     * Copy-on-write, so listeners can be added or removed while another thread iterates the list.
     */
    protected List<LifecycleListener> listeners = new CopyOnWriteArrayList<LifecycleListener>();

    protected boolean finishEnabled = true;

    protected boolean listenerEnabled = true;

    protected boolean removeMode = false;

    public BaseActivityLikeFragment() {
        super();
    }


    public BaseActivityLikeFragment(boolean useSystemAnimatorWhenFirstCreate,
                                    SlideView.OnFinishListener OnFinishListener) {
        super(useSystemAnimatorWhenFirstCreate, OnFinishListener);
    }


    public BaseActivityLikeFragment(boolean useSystemAnimatoWhenFirstCreate, int controllerId,
                                    SlideView.OnFinishListener onFinishListener) {
        super(useSystemAnimatoWhenFirstCreate, controllerId, onFinishListener);
    }

    /**
     * @return true if the event was handled, false if the event should be sent to the next event listener in the stack
     */
    @Override
    public boolean onBackPressed() {
        // By default the press is not consumed and goes to the next handler.
        return false;
    }

    public boolean isBackBlocked(){
        return false;
    }

    /**
     * @param immediately true to finish the activity, false to pass the back press to it
     */
    public void handleBackPress(boolean immediately) {
        Logger.d("backPress",getClass().getSimpleName());
        // Does nothing when detached. Any exception from finishing or back handling is printed and
        // swallowed.
        if (this.isAdded()) {
            try {
                if (immediately) {
                    getActivity().finish();
                } else {
                    getActivity().onBackPressed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    // Runs the task on the UI thread, directly if already there
    public void finishOnUiThread() {
        if (this.isAdded() && getActivity() != null) {
            Runnable r = new LoginActivityRunnable(this);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                r.run();
            } else if (getActivity() != null) {
                getActivity().runOnUiThread(r);
            }
        }
    }

    public void goBack(){
        // Passes the press to the activity instead of finishing it.
        this.handleBackPress(false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set only after the superclass has finished its own setup.
        setOnFinishListener(new SlideFinishListener(this));
    }

    // Queues the listener, or drops it from the queue and runs it at once
    public void registerListener(LifecycleListener listener) {
        // A null listener is ignored.
        if (listener != null) {
            // && binds tighter than ||. The listener is queued whenever removeMode is false, or
            // when both flags are true. It runs at once only in removeMode with either flag off.
            if (listenerEnabled && finishEnabled || !removeMode) {
                listeners.add(listener);
            } else {
                listeners.remove(listener);
                listener.execute();
            }
        }
    }
}
