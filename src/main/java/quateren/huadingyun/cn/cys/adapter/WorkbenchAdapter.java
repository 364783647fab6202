package quateren.huadingyun.cn.cys.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import quateren.huadingyun.cn.base.MVPFragment;

import java.util.ArrayList;

/**
 * Workbench pager: one page per fragment, titled by the matching entry of titles. A state adapter
 * removes the pages of the previous adapter, so the fragments of each rebuild are the ones shown;
 * the page shown gets setUserVisibleHint(true), where the lists load.
 */
public class WorkbenchAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<MVPFragment> fragments;
    private final ArrayList<String> titles;

    public WorkbenchAdapter(FragmentManager fm, ArrayList<MVPFragment> fragments, ArrayList<String> titles) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
