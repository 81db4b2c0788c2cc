/*
 * Shows the POS "about" screen: system details go into labels and a platform image, and five taps
 * on the cloud POS row upload today's log. initViews sets the presenter's model and view, and
 * initData then uses presenter.model to request system info with scene "0", so initViews must run
 * first. showSystemAbout fills the labels from a SystemAboutBean. The only state kept across calls
 * is cloudClickCount, shared by the tap handler. A log upload goes through presenter.loadAbout,
 * and showAboutResult later reports its outcome in a tip popup.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.kpos.view.SystemAboutView;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import app.callback2.AboutCallback;
import cardui.TitleBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.commonutils.DateUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqPosInfoBean;
import com.garsavel.kpos.bean.SystemAboutBean;
import com.garsavel.kpos.contract.AboutContract$Model;
import com.garsavel.kpos.model.AboutModel;
import com.garsavel.kpos.presenter.AboutPresenter;
import com.garsavel.kpos.utils.AppUtils;

import java.io.File;

import rx.Subscription;

public class AboutActivity extends TitleBaseActivity<AboutPresenter, AboutModel> implements SystemAboutView {

    /**
     * Taps counted since the last upload trigger. Between clicks it stays in the range 0 to 4,
     * because the fifth tap sets it back to 0.
     */
    public int cloudClickCount = 0;
    @BindView(R.id.ll_check_update)
    LinearLayout llCheckUpdate;
    @BindView(R.id.ll_cloudpos)
    ViewGroup llCloudpos;
    @BindView(R.id.tv_merchant_code)
    TextView tvMerchantCode;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.tv_pos)
    TextView tvPos;
    @BindView(R.id.tv_pos_server)
    TextView tvPosServer;
    @BindView(R.id.tv_service_version)
    TextView tvServiceVersion;
    @BindView(R.id.tv_shop_assistant)
    TextView tvShopAssistant;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_version_info)
    TextView tvVersionInfo;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.iv_platform)
    ImageView ivPlatform;

    /**
     * Code "0" counts as success and shows the local success text. Any other code shows the
     * server's message instead. The cloud row is enabled in both cases.
     */
    @Override
    public final void showAboutResult(BaseBean baseBean) {
        showTipPopup(0, TextUtils.equals("0", baseBean.getCode()) ? AppUtils.getStringRes(R.string.tip_log_upload_succeeds) : baseBean.getMessage(), false);
        this.llCloudpos.setEnabled(true);
    }

    @OnClick({R.id.ll_cloudpos})
    public void onViewClicked(View view) {
        // Every fifth tap on the cloud POS row uploads the log file
        if (view.getId() == R.id.ll_cloudpos) {
            int count = this.cloudClickCount + 1;
            this.cloudClickCount = count;
            // Taps one to four raise the count to 4, and the fifth makes it 5. The count is reset
            // before the file check, so if there is no log file for today those five taps are used
            // up and nothing is sent.
            if (count >= 5) {
                this.cloudClickCount = 0;
                File file = LogUtils2.getTodayLogFile();
                if (file != null) {
                    // The presenter gets the absolute path of the log file, not the File object.
                    this.presenter.loadAbout(file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * A code other than "0" shows the server message and stops. A success with null data returns
     * without a message and leaves the labels as they were.
     */
    @Override
    public final void showSystemAbout(SystemAboutBean systemAboutBean) {
        if (!"0".equals(systemAboutBean.code)) {
            showTipPopup(0, systemAboutBean.message, false);
            return;
        }
        SystemAboutBean.SystemAboutChildBean systemAboutChildBean = systemAboutBean.data;
        if (systemAboutChildBean == null) {
            return;
        }
        this.tvPlatform.setText(systemAboutChildBean.erp_name);
        TextView versionNameView = this.tvVersionName;
        StringBuilder versionBuilder = new StringBuilder();
        app.typing.CommonUtils.appendFormatted(R.string.label_version, versionBuilder, " ");
        TextViewUtils.appendAndSetText(versionBuilder, systemAboutBean.data.front_version, versionNameView);
        // For env "dev" and serve_version "2.1" the text is "(dev2.1)". A null field prints as
        // "null" through string concatenation.
        this.tvServiceVersion.setText("(" + systemAboutBean.data.env + systemAboutBean.data.serve_version + ")");
        TextView merchantCodeView = this.tvMerchantCode;
        StringBuilder merchantCodeBuilder = new StringBuilder();
        merchantCodeBuilder.append(AppUtils.getStringRes(R.string.label_commercial_owner_));
        TextViewUtils.appendAndSetText(merchantCodeBuilder, systemAboutBean.data.company_no, merchantCodeView);
        this.tvMerchantName.setText(systemAboutBean.data.company_name);
        TextView storeNameView = this.tvStoreName;
        StringBuilder storeBuilder = new StringBuilder();
        // For branch_no "01" the text is the store label plus "01/" followed by branch_name. A
        // null branch_no is appended as "null".
        storeBuilder.append(AppUtils.getStringRes(R.string.label_store_)).append(systemAboutBean.data.branch_no).append("/");
        TextViewUtils.appendAndSetText(storeBuilder, systemAboutBean.data.branch_name, storeNameView);
        TextView posView = this.tvPos;
        StringBuilder posBuilder = new StringBuilder();
        posBuilder.append(AppUtils.getStringRes(R.string.label_pos_));
        TextViewUtils.appendAndSetText(posBuilder, systemAboutBean.data.mac_no, posView);
        TextView cashierView = this.tvShopAssistant;
        StringBuilder cashierBuilder = new StringBuilder();
        cashierBuilder.append(AppUtils.getStringRes(R.string.label_cashier_)).append(systemAboutBean.data.oper_no).append("/");
        TextViewUtils.appendAndSetText(cashierBuilder, systemAboutBean.data.oper_name, cashierView);
        // The server label changes only when server_online is non-empty. The value "1" picks the
        // online text, and any other non-empty value picks offline.
        if (!TextUtils.isEmpty(systemAboutBean.data.server_online)) {
            StringBuilder posServerBuilder = new StringBuilder().append(AppUtils.getStringRes(R.string.label_pos_service_)).append(systemAboutBean.data.server_name);
            this.tvPosServer.setText(MiscUtils.appendFormattedInt(TextUtils.equals("1", systemAboutBean.data.server_online) ? R.string.label_online : R.string.label_Offline, posServerBuilder));
        }
        // A missing, null or unknown code leaves the platform image unchanged.
        String erpNo = systemAboutBean.data.erp_no;
        // A null erp_no is mapped to "" because switching on a null String throws
        // NullPointerException. The empty string then falls to the default case.
        switch (erpNo == null ? "" : erpNo) {
            case "yunjing":
                this.ivPlatform.setImageResource(R.drawable.ic_platform_yunjing);
                return;
            case "yuding":
                this.ivPlatform.setImageResource(R.drawable.ic_platform_yuding);
                return;
            case "yunfan":
                this.ivPlatform.setImageResource(R.drawable.ic_platform_yunfan);
                return;
            case "ZY":
                this.ivPlatform.setImageResource(R.drawable.ic_platform_zhiying);
                return;
            case "kmadv":
                this.ivPlatform.setImageResource(R.drawable.ic_platform_yushang);
                return;
            case "yuyun":
                this.ivPlatform.setImageResource(R.drawable.ic_platform_yuyun);
                return;
            case "zhihaijing":
                this.ivPlatform.setImageResource(R.drawable.ic_platform_zhihaijing);
                return;
            default:
                return;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_about);
    }

    @Override
    public final void initData() {
        // The year is turned into a String so it can fill the template's format argument.
        this.tvVersionInfo.setText(String.format(AppUtils.getStringRes(R.string.tip_version_info), DateUtils.getCurrentYear() + ""));
        ReqPosInfoBean reqPosInfoBean = new ReqPosInfoBean();
        reqPosInfoBean.scene = "0";
        AboutPresenter aboutPresenter = this.presenter;
        // The call uses presenter.model directly, so it throws if initViews has not set the model
        // yet.
        Subscription subscription = aboutPresenter.model.getSystemAbout(reqPosInfoBean).subscribe(new AboutCallback(aboutPresenter, aboutPresenter.context));
        // The subscription goes into the presenter's collection instead of being dropped.
        aboutPresenter.subscriptions.add(subscription);
    }

    @Override
    public final void initViews() {
        AboutPresenter aboutPresenter = this.presenter;
        AboutContract$Model aboutModel = this.model;
        // The presenter's fields are set directly. showSystemAbout and showAboutResult can only
        // reach this activity once view is assigned.
        aboutPresenter.model = aboutModel;
        aboutPresenter.view = this;
    }

    @Override
    public final void showErrorTip(String message) {
        // Errors use the same popup style (type 0, last flag false) as the other messages.
        showTipPopup(0, message, false);
    }
}
