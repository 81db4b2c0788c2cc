/*
 * Provides an on-screen keyboard that types into whichever EditText is its current target, using
 * five key panels: letters, digits, digits with a clear key, digits with a decimal point, and
 * symbols. Construction inflates the layout and reads the starting mode and key background from
 * XML attributes. It then walks each panel's key views by position, labelling each key from the
 * matching entry of its key list and wiring its click. Key clicks go either through applyInput,
 * which edits the target's text at its selection, or through showPanel, which swaps the visible
 * panel. bindEditTexts picks the target from focus changes, and capsOn is state that the caps key
 * changes and every letter click reads.
 */
package com.garsavel.kpos.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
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
 * The two-argument constructor needs an AttributeSet, so the view is built from a layout. Keys do
 * nothing until targetEditText is set or bindEditTexts is called, because applyInput returns early
 * on a null target.
 */
class SelfKeyBoardView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Mode 0 matches no branch of showPanel, so passing it hides every panel.
         */
        const val DEFAULT_MODE = 0

        // A key at index of the letter, number, symbol or dot-number panel types its name, as the
        // key's own click does.
        @JvmStatic
        fun onLetterKeyClick(view: SelfKeyBoardView, index: Int) = view.letterDatas[index].name.let { name ->
            view.applyInput(0, if (view.capsOn) name.uppercase() else name.lowercase())
        }

        /**
         * Digits need no case handling, so the entry's name is inserted as is. An index outside
         * the 12 number entries throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun onNumberKeyClick(view: SelfKeyBoardView, index: Int) = view.applyInput(0, view.numberDatas[index].name)

        /**
         * Unlike the symbol panel's own keys, this inserts the entry's name at every index,
         * including the del and abc positions.
         */
        @JvmStatic
        fun onSymbolKeyClick(view: SelfKeyBoardView, index: Int) = view.applyInput(0, view.symbolDatas[index].name)

        /**
         * Index 9 inserts a period, because the dot-number list keeps "." at that position.
         */
        @JvmStatic
        fun onDotNumberKeyClick(view: SelfKeyBoardView, index: Int) = view.applyInput(0, view.dotNumberDatas[index].name)
    }

    // 懒加载
    private val mBinding by lazy {
        // Inflating with this view as parent and attach set to true adds the layout as this
        // FrameLayout's child. Being lazy, it inflates on first use, which is the init block's
        // first walk over the letter keys.
        SelfViewKeyboardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // 字母键盘
    private val letterViewGroups by lazy {
        // Gathers the children of section7, section9, section10 and section8, in that order. A
        // key's position in this list is its index into letterDatas, so reordering sections or
        // their children changes what each key does. The list is built once, so children added
        // later are not included.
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
        // Uses the same position rule as the letter keys, over section12, section14, section15 and
        // then section13, matched against numberDatas.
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
        // Uses the same position rule over section17, section19, section20 and then section18,
        // matched against pureNumberDatas.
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
        // Uses the same position rule over section2, section4, section5 and then section3, matched
        // against dotNumberDatas.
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
        // Uses the same position rule over section22, section24, section25 and then section23,
        // matched against symbolDatas.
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
        // Entries are looked up by list position, not by their first field. The name is what gets
        // typed, in lower or upper case depending on capsOn. The panel's own keys at 19, 27, 28
        // and 29 toggle caps, delete and switch panels instead of typing. No code in this class
        // reads the key codes.
        listOf(
            KeyBoardBean(0, "q", KeyEvent.KEYCODE_Q),
            KeyBoardBean(1, "w", KeyEvent.KEYCODE_W),
            KeyBoardBean(2, "e", KeyEvent.KEYCODE_E),
            KeyBoardBean(3, "r", KeyEvent.KEYCODE_R),
            KeyBoardBean(4, "t", KeyEvent.KEYCODE_T),
            KeyBoardBean(5, "y", KeyEvent.KEYCODE_Y),
            KeyBoardBean(6, "u", KeyEvent.KEYCODE_U),
            KeyBoardBean(7, "i", KeyEvent.KEYCODE_I),
            KeyBoardBean(8, "o", KeyEvent.KEYCODE_O),
            KeyBoardBean(9, "p", KeyEvent.KEYCODE_P),

            KeyBoardBean(10, "a", KeyEvent.KEYCODE_A),
            KeyBoardBean(11, "s", KeyEvent.KEYCODE_S),
            KeyBoardBean(12, "d", KeyEvent.KEYCODE_D),
            KeyBoardBean(13, "f", KeyEvent.KEYCODE_F),
            KeyBoardBean(14, "g", KeyEvent.KEYCODE_G),
            KeyBoardBean(15, "h", KeyEvent.KEYCODE_H),
            KeyBoardBean(16, "j", KeyEvent.KEYCODE_J),
            KeyBoardBean(17, "k", KeyEvent.KEYCODE_K),
            KeyBoardBean(18, "l", KeyEvent.KEYCODE_L),
            KeyBoardBean(19, "caps", -1),

            KeyBoardBean(20, "z", KeyEvent.KEYCODE_Z),
            KeyBoardBean(21, "x", KeyEvent.KEYCODE_X),
            KeyBoardBean(22, "c", KeyEvent.KEYCODE_C),
            KeyBoardBean(23, "v", KeyEvent.KEYCODE_V),
            KeyBoardBean(24, "b", KeyEvent.KEYCODE_B),
            KeyBoardBean(25, "n", KeyEvent.KEYCODE_N),
            KeyBoardBean(26, "m", KeyEvent.KEYCODE_M),
            KeyBoardBean(27, "del", KeyEvent.KEYCODE_DEL),

            KeyBoardBean(28, "123", -1),
            KeyBoardBean(29, "#+=", -1),
            KeyBoardBean(30, " ", KeyEvent.KEYCODE_SPACE),
            KeyBoardBean(31, ",", KeyEvent.KEYCODE_COMMA),
            KeyBoardBean(32, ".", KeyEvent.KEYCODE_PERIOD))
    }
    // 数字键盘
    private val numberDatas by lazy {
        // Position 9 switches back to the letter panel and position 11 deletes; every other name
        // is inserted unchanged.
        listOf(
            KeyBoardBean(0, "1", KeyEvent.KEYCODE_1),
            KeyBoardBean(1, "2", KeyEvent.KEYCODE_2),
            KeyBoardBean(2, "3", KeyEvent.KEYCODE_3),
            KeyBoardBean(3, "4", KeyEvent.KEYCODE_4),
            KeyBoardBean(4, "5", KeyEvent.KEYCODE_5),
            KeyBoardBean(5, "6", KeyEvent.KEYCODE_6),
            KeyBoardBean(6, "7", KeyEvent.KEYCODE_7),
            KeyBoardBean(7, "8", KeyEvent.KEYCODE_8),
            KeyBoardBean(8, "9", KeyEvent.KEYCODE_9),
            KeyBoardBean(9, "abc", -1),
            KeyBoardBean(10, "0", KeyEvent.KEYCODE_0),
            KeyBoardBean(11, "del", KeyEvent.KEYCODE_DEL))
    }
    // 纯数字键盘
    private val pureNumberDatas by lazy {
        // Position 9 clears the whole field and position 11 deletes. No key on this panel calls
        // showPanel.
        listOf(
            KeyBoardBean(0, "1", KeyEvent.KEYCODE_1),
            KeyBoardBean(1, "2", KeyEvent.KEYCODE_2),
            KeyBoardBean(2, "3", KeyEvent.KEYCODE_3),
            KeyBoardBean(3, "4", KeyEvent.KEYCODE_4),
            KeyBoardBean(4, "5", KeyEvent.KEYCODE_5),
            KeyBoardBean(5, "6", KeyEvent.KEYCODE_6),
            KeyBoardBean(6, "7", KeyEvent.KEYCODE_7),
            KeyBoardBean(7, "8", KeyEvent.KEYCODE_8),
            KeyBoardBean(8, "9", KeyEvent.KEYCODE_9),
            KeyBoardBean(9, "清空", -1),
            KeyBoardBean(10, "0", KeyEvent.KEYCODE_0),
            KeyBoardBean(11, "del", KeyEvent.KEYCODE_DEL))
    }
    // 带小数点的数字键盘
    private val dotNumberDatas by lazy {
        // Only position 11 is special, as delete; the period at 9 is typed like a digit.
        listOf(
            KeyBoardBean(0, "1", KeyEvent.KEYCODE_1),
            KeyBoardBean(1, "2", KeyEvent.KEYCODE_2),
            KeyBoardBean(2, "3", KeyEvent.KEYCODE_3),
            KeyBoardBean(3, "4", KeyEvent.KEYCODE_4),
            KeyBoardBean(4, "5", KeyEvent.KEYCODE_5),
            KeyBoardBean(5, "6", KeyEvent.KEYCODE_6),
            KeyBoardBean(6, "7", KeyEvent.KEYCODE_7),
            KeyBoardBean(7, "8", KeyEvent.KEYCODE_8),
            KeyBoardBean(8, "9", KeyEvent.KEYCODE_9),
            KeyBoardBean(9, ".", KeyEvent.KEYCODE_PERIOD),
            KeyBoardBean(10, "0", KeyEvent.KEYCODE_0),
            KeyBoardBean(11, "del", KeyEvent.KEYCODE_DEL))
    }
    // 符号键盘
    private val symbolDatas by lazy {
        // Several symbols share a key code, for example ' and " both use KEYCODE_APOSTROPHE. This
        // has no effect here, since only the name is typed. Positions 28 and 29 delete and switch
        // to letters.
        listOf(
            KeyBoardBean(0, "!", KeyEvent.KEYCODE_1),
            KeyBoardBean(1, "@", KeyEvent.KEYCODE_2),
            KeyBoardBean(2, "#", KeyEvent.KEYCODE_3),
            KeyBoardBean(3, "$", KeyEvent.KEYCODE_4),
            KeyBoardBean(4, "%", KeyEvent.KEYCODE_5),
            KeyBoardBean(5, "^", KeyEvent.KEYCODE_6),
            KeyBoardBean(6, "&", KeyEvent.KEYCODE_7),
            KeyBoardBean(7, "*", KeyEvent.KEYCODE_8,),
            KeyBoardBean(8, "(", KeyEvent.KEYCODE_9),
            KeyBoardBean(9, ")",  KeyEvent.KEYCODE_0),

            KeyBoardBean(10, "'", KeyEvent.KEYCODE_APOSTROPHE),
            KeyBoardBean(11, "\"", KeyEvent.KEYCODE_APOSTROPHE),
            KeyBoardBean(12, "=", KeyEvent.KEYCODE_EQUALS),
            KeyBoardBean(13, "_", KeyEvent.KEYCODE_MINUS),
            KeyBoardBean(14, ":", KeyEvent.KEYCODE_SEMICOLON),
            KeyBoardBean(15, ";", KeyEvent.KEYCODE_SEMICOLON),
            KeyBoardBean(16, "?", KeyEvent.KEYCODE_SLASH),
            KeyBoardBean(17, "~", KeyEvent.KEYCODE_GRAVE),
            KeyBoardBean(18, "|", KeyEvent.KEYCODE_BACKSLASH),
            KeyBoardBean(19, "·", -1),

            KeyBoardBean(20, "+", KeyEvent.KEYCODE_EQUALS),
            KeyBoardBean(21, "-", KeyEvent.KEYCODE_MINUS),
            KeyBoardBean(22, "\\", KeyEvent.KEYCODE_BACKSLASH),
            KeyBoardBean(23, "/", KeyEvent.KEYCODE_SLASH),
            KeyBoardBean(24, "[", KeyEvent.KEYCODE_LEFT_BRACKET),
            KeyBoardBean(25, "]", KeyEvent.KEYCODE_RIGHT_BRACKET),
            KeyBoardBean(26, "{", KeyEvent.KEYCODE_LEFT_BRACKET),
            KeyBoardBean(27, "}", KeyEvent.KEYCODE_RIGHT_BRACKET),
            KeyBoardBean(28, "del", -1),
            KeyBoardBean(29, "abc", -1),

            KeyBoardBean(30, "...", -1),
            KeyBoardBean(31, ",", KeyEvent.KEYCODE_COMMA),
            KeyBoardBean(32, ".", KeyEvent.KEYCODE_PERIOD),
            KeyBoardBean(33, "`", KeyEvent.KEYCODE_GRAVE),
            KeyBoardBean(34, "<", KeyEvent.KEYCODE_COMMA),
            KeyBoardBean(35, ">", KeyEvent.KEYCODE_PERIOD),
            KeyBoardBean(36, "￥", -1))
    }

    /**
     * Starts false, so letters show and type in lower case. Setting it from outside changes what
     * gets typed but not the key labels or the caps icon, which only the caps key's click updates.
     */
    var capsOn = false
    /**
     * target:目标待输入EditText对象
     */
    var targetEditText: EditText? = null


    init {
        // Attribute 0 is the starting mode, defaulting to 1 (letters). Attribute 1 is the key
        // background, defaulting to key_press_selector2. Both are read before recycle, which must
        // stay after them.
        context.obtainStyledAttributes(attrs, R.styleable.SelfKeyBoardView).let {
            val bgRes = it.getResourceId(1, R.drawable.key_press_selector2)
            val layoutMode = it.getInt(0, 1)
            it.recycle()


            // init letters
            letterViewGroups.forEachIndexed { index, view ->
                view.setBackgroundResource(bgRes)
                // The branches cast each key: positions 19 and 27 must be ImageViews and the rest
                // TextViews, or construction throws ClassCastException. A letter panel with more
                // than 33 children throws IndexOutOfBoundsException when its labels are set.
                when(index) {
                    19 -> {
                        (view as ImageView).setImageResource(if(capsOn) R.drawable.ic_caps_select else R.drawable.ic_caps_unselect)
                        // 切换大小写
                        view.setOnClickListener {
                            // Relabels every TextView key in the letter panel. Labels with no
                            // letters, such as 123 and #+=, come out unchanged, and the type check
                            // skips the two ImageView keys.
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
                        // Kind 1 deletes, and the empty value is ignored on that path.
                        view.setOnClickListener { applyInput(1, "") }
                    }
                    28 -> {
                        (view as TextView).text = letterDatas[index].name
                        // Mode 2 is the number panel and mode 3, in the next branch, is the symbol
                        // panel; both hide this letter panel.
                        view.setOnClickListener { showPanel(2) }
                    }
                    29 -> {
                        (view as TextView).text = letterDatas[index].name
                        view.setOnClickListener { showPanel(3) }
                    }
                    // The label is fixed text, but a click still types this entry's name, a single
                    // space, which case conversion leaves unchanged.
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
                        // The index is captured per key and the name is read at click time, so
                        // capsOn at the moment of the click decides the case. With caps on, the
                        // key at position 0 types Q.
                        view.setOnClickListener {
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
                // Position 11 must be an ImageView and the others TextViews, and the panel may
                // have at most 12 children.
                when(index) {
                    11 -> {
                        (view as ImageView).setImageResource(R.drawable.ic_keyboard_del)
                        view.setOnClickListener { applyInput(1, "") }
                    }
                    9 -> {
                        (view as TextView).text = numberDatas[index].name
                        // Mode 1 returns to the letter panel, and capsOn keeps its earlier value.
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
                // Position 28 must be an ImageView and the rest TextViews, and the panel may have
                // at most 37 children.
                when(index) {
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
                        // Multi-character names are inserted whole, so the ... key adds three
                        // characters in one click.
                        view.setOnClickListener { applyInput(0, symbolDatas[index].name) }
                    }
                }
            }

            // init pure numbers
            pureNumberViewGroups.forEachIndexed { index, view ->
                view.setBackgroundResource(bgRes)
                // Position 11 must be an ImageView and the rest TextViews, matched against the 12
                // pure-number entries.
                when(index) {
                    11 -> {
                        (view as ImageView).setImageResource(R.drawable.ic_keyboard_del)
                        view.setOnClickListener { applyInput(1, "") }
                    }
                    // Clearing replaces the whole text without going through applyInput, so the
                    // selection plays no part; with no target, nothing happens.
                    9 -> {
                        (view as TextView).text = pureNumberDatas[index].name
                        // 清空输入框
                        view.setOnClickListener { targetEditText?.setText("") }
                    }
                    else -> {
                        (view as TextView).text = pureNumberDatas[index].name
                        // Inserts the digit at the cursor, replacing any selected text.
                        view.setOnClickListener { applyInput(0, pureNumberDatas[index].name) }
                    }
                }
            }

            // init number with dot
            dotNumberViewGroups.forEachIndexed { index, view ->
                view.setBackgroundResource(bgRes)
                // Position 11 is the only special key; the period key at 9 uses the same insert
                // path as the digits.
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

            // Runs after every key is wired and shows the panel for the attribute's mode. A mode
            // outside 1 to 5 leaves all panels hidden.
            showPanel(layoutMode)
        }
    }

    /**
     * more EditText focus change listener
     */
    fun bindEditTexts(editTexts: Array<EditText>, block: (EditText) -> Unit) {
        // Each field gets a subscription. When a field gains focus it becomes the target, and then
        // block is called with it. Focus losses are ignored, so the target stays on the last field
        // that gained focus.
        editTexts.forEach { editText ->
            editText.focusChanges().subscribe { hasFocus ->
                if (hasFocus) {
                    targetEditText = editText
                    block(editText)
                }
            }
        }
        // This runs after the subscriptions, so the first field is the target on return. An empty
        // array leaves the previous target unchanged.
        if (editTexts.isNotEmpty()) targetEditText = editTexts[0]
    }

    // 输入键盘输入或删除
    /**
     * kind = 0  输入
     * kind = 1  Delete
     */
    fun applyInput(kind: Int, value: String) {
        // Does nothing while there is no target. The text is edited in place through the
        // EditText's Editable, so its text watchers see each change.
        targetEditText?.also { target ->
            val editable = target.text
            var selectionStart = target.selectionStart
            var selectionEnd = target.selectionEnd
            // A selection dragged backwards gives a start after its end. The swap orders them so
            // delete and replace get a valid range: start 5 and end 2 become start 2 and end 5.
            if (selectionStart > selectionEnd) {
                selectionStart = selectionEnd.also {
                    selectionEnd = selectionStart
                }
            }
            // Only kind 1 deletes; 0 and any other value insert. Inserting replaces the selection
            // with value: selecting 23 in 1234 and typing 9 gives 194, and with no selection the
            // value goes in at the cursor.
            when (kind) {
                1 -> {
                    if (editable.isNotEmpty()) {
                        // 无选中内容时删除光标前的一个字符，否则删除选中内容
                        if (selectionStart == selectionEnd) {
                            // A collapsed cursor deletes the one character before it, so 1234 with
                            // the cursor at 4 becomes 123. At position 0 nothing precedes the
                            // cursor, so nothing changes.
                            if (selectionStart > 0) {
                                editable.delete(selectionStart - 1, selectionStart)
                            }
                        } else {
                            // A selection is removed as a whole, without also deleting the
                            // character before it.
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
            section6.visibility = View.GONE
            section11.visibility = View.GONE
            section16.visibility = View.GONE
            section21.visibility = View.GONE
            section1.visibility = View.GONE
        }
        // Everything is hidden before the switch, so an unmatched mode leaves no panel visible and
        // a matched one leaves exactly that one showing.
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
