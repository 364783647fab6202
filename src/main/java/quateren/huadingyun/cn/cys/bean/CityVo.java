package quateren.huadingyun.cn.cys.bean;

/**
 * One city of the list shipped in assets/city.json: {"cityName":"北京","initial":"B"}, where
 * initial is the upper-case pinyin initial the letter bar jumps to.
 */
public class CityVo {

    private String cityName;
    private String initial;

    public String getCityName() {
        return cityName;
    }

    public String getInitial() {
        return initial;
    }
}
