/*
 * Lazy singleton that loads the detect native library and exposes a native type query and a score.
 */
package com.ximalaya.ting.android.detect;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class PhoneGrade {

    private final String TAG;
    private List<Object> entries;
    private Context context;
    /**
     * Set to 1000 in the constructor; volatile, so getScore sees the latest write from any thread.
     */
    private volatile int score;

    private PhoneGrade() {
        AppMethodBeat.i(4109);
        TAG = "PhoneGrade";
        score = 1000;
        entries = new ArrayList<>();
        AppMethodBeat.o(4109);
    }


    /**
     * The JVM initialises this holder on the first getInstance call, which builds the single
     * instance exactly once.
     */
    private static class PhoneGradeHolder{
        private static PhoneGrade instance;

        static {
            AppMethodBeat.i(4061);
            instance = new PhoneGrade();
            AppMethodBeat.o(4061);
        }
    }

    public static PhoneGrade getInstance() {
        AppMethodBeat.i(4106);
        PhoneGrade phoneGrade = PhoneGradeHolder.instance;
        AppMethodBeat.o(4106);
        return phoneGrade;
    }

    /**
     * Must run before getNativeType, which otherwise throws UnsatisfiedLinkError. A non-null
     * loader replaces System.loadLibrary.
     */
    public void init(Context context,  LibraryLoader loader) {
        AppMethodBeat.i(4113);
        this.context = context;

        if (loader != null) {
            loader.load(context, "detect");
        } else {
            System.loadLibrary("detect");
        }

        AppMethodBeat.o(4113);
    }


    public native int getNativeType();

    public int getScore() {
        return score;
    }
}
