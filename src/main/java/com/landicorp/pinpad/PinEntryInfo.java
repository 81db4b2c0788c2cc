/*
 * Records the progress and result of one PIN entry: the work mode, state code, number of digits
 * entered, last key code and PIN block. dump logs the mode, state and key code as readable names,
 * using converters from PinEntryCfg, PinEntryEvent and PinpadDevice.
 */
package com.landicorp.pinpad;

import android.util.Log;

public class PinEntryInfo {
	public static final int PIN_BLOCK_MAX_LEN = 32;
	
	public static final int PES_INVALID_STATUS = -1;
	public static final int PES_WAIT_FOR_CONTINUING = 0;
	public static final int PES_END_SUCCESS = 1;
	public static final int PES_FAIL = 2;
	public static final int PES_TIMEOUT = 3;
	/*
	 * to indicate that the user-input event has been aborted since some hardware problems
	 * or some operations which aborts the execution of current PIN Entry.
	 */
	public static final int PES_ABOLISH = 4;
	public static final int PES_NOPIN = 5;
	public static final int PES_COMM_FAIL = 7;
	public static final int PES_CANCELLED_BY_APP = 8;
	
	public byte mWorkMode;
	public int mState;
	public byte mPinNumInputed;
	public int mKeyCode;
	public byte[] mPinBlock;
	
	/**
	 * The default state is PES_INVALID_STATUS with a 32-byte zero-filled PIN block, and the key
	 * code starts at 65535.
	 */
	public PinEntryInfo() {
		mWorkMode = 0;
		mState = PES_INVALID_STATUS;
		mPinNumInputed = 0;
		mKeyCode = 65535;
		mPinBlock = new byte[32];
		for(int i=0; i<PIN_BLOCK_MAX_LEN; i++) {
			mPinBlock[i] = 0;
		}
	}
	
	/**
	 * The pinBlock array is kept by reference with no length check, so it may differ from 32 bytes
	 * or be null. dump prints "null" when it is null.
	 */
	public PinEntryInfo(byte workMode, int state, byte pinNumInputed,
			int keyCode, byte[] pinBlock) {
		mWorkMode = workMode;
		mState = state;
		mPinNumInputed = pinNumInputed;
		mKeyCode = keyCode;
		mPinBlock = pinBlock;
	}
	
	public void dump(String tag, int indentLevel) {
		String indent = Utils.getIndentStr(indentLevel);
		
		Log.d(tag, indent + "mWorkMode : " + PinEntryCfg.convertWorkModeToStr(mWorkMode));
		Log.d(tag, indent + "mState : " + PinEntryEvent.convertStateToStr(mState));
		Log.d(tag, indent + "mPinNumInputed : " + mPinNumInputed);
		Log.d(tag, indent + "mKeyCode : " + PinpadDevice.convertKeyCodeToStr(mKeyCode));
		
		Log.d(tag, indent + "mPinBlock : ");
		if(null == mPinBlock) {
			Log.d(tag, indent + "\t" + "null");
		} else {
			Utils.dumpByteArray(tag, mPinBlock, indentLevel+1);
		}
	}
}
