/*
 * Lets the user pick a ticket template. initViews wires this activity and the model into the
 * presenter; initData3 reads the template passed in the intent, builds the list and starts loading
 * through presenter.model. showTicketTemplates receives the full list, hands it to
 * TurnPageVerticalView for paging and flags the template whose id matches the passed one; the page
 * callbacks then fill the adapter. Tapping a row posts the choice over EventBus as
 * "select_ticket_template" and finishes. A "delete_ticket_template_suc" event reloads the list and
 * shows a tip on the next onResume.
 */
package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import cardui.BaseNfcActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PrintBean;
import com.garsavel.kpos.bean.PrintNameBean;
import com.garsavel.kpos.bean.ResetTicketBean;
import com.garsavel.kpos.bean.TicketConfigBean;
import com.garsavel.kpos.bean.TicketTemplateAllBean;
import com.garsavel.kpos.bean.TicketTemplateInfoBean;
import com.garsavel.kpos.contract.TicketTemplateContract$Model;
import com.garsavel.kpos.model.TicketTemplateModel;
import com.garsavel.kpos.presenter.TicketTemplatePresenter;
import app.typing.CommonUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.view.TurnPageVerticalView;

import app.kpos.view.PrintView;
import app.ui.DividerItemDecoration;
import app.ui.window.EventBusHelper;
import app.base.BasePresenter;
import listener.ItemClickListener2;
import app.callback2.TicketTemplateCallback;
import app.callback2.TicketTemplateCallback2;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * 小票模板选择Activity
 * 功能特点：
 * 1. 提供小票模板列表展示
 * 2. 支持模板选择，选中后通过EventBus通知并关闭页面
 * 3. 提供分页功能
 * 4. 标记传入的当前模板
 * 设计特点：
 * 1. 使用MVP架构模式
 * 2. 采用EventBus进行组件间通信
 * 3. 使用RecyclerView展示模板列表
 */
