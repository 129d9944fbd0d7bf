/*
 * Serves the guide pages as both tag source and answer store. The getters turn the
 * BeginnerInfoManager beans into GuideItemBean lists, and the three item-list getters never return
 * null. Pages write gender, age and picks through the setters, and postBeginnerInfo packs all of
 * them into one map for OrionClient.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide.presenter;

import android.text.TextUtils;

import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.ui.newguide.bean.GuideItemBean;
import com.aldazo.aispeaker.xtzs.ui.newguide.manager.BeginnerInfoManager;
import com.google.gson.Gson;
import com.sdk.orion.bean.BeginnerInfoListBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The data of the beginner guide's pages, from the beginner info BeginnerInfoManager loaded, and
 * the answers picked on them, which postBeginnerInfo sends to the account.
 */
public class GuideDataManager {
    /**
     * gender and ageId stay 0 until a page sets them, and 0 is what gets posted then.
     */
    private int gender;
    private int ageId;
    /**
     * Insertion-ordered and duplicate-free, so an id picked in two groups is sent once, in
     * first-picked order.
     */
    private final Set<Integer> selectedFm = new LinkedHashSet<>();
    /**
     * Replaced by a copy on each set, so later changes to the caller's list do not reach the
     * posted answers.
     */
    private List<Integer> selectedMusic = new ArrayList<>();
    private List<Integer> selectedSingers = new ArrayList<>();

    /** From the beginner info that the last load cached whole. */
    public String getPromptText() {
        // Parses the cached JSON on every call; an empty or null string gives null without
        // parsing.
        String json = AppConfig.getInstance().beginnerInfoListJson().get();
        BeginnerInfoListBean info = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, BeginnerInfoListBean.class);
        return info == null ? null : info.getPrompt();
    }

    public BeginnerInfoListBean.ChildBean getChildBean() {
        return BeginnerInfoManager.getInstance().getChild();
    }

    public BeginnerInfoListBean.FmBean getFmBean() {
        return BeginnerInfoManager.getInstance().getFm();
    }

    public BeginnerInfoListBean.MusicBean getMusicBean() {
        return BeginnerInfoManager.getInstance().getMusic();
    }

    /** The programmes of group index; empty when there is no such group. */
    public List<GuideItemBean> getFmGroupItems(int index) {
        BeginnerInfoListBean.FmBean fm = getFmBean();
        // Guards a missing bean, missing groups and an index past the end. With 3 groups, index 3
        // returns an empty list.
        if (fm == null || fm.getGroups() == null || index >= fm.getGroups().size()) {
            return new ArrayList<>();
        }
        return toItems(fm.getGroups().get(index).getItems());
    }

    public List<GuideItemBean> getMusicItems() {
        BeginnerInfoListBean.MusicBean music = getMusicBean();
        return toItems(music == null ? null : music.getItems());
    }

    public List<List<BeginnerInfoListBean.ItemBean>> getSingerList() {
        BeginnerInfoListBean.MusicBean music = getMusicBean();
        return music == null ? null : music.getSingers();
    }

    /** The singers of group index, none without singers. */
    public List<GuideItemBean> getSingerItems(boolean hasSingers, List<List<BeginnerInfoListBean.ItemBean>> singers, int index) {
        // hasSingers false returns before singers is touched, so singers may be null then;
        // otherwise index must be below its size.
        if (!hasSingers || index >= singers.size()) {
            return new ArrayList<>();
        }
        return toItems(singers.get(index));
    }

    /**
     * A null list gives an empty one; each ItemBean's id, name and pic are copied in order.
     */
    private static List<GuideItemBean> toItems(List<BeginnerInfoListBean.ItemBean> beans) {
        List<GuideItemBean> items = new ArrayList<>();
        if (beans != null) {
            for (BeginnerInfoListBean.ItemBean bean : beans) {
                items.add(new GuideItemBean(bean.getId(), bean.getName(), bean.getPic()));
            }
        }
        return items;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGender() {
        return gender;
    }

    public void setAgeId(int ageId) {
        this.ageId = ageId;
    }

    public int getAgeId() {
        return ageId;
    }

    /**
     * Adds to the ids already held; clearSelectedFm must come first when a page's groups are
     * collected again.
     */
    public void addSelectedFm(List<Integer> ids) {
        selectedFm.addAll(ids);
    }

    /** Forgets the programmes picked before, so a page's groups are added afresh. */
    public void clearSelectedFm() {
        selectedFm.clear();
    }

    public void setSelectedMusic(List<Integer> ids) {
        selectedMusic = new ArrayList<>(ids);
    }

    public void setSelectedSingers(List<Integer> ids) {
        selectedSingers = new ArrayList<>(ids);
    }

    /** Sends the answers; the account then counts the interest guide as seen. */
    public void postBeginnerInfo(JsonXYCallback<String> callback) {
        Map<String, Object> info = new HashMap<>();
        info.put("gender", gender);
        info.put("age_id", ageId);
        info.put("music", selectedMusic);
        info.put("singers", selectedSingers);
        // The set is copied into a list for the request, keeping pick order, and interest_showed
        // true goes in the same request.
        info.put("fm", new ArrayList<>(selectedFm));
        info.put("interest_showed", true);
        OrionClient.getInstance().postBeginnerInfo(info, callback);
    }
}
