package com.garsavel.kpos.utils;

import android.text.TextUtils;

import app.ui.window.EventBusHelper;

import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.bean.ShortcutKeyInfoBean;
import com.welterex.common.basebean.EventBusMessageBean;

import java.util.List;

/**
 * The shortcut-key template loaded from the service: each function (its no, e.g. "OrderHang")
 * has a hotkey (e.g. "F5"). Triggering a function posts an event whose type is its no.
 */
public final class ShortcutKeyUtils {

    public static ShortcutKeyBean.DataDTO shortcutKeys;

    public static void loadShortcutKeys(ShortcutKeyBean.DataDTO data) {
        shortcutKeys = data;
    }

    public static void saveShortcutKeys(ShortcutKeyBean.DataDTO data) {
        loadShortcutKeys(data);
    }

    /**
     * The function with that no, or null.
     */
    public static ShortcutKeyInfoBean findByNo(String no) {
        if (shortcutKeys == null || shortcutKeys.getFunctions() == null || no == null) {
            return null;
        }
        for (ShortcutKeyBean.DataDTO.FunctionsDTO group : shortcutKeys.getFunctions()) {
            List<ShortcutKeyInfoBean> children = group.getChildren();
            if (children == null) continue;
            for (ShortcutKeyInfoBean info : children) {
                if (no.equals(info.no)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * The function bound to the hotkey keyText, or null.
     */
    public static ShortcutKeyInfoBean getKeyInfo(String keyText) {
        return findByHotkey(keyText);
    }

    /**
     * The function whose hotkey is keyText (case ignored), or null.
     */
    public static ShortcutKeyInfoBean findByHotkey(String keyText) {
        if (shortcutKeys == null || shortcutKeys.getFunctions() == null || TextUtils.isEmpty(keyText)) {
            return null;
        }
        for (ShortcutKeyBean.DataDTO.FunctionsDTO group : shortcutKeys.getFunctions()) {
            List<ShortcutKeyInfoBean> children = group.getChildren();
            if (children == null) continue;
            for (ShortcutKeyInfoBean info : children) {
                if (keyText.equalsIgnoreCase(info.hotkey)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * The hotkey of the function with that no; "" when it has none.
     */
    public static String getHotkey(String no) {
        ShortcutKeyInfoBean info = findByNo(no);
        return info == null || info.hotkey == null ? "" : info.hotkey;
    }

    public static String getKey(String no) {
        return getHotkey(no);
    }

    /**
     * Runs the function: posts an event of type no.
     */
    public static void reportKey(String no) {
        EventBusHelper.post(new EventBusMessageBean<>(no));
    }

    /**
     * Runs the function bound to the hotkey keyText.
     */
    public static void handleKey(String keyText) {
        triggerHotkey(keyText);
    }

    /**
     * Runs the function bound to the hotkey, if any.
     */
    public static void triggerHotkey(String keyText) {
        ShortcutKeyInfoBean info = findByHotkey(keyText);
        if (info != null) {
            reportKey(info.no);
        }
    }
}