public
class TicketTemplateActivity
		extends BaseNfcActivity<TicketTemplatePresenter, TicketTemplateModel>
		implements PrintView, ItemClickListener2, TurnPageVerticalView.PageCallback {

	public static final int DEFAULT_INDEX = 0;
	@BindView (R.id.ll_title_back) LinearLayout llTitleBack;
	@BindView (R.id.tv_title_pre) TextView tvTitlePre;
	@BindView (R.id.tv_delete) TextView tvDelete;
	@BindView (R.id.rv_ticket) RecyclerView rvTicket;
	@BindView (R.id.turn_page_item_view) TurnPageVerticalView turnPageVerticalView;
	@BindView (R.id.root_ll) LinearLayout rootLl;
	public MultiTypeAdapter        adapter;
	public List<TicketTemplateInfoBean> templateList;
	/**
	 * The row flagged with is_select; onItemClick unflags it before flagging the tapped row.
	 */
	public TicketTemplateInfoBean       selectedTemplate;
	/**
	 * showTicketTemplates dereferences templateBean.id, so the intent must carry a TemplateBean
	 * before a list arrives.
	 */
	public TicketTemplateInfoBean       templateBean;            //传递过来的模板
	/**
	 * Set by the delete event and consumed by onResume, so the success tip is shown once per
	 * delete.
	 */
	public boolean deleteSuccess = false;

	@Override
	public final
	void showTicketTemplateList(TicketTemplateAllBean data) {

	}

	/**
	 * 跳往小票模板删除页面
	 */
	@Override
	public final
	void clearTicketTemplates() {
		navigateTo(TicketTemplateDeleteActivity.class);
	}

	/**
	 * 显示错误信息
	 */
	@Override
	public final
	void showErrorTip(String data) {
		showTipPopup(
				0,
				data,
				false
		);
	}

	@Override
	public final
	void showPrintName(PrintNameBean data) { }

	@Override
	public final
	void showPrint(PrintBean data, int errorCode) { }

	@Override
	public final
	void showTicketConfig(String o, TicketConfigBean data) {

	}

	@Override
	public final
	void showResetTicket(ResetTicketBean o, boolean shouldPrompt) {

	}

	@Override
	public final
	void showPrintMessage(String title, String message, String buttonText) { }

	@Override
	public final
	void resetPrintView() { }

	/**
	 * 加载小票模板列表，并选中传入的模板
	 */
	@Override
	public final
	void showTicketTemplates(TicketTemplateAllBean data) {
		// The loop clears every flag, then flags each item whose id equals the passed id, and
		// selectedTemplate ends on the last match. With ids "3" and "7" and a passed id of "7",
		// the second item is selected. data.data and each item's id must be non-null.
		templateList = data.data;
		turnPageVerticalView.setPageCount(10);
		turnPageVerticalView.loadData(templateList);
		for (int i = 0; i < templateList.size(); i++) {
			TicketTemplateInfoBean ticketTemplateInfoBean =
					templateList.get(i);
			ticketTemplateInfoBean.is_select = false;
			if (ticketTemplateInfoBean.id.equals(templateBean.id)) {
				selectedTemplate = ticketTemplateInfoBean;
				ticketTemplateInfoBean.is_select = true;
			}
		}
		// The flags are set after loadData, so the adapter is notified to redraw its rows with the
		// new flags.
		adapter.notifyDataSetChanged();
	}

	/**
	 * 将当前页面和Model交给Presenter
	 */
	@Override
	public final
	void initViews() {
		// loadTemplates() and the click handlers read presenter.model, so this wiring must be in
		// place before they run.
		BasePresenter presenter = this.presenter;
		TicketTemplateContract$Model model = this.model;
		presenter.view = this;
		presenter.model = model;
	}

	/**
	 * 初始化Activity数据和UI组件
	 * 功能：设置标题、获取传递的模板信息、初始化RecyclerView和适配器
	 */
	@Override
	public final
	void initData3() {
		//按条件设置标题前缀可见
		tvTitlePre.setVisibility(CommonUtils.isLFlagZeroOrTwo() ?
				View.VISIBLE :
				View.GONE);
		// Read before loadTemplates starts, so templateBean is set when showTicketTemplates
		// compares ids.
		templateBean = (TicketTemplateInfoBean) getIntent().getSerializableExtra("TemplateBean");
		rvTicket.setLayoutManager(new LinearLayoutManager(this));
		adapter = new MultiTypeAdapter(rvTicket, 1);
		// The divider thickness is the R2 dimension rounded to whole pixels, so 2.6 becomes 3, and
		// its color comes from the skin resources.
		rvTicket.addItemDecoration(
				new DividerItemDecoration(
						this,
						(int) (float)
								Math.round(
										getResources()
												.getDimension(R.dimen.R2)
								),
						SkinCompatResources.getColor(
								this,
								R.color.border_line1_15
						),
						false
				)
		);
		rvTicket.setAdapter(adapter);
		loadTemplates();
		adapter.setOnRVItemClickListener(this);
		turnPageVerticalView.setPageCallk(this);
	}

	@Override
	public final
	int getLayoutId() {
		return R.layout.activity_ticket_template;
	}

	@Override
	public final
	void onDataLoaded(List data) {
		// Each of the three page callbacks replaces the adapter contents with the list it
		// receives, so adapter positions refer to the current page only.
		adapter.updateData(data);

	}

	@Override
	public final
	void onPrevPageData(List data) {
		adapter.updateData(data);
	}

	@Override
	public final
	void onNextPageData(List data) {
		adapter.updateData(data);
	}

	/**
	 * 加载小票模板列表
	 */
	public final void loadTemplates() {
		// The subscription is added to the presenter's subscriptions rather than kept here. The
		// result is handled by TicketTemplateCallback.
		TicketTemplatePresenter presenter = this.presenter;
		Subscription subscription = presenter.model.getTicketTemplateAll()
				.subscribe(new TicketTemplateCallback(presenter, presenter.context));
		presenter.subscriptions.add(subscription);
	}

	@Override
	public final
	void onResume() {
		super.onResume();
		// The flag is cleared before the popup, so a later resume does not show the tip again.
		if (deleteSuccess) {
			deleteSuccess = false;
			showTipPopup(1, CommonUtils.getStringRes(R.string.tip_deleted_suc), false);
		}
	}

	@OnClick ({R.id.ll_title_back, R.id.tv_delete})
	public void onViewClicked(View view) {
		// Reached through the binding's debounced listeners and, for the back view, through the
		// performClick in dispatchKeyEvent.
		switch (view.getId()) {
			case R.id.ll_title_back:
				finishSafely();
				break;
			case R.id.tv_delete: {
				//调用更新模板接口，传100
				TicketTemplatePresenter presenter = this.presenter;
				// The result is handled by TicketTemplateCallback2, and the subscription is
				// registered with subscriptions like the list load.
				Subscription subscription = presenter.model.updateTicketTemplate("100", "")
						.subscribe(new TicketTemplateCallback2(presenter, presenter.context));
				presenter.subscriptions.add(subscription);
				break;
			}
		}
	}

	/**
	 * 拦截按键事件处理
	 * 功能：按下返回键或ESC键时触发标题栏返回
	 */
	@Override
	public final
	boolean dispatchKeyEvent(KeyEvent event) {
		// Back and Escape are handled on key-down only. performClick runs the title back view's
		// listener, which ends in finishSafely, and the event still goes on to super.
		if (KeyMapper.isKeyDown(event)) {
			final int keyCode = event.getKeyCode();
			switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
				case KeyEvent.KEYCODE_ESCAPE:
					llTitleBack.performClick();
					break;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public final
	void onItemClick(int position, View view, ViewGroup viewGroup) {
		// Negative positions are ignored before getItem can be called with them.
		if (position < 0) {
			return;
		}
		if (selectedTemplate != null)
			selectedTemplate.is_select = false;
		// position indexes the adapter's current page, which onDataLoaded and the other page
		// callbacks set.
		selectedTemplate = (TicketTemplateInfoBean) adapter.getItem(position);
		selectedTemplate.is_select = true;
		adapter.notifyDataSetChanged();
		// The chosen bean is posted before finish, so subscribers get it while this screen closes.
		EventBusHelper.post(new EventBusMessageBean<>("select_ticket_template", selectedTemplate));
		finish();
	}

	/**
	 * 是否开启了 EventBus.
	 */
	@Override
	public final
	boolean isEventBusEnabled() {
		return (true);
	}

	/**
	 * 消息订阅回调函数
	 * 功能：模板删除成功后标记并重新加载模板列表
	 */
	@Subscribe (threadMode = ThreadMode.MAIN)
	public
	void onMessageEvent(EventBusMessageBean messageBean) {
		// Only "delete_ticket_template_suc" is acted on; other types fall through. The handler
		// runs on the main thread, so the flag and the reload happen there.
		String type = messageBean.getType();
		switch (type) {
			case "delete_ticket_template_suc":
				deleteSuccess = true;
				loadTemplates();
				break;
		}
	}
}
