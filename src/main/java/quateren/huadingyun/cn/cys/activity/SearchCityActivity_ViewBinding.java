/*
 * Wires the city-search screen's back image, search box, city list and side index bar from a root
 * view into the activity's fields, and clears them again on unbind. The one-argument constructor
 * uses the window's decor view as that root, so the activity's content must already be set, and
 * unbind may run only once.
 */
package quateren.huadingyun.cn.cys.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.utils.SlideBar;

public class SearchCityActivity_ViewBinding implements Unbinder {
    private SearchCityActivity target;

    public SearchCityActivity_ViewBinding(SearchCityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchCityActivity_ViewBinding(SearchCityActivity target, View source) {
        this.target = target;

        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.etCityName = Utils.findRequiredViewAsType(source, R.id.et_city_name, "field 'etCityName'", SearchView.class);
        target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
        target.slideBar = Utils.findRequiredViewAsType(source, R.id.slideBar, "field 'slideBar'", SlideBar.class);
    }

    @Override
    public void unbind() {
        SearchCityActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.etCityName = null;
        target.rvCity = null;
        target.slideBar = null;
    }
}
