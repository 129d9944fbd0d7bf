package com.ximalaya.ting.android.xdeviceframework.view.refreshload;

/** 下拉刷新加载更多监听 */
public interface OnRefreshLoadMoreListener {
    // 下拉刷新时触发
    void onRefresh();

    // 滑动到末尾加载更多
    void onMore();
}
