/*
 * Holds the state of one KAP as public fields and logs it as an indented tree. The top-level
 * record carries a label, a KapCfg, a mode and key counts. It also has one info block each for the
 * MK/SK, DUKPT and fixed-key systems, and each block pairs a KeySystemInfo count with that
 * system's config. Each dump writes its own fields at the given indent and calls its children's
 * dump one level deeper. Where a child is missing, it writes a tab-indented "null" line instead.
 */
package com.landicorp.pinpad;

import android.util.Log;

public class KapInfo {
	public static final int KAP_MODE_INVALID = -1;
	public static final int KAP_MODE_LOAD_PLAIN_TEXT_KEY = 0;
	public static final int KAP_MODE_WORK = 1;

	public static final int KAP_LABEL_MAX_LEN = 15;
	
	/**
	 * Maps the three mode constants to display text; any other value, such as 5, yields "unknown".
	 */
	public static String convertKapModeToStr(int kapMode) {
		String kapModeStr = "unknown";
		switch(kapMode) {
			case KAP_MODE_INVALID : 
				kapModeStr = "invalie";
				break;
			case KAP_MODE_LOAD_PLAIN_TEXT_KEY : 
				kapModeStr = "LPTKM";
				break;
			case KAP_MODE_WORK : 
				kapModeStr = "Work Mode";
				break;
		}
		
		return kapModeStr;
	}
	
	public static class KeySystemInfo {
		public int mKeysNum;
		
		public KeySystemInfo() {
			
		}
		
		public KeySystemInfo(int keysNum) {
			mKeysNum = keysNum;
		}
		
		/**
		 * A count of 0xFFFF is shown as "unknown" rather than as 65535.
		 */
		public void dump(String tag, int indentLevel) {
			String indent = Utils.getIndentStr(indentLevel);
			Log.d(tag, indent + "mKeysNum : " + 
					((0xFFFF == mKeysNum) ? "unknown" : mKeysNum));
		}
	}
	
	public static class MkSkInfo {
		public KeySystemInfo mBase;
		public MkSkCfg mCfg;
				
		public MkSkInfo() {
			mBase = new KeySystemInfo();
			mCfg = new MkSkCfg();
		}
		
		public void dump(String tag, int indentLevel) {
			String indent = Utils.getIndentStr(indentLevel);
			
			Log.d(tag, indent + "mBase : ");
			if(null == mBase) {
				Log.d(tag, indent + "\t" + "null");
			} else {
				mBase.dump(tag, indentLevel+1);
			}

			Log.d(tag, indent + "mCfg : ");
			if(null == mCfg) {
				Log.d(tag, indent + "\t" + "null");
			} else {
				mCfg.dump(tag, indentLevel+1);
			}
		}
	}

	public static class DukptInfo {
		public KeySystemInfo mBase;
		public DukptCfg mCfg;
		
		public DukptInfo() {
			mBase = new KeySystemInfo();
			mCfg = new DukptCfg();
		}
		
		public void dump(String tag, int indentLevel) {
			String indent = Utils.getIndentStr(indentLevel);
			
			Log.d(tag, indent + "mBase : ");
			if(null == mBase) {
				Log.d(tag, indent + "\t" + "null");
			} else {
				mBase.dump(tag, indentLevel+1);
			}
			
			Log.d(tag, indent + "mCfg : ");
			if(null == mCfg) {
				Log.d(tag, indent + "\t" + "null");
			} else {
				mCfg.dump(tag, indentLevel+1);
			}
		}
	}
	
	public static class FixedKeyInfo {
		public KeySystemInfo mBase;
		public FixedKeyCfg mCfg;

		public FixedKeyInfo() {
			mBase = new KeySystemInfo();
			mCfg = new FixedKeyCfg();
		}

