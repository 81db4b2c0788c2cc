/*
 * A labelled input box built from an inflated binding. Styled attributes supply the hint, right
 * label, left icon and password masking, and these are applied once inflation finishes. Text
 * changes from the EditText are observed through RxBinding. Each change clears the error look,
 * forwards the text to the TextChangeListener, and shows the clear button only for non-empty text.
 * showError and clearErrorState switch colours and the error label between two looks, and the
 * clear button, bound through CancelCountDownBinder.throttleClickEvent, empties the field.
 */
package com.garsavel.kpos.view

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import app.databinding.InputFieldBaseBinding as SelfViewInputBoxBinding

import com.jakewharton.rxbinding4.widget.textChanges

import io.reactivex.rxjava3.core.Observable as EventSource
import io.reactivex.rxjava3.functions.Consumer as EventConsumer

import com.garsavel.kpos.R
import com.garsavel.kpos.utils.CancelCountDownBinder

import skin.support.content.res.SkinCompatResources

/**
 * 自助终端 - 通用的输入框
 */
class SelfInputBoxView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    companion object {
        const val NO_VALUE = 0
    }

    fun setEditTextClickListener(listener: EditTextClickListener?) {

    }

    fun setFunctionListener(listener: FunctionListener) {

    }

    interface FunctionListener


    private val hintText: CharSequence
    private val rightLabel: CharSequence
    private val passwordMode: Boolean
    private val iconResId: Int
    private var textChangeListener: TextChangeListener? = null
    /**
     * The first access in init inflates the layout and attaches it to this view, so the binding
     * exists for the rest of construction.
     */
    private val mBinding by lazy {
        SelfViewInputBoxBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val edittext: EditText get() = mBinding.etInput
    fun getText() = mBinding.etInput.text.toString()

    init {
        // Entries are read by position, so they depend on the attribute order in the
        // SelfInputBoxView styleable: 0 hint, 1 password mode, 2 icon, 3 right label.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelfInputBoxView)
        hintText = typedArray.getText(0) ?: ""
        rightLabel = typedArray.getText(3) ?: ""
        passwordMode = typedArray.getBoolean(1, false)
        // NO_VALUE (0) means no icon, and onFinishInflate then hides the left icon view.
        iconResId = typedArray.getResourceId(2, NO_VALUE)
        typedArray.recycle()

        CancelCountDownBinder.throttleClickEvent(mBinding.ivInputClear) {
            clearInput(this@SelfInputBoxView)
        }
        CancelCountDownBinder.throttleClickEvent(mBinding.tvRight) {

        }

        // RxBinding's textChanges emits the current text as soon as it is subscribed, so the
        // consumer runs once during construction. At that point it hides the clear button for
        // empty text, and no listener is set yet.
        val textChanges: EventSource<CharSequence> = mBinding.etInput.textChanges()
        val textConsumer = object : EventConsumer<CharSequence> {
            override fun accept(text: CharSequence) {
                var edit: EditText = bindingOf(this@SelfInputBoxView).etInput
                // Collapses any selection to a caret at the end of the text and takes focus again.
                if (edit.hasSelection()) {
                    var len: Int = edit.getText().length
                    edit.setSelection(len)
                    edit.requestFocus()
                }
                // Because this runs on every change, an error shown by showError stays only until
                // the next edit.
                clearErrorState()
                textChangeListener?.callBackText(text.toString())
                bindingOf(this@SelfInputBoxView).ivInputClear.setVisibility(
                    if (bindingOf(this@SelfInputBoxView).etInput.getText().isNullOrEmpty()) View.GONE else View.VISIBLE
                )
            }
        }
        textChanges.subscribe(textConsumer)
    }

    /**
     *  清空状态
     */
    fun clearErrorState() {
        // Nothing is reset when the error label is not visible. The line colour goes back through
        // setBackgroundResource, while showError sets it with setBackgroundColor.
        if (mBinding.tvError.visibility == View.VISIBLE) {
            mBinding.etInput.setTextColor(SkinCompatResources.getColor(context, R.color.self_u_31353c))
            mBinding.tvError.text = ""
            // INVISIBLE keeps the label's space, so the layout does not shift when errors appear
            // or disappear.
            mBinding.tvError.visibility = View.INVISIBLE
            mBinding.etInput.setHighlightColor(SkinCompatResources.getColor(context, R.color.self_u_2031353c))
            mBinding.viewLine.setBackgroundResource(R.color.self_u_1c87ff)
        }
    }

    /**
     * 展示错误状态
     */
    fun showError(errorStr: String) {
        mBinding.etInput.setTextColor(SkinCompatResources.getColor(context, R.color.self_u_f74d3b))
        mBinding.tvError.text = errorStr
        mBinding.tvError.visibility = View.VISIBLE
        mBinding.etInput.setHighlightColor(SkinCompatResources.getColor(context, R.color.self_u_20f74d3b))
        // Selects all the text in the error highlight colour, so typing replaces the wrong input.
        mBinding.etInput.selectAll()
        mBinding.viewLine.setBackgroundColor(SkinCompatResources.getColor(context, R.color.self_u_f74d3b))
    }

    /**
     * The attribute values are applied here, after inflation, to views from the binding created in
     * init.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        mBinding.etInput.setHint(hintText)
        mBinding.tvRight.setText(rightLabel)
        if (iconResId != 0) {
            mBinding.ivLeftIcon.setVisibility(VISIBLE)
            mBinding.ivLeftIcon.setImageResource(iconResId)
        } else {
            mBinding.ivLeftIcon.setVisibility(GONE)
        }
        if (passwordMode) {
            // Each character is displayed as '*'.
            mBinding.etInput.setTransformationMethod(MaskTransformationMethod())
        }
    }

    interface EditTextClickListener {

    }

    interface TextChangeListener {
        fun callBackText(text: String)
    }

    fun setTextChangeListener(listener: TextChangeListener) {
        textChangeListener = listener
    }

    /**
     * With focus, the line is blue and the clear button shows only for non-empty text. Without
     * focus, the line is grey and the clear button is always hidden.
     */
    fun setFocusStatus(onOff: Boolean) {
        mBinding.viewLine.setBackgroundResource(
            if (onOff) R.color.self_u_1c87ff else R.color.self_u_d3d7de
        )
        bindingOf(this).ivInputClear.setVisibility(if (bindingOf(this).etInput.getText()
                .isNullOrEmpty() || !onOff
        ) View.GONE else View.VISIBLE)
    }

    /**
     * Reports the source length but reads '*' at every index, so "abc" displays as "***".
     * Subsequences are wrapped again and stay masked.
     */
    class MaskedCharSequence(private val source: CharSequence) : CharSequence {
        override val length: Int
            get() = source.length //字符串的长度

        override fun get(index: Int): Char = '*' //位于index的字符

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return MaskedCharSequence(source.subSequence(startIndex, endIndex))
        }
    }

    class MaskTransformationMethod : PasswordTransformationMethod() {
        /**
         * Returns a new mask over the given source each time.
         */
        override fun getTransformation(source: CharSequence, view: View?): CharSequence = MaskedCharSequence(source)
    }

    private fun clearInput(view: SelfInputBoxView) {
        // setText("") also fires the textChanges consumer, which hides the clear button and
        // already clears the error, so the call after it finds the label hidden and does nothing.
        bindingOf(view).etInput.setText("")
        view.clearErrorState()
    }

    private fun bindingOf(view: SelfInputBoxView) = view.mBinding


    fun setHint(hintStr: String) {
        mBinding.etInput.setHint(hintStr)
    }
}
