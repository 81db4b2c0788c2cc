/*
 * Shows a loading indicator whose message falls back to the loading string resource when msg is
 * null or empty. setMsg replaces the text later and needs initView to have run, since reading the
 * uninitialized lateinit mBinding throws UninitializedPropertyAccessException.
 */
package com.garsavel.kpos.self.dialog

import android.content.Context
import android.view.LayoutInflater
import com.garsavel.kpos.R
import com.garsavel.kpos.self.BaseSelfDisplay
import com.garsavel.kpos.utils.AppUtils
import app.databinding.LoadingBaseBinding

class SelfLoadingDialog(context: Context, private val msg: String?) : BaseSelfDisplay(context) {
    private lateinit var mBinding: LoadingBaseBinding

    init {
        initialize()
    }

    override fun initView() {
        mBinding = LoadingBaseBinding.inflate(LayoutInflater.from(context), getContentContainer(), true)
        mBinding.messageText.text = if (msg.isNullOrEmpty()) AppUtils.getStringRes(R.string.loading) else msg
    }

    fun setMsg(msg: String) {
        mBinding.messageText.text = msg
    }
}
