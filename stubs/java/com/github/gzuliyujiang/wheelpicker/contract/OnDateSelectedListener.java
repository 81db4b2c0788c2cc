/* Stand-in for AndroidPicker (com.github.gzuliyujiang, served by JitPack only): com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener. */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
