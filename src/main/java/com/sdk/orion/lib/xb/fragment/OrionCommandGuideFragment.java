/*
 * Shows a one-time command guide screen that leads to the command page. Tapping the start button
 * stores a preference flag, and on later creations onCreate sees that flag and goes straight to
 * the command page. onCreate reads the activity intent's "code" extra, and toCommandMainPage
 * passes it on as "command_code_key". The help label opens a web page, and the back icon finishes
 * the activity. Each method is wrapped in paired AppMethodBeat i/o calls that share one number.
 */
package com.sdk.orion.lib.xb.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.sdk.orion.lib.command.fragment.OrionCommandFragment;
import com.sdk.orion.lib.xb.R;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewPage;
import com.sdk.orion.ui.baselibrary.web.URLS;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class OrionCommandGuideFragment extends BaseFragment {
    /**
     * Preference key: it is false until the start button is tapped, then true for good.
     */
    private static final String COMMAND_GUIDE_KEY = "command_guide_key";

    /**
     * Taken from the "code" intent extra and passed on unchanged, so it is null when the extra is
     * absent.
     */
    private String mCommandCode;

    private TextView mRightTv;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_command_guide;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(24877);
        super.onCreate(savedInstanceState);
        // initData has to run before the flag check, because toCommandMainPage forwards
        // mCommandCode.
        initData();
        // Skip the guide once the user has already started commands
        if (SpUtils.getBoolean(COMMAND_GUIDE_KEY, false)) {
            toCommandMainPage();
        }
        AppMethodBeat.o(24877);
    }

    private void initData() {
        AppMethodBeat.i(24889);
        Intent intent = getActivity().getIntent();
        mCommandCode = intent.getStringExtra("code");
        AppMethodBeat.o(24889);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(24885);
        OrionResConfig.handleTitleBar(this, R.id.rl_top);
        // the guide's own title bar: the host's is hidden (hideTop)
        mRightTv = (TextView) findViewById(R.id.tv_right);
        View backImg = findViewById(R.id.iv_left);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        mRightTv.setText(getString(R.string.orion_sdk_help_title));
        if (OrionResConfig.isXiaobao()) {
            //如果是小宝的
            mRightTv.setTextColor(getActivity().getResources().getColor(R.color.white));
        }
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isXiaobao is read at click time, and the two flags after the URL are always
                // opposites of each other.
                boolean isXiaoBao = OrionResConfig.isXiaobao();
                OrionWebViewPage.startWebViewActivity(mActivity, "", URLS.getCommandHelpUrl()
                        , isXiaoBao, !isXiaoBao, false, true);
            }
        });
        View startCommand = findViewById(R.id.tv_start_command);
        startCommand.setBackgroundDrawable(AttrUtils.getDrawableAttr(mActivity, R.attr.orion_sdk_btn_selector_drawable));
        startCommand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before navigating, so the guide is skipped on every later
                // visit.
                SpUtils.saveBoolean(COMMAND_GUIDE_KEY, true);
                toCommandMainPage();
            }
        });
        AppMethodBeat.o(24885);
    }

    /**
     * Called from onCreate when the flag is already set, and from the start button. It opens a
     * host activity holding OrionCommandFragment under the command title.
     */
    final void toCommandMainPage() {
        AppMethodBeat.i(24881);
        Intent intent = ContainsFragmentActivity.getStartIntent(getActivity(), OrionCommandFragment.class,
                getString(R.string.orion_sdk_command_head_title), false
                , true, OrionResConfig.isXiaobao());
        intent.putExtra("command_code_key", mCommandCode);
        startActivity(intent);
        // Finishing the guide means back from the command page does not return here.
        getActivity().finish();
        AppMethodBeat.o(24881);
    }

    public static void start(Context context) {
        AppMethodBeat.i(24875);
        // The guide draws its own title bar, so the host's top bar and divider are hidden.
        FragActivityBuilder.create(context, OrionCommandGuideFragment.class)
                .hideTop(true).hideDivider(true)
                .start();
        AppMethodBeat.o(24875);
    }
}
