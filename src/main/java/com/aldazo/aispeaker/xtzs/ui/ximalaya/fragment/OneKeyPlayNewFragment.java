/*
 * Lists one-key-listen channels and a second list fed through categoryAdapter. initUi builds both
 * adapters and hands channel taps and the refresh button to helper listeners that receive this
 * fragment. loadData sets the loading state and requests the channels through
 * OneKeyChannelCallback. The adapters and data fields are package-visible, so those helpers can
 * reach them. pingguh reruns loadData, so a second fetch goes through the same loading state and
 * callback as the first.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivityLikeFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.onekeylisten.OneKeyChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键听：频道和它们的分类；“换一批”重新拉取频道
 */
public class OneKeyPlayNewFragment extends XYBaseActivityLikeFragment {
    NameAdapter channelAdapter;
    NameAdapter categoryAdapter;
    /**
     * 播放中的频道列表和它的控制器；都为空时点击频道不做处理
     */
    Object playerController;
    List<OneKeyChannel> playListData;

    @Override
    public int getContainerLayoutId() {
        return R.layout.fra_one_key_play;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        channelAdapter = new NameAdapter();
        categoryAdapter = new NameAdapter();
        ListView channelList = findViewById(R.id.lv_channel);
        channelList.setAdapter(channelAdapter);
        channelList.setOnItemClickListener(new OneKeyPlayItemClickListener(this));
        ((ListView) findViewById(R.id.lv_category)).setAdapter(categoryAdapter);
        findViewById(R.id.tv_refresh).setOnClickListener(new OneKeyPlayClickListener(this));
    }

    @Override
    protected void loadData() {
        showLoadComplete(BaseFragment.LoadCompleteType.LOADING);
        XimalayaApi.getOneKeyChannels(new OneKeyChannelCallback(this));
    }

    /**
     * Package-visible pass-through to onPageLoadingCompleted, so helpers in this package can set
     * the page state.
     */
    void showLoadComplete(BaseFragment.LoadCompleteType type) {
        onPageLoadingCompleted(type);
    }

    /**
     * 换一批：重新拉取频道
     */
    void pingguh() {
        loadData();
    }

    /**
     * 频道名或分类名的列表
     */
    static class NameAdapter extends BaseAdapter {
        /**
         * Holds channels or any other objects. getView shows a channel's name and String.valueOf
         * for anything else, so a null item shows as the text null.
         */
        private final List<Object> items = new ArrayList<>();

        /**
         * Replaces the contents without notifying, so the caller must call notifyDataSetChanged
         * for the list to redraw. A null data list throws from addAll.
         */
        void setData(List<?> data) {
            items.clear();
            items.addAll(data);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions, so they change whenever setData reorders the items.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when one is given. Otherwise it inflates the platform's
            // one-line text layout, whose root is a TextView, and the cast relies on that.
            TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false));
            Object item = items.get(position);
            view.setText(item instanceof OneKeyChannel ? ((OneKeyChannel) item).getChannel_name() : String.valueOf(item));
            return view;
        }
    }
}
