/*
 * Shows the first visibleCount tags inline in a SingleSelectView and moves any remaining tags into
 * hiddenTags, which a drop-down popup anchored to selectRow lists. updateTags splits the incoming
 * list and applies the selected index to either part. resetSelection clears the hidden part's
 * selection and restores the row's default look. onClick creates the popup on first use and opens
 * it. dismissPopup and updateArrow keep the arrow icon matching the popup, and a lifecycle
 * observer closes the popup on pause. The state field records whether the row is untouched,
 * opened, or holds a hidden selection.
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

import app.ui.popup.DropDownSelectPopup;
import app.ui.ComposeSingleSelectDismissListener;
import app.util.NumberUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.ui.ClickDispatcher;
import com.garsavel.kpos.ui.MainRunnable;
import com.garsavel.kpos.ui.MultiActionListener;
import com.garsavel.kpos.utils.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class ComposeSingleSelectView<T extends SelectTagBean> extends LinearLayout implements LifecycleObserver, View.OnClickListener {
    public static final int MODE_NORMAL = 0;
    private static final int DEFAULT_STATE = 0;
    private static final int SHOW_STATE = 1;
    private static final int HIDDEN_STATE = 2;

    /**
     * Tags past this count go to the drop-down; it is read from attribute index 1, default 1.
     */
    public int visibleCount = 1;
    public List<T> tags = new ArrayList<>();
    /**
     * The popup is constructed once with this same list instance, so updateTags clears and refills
     * it in place rather than replacing it.
     */
    public final ArrayList hiddenTags = new ArrayList<>();
    public T currentBean;
    public ItemSelectListener callbackListener;
    public DropDownSelectPopup<SelectTagBean> dropdownPopup;
    public SingleSelectView singleSelectView;
    public ViewGroup selectRow, innerSelectRow;
    public TextView nameText;
    public ImageView arrowIcon;
    /**
     * DEFAULT_STATE means no hidden tag is chosen, SHOW_STATE is set when the popup is opened from
     * the default state, and HIDDEN_STATE means a hidden tag is selected.
     */
    public int state = DEFAULT_STATE;
    public final int mode;

    public ComposeSingleSelectView(Context context) {
        this(context, null);
    }

    public ComposeSingleSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, NumberUtils.COMPOSE_SINGLE_SELECT_VIEW);
        //可见item个数
        visibleCount = a.getInt(1, 1);
        int styleType = a.getInt(2, 0);
        mode = a.getInt(0, MODE_NORMAL);
        a.recycle();
        View.inflate(getContext(), R.layout.view_compose_single_select, this);
        singleSelectView = (SingleSelectView) findViewById(R.id.ssv_cur);
        selectRow = (ViewGroup) findViewById(R.id.rl_select);
        innerSelectRow = (ViewGroup) findViewById(R.id.rl_inner_select);
        this.nameText = (TextView) findViewById(R.id.tv_select_name);
        arrowIcon = (ImageView) findViewById(R.id.iv_up_down);
        selectRow.post(new MainRunnable(this, 7));
        // Attribute styles 0–3 map to SingleSelectView style types 5–8; any other value keeps the
        // view's own style.
        switch (styleType) {
            case 0:
                singleSelectView.setStyleType(5);
                break;
            case 1:
                singleSelectView.setStyleType(6);
                break;
            case 2:
                singleSelectView.setStyleType(7);
                break;
            case 3:
                singleSelectView.setStyleType(8);
                break;
            default:
                break;
        }
        // 选择tag回调
        singleSelectView.setOperateListener(new MultiActionListener(this, 20));
        selectRow.setOnClickListener(this);

    }

    // 重置
    public final void resetSelection() {
        // The popup is closed before the flags are cleared. Nothing else happens when hiddenTags
        // is empty, so state and label are then left as they were.
        dismissPopup();
        ArrayList hiddenList = this.hiddenTags;
        if (AppUtils.isNotEmpty(hiddenList)) {
            Iterator ito = hiddenList.iterator();
            while (ito.hasNext()) {
                ((SelectTagBean) ito.next()).isSelect = false;
            }
            if (this.dropdownPopup != null) {
                // -1 clears the highlighted row in the popup's adapter.
                this.dropdownPopup.adapter.selectedPosition = -1;
            }
            this.arrowIcon.setImageResource(R.drawable.ic_icon_arrow_down);
            AppUtils.tintImage(getContext(), this.arrowIcon, R.color.txt_tip45);
            this.state = DEFAULT_STATE;
            this.innerSelectRow.setBackground(null);
            this.nameText.setTextColor(SkinCompatResources.getColor(getContext(), R.color.txt_sec60));
            // The label falls back to the first hidden tag's name as a placeholder.
            this.nameText.setText(((SelectTagBean) hiddenList.get(0)).tagName);
        }
    }

    /**
     * index counts across the whole list, and a null or empty list changes nothing. Example: 5
     * tags with visibleCount 3 put tags 0–2 inline and 3–4 in hiddenTags. index 1 selects inline
     * item 1 silently; index 4 clears the inline selection and selects hidden item 4 − 3 = 1.
     * index must be below tags.size(), or the hidden lookup is out of range.
     */
    public final void updateTags(int index, List tags) {
        if (!AppUtils.isNotEmpty(tags)) {
            return;
        }
        this.tags = tags;
        ArrayList hiddenList = this.hiddenTags;
        // A list whose size equals visibleCount takes the else branch: everything is shown inline
        // and the drop-down row is hidden.
        if (tags.size() > this.visibleCount) {
            this.singleSelectView.setData(tags.subList(0, this.visibleCount));
            selectRow.setVisibility(View.VISIBLE);
            List overflow = tags.subList(this.visibleCount, tags.size());
            hiddenList.clear();
            // addAll copies the bean references out of the subList view, so later isSelect changes
            // also mark the caller's beans.
            hiddenList.addAll(overflow);
            // Resetting after the refill makes the label show the new first hidden tag.
            resetSelection();
            if (index < this.visibleCount) {
                this.singleSelectView.selectItemSilently(index);
                return;
            }
            // 取消可见tag的选中
            ArrayList items = this.singleSelectView.data;
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                ((SelectTagBean) iterator.next()).isSelect = false;
            }
            this.singleSelectView.adapter.updateData(items);
            int hiddenIndex = index - this.visibleCount;
            if (hiddenList != null && !hiddenList.isEmpty()) {
                ((SelectTagBean) hiddenList.get(hiddenIndex)).isSelect = true;
                this.currentBean = (T) hiddenList.get(hiddenIndex);
                AppUtils.tintImage(getContext(), this.arrowIcon, R.color.txt_tip45);
                this.state = HIDDEN_STATE;
                this.innerSelectRow.setBackground(null);
                this.nameText.setTextColor(SkinCompatResources.getColor(getContext(), R.color.txt_sec60));
                this.nameText.setText(this.currentBean.tagName);
            }
        } else {
            this.singleSelectView.setData(tags);
            selectRow.setVisibility(View.GONE);
            // The cleared list is the same instance the popup holds, so an existing popup would
            // list nothing; currentBean is left unchanged.
            hiddenList.clear();
        }
    }

    public T getCurrentBean() {
        return this.currentBean;
    }

    public void setCallBackListener(ItemSelectListener listener) {
        this.callbackListener = listener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Opening moves the state to SHOW only from DEFAULT, so a HIDDEN selection survives. The
        // popup is built once, while the dismiss listener is set again on every open.
        if (view.getId() == R.id.rl_select) {
            if (this.state == DEFAULT_STATE) {
                this.state = SHOW_STATE;
            }
            if (this.dropdownPopup == null) {
                this.dropdownPopup = new DropDownSelectPopup<>(getContext(), this.hiddenTags, new ClickDispatcher(this, 23), 1);
            }
            this.dropdownPopup.setOnDismissListener(new ComposeSingleSelectDismissListener(this));
            this.dropdownPopup.showAnchored(this.selectRow);
            // Called after showAnchored, so isShowing is true and the up arrow is shown.
            updateArrow();
        }
    }

    /**
     * Without this registration pagePause never runs.
     */
    public void setLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public final void dismissPopup() {
        if (this.dropdownPopup != null && this.dropdownPopup.isShowing()) {
            this.dropdownPopup.dismiss();
            updateArrow();
        }
    }

    public final void updateArrow() {
        // This needs dropdownPopup to exist; in this class it is called only after the popup is
        // created or checked.
        this.arrowIcon.setImageResource(this.dropdownPopup.isShowing() ? R.drawable.ic_icon_arrow_up : R.drawable.ic_icon_arrow_down);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void pagePause() {
        dismissPopup();
    }

    public interface ItemSelectListener {
        void onItemSelected2(int index);
    }
}
