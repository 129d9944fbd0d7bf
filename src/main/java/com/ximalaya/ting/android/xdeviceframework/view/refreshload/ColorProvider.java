/*
 * Lets a view report one int colour that other code reads on demand.
 */
package com.ximalaya.ting.android.xdeviceframework.view.refreshload;

public interface ColorProvider {
    int getColor();
}
