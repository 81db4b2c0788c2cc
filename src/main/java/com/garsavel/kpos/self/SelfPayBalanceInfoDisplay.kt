/*
 * Shows a member's other-balance payment details in a list dialog, filled once from the
 * VipPayChild given at construction. The init block calls initialize(). initView inflates the
 * binding into the content container, attaches the adapter and fills the texts. initListener ties
 * the cancel button to dismiss(). Because binding is lateinit, initView has to run before
 * initListener or onSingleClick reads it.
 */
package com.garsavel.kpos.self

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.databinding.ListDialogBaseBinding
import app.text.SingleClickListener
import com.garsavel.kpos.bean.VipPayBean
import com.garsavel.kpos.self.adapter.PayBalanceInfoAdapter
import com.garsavel.kpos.utils.CancelCountDownBinder

/**
 * 会员余额信息
 */
class SelfPayBalanceInfoDisplay(
    context: Context,
    private val mVipPayBean: VipPayBean.VipPayChild?
) : BaseSelfDisplay(context), SingleClickListener {

    /**
     * Factory that only forwards to the constructor, kept static for Java callers.
     */
    companion object {
        @JvmStatic
        fun create(context: Context, vipPayBean: VipPayBean.VipPayChild?): SelfPayBalanceInfoDisplay {
            return SelfPayBalanceInfoDisplay(context, vipPayBean)
        }
    }

    private lateinit var binding: ListDialogBaseBinding
    /**
     * Created on first access, which happens in initWidgets.
     */
    private val mPayBalanceInfoAdapter by lazy { PayBalanceInfoAdapter() }

    init {
        initialize()
    }

    override fun initView() {
        // Passing true attaches the inflated layout straight into the content container.
        binding = ListDialogBaseBinding.inflate(LayoutInflater.from(context), getContentContainer(), true)
        initWidgets()
        updateUI()
    }

    private fun initWidgets() {
        binding.listView.adapter = mPayBalanceInfoAdapter
    }

    private fun updateUI() {
        // With a null bean nothing is filled, so every view keeps its inflated default.
        mVipPayBean?.let { bean ->
            val balanceOtherList = bean.other_balance_pays
            // the unavailable reason is shown in a different view depending on whether there are balance entries
            val reasonView: TextView
            // A null or empty list hides the whole list layout, and only the reason text can still
            // appear.
            if (balanceOtherList.isNullOrEmpty()) {
                binding.rootLayout.visibility = View.GONE
                reasonView = binding.emptyText
            } else {
                binding.rootLayout.visibility = View.VISIBLE

                binding.emptyText.visibility = View.GONE

                // Only entries whose pay_no is "40" are kept. A null other_pays list gives null
                // here.
                val otherPayls = bean.other_pays?.filter {
                    it.pay_no == "40"
                }
                mPayBalanceInfoAdapter.setData(balanceOtherList)
                // Only the first match's pay_amt is shown. With no match, titleText keeps its
                // layout text.
                if (otherPayls.isNullOrEmpty().not()) {
                    binding.titleText.text = otherPayls!![0].pay_amt
                }
                reasonView = binding.confirmText
            }
            // A blank reason hides the view, but the text is still assigned.
            reasonView.visibility = if (bean.disable_reasons.isNullOrBlank()) View.GONE else View.VISIBLE
            reasonView.text = bean.disable_reasons
        }
    }

    override fun initListener() {
        // The lambda dismisses the display when the binder fires the cancel action for this
        // button.
        CancelCountDownBinder.bindCancelAction(binding.cancelButton, this) {
            dismiss()
        }
    }

    /**
     * A direct tap on the cancel button also dismisses.
     */
    override fun onSingleClick(view: View?) {
        if (view == binding.cancelButton) {
            dismiss()
        }
    }
}
