// Stand-in for MagicIndicator (stubs/libraries), written from this app's calls; not the real library.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Stand-in for MagicIndicator's CommonNavigator, with only the members this app calls. The title
 * views from the adapter are its children in index order; in adjust mode they share the width.
 * No indicator is drawn: the selected page is shown by the titles' onSelected/onDeselected.
 */
public class CommonNavigator extends LinearLayout {

    private boolean mAdjustMode;
    private CommonNavigatorAdapter mAdapter;

    public CommonNavigator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
    }

    /** Called by MagicIndicator.setNavigator: adds one title view per page. */
    public void onAttachToMagicIndicator() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View title = (View) mAdapter.getTitleView(getContext(), i);
            LayoutParams params = mAdjustMode
                    ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(title, params);
        }
    }

    /** Tells the title at position it is selected and every other title it is not. */
    public void onPageSelected(int position) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }
}
