package com.garsavel.kpos.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding4.view.focusChanges
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.KeyBoardBean
import app.databinding.MultiSectionBaseBinding as SelfViewKeyboardBinding

/**
 * Custom keyboard view with five panels (letter, number, symbol, pure number, dot number). Only
 * one panel is visible at a time, and every key writes into targetEditText.
 */
class SelfKeyBoardView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_MODE = 0

        // A key at index of the letter, number, symbol or dot-number panel types its name, as the
        // key's own click does.
        @JvmStatic
        fun onLetterKeyClick(view: SelfKeyBoardView, index: Int) = view.letterDatas[index].name.let { name ->
            view.applyInput(0, if (view.capsOn) name.uppercase() else name.lowercase())
        }

        @JvmStatic
        fun onNumberKeyClick(view: SelfKeyBoardView, index: Int) = view.applyInput(0, view.numberDatas[index].name)

        @JvmStatic
        fun onSymbolKeyClick(view: SelfKeyBoardView, index: Int) = view.applyInput(0, view.symbolDatas[index].name)

        @JvmStatic
        fun onDotNumberKeyClick(view: SelfKeyBoardView, index: Int) = view.applyInput(0, view.dotNumberDatas[index].name)
    }

    // 懒加载
    private val mBinding by lazy {
        // Inflating with attachToRoot true adds the layout as this FrameLayout's child. The first
        // access happens in init through letterViewGroups.
        SelfViewKeyboardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // 字母键盘
    private val letterViewGroups by lazy {
        // Keys are collected row by row in child order. The list position is the index used to
        // look up letterDatas and pick special keys, so the layout must hold exactly these 33 keys
        // in the same order as letterDatas.
        mutableListOf<View>().apply {
            (0 until mBinding.section7.childCount).map(mBinding.section7::getChildAt).forEach {
                add(it)
            }
            (0 until mBinding.section9.childCount).map(mBinding.section9::getChildAt).forEach {
                add(it)
            }
            (0 until mBinding.section10.childCount).map(mBinding.section10::getChildAt).forEach {
                add(it)
            }
            (0 until mBinding.section8.childCount).map(mBinding.section8::getChildAt).forEach {
                add(it)
            }
        }
    }
    // 数字键盘
    private val numberViewGroups by lazy {
        mutableListOf<View>().apply {
            (0 until mBinding.section12.childCount).map(mBinding.section12::getChildAt).forEach {
                add(it)
            }
            (0 until mBinding.section14.childCount).map(mBinding.section14::getChildAt).forEach {
                add(it)
            }
            (0 until mBinding.section15.childCount).map(mBinding.section15::getChildAt).forEach {
                add(it)
            }
            (0 until mBinding.section13.childCount).map(mBinding.section13::getChildAt).forEach {
                add(it)
            }
        }
    }
    // 纯数字键盘
    private val pureNumberViewGroups by lazy {
        mutableListOf<View>().apply {
            (0 until mBinding.section17.childCount).map(mBinding.section17::getChildAt).forEach {
                add(it)
            }
            (0 until mBinding.section19.childCount).map(mBinding.section19::getChildAt).forEach {
                add(it)
            }
            (0 until mBinding.section20.childCount).map(mBinding.section20::getChildAt).forEach {
                add(it)
            }
            (0 until mBinding.section18.childCount).map(mBinding.section18::getChildAt).forEach {
                add(it)
            }
        }
    }
    // 带小数点的数字键盘
    private val dotNumberViewGroups by lazy {
        mutableListOf<View>().apply {
            (0 until mBinding.section2.childCount).map(mBinding.section2::getChildAt).forEach {
                add(it)
            }
            (0 until mBinding.section4.childCount).map(mBinding.section4::getChildAt).forEach {
                add(it)
            }
            (0 until mBinding.section5.childCount).map(mBinding.section5::getChildAt).forEach {
                add(it)
            }
            (0 until mBinding.section3.childCount).map(mBinding.section3::getChildAt).forEach {
                add(it)
            }
        }
    }
    // 符号键盘
    private val symbolViewGroups by lazy {
        mutableListOf<View>().apply {
            (0 until mBinding.section22.childCount).map(mBinding.section22::getChildAt).forEach {
                add(it)
            }
            (0 until mBinding.section24.childCount).map(mBinding.section24::getChildAt).forEach {
                add(it)
            }
            (0 until mBinding.section25.childCount).map(mBinding.section25::getChildAt).forEach {
                add(it)
            }
            (0 until mBinding.section23.childCount).map(mBinding.section23::getChildAt).forEach {
                add(it)
            }
        }
    }

    // 字母键盘
    private val letterDatas by lazy {
        // Each entry's first value equals its list position. Only name is read in this class.
        listOf(
            KeyBoardBean(0, "q", 45),
            KeyBoardBean(1, "w", 51),
            KeyBoardBean(2, "e", 33),
            KeyBoardBean(3, "r", 46),
            KeyBoardBean(4, "t", 48),
            KeyBoardBean(5, "y", 53),
            KeyBoardBean(6, "u", 49),
            KeyBoardBean(7, "i", 37),
            KeyBoardBean(8, "o", 43),
            KeyBoardBean(9, "p", 44),

            KeyBoardBean(10, "a", 29),
            KeyBoardBean(11, "s", 47),
            KeyBoardBean(12, "d", 32),
            KeyBoardBean(13, "f", 34),
            KeyBoardBean(14, "g", 35),
            KeyBoardBean(15, "h", 36),
            KeyBoardBean(16, "j", 38),
            KeyBoardBean(17, "k", 39),
            KeyBoardBean(18, "l", 40),
            KeyBoardBean(19, "caps", -1),

            KeyBoardBean(20, "z", 54),
            KeyBoardBean(21, "x", 52),
            KeyBoardBean(22, "c", 31),
            KeyBoardBean(23, "v", 50),
            KeyBoardBean(24, "b", 30),
            KeyBoardBean(25, "n", 42),
            KeyBoardBean(26, "m", 41),
            KeyBoardBean(27, "del", 67),

            KeyBoardBean(28, "123", -1),
            KeyBoardBean(29, "#+=", -1),
            KeyBoardBean(30, " ", 62),
            KeyBoardBean(31, ",", 55),
            KeyBoardBean(32, ".", 56))
    }
    // 数字键盘
    private val numberDatas by lazy {
        listOf(
            KeyBoardBean(0, "1", 8),
            KeyBoardBean(1, "2", 9),
            KeyBoardBean(2, "3", 10),
            KeyBoardBean(3, "4", 11),
            KeyBoardBean(4, "5", 12),
            KeyBoardBean(5, "6", 13),
            KeyBoardBean(6, "7", 14),
            KeyBoardBean(7, "8", 15),
            KeyBoardBean(8, "9", 16),
            KeyBoardBean(9, "abc", -1),
            KeyBoardBean(10, "0", 7),
            KeyBoardBean(11, "del", 67))
    }
    // 纯数字键盘
    private val pureNumberDatas by lazy {
        listOf(
            KeyBoardBean(0, "1", 8),
            KeyBoardBean(1, "2", 9),
            KeyBoardBean(2, "3", 10),
            KeyBoardBean(3, "4", 11),
            KeyBoardBean(4, "5", 12),
            KeyBoardBean(5, "6", 13),
            KeyBoardBean(6, "7", 14),
            KeyBoardBean(7, "8", 15),
            KeyBoardBean(8, "9", 16),
            KeyBoardBean(9, "清空", -1),
            KeyBoardBean(10, "0", 7),
            KeyBoardBean(11, "del", 67))
    }
    // 带小数点的数字键盘
    private val dotNumberDatas by lazy {
        listOf(
            KeyBoardBean(0, "1", 8),
            KeyBoardBean(1, "2", 9),
            KeyBoardBean(2, "3", 10),
            KeyBoardBean(3, "4", 11),
            KeyBoardBean(4, "5", 12),
            KeyBoardBean(5, "6", 13),
            KeyBoardBean(6, "7", 14),
            KeyBoardBean(7, "8", 15),
            KeyBoardBean(8, "9", 16),
            KeyBoardBean(9, ".", 56),
            KeyBoardBean(10, "0", 7),
            KeyBoardBean(11, "del", 67))
    }
    // 符号键盘
    private val symbolDatas by lazy {
        // Thirty-seven entries, so the four symbol rows together must supply 37 children in this
        // order.
        listOf(
            KeyBoardBean(0, "!", 8),
            KeyBoardBean(1, "@", 9),
            KeyBoardBean(2, "#", 10),
            KeyBoardBean(3, "$", 11),
            KeyBoardBean(4, "%", 12),
            KeyBoardBean(5, "^", 13),
            KeyBoardBean(6, "&", 14),
            KeyBoardBean(7, "*", 15,),
            KeyBoardBean(8, "(", 16),
            KeyBoardBean(9, ")",  7),

            KeyBoardBean(10, "'", 75),
            KeyBoardBean(11, "\"", 75),
            KeyBoardBean(12, "=", 70),
            KeyBoardBean(13, "_", 69),
            KeyBoardBean(14, ":", 74),
            KeyBoardBean(15, ";", 74),
            KeyBoardBean(16, "?", 76),
            KeyBoardBean(17, "~", 68),
            KeyBoardBean(18, "|", 73),
            KeyBoardBean(19, "·", -1),

            KeyBoardBean(20, "+", 70),
            KeyBoardBean(21, "-", 69),
            KeyBoardBean(22, "\\", 73),
            KeyBoardBean(23, "/", 76),
            KeyBoardBean(24, "[", 71),
            KeyBoardBean(25, "]", 72),
            KeyBoardBean(26, "{", 71),
            KeyBoardBean(27, "}", 72),
            KeyBoardBean(28, "del", -1),
            KeyBoardBean(29, "abc", -1),

            KeyBoardBean(30, "...", -1),
            KeyBoardBean(31, ",", 55),
            KeyBoardBean(32, ".", 56),
            KeyBoardBean(33, "`", 68),
            KeyBoardBean(34, "<", 55),
            KeyBoardBean(35, ">", 56),
            KeyBoardBean(36, "￥", -1))
    }

    /**
     * Starts false. The caps key toggles it, and letter keys read it at click time to choose the
     * case they type.
     */
    var capsOn = false
    /**
     * target:目标待输入EditText对象
     */
    var targetEditText: EditText? = null


    init {
        // Styleable index 0 is the starting panel mode, defaulting to 1 (letters). Index 1 is the
        // key background, defaulting to key_press_selector2. Both are read before recycle().
        context.obtainStyledAttributes(attrs, R.styleable.SelfKeyBoardView).let {
            val bgRes = it.getResourceId(1, R.drawable.key_press_selector2)
            val layoutMode = it.getInt(0, 1)
            it.recycle()


            // init letters
            letterViewGroups.forEachIndexed { index, view ->
                view.setBackgroundResource(bgRes)
                // Special keys are picked by position. The casts fail if the view at that position
                // is not the expected ImageView or TextView.
                when(index) {
                    19 -> {
                        (view as ImageView).setImageResource(if(capsOn) R.drawable.ic_caps_select else R.drawable.ic_caps_unselect)
                        // 切换大小写
                        view.setOnClickListener {
                            // Every TextView label in the letter panel is re-cased. Labels such as
                            // "123", "#+=", "空格", "," and "." have no letters, so they stay the
                            // same.
                            capsOn = !capsOn
                            view.setImageResource(if(capsOn) R.drawable.ic_caps_select else R.drawable.ic_caps_unselect)
                            letterViewGroups.forEach { letterView ->
                                if (letterView is TextView) {
                                    letterView.text = if(capsOn) letterView.text.toString().uppercase() else letterView.text.toString().lowercase()
                                }
                            }
                        }
                    }
                    27 -> {
                        (view as ImageView).setImageResource(R.drawable.ic_keyboard_del)
                        // Kind 1 with an empty value means delete.
                        view.setOnClickListener { applyInput(1, "") }
                    }
                    28 -> {
                        (view as TextView).text = letterDatas[index].name
                        // "123" switches to the number panel (mode 2), and "#+=" switches to the
                        // symbol panel (mode 3).
                        view.setOnClickListener { showPanel(2) }
                    }
                    29 -> {
                        (view as TextView).text = letterDatas[index].name
                        view.setOnClickListener { showPanel(3) }
                    }
                    30 -> {
                        (view as TextView).text = "空格"
                        view.setOnClickListener {
                            letterDatas[index].name.let { name ->
                                applyInput(0, if(capsOn) name.uppercase() else name.lowercase())
                            }
                        }
                    }
                    else -> {
                        (view as TextView).text = letterDatas[index].name
                        view.setOnClickListener {
                            // Text is taken from letterDatas, not from the label, so typed case
                            // depends only on capsOn.
                            letterDatas[index].name.let { name ->
                                applyInput(0, if(capsOn) name.uppercase() else name.lowercase())
                            }
                        }
                    }
                }
            }

            // init numbers
            numberViewGroups.forEachIndexed { index, view ->
                view.setBackgroundResource(bgRes)
                when(index) {
                    11 -> {
                        (view as ImageView).setImageResource(R.drawable.ic_keyboard_del)
                        view.setOnClickListener { applyInput(1, "") }
                    }
                    // "abc" returns to the letter panel (mode 1).
                    9 -> {
                        (view as TextView).text = numberDatas[index].name
                        view.setOnClickListener { showPanel(1) }
                    }
                    else -> {
                        (view as TextView).text = numberDatas[index].name
                        view.setOnClickListener { applyInput(0, numberDatas[index].name) }
                    }
                }
            }

            // init symbols
            symbolViewGroups.forEachIndexed { index, view ->
                view.setBackgroundResource(bgRes)
                when(index) {
                    // Position 28 is the delete key here, so its data entry's name is never shown
                    // or typed.
                    28 -> {
                        (view as ImageView).setImageResource(R.drawable.ic_keyboard_del)
                        view.setOnClickListener { applyInput(1, "") }
                    }
                    29 -> {
                        (view as TextView).text = symbolDatas[index].name
                        view.setOnClickListener { showPanel(1) }
                    }
                    else -> {
                        (view as TextView).text = symbolDatas[index].name
                        view.setOnClickListener { applyInput(0, symbolDatas[index].name) }
                    }
                }
            }

            // init pure numbers
            pureNumberViewGroups.forEachIndexed { index, view ->
                view.setBackgroundResource(bgRes)
                when(index) {
                    11 -> {
                        (view as ImageView).setImageResource(R.drawable.ic_keyboard_del)
                        view.setOnClickListener { applyInput(1, "") }
                    }
                    // "清空" replaces the whole text with an empty string. It does nothing when no
                    // target is set.
                    9 -> {
                        (view as TextView).text = pureNumberDatas[index].name
                        // 清空输入框
                        view.setOnClickListener { targetEditText?.setText("") }
                    }
                    else -> {
                        (view as TextView).text = pureNumberDatas[index].name
                        view.setOnClickListener { applyInput(0, pureNumberDatas[index].name) }
                    }
                }
            }

            // init number with dot
            dotNumberViewGroups.forEachIndexed { index, view ->
                view.setBackgroundResource(bgRes)
                // Position 9 (".") falls into the else branch and is typed like any digit.
                when(index) {
                    11 -> {
                        (view as ImageView).setImageResource(R.drawable.ic_keyboard_del)
                        view.setOnClickListener { applyInput(1, "") }
                    }
                    else -> {
                        (view as TextView).text = dotNumberDatas[index].name
                        view.setOnClickListener { applyInput(0, dotNumberDatas[index].name) }
                    }
                }
            }

            // Runs after every key's listener is set. A mode outside 1..5 leaves all panels
            // hidden.
            showPanel(layoutMode)
        }
    }

    /**
     * more EditText focus change listener
     */
    fun bindEditTexts(editTexts: Array<EditText>, block: (EditText) -> Unit) {
        // When an EditText gains focus, it becomes the target and block is called with it.
        editTexts.forEach { editText ->
            editText.focusChanges().subscribe { hasFocus ->
                if (hasFocus) {
                    targetEditText = editText
                    block(editText)
                }
            }
        }
        // Defaults the target to the first EditText so keys work before any focus change. An empty
        // call leaves the current target as it was.
        if (editTexts.isNotEmpty()) targetEditText = editTexts[0]
    }

    // 输入键盘输入或删除
    /**
     * kind = 0  输入
     * kind = 1  Delete
     */
    fun applyInput(kind: Int, value: String) {
        // With no target set, every key press is ignored.
        targetEditText?.also { target ->
            val editable = target.text
            var selectionStart = target.selectionStart
            var selectionEnd = target.selectionEnd
            // A selection dragged backwards gives start > end. The values are swapped so delete
            // and replace always get an ordered range.
            if (selectionStart > selectionEnd) {
                // The old selectionEnd is read first, then selectionEnd takes the old
                // selectionStart. For example, start 5 and end 2 become start 2 and end 5.
                selectionStart = selectionEnd.also {
                    selectionEnd = selectionStart
                }
            }
            when (kind) {
                1 -> {
                    // Deleting from empty text does nothing.
                    if (editable.isNotEmpty()) {
                        // 无选中内容时删除光标前的一个字符，否则删除选中内容
                        if (selectionStart == selectionEnd) {
                            // With the cursor at 0 there is nothing before it, so nothing is
                            // deleted. For example, "abc" with the cursor at 2 runs delete(1, 2)
                            // and becomes "ac".
                            if (selectionStart > 0) {
                                editable.delete(selectionStart - 1, selectionStart)
                            }
                        } else {
                            // With a selection, only the selected text is removed. For example,
                            // "abcde" with 1..3 selected becomes "ade".
                            editable.delete(selectionStart, selectionEnd)
                        }
                    }
                }
                else -> editable.replace(selectionStart, selectionEnd, value)
            }
        }
    }

    /**
     * mode | 1: letter layout
     * mode | 2: number key layout
     * mode | 3: symbol key layout
     * mode | 4: pure number key layout
     * mode | 5: dot number layout
     * @param mode 键盘的样式
     */
    fun showPanel(mode: Int) {
        // 先隐藏所有键盘
        mBinding.run {
            // All panels are hidden first so that at most one is visible after the switch.
            section6.visibility = View.GONE
            section11.visibility = View.GONE
            section16.visibility = View.GONE
            section21.visibility = View.GONE
            section1.visibility = View.GONE
        }
        when(mode) {
            // 字母键盘
            1 -> mBinding.section6.visibility = View.VISIBLE
            // 纯数字键盘
            4 -> mBinding.section16.visibility = View.VISIBLE
            // 数字键盘
            2 -> mBinding.section11.visibility = View.VISIBLE
            // 符号键盘
            3 -> mBinding.section21.visibility = View.VISIBLE
            // 带小数点的数字键盘
            5 -> mBinding.section1.visibility = View.VISIBLE
        }
    }



}
