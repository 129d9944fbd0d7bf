/*
 * Holds only a paid album's price, with no setter.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model;

/**
 * 付费专辑的价格信息
 */
public class AlbumPayModel {
    private double price;

    public double getPrice() {
        return price;
    }
}
