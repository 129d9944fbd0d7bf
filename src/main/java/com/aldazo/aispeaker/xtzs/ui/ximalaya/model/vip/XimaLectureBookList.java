/*
 * Holds the books of one lecture category and their total count, read from a response.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip;

import java.util.List;

/**
 * 讲堂某分类下的书
 */
public class XimaLectureBookList {
    private int total_count;
    private List<XimaLectureBookModel> items;

    public int getTotal_count() {
        return total_count;
    }

    public List<XimaLectureBookModel> getItems() {
        return items;
    }
}
