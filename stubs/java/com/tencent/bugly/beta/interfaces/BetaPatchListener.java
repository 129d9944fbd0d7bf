// Stand-in for Bugly's BetaPatchListener (outside code, see Bugly): told how applying a patch went.
package com.tencent.bugly.beta.interfaces;

public interface BetaPatchListener {
    void onApplySuccess(String msg);

    void onApplyFailure(String msg);
}
