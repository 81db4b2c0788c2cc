/*
 * Binds the ticket template screen's views into the activity's fields and attaches the title-back
 * and delete listeners, both forwarding to onViewClicked. The constructor looks up and casts each
 * view under source. unbind, which can be called only once, nulls those fields and detaches both
 * listeners.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.TurnPageVerticalView;

/**
 * 小票模板活动界面的ButterKnife绑定类
 * 功能特点：
 * 1. 实现Unbinder接口，用于视图解绑
 * 2. 负责在Activity初始化时进行视图绑定
 * 3. 为带@OnClick注解的视图设置点击事件监听器
 * 使用场景：
 * - 在unbind()方法中清除视图引用和点击监听器
 */
public class TicketTemplateActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to refuse a second call.
     */
    public TicketTemplateActivity target;

    /**
     * The two clickable views, kept only so unbind can remove their listeners.
     */
    public View viewTitleBack;

    public View viewDelete;

    /**
     * A missing id or a view of the wrong class throws IllegalStateException here, naming the
     * field, so the layout and the activity's fields must agree.
     */
    public TicketTemplateActivity_ViewBinding(final TicketTemplateActivity target,
                                              View source) {
        this.target = target;

        View view;
        // The found view is cast into the field, remembered and given its listener, all on the
        // same instance.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'llTitleBack' and method 'onViewClicked'");
        target.llTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'llTitleBack'", LinearLayout.class);
        viewTitleBack = view;
        view.setOnClickListener(new TicketTemplateActivity_ViewBinding$TitleBackClickListener(target));
        target.tvTitlePre = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_pre, "field 'tvTitlePre'"), R.id.tv_title_pre, "field 'tvTitlePre'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewDelete = view;
        view.setOnClickListener(new TicketTemplateActivity_ViewBinding$DeleteClickListener(target));
        target.rvTicket = Utils.castView(Utils.findRequiredView(source, R.id.rv_ticket, "field 'rvTicket'"), R.id.rv_ticket, "field 'rvTicket'", RecyclerView.class);
        target.turnPageVerticalView = Utils.castView(Utils.findRequiredView(source, R.id.turn_page_item_view, "field 'turnPageVerticalView'"), R.id.turn_page_item_view, "field 'turnPageVerticalView'", TurnPageVerticalView.class);
        target.rootLl = Utils.castView(Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl'"), R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        // target is read and cleared before anything else, so a second unbind fails at the null
        // check.
        TicketTemplateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llTitleBack = null;
        target.tvTitlePre = null;
        target.tvDelete = null;
        target.rvTicket = null;
        target.turnPageVerticalView = null;
        target.rootLl = null;

        // Removing the listeners drops the views' references to them and, through them, to the
        // activity.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
