/*
 * Shows a member's card details, benefit tags and pay options on a self-service screen, and turns
 * taps and countdown events into calls on a single listener. After construction, updateUI fills
 * the views from a VipPayBean.VipPayChild and picks one of two modes from is_show_recharge: either
 * an empty view with an auto-finishing confirm countdown, or a list of pay ways with a confirm
 * button showing the total. Child taps in the pay-way list and taps on the fixed buttons are
 * passed on with their position and item. Both countdowns are stopped whenever the display pauses
 * or shows loading.
 */
package com.garsavel.kpos.self

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import app.databinding.VipBaseBinding
import app.text.SingleClickListener
import api.AppConfig
import com.google.android.flexbox.FlexboxLayoutManager
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.ProfitTagBean
import com.garsavel.kpos.bean.VipPayBean
import com.garsavel.kpos.self.adapter.VipPayTagAdapter
import com.garsavel.kpos.self.adapter.VipPayWayAdapter
import com.garsavel.kpos.utils.AppUtils
import com.garsavel.kpos.utils.CancelCountDownBinder
import com.garsavel.kpos.utils.TtsManager
import com.garsavel.kpos.view.ResetCountDownTextView
import skin.support.content.res.SkinCompatResources
import span.ColorSpan
import span.SpanTextHelper

