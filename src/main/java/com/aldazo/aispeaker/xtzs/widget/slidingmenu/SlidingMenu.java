package com.aldazo.aispeaker.xtzs.widget.slidingmenu;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A menu behind the content. Nothing in the app places one, so it holds only the saved state that
 * SavedStateCreator makes.
 */
public class SlidingMenu extends FrameLayout {

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        SavedState(Parcel in) {
            super(in);
        }
    }
}
