/*
 * Placeholder IInterface passed with print data; asBinder returns null.
 */
package com.garsavel.kpos.print;

import android.os.IBinder;
import android.os.IInterface;

public final class PrintAdmin$PrintBinder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return null;
    }
}
