// Stand-in for SmartRefreshLayout 1.x (stubs/libraries), written from this app's calls; not the real library.
package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's api.RefreshLayout: the 1.x name of the served kernel's
 * com.scwang.smart.refresh.layout.api.RefreshLayout (finishRefresh, finishLoadMore, ...).
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
