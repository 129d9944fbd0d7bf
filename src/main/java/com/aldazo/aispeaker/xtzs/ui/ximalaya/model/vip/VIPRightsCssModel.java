/*
 * No fields or methods are declared, so it stores nothing.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip;

public class VIPRightsCssModel {
}
