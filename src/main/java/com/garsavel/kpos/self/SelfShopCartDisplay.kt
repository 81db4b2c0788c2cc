/*
 * Shows the self-service shopping-cart screen inside the content container from BaseSelfDisplay
 * and passes every user action to one OnDisplayOperateListener. initView inflates the layout,
 * reads the cached login data, starts the cancel-transaction countdown and builds the goods list.
 * initListener uses the binding and the adapter that initView creates, so it must run after
 * initView. updateShopCart is the only place where cart data reaches the view: it replaces the
 * list rows, marks the current row and switches the member, empty and payment sections.
 */
package com.garsavel.kpos.self

import loader.ImageLoader
import api.AppConfig
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.HomeGoodsBindingBase
import app.ui.DividerItemDecoration
import app.util.NumberUtils
import com.welterex.common.commonutils.ACache
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.LoginBean
import com.garsavel.kpos.bean.ShopCartBean
import com.garsavel.kpos.self.adapter.SelfShopCartAdapter
import com.garsavel.kpos.utils.AppThemeUtils
import com.garsavel.kpos.utils.AppUtils
import com.garsavel.kpos.utils.throttleClickEvent
import com.garsavel.kpos.view.ResetCountDownTextView

/**
 * 自助的购物车界面
 */
class SelfShopCartDisplay(
    context: Context
) : BaseSelfDisplay(context) {

    private lateinit var mBinding: HomeGoodsBindingBase

    /**
     * Stays null until setOperateListener is called; every callback goes through a safe call, so
     * actions taken before then are dropped without effect.
     */
    private var onDisplayOperateListener: OnDisplayOperateListener? = null

    private var mLoginBean: LoginBean? = null

    private var selfShopCartAdapter: SelfShopCartAdapter? = null

    init {
        initialize()
    }

    override fun initView() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.self_display_shop_cart,
            getContentContainer(),
            true
        )

        // The safe cast gives null when nothing is cached under this key or the cached object has
        // another type; barcodes then stay hidden.
        mLoginBean = ACache.get(mContext).getAsObject("LoginBean", LoginBean::class.java) as? LoginBean

        mBinding.logoImage.setImageResource(AppThemeUtils.getNightLogoRes())

        mBinding.bottomInfo.refresh()

        mBinding.amountText.leftTextView.typeface = Typeface.DEFAULT_BOLD
        mBinding.amountText.rightTextView.typeface = Typeface.DEFAULT_BOLD
        mBinding.toPayText.leftTextView.typeface = Typeface.DEFAULT_BOLD
        mBinding.toPayText.rightTextView.typeface = Typeface.DEFAULT_BOLD

        //是否开启取消交易按钮的倒计时
        mBinding.cancelButton.setCanCountDown(!TextUtils.equals("1", AppConfig.discountAmount))
        addObserver(mBinding.cancelButton)
        // 0 为点击取消，1 为倒计时结束
        mBinding.cancelButton.throttleClickEvent {
            onDisplayOperateListener?.onCheckout(0)
        }
        // The countdown length comes from the session timeout in seconds.
        mBinding.cancelButton.setTotalTime(AppConfig.sessionTimeoutSeconds.toLong())
        mBinding.cancelButton.setCountListener(object : ResetCountDownTextView.CountListener {
            override fun onTick(l: Long) {
                // Shows the label followed by the seconds left, for example the label then " 30s"
                // when l is 30.
                mBinding.cancelButton.text = "${AppUtils.getStringRes(R.string.label_cancel_transaction)} ${l}s"
            }

            override fun onFinish() {
                // When the timer runs out, the listener gets type 1, so it can tell a timeout
                // apart from a tap (type 0).
                onDisplayOperateListener?.onCheckout(1)
            }
        })
        // Ticking starts only after the total time and the count listener are set.
        mBinding.cancelButton.startTicking()

        ImageLoader.loadImage(
            mContext,
            mBinding.scanGuideImage,
            R.drawable.bg_scan_guide
        )

        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Adds a divider whose height is taken from the R24 dimension, converted to whole pixels.
        mBinding.goodsList.addItemDecoration(
            DividerItemDecoration(
                mContext,
                1,
                resources.getDimension(
                    R.dimen.R24
                ).toInt(),
                0
            )
        )

        selfShopCartAdapter = SelfShopCartAdapter(mBinding.goodsList)
        mBinding.goodsList.adapter = selfShopCartAdapter

        // True only when the cached login data has is_show_barcode equal to "1"; a missing login,
        // a null field or any other value turns barcodes off.
        selfShopCartAdapter?.isShowBarcode = (
            TextUtils.equals(
                "1",
                mLoginBean?.data?.is_show_barcode
            )
        )

    }

    override fun initListener() {
        selfShopCartAdapter?.setOnRVItemClickListener { position, view, adapter ->
            onDisplayOperateListener?.onItemSelect(position)
        }
        // Dispatches on the id of the tapped child view; taps on other views in the row are
        // ignored.
        selfShopCartAdapter?.setOnItemChildClickListener { position, view, adapter ->
            when (view.id) {
                R.id.iv_add -> {
                    onDisplayOperateListener?.onItemIncrease(position)
                }
                R.id.iv_sub -> {
                    onDisplayOperateListener?.onItemDecrease(position)
                }
                R.id.iv_delete -> {
                    onDisplayOperateListener?.onItemDelete(position)
                }
            }
        }

        mBinding.vipLayout.throttleClickEvent {
            onDisplayOperateListener?.onVipAuth()
        }
        mBinding.manualInputLayout.throttleClickEvent {
            onDisplayOperateListener?.onManualInput()
        }
        mBinding.toPayText.throttleClickEvent {
            onDisplayOperateListener?.onPayClick()
        }

    }

    /**
     * Reloads the bottom info bar each time the screen resumes, the same refresh that
     * updateBivView does.
     */
    override fun onResume() {
        super.onResume()
        mBinding.bottomInfo.refresh()
    }

    fun setOperateListener(listener: OnDisplayOperateListener) {
        this.onDisplayOperateListener = listener
    }

    override fun updateBivView() {
        mBinding.bottomInfo.refresh()
    }

    /**
     * row_current is parsed once, and the result is used both to mark the selected row and to
     * scroll to it; for example "2" with five items marks and shows the third row.
     */
    fun updateShopCart(mShopCartBean: ShopCartBean.DataBean) {
        val selectedIndex = NumberUtils.parseInt(mShopCartBean.row_current)
        selfShopCartAdapter?.updateData(mShopCartBean.list)
        if (AppUtils.isNotEmpty(mShopCartBean.list)) {
            // The selected index must be a valid position in the list.
            mShopCartBean.list[selectedIndex].isSelect = true
            selfShopCartAdapter?.notifyItemChanged(selectedIndex)
        }
        mBinding.goodsList.scrollToPosition(selectedIndex)


        val mMember = mShopCartBean.vip
        // Member details appear only when a member object exists and its telephone is non-empty;
        // otherwise the prompt for members who are not logged in is shown.
        if (mMember != null && !TextUtils.isEmpty(mMember.telephone)) {
            mBinding.noVipLayout.visibility = View.GONE

            mBinding.vipNameText.text = mMember.vip_other_desc
            mBinding.vipLevelText.text = mMember.category_name

            mBinding.vipInfoLayout.visibility = View.VISIBLE
        } else {
            mBinding.noVipLayout.visibility = View.VISIBLE
            mBinding.vipInfoLayout.visibility = View.GONE
        }

        // An empty list shows the empty layout and tip and hides the payment section; a non-empty
        // list does the reverse.
        mBinding.emptyLayout.visibility = if (AppUtils.isNotEmpty(mShopCartBean.list)) View.GONE else View.VISIBLE
        mBinding.emptyTipText.visibility = if (AppUtils.isNotEmpty(mShopCartBean.list)) View.GONE else View.VISIBLE

        mBinding.payInfoLayout.visibility = if (AppUtils.isNotEmpty(mShopCartBean.list)) View.VISIBLE else View.GONE

        // The discount line is shown only when is_show_total_promote_amt is "1", but its text is
        // refreshed in both cases.
        mBinding.shopCartDiscountText.visibility = if (TextUtils.equals("1", mShopCartBean.is_show_total_promote_amt))
            View.VISIBLE
        else
            View.GONE
        mBinding.shopCartDiscountText.refreshTexts(
            AppUtils.getStringRes(R.string.label_discounted_by),
            " ${AppConfig.currencySymbol}${mShopCartBean.total_promote_amt}"
        )

        mBinding.amountText.refreshTexts(
            AppConfig.currencySymbol,
            " ${mShopCartBean.total_amount}"
        )

        // For a total_qty of 3 the right text reads two spaces, "(3", the pieces label, then ")".
        mBinding.toPayText.refreshTexts(
            AppUtils.getStringRes(R.string.label_go_and_pay),
            "  (${mShopCartBean.total_qty}${AppUtils.getStringRes(R.string.label_pieces_j_)})"
        )

    }

    /**
     * Callbacks for the screen owner. Item positions are adapter positions, and onCheckout gets 0
     * for a cancel tap or 1 when the countdown ends.
     */
    interface OnDisplayOperateListener {
        fun onItemSelect(position: Int)
        fun onItemDelete(position: Int)
        fun onItemIncrease(position: Int)
        fun onItemDecrease(position: Int)

        fun onVipAuth()
        fun onManualInput()
        fun onPayClick()

        fun onCheckout(type: Int)

    }

}
