/*
 * Describes an on-screen PIN pad as a rectangle, a button count and one PinButtonLayout per
 * button, and serializes it through getBytes. addPinBtnLayout places buttons only when the array
 * length equals mBtnsNum, as the count-only constructor leaves it. The no-arg constructor fills 16
 * empty buttons but leaves mBtnsNum at 0, so addPinBtnLayout rejects that layout. dump logs the
 * same fields, with each button nested two indent levels deeper.
 */
package com.landicorp.pinpad;

import android.util.Log;

import java.util.ArrayList;

public class SoftPinpadLayout {
    private static final String TAG = "SoftPinpadLayout";

    private static void logPinpadError(String msg) {
        Log.e(TAG, msg);
        return;
    }

    // fields 

    public int mX, mY;
    public int mWidth, mHeight;
    public int mBtnsNum;
    /**
     * getBytes reads entries 0 to mBtnsNum-1, so they must be non-null by then; the count-only
     * constructor leaves them all null until addPinBtnLayout fills them.
     */
    public PinButtonLayout[] mPinButtonLayoutList;

    // nested class

    public static class PinButtonLayout {
        public int mX, mY;
        public int mWidth, mHeight;
        public int mKeyCode;

        public PinButtonLayout() {
        }

        public PinButtonLayout(
            int x, int y, int width, int height, int keyCode
        ) {
            this.mX = x;
            this.mY = y;
            this.mWidth = width;
            this.mHeight = height;
            this.mKeyCode = keyCode;
            return;
        }

        /**
         * Position and size are narrowed to short before encoding, so values outside the short
         * range wrap: an mX of 70000 is written as 4464. mKeyCode is kept as an int.
         */
        public byte[] getBytes() {
            ArrayList<byte[]> list = new ArrayList<byte[]>();

            list.add(Utils.getBytes((short)mX));
            list.add(Utils.getBytes((short)mY));
            list.add(Utils.getBytes((short)mWidth));
            list.add(Utils.getBytes((short)mHeight));
            list.add(Utils.getBytes(mKeyCode));

            return Utils.sysCopy(list);
        }

        // dump

        public void dump(String tag, int indent) {
            String indentStr;

            indentStr = Utils.getIndentStr(indent);

            Log.d(tag, indentStr + "mX : " + mX);
            Log.d(tag, indentStr + "mY : " + mY);
            Log.d(tag, indentStr + "mWidth : " + mWidth);
            Log.d(tag, indentStr + "mHeight : " + mHeight);
            Log.d(tag, indentStr + "mKeyCode : " + PinpadDevice.convertKeyCodeToStr(mKeyCode));
            return;
        }

    }

    /**
     * getBytes writes exactly this many button records whenever mBtnsNum is between 0 and this
     * value.
     */
    public static final int SOFT_PINPAD_MAX_BTNS_NUM = 16;

    public SoftPinpadLayout() {
        mPinButtonLayoutList
            = new PinButtonLayout[SOFT_PINPAD_MAX_BTNS_NUM];
        for (int i = 0; i < mPinButtonLayoutList.length; ++i) {
            mPinButtonLayoutList[i] = new PinButtonLayout();
        }

        return;
    }

    public SoftPinpadLayout(
        int x, int y,
        int width, int height,
        int num
    ) {
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
        mBtnsNum = num;

        // The slots are only allocated, not filled, so the length equals num and every entry is
        // null.
        mPinButtonLayoutList = new PinButtonLayout[mBtnsNum];

        return;
    }

    public SoftPinpadLayout(
        int x, int y, int width, int height, int num, PinButtonLayout[] list
    ) {
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
        mBtnsNum = num;

        // The array is stored as given. getBytes needs at least num non-null entries in it, and
        // addPinBtnLayout needs its length to equal num.
        mPinButtonLayoutList = list;

        return;
    }

    public byte[] getBytes() {
        ArrayList<byte[]> list = new ArrayList<byte[]>();

        list.add(Utils.getBytes((short)mX));
        list.add(Utils.getBytes((short)mY));
        list.add(Utils.getBytes((short)mWidth));
        list.add(Utils.getBytes((short)mHeight));
        list.add(Utils.getBytes(mBtnsNum));
        for (int i = 0; i < mBtnsNum; ++i) {
            list.add(mPinButtonLayoutList[i].getBytes());
        }
        // Pads the record to 16 buttons with zeroed default layouts, e.g. an mBtnsNum of 10 gives
        // 10 real and 6 empty button records.
        for (int i = mBtnsNum; i < SOFT_PINPAD_MAX_BTNS_NUM; ++i) {
            list.add(
                new PinButtonLayout().getBytes()
            );
        }

        return Utils.sysCopy(list);
    }

    public int addPinBtnLayout(
        int index, PinButtonLayout layout)
    {

        // Returns 46 when there is no array or its length differs from mBtnsNum, which is the
        // state the no-arg constructor leaves (16 slots, count 0).
        if (mPinButtonLayoutList == null
            || mBtnsNum != mPinButtonLayoutList.length) {
            logPinpadError("'this' is INVALID.");
            return 46;
        }

        // Returns 33 when index is not below mBtnsNum; otherwise the slot is replaced and 0 is
        // returned.
        if (mBtnsNum <= index) {
            logPinpadError("'index' to large : 'index' = " + index);
            return 33;
        }

        mPinButtonLayoutList[index] = layout;

        return 0;
    }

    // dump

    public void dump(String tag, int indent) {
        String indentStr;

        indentStr = Utils.getIndentStr(indent);

        Log.d(tag, indentStr + "mX : " + mX);
        Log.d(tag, indentStr + "mY : " + mY);
        Log.d(tag, indentStr + "mWidth : " + mWidth);
        Log.d(tag, indentStr + "mHeight : " + mHeight);
        Log.d(tag, indentStr + "mBtnsNum : " + mBtnsNum);
        Log.d(tag, indentStr + "mPinButtonLayoutList : ");

        if (mPinButtonLayoutList == null) {
            Log.d(tag, indentStr + "\t" + "null");
            return;
        }

        Log.d(tag, indentStr + "\t" + "length : " + mPinButtonLayoutList.length);
        for (int i = 0; i < mPinButtonLayoutList.length; ++i) {
            Log.d(tag, indentStr + "\t" + "[" + i + "]" + " : ");
            // A null array or null slot is logged as "null" instead of being dereferenced, so a
            // partly filled layout can still be dumped.
            if (mPinButtonLayoutList[i] == null) {
                Log.d(tag, indentStr + "\t\t" + "null");
                continue;
            }
            mPinButtonLayoutList[i].dump(tag, indent + 2);
        }

        return;
    }
}
