/*
 * Runs one of three jobs, picked by the mode given to the constructor. In mode 0 it loads the
 * read-card settings JSON from shared preferences and fills in any missing current card kind, card
 * type and card area, plus a default list of intercept methods. It then writes the JSON back and
 * also saves the card area id under a second key. The full cardKinds and cardTypes lists are set
 * to null before saving, so only the chosen entries are stored. Mode 1 refreshes the activity
 * stack, and any other value posts the pay-waiting close message.
 */
package com.garsavel.kpos.ui;

import app.log.layout.MiscUtils;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.utils.AppUtils;
import app.ui.window.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 按 {@link #mode} 执行的后台任务：
 *
 * <ul>
 *   <li>mode 0：读卡设置补齐默认值后写回。</li>
 *   <li>mode 1：刷新活动栈。</li>
 *   <li>其它：发送关闭支付等待的消息。</li>
 * </ul>
 */
public final class CardSettingsInitTask implements Runnable {

    /** 0=读卡设置默认初始化；1=刷新活动栈；其它=关闭支付等待。 */
    public final int mode;

    /**
     * The value is stored without a range check, so anything other than 0 or 1 takes the default
     * branch.
     */
    public CardSettingsInitTask(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                String read = SpUtils.getStringValue("sp_read_card");
                ReadCardBean readCardBean = JsonUtils.fromJsonByType(ReadCardBean.class, read);
                // A null parse result is replaced by a fresh bean with empty prefix and suffix
                // characters, so every later step works on a non-null bean.
                if (readCardBean == null) {
                    readCardBean = new ReadCardBean();
                    readCardBean.suffix_char = "";
                    readCardBean.pre_char = "";
                }
                // This only runs when no current kind is stored. The current kind becomes the
                // cardKinds entry at the index findSelectedIndex returns. If the list is empty or
                // the index is negative, it becomes a selected placeholder with an empty id and
                // the "none" label. For example, with three kinds and index 1 reported, element 1
                // becomes current.
                if (readCardBean.currentCardKind == null) {
                    List<SelectTagBean> cardKinds = readCardBean.cardKinds;
                    SelectTagBean hasKind;
                    if (!AppUtils.isEmpty(cardKinds)) {
                        int selectIndex = EventBusHelper.findSelectedIndex(cardKinds);
                        if (selectIndex >= 0) {
                            hasKind = cardKinds.get(selectIndex);
                        } else {
                            hasKind = new SelectTagBean("", true, AppUtils.getStringRes(R.string.label_none));
                        }
                    } else {
                        hasKind = new SelectTagBean("", true, AppUtils.getStringRes(R.string.label_none));
                    }
                    readCardBean.currentCardKind = hasKind;
                }
                // The list is cleared even when a current kind was already set, so the saved JSON
                // keeps only currentCardKind.
                readCardBean.cardKinds = null;
                // The card type is resolved the same way as the kind, from cardTypes or the "none"
                // placeholder.
                if (readCardBean.currentCardType == null) {
                    List<SelectTagBean> cardTypes = readCardBean.cardTypes;
                    if (!AppUtils.isEmpty(cardTypes)) {
                        int selectIndex = EventBusHelper.findSelectedIndex(cardTypes);
                        if (selectIndex >= 0) {
                            readCardBean.currentCardType = cardTypes.get(selectIndex);
                        } else {
                            readCardBean.currentCardType = new SelectTagBean("", true, AppUtils.getStringRes(R.string.label_none));
                        }
                    } else {
                        readCardBean.currentCardType = new SelectTagBean("", true, AppUtils.getStringRes(R.string.label_none));
                    }
                }
                // A missing area defaults to id "1" and name "1", so the area id saved below is
                // never null.
                if (readCardBean.currentCardArea == null) {
                    readCardBean.currentCardArea = new SelectTagBean("1", true, "1");
                }
                readCardBean.cardTypes = null;
                List<SelectTagBean> interceptMethods = readCardBean.interceptMethods;
                // An empty or missing list is replaced by three options with ids "1" to "3", where
                // only the first (no interception) is selected. A non-empty stored list is kept as
                // it is.
                if (AppUtils.isEmpty(interceptMethods)) {
                    interceptMethods = new ArrayList<>();
                    interceptMethods.add(new SelectTagBean("1", true, AppUtils.getStringRes(R.string.label_non_intercept)));
                    interceptMethods.add(new SelectTagBean("2", false, AppUtils.getStringRes(R.string.label_cut_by_a_fixed_string)));
                    interceptMethods.add(new SelectTagBean("3", false, AppUtils.getStringRes(R.string.label_intercept_at_fixed_length)));
                }
                readCardBean.interceptMethods = interceptMethods;
                SpUtils.saveString("sp_read_card",
                        JsonUtils.toJson(readCardBean));
                // This runs after the fill-in steps, so currentCardArea is always set by the time
                // its id is read.
                SpUtils.saveString("sp_vip_discharge_card_area", readCardBean.currentCardArea.id);
                break;
            case 1:
                AppUtils.refreshActivityStack();
                break;
            default:
                MiscUtils.postEventMessage("pay_waiting_close");
                break;
        }
    }
}
