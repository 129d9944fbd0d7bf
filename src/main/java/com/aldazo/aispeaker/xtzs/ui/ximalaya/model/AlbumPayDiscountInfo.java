/*
 * Holds the title and price of a paid album's discount, read from a response with getters only.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model;

/**
 * 付费专辑的优惠信息
 */
public class AlbumPayDiscountInfo {
    private String discount_title;
    private double discount_price;

    public String getDiscount_title() {
        return discount_title;
    }

    public double getDiscount_price() {
        return discount_price;
    }
}
