/*
 * The action code, fixed at construction, picks the job. 0 refreshes PrinterDeviceManager, 1
 * refreshes the activity stack, 2 normalises the read-card settings stored under "sp_read_card",
 * and any other value posts a "pay_waiting_close" event message. One instance therefore always
 * runs the same job.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.print.PrinterDeviceManager;
import com.garsavel.kpos.utils.AppUtils;

import app.log.layout.MiscUtils;
import app.ui.window.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one of several background jobs selected by {@code action}.
 */
public final class StartupTask implements Runnable {
    public final int action;

    public StartupTask(int action) {
        this.action = action;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                PrinterDeviceManager.getInstance().refresh();
                break;
            case 1:
                AppUtils.refreshActivityStack();
                break;
            case 2: {
                // Restore the read-card settings, filling in defaults for missing selections
                ReadCardBean readCardBean = JsonUtils.fromJsonByType(ReadCardBean.class, SpUtils.getStringValue("sp_read_card"));
                // When nothing usable was read, a fresh bean with empty pre_char and suffix_char
                // is used instead.
                if (readCardBean == null) {
                    readCardBean = new ReadCardBean();
                    readCardBean.pre_char = "";
                    readCardBean.suffix_char = "";
                }
                // Fills currentCardKind only when it is absent, using the entry at the index
                // returned by EventBusHelper.indexOfSelected. A negative index or an empty list
                // gives a selected tag with an empty id and the label_none text.
                if (readCardBean.currentCardKind == null) {
                    List<SelectTagBean> cardList = readCardBean.cardKinds;
                    if (!AppUtils.isEmpty(cardList)) {
                        int position = EventBusHelper.indexOfSelected(cardList);
                        if (position >= 0) {
                            readCardBean.currentCardKind = cardList.get(position);
                        } else {
                            readCardBean.currentCardKind = new SelectTagBean("", true, AppUtils.getString(R.string.label_none));
                        }
                    } else {
                        readCardBean.currentCardKind = new SelectTagBean("", true, AppUtils.getString(R.string.label_none));
                    }
                }
                // cardKinds is cleared once a current kind exists, so the saved JSON keeps only
                // the selection and not the list.
                readCardBean.cardKinds = null;
                // Applies the same fallback as for the card kind, this time to currentCardType and
                // cardTypes.
                if (readCardBean.currentCardType == null) {
                    List<SelectTagBean> cardList = readCardBean.cardTypes;
                    if (!AppUtils.isEmpty(cardList)) {
                        int position = EventBusHelper.indexOfSelected(cardList);
                        if (position >= 0) {
                            readCardBean.currentCardType = cardList.get(position);
                        } else {
                            readCardBean.currentCardType = new SelectTagBean("", true, AppUtils.getString(R.string.label_none));
                        }
                    } else {
                        readCardBean.currentCardType = new SelectTagBean("", true, AppUtils.getString(R.string.label_none));
                    }
                }
                if (readCardBean.currentCardArea == null) {
                    // A missing card area defaults to id "1", the value later saved to
                    // "sp_vip_discharge_card_area".
                    readCardBean.currentCardArea = new SelectTagBean("1", true, "1");
                }
                // cardTypes is cleared only after currentCardType has been resolved from it.
                readCardBean.cardTypes = null;
                List<SelectTagBean> interceptMethods = readCardBean.interceptMethods;
                // An empty or absent intercept list is replaced by three options with ids "1" to
                // "3", with only the first selected.
                if (AppUtils.isEmpty(interceptMethods)) {
                    interceptMethods = new ArrayList<>();
                    interceptMethods.add(new SelectTagBean("1", true, AppUtils.getString(R.string.label_non_intercept)));
                    interceptMethods.add(new SelectTagBean("2", false, AppUtils.getString(R.string.label_cut_by_a_fixed_string)));
                    interceptMethods.add(new SelectTagBean("3", false, AppUtils.getString(R.string.label_intercept_at_fixed_length)));
                }
                readCardBean.interceptMethods = interceptMethods;
                // The normalised bean is written back under the same key, so the next run finds
                // the current values set and skips the fallbacks.
                SpUtils.saveString("sp_read_card", JsonUtils.toJson(readCardBean));
                // currentCardArea has been filled above if it was missing, so its id can be read
                // here.
                SpUtils.saveString("sp_vip_discharge_card_area", readCardBean.currentCardArea.id);
                break;
            }
            default: {
                // Any action other than 0, 1 or 2 lands here, including negative values.
                MiscUtils.postEventMessage("pay_waiting_close");
                break;
            }
        }
    }
}
