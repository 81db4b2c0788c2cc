/*
 * Writes POS machine switch and selector changes into the fragment's showData, storing each flag
 * as the string "1" or "0". The type given at construction picks the flag a switch controls: 0 is
 * voice broadcast, 2 is the multi-cart flag, and any other value is the preset item flag. Turning
 * voice broadcast on while the "sp_tts" preference is 0 opens the TTS install prompt, whose result
 * goes to a SecondaryDisplayListener. This class's own onResult handles the VIP consumption voice
 * switch instead.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.SwitchButton;

public final class PosSwitchListener implements SwitchButton.SwitchChangeListener,
        SingleSelectView.ItemSelectListener,
        DropDownSelectView.DropDownSelectCallBack,
        TtsManager.TtsResultCallback {
    public final int type;
    public final PosMachineFragment fragment;

    public PosSwitchListener(PosMachineFragment posMachineFragment, int type) {
        this.type = type;
        this.fragment = posMachineFragment;
    }

    @Override
    public final void onSwitchChanged(SwitchButton view, boolean isChecked) {
        String on = "1";
        PosMachineFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                if (isChecked) {
                    if (SpUtils.getInt("sp_tts") == 0) {
                        TtsManager.getInstance().showInstallPrompt(fragment.getActivity(), new SecondaryDisplayListener(fragment, 5));
                    }
                }
                // The speech test link appears as soon as the switch is checked; if the install
                // prompt then fails, SecondaryDisplayListener.onResult hides it again and resets
                // the broadcast flag.
                fragment.tvTtsSpeechTest.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                fragment.showData.setIs_voice_broadcast(isChecked ? on : "0");
                return;
            case 2:
                fragment.showData.is_more_cart = isChecked ? on : "0";
                return;
            default:
                fragment.showData.setIs_show_preset_item(isChecked ? on : "0");
                fragment.presetSettingTv.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                return;
        }
    }

    @Override
    public final void onItemSelected2(int i) {
        this.fragment.updateQuickMenuVisibility(i);
    }

    @Override
    public final void onItemSelected3(int i) {
        PosMachineFragment fragment = this.fragment;
        // Position i must index cartFontSizeTags, whose entries are cast to SelectTagBean; the tag
        // id becomes the cart font size before the cart text is resized.
        SelectTagBean bean = (SelectTagBean) fragment.cartFontSizeTags.get(i);
        fragment.showData.cart_font_size = bean.id;
        fragment.updateShopCartTextSize();
    }

    @Override
    public final void onResult(boolean isSuc) {
        PosMachineFragment fragment = this.fragment;
        // A failed TTS result stores 0 in "sp_tts", so the next switch-on prompts again, and it
        // turns the VIP voice switch and its flag off.
        if (!isSuc) {
            SpUtils.putInt(0, "sp_tts");
            fragment.sbVipConsumeVoice.setChecked(false);
            fragment.showData.is_voice_vip_cast = "0";
        } else {
            SpUtils.putInt(1, "sp_tts");
        }
    }
}
