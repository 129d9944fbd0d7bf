/*
 * Re-exports the wakeword library's indicator colour attribute id.
 */
package app.sdk.wakeword.res.values;

import com.lib.sdk.wakeword.core.R;

public final class AttrIds {
    public static final int orion_sdk_custom_indicator_color = R.attr.orion_sdk_custom_indicator_color;
}
