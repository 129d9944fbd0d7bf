/*
 * Request parameter naming the ranking list to fetch; the id is a string fixed at construction.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip;

/**
 * 排行榜查询：榜单 id
 */
public class RankListQueryModel {
    private String rank_id;

    public RankListQueryModel(String rank_id) {
        this.rank_id = rank_id;
    }

    public String getRank_id() {
        return rank_id;
    }
}
