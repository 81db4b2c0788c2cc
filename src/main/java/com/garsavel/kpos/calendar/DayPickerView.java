/*
 * RecyclerView preset as a full-size horizontal list with no scrollbar and no fading edge. Both
 * shorter constructors delegate to the three-argument one, passing null attributes and style 0.
 */
package com.garsavel.kpos.calendar;

import app.util.NumberUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DayPickerView extends RecyclerView {

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        context.obtainStyledAttributes(attrs, NumberUtils.DAY_PICKER_VIEW).recycle();
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // LinearLayoutManager defaults to vertical, so this switch is what makes the items scroll
        // sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        setHorizontalScrollBarEnabled(false);
        setFadingEdgeLength(0);
    }


}
