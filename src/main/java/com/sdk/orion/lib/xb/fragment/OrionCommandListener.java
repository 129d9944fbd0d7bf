/*
 * Receives events from the command list screen, such as example taps or an empty list.
 */
package com.sdk.orion.lib.xb.fragment;

import com.sdk.orion.bean.CommandBean;

public interface OrionCommandListener {
    void addCommand(int position, CommandBean commandBean);

    void dataEmpty();

    void onCollectedSuccess();
}
