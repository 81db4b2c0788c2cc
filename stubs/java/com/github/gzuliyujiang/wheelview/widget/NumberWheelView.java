/* Stand-in for AndroidPicker (com.github.gzuliyujiang, served by JitPack only): com.github.gzuliyujiang.wheelview.widget.NumberWheelView, a wheel of integers. */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class NumberWheelView extends WheelView {

    public NumberWheelView(Context context) {
        super(context);
    }

    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The integers from start to end, both included, step apart. */
    public void setRange(int start, int end, int step) {
        List<Integer> items = new ArrayList<>();
        for (int i = Math.min(start, end); i <= Math.max(start, end); i += step) {
            items.add(i);
        }
        setData(items);
    }
}
