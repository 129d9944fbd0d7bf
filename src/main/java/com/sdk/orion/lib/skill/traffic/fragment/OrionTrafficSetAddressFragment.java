/*
 * Screen for setting the traffic skill's saved address. On load it shows the saved address, or a
 * placeholder string when that is empty, and starts an asynchronous nearby POI search that fills
 * the nearby list. Typing non-blank text swaps the nearby list for an input-tip list that is
 * refreshed on every change. Tapping a tip saves it at once, while a nearby item is saved only
 * through the right-hand save button. Both paths end in saveAddress, which closes the activity on
 * success and shows the error message on failure.
 */
package com.sdk.orion.lib.skill.traffic.fragment;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiSearch;
import com.sdk.orion.bean.XYOpenPlatform;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.skill.traffic.R;
import com.sdk.orion.lib.skill.traffic.adapter.OrionNearByPoiAdapter;
import com.sdk.orion.lib.skill.traffic.adapter.OrionRecommendAddressAdapter;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.base.AbstractNormalRecyclerViewAdapter;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

import java.util.List;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 路况技能: 设置常用地址. 输入时列出联想地址, 点选即保存; 不输入时列出附近地点, 选中后点保存
 */
public class OrionTrafficSetAddressFragment extends BaseFragment implements TextWatcher {

    private EditText mSearchEt;
    private TextView mCurrentAddressTv;
    private RecyclerView mNearbyRv;
    private RecyclerView mRecommendRv;
    private OrionNearByPoiAdapter mNearbyAdapter;
    private OrionRecommendAddressAdapter mRecommendAdapter;

    /**
     * Opens this fragment in a host activity titled with the set-address string.
     */
    public static void startTrafficActivity(Activity activity) {
        FragActivityBuilder.create(activity, OrionTrafficSetAddressFragment.class)
                .title(R.string.orion_sdk_traffic_set_address)
                .start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_traffic_address;
    }

    @Override
    protected void initView() {
        setRightBtnText(R.string.orion_sdk_save);
        mCurrentAddressTv = findViewById(R.id.tv_current_address);
        mSearchEt = findViewById(R.id.et_search);
        mSearchEt.addTextChangedListener(this);
        mNearbyRv = findViewById(R.id.rv_nearby);
        mNearbyRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mNearbyAdapter = new OrionNearByPoiAdapter();
        mNearbyRv.setAdapter(mNearbyAdapter);
        mRecommendRv = findViewById(R.id.rv_recommend);
        mRecommendRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecommendAdapter = new OrionRecommendAddressAdapter();
        mRecommendAdapter.setOnItemClickListener(new AbstractNormalRecyclerViewAdapter.OnItemClickListener<Tip>() {
            @Override
            public void onItemClick(View view, Tip tip, int position) {
                saveAddress(tip.getName(), tip.getAddress());
            }

            @Override
            public void onItemLongClick(View view, Tip tip, int position) {
            }
        });
        mRecommendRv.setAdapter(mRecommendAdapter);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    protected void loadData(boolean isRefresh) {
        OrionClient.getInstance().getTrafficAddressXY(new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String address) {
                mCurrentAddressTv.setText(TextUtils.isEmpty(address)
                        ? getString(R.string.orion_sdk_traffic_no_address) : address);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        // A new PoiSearch and listener are built on each loadData call, so a refresh starts a
        // fresh search, and its result replaces the nearby list.
        PoiSearch poiSearch = new PoiSearch(mActivity);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(List<PoiItem> items, int rCode) {
                mNearbyAdapter.setList(items);
            }
        });
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void clickRightBtn() {
        // Nothing is saved until an item has been selected in the nearby adapter.
        PoiItem poiItem = mNearbyAdapter.getSelectedData();
        if (poiItem != null) {
            // For a POI, the title is saved as the name and the snippet as the address.
            saveAddress(poiItem.getTitle(), poiItem.getSnippet());
        }
    }

    private void saveAddress(String name, String address) {
        OrionClient.getInstance().setTrafficAddressXY(name, address, new JsonXYCallback<XYOpenPlatform.XYStatusBesn>() {
            @Override
            public void onSucceed(XYOpenPlatform.XYStatusBesn status) {
                showToast(R.string.orion_sdk_traffic_address_saved);
                // The screen closes only after the server has accepted the address, so a failure
                // keeps the user here with the toast.
                mActivity.finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only input counts as empty. For example, two spaces keep the nearby list
        // visible and send no tip request.
        boolean searching = !TextUtils.isEmpty(s.toString().trim());
        mRecommendRv.setVisibility(searching ? View.VISIBLE : View.GONE);
        mNearbyRv.setVisibility(searching ? View.GONE : View.VISIBLE);
        if (!searching) {
            // Clearing the text sends no request and leaves the old tips in the hidden list. On
            // the next non-blank edit they show again until the new tips arrive.
            return;
        }
        // The query uses the untrimmed text. Each edit sends its own request, and whichever
        // response arrives last sets the list.
        Inputtips inputtips = new Inputtips(mActivity, new InputtipsQuery(s.toString(), ""));
        inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> tips, int rCode) {
                mRecommendAdapter.setList(tips);
            }
        });
        inputtips.requestInputtipsAsyn();
    }
}
