/*
 * Shows a member's balance breakdown on the self-service display and closes itself when its single
 * button is tapped or when that button's countdown runs out. The constructor runs the base
 * initialize(). initView inflates the layout and fills the balance texts from the optional member
 * data. initListener reads the same lateinit binding, so it must only run after initView, or the
 * access throws.
 */
package com.garsavel.kpos.self.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.databinding.BalanceDialogBaseBinding
import app.text.SingleClickListener
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.VipPayBean
import com.garsavel.kpos.self.BaseSelfDisplay
import com.garsavel.kpos.utils.AppResUtils
import com.garsavel.kpos.utils.CancelCountDownBinder
import com.garsavel.kpos.view.ResetCountDownTextView

class SelfCheckBalanceDialog(context: Context, private val mVipPayBean: VipPayBean.VipPayChild?) : BaseSelfDisplay(context) {
    private lateinit var mBinding: BalanceDialogBaseBinding

    init {
        initialize()
    }

    companion object {
        @JvmStatic
        fun create(context: Context, vipPayBean: VipPayBean.VipPayChild?): SelfCheckBalanceDialog {
            return SelfCheckBalanceDialog(context, vipPayBean)
        }
    }

    /**
     * The button is registered with addObserver before ticking starts. Clicks are throttled
     * through CancelCountDownBinder, and both a tap and the end of the countdown lead to the same
     * dismiss().
     */
    override fun initListener() {
        val cancelButton = mBinding.cancelButton
        addObserver(cancelButton)
        CancelCountDownBinder.throttleClick(cancelButton, object : SingleClickListener {
            override fun onSingleClick(v: View) {
                dismiss()
            }
        })
        cancelButton.setCountListener(object : ResetCountDownTextView.CountListener {
            override fun onTick(millisUntilFinished: Long) {
                // The label becomes the bt_ok string followed by the remaining value in
                // parentheses with an S suffix, so a value of 5 shows as that string plus "(5S)".
                cancelButton.text = "${AppResUtils.getStringRes(R.string.bt_ok)}(${millisUntilFinished}S)"
            }

            override fun onFinish() {
                dismiss()
            }
        })
        cancelButton.startTicking()
    }

    override fun initView() {
        mBinding = BalanceDialogBaseBinding.inflate(LayoutInflater.from(context), getContentContainer(), true)
        updateUI()
    }

    private fun updateUI() {
        // With no member data nothing is set and the layout keeps its inflated texts. A null or
        // empty balance shows as "0.00", while the title takes account_balance with no fallback.
        mVipPayBean?.let {
            val vipPayChild = it.vip
            mBinding.titleText.text = vipPayChild.account_balance
            mBinding.rechargeBalanceText.text =
                if (vipPayChild.recharge_balance.isNullOrEmpty()) "0.00" else vipPayChild.recharge_balance
            mBinding.earnBalanceText.text =
                if (vipPayChild.gift_balance.isNullOrEmpty()) "0.00" else vipPayChild.gift_balance
            mBinding.cashBalanceText.text =
                if (vipPayChild.e_change.isNullOrEmpty()) "0.00" else vipPayChild.e_change
        }
    }
}
