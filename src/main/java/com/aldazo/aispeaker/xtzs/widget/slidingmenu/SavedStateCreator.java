/*
 * Rebuilds SlidingMenu.SavedState objects from a Parcel for Android's Parcelable machinery. Each
 * untyped Creator method hands off to a typed helper: createFromParcel goes through
 * createSavedState to the SavedState(Parcel) constructor, and newArray goes through
 * newSavedStateArray. Each step sits between AppMethodBeat.i and AppMethodBeat.o calls that use
 * the same number.
 */
package com.aldazo.aispeaker.xtzs.widget.slidingmenu;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class SavedStateCreator implements Parcelable.Creator {
    SavedStateCreator() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        AppMethodBeat.i(107608);
        SlidingMenu.SavedState createSavedState = createSavedState(parcel);
        AppMethodBeat.o(107608);
        return createSavedState;
    }

    @Override
    public Object[] newArray(int i) {
        AppMethodBeat.i(107607);
        SlidingMenu.SavedState[] newSavedStateArray = newSavedStateArray(i);
        AppMethodBeat.o(107607);
        return newSavedStateArray;
    }

    public SlidingMenu.SavedState createSavedState(Parcel parcel) {
        AppMethodBeat.i(107606);
        SlidingMenu.SavedState savedState = new SlidingMenu.SavedState(parcel);
        AppMethodBeat.o(107606);
        return savedState;
    }

    /**
     * Unlike the other methods this one has no AppMethodBeat calls, and every slot of the returned
     * array starts as null.
     */
    public SlidingMenu.SavedState[] newSavedStateArray(int i) {
        return new SlidingMenu.SavedState[i];
    }
}
