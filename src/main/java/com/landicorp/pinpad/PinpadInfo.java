/*
 * Describes one pinpad device as a tree of public fields. These cover the hardware link, PIN entry
 * method, name and description, serial numbers, firmware versions, supported key systems, keypad
 * settings and storage capacity. Nested classes group the versions, the features and the capacity
 * figures, and each has a dump that logs its own fields. The outer dump walks the tree in a fixed
 * order, indents children one tab deeper and writes "null" for a missing child object.
 */
package com.landicorp.pinpad;

import android.util.Log;

/**
 * This object shows the information about the pinpad. 
 * The pinpad can be built in a POS or used as an extension.
 */
public class PinpadInfo {
	/**
	 * Values for mHwType: a pinpad built into the terminal, or an external one on a serial or USB
	 * link.
	 */
	public static final byte HW_BUILTIN = 0;
	public static final byte HW_EXT_COM = 1;
	public static final byte HW_EXT_USB = 2;

	/**
	 * Values for mPinEntryWay; numbering starts at 1, unlike the hardware types.
	 */
	public static final byte PEW_PHY_KB = 1;
	public static final byte PEW_TOUCH_SCREEN = 2;
	
	/**
	 * The two serial lengths size the zero-filled arrays made by the default constructor.
	 */
	public static final int LEN_OF_PINPAD_SERIAL_NUM = 32;
	public static final int LEN_OF_VENDOR_SN = 32;
	public static final int DEV_NAME_MAX_LEN = 15;
	public static final int DEV_DESC_MAX_LEN = 31;
	
	public static class PinpadVer  {
		public static final int MAX_PINPAD_VER_INFO_LEN = 32;
		
		/**
		 * Major version number for the PINPad CPU native firmware
		 */
		public String mHwVer;
		/**
		 * Major version number for the PINPad Loader/Bootstrap firmware
		 */

		public String mBootVer;
		/**
		 * Major version number for the PINPad IO control software architecture
		 */

		public String mCtrlVer;
		
		/**
		 * Major version number for the PINPad supported algorithm software architecture
		 */
		public String mUserVer;
		
		/**
		 * Pre-Installed SW Ver
		 */
		public String mPreInstalledSwVer;
		
		public PinpadVer() {
			
		}
		
		public PinpadVer(String hwVer, String bootVer, String ctrlVer, 
				String userVer, String preInstalledSwVer) {
			mHwVer = hwVer;
			mBootVer = bootVer;
			mCtrlVer = ctrlVer;
			mUserVer = userVer;
			mPreInstalledSwVer = preInstalledSwVer;
		}
		
		/**
		 * Logs the first four version strings only; mPreInstalledSwVer is not written by this
		 * method.
		 */
		public void dump(String tag, int indentLevel) {
			String indent = Utils.getIndentStr(indentLevel);
			
			Log.d(tag, indent + "mHwVer : " + mHwVer);
			Log.d(tag, indent + "mBootVer : " + mBootVer);
			Log.d(tag, indent + "mCtrlVer : " + mCtrlVer);
			Log.d(tag, indent + "mUserVer : " + mUserVer);
		}
	}
	
	public static class PinpadFeatures {
		/**
		 * Support Master Session Key System ? -- MK&SK
		 */
		public boolean mCanSupportMkSkKeySys;

		/**
		 * Support DUKPT Key System ?
		 */
		public boolean mCanSupportDukptKeySys;

		/**
		 * Support Fixed Key Key System?
		 */
		public boolean mCanSupportFixedKeyKeySys;
		
		/**
		 * All three key systems read as unsupported by default.
		 */
		public PinpadFeatures() {
			mCanSupportMkSkKeySys = false;
			mCanSupportDukptKeySys = false;
			mCanSupportFixedKeyKeySys = false;
		}
		
		public PinpadFeatures(boolean canSupportMkSkKeySys, boolean canSupportDukptKeySys,
				boolean canSupportFixedKeyKeySys) {
			mCanSupportMkSkKeySys = canSupportMkSkKeySys;
			mCanSupportDukptKeySys = canSupportDukptKeySys;
			mCanSupportFixedKeyKeySys = canSupportFixedKeyKeySys;
		}
		
