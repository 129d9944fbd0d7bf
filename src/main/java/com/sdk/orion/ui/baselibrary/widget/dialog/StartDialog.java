/*
 * Shows a start-up dialog made of a close button and an image loaded from a URL. The Builder
 * creates the dialog at once and passes the URL and the image-click listener to it through private
 * setters. Both must be set before the first show, because onCreate reads the URL only once, in
 * initData. Tapping close dismisses the dialog. Tapping the image, after a one-second repeat
 * filter, calls the listener with this dialog.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;

public class StartDialog extends Dialog {

    private static final int MIN_CLICK_DELAY = 1000;
    private Context mContext;
    private View mRootView;
    private ImageView mCloseIv;
    private ImageView mImageIv;

    private String mImageUrl;
    private long lastClickTime;
    DialogInterface.OnClickListener mOnImageClickListener;

    public StartDialog(@NonNull Context context) {
        this(context, 0);
    }

    // The given theme is ignored; the start dialog style is always used.
    public StartDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.Orion_sdk_OnStartDialog);

        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent, so the root view gets no layout params from a container.
        mRootView = getLayoutInflater().inflate(R.layout.orion_sdk_layout_start_dialog, null);
        setContentView(mRootView);


        // initView must run first: initData loads into mImageIv, which initView looks up.
        initView();
        initData();
    }
    private void initView() {
        mCloseIv = mRootView
                .findViewById(R.id.close);
        mImageIv = mRootView
                .findViewById(R.id.image);

        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mImageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止点击过于频繁
                if(isFastDoubleClick()) {
                    return;
                }

                if (mOnImageClickListener != null) {
                    // -1 is the value of DialogInterface.BUTTON_POSITIVE, so a listener can treat
                    // the tap as a positive action.
                    mOnImageClickListener.onClick(StartDialog.this, -1);
                }
            }
        });
    }


    private void initData() {
        // With a null or empty URL nothing is loaded, and the image view keeps whatever the layout
        // gives it.
        if(!TextUtils.isEmpty(mImageUrl)) {
            try{
                Glide.with(mContext)
                        .load(mImageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(AttrUtils.getAttrId(mContext, R.attr.orion_sdk_dialog_start_image))
                        .into(mImageIv);
            }catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * A click is rejected only when it falls 1 to 999 ms after the last accepted one. Rejected
     * clicks do not move lastClickTime. Example: accepted at 5000, a tap at 5600 is ignored, and a
     * tap at 6100 (1100 later) passes. The first tap always passes, since lastClickTime starts at
     * 0.
     */
    final boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < MIN_CLICK_DELAY) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private void setImageUrl(String url) {
        mImageUrl = url;
    }

    private  void setOnImageClickListener(DialogInterface.OnClickListener listener) {
        mOnImageClickListener = listener;
    }

    public static class Builder {
        private Context mContext;

        private StartDialog mCurrentDialog;

        public Builder(Context context) {
            mContext = context;

            // The dialog is built here, so every create() call returns this same instance.
            mCurrentDialog = new StartDialog(mContext);
        }

        public StartDialog create() {
            return mCurrentDialog;
        }

        public Builder setImageUrl(String url) {
            mCurrentDialog.setImageUrl(url);
            return this;
        }

        public Builder setOnClickListener(DialogInterface.OnClickListener listener) {
            mCurrentDialog.setOnImageClickListener(listener);
            return this;
        }
    }
}
