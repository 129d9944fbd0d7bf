/*
 * Binds SearchFragment's views from an inflated layout and later clears them. The constructor
 * looks up each view by resource id and stores it in the fragment's field. On four clickable views
 * (search text, back image, history-clear text, search-delete image) it sets debouncing listeners
 * that route to the fragment's onClick, and it keeps those four views in its own fields. unbind
 * nulls every fragment field it set and detaches the four listeners. It can run once per binding;
 * a second call throws.
 */
package com.aldazo.aispeaker.xtzs.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.LoadMoreListView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SearchFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is set to null by unbind, and that null is how a second unbind is
     * detected.
     */
    private SearchFragment target;
    /**
     * These four fields hold the views that got click listeners, so unbind can remove the
     * listeners after the fragment's own fields are nulled.
     */
    private View viewSearch;
    private View viewSearchDelete;
    private View viewBack;
    private View viewHistoryClear;

    @UiThread
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        AppMethodBeat.i(97939);
        this.target = target;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // The plain View is looked up first and cast separately, so that same untyped reference
        // can be kept in viewSearch and given the listener.
        View view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        this.viewSearch = view;
        // Each listener holds both this binding and the fragment, and it calls the fragment's
        // onClick for every click it accepts.
        view.setOnClickListener(new SearchClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        this.viewBack = view;
        view.setOnClickListener(new BackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_history_clear, "field 'tvHistoryClear' and method 'onClick'");
        target.tvHistoryClear = Utils.castView(view, R.id.tv_history_clear, "field 'tvHistoryClear'", TextView.class);
        this.viewHistoryClear = view;
        view.setOnClickListener(new HistoryClearClickListener(this, target));
        target.lvSearchHistory = Utils.findRequiredViewAsType(source, R.id.lv_search_history, "field 'lvSearchHistory'", ListView.class);
        target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
        target.lvSearchResult = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'lvSearchResult'", LoadMoreListView.class);
        target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
        target.vsNoResult = Utils.findRequiredViewAsType(source, R.id.vs_no_result, "field 'vsNoResult'", ViewStub.class);
        target.lvSearching = Utils.findRequiredViewAsType(source, R.id.lv_searching, "field 'lvSearching'", ListView.class);
        target.tvSearchPrompt = Utils.findRequiredViewAsType(source, R.id.tv_search_prompt, "field 'tvSearchPrompt'", TextView.class);
        target.searchingLoading = Utils.findRequiredView(source, R.id.view_searching_loading, "field 'searchingLoading'");
        target.resultLoading = Utils.findRequiredView(source, R.id.view_result_loading, "field 'resultLoading'");
        view = Utils.findRequiredView(source, R.id.img_search_delete, "field 'imgSearchDelete' and method 'onClick'");
        target.imgSearchDelete = Utils.castView(view, R.id.img_search_delete, "field 'imgSearchDelete'", ImageView.class);
        this.viewSearchDelete = view;
        view.setOnClickListener(new SearchDeleteClickListener(this, target));
        target.viewNetworkError = Utils.findRequiredView(source, R.id.view_network_error, "field 'viewNetworkError'");
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        AppMethodBeat.o(97939);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(97940);
        SearchFragment target = this.target;
        // A second unbind finds target already null and throws. The exit mark is made before the
        // throw, so this path also pairs its i call with an o call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(97940);
            throw illegalStateException;
        }
        // Cleared before the fragment's fields, so any later unbind hits the check above.
        this.target = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.imgBack = null;
        target.tvHistoryClear = null;
        target.lvSearchHistory = null;
        target.llSearchHistory = null;
        target.tvSearchResult = null;
        target.lvSearchResult = null;
        target.llSearchResult = null;
        target.vsNoResult = null;
        target.lvSearching = null;
        target.tvSearchPrompt = null;
        target.searchingLoading = null;
        target.resultLoading = null;
        target.imgSearchDelete = null;
        target.viewNetworkError = null;
        target.rlRoot = null;
        // Removing each listener drops its references to the fragment and this binding before the
        // stored view is released.
        this.viewSearch.setOnClickListener(null);
        this.viewSearch = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewHistoryClear.setOnClickListener(null);
        this.viewHistoryClear = null;
        this.viewSearchDelete.setOnClickListener(null);
        this.viewSearchDelete = null;
        AppMethodBeat.o(97940);
    }
}
