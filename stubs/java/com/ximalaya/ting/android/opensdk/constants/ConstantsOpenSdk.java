// Stand-in for the content platform SDK (outside code): the SDK's build switch.
package com.ximalaya.ting.android.opensdk.constants;

public class ConstantsOpenSdk {
    public static boolean isDebug = false;
}
