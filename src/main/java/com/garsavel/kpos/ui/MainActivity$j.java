package com.garsavel.kpos.ui;

import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.DelayedDispatchQueue;
import com.garsavel.kpos.utils.SoundPlayer;

/**
 * Consumer for DelayedDispatchQueue that plays the order sound matching the string form of obj.
 */
public final class MainActivity$j implements DelayedDispatchQueue.Consumer {
    @Override
    public final void accept(Object item) {
        // item must be non-null, since toString() is called on it.
        int orderSoundRes = AppUtils.getOrderSoundRes(item.toString());
        // A value of 0 means no sound is mapped. It is never a valid resource id, so nothing
        // plays.
        if (orderSoundRes != 0) {
            SoundPlayer.playRawResource(orderSoundRes);
        }
    }
}
