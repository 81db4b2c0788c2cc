/*
 * Provides a field that opens a multi-select popup listing mDataList and shows the current choices
 * in place of a hint. onClick creates the MultiSelectPopup once and reloads its adapter with the
 * current list. It sizes the popup to the field's width and up to nine rows of height, toggles it
 * open below the field or closed, then updates the arrow icon. refreshSelection turns the shared
 * selectBeans list into the name and count texts. As a lifecycle observer, the view closes the
 * popup when the page pauses.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.DropDownMultiSelectDismissListener;
import app.ui.popup.MultiSelectPopup;
import app.util.NumberUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DropDownMultiSelectView<T extends SelectTagBean> extends LinearLayout implements View.OnClickListener, LifecycleObserver {

    public static final int DEFAULT_VALUE = 0;

    public ViewGroup selectLayout;
    public TextView nameTv;
    public TextView hintTv;
    public TextView selectCount;
    public ImageView arrowIv;
    /**
     * Created on the first click and reused, so a later setDataList reaches it only through the
     * adapter reload in onClick.
     */
    public MultiSelectPopup<SelectTagBean> popupWindow;

    public List<T> mDataList = new ArrayList<>();

    /**
     * getSelectBeans returns this same list object, so callers share it with refreshSelection.
     */
    public final ArrayList selectBeans = new ArrayList<>();

    public DropDownMultiSelectCallBack callBackListener;


    public DropDownMultiSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, NumberUtils.DropDownMultiSelectView);

        ta.getInt(1, 0);

        // 默认值
        String defaultText = ta.getString(0);

        ta.recycle();

        inflate(getContext(), R.layout.view_multi_drop_down_select, this);

        selectLayout = findViewById(R.id.rl_select);
        nameTv = findViewById(R.id.tv_select_name);
        hintTv = findViewById(R.id.tv_select_hint);
        selectCount = findViewById(R.id.tv_select_count);
        arrowIv = findViewById(R.id.iv_up_down);


        // At first only the hint shows, and refreshSelection switches to the name and count once
        // something is selected.
        hintTv.setText(defaultText);
        hintTv.setVisibility(VISIBLE);
        nameTv.setVisibility(GONE);
        selectCount.setVisibility(GONE);

        selectLayout.setOnClickListener(this);

    }


    public DropDownMultiSelectView(Context context) {
        this(context, null);
    }


    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_select) {
            if(popupWindow == null){
                popupWindow = new MultiSelectPopup(getContext(), mDataList,
                        new DropDownMultiSelectPopupCallback(this));
            }

            popupWindow.setOnDismissListener(new DropDownMultiSelectDismissListener(DropDownMultiSelectView.this));
            MultiSelectPopup<SelectTagBean> popup = popupWindow;
            // The adapter gets the current list on every click, so items changed since the last
            // open are shown.
            popup.adapter.setData((List) mDataList);
            List<SelectTagBean> popupData = popup.items;
            Context popupContext = popup.context;
            // 最多显示 9 行高度
            int listHeight;
            // With an R74 row height of h: 3 items give 4h, 7 items give 8h, and 8 or more items
            // are capped at 9h.
            if (popupData.size() >= 8) {
                listHeight = (int) popupContext.getResources().getDimension(R.dimen.R74) * 9;
            } else {
                int itemHeight = (int) popupContext.getResources().getDimension(R.dimen.R74);
                listHeight = (popupData.size() + 1) * itemHeight;
            }
            // The total popup height adds two R20 paddings to the list height.
            int popupHeight = (int) popupContext.getResources().getDimension(R.dimen.R20) * 2 + listHeight;
            popup.setWidth(selectLayout.getMeasuredWidth());
            popup.setHeight(popupHeight);
            popup.contentView.measure(0, 0);
            // A click while the popup is open closes it instead of reopening it.
            if (popup.isShowing()) {
                popup.dismiss();
            } else {
                int selectPosition = popup.adapter.selectedPosition;
                // Scrolls to the adapter's selected position, or to the top when nothing is
                // selected (-1).
                popup.itemList.scrollToPosition(selectPosition == -1 ? 0 : selectPosition);
                int[] location = new int[2];
                selectLayout.getLocationOnScreen(location);
                // Gravity.NO_GRAVITY makes the x and y absolute screen coordinates. The popup opens
                // under the field's left edge, R10 below its bottom.
                popup.showAtLocation(selectLayout, Gravity.NO_GRAVITY, location[0],
                        selectLayout.getMeasuredHeight() + location[1]
                        + (int) (float) Math.round(selectLayout.getContext().getResources().getDimension(R.dimen.R10)));
            }
            // Runs after either show or dismiss so the icon matches the new state. popupWindow has
            // already been created above.
            updateArrow();
        }
    }


    /**
     * Runs only once setLifecycle has registered this view. It closes an open popup so it does not
     * stay over a paused page.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void pagePause() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            updateArrow();
        }
    }


    public final void updateArrow() {
        // Requires popupWindow to exist, which both callers ensure.
        arrowIv.setImageResource(popupWindow.isShowing() ? R.drawable.ic_icon_arrow_up : R.drawable.ic_icon_arrow_down);
    }


    public List<T> getSelectBeans() {
        return selectBeans;
    }

    /**
     * Example: a selection of A, B and C shows "A" and "+3". A single selection hides the count,
     * and an empty list restores the hint and clears the name.
     */
    public static void refreshSelection(DropDownMultiSelectView view) {
        ArrayList selectBeans = view.selectBeans;

        if (AppUtils.isNotEmpty(selectBeans)) {

            view.hintTv.setVisibility(GONE);
            view.nameTv.setVisibility(VISIBLE);

            view.nameTv.setText(((SelectTagBean) selectBeans.get(0)).tagName);
            view.selectCount.setText("+" + (selectBeans.size()));
            view.selectCount.setVisibility((selectBeans.size() > 1) ? VISIBLE : GONE);
        } else {
            view.hintTv.setVisibility(VISIBLE);
            view.nameTv.setVisibility(GONE);
            view.nameTv.setText("");
            view.selectCount.setVisibility(GONE);
        }
    }


    public void setCallBackListener(DropDownMultiSelectCallBack<SelectTagBean> callBackListener) {
        this.callBackListener = callBackListener;
    }


    /// 回调函数
    public interface DropDownMultiSelectCallBack<T extends SelectTagBean> {

    }

    /**
     * Replaces the list reference. An already created popup picks up the new data at the next
     * click's adapter reload.
     */
    public void setDataList(List<T> mDataList) {
        this.mDataList = mDataList;
    }

    /**
     * This call is needed for pagePause to ever run.
     */
    public void setLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }
}
