/*
 * Shows a member's masked details, then about 1.5 seconds later animates the card toward a fixed
 * point near the lower left of the screen. During the animation it shrinks the card and fades it,
 * and once the animation ends it removes itself from SelfDisplayHelper. The animators are built
 * only after the card has been laid out, because they need its size and window position. Detaching
 * from the window cancels the pending start, and a start that finds no animators destroys the
 * display instead.
 */
package com.garsavel.kpos.self.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.welterex.common.commonutils.ScreenUtils2
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.ShopCartBean
import com.garsavel.kpos.self.BaseSelfDisplay
import app.databinding.VipInfoBaseBinding
import display.SelfDisplayHelper

/**
 * 会员信息弹框
 *
 */
class SelfVipShowDialog(context: Context, tempVipInfoBean: ShopCartBean.VipData?) : BaseSelfDisplay(context) {
    lateinit var mBinding: VipInfoBaseBinding

    private var animatorSet: AnimatorSet? = null
    /**
     * Set on detach so that a late call to startAnimatorSet does nothing.
     */
    private var isDismiss = false
    private val delayHandler = Handler(Looper.getMainLooper())
    private val startAnimatorRunnable = Runnable { startAnimatorSet() }
    /*用于缓存用户信息*/
    private val vipInfoBean: ShopCartBean.VipData? = tempVipInfoBean

    init {
        initialize()
    }

    override fun initView() {
        mBinding = VipInfoBaseBinding.inflate(
            LayoutInflater.from(context),
            getContentContainer(),
            true
        )
        initAnimation()
        post { bindVipInfo() }
        // If this delay fires before setupAnimators has run, startAnimatorSet finds animatorSet
        // null and destroys the display.
        delayHandler.postDelayed(startAnimatorRunnable, 1500)
    }

    private fun initAnimation() {
        mBinding.run {
            // Posted so the layout has been measured, because width, height and window location
            // are zero before layout.
            vipInfoLayout.post {
                setupAnimators()
            }
        }
    }

    private fun setupAnimators() {
        //最终位置
        val moveTo = intArrayOf(resources.getDimension(R.dimen.R90).toInt(), ScreenUtils2.getScreenHeight(SelfDisplayHelper.getInstance(mContext).context) - resources.getDimension(R.dimen.R330).toInt())

        //控件目前坐标
        val location = IntArray(2)
        mBinding.vipInfoLayout.getLocationInWindow(location)
        // The translation moves the card's centre onto the target point. For example, with width
        // 400, x 300 and target 90, the result is 90 − 200 − 300 = −410.
        val tranX = ObjectAnimator.ofFloat(mBinding.vipInfoLayout, "translationX", 0f, (moveTo[0] - mBinding.vipInfoLayout.width / 2 - location[0]).toFloat())
        val tranY = ObjectAnimator.ofFloat(mBinding.vipInfoLayout, "translationY", 0f, (moveTo[1] - mBinding.vipInfoLayout.height / 2 - location[1]).toFloat())
        // Scale and alpha are animated from their current values, so the card shrinks to a tenth
        // of its size and fades to 0.3 opacity over 600 ms.
        val scaleX = ObjectAnimator.ofFloat(mBinding.vipInfoLayout, "scaleX", 0.1f)
        val scaleY = ObjectAnimator.ofFloat(mBinding.vipInfoLayout, "scaleY", 0.1f)
        val alpha = ObjectAnimator.ofFloat(mBinding.vipInfoLayout, "alpha", 1f, 0.3f)
        animatorSet = AnimatorSet().apply {
            duration = 600
            this.playTogether(tranX, tranY, scaleX, scaleY, alpha)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Removes the display once the fly-out finishes, so the card does not linger
                    // in its shrunken state.
                    SelfDisplayHelper.getInstance(mContext).remove(this@SelfVipShowDialog)
                }

                override fun onAnimationStart(animation: Animator) {
                    // Clears the backdrop when the animation begins, so only the moving card stays
                    // visible.
                    mBinding.rootLayout.setBackgroundResource(R.color.transparent)
                }
            })
        }
    }

    fun bindVipInfo() {
        // With no member data, the text views keep their layout defaults.
        vipInfoBean?.run {
            mBinding.nameText.text = name_mask
            mBinding.numberText.text = vip_no_mask
            mBinding.categoryText.text = category_name
            mBinding.phoneText.text = telephone_mask
            mBinding.balanceText.text = balance
            mBinding.integralText.text = integral
        }
    }

    fun startAnimatorSet() {
        if (isDismiss) return
        if (animatorSet != null) {
            animatorSet!!.start()
        } else {
            onDestroy()
        }
    }

    override fun onDetachedFromWindow() {
        isDismiss = true
        // Drops the pending start so the animation never runs on a detached view.
        delayHandler.removeCallbacks(startAnimatorRunnable)
        super.onDetachedFromWindow()
    }
}
