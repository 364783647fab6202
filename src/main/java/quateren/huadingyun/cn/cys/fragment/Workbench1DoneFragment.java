package quateren.huadingyun.cn.cys.fragment;

/**
 * 已完成：the 已确认 list for waybill status 3, third workbench tab.
 */
public class Workbench1DoneFragment extends HaveBeenConfirmedFragment {

    public Workbench1DoneFragment() {
        mStatus = "3";
        mTab = 2;
    }
}
