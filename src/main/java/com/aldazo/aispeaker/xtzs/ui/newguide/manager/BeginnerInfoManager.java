/*
 * Keeps, as one process-wide instance, the latest music, fm and child sections of the beginner
 * info list. loadBeginnerInfo asks OrionClient for the list, and BeginnerInfoCallback writes the
 * sections into these package-private fields. The getters return null until a load succeeds with a
 * non-null response.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide.manager;

import com.sdk.orion.bean.BeginnerInfoListBean;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class BeginnerInfoManager {
    BeginnerInfoListBean.ChildBean child;
    BeginnerInfoListBean.FmBean fm;
    BeginnerInfoListBean.MusicBean music;

    public interface BeginnerInfoListener {
        void onFailed(int code, String message);

        void onLoaded();
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialization runs that exactly once.
     */
    private static class InstanceHolder {
        private static final BeginnerInfoManager instance;

        static {
            AppMethodBeat.i(100011);
            instance = new BeginnerInfoManager();
            AppMethodBeat.o(100011);
        }
    }

    public static BeginnerInfoManager getInstance() {
        AppMethodBeat.i(103815);
        BeginnerInfoManager beginnerInfoManager = InstanceHolder.instance;
        AppMethodBeat.o(103815);
        return beginnerInfoManager;
    }

    private BeginnerInfoManager() {
    }

    public BeginnerInfoListBean.FmBean getFm() {
        return this.fm;
    }

    public BeginnerInfoListBean.ChildBean getChild() {
        return this.child;
    }

    public BeginnerInfoListBean.MusicBean getMusic() {
        return this.music;
    }

    public void loadBeginnerInfo(BeginnerInfoListener notifyInitResult) {
        AppMethodBeat.i(103830);
        // Returns before the response arrives; read the getters only after the listener's
        // onLoaded.
        OrionClient.getInstance().getBeginnerInfoList(new BeginnerInfoCallback(this, notifyInitResult));
        AppMethodBeat.o(103830);
    }
}
