package com.garsavel.kpos.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ShopAssistantBean;
import com.garsavel.kpos.utils.PagedListHelper;
import com.welterex.common.basebean.EventBusMessageBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ShopAssistantAdapter2;
import app.ui.window.EventBusHelper;
import listener.ItemClickListener;
import listener.ItemClickListener2;

/**
 * Salesperson panel of the old-theme line editor: a paged grid of the salespersons (12 a page, the
 * last cell of a full page being the pager row, status 1) and a number typed on the keypad. A tap
 * fills the number; OK posts "update_item_salesperson" with the salesperson of that number (a bean
 * carrying just the number when none matches, so the service's answer is shown).
 */
public final class SalesAssistantSelector implements View.OnClickListener, PagedListHelper.PageHost,
        ItemClickListener2, ItemClickListener {
    public final Context context;
    public final LinearLayout container;
    public final List<ShopAssistantBean> salespersons;
    public final String salesNo;
    public final ArrayList<ShopAssistantBean> displayList = new ArrayList<>();
    public TextView numberText;
    public NestedKeyboardView keyboardView;
    public TextView hintView;
    public LinearLayout salespersonLayout;
    public RecyclerView recyclerView;
    public PagedListHelper<ShopAssistantBean> pageHelper;
    public ShopAssistantAdapter2 adapter;
    public Button okButton;
    public ShopAssistantBean selected;
    /** The number shown when it was last set from a selection; typing starts a new number. */
    public String inputText;

    public SalesAssistantSelector(Context context, LinearLayout container, List<ShopAssistantBean> salespersons, String salesNo) {
        this.context = context;
        this.container = container;
        this.salespersons = salespersons == null ? new ArrayList<>() : salespersons;
        this.salesNo = salesNo;
    }

    public void inputKey(String key) {
        if ("function".equals(key) || "Enter".equals(key)) {
            okButton.performClick();
            return;
        }
        boolean replace = inputText != null && TextUtils.equals(inputText, numberText.getText());
        String text = KeyedInput.type(numberText.getText(), key, replace, null);
        if (text != null) {
            inputText = null;
            numberText.setText(text);
        }
    }

    /** The salesperson whose number is typed, or a bean with just that number. */
    private ShopAssistantBean typed() {
        String no = numberText.getText().toString().trim();
        for (ShopAssistantBean bean : salespersons) {
            if (TextUtils.equals(no, bean.no)) {
                return bean;
            }
        }
        ShopAssistantBean bean = new ShopAssistantBean();
        bean.no = no;
        bean.name = "";
        return bean;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ok_bt) {
            EventBusHelper.post(new EventBusMessageBean<>("update_item_salesperson", typed()));
        }
    }

    @Override
    public void onItemClick(int position, View itemView, ViewGroup parent) {
        ShopAssistantBean bean = adapter.getItem(position);
        if (bean == null || bean.status != 0 || TextUtils.isEmpty(bean.no)) {
            return;
        }
        for (ShopAssistantBean other : salespersons) {
            other.is_select = other == bean;
        }
        selected = bean;
        numberText.setText(bean.no);
        inputText = bean.no;
        adapter.notifyDataSetChanged();
    }

    /** The pager row: up_page_layout and next_page_layout turn the page. */
    @Override
    public void onItemChildClick(int position, View childView, ViewGroup parent) {
        int page = pageHelper.currentPage + (childView.getId() == R.id.next_page_layout ? 1 : -1);
        if (page < 1 || page > pageHelper.pageCount) {
            return;
        }
        pageHelper.currentPage = page;
        pageHelper.startIndex = (page - 1) * pageHelper.pageSize;
        pageHelper.endIndex = Math.min(pageHelper.items.size(), page * pageHelper.pageSize);
        adapter.updateData(new ArrayList<>(pageHelper.items.subList(pageHelper.startIndex, pageHelper.endIndex)));
    }
}
