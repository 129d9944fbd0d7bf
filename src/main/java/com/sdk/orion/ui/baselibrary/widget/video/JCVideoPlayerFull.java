/*
 * A JCVideoPlayerStandard that hides its fullscreen button, so it can only play inside the
 * full-screen activity's layout.
 */
package com.sdk.orion.ui.baselibrary.widget.video;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import android.content.Context;
import android.util.AttributeSet;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class JCVideoPlayerFull extends JCVideoPlayerStandard {

    public JCVideoPlayerFull(Context context) {
        super(context);
        AppMethodBeat.i(48069);
        initFull();
        AppMethodBeat.o(48069);
    }

    private void initFull() {
        AppMethodBeat.i(48076);
        // Each constructor calls this after super(...), so players built in code and players
        // inflated from XML both lose the button.
        fullscreenButton.setVisibility(GONE);
        AppMethodBeat.o(48076);
    }

    public JCVideoPlayerFull(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(48074);
        initFull();
        AppMethodBeat.o(48074);
    }
}
