/*
 * Shows a self-service settlement screen: it inflates the pay-way layout into the base display's
 * container, starts the cancel button's countdown, and lists payment methods taken from payment
 * responses. returnPayData is the data path: it stores the response's input string and a JSON
 * amount summary, fills the top info bar, speaks the totals once, and keeps only pay ways "40" and
 * "33" for the adapter. Taps are not handled here but forwarded through OnDisplayOperateListener,
 * so until setOnDisplayOperateListener is called, clicks do nothing. initListener reads mBinding,
 * so it depends on initView having run first.
 */
package com.garsavel.kpos.self

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.welterex.common.commonutils.ACache
import com.welterex.common.commonutils.JsonUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.ExtraPayInfoBean
import com.garsavel.kpos.bean.LoginBean
import com.garsavel.kpos.bean.PayBean
import com.garsavel.kpos.bean.PayTopInfoBean
import com.garsavel.kpos.bean.PayWayBean
import com.garsavel.kpos.bean.ReqOrderPrepayBean
import com.garsavel.kpos.bean.ReqPayBean
import com.garsavel.kpos.bean.ReqPayInfoBean
import com.garsavel.kpos.self.adapter.SelfPayWayAdapter
import com.garsavel.kpos.utils.AppResUtils
import com.garsavel.kpos.utils.PreferenceProperty
import com.garsavel.kpos.utils.TtsManager
import com.garsavel.kpos.utils.bindAutoCancel
import com.garsavel.kpos.utils.throttleClick
import api.AppConfig
import app.databinding.PayWayBinding
import app.ui.SpaceItemDecoration
import loader.ImageLoader
import app.text.SingleClickListener

