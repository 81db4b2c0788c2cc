/*
 * Shows a list of SelectTagBean items in which at most one has isSelect set, using a
 * TagItemDelegate adapter that receives the view's data list. setData creates the adapter on first
 * use and replaces the contents. selectItem and selectItemSilently both clear every flag, mark one
 * item, copy the index into the adapter and push the list again; only selectItem notifies the
 * listener. The adapter exists only after setData, so the selection methods need setData to have
 * run first.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.welterex.common.view.SkinCompatRecyclerView;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.ui.ClickDispatcher;

import com.garsavel.kpos.R;
import app.adapter.TagItemDelegate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SingleSelectView<T extends SelectTagBean> extends SkinCompatRecyclerView {

    /**
     * Owned by the view and passed to the adapter on each update. setData copies the caller's
     * items into it.
     */
    public final ArrayList data = new ArrayList<T>();
    public int selectPosition;
    public TagItemDelegate adapter;
    public static final int DEFAULT_STYLE = 0;
    /**
     * Read from the SingleSelectView styleable attribute with default 0. It is copied into the
     * adapter only when setData first creates it.
     */
    public int styleType;
    public ItemSelectListener itemSelectListener;
    public boolean clickAndSelect;

    public interface ItemSelectListener {
        void onItemSelected3(int position);
    }

    public SingleSelectView(Context context) {
        this(context, null);
    }

    public SingleSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.styleType = 0;
        this.clickAndSelect = true;
        this.selectPosition = -1;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SingleSelectView);
        this.styleType = typedArray.getInt(0, 0);
        typedArray.recycle();
    }

    public final void selectItem(int position) {
        // Out-of-range positions, including the initial -1, are ignored and leave the current
        // selection as it is.
        if((position < 0) || (position >= this.data.size())) {
            return;
        }

        Iterator iterator = this.data.iterator();
        while(iterator.hasNext()) {
            ((SelectTagBean)(iterator.next())).isSelect = false;
        }

        this.selectPosition = position;
        this.adapter.selectedPosition = position;
        ((SelectTagBean)this.data.get(this.selectPosition)).isSelect = true;
        this.adapter.updateData(this.data);
        if(this.itemSelectListener != null) {
            this.itemSelectListener.onItemSelected3(position);
        }
    }

    public final void selectItemSilently(int position) {
        if (position<0 || position >=data.size()){
            return;
        }
        Iterator iterator=data.iterator();
        while (iterator.hasNext()){
            SelectTagBean tagBean= (SelectTagBean) iterator.next();
            tagBean.isSelect=false;
        }
        selectPosition=position;
        adapter.selectedPosition=position;
        ((SelectTagBean)this.data.get(this.selectPosition)).isSelect = true;
        adapter.updateData(this.data);
    }

    public final void selectNext() {
        // Advances only from a valid selection that is not the last item. With no selection (-1)
        // nothing happens, and the listener is not told either way.
        if (selectPosition>=0 && selectPosition<data.size()-1){
            selectItemSilently(++selectPosition);
        }
    }

    public int getItemCount() {
        if(this.data == null) {
            return 0;
        }

        return this.data.size();
    }

    public T getSelectData() {
        if(this.selectPosition >= 0 && this.selectPosition < this.data.size()) {
            return (T) this.data.get(this.selectPosition);
        }

        return null;
    }

    public int getSelectPosition() {
        return this.selectPosition;
    }

    public void setClickAndSelect(boolean clickAndSelect) {
        this.clickAndSelect = clickAndSelect;
    }

    /**
     * The adapter and its click handler are set up once; later calls only replace the items.
     * selectPosition is left as it was, so after a shorter list it may be out of range, in which
     * case getSelectData returns null.
     */
    public void setData(List<T> list) {
        if(this.adapter == null) {
            this.adapter = new TagItemDelegate(this);
            this.adapter.viewStyle = this.styleType;
            this.setAdapter(this.adapter);
            this.adapter.setOnItemChildClickListener(new ClickDispatcher(this, 24));
        }

        this.setNestedScrollingEnabled(false);
        this.data.clear();
        this.data.addAll(list);
        this.adapter.updateData(this.data);
    }

    public void setOperateListener(ItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    /**
     * Stores the index only; the item flags and the adapter are not updated.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }
}
