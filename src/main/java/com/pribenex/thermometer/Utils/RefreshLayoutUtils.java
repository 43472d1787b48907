/*
 * Ends both a pull-to-refresh and a load-more on a layout, whichever of them is running.
 */
package com.pribenex.thermometer.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshLayoutUtils {
    public static void finish(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
