/*
 * Copies a switch's on/off state into PosMachineFragment's showData as the string "1" or "0". The
 * type code picks the field: 0 is_proxy, 1 is_cash_percentiles, 2 is_voice_vip_cast, 3
 * is_hang_print_order, 4 xdd_second_success_confirm, and any other code is_plu_code_valid. Codes 0
 * and the default go through setters, while the others assign the fields directly.
 */
package app.ai;

import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.fragment.PosMachineFragment;
import com.garsavel.kpos.fragment.PosSwitchListener;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.view.SwitchButton;

public final class PosMachineSwitchListener implements SwitchButton.SwitchChangeListener {

    public final int type;
    public final PosMachineFragment fragment;

    public PosMachineSwitchListener(PosMachineFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onSwitchChanged(SwitchButton switchButton, boolean isChecked) {
        PosMachineFragment posMachineFragment = this.fragment;
        switch (this.type) {
            case 0:
                posMachineFragment.showData.setIs_proxy(isChecked ? "1" : "0");
                return;
            case 1:
                posMachineFragment.showData.is_cash_percentiles = isChecked ? "1" : "0";
                return;
            case 2:
                // Voice broadcast needs a TTS engine; prompt when none is set up
                if (isChecked) {
                    // When the stored sp_tts value is 0, TtsManager shows its install prompt with
                    // a type-5 PosSwitchListener as the callback.
                    if (SpUtils.getInt("sp_tts") == 0) {
                        TtsManager.getInstance().showInstallPrompt(posMachineFragment.getActivity(), new PosSwitchListener(posMachineFragment, 5));
                    }
                }
                // The flag is stored even while the prompt is up, so switching on records "1"
                // whatever the user does in the prompt.
                posMachineFragment.showData.is_voice_vip_cast = isChecked ? "1" : "0";
                return;
            case 3:
                posMachineFragment.showData.is_hang_print_order = isChecked ? "1" : "0";
                return;
            case 4:
                posMachineFragment.showData.xdd_second_success_confirm = isChecked ? "1" : "0";
                return;
            default:
                posMachineFragment.showData.setIs_plu_code_valid(isChecked ? "1" : "0");
                return;
        }
    }
}
