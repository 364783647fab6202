// Stand-in for XTabLayout (stubs/libraries), written from this app's calls; not the real library.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.androidkun.xtablayout.XTabLayout, with only the members this app calls. Each tab
 * is a clickable TextView child of this layout (in tab order, sharing the width); the selected one
 * is shown blue, the others grey. Clicking a tab's view selects it.
 */
public class XTabLayout extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#316CCA");
    private static final int COLOR_NORMAL = Color.parseColor("#595959");

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selectedTab;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab();
    }

    /** Adds the tab at the end; the first tab added to an empty layout is selected. */
    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    private void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.updateView();
        if (setSelected) {
            tab.select();
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public void removeAllTabs() {
        removeAllViews();
        tabs.clear();
        selectedTab = null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * Makes one tab per page of the pager's adapter, titled by getPageTitle, and keeps the selected
     * tab and the pager's current page in step both ways.
     */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != selectedTab) {
                    tab.select();
                }
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        removeAllTabs();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)), false);
        }
        Tab current = getTabAt(pager.getCurrentItem());
        if (current != null) {
            current.select();
        }
    }

    private void selectTab(Tab tab) {
        Tab previous = selectedTab;
        if (previous == tab) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selectedTab = tab;
        if (previous != null) {
            previous.updateView();
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabUnselected(previous);
            }
        }
        tab.updateView();
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab);
        }
    }

    /** One tab; its view is a clickable TextView showing its text. */
    public class Tab {
        private final TextView view;
        private int position = -1;

        Tab() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            view.setPadding(0, padding, 0, padding);
            view.setClickable(true);
            view.setOnClickListener(v -> select());
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            selectTab(this);
        }

        private void updateView() {
            boolean selected = selectedTab == this;
            view.setSelected(selected);
            view.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
