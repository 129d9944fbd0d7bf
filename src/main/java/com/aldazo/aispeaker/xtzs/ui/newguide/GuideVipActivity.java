/*
 * Shows two buttons: claiming calls banyuetanPackageGet and proceeds only on success, while
 * skipping proceeds at once. Proceeding marks the gift page as shown both in AppConfig and on the
 * server. It then opens the home screen if the interest guide was already shown locally, otherwise
 * NewGuideActivity, and finishes this activity.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivity;
import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.ui.home.HomeActivity;
import com.sdk.orion.bean.PackageGetBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;

import java.util.Collections;

/**
 * The new speaker's member gift: claim it or skip it. Either way the page counts as seen and the
 * interest guide (if not seen yet) or the home screen follows.
 */
public class GuideVipActivity extends XYBaseActivity implements View.OnClickListener {

    public static Intent createIntent(Context context) {
        return new Intent(context, GuideVipActivity.class);
    }

    /**
     * Returns the same intent as createIntent.
     */
    public static Intent getStartIntent(Context context) {
        return createIntent(context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_vip);
        findView(R.id.tv_get_vip).setOnClickListener(this);
        findView(R.id.tv_skip).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_vip) {
            // The claim request. On failure only the message is shown and the page stays, so the
            // user can try again or skip.
            OrionClient.getInstance().banyuetanPackageGet(new JsonXYCallback<PackageGetBean>() {
                @Override
                public void onSucceed(PackageGetBean bean) {
                    showToast(bean.getMsg());
                    next();
                }

                @Override
                public void onFailed(int code, String msg) {
                    showToast(msg);
                }
            });
        } else {
            // Any other registered click, which here is only tv_skip, goes on without claiming.
            next();
        }
    }

    private void next() {
        // Saved locally first; the server post's outcome is ignored either way.
        AppConfig.getInstance().vipShowed().put(true);
        OrionClient.getInstance().postBeginnerInfo(Collections.singletonMap("vip_showed", true), new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String result) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        // Chosen from the local interestShowed flag; finish keeps this page out of the back stack.
        if (AppConfig.getInstance().interestShowed().get()) {
            startActivity(HomeActivity.getStartIntent(this));
        } else {
            startActivity(NewGuideActivity.getStartIntent(this));
        }
        finish();
    }
}
