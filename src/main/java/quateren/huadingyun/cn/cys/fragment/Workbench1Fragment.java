package quateren.huadingyun.cn.cys.fragment;

/**
 * 待确认：the 已确认 list for waybill statuses 2, 6, 7 and 8, first workbench tab.
 */
public class Workbench1Fragment extends HaveBeenConfirmedFragment {

    public Workbench1Fragment() {
        mStatus = "2,6,7,8";
        mTab = 0;
    }
}
