/*
 * Hosts the guide's pages in one FrameLayout, swapping in a freshly built page for each PageId. It
 * keeps the current id so back can step one page down. All pages are bound to one GuideDataManager
 * owned by the activity, so answers picked on earlier pages outlive the page views. The first page
 * is shown only after the beginner info load ends, whether it succeeds or fails.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivity;
import com.aldazo.aispeaker.xtzs.ui.newguide.manager.BeginnerInfoManager;
import com.aldazo.aispeaker.xtzs.ui.newguide.page.BaseSubGuidePage;
import com.aldazo.aispeaker.xtzs.ui.newguide.page.GuideChildPage;
import com.aldazo.aispeaker.xtzs.ui.newguide.page.GuideFmPage;
import com.aldazo.aispeaker.xtzs.ui.newguide.page.GuideHomePage;
import com.aldazo.aispeaker.xtzs.ui.newguide.page.GuideMusicPage;
import com.aldazo.aispeaker.xtzs.ui.newguide.page.GuideMusicSingerPage;
import com.aldazo.aispeaker.xtzs.ui.newguide.page.PageId;
import com.aldazo.aispeaker.xtzs.ui.newguide.presenter.GuideCallback;
import com.aldazo.aispeaker.xtzs.ui.newguide.presenter.GuideDataManager;

/**
 * The interest guide: a speaking tip, then music styles, singers, programmes and the child's age.
 * The last page sends the answers and opens the home screen.
 */
public class NewGuideActivity extends XYBaseActivity implements GuideCallback {
    /**
     * Lives as long as the activity; each new page view reads and writes the same answers here.
     */
    private final GuideDataManager dataManager = new GuideDataManager();
    private FrameLayout container;
    /**
     * The id last passed to switchPage, read by onBackPressed.
     */
    private int pageId;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, NewGuideActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_guide);
        container = findView(R.id.fl_guide);
        // The pages read the beginner info, which is loaded fresh first.
        BeginnerInfoManager.getInstance().loadBeginnerInfo(new BeginnerInfoManager.BeginnerInfoListener() {
            @Override
            public void onFailed(int code, String msg) {
                // A failed load still opens the first page instead of leaving the container empty.
                switchPage(PageId.PAGE_HOME);
            }

            @Override
            public void onLoaded() {
                switchPage(PageId.PAGE_HOME);
            }
        });
    }

    @Override
    public void switchPage(int pageId) {
        // The load callback can arrive after the activity has started finishing; no page is built
        // then.
        if (isFinishing()) {
            return;
        }
        this.pageId = pageId;
        BaseSubGuidePage page;
        switch (pageId) {
            case PageId.PAGE_MUSIC:
                page = new GuideMusicPage(this);
                break;
            case PageId.PAGE_MUSIC_SINGER:
                page = new GuideMusicSingerPage(this);
                break;
            case PageId.PAGE_FM:
                page = new GuideFmPage(this);
                break;
            case PageId.PAGE_CHILD:
                page = new GuideChildPage(this);
                break;
            // Unknown ids show the home page, while pageId keeps the unknown value.
            default:
                page = new GuideHomePage(this);
                break;
        }
        // Bound before being added, so the page has its views when it appears; removeAllViews
        // drops the previous page.
        page.bind(this, dataManager);
        container.removeAllViews();
        container.addView(page);
    }

    /** Back goes to the previous page; the guide itself is not left this way. */
    @Override
    public void onBackPressed() {
        // Relies on consecutive PageId values: from PAGE_FM (3), back shows PAGE_MUSIC_SINGER (2).
        // On PAGE_HOME the press is dropped because super is never called.
        if (pageId > PageId.PAGE_HOME) {
            switchPage(pageId - 1);
        }
    }
}
