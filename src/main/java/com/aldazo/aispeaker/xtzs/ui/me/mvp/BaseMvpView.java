/*
 * Base class for the views of the "me" page. MePresenter holds one view and pushes account and
 * speaker data into it through the abstract setters and speaker callbacks. Subclasses draw into
 * the page that a MeFragment passes to attachFragment.
 */
package com.aldazo.aispeaker.xtzs.ui.me.mvp;

import android.view.View;

import com.aldazo.aispeaker.xtzs.ui.me.MeFragment;
import com.sdk.orion.bean.SpeakerInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * “我的”页的视图：由 MeFragment 绑定，MePresenter 把账号与音箱的数据交给它显示
 */
public abstract class BaseMvpView {
    private MePresenter presenter;

    /**
     * Set by MePresenter's constructor, so getPresenter returns null until a presenter has been
     * made for this view.
     */
    void setPresenter(MePresenter presenter) {
        this.presenter = presenter;
    }

    public MePresenter getPresenter() {
        return presenter;
    }

    public abstract void attachFragment(MeFragment meFragment, View rootView);

    /**
     * 页面销毁时解除绑定，不再接收事件
     */
    public void unbindFromHome() {
        // Checking first lets this run on a view that never registered with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public abstract void onSpeakerRefresh();

    public abstract void onSpeakerOnline();

    public abstract void onSpeakerOffline();

    public abstract void syncSpeakerList(List<SpeakerInfo> infoList);

    public abstract void setUserName(String userName);

    public abstract void setVipState(boolean isVip);

    public abstract void setAvatar(String avatarUrl);

    public abstract void onSpeakerListChanged(List<SpeakerInfo> list);
}
