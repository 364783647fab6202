/*
 * Adds nothing to AppCompatEditText. Only the XML inflation constructor exists, so it is created
 * from layouts.
 */
package quateren.huadingyun.cn.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 搜索、登录页的输入框（布局中使用）。
 */
public class ClearEditText extends AppCompatEditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
