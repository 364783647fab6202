/*
 * Draws the 26 letters in equal vertical slots and maps the y position of a touch to a slot. The
 * slot is kept in touchedIndex, which drives the highlight and lets the listener be notified only
 * when the slot changes. Release or cancel clears the highlight without notifying anyone.
 */
package quateren.huadingyun.cn.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引条，竖排显示 A-Z，按下或滑动时通知当前字母。
 */
public class SlideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is touched; 0 to 25 index into LETTERS.
     */
    private int touchedIndex = -1;
    private OnTouchLetterChangeListener listener;

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Converts 12sp to pixels with scaledDensity, so the letters follow the user's font size
        // setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a bar 520 px tall gives slots of 20 px.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // 按住的字母用蓝色，其余灰色
            paint.setColor(i == touchedIndex ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
            // The baseline centres each glyph in its slot: the slot middle minus half of (ascent +
            // descent). Example: slot 0 with 20 px slots, ascent -11 and descent 3 gives 10 + 4 =
            // 14.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: with a height of 520 and y = 130, 130 / 520 * 26 = 6.5, which truncates
                // to 6, "G". A touch dragged above or below the view gives out-of-range values,
                // which the next line clamps.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (listener != null) {
                        listener.onLetterChange(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true claims the gesture, so the view keeps receiving the MOVE and UP
                // events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                return true;
        }
        // Other actions are left to View's default handling.
        return super.onTouchEvent(event);
    }
}
