/*
 * Home screen of the secondary display. It inflates its layout into the base content container and
 * shows a logo, a welcome line with the branch name from the cached login data, a looping
 * two-image banner and a bottom info view. Three text buttons forward clicks to a listener
 * supplied via setOperateListener. Resuming also posts an "order_clear" event and refreshes the
 * bottom info.
 */
package com.garsavel.kpos.self

import android.content.Context
import android.view.LayoutInflater

import loader.ImageLoader

import app.databinding.HomeBaseBinding
import app.log.layout.MiscUtils

import com.welterex.common.commonutils.ACache
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.LoginBean
import com.garsavel.kpos.ui.ShopCartActivity
import com.garsavel.kpos.utils.AppResUtils
import com.garsavel.kpos.utils.AppThemeUtils
import com.garsavel.kpos.utils.throttleClickEvent
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator

import skin.support.content.res.SkinCompatResources


/**
 * 副屏主屏
 */
class SelfMainDisplay(context: Context) : BaseSelfDisplay(context) {

    private lateinit var binding: HomeBaseBinding
    private var onDisplayOperateListener: OnDisplayOperateListener? = null
    private var bannerUrls: MutableList<Any> = mutableListOf()

    /**
     * Runs after the base constructor has built the shell, so getContentContainer() is ready for
     * initView.
     */
    init {
        initialize()
    }

    override fun initView() {
        val inflater = LayoutInflater.from(context)
        binding = HomeBaseBinding.inflate(inflater, getContentContainer(), true)

        bannerUrls = mutableListOf()
        bannerUrls.add(R.drawable.bg_banner_1)
        bannerUrls.add(R.drawable.bg_banner_2)

        val mCache = ACache.get(mContext)
        // The safe cast yields null when nothing is cached or the entry has another type; the
        // welcome text then shows the greeting with an empty branch name.
        mLoginBean = mCache.getAsObject("LoginBean", LoginBean::class.java) as? LoginBean

        binding.logoImage.setImageResource(AppThemeUtils.getNightLogoRes())
        binding.welcomeText.text = AppResUtils.getStringRes(R.string.tip_welcome) + (mLoginBean?.data?.user?.branch_name ?: "")

        binding.bottomInfoView.refresh()
        initBanner()
    }

    override fun onResume() {
        // super restores the floating button first, then this screen posts "order_clear" and
        // refreshes the bottom info.
        super.onResume()
        MiscUtils.postEventMessage("order_clear")
        binding.bottomInfoView.refresh()
    }

    private var mLoginBean: LoginBean? = null
    override fun initListener() {
        // A null listener makes the click a no-op.
        binding.reprintLastText.throttleClickEvent {
            onDisplayOperateListener?.onReprintLast()
        }

        binding.goToShoppingText.throttleClickEvent {
            onDisplayOperateListener?.onGoToShopping()
        }

        binding.goToVipText.throttleClickEvent {
            onDisplayOperateListener?.onGoToVip()
        }
    }

    private fun initBanner() {
        // Items are drawable resource ids; ImageLoader receives each one as-is, with
        // preset_default_pic as the placeholder, and FIT_XY stretches it to fill the page.
        val bannerAdapter = object : BannerImageAdapter<Any>(bannerUrls) {
            override fun onBindView(holder: BannerImageHolder, data: Any, position: Int, size: Int) {
                holder.imageView.scaleType = android.widget.ImageView.ScaleType.FIT_XY

                ImageLoader.loadImage(mContext, holder.imageView, data, R.mipmap.preset_default_pic)
            }
        }
        binding.bannerView.setAdapter(bannerAdapter)
        // Each banner page stays for 5000 ms, so the two images alternate every five seconds.
        binding.bannerView.setLoopTime(5000L)
        binding.bannerView.setIndicator(RectangleIndicator(mContext))
        binding.bannerView.setIndicatorGravity(1)
        binding.bannerView.setIndicatorSelectedColor(
            SkinCompatResources.getColor(mContext,R.color.main_standard))
    }

    override fun onDestroy() {
        binding.bannerView.destroy()
    }

    fun setOperateListener(listener: OnDisplayOperateListener) {
        this.onDisplayOperateListener = listener
    }

    /**
     * Hook for callers that need the bottom info view redrawn outside resume.
     */
    override fun updateBivView() {
        binding.bottomInfoView.refresh()
    }

    /**
     * Implemented by the caller of setOperateListener; each method matches one text button wired
     * in initListener.
     */
    interface OnDisplayOperateListener {
        fun onGoToVip()

        fun onGoToShopping()

        fun onReprintLast()
    }
}
