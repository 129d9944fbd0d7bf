/*
 * Copies view ids from the wakeword library's R class into constants of this package, so code here
 * uses the same names without importing that R; each constant takes its value when the class
 * loads.
 */
package app.sdk.wakeword.res.values;

import com.lib.sdk.wakeword.core.R;

/**
 * 新建唤醒词页的控件 id
 */
public final class Ids {
    public static final int rl_top = R.id.rl_top;
    public static final int et_wake_word_input = R.id.et_wake_word_input;
    public static final int iv_clear_input = R.id.iv_clear_input;
    public static final int iv_left = R.id.iv_left;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_wake_word_build = R.id.tv_wake_word_build;
    public static final int layout_shade = R.id.layout_shade;
    public static final int pb_progress_bar = R.id.pb_progress_bar;
    public static final int tv_hint = R.id.tv_hint;
}
