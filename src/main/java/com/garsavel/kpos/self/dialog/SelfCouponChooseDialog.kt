/*
 * Shows a member's coupons in two tabs, available and unavailable, and reports taps on them to an
 * OnDisplayOperateListener. initUI tags every coupon with a useType of "0" or "1", copies its
 * checked flag into inner_is_selected, writes both tab counts and loads the available list into
 * the adapter. Switching tabs swaps the adapter data and toggles between the empty view and the
 * list, and between showing and hiding the bottom bar. A countdown on the cancel button dismisses
 * the dialog, and most user taps restart it. updateUI swaps in new data and then re-selects the
 * remembered tab.
 */
package com.garsavel.kpos.self.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.SelectTagBean
import com.garsavel.kpos.bean.VipPayBean
import com.garsavel.kpos.self.BaseSelfDisplay
import com.garsavel.kpos.self.adapter.VipCouponAdapter
import com.garsavel.kpos.utils.bindCancelAction
import com.garsavel.kpos.utils.AppUtils.getStringRes
import com.garsavel.kpos.utils.throttleClick
import app.databinding.CouponListBaseBinding as SelfCouponChooseDisplayBinding
import app.text.SingleClickListener
import loader.ImageLoader.formatMessage as subMsg

/**
 * mVipPayBean is a var so that updateUI can replace it after the dialog is built.
 */
