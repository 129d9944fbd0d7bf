/*
 * Shows a one-time guide screen in front of the command page. When the guide is opened, `onCreate`
 * reads the command code from the host activity's "code" extra and checks a stored flag. If the
 * flag is already set, it forwards at once to `OrionCommandFragment` and closes itself. Otherwise
 * the start button sets the flag and does the same forwarding. The code is passed on under
 * "command_code_key".
 */
package com.sdk.orion.lib.command.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.sdk.orion.lib.command.R;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;

public class OrionCommandGuideFragment extends BaseFragment {
    /**
     * Preference key whose true value marks the guide as seen, so later opens skip it.
     */
    private static final String COMMAND_GUIDE_KEY = "command_guide_key";
    /**
     * Taken from the host activity's intent in `initData`; it is null when that intent has no
     * "code" extra, and it is forwarded unchanged.
     */
    String mCommandCode;

    /**
     * Hosts this fragment in a container activity with the builder's top bar and divider hidden.
     */
    public static void start(Context context) {
        FragActivityBuilder.create(context, OrionCommandGuideFragment.class)
                .hideTop(true)
                .hideDivider(true).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_command_guide;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    protected void initView() {
        OrionResConfig.handleTitleBar(this, R.id.rl_top);
        findViewById(R.id.iv_left).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The back icon closes the whole hosting activity, not just the fragment.
                        mActivity.finish();
                    }
                }
        );

        View startCommandView = findViewById(R.id.tv_start_command);
        startCommandView.setBackgroundDrawable(AttrUtils.getDrawableAttr(mActivity, R.attr.orion_sdk_btn_selector_drawable));
        startCommandView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is saved before navigating, so the next launch forwards
                        // straight from `onCreate`.
                        SpUtils.saveBoolean(COMMAND_GUIDE_KEY, true);
                        Intent intent = ContainsFragmentActivity.getStartIntent(getActivity(), OrionCommandFragment.class, "", true, true);
                        intent.putExtra("command_code_key", mCommandCode);
                        startActivity(intent);
                        // Finishing the host keeps Back on the command page from returning to the
                        // guide.
                        getActivity().finish();
                    }
                }
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the flag check, or the forwarded intent would carry a null code.
        initData();
        // Guide already seen: go straight to the command page
        if (SpUtils.getBoolean(COMMAND_GUIDE_KEY, false)) {
            Intent intent = ContainsFragmentActivity.getStartIntent(getActivity(), OrionCommandFragment.class, "", true, true);
            intent.putExtra("command_code_key", mCommandCode);
            startActivity(intent);
            getActivity().finish();
        }
    }

    private void initData() {
        mCommandCode = getActivity().getIntent().getStringExtra("code");
    }
}
