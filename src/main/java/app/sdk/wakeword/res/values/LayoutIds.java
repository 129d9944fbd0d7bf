/*
 * Re-exports the wakeword library's layout id for adding a wake word.
 */
package app.sdk.wakeword.res.values;

import com.lib.sdk.wakeword.core.R;

public final class LayoutIds {
    public static final int orion_sdk_fragment_wake_word_add = R.layout.orion_sdk_fragment_wake_word_add;
}