		public void dump(String tag, int indentLevel) {
			String indent = Utils.getIndentStr(indentLevel);
			
			Log.d(tag, indent + "mBase : ");
			if(null == mBase) {
				Log.d(tag, indent + "\t" + "null");
			} else {
				mBase.dump(tag, indentLevel+1);
			}
			
			Log.d(tag, indent + "mCfg : ");
			if(null == mCfg) {
				Log.d(tag, indent + "\t" + "null");
			} else {
				mCfg.dump(tag, indentLevel+1);
			}
		}
	}
	
	public String mLabel;
	public KapCfg mCfg;
	public int mKapMode;
	public int mKeysNum;
	public int mSavedSymmetricKeysNum;
	public int mSavedAsymmetricKeysNum;
	
	public MkSkInfo mMkSkInfo;
	public DukptInfo mDukptInfo;
	public FixedKeyInfo mFixedKeyInfo;
	
	/**
	 * Starts in KAP_MODE_INVALID with no label and zero counts. The config and all three
	 * key-system blocks are fresh objects, so none of them starts null.
	 */
	public KapInfo() {
		mLabel = null;
		mCfg = new KapCfg();
		mKapMode = KAP_MODE_INVALID;
		mKeysNum = 0;
		mSavedSymmetricKeysNum = 0;
		mSavedAsymmetricKeysNum = 0;
		mMkSkInfo = new MkSkInfo();
		mDukptInfo = new DukptInfo();
		mFixedKeyInfo = new FixedKeyInfo();
	}
	
	/**
	 * Works like the full form below, but creates a default KapCfg instead of taking one from the
	 * caller.
	 */
	public KapInfo(String label, int kapMode, int keysNum, 
			int savedSymmetricKeysNum, int savedAsymmetricKeysNum) {
		mLabel = label;
		mKapMode = kapMode;
		mKeysNum = keysNum;
		mSavedSymmetricKeysNum = savedSymmetricKeysNum;
		mSavedAsymmetricKeysNum = savedAsymmetricKeysNum;
		mMkSkInfo = new MkSkInfo();
		mDukptInfo = new DukptInfo();
		mFixedKeyInfo = new FixedKeyInfo();
		mCfg = new KapCfg();
	}
	
	/**
	 * Keeps the given cfg reference as is; a null cfg is allowed and is later dumped as "null".
	 * The three key-system blocks always start fresh here.
	 */
	public KapInfo(String label, KapCfg cfg, int kapMode, int keysNum, 
			int savedSymmetricKeysNum, int savedAsymmetricKeysNum) {
		mLabel = label;
		mCfg = cfg;
		mKapMode = kapMode;
		mKeysNum = keysNum;
		mSavedSymmetricKeysNum = savedSymmetricKeysNum;
		mSavedAsymmetricKeysNum = savedAsymmetricKeysNum;
		mMkSkInfo = new MkSkInfo();
		mDukptInfo = new DukptInfo();
		mFixedKeyInfo = new FixedKeyInfo();
	}
	
	public void dump(String tag, int indentLevel) {
		String indent = Utils.getIndentStr(indentLevel);
		
		Log.d(tag, indent + "mLabel : " + mLabel);

		Log.d(tag, indent + "mCfg : ");
		if(null == mCfg) {
			Log.d(tag, indent + "\t" + "null");
		} else {
			mCfg.dump(tag, indentLevel+1);
		}
		
		Log.d(tag, indent + "mKapMode : " + convertKapModeToStr(mKapMode));
		Log.d(tag, indent + "mKeysNum : " + 
				((0xFFFF == mKeysNum) ? "unknown" : mKeysNum));
		// The symmetric count uses the same 0xFFFF "unknown" marker as mKeysNum, while the
		// asymmetric count below is printed raw.
		Log.d(tag, indent + "mSavedSymmetricKeysNum : " + 
				((0xFFFF == mSavedSymmetricKeysNum) ? "unknown" : mSavedSymmetricKeysNum));
		Log.d(tag, indent + "mSavedAsymmetricKeysNum : " + mSavedAsymmetricKeysNum);
	}
}
