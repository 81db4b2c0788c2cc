/*
 * Provides a single-choice drop-down field. Clicking the enabled field builds a
 * DropDownSelectPopup once, reloads it with mDataList, shows it anchored under the field and flips
 * the arrow icon. The selection is held both in currentBean and in each bean's isSelect flag.
 * selectAt and setSelectPosition keep the two in step by clearing the old bean's flag before
 * setting the new one. selectMode chooses the inflated layout and is passed to the popup.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.DropDownSelectDismissListener;
import app.ui.popup.DropDownSelectPopup;
import app.util.NumberUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.ui.MultiActionListener;

import java.util.ArrayList;
import java.util.List;

public class DropDownSelectView<T extends SelectTagBean> extends LinearLayout implements View.OnClickListener, LifecycleObserver {

    public static final int DEFAULT_VALUE = 0;

    public ViewGroup selectLayout;
    public TextView nameTv;
    public ImageView arrowIv;
    public DropDownSelectPopup<SelectTagBean> popupWindow;
    /**
     * Mode 3 inflates view_drop_down_select3, and every other value uses view_drop_down_select.
     */
    public int selectMode = 0;
    /**
     * selectAt shows this text when the list is null or empty or the index is negative.
     */
    public String emptyHint = "";

    public List<T> mDataList = new ArrayList<>();

    public T currentBean;


    public DropDownSelectCallBack callBackListener;
    public boolean interceptSelect = false;
    public DropDownSelectInterceptCallBack interceptCallBack;


    public DropDownSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, NumberUtils.DropDownSelectView);
        this.selectMode = ta.getInt(0, DEFAULT_VALUE);
        ta.recycle();

        int layoutId;

        if (selectMode != 0) {
            if (selectMode == 3) {
                layoutId = R.layout.view_drop_down_select3;
            } else {
                layoutId = R.layout.view_drop_down_select;
            }
        } else {
            layoutId = R.layout.view_drop_down_select;
        }


        inflate(getContext(), layoutId, this);

        // Both layouts must contain ll_select, tv_select_name and iv_up_down, since the same ids
        // are looked up for either.
        selectLayout = findViewById(R.id.ll_select);

        nameTv = findViewById(R.id.tv_select_name);
        arrowIv = findViewById(R.id.iv_up_down);

        selectLayout.setOnClickListener(this);
    }


    public DropDownSelectView(Context context) {
        this(context, null);
    }


    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // A disabled field ignores clicks, and setEnabled also dims it to half alpha.
        if (id == R.id.ll_select && isEnabled()) {
            if(popupWindow == null){
                // The popup is built once, with this view wrapped in a MultiActionListener, and
                // reused on later clicks.
                popupWindow= new DropDownSelectPopup(getContext(), mDataList, new MultiActionListener(this, 21), selectMode);
            }
            popupWindow.setOnDismissListener(new DropDownSelectDismissListener(DropDownSelectView.this));
            DropDownSelectPopup<SelectTagBean> popup = popupWindow;
            popup.adapter.setData((List) mDataList);
            // The data is reset and redrawn on each open, so the popup reflects the latest list
            // and isSelect flags.
            popup.adapter.notifyDataSetChanged();
            popup.showAnchored(selectLayout);
            updateArrow();
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void pagePause() {
        dismissPopup();
    }

    /**
     * Does nothing when the popup was never created or is already closed. The arrow is updated
     * only after an actual dismiss.
     */
    public final void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            updateArrow();
        }
    }


    /**
     * The list is replaced first, so selectAt indexes into the new list.
     */
    public final void setDataAndSelect(final int selectId, List mDataList) {
        this.mDataList = mDataList;
        selectAt(selectId);
    }


    /**
     * id is a list index. A negative one shows emptyHint and leaves currentBean unchanged, and one
     * at or past the size throws from List.get.
     */
    public final void selectAt(final int id) {
        if (mDataList == null || mDataList.isEmpty() || id < 0) {
            nameTv.setText(emptyHint);
            return;
        }
        // As in setSelectPosition, the previously selected bean's flag is cleared first.
        if (currentBean != null) currentBean.isSelect = false;
        mDataList.get(id).isSelect = true;


        currentBean = mDataList.get(id);
        nameTv.setText(currentBean.tagName);
    }


    public final void updateArrow() {
        // Requires popupWindow to exist. Its callers reach it only after onClick has created the
        // popup.
        arrowIv.setImageResource(popupWindow.isShowing() ? R.drawable.v2_ic_arrow_u : R.drawable.v2_ic_arrow_d);
    }

    public T getCurrentBean() {
        return currentBean;
    }


    public List<T> getmDataList() {
        return mDataList;
    }

    public void setCallBackListener(DropDownSelectCallBack callBackListener) {
        this.callBackListener = callBackListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        selectLayout.setAlpha(enabled ? 1.0f : 0.5f);
    }

    public void setInterceptCallBackListener(DropDownSelectInterceptCallBack callBackListener) {
        this.interceptCallBack = callBackListener;
    }

    public void setInterceptSelect(boolean select) {
        interceptSelect = select;
    }

    /// 回调函数
    public interface DropDownSelectCallBack {
        void onItemSelected2(int index);
    }

    public interface DropDownSelectInterceptCallBack {
    }

    public void setLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }


    public void setSelectPosition(int position) {
        // Only indexes below the list size are applied, and for any other index nothing changes.
        if (position < mDataList.size()) {
            if (currentBean != null) currentBean.isSelect = false;
            currentBean = mDataList.get(position);
            mDataList.get(position).isSelect = true;
            setSelectText(mDataList.get(position).tagName);
        }
    }


    public void setSelectText(String text) {
        nameTv.setText(text);
    }
}