		public void dump(String tag, int indentLevel) {
			String indent = Utils.getIndentStr(indentLevel);
			
			Log.d(tag, indent + "mCanSupportMkSkKeySys : " + 
					mCanSupportMkSkKeySys);
			Log.d(tag, indent + "mCanSupportDukptKeySys: " + 
					mCanSupportDukptKeySys);
			Log.d(tag, indent + "mCanSupportFixedKeyKeySys : " + 
					mCanSupportFixedKeyKeySys);
		}		
	}
	
	public static class PinpadCapacityInfo {
		public int mMaxKapsNum;
		public int mExistentKapsNum;
		public int mMaxSymmetricKeysNum;
		public int mStoredSymmetricKeysNum;
		public int mMaxAsymmetricKeysNum;
		public int mStoredAsymmetricKeysNum;
		
		/**
		 * Leaves every count at zero.
		 */
		public PinpadCapacityInfo() {
			
		}
		
		public PinpadCapacityInfo(int maxKapsNum, int existentKapsNum, 
				int maxSymmetricKeysNum, int storedSymmetricKeysNum, 
				int maxAsymmetricKeysNum, int storedAsymmetricKeysNum) {
			mMaxKapsNum = maxKapsNum;
			mExistentKapsNum = existentKapsNum;
			mMaxSymmetricKeysNum = maxSymmetricKeysNum;
			mStoredSymmetricKeysNum = storedSymmetricKeysNum;
			mMaxAsymmetricKeysNum = maxAsymmetricKeysNum;
			mStoredAsymmetricKeysNum = storedAsymmetricKeysNum;
		}
		
		public void dump(String tag, int indentLevel) {
			String indent = Utils.getIndentStr(indentLevel);
			
			Log.d(tag, indent + "mMaxKapsNum : " + 
					mMaxKapsNum);
			Log.d(tag, indent + "mExistentKapsNum : " + 
					mExistentKapsNum);
			Log.d(tag, indent + "mMaxSymmetricKeysNum : " + 
					mMaxSymmetricKeysNum);
			// Only the stored symmetric count maps 0xFFFF to "unknown"; the other counts print
			// their raw values.
			Log.d(tag, indent + "mStoredSymmetricKeysNum : " + 
					((0xFFFF == mStoredSymmetricKeysNum) ? "unknown" : mStoredSymmetricKeysNum));
			Log.d(tag, indent + "mMaxAsymmetricKeysNum : " + 
					mMaxAsymmetricKeysNum);
			Log.d(tag, indent + "mStoredAsymmetricKeysNum : " + 
					mStoredAsymmetricKeysNum);
		}		
	}
	
	/**
	 * Hardware Interface and Configuration
	 */
	public byte mHwType;

	public byte mPinEntryWay;

	/**
	 * Device name
	 */
	public String mDevName;
	
	public String mDevDesc;
	
	/**
	 * Device SN
	 */
	public byte[] mSerialNum;

	/**
	 * Vendor SN, managed by vendor
	 */
	public byte[] mVendorSn;
	
	/**
	 * Major version number for the PINPad software architecture
	 */
	public PinpadVer mPinpadVer;

	/**
	 * Pinpad built-in features
	 */
	public PinpadFeatures mPinpadFeatures;
	
	public PinpadCfg mPinpadCfg;
	
	/**
	 * How many keys/Kaps can be saved
	 */
	public PinpadCapacityInfo mPinpadCapacityInfo;
	
	/**
	 * Defaults to a built-in pinpad with a physical keypad, zero-filled 32-byte serial arrays and
	 * fresh empty child objects. After this, only the name and description start null.
	 */
	public PinpadInfo() {
		mHwType = HW_BUILTIN;
		mPinEntryWay = PEW_PHY_KB;
		mDevName = null;
		mDevDesc = null;
		mSerialNum = new byte[LEN_OF_PINPAD_SERIAL_NUM];
		mVendorSn = new byte[LEN_OF_VENDOR_SN];
		mPinpadVer = new PinpadVer();
		mPinpadFeatures = new PinpadFeatures();
		mPinpadCfg = new PinpadCfg();
		mPinpadCapacityInfo = new PinpadCapacityInfo();
	}
	