class SelfVipPayDisplay(context: Context) : BaseSelfDisplay(context) ,
    SingleClickListener{

    /**
     * Holds the benefit tags built in updateUI; a FlexboxLayoutManager lays them out in
     * initWidgets.
     */
    private val mVipPayTagAdapter by lazy { VipPayTagAdapter() }

    private val mVipPayWayAdapter: VipPayWayAdapter by lazy { VipPayWayAdapter() }
    private var mOnDisplayOperateListener: OnDisplayOperateListener? = null
    /**
     * Latest bean given to updateUI; it stays null until the first call.
     */
    private var mPayBean: VipPayBean.VipPayChild? = null
    private lateinit var binding: VipBaseBinding
    init {
        initialize()
    }

    override fun initListener() {
        // Throttled taps on these views, and on cancelCountdownText below, go to onSingleClick;
        // this uses binding, so initView must already have inflated it.
        CancelCountDownBinder.throttleClick(binding.confirmCountdownText, this)
        CancelCountDownBinder.throttleClick(binding.balanceInfoLayout, this)

        CancelCountDownBinder.bindCancelAction(binding.cancelCountdownText, this) {
            mOnDisplayOperateListener?.onPayOpen()
        }

        binding.cancelCountdownText.startTicking()

        addObserver(binding.confirmCountdownText)
        binding.confirmCountdownText.setCountListener(object :
            ResetCountDownTextView.CountListener {
            override fun onTick(time: Long) {
                // With time 5 the label reads as the bt_ok string followed by "(5S)".
                binding.confirmCountdownText.text =
                    AppUtils.getStringRes(R.string.bt_ok) + "(" + time + "S)"
            }

            override fun onFinish() {
                // Reaching zero closes the dialog, as a tap on cancel does; only the recharge mode
                // of updateUI turns this countdown on.
                mOnDisplayOperateListener?.onDialogDismissed()
            }
        })
    }

    override fun initView() {
        binding = VipBaseBinding.inflate(LayoutInflater.from(context), getContentContainer(), true)
        initWidgets()
    }

    /**
     * Can be called again with a new bean; every text, the tag list and the mode are rebuilt from
     * it. If bean.vip is null, nothing below changes except the stored bean and the adapter's
     * outer data.
     */
    fun updateUI(bean: VipPayBean.VipPayChild) {
        hideLoading()
        mPayBean = bean
        mVipPayWayAdapter.setOuterData(bean)
        bean.vip?.apply {
            // Names longer than five characters get the smaller R36 size, for example a
            // nine-letter name; a null or short name gets R42.
            binding.vipNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mContext.resources.getDimension(
                    if ((name?.length
                            ?: 0) > 5
                    ) R.dimen.R36 else R.dimen.R42
                )
            )
            binding.vipNameText.text = name
            // Only the card number part of the label gets the skin colour; the same pattern is
            // used for type and phone below.
            binding.vipNoText.text = SpanTextHelper.build(
                "${AppUtils.getStringRes(R.string.label_self_vip)}：${card_number}",
                *arrayOf(
                    ColorSpan(
                        card_number,
                        SkinCompatResources.getColor(mContext, R.color.self_u_31353c)
                    )
                )
            )
            binding.vipTypeText.text = SpanTextHelper.build(
                "${AppUtils.getStringRes(R.string.label_self_vip_type)}：${category_name}",
                *arrayOf(
                    ColorSpan(
                        category_name,
                        SkinCompatResources.getColor(mContext, R.color.self_u_31353c)
                    )
                )
            )
            binding.vipPhoneText.text = SpanTextHelper.build(
                "${AppUtils.getStringRes(R.string.label_self_vip_phone)}：${telephone}",
                *arrayOf(
                    ColorSpan(
                        telephone,
                        SkinCompatResources.getColor(mContext, R.color.self_u_31353c)
                    )
                )
            )

            // Plus benefits come first with tag type "1", then ordinary benefits with type "2".
            // For example "A,B," splits to A, B and a trailing empty string, which dropLastWhile
            // removes, so two tags are added.
            var plusString: String = plus_preferential ?: ""
            var promotionString: String = preferential ?: ""
            val mData: MutableList<ProfitTagBean> = ArrayList()
            mData.clear()
            if (!TextUtils.isEmpty(plusString)) {
                val plusList = plusString.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                for (plusTag in plusList) {
                    mData.add(ProfitTagBean(plusTag, "1"))
                }
            }
            if (!TextUtils.isEmpty(promotionString)) {
                val promotionList =
                    promotionString.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                for (promotionTag in promotionList) {
                    mData.add(ProfitTagBean(promotionTag, "2"))
                }
            }
            mVipPayTagAdapter.setData(mData)

            binding.vipBalanceText.text = account_balance
            binding.vipScoreText.text = integral
            binding.totalCouponsText.text = bean.coupon_count
            // Recharge mode hides the pay-way list, announces the zero amount by speech each time,
            // and starts the confirm countdown that ends in onDialogDismissed.
            if (mPayBean?.is_show_recharge == "1") {
                binding.emptyViewLayout.visibility = View.VISIBLE
                binding.payWayList.visibility = View.GONE

                TtsManager.getInstance()
                    .postSpeak(AppUtils.getStringRes(R.string.label_payment_amount_zero))
                binding.confirmCountdownText.setCanCountDown(true)
                binding.confirmCountdownText.restartCountDown()
            } else {
                // The prompt is spoken only once per instance, because hasPlayVoice is never reset
                // in this class.
                if (!hasPlayVoice) {
                    hasPlayVoice = true
                    TtsManager.getInstance()
                        .postSpeak(AppUtils.getStringRes(R.string.label_please_confirm_payment_amount))
                }
                binding.emptyViewLayout.visibility = View.GONE
                binding.payWayList.visibility = View.VISIBLE

                mVipPayWayAdapter.setData(bean.other_pays)
                binding.confirmCountdownText.setCanCountDown(false)
                binding.confirmCountdownText.stopCountDown()
                // A value such as "12.50" gives 12.5 and enables the button; null or text that is
                // not a number gives 0.0 and disables it.
                val amount = bean.total_amt?.toDoubleOrNull() ?: 0.0 // 默认值为 0.0


                binding.confirmCountdownText.isEnabled = amount > 0
                // The label uses the raw total_amt string, not the parsed amount.
                binding.confirmCountdownText.text = "${AppUtils.getStringRes(R.string.bt_sure_payment)}(${AppConfig.currencySymbol}${bean.total_amt}${")"}"
            }
        }
    }

    private fun initWidgets() {
        val layoutManager = FlexboxLayoutManager(mContext)
        binding.vipTagList .setLayoutManager(layoutManager)
        binding.vipTagList.setAdapter(mVipPayTagAdapter)
        // Each child view id maps to one listener method, with the tapped adapter position and its
        // PaysEntity; taps on any other child id are ignored.
        mVipPayWayAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = mVipPayWayAdapter.getItem(position)
            when (view.id) {
                R.id.iv_balance_clear -> {
                    mOnDisplayOperateListener?.onPayEntityEdited(position, bean)
                }

                R.id.iv_score_switch -> {
                    mOnDisplayOperateListener?.onPayOpenToggled(position, bean)
                }

                R.id.ll_balance_choose -> {
                    mOnDisplayOperateListener?.onPayEntityUpdated(position, bean)
                }

                R.id.ll_choose_coupon -> {
                    mOnDisplayOperateListener?.onScanCardClicked(position, bean)
                }

                R.id.ll_item_balance_info -> {
                    mOnDisplayOperateListener?.onBalanceInfoClicked(position, bean)
                }

                R.id.ll_max_discount -> {
                    mOnDisplayOperateListener?.onPayConfirmed(position, bean)
                }

                R.id.ll_score_choose -> {
                    mOnDisplayOperateListener?.onPayEntityClicked(position, bean)
                }
            }
        }
        binding.payWayList.setAdapter(mVipPayWayAdapter)
    }

    /**
     * Guards the confirm prompt in updateUI so it is spoken once.
     */
    private var hasPlayVoice = false

    /**
     * Called from onPause and showLoading so the countdowns are halted while the display is not in
     * use.
     */
    private fun stopCountDownWidgets() {
        binding.cancelCountdownText.stopCountDown()
        binding.confirmCountdownText.stopCountDown()
    }

    override fun onPause() {
        super.onPause()
        stopCountDownWidgets()
    }


    /**
     * The confirm view always reports onClickRecharge, in both modes set by updateUI.
     */
    override fun onSingleClick(view: View) {
        if (view == binding.cancelCountdownText) {
            mOnDisplayOperateListener?.onDialogDismissed()
        } else if (view == binding.confirmCountdownText) {
            mOnDisplayOperateListener?.onClickRecharge()
        } else if (view == binding.balanceInfoLayout) {
            mOnDisplayOperateListener?.onBalanceDetailClicked()
        }
    }

    /**
     * Until this is set, every event in this class is dropped through the null-safe calls.
     */
    fun setOnDisplayOperateListener(listener: OnDisplayOperateListener) {
        mOnDisplayOperateListener = listener
    }

    /**
     * Loading also stops both countdowns; updateUI hides loading again and restarts the confirm
     * countdown only in recharge mode.
     */
    override fun showLoading(loadingText: String?) {
        super.showLoading(loadingText)
        stopCountDownWidgets()
    }

    companion object {
        @JvmStatic
        fun create(context: Context): SelfVipPayDisplay {
            return SelfVipPayDisplay(context)
        }
    }

    /**
     * Receives the user actions of this display.
     */
    interface OnDisplayOperateListener {
        fun onDialogDismissed()

        fun onPayOpen()

        fun onClickRecharge()

        fun onBalanceDetailClicked()

        /**
         * For these methods, position is the index in the pay-way adapter and entity is the item
         * at that index.
         */
        fun onPayEntityUpdated(position: Int, entity: VipPayBean.PaysEntity)

        fun onPayEntityEdited(position: Int, entity: VipPayBean.PaysEntity)

        fun onBalanceInfoClicked(position: Int, entity: VipPayBean.PaysEntity)

        fun onScanCardClicked(position: Int, entity: VipPayBean.PaysEntity)

        fun onPayConfirmed(position: Int, entity: VipPayBean.PaysEntity)

        fun onPayEntityClicked(position: Int, entity: VipPayBean.PaysEntity)

        fun onPayOpenToggled(position: Int, entity: VipPayBean.PaysEntity)
    }
}
