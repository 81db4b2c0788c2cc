/*
 * Lets the user pick one item from a server-provided list of study data for one AI type and
 * request its download. initData3 sets up the adapter and starts the list request. The reply lands
 * in studyListLoaded, which fills the list and preselects the first row. Touch, the D-pad keys and
 * the confirm button all read or move the same adapter.selectedPosition. Confirm sends a download
 * request whose result arrives in aiDownloadLoaded. Both requests are added to
 * presenter.subscriptions, and every strong notice shown through showNotify also closes the
 * screen.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import auth.StrongNotifyHelper;
import app.adapter.StudyListAdapter;
import app.kpos.view.DownloadCallback;
import app.log.layout.TextViewUtils;
import cardui.BaseNfcActivity;
import subscriber.DownloadStudySubscriber;
import subscriber.StudyListSubscriber;
import butterknife.BindView;
import butterknife.OnClick;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AiDownloadBean;
import com.garsavel.kpos.bean.DownloadStudyListBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqDownloadStudyBean;
import com.garsavel.kpos.model.DownloadStudyModel;
import com.garsavel.kpos.presenter.DownloadStudyPresenter;
import com.garsavel.kpos.utils.AppUtils;

import java.util.List;

import rx.Subscription;

public class ChooseStudyDataActivity extends BaseNfcActivity<DownloadStudyPresenter, DownloadStudyModel> implements DownloadCallback {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rv_data_list)
    RecyclerView rvDataList;
    @BindView(R.id.tv_empty_page)
    ViewGroup tvEmptyPage;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;
    /**
     * Holds the list rows and the current selection. It is created once in initData3 and kept if
     * initData3 runs again, so the click listener is set only once.
     */
    public StudyListAdapter adapter;
    /**
     * Read from the "extra_param_ai_type" intent extra, and null if that extra is absent. It is
     * used as the list filter and later as ai_id in the download request.
     */
    public String aiType;
    public static final int DEFAULT_STATE = 0;

    @Override
    public void initViews() {
        // initData3 and onClick both go through presenter.model, so it must point at this
        // activity's model.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public void initData3() {
        String okText = AppUtils.getStringRes(R.string.bt_ok);
        // The " Enter" key hint is appended to the OK label only when AppUtils.isLFlagZeroOrTwo()
        // is true; otherwise the button shows the bare label.
        TextViewUtils.setButtonText(new StringBuilder().append(okText), AppUtils.isLFlagZeroOrTwo() ? " Enter" : "", tvConfirm);
        aiType = getIntent().getStringExtra("extra_param_ai_type");
        if (adapter == null) {
            adapter = new StudyListAdapter(rvDataList);
            // 点击选中条目
            adapter.setOnRVItemClickListener((position, itemView, parent) -> {
                // A tap makes that row the single selection. notifyDataSetChanged rebinds every
                // row so all of them can reflect the new selectedPosition.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
            });
        }
        rvDataList.setAdapter(adapter);
        // 获取数据
        Subscription subscription = presenter.model.getDownloadStudyList(aiType)
                .subscribe(new StudyListSubscriber(presenter, presenter.context));
        // Tracks the list request together with the presenter's other subscriptions instead of
        // dropping the handle.
        presenter.subscriptions.add(subscription);
    }

    /**
     * dispatchKeyEvent
     *
     * @param event
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event != null) {
            // Only key-up events act, so one press moves or confirms once rather than on both down
            // and up.
            if (event.getAction() == KeyEvent.ACTION_UP) {//松开按键
                if (KeyEvent.KEYCODE_ESCAPE == event.getKeyCode()) {
                    finish();
                } else if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() || KeyEvent.KEYCODE_NUMPAD_ENTER == event.getKeyCode()) {
                    // Enter goes through performClick so a keyboard confirm passes the same checks
                    // in onClick as a tap does.
                    tvConfirm.performClick();
                } else if (KeyEvent.KEYCODE_DPAD_UP == event.getKeyCode()) {
                    // Moves the selection up and stops at the first row, so a selection of 0 stays
                    // 0.
                    if (adapter.selectedPosition > 0) {
                        adapter.selectedPosition = adapter.selectedPosition - 1;
                        adapter.notifyDataSetChanged();
                    }
                } else if (KeyEvent.KEYCODE_DPAD_DOWN == event.getKeyCode()) {
                    // Moves the selection down and stops at the last row. With 3 rows,
                    // getItemCount() - 1 is 2, so it stops at 2. With no rows the bound is -1 and
                    // nothing changes.
                    if (adapter.selectedPosition < (adapter.getItemCount() - 1)) {
                        adapter.selectedPosition = adapter.selectedPosition + 1;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        // Every event, including handled ones, is still passed to the default dispatch, and that
        // result is returned.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_study_data;
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_confirm) {
            // performClick from the Enter key calls this even when the button is hidden, so the
            // visibility check is what blocks confirm after an empty list. A row must also exist
            // and be selected.
            if (tvConfirm.getVisibility() == View.VISIBLE && adapter.getItemCount() != 0
                    && adapter.selectedPosition >= 0) {
                // The cast relies on the adapter holding the DataDTOInner list set in
                // studyListLoaded.
                DownloadStudyListBean.DataDTOInner mDataBean = (DownloadStudyListBean.DataDTOInner) adapter.getData().get(adapter.selectedPosition);
                if(mDataBean!=null){
                    // Entries with devices_type "windows" are refused. Because showNotify also
                    // finishes the screen, the user cannot pick another entry.
                    if (TextUtils.equals("windows", mDataBean.devices_type)) {
                        showNotify(AppUtils.getStringRes(R.string.label_tips), "当前学习数据不支持下载");
                        return;
                    }
                    //===下载
                    ReqDownloadStudyBean mdbSpData = new ReqDownloadStudyBean();
                    // The request carries only the AI type and the chosen entry's file_path.
                    mdbSpData.ai_id = aiType;
                    mdbSpData.file_path = mDataBean.file_path;
                    //===开始下载
                    Subscription subscription = presenter.model.downloadStudy(mdbSpData)
                            .subscribe(new DownloadStudySubscriber(presenter, presenter.context));
                    presenter.subscriptions.add(subscription);
                }
            }
        }
    }
    /**
     * 获取学习数据列表成功
     * @param studyListBean 数据详情
     */
    @Override
    public void studyListLoaded(DownloadStudyListBean studyListBean) {
        // A null response, or one with null data, leaves the current view unchanged.
        if (studyListBean == null) {
            return;
        }
        DownloadStudyListBean.DataDTO mData = studyListBean.data;
        if (mData != null) {
            List<DownloadStudyListBean.DataDTOInner> mList = mData.list;
            if (AppUtils.isNotEmpty(mList)) {
                // For a non-empty list, the empty page is hidden and the list and confirm button
                // are shown.
                tvEmptyPage.setVisibility(View.GONE);
                tvBottomTip.setText("( 只存储、展示最近上传的3条学习数据，选择以后，系统将进行静默下载 。)");
                rvDataList.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.VISIBLE);
                adapter.setData(mList);
                // Resetting to 0 preselects the first row, so Enter works at once without a tap.
                adapter.selectedPosition = 0;
                adapter.notifyDataSetChanged();
            } else {
                // For an empty or null list, the list and confirm button are hidden, which also
                // makes onClick ignore Enter.
                tvBottomTip.setText("( 只存储、展示近24h内上传的3条学习数据，请先上传以后再进行下载操作！)");
                tvEmptyPage.setVisibility(View.VISIBLE);
                rvDataList.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 下载成功
     */
    @Override
    public void aiDownloadLoaded(AiDownloadBean aiDownloadBean) {
        if (aiDownloadBean == null) {
            return;
        }
        AiDownloadBean.DataBean mData = aiDownloadBean.data;
        if (mData != null) {
            String time = mData.remaining_time;
            // A remaining_time of "0", empty or null counts as already downloaded. Any other value
            // is put into the message as-is, as the expected wait.
            if (TextUtils.equals("0", time) || TextUtils.isEmpty(time)) {
                showNotify(AppUtils.getStringRes(R.string.label_tips), "下载学习数据成功!");
            } else {
                showNotify(AppUtils.getStringRes(R.string.label_tips), "创建任务成功！预计" + time + "以后下载成功。" + "\n下载成功以后，请重新登录，" + "\n" + "系统将为您导入下载的学习数据");
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // Errors go to a tip popup, and unlike showNotify this path does not call finishSafely.
        showTipPopup(0, msg, false);
    }

    /**
     * 强提醒
     *
     * @param title   title
     * @param content content
     */
    public void showNotify(String title, String content) {
        // Builds a one-button strong notice with an Enter key hint. The following finishSafely
        // closes this screen every time a notice is shown.
        NotifyConfigBean notifyConfig = new NotifyConfigBean();
        notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfig.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfig.title = title;
        notifyConfig.content = content;
        notifyConfig.btCount = 1;
        notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        notifyConfig.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(context, notifyConfig);
        finishSafely();
    }
}
