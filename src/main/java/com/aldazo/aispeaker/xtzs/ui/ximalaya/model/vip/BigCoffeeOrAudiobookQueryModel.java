/*
 * Mutable request parameters for one page of the listing. Set all three before sending, since
 * unset ints stay 0.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip;

/**
 * 大咖（type 1）或有声书（type 2）的分页查询
 */
public class BigCoffeeOrAudiobookQueryModel {
    private int type;
    private int page;
    private int size;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
