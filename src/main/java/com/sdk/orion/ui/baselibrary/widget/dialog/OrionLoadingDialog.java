/*
 * A loading dialog that only its Builder can create; the Builder keeps the context and returns a
 * new dialog on each create call.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.content.Context;

import com.sdk.orion.ui.baselibrary.widget.LoadingDialog;

/**
 * 加载中的对话框, 以 Builder 创建
 */
public class OrionLoadingDialog extends LoadingDialog {

    private OrionLoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public OrionLoadingDialog create() {
            return new OrionLoadingDialog(mContext);
        }
    }
}
