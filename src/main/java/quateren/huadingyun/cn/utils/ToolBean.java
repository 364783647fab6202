/*
 * Static helpers that validate phone numbers and Chinese licence plates, turn null-like strings
 * into defaults, mask phones, colour a value, and load or JPEG-compress bitmaps. The helpers share
 * no state. Only hideKeyboard is an instance method, so it is reached through the lazily created
 * singleton.
 */
package quateren.huadingyun.cn.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import quateren.huadingyun.cn.base.BaseApplication;

/**
 * 常用工具：手机号、车牌号校验，空值处理，图片读取与压缩，收起键盘。
 */
public class ToolBean {

    private static ToolBean instance;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static ToolBean getInstance() {
        if (instance == null) {
            instance = new ToolBean();
        }
        return instance;
    }

    /**
     * 手机号：1开头的11位数字。
     */
    public static boolean isPhone(String phone) {
        // matches() must cover the whole string, so only 11 digits starting with 1 pass;
        // "1380000000" has ten digits and fails.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 车牌号：省份简称 + 发证机关字母 + 5位号码（末位可为挂/学/警/港/澳），
     * 或新能源8位车牌（小型车第3位为能源字母，大型车末位为能源字母）。
     */
    public static boolean isCarnumberNO(String carNumber) {
        if (TextUtils.isEmpty(carNumber)) {
            return false;
        }
        String province = "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领]";
        String normal = province + "[A-Z][A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳]";
        // Eight characters: after province and letter comes either an energy letter, one allowed
        // char and four digits, or five digits and then an energy letter.
        String newEnergy = province + "[A-Z](([A-HJK][A-HJ-NP-Z0-9][0-9]{4})|([0-9]{5}[A-HJK]))";
        return carNumber.matches(normal) || carNumber.matches(newEnergy);
    }

    /**
     * null、""和"null"都返回""。
     */
    public static String sentencedEmpty(String str) {
        // The four-letter text "null", as produced by a stringified null, counts as empty too.
        if (TextUtils.isEmpty(str) || str.equals("null")) {
            return "";
        }
        return str;
    }

    /**
     * 数量用：null、""和"null"都返回"0"。
     */
    public static String sentencedEmpty1(String str) {
        if (TextUtils.isEmpty(str) || str.equals("null")) {
            return "0";
        }
        return str;
    }

    /**
     * 隐藏手机号中间4位，如 13812345678 -> 138****5678。
     */
    public static String setHideTelNumber(String phone) {
        // Needs at least seven characters, or substring throws; an 11-digit number keeps its first
        // three and last four digits.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 数值用 colorHex（如"000000"）着色，后接单位。
     */
    public static CharSequence upColor(String colorHex, String value, String unit) {
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#" + colorHex)), 0, value.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(unit);
        return builder;
    }

    /**
     * 读取本地图片，文件不存在时返回null。
     */
    public static Bitmap getDiskBitmap(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 把图片压缩成JPEG写入缓存目录，返回该文件。
     */
    public static File compressImageFile(Bitmap bitmap) {
        File file = null;
        try {
            file = File.createTempFile("img", ".jpg", BaseApplication.getApplication().getCacheDir());
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 收起软键盘。
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
