// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, a pull-to-refresh library no registry serves):
// the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishRefresh();
}
