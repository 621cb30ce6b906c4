/*
 * Draws a 3x3 dot grid sized to the view and turns one touch gesture into a string of dot numbers.
 * onTouchEvent adds each dot the finger comes within 1.5 radii of to path, at most once and in the
 * order met, and onDraw reads the same path and the last touch point to draw the joining lines
 * plus a trailing line to the finger. On release the path goes to the CallBack as digits and is
 * cleared.
 */
package com.cyveria.mobile.safety.alarm.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots, numbered 1 to 9 row by row. A touch draws a path through the dots it
 * passes; on release the numbers of the dots, in the order they were joined, go to the CallBack.
 */
public class Lock9View extends View {

    public interface CallBack {
        void onFinish(String password);
    }

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Zero-based dot indexes 0 to 8; the contains check before each add keeps every dot in it at
     * most once.
     */
    private final List<Integer> path = new ArrayList<Integer>();
    private CallBack callBack;
    private float touchX;
    private float touchY;

    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.WHITE);
        linePaint.setColor(Color.rgb(255, 152, 0));
        linePaint.setStrokeWidth(12);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private float centerX(int dot) {
        // The column is dot % 3; on a 300-pixel-wide view dot 4 is column 1, centered at (1 + 0.5)
        // * 300 / 3 = 150.
        return (dot % 3 + 0.5f) * getWidth() / 3;
    }

    private float centerY(int dot) {
        // The row is dot / 3 with integer division, so dot 7 is row 2, centered at 2.5 * height /
        // 3.
        return (dot / 3 + 0.5f) * getHeight() / 3;
    }

    private float radius() {
        // A tenth of the shorter side: on a 300 by 600 view that is 30, so dots are drawn with
        // radius 15 and caught within 45 pixels of their center.
        return Math.min(getWidth(), getHeight()) / 10f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.clear();
                // fall through: the first touch may already be on a dot
            case MotionEvent.ACTION_MOVE:
                // Only the current touch point is tested, so a finger that crosses a dot entirely
                // between two move samples doesn't add it.
                for (int dot = 0; dot < 9; dot++) {
                    if (!path.contains(dot)
                            && Math.hypot(touchX - centerX(dot), touchY - centerY(dot)) <= radius() * 1.5) {
                        path.add(dot);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A gesture that touched no dot reports nothing.
                if (!path.isEmpty() && callBack != null) {
                    StringBuilder password = new StringBuilder();
                    for (int dot : path) {
                        // Shifted by one so dots read 1 to 9; indexes 0, 1, 2 and 4 give "1235".
                        password.append(dot + 1);
                    }
                    callBack.onFinish(password.toString());
                }
                path.clear();
                break;
            default:
                // Other actions, such as ACTION_CANCEL, leave path untouched and skip the redraw.
                return false;
        }
        invalidate();
        // Returning true for ACTION_DOWN is what keeps the following move and up events coming to
        // this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 1; i < path.size(); i++) {
            canvas.drawLine(centerX(path.get(i - 1)), centerY(path.get(i - 1)),
                    centerX(path.get(i)), centerY(path.get(i)), linePaint);
        }
        if (!path.isEmpty()) {
            int last = path.get(path.size() - 1);
            // path is empty after ACTION_UP, so this trailing line to the finger only shows during
            // a gesture.
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
        for (int dot = 0; dot < 9; dot++) {
            canvas.drawCircle(centerX(dot), centerY(dot), radius() / 2, dotPaint);
        }
    }
}
