/*
 * An edit box that shows a clear icon in its right compound-drawable slot while it holds text, and
 * edits the text when that icon is touched. init registers the view as its own focus listener and
 * text watcher, so focus and text changes both go through setDrawableRightVisible, which swaps the
 * right drawable and, whenever it hides it, calls the delete listener. Text-watcher callbacks are
 * passed on to an optional OnTextChangedListener. A release over the icon removes the last
 * character, and other touch events over it add to a counter that clears all text once it reaches
 * 4.
 */
package cn.calmebex.yoyouicore.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import cn.calmebex.yoyouicore.R
import androidx.core.content.ContextCompat
import util.orZero

/**
 * 自定义删除编辑框
 */
class EditDelText : AppCompatEditText, View.OnFocusChangeListener, TextWatcher {
    /**
     * 删除按钮的引用
     */
    private var mClearDrawable: Drawable? = null
    /**
     * Counter for non-release touch events over the icon; set back to 0 by a release over the icon
     * or by the clear it triggers at 4.
     */
    private var TouchNum = 0

    /**
     * Last focus state from onFocusChange; onTextChanged reads it.
     */
    private var hasFocus = false
    /**
     * Called every time the icon is hidden, including on focus loss and when the text becomes
     * empty, not only after a tap.
     */
    private var mOnDelListener: OnTextDelListener? = null
    private var mOnTextChangedListener: OnTextChangedListener? = null

    interface OnTextDelListener {
        fun onDelClicked()
    }

    fun setOnTextDelListener(onDelListener: OnTextDelListener?) {
        mOnDelListener = onDelListener
    }

    interface OnTextChangedListener {
        fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)

        fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)

        fun afterTextChanged(s: Editable?)
    }

    fun setOnTextChangedListener(mOnTextChangedListener: OnTextChangedListener?) {
        this.mOnTextChangedListener = mOnTextChangedListener
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }


    private fun init(context: Context, attrs: AttributeSet?) {
        // 获取默认图片
        mClearDrawable = compoundDrawables[2]

        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.sdk_yoyo_icon_num_del)
        }
        mClearDrawable?.let {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size here, with orZero covering a null size.
            it.setBounds(
                0, 0, it.intrinsicWidth.orZero(),
                it.intrinsicHeight.orZero()
            )
        }
        setOnFocusChangeListener(this)
        addTextChangedListener(this)
    }

    private fun setDrawableRightVisible(visible: Boolean) {
        if (!visible) {
            mOnDelListener?.onDelClicked()
        }

        val right = if (visible) mClearDrawable else null
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], right, compoundDrawables[3])
    }


    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        mOnTextChangedListener?.beforeTextChanged(charSequence, start, count, after)
    }

    override fun afterTextChanged(editable: Editable) {
        mOnTextChangedListener?.afterTextChanged(editable)
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if (hasFocus) {
            // On gaining focus the icon appears only if there is already text.
            setDrawableRightVisible(text!!.length > 0)
        } else {
            setDrawableRightVisible(false)
            // Losing focus hides the icon, which also fires onDelClicked.
            clearFocus()
        }
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (hasFocus) {
            setDrawableRightVisible(charSequence.isNotEmpty())
        }
        setDrawableRightVisible(charSequence.isNotEmpty())

        mOnTextChangedListener?.onTextChanged(charSequence, start, before, count)
    }

    /**
     * 用按下的位置来模拟点击事件：在EditText的宽 - 图标到控件右边的间距 - 图标的宽
     * 和EditText的宽 - 图标到控件右边的间距之间，说明我们点击了删除图标
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                //判断触摸点是否在水平范围内
                if (compoundDrawables[2] != null &&
                    event.x > width - totalPaddingRight && event.x < width - paddingRight
                ) {
                    TouchNum=0
                    //处理EditText内容，并将处理结果重新赋值给EditText
                    val s = text.toString()
                    // Drops one trailing character per release, so "abc" becomes "ab"; the new
                    // text then goes through onTextChanged and may hide the icon.
                    if (s.isNotEmpty()) {
                        val news = s.substring(0, s.length - 1)
                        setText(news)
                    } else {
                        setText("")
                    }
                }
            }
            else -> {
                if (compoundDrawables[2] != null) {
                    if (event.x > width - totalPaddingRight && (event.x < width - paddingRight)) {
                        TouchNum += windowAttachCount
                        // Reaching 4 clears all text at once and restarts the count.
                        if (TouchNum >= 4) {  //点击四次才发出真正的点击
                            TouchNum=0
                            setText("")
                        }
                    }
                }
            }
        }
        // Always defers to the base class, so cursor placement and focus handling still run on
        // icon touches.
        return super.onTouchEvent(event)
    }

}
