/*
 * Home search bar that inflates layout_home_search_view with a speaker icon, search text, search,
 * message and play-history icons. ButterKnife fills the fields and routes clicks on four views to
 * onClick. onClick builds an AspectJ join point and goes through ViewClickAspect only when this
 * instance is a View.OnClickListener; otherwise it calls handleClick directly. handleClick opens
 * search, device settings, play history or the suggestion list depending on the clicked id.
 * setValue fills the placeholder from a SearchModel, and setTheme swaps icons and colours for a
 * named theme.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.aspect.ViewClickAspect;
import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.account.feedback.SuggestListFragment;
import com.aldazo.aispeaker.xtzs.ui.search.SearchFragment;
import com.aldazo.aispeaker.xtzs.ui.setting.SettingFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.activity.XYMainActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.HistoryRootFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.SearchModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.marker.ItemTypeMarker;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeSearchView extends LinearLayout implements ItemTypeMarker<SearchModel> {
    /**
     * Declared above the static block, so this null initializer runs first and the value set by
     * initPointcut then stays in place.
     */
    private static JoinPoint.StaticPart methodJoinPoint = null;

    @BindView(R.id.img_speaker)
    ImageView imgSpeaker;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.img_play_history)
    ImageView imgPlayHistory;
    @BindView(R.id.img_search)
    ImageView imgSearch;

    @BindView(R.id.rl_home_search)
    RelativeLayout rlHomeSearch;
    private long channelId;
    private long generalId;
    private String placeholder;
    private OnSearchClickListener clickListener;

    private int searchViewType;

    static {
        // Runs once when the class loads, before any instance exists, so onClick always finds
        // methodJoinPoint prepared.
        AppMethodBeat.i(90388);
        initPointcut();
        AppMethodBeat.o(90388);
    }

    public HomeSearchView(Context context) {
        super(context);
        AppMethodBeat.i(90368);
        initViews();
        AppMethodBeat.o(90368);
    }

    public HomeSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(90369);
        initViews();
        AppMethodBeat.o(90369);
    }

    private static void initPointcut() {
        AppMethodBeat.i(90399);
        Factory factory = new Factory("HomeSearchView.java", HomeSearchView.class);
        // The signature describes this class's onClick(View view) returning void, matching the
        // method that makeJP wraps.
        methodJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.HomeSearchView",
                        "android.view.View", "view", "", "void"), 83);
        AppMethodBeat.o(90399);
    }

    private void initViews() {
        AppMethodBeat.i(90370);
        // Inflating with this view as the root attaches the layout's children here.
        // ButterKnife.bind must come after the inflate, or the required views such as img_speaker
        // would not be found and bind would throw.
        View view = LinearLayout.inflate(getContext(), R.layout.layout_home_search_view, this);
        ButterKnife.bind(this, view);
        AppMethodBeat.o(90370);
    }

    @OnClick({R.id.img_speaker, R.id.rl_home_search, R.id.img_play_history, R.id.img_message})
    public void onClick(final View view) {
        try {
            AppMethodBeat.i(90372);
            JoinPoint joinPoint = Factory.makeJP(methodJoinPoint, this, this, view);
            // The ViewClickAspect route is taken only if the instance is a View.OnClickListener;
            // either way handleClick ends up receiving the same three values.
            if (this instanceof View.OnClickListener) {
                ViewClickAspect aspect = ViewClickAspect.getInstance();
                aspect.aroundOnClick(new HomeSearchClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            } else {
                handleClick(this, view, joinPoint);
            }
            AppMethodBeat.o(90372);
        } catch (Throwable thrown) {
            // The caught throwable is rethrown as is, so failures inside the aspect or handleClick
            // reach the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    static final void handleClick(HomeSearchView searchView, View clicked, JoinPoint joinPoint) {
        AppMethodBeat.i(90396);
        // PluginAgent sees the click only under the same View.OnClickListener condition that
        // onClick checks.
        if (searchView instanceof View.OnClickListener) {
            PluginAgent.aspectOf().onClick(joinPoint);
        }
        switch (clicked.getId()) {
            case R.id.rl_home_search:
                // The callback is optional and receives the bar's current text before the search
                // screen starts.
                if (searchView.clickListener != null) {
                    searchView.clickListener.onSearchText(searchView.tvSearch.getText().toString());
                }
                // XYMainActivity receives the search fragment's canonical class name and the same
                // bar text as a hint.
                Intent intent = new Intent(searchView.getContext(), XYMainActivity.class);
                intent.putExtra("class_name", SearchFragment.class.getCanonicalName());
                intent.putExtra("search_hint", searchView.tvSearch.getText().toString());
                searchView.getContext().startActivity(intent);
                if (searchView.searchViewType == 1) {
                }
                break;
            case R.id.img_speaker:
                // Opens SettingFragment titled with the device_title string resource.
                Intent intentDevice = ContainsFragmentActivity.getStartIntent(searchView.getContext(), SettingFragment.class, searchView.getResources().getString(R.string.device_title));
                searchView.getContext().startActivity(intentDevice);
                break;
            case R.id.img_play_history:
                // The history screen's title is a literal string here rather than a string
                // resource.
                Intent intentHistory = ContainsXyFragmentActivity.getStartIntent(searchView.getContext(), HistoryRootFragment.class, "播放历史");
                searchView.getContext().startActivity(intentHistory);
                break;
            case R.id.img_message:
                Context context = searchView.getContext();
                // true is passed both to getStartIntent and, through setupStartIntent, to the intent
                // itself.
                Intent startIntent = ContainsFragmentActivity.getStartIntent(searchView.getContext(), SuggestListFragment.class, searchView.getContext().getString(R.string.suggest_list_title), true);
                SuggestListFragment.setupStartIntent(startIntent, true);
                context.startActivity(startIntent);
                break;
            // Any id other than the four handled cases does nothing.
            default:
                break;
        }
        AppMethodBeat.o(90396);
    }

    /**
     * This overloads View.setOnClickListener by parameter type. It only stores the search-text
     * callback and registers no view click listener, and null clears it.
     */
    public void setOnClickListener(OnSearchClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Callback notified with the bar's text when the search bar is tapped.
     */
    public interface OnSearchClickListener {
        void onSearchText(String text);
    }

    public void setSearchViewType(int type){
        this.searchViewType=type;
    }

    @Override
    public void setValue(SearchModel value) {
        AppMethodBeat.i(90371);
        channelId = value.getChannel_id();
        generalId = value.getGeneral_id();
        placeholder = value.getPlaceholder();

        tvSearch.setText(value.getPlaceholder());
        AppMethodBeat.o(90371);
    }

    public void setTheme(String theme){
        AppMethodBeat.i(90375);
        // A null theme throws NullPointerException in the string switch, and unknown names change
        // nothing. "golden" only changes the bar background, search icon and text colour, leaving
        // the speaker, message and history icons as they were.
        switch (theme){
            case "black": // 黑色主题
                this.imgSpeaker.setImageResource(R.drawable.speaker_home_search_dark);
                this.rlHomeSearch.setBackground(this.getResources().getDrawable(R.drawable.bg_search_home_black));
                this.tvSearch.setTextColor(this.getResources().getColor(R.color.color_999999));
                this.imgSearch.setImageResource(R.drawable.floor_search_black);
                this.imgMessage.setImageResource(R.drawable.message_home_black);
                this.imgPlayHistory.setImageResource(R.drawable.play_history_home);
                break;
            case "white": // 白色主题
                this.imgSpeaker.setImageResource(R.drawable.speaker_home_search_white);
                this.rlHomeSearch.setBackground(this.getResources().getDrawable(R.drawable.bg_search_home_white));
                this.imgMessage.setImageResource(R.drawable.message_home_white);
                this.imgSearch.setImageResource(R.drawable.floor_search_white);
                this.imgPlayHistory.setImageResource(R.drawable.play_history_home_white);
                this.tvSearch.setTextColor(this.getResources().getColor(R.color.white));
                break;
            case "golden":
                this.rlHomeSearch.setBackground(this.getResources().getDrawable(R.drawable.bg_search_vip_golden));
                this.imgSearch.setImageResource(R.drawable.floor_search_vip);
                this.tvSearch.setTextColor(this.getResources().getColor(R.color.color_80E6C09C));
                break;
        }
        AppMethodBeat.o(90375);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
