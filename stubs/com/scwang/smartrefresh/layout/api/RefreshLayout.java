// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served
// here): the refresh container as its listeners and header creators see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends a running refresh: the header goes back out of sight. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more: the footer goes back out of sight. */
    RefreshLayout finishLoadMore();
}
