/*
 * Briefly shows a card for an added item with its name, unit and price, then shrinks it, fades it
 * and moves it toward a fixed point before removing the dialog through SelfDisplayHelper.
 * initAnimation builds the AnimatorSet inside a layout post so that the card's size and position
 * are known. initView starts that set 800 ms later, or calls onDestroy if the set is not yet
 * built. onDestroy clears the handler's pending work and sets isDismiss, so a delayed start that
 * is still pending does nothing.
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
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.ShopCartGoodBean
import com.garsavel.kpos.self.BaseSelfDisplay
import app.databinding.GoodsItemBaseBinding as SelfDialogGoodsInputBinding
import display.SelfDisplayHelper

class SelfGoodsInputDialog(
    context: Context,
    private val mShopCartGoodBean: ShopCartGoodBean
) : BaseSelfDisplay(context) {

    lateinit var mBinding: SelfDialogGoodsInputBinding
    private var animatorSet: AnimatorSet? = null
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Set only by onDestroy; the delayed start checks it so that a destroyed dialog never starts
     * animating.
     */
    private var isDismiss = false

    init {
        initialize()
    }

    override fun initView() {
        mBinding = SelfDialogGoodsInputBinding.inflate(
            LayoutInflater.from(context),
            getContentContainer(),
            true
        )
        initAnimation()
        val name = mShopCartGoodBean.name + "/" + mShopCartGoodBean.unit
        mBinding.goodsNameText.text = name
        mBinding.goodsPriceText.text = mShopCartGoodBean.price
        mHandler.postDelayed({
            // 延时启动动画，动画未就绪则直接销毁
            if (!isDismiss) {
                // animatorSet stays null if the layout post has not run within 800 ms.
                animatorSet?.start() ?: onDestroy()
            }
        }, 800)
    }

    private fun initAnimation() {
        // Runs after layout, because width, height and window location read 0 before the view is
        // measured.
        mBinding.goodsLayout.post {
            //View 中心点到屏幕左上角的距离
            val targetViewIntegers = intArrayOf(
                resources.getDimension(R.dimen.R70).toInt(),
                resources.getDimension(R.dimen.R180).toInt()
            )
            val yourGoodsLayoutArr = intArrayOf(0, 0)
            mBinding.goodsLayout.getLocationInWindow(yourGoodsLayoutArr)
            // With the default center pivot, a view at half scale has its visible left edge
            // width/4 inside its unscaled left edge, so this moves the shrunk card's top-left
            // corner onto the target. For example, with a target of 100, a width of 400 and a left
            // of 300, it gives 100 - 100 - 300 = -300.
            val tranX =
                targetViewIntegers[0] - mBinding.goodsLayout.width * 0.5f / 2f - yourGoodsLayoutArr[0]
            val tranY =
                targetViewIntegers[1] - mBinding.goodsLayout.height * 0.5f / 2f - yourGoodsLayoutArr[1]

            val transX = ObjectAnimator.ofFloat(mBinding.goodsLayout, "translationX", 0f, tranX)
            val transY = ObjectAnimator.ofFloat(mBinding.goodsLayout, "translationY", 0f, tranY)
            // Only an end value is given, so scaling starts from the view's current scale.
            val scaleX = ObjectAnimator.ofFloat(mBinding.goodsLayout, "scaleX", 0.5f)
            val scaleY = ObjectAnimator.ofFloat(mBinding.goodsLayout, "scaleY", 0.5f)
            val alpha = ObjectAnimator.ofFloat(mBinding.goodsLayout, "alpha", 1f, 0f)

            val mAnimatorSet = AnimatorSet()
            mAnimatorSet.duration = 600
            mAnimatorSet.playTogether(transX, transY, scaleX, scaleY, alpha)
            mAnimatorSet.addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    // Removing the dialog from SelfDisplayHelper is what closes it once the card
                    // has flown off.
                    SelfDisplayHelper.getInstance(mContext).remove(this@SelfGoodsInputDialog)
                }

                override fun onAnimationStart(animation: Animator) {
                    // Clearing the background at the start leaves only the moving card visible.
                    mBinding.containerLayout.setBackgroundResource(R.color.transparent)
                }
            })
            this.animatorSet = mAnimatorSet
        }
    }

    override fun initListener() {
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message on this handler, including the
        // delayed start.
        mHandler.removeCallbacksAndMessages(null)
        isDismiss = true
    }
}
