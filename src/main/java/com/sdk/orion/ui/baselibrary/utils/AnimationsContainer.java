/*
 * Turns a loading icon by repeatedly reposting a Runnable on a main-thread Handler. Each step adds
 * 30 degrees every 80 ms while mRunning is set.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.sdk.orion.ui.baselibrary.R;

/**
 * 逐帧动画: 加载中的图标每帧转过 30 度
 */
public class AnimationsContainer {

    private static final int FRAME_DURATION = 80;
    private static final int FRAME_DEGREES = 30;

    private AnimationsContainer() {
    }

    public static AnimationsContainer getInstance() {
        return Holder.INSTANCE;
    }

    public FramesSequenceAnimation createLoadingAnim(ImageView imageView) {
        imageView.setImageResource(R.drawable.orion_sdk_ic_loading);
        return new FramesSequenceAnimation(imageView);
    }

    public static class FramesSequenceAnimation {
        private final ImageView mImageView;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private boolean mRunning;
        private int mFrame;

        private final Runnable mNextFrame = new Runnable() {
            @Override
            public void run() {
                if (!mRunning) {
                    return;
                }
                mFrame++;
                // The frame count keeps growing while the angle wraps; for example, frame 13 gives
                // 390 % 360 = 30 degrees.
                mImageView.setRotation(mFrame * FRAME_DEGREES % 360);
                mHandler.postDelayed(this, FRAME_DURATION);
            }
        };

        FramesSequenceAnimation(ImageView imageView) {
            mImageView = imageView;
        }

        public void start() {
            // The guard stops a second start from posting a second chain of frames; mFrame is not
            // reset, so after a stop the animation resumes from the last angle.
            if (!mRunning) {
                mRunning = true;
                mHandler.postDelayed(mNextFrame, FRAME_DURATION);
            }
        }

        public void stop() {
            mRunning = false;
            // Clearing the flag alone would still let a frame that is already posted run once and
            // return; removeCallbacks drops that frame as well.
            mHandler.removeCallbacks(mNextFrame);
        }
    }

    private static class Holder {
        private static final AnimationsContainer INSTANCE = new AnimationsContainer();
    }
}
