/*
 * A frameless dialog base that inflates a shared container layout and hands its root to
 * subclasses. onCreate sets the style, onCreateView inflates the container, and onViewCreated then
 * calls initView, so subclasses add their own content to the container there.
 */
package cn.calmebex.yoyouicore.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.calmebex.yoyouicore.R
import cn.calmebex.yoyouicore.databinding.SdkYoyolibDialogFragmentContainerBinding

abstract class BaseDialogFragment:DialogFragment() {
    private var binding: SdkYoyolibDialogFragmentContainerBinding?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Learn_Style)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = SdkYoyolibDialogFragmentContainerBinding.inflate(layoutInflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView is skipped if the binding is null, which happens only when onCreateView did not
        // run.
        binding?.run {
            initView(root)
        }
    }
    /**
     * 初始化View
     */
    abstract fun initView(container: ViewGroup)
}