class SelfCouponChooseDialog(context: Context, private var mVipPayBean: VipPayBean.VipPayChild?) :
    BaseSelfDisplay(context), SingleClickListener {
    companion object {
        @JvmStatic
        fun create(context: Context, vipPayBean: VipPayBean.VipPayChild?): SelfCouponChooseDialog {
            return SelfCouponChooseDialog(context, vipPayBean)
        }
    }

    private lateinit var mBinding: SelfCouponChooseDisplayBinding
    private var mOnDisplayOperateListener: OnDisplayOperateListener? = null
    private val mVipCouponAdapter: VipCouponAdapter by lazy { VipCouponAdapter() }
    /**
     * 0 means the available tab and 1 the unavailable tab; updateUI reapplies this value after a
     * refresh.
     */
    private var mSelectedTabPosition = 0

    /**
     * 有效券，无效铄，选择业务类型
     */
    private val mCouponTypeDatas: MutableList<SelectTagBean> by lazy {
        // initUI writes the counts into these entries by index, so index 0 must stay the available
        // tab and index 1 the unavailable one; both counts start at "0".
        mutableListOf(
            SelectTagBean("1", true, getStringRes(R.string.label_available), "0", null),
            SelectTagBean("2", false, getStringRes(R.string.label_unavailable), "0", null)
        )
    }

    // Runs after the lazy delegates above have been set up
    init {
        initialize()
    }

    override fun initView() {
        val rootLayoutView = LayoutInflater.from(context)

        // mBinding is lateinit, so this inflation must run before initWidgets, initUI or any other
        // method that touches the binding.
        mBinding = SelfCouponChooseDisplayBinding.inflate(
            rootLayoutView,
            getContentContainer(),
            true
        )

        initWidgets()
        initUI()
    }

    /**
     * 有效优惠券或者无效优惠券
     */
    private fun initUI() {
        mVipPayBean?.let {
            // Captured before tagging; it drives both the empty view and the bottom bar below.
            val availableCouponSize = it.vip?.coupons?.size ?: 0
            it.vip?.coupons?.apply {
                // Selection is seeded from checked on every call, so calling updateUI resets
                // inner_is_selected to the server state.
                this.forEach { item ->
                    item.useType = "0"
                    item.inner_is_selected = item.checked
                }
            }

            // For example, three available coupons give the first tab the count "3".
            mCouponTypeDatas[0].count = (it.vip?.coupons?.size ?: 0).toString()

            it.vip?.unavailable_coupons?.apply {
                this.forEach { item ->
                    item.useType = "1"
                    item.inner_is_selected = item.checked
                }
            }
            mCouponTypeDatas[1].count = (it.vip?.unavailable_coupons?.size ?: 0).toString()

            // This always loads the available list, whatever tab is selected; updateUI restores
            // the tab afterwards.
            mVipCouponAdapter.setData(it.vip?.coupons)

            mBinding.couponListView.post {
                setEmptyView(
                    availableCouponSize == 0,
                    subMsg(mVipPayBean?.vip?.coupons_error_msg ?: "")
                )
            }

            // The bottom bar is shown only when there is at least one available coupon.
            mBinding.bottomLayout.visibility =
                if (availableCouponSize <= 0) View.GONE else View.VISIBLE
        }
    }

    private fun initWidgets() {
        // The tabs hold the same list that initUI updates, which is why updateUI passes it in
        // again to refresh the counts.
        mBinding.couponTypeView.setData(mCouponTypeDatas)

        mBinding.couponTypeView.setOperateListener { position ->
            onCouponTabSelected(position)
        }

        mVipCouponAdapter.setOnRVItemClickListener { viewGroup, itemView, position ->
            onCouponItemClick(viewGroup, itemView, position)
        }

        mVipCouponAdapter.setOnItemChildClickListener { viewGroup, childView, position ->
            onCouponReasonClick(viewGroup, childView, position)
        }

        mBinding.couponListView.adapter = mVipCouponAdapter
    }

    /**
     * For positions other than 0 and 1, this only stores the position and restarts the countdown.
     */
    fun onCouponTabSelected(couponUseTypePosition: Int) {
        mSelectedTabPosition = couponUseTypePosition
        resetCountDown()

        when (couponUseTypePosition) {
            0 -> {
                mVipCouponAdapter.data = mVipPayBean?.vip?.coupons
                val itemSize = mVipPayBean?.vip?.coupons?.size ?: 0
                // isEmpty holds the list itself, so a null list and an empty list both show the
                // empty view.
                val isEmpty = mVipPayBean?.vip?.coupons

                setEmptyView(
                    isEmpty == null || isEmpty.isEmpty(),
                    subMsg(mVipPayBean?.vip?.coupons_error_msg ?: "")
                )
                mBinding.bottomLayout.visibility = if (itemSize <= 0) View.GONE else View.VISIBLE

            }

            1 -> {
                mVipCouponAdapter.data = mVipPayBean?.vip?.unavailable_coupons

                val isEmpty = mVipPayBean?.vip?.unavailable_coupons

                setEmptyView(
                    isEmpty == null || isEmpty.isEmpty(),
                    subMsg(mVipPayBean?.vip?.coupons_error_msg ?: "")
                )

                // The bottom bar is always hidden on the unavailable tab.
                mBinding.bottomLayout.visibility = View.GONE

            }
        }
    }

    /**
     * Restarting the countdown keeps the dialog open while the user is interacting with it.
     */
    private fun resetCountDown() {
        mBinding.cancelButton.restartCountDown()
    }

    private fun onCouponItemClick(viewGroup: ViewGroup?, itemView: View?, position: Int) {
        resetCountDown()

        // A position at or past the end of the current list is ignored.
        if (position < mVipCouponAdapter.data.size) {
            mVipCouponAdapter.data[position].let {
                mOnDisplayOperateListener?.onCouponClick(
                    position, it
                )
            }
        }
    }

    private fun onCouponReasonClick(viewGroup: ViewGroup, itemView: View, position: Int) {
        // Only clicks on the reason view reach the listener. Unlike item clicks, this path does
        // not restart the countdown.
        if (itemView.id == R.id.ll_coupon_reason) {
            if (position < mVipCouponAdapter.data.size) {
                mVipCouponAdapter.data[position].let {
                    mOnDisplayOperateListener?.onUnavailableReasonClick(
                        position, it
                    )
                }
            }
        }
    }


    private fun setEmptyView(isEmpty: Boolean, msg: String) {
        if (isEmpty) {
            mBinding.emptyCouponLayout.visibility = View.VISIBLE
            mBinding.couponListView.visibility = View.GONE
            // A blank message, such as "" or spaces, falls back to the label_no_coupon_yet text.
            mBinding.emptyCouponLayout.findViewById<TextView>(R.id.tv_empty_desc)?.run {
                text = if (msg.isBlank()) getStringRes(R.string.label_no_coupon_yet) else msg
            }
        } else {
            mBinding.emptyCouponLayout.visibility = View.GONE
            mBinding.couponListView.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        mBinding.noUseCouponText.throttleClick(this)
        mBinding.confirmText.throttleClick(this)

        mBinding.cancelButton.bindCancelAction(this) {
            dismiss()
        }
        // Ticking starts only after the cancel action has been bound.
        mBinding.cancelButton.startTicking()


    }

    /**
     * The no-coupon text reports onOtherPayClick before dismissing. Confirm only dismisses,
     * because picks are already reported through onCouponClick.
     */
    override fun onSingleClick(view: View?) {
        when (view) {
            mBinding.noUseCouponText -> {
                mOnDisplayOperateListener?.onOtherPayClick()
                dismiss()
            }

            mBinding.confirmText -> {
                dismiss()
            }
        }
    }


    interface OnDisplayOperateListener {
        fun onCouponClick(position: Int, couponItem: VipPayBean.VipPayCoupons)

        fun onUnavailableReasonClick(position: Int, couponItem: VipPayBean.VipPayCoupons)

        fun onOtherPayClick()
    }

    fun setOnDisplayOperateListener(listener: OnDisplayOperateListener) {
        this.mOnDisplayOperateListener = listener
    }

    /**
     * This needs mBinding to be inflated already.
     */
    fun updateUI(mVipPayBean: VipPayBean.VipPayChild?) {
        this.mVipPayBean = mVipPayBean
        initUI()
        mBinding.couponTypeView.setData(mCouponTypeDatas)
        mBinding.couponListView.post {
            // Both posts go to the list view's queue, so this runs after initUI's posted
            // empty-view call, which assumes tab 0. For example, with tab 1 remembered, it
            // switches back to the unavailable list and hides the bar.
            onCouponTabSelected(mSelectedTabPosition)
        }
    }


}
