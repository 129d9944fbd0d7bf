/*
 * Maps a SpeakerStatusType to an int mode code; for example TYPE_MIC_CLOSE yields 16 and
 * TYPE_BLUETOOTH_OPEN yields 256.
 */
package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * <pre>
 *     desc   : 一些常用方法
 * </pre>
 */
public class SpeakerStatusUtil {

    public static int getModeFromType(SpeakerStatusType type) {
        AppMethodBeat.i(81582);
        // Any type without a case returns -1; a null type throws NullPointerException at the
        // switch.
        int mode = -1;
        switch (type) {
            case TYPE_UPGRADE_SHOW:
                mode = 10;
                break;
            case TYPE_WIFI_CLOSE:
                mode = 1;
                break;
            case TYPE_MIC_CLOSE:
                mode = 16;
                break;
            case TYPE_BLUETOOTH_OPEN:
                mode = 256;
                break;
        }
        AppMethodBeat.o(81582);
        return mode;
    }

}
