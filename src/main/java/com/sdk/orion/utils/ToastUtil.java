package com.sdk.orion.utils;

import android.widget.Toast;

import com.sdk.orion.orion.OrionClient;

public class ToastUtil {

    static Toast toast;

    public static synchronized Toast getInstance() {
        if (toast == null) {
            toast = Toast.makeText(OrionClient.getOrionContext(), "", Toast.LENGTH_LONG);
        }
        return toast;
    }

    public static void showToast(int message) {
        getInstance().setText("" + message);
        getInstance().show();
    }

    public static void showToast(String message) {
        getInstance().setText(message);
        getInstance().show();
    }

}
