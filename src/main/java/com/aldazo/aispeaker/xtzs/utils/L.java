package com.aldazo.aispeaker.xtzs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.aldazo.aispeaker.app.SpeakerApp;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.SpeakerHour.SeakerHourFragment;
import com.aldazo.aispeaker.xtzs.ui.home.HomeActivity;
import com.aldazo.aispeaker.xtzs.ui.modechild.ModeChildFragment;
import com.aldazo.aispeaker.xtzs.ui.web.bridge.BaseWebViewFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.CategoryFragmentV2;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.HistoryRootFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.SubscribeFragment;
import com.aldazo.aispeaker.xtzs.utils.flutter.PageRouter;
import com.sdk.orion.lib.history.fragment.OrionHistoryFragment;
import com.sdk.orion.lib.skillbase.OrionSkillActivity;
import com.sdk.orion.lib.skillbase.OrionSkillCenterActivity;
import com.sdk.orion.lib.skillbase.OrionSkillRegister;

import app.lifecycle.BaseAppLike;

/**
 * The app's link router: the links that JumpLogger and the SDK hand to the app (as EventTag)
 * open their page here. H5 addresses open in the web container; the home-screen links
 * (ovs://content, skill, mine, skill/smarthome, smartdevice) bring the home screen up on that
 * tab; ovs://messageNotice goes to PageRouter; ovs://hourreport and ovs://childmode open the
 * speaker's hourly chime and child mode pages (with their source); ovs://skilldetail,
 * skillcenterdetail and minaskfree open the SDK's skill pages, ovs://chat the conversation
 * history and ovs://content/category, history and subscribe the content tab's quick entries
 * (全部分类, 播放历史, 我的订阅). Other links are logged.
 */
public class L {
    private static final String TAG = "L";

    public static void handleUrl(String url) {
        jump(url);
    }

    public static void jump(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Activity top = BaseAppLike.getTopActivity();
        Context context = top != null ? top : SpeakerApp.getAppContext();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            BaseWebViewFragment.startWebViewActivity(context, "", url);
            return;
        }
        Uri uri = Uri.parse(url);
        String route = uri.getHost() + (TextUtils.isEmpty(uri.getPath()) ? "" : uri.getPath());
        switch (route) {
            case "content":
            case "skill":
            case "mine":
            case "skill/smarthome":
            case "smartdevice":
                Intent intent = HomeActivity.getStartIntent(context).putExtra("url", url);
                if (top == null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                break;
            case "messageNotice":
                PageRouter.openPage(context, url, null);
                break;
            case "hourreport":
                startPage(context, top, SeakerHourFragment.createIntent(uri.getQueryParameter("source")));
                break;
            case "childmode":
                startPage(context, top, ModeChildFragment.createIntent(uri.getQueryParameter("source")));
                break;
            case "skilldetail":
                startPage(context, top, OrionSkillActivity.getStartIntent(context, uri.getQueryParameter("skill_id")));
                break;
            case "minaskfree":
                startPage(context, top, OrionSkillActivity.getStartIntent(context, OrionSkillRegister.SKILL_ID_ASK_FREE));
                break;
            case "skillcenterdetail":
                startPage(context, top, new Intent(context, OrionSkillCenterActivity.class)
                        .putExtra(OrionSkillCenterActivity.KEY_SKILL_ID, uri.getQueryParameter("skill_id")));
                break;
            case "chat":
                startPage(context, top, OrionHistoryFragment.getStartIntent(context));
                break;
            case "content/category":
                startPage(context, top, ContainsFragmentActivity.getStartIntent(context, CategoryFragmentV2.class, "全部分类", true));
                break;
            case "content/history":
                startPage(context, top, ContainsXyFragmentActivity.getStartIntent(context, HistoryRootFragment.class, "播放历史"));
                break;
            case "content/subscribe":
                startPage(context, top, ContainsFragmentActivity.getStartIntent(context, SubscribeFragment.class, "我的订阅"));
                break;
            default:
                Log.w(TAG, "no page for " + url);
        }
    }

    /** A page started from the application context (no activity on top) needs a task of its own. */
    private static void startPage(Context context, Activity top, Intent intent) {
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
