/*
 * Shows the usage-help screen: a 16:9 video or image header, a call entry and a list of help
 * topics. initView builds the views and an empty HelpItemAdapter, and loadData asks OrionClient
 * for the help list. UsageHelpCallback feeds the response back through showHelp and the shared
 * usageAdapter field. A click on the call entry goes through ViewClickAspect and
 * HelpFragmentClosure to handleClick, which opens the call web page. Clicking an item's name opens
 * that item's target. Pausing releases the video player.
 */
package com.aldazo.aispeaker.xtzs.ui.account.usehelp;

import android.graphics.Point;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.aspect.ViewClickAspect;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;
import com.aldazo.aispeaker.xtzs.ui.web.WebUrls;
import com.aldazo.aispeaker.xtzs.ui.web.bridge.BaseWebViewFragment;
import com.sdk.orion.bean.UseHelpIBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 使用帮助
 */
public class HelpFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private JCVideoPlayerStandard videoPlayer;
    /**
     * Package-visible so UsageHelpCallback can replace its contents after a load.
     */
    HelpItemAdapter usageAdapter;
    private ImageView placeholderImage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(102569);
        View callLayout = findViewById(R.id.call_layout);
        callLayout.setOnClickListener(this);
        videoPlayer = (JCVideoPlayerStandard) findViewById(R.id.view_video);

        // Stretches the thumbnail to fill the player and puts the player in its normal, reset
        // state before any video is set.
        videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        videoPlayer.resetProgressAndTime();
        videoPlayer.changeUiToNormal();

        Point outPoint = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(outPoint);
        int screenWidth = outPoint.x;
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_video);
        ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();
        // Sets a 16:9 box from the screen width using integer division: a screen 1080 pixels wide
        // gives 1080 * 9 / 16 = 607.
        params.height = screenWidth * 9 / 16;
        relativeLayout.setLayoutParams(params);

        // Looks up call_layout again, the same id used for callLayout; this view is what
        // initLoadingHelper receives.
        RelativeLayout rl_content = (RelativeLayout) findViewById(R.id.call_layout);
        placeholderImage = (ImageView) findViewById(R.id.iv_yami);
        RecyclerView usageHelp = (RecyclerView) findViewById(R.id.rl_help);
        usageHelp.setItemAnimator(new DefaultItemAnimator());
        usageHelp.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; UsageHelpCallback fills it once the help list arrives.
        usageAdapter = new HelpItemAdapter(R.layout.item_help_fragment_layout, null);
        usageHelp.setAdapter(usageAdapter);
        // Registers this fragment with the adapter. Its clicks arrive in onItemChildClick(adapter,
        // view, position).
        usageAdapter.setOnItemChildClickListener(this);

        initLoadingHelper(rl_content);
        AppMethodBeat.o(102569);
    }

    @Override
    protected void loadData() {
        AppMethodBeat.i(102571);
        loadUsageHelpList();
        AppMethodBeat.o(102571);
    }

    /**
     * 加载使用帮助列表
     */
    private void loadUsageHelpList() {
        AppMethodBeat.i(102572);
        // The request carries an empty Slots. The result or failure goes to UsageHelpCallback,
        // which updates this fragment.
        OrionClient.getInstance().getUsageHelperList(new Slots(), new UsageHelpCallback(this));
        AppMethodBeat.o(102572);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    public boolean onBackPress() {
        AppMethodBeat.i(102575);
        // When JCVideoPlayer.backPress() returns true, the back press is consumed here and super is not
        // asked.
        if (fm.jiecao.jcvideoplayer_lib.JCVideoPlayer.backPress()) {
            AppMethodBeat.o(102575);
            return true;
        }

        boolean consume = super.onBackPress();
        AppMethodBeat.o(102575);
        return consume;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(102578);
            // Builds a JoinPoint for this click and lets ViewClickAspect run the closure around
            // it. HelpFragmentClosure unpacks the state in the order this, v, joinPoint.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] state = new Object[]{this, v, joinPoint};
            aspect.aroundOnClick(new HelpFragmentClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(102578);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    @Override
    public void onPause() {
        AppMethodBeat.i(102576);
        super.onPause();
        // Releases all JCVideoPlayer videos each time the fragment pauses, after the base onPause.
        JCVideoPlayer.releaseAllVideos();
        AppMethodBeat.o(102576);
    }

    private static JoinPoint.StaticPart clickStaticPart;

    static {
        AppMethodBeat.i(102580);
        initJoinPoints();
        AppMethodBeat.o(102580);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(102582);
        Factory factory = new Factory("HelpFragment.java", HelpFragment.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.account.usehelp.HelpFragment", "android.view.View", "v", "", "void"), 161);
        AppMethodBeat.o(102582);
    }

    final static void handleClick(HelpFragment fragment, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(102581);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Only call_layout is handled. A click on any other view id does nothing beyond the
        // PluginAgent report.
        switch (view.getId()) {
            case R.id.call_layout:
                BaseWebViewFragment.startWebViewActivity(fragment.mActivity, "", WebUrls.CALL_PAGE_URL);
                break;
        }
        AppMethodBeat.o(102581);
    }

    final void showHelp(UseHelpIBean data) {
        AppMethodBeat.i(102573);
        // With resource type 2, the resource URL becomes the player's thumbnail and the plain
        // image is hidden. Any other type hides the player and shows only the image.
        if (data.getResource_type() == 2) {
            Glide.with(getHostActivity()).load(data.getResource_url()).error(R.drawable.help_video_pic).placeholder(R.drawable.help_video_pic).into(videoPlayer.thumbImageView);
            placeholderImage.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);

            String url = data.getTarget_url();
            if (url.startsWith("ovs://video")) {
                int startIndex = url.indexOf("=");
                if (startIndex != -1) {
                    String videoUrl = url.substring(startIndex + 1);
                    videoPlayer.setUp(videoUrl, 0);
                }
            }
        } else {
            videoPlayer.setVisibility(View.GONE);
            placeholderImage.setVisibility(View.VISIBLE);
            Glide.with(getHostActivity()).load(data.getResource_url()).error(R.drawable.pic_help_video_nano).centerCrop().placeholder(R.drawable.pic_help_video_nano).into(placeholderImage);
        }
        AppMethodBeat.o(102573);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AppMethodBeat.i(102574);
        int viewId = view.getId();
        // adapter.getItem goes through HelpItemAdapter's override, which returns the same item
        // typed as UseHelpItemBean.
        UseHelpIBean.UseHelpItemBean itemBean = (UseHelpIBean.UseHelpItemBean) adapter.getItem(position);
        // tv_item_name is the only child HelpItemAdapter registers for clicks. A click on it opens
        // the item's target in a web view titled with the item name.
        if (viewId == R.id.tv_item_name) {
            BaseWebViewFragment.startWebViewActivity(mActivity, itemBean.getName(), itemBean.getTarget());
        }
        AppMethodBeat.o(102574);
    }

    // Rethrows a checked throwable from the aspect call without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast never fails and the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
