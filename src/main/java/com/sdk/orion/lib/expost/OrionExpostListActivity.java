/*
 * Shows the parcel list. onCreate creates an OrionExpostView, binds a new OrionExpostPresenter to
 * it and only then initialises the view with this activity. start launches the screen from any
 * Context. The mini player is hidden, and onDestroy passes teardown on to the view.
 */
package com.sdk.orion.lib.expost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sdk.orion.lib.expost.mvp.OrionExpostContract;
import com.sdk.orion.lib.expost.mvp.OrionExpostPresenter;
import com.sdk.orion.lib.expost.mvp.OrionExpostView;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;

/**
 * 我的快递: 寄到绑定手机号的包裹
 */
public class OrionExpostListActivity extends BaseActivity {

    private OrionExpostContract.AbstractExpostView mView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, OrionExpostListActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_activity_expost_list);
        mView = new OrionExpostView();
        // Not stored here; the view it was constructed with is its only holder in this class.
        new OrionExpostPresenter(mView);
        mView.init(this);
    }

    @Override
    protected boolean showPlayer() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mView.onDestroy();
    }
}
