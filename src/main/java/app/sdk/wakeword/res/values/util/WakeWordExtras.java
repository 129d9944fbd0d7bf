/*
 * Two intent extra keys, aliased to the library constants, so changing those constants changes
 * these keys as well.
 */
package app.sdk.wakeword.res.values.util;

import com.lib.sdk.wakeword.core.constants.WakeWordConstants;

/**
 * 新建页传给预览页的参数名，与预览页读取的 WakeWordConstants 相同
 */
public class WakeWordExtras {
    public static final String MODE = WakeWordConstants.EXTRA_MODE;
    public static final String WAKE_WORD = WakeWordConstants.EXTRA_WAKE_WORD;
}