class SelfSettleDisplay(context: Context) : BaseSelfDisplay(context),
    SingleClickListener {

    private lateinit var mBinding: PayWayBinding
    private var mOnDisplayOperateListener: OnDisplayOperateListener? = null
    private var mLoginBean: LoginBean? = null
    /**
     * Each response with data overwrites this with a JSON ReqPayInfoBean of total quantity and the
     * three amounts, stored through the PreferenceProperty delegate.
     */
    private var tempPayInfo: String by PreferenceProperty()
    private var inputStr = ""

    private val payWayList = mutableListOf<PayWayBean>()
    private val selfPayWayAdapter = SelfPayWayAdapter()
    /**
     * Makes the settlement announcement play only for the first response that carries data, not
     * for later refreshes.
     */
    private var isFirstIn = true

    init {
        initialize()
    }

    override fun initView() {
        mBinding = PayWayBinding.inflate(LayoutInflater.from(context), getContentContainer(), true)
        // A missing cache entry leaves mLoginBean null, which later drops the shopping-card suffix
        // from pay way "40".
        mLoginBean = ACache.get(mContext).getAsObject("LoginBean", LoginBean::class.java) as LoginBean?

        initWidgets()
        initRecyclerView()
    }

    @SuppressLint("SetTextI18n")
    private fun initWidgets() {
        ImageLoader.loadImage(mContext, mBinding.animateImage, R.drawable.ic_scan_mobile)

        mBinding.cancelPayButton.apply {
            // The cancel countdown is turned off when AppConfig.discountAmount is "1".
            setCanCountDown(!TextUtils.equals("1", AppConfig.discountAmount))
            setTotalTime(AppConfig.sessionTimeoutSeconds.toLong())
            startTicking()
        }

        mBinding.bottomInfo.refresh()
    }

    private fun initRecyclerView() {
        val thisLayoutManager = FlexboxLayoutManager(mContext).apply {
            this.justifyContent = JustifyContent.SPACE_BETWEEN
        }
        mBinding.payWayList.layoutManager = thisLayoutManager

        val decor = SpaceItemDecoration(mContext, 1, 20, 0)
        mBinding.payWayList.addItemDecoration(decor)
        // Posted so measuredWidth is read after the list has been laid out; read directly during
        // setup it would still be 0.
        mBinding.payWayList.post {
            selfPayWayAdapter.setMaxWidth(mBinding.payWayList.measuredWidth, 20)
        }
        mBinding.payWayList.adapter = selfPayWayAdapter
    }

    override fun initListener() {
        mBinding.payCodeLayout.throttleClick(this)
        mBinding.cancelPayButton.bindAutoCancel(this)

        selfPayWayAdapter.setThrottleFirstTime(1000)
        // Both branches send way "2"; face pay (pay_no "33") gets the fixed operate "20" and goes
        // to onFacePay, while every other pay way sends its own pay_no as operate to
        // onPayWayClick, so a tap on pay way "40" yields operate "40", way "2".
        selfPayWayAdapter.setOnRVItemClickListener { _, _, position ->
            if ((selfPayWayAdapter.data[position] as PayWayBean).pay_no == "33") {
                ReqOrderPrepayBean().also { prepayBean ->
                    prepayBean.operate = "20"
                    prepayBean.way = "2"
                    mOnDisplayOperateListener?.onFacePay(
                        selfPayWayAdapter.data[position] as PayWayBean, prepayBean
                    )
                }
            } else {
                ReqOrderPrepayBean().also { prepayBean ->
                    prepayBean.operate = (selfPayWayAdapter.data[position] as PayWayBean).pay_no
                    prepayBean.way = "2"
                    mOnDisplayOperateListener?.onPayWayClick(
                        selfPayWayAdapter.data[position] as PayWayBean, prepayBean
                    )
                }
            }
        }
    }

    /**
     * Only payCodeLayout is handled; it leads back through onBack, and any other view is ignored.
     */
    override fun onSingleClick(v: View?) {
        when (v) {
            mBinding.payCodeLayout -> {
                mOnDisplayOperateListener?.onBack()
            }
        }
    }

    fun returnPayData(
        responseBean: PayBean?, requestBean: ReqPayBean?, payResBean: ExtraPayInfoBean?
    ) {
        // Requests with operate "200" leave the screen untouched; a null request, or a refresh
        // with "100", passes this check.
        if (TextUtils.equals("200", requestBean?.operate)) {
            return
        }

        // A null response or null data also changes nothing, including the stored input string.
        responseBean?.data?.also { payBeanData ->
            this.inputStr = payBeanData.input_str
            this.tempPayInfo = JsonUtils.toJson(
                ReqPayInfoBean(
                    payBeanData.total_qty, payBeanData.dibs_amt,
                    payBeanData.prom_amt, payBeanData.paid_amt
                )
            )
            mBinding.payTopInfo.setData(
                PayTopInfoBean(
                    payBeanData.total_qty, payBeanData.dibs_amt,
                    payBeanData.prom_amt, payBeanData.paid_amt
                )
            )

            if (this.isFirstIn) {
                this.isFirstIn = false
                // The format fills the tip string with total quantity first, then dibs amount.
                TtsManager.getInstance()
                    .postSpeak(
                        String.format(
                            AppResUtils.getStringRes(R.string.tip_tts_settle),
                            payBeanData.total_qty, payBeanData.dibs_amt
                        )
                    )
            }

            // A null pay_ways list keeps the previous list and adapter content; an empty one
            // clears the list and gives the adapter nothing to show.
            payBeanData.pay_ways.also { payWays ->
                if (payWays != null) {
                    this.payWayList.clear()
                    for (item in payWays) {
                        // Only pay ways "40" and "33" survive; every other pay_no hits continue
                        // and never reaches the adapter. "40" gets the member-card tip, with the
                        // shopping-card suffix only when the login data's self_can_use_shopcard is
                        // "1".
                        if (item.pay_no == "40") {
                            item.pay_tip = AppResUtils.getStringRes(R.string.label_member_code_card) +
                                    (if (mLoginBean?.data?.self_can_use_shopcard == "1") {
                                        AppResUtils.getStringRes(R.string.label_shopping_card_suffix)
                                    } else {
                                        ""
                                    })
                        } else if (item.pay_no == "33") {// 支付宝、微信刷脸支付
                            // The name depends on AppConfig.retryCount: 1 gives the Alipay face
                            // payment label, 2 the WeChat one, and any other value an empty name.
                            item.pay_name =
                            if (1 == AppConfig.retryCount) {
                                AppResUtils.getStringRes(R.string.label_alipay_face_payment)
                            } else if (2 == AppConfig.retryCount) {
                                AppResUtils.getStringRes(R.string.label_wechat_face_payment)
                            } else {
                                ""
                            }
                        } else {
                            // other pay ways are not listed
                            continue
                        }

                        this.payWayList.add(item)
                    }

                    // With three or more kept ways, every one after the first gets show_type 1;
                    // for example 3 ways set indices 1 and 2, while with 1 or 2 ways show_type
                    // stays as the response sent it.
                    if (this.payWayList.size > 2) {
                        for ((index, value) in this.payWayList.withIndex()) {
                            if (index != 0) {
                                value.show_type = 1
                            }
                        }
                    }

                    // Hands over payWayList itself, which the next response with pay ways clears
                    // and refills.
                    selfPayWayAdapter.setData(this.payWayList)
                }
            }
        }
    }

    fun returnRefreshPayData(payBean: PayBean?) {
        // Reuses returnPayData with a request whose operate "100" avoids the "200" early return;
        // no extra pay info is passed.
        returnPayData(payBean, ReqPayBean().also { it.operate = "100" }, null)
    }

    fun setOnDisplayOperateListener(listener: OnDisplayOperateListener) {
        this.mOnDisplayOperateListener = listener
    }

    /**
     * Implemented by the host; each click path calls one of these methods and does nothing while
     * no listener is set.
     */
    interface OnDisplayOperateListener {
        fun onBack()
        fun onFacePay(bean: PayWayBean, requestBean: ReqOrderPrepayBean)
        fun onPayWayClick(bean: PayWayBean, requestBean: ReqOrderPrepayBean)
    }
}
