/*
 * Loads the city list once into mCities and shows it through a LatelyCityAdapter; mCities stays
 * the full source while the adapter holds whatever the current filter leaves. Filtering and the
 * letter bar both work on the adapter's copy, and nothing in mCities changes after initView.
 */
package quateren.huadingyun.cn.cys.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPActivitiy;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.adapter.LatelyCityAdapter;
import quateren.huadingyun.cn.cys.bean.CityVo;
import quateren.huadingyun.cn.cys.bean.eventbusbean.EventBusLocationBean;
import quateren.huadingyun.cn.cys.model.TextModel;
import quateren.huadingyun.cn.utils.SlideBar;
import quateren.huadingyun.cn.utils.StatusBarManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc :   选择城市
 * Cities come from assets/city.json, ordered by pinyin initial. Typing filters them by name or
 * initial; the letter bar jumps to the first city of a letter. A picked city is posted as
 * EventBusLocationBean (HomeFragment shows it) and the screen closes.
 */
public class SearchCityActivity extends MVPActivitiy<NetPresenter, TextModel> {

    ImageView img_back;
    SearchView etCityName;
    RecyclerView rvCity;
    SlideBar slideBar;

    /**
     * Starts empty, so if reading city.json throws, the screen shows no cities rather than failing
     * on null.
     */
    private List<CityVo> mCities = new ArrayList<>();
    private LatelyCityAdapter cityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs initView first, so the status bar is styled after the list is built.
        super.onCreate(savedInstanceState);
        StatusBarManager.setTranslucentStatus(this);
        StatusBarManager.setStatusBarDarkTheme(this, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchcity;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected TextModel initModel() {
        return new TextModel();
    }

    @Override
    protected void initView() {
        StatusBarManager.setPaddingSmart(this, findViewById(R.id.ll_title));
        // Read as UTF-8 so the Chinese names decode; try-with-resources closes the reader.
        try (InputStreamReader reader = new InputStreamReader(getAssets().open("city.json"), "UTF-8")) {
            mCities = new Gson().fromJson(reader, new TypeToken<List<CityVo>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        // Each row's click posts the city name and closes, so the choice never returns through
        // setResult.
        cityAdapter = new LatelyCityAdapter() {
            @Override
            protected void convert(BaseViewHolder helper, CityVo item) {
                super.convert(helper, item);
                helper.itemView.setOnClickListener(v -> {
                    EventBus.getDefault().post(new EventBusLocationBean(item.getCityName()));
                    finish();
                });
            }
        };
        rvCity.setAdapter(cityAdapter);
        cityAdapter.replaceData(mCities);
        img_back.setOnClickListener(v -> finish());
        etCityName.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // false leaves submit to SearchView's default handling; filtering already happens
                // on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // "南" keeps 南京, 南昌 …; "n" keeps every city whose initial is N.
                String text = newText.trim();
                // A fresh list each time, so clearing the box matches every name, since any string
                // contains "", and restores the full list.
                List<CityVo> shown = new ArrayList<>();
                for (CityVo city : mCities) {
                    // The name matches anywhere in it; the initial must match whole, ignoring
                    // case.
                    if (city.getCityName().contains(text) || city.getInitial().equalsIgnoreCase(text)) {
                        shown.add(city);
                    }
                }
                cityAdapter.replaceData(shown);
                return true;
            }
        });
        slideBar.setOnTouchLetterChangeListener(letter -> {
            // Reads the adapter's current list, so after filtering, a letter with no shown city
            // does nothing.
            List<CityVo> shown = cityAdapter.getData();
            for (int i = 0; i < shown.size(); i++) {
                // Unlike the search filter, this match is case-sensitive.
                if (shown.get(i).getInitial().equals(letter)) {
                    ((LinearLayoutManager) rvCity.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
    }

    /**
     * No request is made from this screen, so both callbacks are empty.
     */
    @Override
    public void onResponse(int id, Object[] p) {

    }

    @Override
    public void onError(String message) {

    }
}
