package com.sdk.orion.ui.baselibrary.web;

/**
 * 网页下单 (goPay) 传来的商品
 */
public class PlaceOrderSlotsBean {
}
