/*
 * Stand-in for ScalesSDK of the ValneVex scales OS library (ValneVex.ScalesOS), the built-in scale
 * of the terminals that carry it: the app tares, zeroes and closes it and is told of weight
 * changes through the WeightChangedListener it is given. No such scale is present here: the
 * commands reach no scale and no weight is ever reported.
 */
package ValneVex.ScalesOS;

import android.util.Log;

public class ScalesSDK {

    private static final String TAG = "ScalesSDK";

    public interface WeightChangedListener {
        void onWeightChanged(WeightInfo info);
    }

    private WeightChangedListener weightChangedListener;

    public void setWeightChangedListener(WeightChangedListener listener) {
        weightChangedListener = listener;
    }

    public void Tare() {
        Log.w(TAG, "no scale present: tare not sent");
    }

    public void Zero() {
        Log.w(TAG, "no scale present: zero not sent");
    }

    public void Close() {
    }
}
