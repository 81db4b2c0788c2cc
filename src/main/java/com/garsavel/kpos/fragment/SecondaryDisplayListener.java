/*
 * Applies POS machine switch changes to showData as "1"/"0" strings and handles TTS install
 * results for the speech switch. Types 0 to 3 each set one flag. Any other type controls the dual
 * screen flag and shows or hides its settings link. From API 23, turning dual screen on needs
 * overlay permission; without it, the flag is left unchanged and the system overlay settings page
 * opens instead.
 */
package com.garsavel.kpos.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.view.SwitchButton;

public final class SecondaryDisplayListener implements SwitchButton.SwitchChangeListener, TtsManager.TtsResultCallback {
    public final PosMachineFragment fragment;
    public final int type;

    public SecondaryDisplayListener(PosMachineFragment posMachineFragment, int type) {
        this.type = type;
        this.fragment = posMachineFragment;
    }

    @Override
    public final void onResult(boolean isSuc) {
        PosMachineFragment fragment = this.fragment;
        // On failure, "sp_tts" goes back to 0 and the speech switch and voice broadcast flag are
        // turned off, undoing what PosSwitchListener set when the switch was checked.
        if (!isSuc) {
            SpUtils.putInt(0, "sp_tts");
            fragment.sbTtsSpeech.setChecked(false);
            fragment.showData.setIs_voice_broadcast("0");
        } else {
            SpUtils.putInt(1, "sp_tts");
        }
        // The speech test link follows the result, so it stays visible only after a successful
        // install.
        fragment.tvTtsSpeechTest.setVisibility(isSuc ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onSwitchChanged(SwitchButton view, boolean isChecked) {
        String on = "1";
        String off = "0";
        PosMachineFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                fragment.showData.is_kg_switch_display = isChecked ? on : off;
                return;
            case 1:
                fragment.showData.is_self_mode = isChecked ? on : off;
                return;
            case 2:
                fragment.showData.pay_order_allowance_quick_action = isChecked ? on : off;
                return;
            case 3:
                fragment.showData.setIs_takeout(isChecked ? on : off);
                return;
            default:
                fragment.tvSettingSecondDisplay.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                if (isChecked) {
                    // Settings.canDrawOverlays exists only from API 23; below that there is no
                    // runtime overlay check here, so the flag is set directly.
                    if (Build.VERSION.SDK_INT < 23) {
                        fragment.showData.setIs_dual_screen(on);
                        return;
                    }
                    if (!Settings.canDrawOverlays(fragment.getContext())) {
                        Toast.makeText(fragment.getContext(), R.string.tip_no_permission_authorize, Toast.LENGTH_SHORT).show();
                        // Opens the overlay permission page for this package with request code
                        // 10087; is_dual_screen is not set on this path, so a checked switch does
                        // not yet mean the flag is "1".
                        fragment.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + fragment.getContext().getPackageName())), 10087);
                        return;
                    }
                    fragment.showData.setIs_dual_screen(on);
                } else {
                    fragment.showData.setIs_dual_screen(off);
                }
                return;
        }
    }

}
