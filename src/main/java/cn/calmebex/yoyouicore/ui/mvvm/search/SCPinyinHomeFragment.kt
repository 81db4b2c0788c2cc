/*
 * Implements an on-screen keyboard of digit and letter keys that builds a search string in a text
 * view and broadcasts it over the default EventBus. Nothing is wired up until lazyInit runs
 * initView. Each key press goes through setInput, which appends to the displayed text and posts
 * the whole string as an InputMessage. The delete key shortens the string and posts it the same
 * way. Because useEventBus returns true, the fragment also receives CommandMessage codes that
 * clear the input or show and hide the number row, and InputMessage events that overwrite the
 * displayed text.
 */
package cn.calmebex.yoyouicore.ui.mvvm.search

import android.text.Editable
import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import cn.calmebex.yoyouicore.R
import cn.calmebex.yoyouicore.databinding.SdkYoyolibFragmentSearchPinyinHomeBinding
import cn.calmebex.yoyouicore.ui.mvvm.setting.LazyFragment
import cn.calmebex.yoyouicore.ui.view.EditDelText
import delegate.ViewBindingDelegate
import events.CommandMessage
import events.InputMessage
import extensions.hide
import extensions.onClick
import extensions.show
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SCPinyinHomeFragment : LazyFragment(R.layout.sdk_yoyolib_fragment_search_pinyin_home) {
    /**
     * Read by initView and by both subscribers, so each of them relies on the fragment's view
     * already existing.
     */
    private val binding: SdkYoyolibFragmentSearchPinyinHomeBinding by ViewBindingDelegate<SdkYoyolibFragmentSearchPinyinHomeBinding>(this)
    private var editNumInputPin: EditDelText? = null
    private var key: String = ""
    /**
     * Holds the last string built by setInput; the delete key updates only the text view, not this
     * field.
     */
    private var searchInput: String = ""

    private fun initView() {
        // Initial state: the right tab button and the result area are hidden, and the delete key
        // is visible.
        binding.rightTabImageViewButton.visibility = View.GONE
        binding.clResult.visibility = View.GONE
        binding.btDel.visibility = View.VISIBLE
        binding.rightTabImageViewButton.onClick {
            // Broadcasts code 0x10 to whichever CommandMessage subscriber reacts to it; this
            // fragment's own handler has no branch for that code.
            val message = CommandMessage()
            message.code = 0x10
            EventBus.getDefault().post(message)
        }
        binding.bt1.onClick {
            // Every digit and letter key is handled identically: its character is appended through
            // setInput.
            setInput("1")
        }
        binding.bt2.onClick {
            setInput("2")
        }
        binding.bt3.onClick {
            setInput("3")
        }
        binding.bt4.onClick {
            setInput("4")
        }
        binding.bt5.onClick {
            setInput("5")
        }
        binding.bt6.onClick {
            setInput("6")
        }
        binding.bt7.onClick {
            setInput("7")
        }
        binding.bt8.onClick {
            setInput("8")
        }
        binding.bt9.onClick {
            setInput("9")
        }
        binding.bt0.onClick {
            setInput("0")
        }
        binding.btq.onClick {
            setInput("q")
        }
        binding.btw.onClick {
            setInput("w")
        }
        binding.bte.onClick {
            setInput("e")
        }
        binding.btr.onClick {
            setInput("r")
        }

        binding.btt.onClick {
            setInput("t")
        }
        binding.bty.onClick {
            setInput("y")
        }
        binding.btu.onClick {
            setInput("u")
        }
        binding.bti.onClick {
            setInput("i")
        }
        binding.bto.onClick {
            setInput("o")
        }
        binding.btp.onClick {
            setInput("p")
        }
        binding.bta.onClick {
            setInput("a")
        }
        binding.bts.onClick {
            setInput("s")
        }
        binding.btd.onClick {
            setInput("d")
        }
        binding.btf.onClick {
            setInput("f")
        }

        binding.btg.onClick {
            setInput("g")
        }
        binding.bth.onClick {
            setInput("h")
        }
        binding.btj.onClick {
            setInput("j")
        }
        binding.btk.onClick {
            setInput("k")
        }
        binding.btl.onClick {
            setInput("l")
        }
        binding.btz.onClick {
            setInput("z")
        }
        binding.btx.onClick {
            setInput("x")
        }
        binding.btc.onClick {
            setInput("c")
        }
        binding.btv.onClick {
            setInput("v")
        }
        binding.btb.onClick {
            setInput("b")
        }
        binding.btn.onClick {
            setInput("n")
        }
        binding.btm.onClick {
            setInput("m")
        }
        binding.btDel.onClick {
            // The text is trimmed first, so trailing spaces never count as the character being
            // removed; for example, "zh" becomes "z".
            val text = binding.tvInput.text.toString().trim()
            // Empty input is a no-op, and no message is posted.
            if (text.isNotEmpty()){
                val textNew = text.substring(0,text.length -1)
                binding.tvInput.text = textNew
                val inputMessage = InputMessage(textNew)
                EventBus.getDefault().post(inputMessage)
            }

        }
    }

    private fun setInput(inputNum: String) {
        // The base is the displayed text rather than searchInput, so text set by messageEvent or
        // shortened by delete is kept; for example, "zh" plus "o" gives "zho".
        searchInput = binding.tvInput.text.toString().trim() + inputNum
        binding.tvInput.text = searchInput
        // Posts the full accumulated string, not just the key that was pressed.
        val inputMessage = InputMessage(searchInput)
        EventBus.getDefault().post(inputMessage)
    }
    private fun clearInput(){
        key = ""
        // The safe call does nothing while editNumInputPin is null.
        editNumInputPin?.setText(Editable.Factory.getInstance().newEditable(""))
    }
    override fun useEventBus(): Boolean {
        return true
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        // Supplies no creation extras to view model factories.
        return CreationExtras.Empty
    }

    /**
     * Delivered on the main thread because the branches touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDataChanged(message: CommandMessage) {
        // Any code not listed here is ignored.
        when (message.code) {
            0x0B -> {
                clearInput()
            }
            0x0C ->{
                throw NullPointerException()
            }
            0x0E->{
                binding.llNum.show()
            }
            0x0F->{
                binding.llNum.hide()
            }
        }
    }

    /**
     * Listener setup is deferred until LazyFragment calls this, so key presses are not handled
     * before then.
     */
    override fun lazyInit() {
        initView()
    }
    /**
     * This also receives the fragment's own posts from setInput and delete, which simply set the
     * same text again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: InputMessage) {
        binding.tvInput.text = event.text
    }

}
