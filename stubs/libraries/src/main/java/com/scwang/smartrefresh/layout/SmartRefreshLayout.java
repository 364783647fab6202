// Stand-in for SmartRefreshLayout 1.x (stubs/libraries), written from this app's calls; not the real library.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout). It is
 * the served kernel of the new package (com.scwang.smart.refresh.layout, 3.0.0-alpha) under the old
 * name; the 1.x listeners plug into the kernel's own setOnRefreshListener/setOnLoadMoreListener.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 1.x brings its own header and footer when the layout names none; the kernel alone has none and
     * then never reaches refreshing or loading. Plain empty views stand in for them.
     */
    @Override
    protected void onAttachedToWindow() {
        if (mRefreshHeader == null) setRefreshHeader(new RefreshHeaderWrapper(new View(getContext())));
        if (mRefreshFooter == null) setRefreshFooter(new RefreshFooterWrapper(new View(getContext())));
        super.onAttachedToWindow();
    }
}
