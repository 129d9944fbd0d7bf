/*
 * Re-exports the wakeword library's common dialog style id.
 */
package app.sdk.wakeword.res.values;

import com.lib.sdk.wakeword.core.R;

public final class StyleIds {
    public static final int common_dialog_style = R.style.common_dialog_style;
}
