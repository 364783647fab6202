package quateren.huadingyun.cn.bean;

/**
 * @desc :   eventbus未登录提示
 */
public class EventUnLogin1 {
}