	/**
	 * Keeps the given serial arrays by reference without checking their length, and creates
	 * default child objects.
	 */
	public PinpadInfo(byte hwType, byte pinEntryWay, String devName, String devDesc, 
			byte[] devSn, byte[] vendorSn) {
		mHwType = hwType;
		mPinEntryWay = pinEntryWay;
		mDevName = devName;
		mDevDesc = devDesc;
		mSerialNum = devSn;
		mVendorSn = vendorSn;
		mPinpadVer = new PinpadVer();
		mPinpadFeatures = new PinpadFeatures();
		mPinpadCfg = new PinpadCfg();
		mPinpadCapacityInfo = new PinpadCapacityInfo();		
	}
	
	/**
	 * Stores every argument as given, including nulls. The parameter order differs from the field
	 * order; for example, pinEntryWay comes after the features.
	 */
	public PinpadInfo(byte hwType, String devName, String devDesc, byte[] serialNum, byte[] vendorSn,
			PinpadVer pinpadVer, PinpadFeatures pinpadFeatures, byte pinEntryWay, PinpadCfg pinpadCfg,
			PinpadCapacityInfo pinpadCapacityInfo) {
	    mHwType = hwType;
	    mDevName = devName;
	    mDevDesc = devDesc;
	    mSerialNum = serialNum;
	    mVendorSn = vendorSn;
	    mPinpadVer = pinpadVer;
	    mPinpadFeatures = pinpadFeatures;
	    mPinEntryWay = pinEntryWay;
	    mPinpadCfg = pinpadCfg;
	    mPinpadCapacityInfo = pinpadCapacityInfo;
	}
	
	/**
	 * Builds its own indent, one tab per level. The child objects receive indentLevel+1 and build
	 * their indent through Utils.getIndentStr.
	 */
	public void dump(String tag, int indentLevel) {
		String indent = "";
		for(int i=0; i<indentLevel; i++) {
			indent = indent + "\t";
		}
		
		// mHwType and mPinEntryWay print as raw numbers, so a USB-attached pinpad shows 2 rather
		// than a name.
		Log.d(tag, indent + "mHwType : " + mHwType);

		Log.d(tag, indent + "mDevName : " + mDevName);
		Log.d(tag, indent + "mDevDesc : " + mDevDesc);
		
		Log.d(tag, indent + "mSerialNum : ");
		// The byte arrays are logged by Utils.dumpByteArray one level deeper than their heading
		// line.
		Utils.dumpByteArray(tag, mSerialNum, indentLevel+1);

		Log.d(tag, indent + "mVendorSn : ");
		Utils.dumpByteArray(tag, mVendorSn, indentLevel+1);
		
		Log.d(tag, indent + "mPinpadVer : ");
		if(null == mPinpadVer) {
			Log.d(tag, indent + "\t" + "null");
		} else {
			mPinpadVer.dump(tag, indentLevel+1);
		}
		
		Log.d(tag, indent + "mPinpadFeatures : ");
		if(null == mPinpadFeatures) {
			Log.d(tag, indent + "\t" + "null");
		} else {
			mPinpadFeatures.dump(tag, indentLevel+1);
		}
		
		// The entry method is logged after the features block, not next to mHwType.
		Log.d(tag, indent + "mPinEntryWay : " + mPinEntryWay);
		
		Log.d(tag, indent + "mPinpadCfg : ");
		if(null == mPinpadCfg) {
			Log.d(tag, indent + "\t" + "null");
		} else {
			mPinpadCfg.dump(tag, indentLevel+1);
		}
		
		Log.d(tag, indent + "mPinpadCapacityInfo : ");
		if(null == mPinpadCapacityInfo) {
			Log.d(tag, indent + "\t" + "null");
		} else {
			mPinpadCapacityInfo.dump(tag, indentLevel+1);
		}
	}
}
