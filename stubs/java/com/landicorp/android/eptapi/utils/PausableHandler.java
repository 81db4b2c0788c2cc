/*
 * Stand-in for PausableHandler of Landi's terminal device API (eptapi): the Handler on which a
 * RemoteListener may be given its results (FelicaReader.OnCommandListener takes one).
 */
package com.landicorp.android.eptapi.utils;

import android.os.Handler;
import android.os.Looper;

public class PausableHandler extends Handler {

    public PausableHandler(Looper looper) {
        super(looper);
    }
}
