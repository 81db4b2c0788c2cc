package com.landicorp.pinpad;

import android.util.Log;

public class PinpadTest extends Thread {

	private final static String TAG = "PinpadTest";

	private static final String IPP_DEV_NAME = "";
	private static PinpadDevice mPinpadDevice = null;
	private final PinEntryEventListenerTest mPinEntryEventListener = new PinEntryEventListenerTest();
	private final OfflinePinVerifyListenerTest mOfflinePinVerifyListener = new OfflinePinVerifyListenerTest();

	private int isGetEvent = 0;

    private static void dump_KapId(KapId stKapId){
        Log.v(TAG, "" + stKapId.mRegionId);
        Log.v(TAG, "" + stKapId.mKapNum);
    }

    private static void dump_KeyHandle(KeyHandle stKeyHandle){
        Log.v(TAG, "dump_KeyHandle:mKeySystem = " + stKeyHandle.mKeySystem);
        Log.v(TAG, "dump_KeyHandle:mKeyId = " + stKeyHandle.mKeyId);
        dump_KapId(stKeyHandle.mKapId);
    }

    private static void dump_getPinpadVer(PinpadInfo.PinpadVer stPinpadVer){
        Log.v(TAG, "" + stPinpadVer.mHwVer);
        Log.v(TAG, "dump_getPinpadVer:mBootVer = " + stPinpadVer.mBootVer);
        Log.v(TAG, "" + stPinpadVer.mCtrlVer);
        Log.v(TAG, "dump_getPinpadVer:mUserVer = " + stPinpadVer.mUserVer);
        Log.v(TAG, "dump_getPinpadVer:mPreInstalledSwVer = " + stPinpadVer.mPreInstalledSwVer);
    }

    private static void dump_getPinpadFeatures(PinpadInfo.PinpadFeatures stPinpadFeatures){
        Log.v(TAG, "dump_getPinpadFeatures:mCanSupportMkSkKeySys = " + stPinpadFeatures.mCanSupportMkSkKeySys);
        Log.v(TAG, "dump_getPinpadFeatures:mCanSupportDukptKeySys = " + stPinpadFeatures.mCanSupportDukptKeySys);
        Log.v(TAG, "dump_getPinpadFeatures:mCanSupportFixedKeyKeySys = " + stPinpadFeatures.mCanSupportFixedKeyKeySys);
    }

    private static void dump_getPinpadCfg(PinpadCfg stPinpadCfg){
        Log.v(TAG, "dump_getPinpadCfg:mDoesEnterKeyClearDisplay = " + stPinpadCfg.mDoesEnterKeyClearDisplay);
        Log.v(TAG, "dump_getPinpadCfg:mEnableKeyTone = " + stPinpadCfg.mEnableKeyTone);
    }

    private static void dump_getPinpadCapacityInfo(PinpadInfo.PinpadCapacityInfo stPinpadCapacityInfo){
        Log.v(TAG, "dump_getPinpadCapacityInfo:mMaxKapsNum = " + stPinpadCapacityInfo.mMaxKapsNum);
        Log.v(TAG, "dump_getPinpadCapacityInfo:mExistentKapsNum = " + stPinpadCapacityInfo.mExistentKapsNum);
        Log.v(TAG, "dump_getPinpadCapacityInfo:mMaxSymmetricKeysNum = " + stPinpadCapacityInfo.mMaxSymmetricKeysNum);
        Log.v(TAG, "dump_getPinpadCapacityInfo:mStoredSymmetricKeysNum = " + stPinpadCapacityInfo.mStoredSymmetricKeysNum);
        Log.v(TAG, "dump_getPinpadCapacityInfo:mMaxAsymmetricKeysNum = " + stPinpadCapacityInfo.mMaxAsymmetricKeysNum);
        Log.v(TAG, "dump_getPinpadCapacityInfo:mStoredAsymmetricKeysNum = " + stPinpadCapacityInfo.mStoredAsymmetricKeysNum);
    }

    private static void dump_getPinpadInfo(PinpadInfo stPinpadInfo){
        Log.v(TAG, "dump_getPinpadInfo:mHwType = " + stPinpadInfo.mHwType);
        Log.v(TAG, "dump_getPinpadInfo:mPinEntryWay = " + stPinpadInfo.mPinEntryWay);
        Log.v(TAG, "dump_getPinpadInfo:mDevName = " + stPinpadInfo.mDevName);
        Log.v(TAG, "dump_getPinpadInfo:mDevDesc = " + stPinpadInfo.mDevDesc);

        for(int i = 0; i < stPinpadInfo.mSerialNum.length; i++){
            Log.v(TAG, "dump_getPinpadInfo:mSerialNum = " + stPinpadInfo.mSerialNum[i]);
        }

        for(int i = 0; i < stPinpadInfo.mVendorSn.length; i++){
            Log.v(TAG, "dump_getPinpadInfo:mVendorSn = " + stPinpadInfo.mVendorSn[i]);
        }

        dump_getPinpadVer(stPinpadInfo.mPinpadVer);
        dump_getPinpadFeatures(stPinpadInfo.mPinpadFeatures);
        dump_getPinpadCfg(stPinpadInfo.mPinpadCfg);
        dump_getPinpadCapacityInfo(stPinpadInfo.mPinpadCapacityInfo);
    }

    private static void dump_getAllPinpadInfo(IntWraper numOfPinpadInfo, PinpadInfo[] arrayOfPinpadInfo){
        Log.v(TAG, "dump_getAllPinpadInfo:devsNum = " + numOfPinpadInfo.mIntValue);

        for(int i = 0; i < numOfPinpadInfo.mIntValue; i++){
            dump_getPinpadInfo(arrayOfPinpadInfo[i]);
        }
    }

    private static void dump_KapInfo(KapInfo stKapInfo){
        Log.v(TAG, "dump_KapInfo:mLabel = " + stKapInfo.mLabel);
        Log.v(TAG, "dump_KapInfo:mKapMode = " + stKapInfo.mKapMode);
        Log.v(TAG, "dump_KapInfo:mKeysNum = " + stKapInfo.mKeysNum);
        Log.v(TAG, "dump_KapInfo:mSavedSymmetricKeysNum = " + stKapInfo.mSavedSymmetricKeysNum);
        Log.v(TAG, "dump_KapInfo:mSavedAsymmetricKeysNum = " + stKapInfo.mSavedAsymmetricKeysNum);
        dump_MkSkInfo(stKapInfo.mMkSkInfo);
        dump_DukptInfo(stKapInfo.mDukptInfo);
        dump_FixedKeyInfo(stKapInfo.mFixedKeyInfo);
        dump_KapCfg(stKapInfo.mCfg);
    }

    private static void dump_KeySystemInfo(KapInfo.KeySystemInfo stKeySystemInfo){
        Log.v(TAG, "dump_KeySystemInfo:mKeysNum = " + stKeySystemInfo.mKeysNum);
    }

    private static void dump_MkSkInfo(KapInfo.MkSkInfo stMkSkInfo){
        dump_KeySystemInfo(stMkSkInfo.mBase);
        dump_KeySystemCfg(stMkSkInfo.mCfg.mBase);
    }

    private static void dump_DukptInfo(KapInfo.DukptInfo stDukptInfo){
        dump_KeySystemInfo(stDukptInfo.mBase);
        dump_KeySystemCfg(stDukptInfo.mCfg.mBase);
    }

    private static void dump_FixedKeyInfo(KapInfo.FixedKeyInfo stFixedKeyInfo){
        dump_KeySystemInfo(stFixedKeyInfo.mBase);
        dump_KeySystemCfg(stFixedKeyInfo.mCfg.mBase);
    }

    private static void dump_KapCfg(KapCfg stKapCfg){
        Log.v(TAG, "dump_KapCfg:mSimplestEncKeyFmt = " + stKapCfg.mSimplestEncKeyFmt);
        dump_KeySystemCfg(stKapCfg.mMkSkCfg.mBase);
        dump_KeySystemCfg(stKapCfg.mDukptCfg.mBase);
        dump_KeySystemCfg(stKapCfg.mFixedKeyCfg.mBase);
    }

    private static void dump_KeyInfo(KeyInfo stKeyInfo){
        Log.v(TAG, "dump_KeyInfo:mCreatedByPinpad = " + stKeyInfo.mCreatedByPinpad);
        dump_keyCfg(stKeyInfo.mCfg);
    }

    private static void dump_keyCfg(KeyCfg stKeyCfg){
        Log.v(TAG, "dump_keyCfg:mKeyUsage = " + stKeyCfg.mKeyUsage);
        Log.v(TAG, "dump_keyCfg:mKeyAlgorithm = " + stKeyCfg.mKeyAlgorithm);
        Log.v(TAG, "dump_keyCfg:mModeOfUse = " + stKeyCfg.mModeOfUse);
        Log.v(TAG, "dump_keyCfg:mVersionNumber = " + stKeyCfg.mVersionNumber);
        Log.v(TAG, "dump_keyCfg:mExportability = " + stKeyCfg.mExportability);
    }

    private static void dump_OfflinePinVerifyResult(OfflinePinVerifyResult stOfflinePinVerifyResult){
        Log.v(TAG, "dump_OfflinePinVerifyResult:mAPDURet = " + stOfflinePinVerifyResult.mAPDURet);
        Log.v(TAG, "dump_OfflinePinVerifyResult:mSW1 = " + stOfflinePinVerifyResult.mSW1);
        Log.v(TAG, "dump_OfflinePinVerifyResult:mSW2 = " + stOfflinePinVerifyResult.mSW2);
    }

    private static void dump_PinEntryEvent(PinEntryEvent stPinEntryEvent){
        Log.v(TAG, "dump_PinEntryEvent:mWorkMode = " + stPinEntryEvent.mWorkMode);
        Log.v(TAG, "dump_PinEntryEvent:mState = " + stPinEntryEvent.mState);
        Log.v(TAG, "dump_PinEntryEvent:mPinNumInputed = " + stPinEntryEvent.mPinNumInputed);
        Log.v(TAG, "dump_PinEntryEvent:mKeyCode = " + stPinEntryEvent.mKeyCode);
        for(int i = 0; i < stPinEntryEvent.mPinBlock.length; i++){
            Log.v(TAG, "dump_PinEntryEvent:mPinBlock = " + (char)stPinEntryEvent.mPinBlock[i]);
        }
    }


    private static void dump_PinEntryInfo(PinEntryInfo stPinEntryInfo){
        Log.v(TAG, "dump_PinEntryInfo:mKeyCode = " + stPinEntryInfo.mKeyCode);
        Log.v(TAG, "dump_PinEntryInfo:mPinNumInputed = " + stPinEntryInfo.mPinNumInputed);
        Log.v(TAG, "dump_PinEntryInfo:mState = " + stPinEntryInfo.mState);
        Log.v(TAG, "dump_PinEntryInfo:mWorkMode = " + stPinEntryInfo.mWorkMode);
        for(int i = 0; i < stPinEntryInfo.mPinBlock.length; i++){
            Log.v(TAG, "dump_PinEntryInfo:mPinBlock = " + (char)stPinEntryInfo.mPinBlock[i]);
        }
    }

    private static void dump_KeySystemCfg(KeySystemCfg stKeySystemCfg){
        Log.v(TAG, "dump_KeySystemCfg:mdummy = " + stKeySystemCfg.mdummy);
    }

    private static void dump_checkKey(KeyHandle hKey, BooleanWraper isExistent, KeyInfo stKeyInfo){
        Log.v(TAG, "dump_checkKey:isExistent = " + isExistent.mBooleanValue);
        dump_KeyHandle(hKey);
        dump_KeyInfo(stKeyInfo);
    }

    private static void dump_generateKey(IntWraper lenOfKcv, byte[] kcv){
        Log.v(TAG, "dump_generateKey:outLen = " + lenOfKcv.mIntValue);
        for(int i = 0; i < kcv.length; i++){
            Log.v(TAG, "dump_generateKey:outData = " + (char)kcv[i]);
        }
    }

    public static void main(final String[] args){
		try{
			(new PinpadTest()).run(args);
		}catch(IllegalArgumentException iae){
			showUsage();
			System.err.println("Error: " + iae.getMessage());
		}catch(Exception exception){
			System.err.println(exception.toString());
			System.exit(1);
		}
		System.exit(0);
	}

	private static void showUsage(){
        System.err.println("please specify a valid test item!");
	}

	private static final String IPP_NAME = "IPP";

	public void run(final String[] args){
		System.err.println("input:length=" + args.length);
		if(args.length > 0){
			openPinpadDevice();
			if(!mPinpadDevice.isValid()){
				logDebug("run() : failed to open " + IPP_NAME);
				return;
			}
			for(int i = 0; i < args.length; i++){
				final String strArg = args[i];
				if(strArg.equals("getAllPinpadInfo")){
					getAllPinpadInfo();
				}
				if(strArg.equals("closePinpadDevice")){
					closePinpadDevice();
				}
				if(strArg.equals("setPinpadCfg")){
					setPinpadCfg();
				}
				if(strArg.equals("resetPinpad")){
					resetPinpad();
				}
				if(strArg.equals("formatPinpad")){
					formatPinpad();
				}
				if(strArg.equals("getPinpadInfo")){
					getPinpadInfo();
				}
				if(strArg.equals("setPinpadSerialNum")){
					setPinpadSerialNum();
				}
				if(strArg.equals("dispPinpad")){
					dispPinpad();
				}
				if(strArg.equals("locatePinpadLcd")){
					locatePinpadLcd();
				}
				if(strArg.equals("pinpadBeep")){
					pinpadBeep();
				}
				if(strArg.equals("getRandom")){
					getRandom();
				}
				if(strArg.equals("loadEncKey")){
					loadEncKey();
				}
				if(strArg.equals("generateKey")){
					generateKey();
				}
				if(strArg.equals("checkKey")){
					checkKey();
				}
				if(strArg.equals("loadDukptInitialKeyFromKap")){
					loadDukptInitialKeyFromKap();
				}
				if(strArg.equals("deleteKey")){
					deleteKey();
				}
				if(strArg.equals("")){
					getKcv();
				}
				if(strArg.equals("macInit")){
					macInit();
				}
				if(strArg.equals("macLoadData")){
					macLoadData();
				}
				if(strArg.equals("macGenerate")){
					macGenerate();
				}
				if(strArg.equals("macVerify")){
					macVerify();
				}
				if(strArg.equals("calculateDes")){
					calculateDes();
				}
				if(strArg.equals("encryptMagTrackData")){
					encryptMagTrackData();
				}
				if(strArg.equals("getExistentKapIds")){
					getExistentKapIds();
				}
				if(strArg.equals("createKap")){
					createKap();
				}
				if(strArg.equals("deleteKap")){
					deleteKap();
				}
				if(strArg.equals("deleteAllKaps")){
					deleteAllKaps();
				}
				if(strArg.equals("eraseAllKeysWithinKap")){
					eraseAllKeysWithinKap();
				}
				if(strArg.equals("formatKap")){
					formatKap();
				}
				if(strArg.equals("setKapCfg")){
					setKapCfg();
				}
				if(strArg.equals("setKapAuthenData")){
					setKapAuthenData();
				}
				if(strArg.equals("switchKapToWorkMode")){
					switchKapToWorkMode();
				}
				if(strArg.equals("getKapMode")){
					getKapMode();
				}
                if(strArg.equals("loadPlainTextKey")){
                    loadPlainTextKey();
                }
                if(strArg.equals("loadPlainTextKeyWithAuthen")){
                    loadPlainTextKeyWithAuthen();
                }
                if(strArg.equals("getKapInfo")){
                    getKapInfo();
                }
                if(strArg.equals("getExistentKeyIdsInKeySystem")){
                    getExistentKeyIdsInKeySystem();
                }
                if(strArg.equals("startPinEntry")){
                    startPinEntry();
                }
                if(strArg.equals("startTouchScreenPinEntry")){
                    startTouchScreenPinEntry();
                }
                if(strArg.equals("cancelPinEntry")){
                    cancelPinEntry();
                }
                if(strArg.equals("injectPinEntryFuncKey")){
                    injectPinEntryFuncKey();
                }
                if(strArg.equals("getPinEntryInfo")){
                    getPinEntryInfo();
                }

                if(strArg.equals("startPinEntryAndVerifyWithIcCard")){
                    startPinEntryAndVerifyWithIcCard();
                }
                if(strArg.equals("startTouchScreenPinEntryAndVerifyWithIcCard")){
                    startTouchScreenPinEntryAndVerifyWithIcCard();
                }
                if(strArg.equals("testPinEntryCallback")){
                    testPinEntryCallback();
                }
			}
		}else showUsage();
	}

	public int openPinpadDevice(){
        Log.v(TAG, "openPinpadDevice:name=IPP");
		mPinpadDevice = PinpadDevice.openDevice(IPP_DEV_NAME);
		return 0;
	}

	public void closePinpadDevice(){
        Log.v(TAG, "closePinpadDevice");
		mPinpadDevice.closeDevice();
	}

	public int setPinpadCfg(){
        Log.v(TAG, "setPinpadCfg");
		final PinpadCfg stCfg = new PinpadCfg();
		stCfg.mDoesEnterKeyClearDisplay = true;
		stCfg.mEnableKeyTone = true;
		return mPinpadDevice.setPinpadCfg(stCfg);
	}

	public int resetPinpad(){
        Log.v(TAG, "resetPinpad");
		final PinpadCfg stCfg = new PinpadCfg();
		stCfg.mDoesEnterKeyClearDisplay = false;
		stCfg.mEnableKeyTone = false;
		return mPinpadDevice.resetPinpad(stCfg);
	}

	public int formatPinpad(){
        Log.v(TAG, "formatPinpad");
		return mPinpadDevice.formatPinpad();
	}

	public int getPinpadInfo(){
        Log.v(TAG, "getPinpadInfo");
		final PinpadInfo stPinpadInfo = new PinpadInfo();
		int ret = mPinpadDevice.getPinpadInfo(stPinpadInfo);
        dump_getPinpadInfo(stPinpadInfo);
        return ret;
	}

	public int getAllPinpadInfo(){
        Log.v(TAG, "getAllPinpadInfo");
		final IntWraper numOfPinpadInfo = new IntWraper();
		final PinpadInfo[] arrayOfPinpadInfo = new PinpadInfo[3];
		for(int i = 0; i < arrayOfPinpadInfo.length; i++){
			arrayOfPinpadInfo[i] = new PinpadInfo();
		}
		int ret = PinpadDevice.getAllPinpadsInfo(numOfPinpadInfo, arrayOfPinpadInfo);
        dump_getAllPinpadInfo(numOfPinpadInfo, arrayOfPinpadInfo);
        return ret;
	}

	public int setPinpadSerialNum(){
        Log.v(TAG, "setPinpadSerialNum");
		final byte[] SN = {};
		return mPinpadDevice.setPinpadSerialNum(SN);
	}

	public int dispPinpad(){
        Log.v(TAG, "dispPinpad");
		return mPinpadDevice.dispPinpad(10, "");
	}

	public int locatePinpadLcd(){
        Log.v(TAG, "locatePinpadLcd");
		return mPinpadDevice.locatePinpadLcd(500);
	}

	public int pinpadBeep(){
        Log.v(TAG, "pinpadBeep");
		return mPinpadDevice.pinpadBeep(500);
	}

	public int getRandom(){
        Log.v(TAG, "getRandom");
		final byte[] randomData = new byte[20];
		for(int i = 0; i < randomData.length; i++){
			randomData[i] = '1';
            Log.v(TAG, "getRandom,data=" + (char) randomData[i]);
		}
		int ret = mPinpadDevice.getRandom(randomData.length, randomData);
		for(int i = 0; i < randomData.length; i++){
            Log.v(TAG, "getRandom,data=" + (char) randomData[i]);
		}
		return ret;
	}

	private final static byte[] USR_KEY = new byte[16];

	public int loadEncKey(){
        Log.v(TAG, "loadEncKey");
        final KeyHandle hKeyToLoad = new KeyHandle();
		final KeyHandle hKek = new KeyHandle();
        hKeyToLoad.mKapId.mRegionId = 0;
        hKeyToLoad.mKapId.mKapNum = 0;
        hKeyToLoad.mKeyId = 16;
        hKeyToLoad.mKeySystem = 0;
        hKek.mKapId.mRegionId = 0;
        hKek.mKapId.mKapNum = 0;
        hKek.mKeyId = 23;
        hKek.mKeySystem = 0;
		final KeyCfg stKeyCfg = new KeyCfg((byte)0x14, 'T', 'E', (byte)0x00, (byte)'N');
        return mPinpadDevice.loadEncKey(hKeyToLoad, hKek, 0, stKeyCfg, USR_KEY);
	}

	public int generateKey(){
        Log.v(TAG, "generateKey");
		final KeyHandle hKek = new KeyHandle(0, 1);
		final KeyHandle hNewkey = new KeyHandle(1, 0);
		hKek.mKapId.mRegionId = 1;
		hKek.mKapId.mKapNum = 2;
		hNewkey.mKapId.mRegionId = 3;
		hNewkey.mKapId.mKapNum = 4;
		final IntWraper lenOfKcv = new IntWraper();
		final byte[] kcv = new byte[20];
		for(int i = 0; i < kcv.length; i++){
			kcv[i] = '0';
		}
		final byte[] usrSeed = new byte[]{};
		final KeyCfg stKeyCfg = new KeyCfg((byte)1, 'A', 'C', (byte)0, (byte)'S');
		int ret = mPinpadDevice.generateKey('\u0004', hKek, usrSeed, stKeyCfg, hNewkey, lenOfKcv, kcv);
        dump_generateKey(lenOfKcv, kcv);
        return ret;
	}

	public int checkKey(){
        Log.v(TAG, "checkKey");
		final BooleanWraper isExistent = new BooleanWraper();
        final KeyHandle hKey = new KeyHandle();
        hKey.mKapId.mRegionId = 0;
        hKey.mKapId.mKapNum = 0;
        hKey.mKeyId = 16;
        hKey.mKeySystem = 0;
        final KeyInfo stKeyInfo = new KeyInfo(true);
        int ret = mPinpadDevice.checkKey(hKey, isExistent, stKeyInfo);
        dump_checkKey(hKey, isExistent, stKeyInfo);
        return ret;
	}

	public int loadDukptInitialKeyFromKap(){
        Log.v(TAG, "loadDukptInitialKeyFromKap");
		final KapId stDukptKapId = new KapId(0, 0xffff);
        return mPinpadDevice.loadDukptInitialKeyFromKap(stDukptKapId, 5, new byte[]{});
	}

	public int deleteKey(){
        Log.v(TAG, "deleteKey");
		KeyHandle hKey = new KeyHandle(0, 1);
		hKey.mKapId.mRegionId = 4;
		hKey.mKapId.mKapNum = 5;
		hKey.mKeySystem = 2;
		hKey.mKeyId = 1;
		return mPinpadDevice.deleteKey(hKey);
	}

	public int getKcv(){
        Log.v(TAG, "");
        final KeyHandle hKey = new KeyHandle();
		final byte[] kcvBuf = new byte[4];
		for(int i = 0; i < kcvBuf.length; i++){
			kcvBuf[i] = '0';
		}
        hKey.mKapId.mRegionId = 0;
        hKey.mKapId.mKapNum = 0;
        hKey.mKeyId = 16;
        hKey.mKeySystem = 0;
        int ret = mPinpadDevice.getKcv(hKey, kcvBuf);
		for(int i = 0; i < kcvBuf.length; i++){
            Log.v(TAG, "" + kcvBuf[i]);
		}
		return ret;
	}

	public int macInit(){
        Log.v(TAG, "macInit");
		final MacMode stMacMode = new MacMode((byte)0x10, (byte)1, (byte)1, true);
		KeyHandle hKey = new KeyHandle(0, 1);
		hKey.mKapId.mRegionId = 4;
		hKey.mKapId.mKapNum = 5;
		hKey.mKeySystem = 2;
		hKey.mKeyId = 1;
		final byte[] sk = new byte[]{};
		return mPinpadDevice.macInit(stMacMode, sk, '\u0001', hKey);
	}

	public int macLoadData(){
        Log.v(TAG, "macLoadData");
		final byte[] macData = new byte[]{};
		return mPinpadDevice.macLoadData(macData);
	}

	public int macGenerate(){
        Log.v(TAG, "macGenerate");
		final byte[] macData = new byte[10];
		for(int i = 0; i < macData.length; i++){
			macData[i] = '0';
		}
		int ret = mPinpadDevice.macGenerate(macData);
		for(int i = 0; i < macData.length; i++){
            Log.v(TAG, "macGeneratemacData=" + (char) macData[i]);
		}
		return ret;
	}

	public int macVerify(){
        Log.v(TAG, "macVerify");
		final byte[] macData = new byte[]{};
		final BooleanWraper isMatch = new BooleanWraper();
		int ret = mPinpadDevice.macVerify(macData, isMatch);
        Log.v(TAG, "macVerifyisMatch=" + isMatch.mBooleanValue);
        return ret;
	}

	public int calculateDes(){
        Log.v(TAG, "calculateDes");
		final KeyHandle hKey = new KeyHandle(0, 1);
		hKey.mKapId.mRegionId = 4;
		hKey.mKapId.mKapNum = 5;
		hKey.mKeySystem = 2;
		hKey.mKeyId = 1;
		DesMode stDesMode = new DesMode((byte)0x01, (byte)0x01);
		byte[] in = new byte[]{};
		byte[] iv = new byte[]{};
		byte[] out = new byte[10];
		for(int i = 0; i < out.length; i++){
			out[i] = '0';
		}
		IntWraper outLen = new IntWraper();
		int ret = mPinpadDevice.calculateDes(hKey, stDesMode, in, iv, outLen, out);
        Log.v(TAG, "calculateDesoutLen=" + outLen.mIntValue);
		for(int i = 0; i < out.length; i++){
            Log.v(TAG, "calculateDesoutData=" + (char) out[i]);
		}
		return ret;
	}

	public int encryptMagTrackData(){
        Log.v(TAG, "encryptMagTrackData");
		final KeyHandle hTdk = new KeyHandle(2, 1);
		hTdk.mKapId.mRegionId = 4;
		hTdk.mKapId.mKapNum = 5;
		hTdk.mKeySystem = 2;
		hTdk.mKeyId = 1;
		final byte track_data[] = new byte[]{};
		final byte[] trackCipher = new byte[10];
		final IntWraper lenOfTrackCipher = new IntWraper();
		for(int i = 0; i < trackCipher.length; i++){
			trackCipher[i] = '0';
		}
		int ret = mPinpadDevice.encryptMagTrackData(hTdk, '\0', true, track_data, lenOfTrackCipher, trackCipher);
        Log.v(TAG, "encryptMagTrackDataoutLen=" + lenOfTrackCipher.mIntValue);
		for(int i = 0; i < trackCipher.length; i++){
            Log.v(TAG, "encryptMagTrackDataoutData=" + (char) trackCipher[i]);
		}
		return ret;
	}

	public int getExistentKapIds(){
        Log.v(TAG, "getExistentKapIds");
		final KapId[] arrayOfKapId = new KapId[3];
		for(int i = 0; i < arrayOfKapId.length; i++){
			arrayOfKapId[i] = new KapId();
		}
		final IntWraper actualKapsNum = new IntWraper();
		int ret = mPinpadDevice.getExistentKapIds(3, arrayOfKapId, actualKapsNum);
        Log.v(TAG, "getExistentKapIdsactualKapsNum=" + actualKapsNum.mIntValue);
		for(int i = 0; i < actualKapsNum.mIntValue; i++){
            dump_KapId(arrayOfKapId[i]);
		}
		return ret;
	}

	public int createKap(){
        Log.v(TAG, "createKap");
		final KapId stCreatedKapId = new KapId(1, 1);
		final KapCfg stKapCfg = new KapCfg(3);
		stKapCfg.mMkSkCfg.mBase.mdummy = 0x01;
		stKapCfg.mDukptCfg.mBase.mdummy = 0x02;
		stKapCfg.mFixedKeyCfg.mBase.mdummy = 0x03;
		return mPinpadDevice.createKap(stCreatedKapId, "12345", stKapCfg);
	}

	public int deleteKap(){
        Log.v(TAG, "deleteKap");
		final KapId stRemovedKapId = new KapId(1, 1);
		return mPinpadDevice.deleteKap(stRemovedKapId);
	}

	public int deleteAllKaps(){
        Log.v(TAG, "deleteAllKaps");
		return mPinpadDevice.deleteAllKaps();
	}

	public int eraseAllKeysWithinKap(){
        Log.v(TAG, "eraseAllKeysWithinKap");
		final KapId stRemovedKapId = new KapId((byte)0, (byte)0);
		return mPinpadDevice.eraseAllKeysWithinKap(stRemovedKapId);
	}

	public int formatKap(){
        Log.v(TAG, "formatKap");
		final KapId stFormattedKapId = new KapId(2, 2);
		final KapCfg stKapCfg = new KapCfg(3);
		stKapCfg.mMkSkCfg.mBase.mdummy = 0x32;
		stKapCfg.mDukptCfg.mBase.mdummy = 0x3c;
		stKapCfg.mFixedKeyCfg.mBase.mdummy = 0x46;
		return mPinpadDevice.formatKap(stFormattedKapId, stKapCfg);
	}

	public int setKapCfg(){
        Log.v(TAG, "setKapCfg");
		final KapId stKapId = new KapId(3, 3);
		final KapCfg stKapCfg = new KapCfg(1);
		stKapCfg.mMkSkCfg.mBase.mdummy = 0x0a;
		stKapCfg.mDukptCfg.mBase.mdummy = 0x14;
		stKapCfg.mFixedKeyCfg.mBase.mdummy = 0x1e;
		return mPinpadDevice.setKapCfg(stKapId, stKapCfg);
	}

	public int setKapAuthenData(){
        Log.v(TAG, "setKapAuthenData");
		final KapId stKapId = new KapId(3, 3);
		final KapAuthenData stOldKapAuthenData = new KapAuthenData();
		final KapAuthenData stNewKapAuthenData = new KapAuthenData();
		stOldKapAuthenData.mAuthenDataForLoadPlainTextKey.mPassWord1 = "123456";
		stOldKapAuthenData.mAuthenDataForLoadPlainTextKey.mPassWord2 = "234567";
		stNewKapAuthenData.mAuthenDataForLoadPlainTextKey.mPassWord1 = "abcdef";
		stNewKapAuthenData.mAuthenDataForLoadPlainTextKey.mPassWord2 = "bcdefg";
		return mPinpadDevice.setKapAuthenData(stKapId, stOldKapAuthenData, stNewKapAuthenData);
	}

	public int switchKapToWorkMode(){
        Log.v(TAG, "switchKapToWorkMode");
		final KapId stWorkKapId = new KapId(0, 0);
        return mPinpadDevice.switchKapToWorkMode(stWorkKapId);
	}

	public int getKapMode(){
        Log.v(TAG, "getKapMode");
		final KapId stKapId = new KapId(0, 0);
		final IntWraper mode = new IntWraper();
		int ret = mPinpadDevice.getKapMode(stKapId, mode);
        Log.v(TAG, "getKapModemode=" + mode.mIntValue);
        return ret;
	}

    public int loadPlainTextKey(){
        Log.v(TAG, "loadPlainTextKey");
        final KeyHandle hKey = new KeyHandle();
        hKey.mKeyId = 16;
        hKey.mKeySystem = 0;
        hKey.mKapId.mRegionId = 0;
        hKey.mKapId.mKapNum = 0;
        final KeyCfg stKeyCfg = new KeyCfg((byte)0xc, 'T', 'D',(byte)0x00,  (byte)'N');
        final byte[] keyData = new byte[16];
        return mPinpadDevice.loadPlainTextKey(hKey, stKeyCfg, keyData);
    }

    public int loadPlainTextKeyWithAuthen(){
        Log.v(TAG, "loadPlainTextKeyWithAuthen");
        final KeyHandle hKey = new KeyHandle(0, 1);
        hKey.mKapId.mRegionId = 4;
        hKey.mKapId.mKapNum = 5;
        hKey.mKeySystem = 2;
        hKey.mKeyId = 1;
        final KeyCfg stKeyCfg = new KeyCfg((byte)1, 'A', 'C', (byte)0, (byte)'S');
        final byte[] keyData = new byte[]{};
        final AuthenDataForLoadPlainTextKey stAuthenDataForLoadPlainTextKey = new AuthenDataForLoadPlainTextKey();
        stAuthenDataForLoadPlainTextKey.mPassWord1 = "123456";
        stAuthenDataForLoadPlainTextKey.mPassWord2 = "234567";
        return mPinpadDevice.loadPlainTextKeyWithAuthen(hKey, stKeyCfg, keyData,stAuthenDataForLoadPlainTextKey);
    }

    public int getKapInfo(){
        Log.v(TAG, "getKapInfo");
        final KapId stKapId = new KapId(2, 1);
        final KapInfo stKapInfo = new KapInfo();
        int ret = mPinpadDevice.getKapInfo(stKapId, stKapInfo);
        dump_KapInfo(stKapInfo);
        return ret;
    }

    public int getExistentKeyIdsInKeySystem(){
        Log.v(TAG, "getExistentKeyIdsInKeySystem");
        final KapId stKapId = new KapId(3, 3);
        final byte keySys = 2;
        final int[] keyIdsList = new int[3];
        for(int i = 0; i < keyIdsList.length; i++){
            keyIdsList[i] = 0x00;
        }
        final IntWraper lenOfKeyIdsList = new IntWraper();
        int ret = mPinpadDevice.getExistentKeyIdsInKeySystem(stKapId, 1, keySys, keyIdsList.length,
                keyIdsList, lenOfKeyIdsList);
        Log.v(TAG, "getExistentKeyIdsInKeySystemactualKeysNum" + lenOfKeyIdsList.mIntValue);
        for(int i = 0; i < lenOfKeyIdsList.mIntValue; i++){
            Log.v(TAG, "getExistentKeyIdsInKeySystemkeyIdsList=" + keyIdsList[i]);
        }
        return ret;
    }

    public int startPinEntry(){
        Log.v(TAG, "startPinEntry");
        PinEntryCfg stCfg = new PinEntryCfg();
        KeyHandle hKey = new KeyHandle();
        stCfg.mCardNo = new byte[]{};
        stCfg.mPinBlockFormat = 0;
        stCfg.mPinKey = hKey;
        stCfg.mPinEncMode = 0;
        stCfg.mPinEntryTimeout = 300;
        stCfg.mPinEntryWorkMode = 0;
        stCfg.mPinLenTypesList = new byte[]{};
        stCfg.mReactionMode = 15;

        stCfg.mTimeoutBetweenPinKeys = 60;
        hKey.mKeyId = 23;
        hKey.mKeySystem = 0;
        hKey.mKapId.mRegionId = 0;
        hKey.mKapId.mKapNum = 0;
        return mPinpadDevice.startPinEntry(mPinEntryEventListener, stCfg);
    }

    public int startTouchScreenPinEntry(){
        byte[] CardNo = {'1', '2', '3', '4', '5', '6'};
        byte[] PinLenTypes = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '4', '5', '6',};
        Log.v(TAG, "startTouchScreenPinEntry");
        SoftPinpadLayout stSoftPinpadLayout = new SoftPinpadLayout(1, 1, 20, 10, 2);
        for(int i = 0; i < 2; i++){
            stSoftPinpadLayout.mPinButtonLayoutList[i].mX = 1;
            stSoftPinpadLayout.mPinButtonLayoutList[i].mY = 2;
            stSoftPinpadLayout.mPinButtonLayoutList[i].mWidth = 20;
            stSoftPinpadLayout.mPinButtonLayoutList[i].mHeight = 10;
            stSoftPinpadLayout.mPinButtonLayoutList[i].mKeyCode = 48;
        }

        final PinEntryCfg stCfg = new PinEntryCfg();
        final KeyHandle hKey = new KeyHandle(0, 1);
        stCfg.mCardNo = CardNo;
        stCfg.mPinBlockFormat = 0;
        stCfg.mPinKey = hKey;
        stCfg.mPinEncMode = 0;
        stCfg.mPinEntryTimeout = 300;
        stCfg.mPinEntryWorkMode = 5;
        stCfg.mPinLenTypesList = PinLenTypes;
        stCfg.mReactionMode = 10;
        stCfg.mTimeoutBetweenPinKeys = 60;
        hKey.mKapId.mRegionId = 4;
        hKey.mKapId.mKapNum = 5;
        hKey.mKeySystem = 2;
        hKey.mKeyId = 1;
        return mPinpadDevice.startTouchScreenPinEntry(mPinEntryEventListener, stSoftPinpadLayout, stCfg);
    }

    public int cancelPinEntry(){
        Log.v(TAG, "cancelPinEntry");
        return mPinpadDevice.cancelPinEntry('c');
    }

    public int injectPinEntryFuncKey(){
        Log.v(TAG, "injectPinEntryFuncKey");
        return mPinpadDevice.injectPinEntryFuncKey(3);
    }

    public int getPinEntryInfo(){
        Log.v(TAG, "injectPinEntryFuncKey");
        final PinEntryInfo stPinEntryInfo = new PinEntryInfo();
        int ret = mPinpadDevice.getPinEntryInfo(stPinEntryInfo);
        dump_PinEntryInfo(stPinEntryInfo);
        return ret;
    }

    public int startPinEntryAndVerifyWithIcCard(){
        byte[] CardNo = {'1', '2', '3', '4', '5', '6',};
        byte[] PinLenTypes = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '4', '5', '6',};
        Log.v(TAG, "startPinEntryAndVerifyWithIcCard");
        PinEntryCfg stCfg = new PinEntryCfg();
        KeyHandle hKey = new KeyHandle(0, 1);
        stCfg.mCardNo = CardNo;
        stCfg.mPinBlockFormat = 0;
        stCfg.mPinKey = hKey;
        stCfg.mPinEncMode = 0;
        stCfg.mPinEntryTimeout = 300;
        stCfg.mPinEntryWorkMode = 5;
        stCfg.mPinLenTypesList = PinLenTypes;
        stCfg.mReactionMode = 10;

        stCfg.mTimeoutBetweenPinKeys = 60;
        hKey.mKeyId = 1;
        hKey.mKeySystem = 2;
        hKey.mKapId.mRegionId = 4;
        hKey.mKapId.mKapNum = 5;
        PinVerifyCfg stVerifyCfg = new PinVerifyCfg();
        stVerifyCfg.mFmtOfPin = 0x01;
        stVerifyCfg.mIcCardToken = 0x02;
        stVerifyCfg.mRandom = new byte[]{'7', '8', '9', '4', '5', '6'};
        stVerifyCfg.mVerifyCmdFmt = 0x00;
        stVerifyCfg.mPinKey.mExp = CardNo;
        stVerifyCfg.mPinKey.mExpiredDate = new byte[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '4', '5', '6'};
        stVerifyCfg.mPinKey.mHash = new byte[]{};
        stVerifyCfg.mPinKey.mHasHash = 0x01;
        stVerifyCfg.mPinKey.mIndex = 0x02;
        stVerifyCfg.mPinKey.mMod = CardNo;
        stVerifyCfg.mPinKey.mRid = new byte[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '4', '5', '6'};
        int ret = mPinpadDevice.startPinEntryAndVerifyWithIcCard(mPinEntryEventListener, mOfflinePinVerifyListener, stCfg,
                stVerifyCfg);
        return ret;
    }

    public int startTouchScreenPinEntryAndVerifyWithIcCard(){
        byte[] CardNo = {'1', '2', '3', '4', '5', '6',};
        byte[] PinLenTypes = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '4', '5', '6'};
        Log.v(TAG, "startTouchScreenPinEntryAndVerifyWithIcCard");
        PinEntryCfg stCfg = new PinEntryCfg();
        KeyHandle hKey = new KeyHandle(0, 1);
        stCfg.mCardNo = CardNo;
        stCfg.mPinBlockFormat = 0;
        stCfg.mPinKey = hKey;
        stCfg.mPinEncMode = 0;
        stCfg.mPinEntryTimeout = 300;
        stCfg.mPinEntryWorkMode = 5;
        stCfg.mPinLenTypesList = PinLenTypes;
        stCfg.mReactionMode = 10;

        stCfg.mTimeoutBetweenPinKeys = 60;
        hKey.mKeyId = 1;
        hKey.mKeySystem = 2;
        hKey.mKapId.mRegionId = 4;
        hKey.mKapId.mKapNum = 5;
        PinVerifyCfg stVerifyCfg = new PinVerifyCfg();
        stVerifyCfg.mFmtOfPin = 0x01;
        stVerifyCfg.mIcCardToken = 0x02;
        stVerifyCfg.mRandom = new byte[]{'7', '8', '9', '4', '5', '6'};
        stVerifyCfg.mVerifyCmdFmt = 0x00;
        stVerifyCfg.mPinKey.mExp = CardNo;
        stVerifyCfg.mPinKey.mExpiredDate = new byte[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '4', '5', '6'};
        stVerifyCfg.mPinKey.mHash = new byte[]{};
        stVerifyCfg.mPinKey.mHasHash = 0x01;
        stVerifyCfg.mPinKey.mIndex = 0x02;
        stVerifyCfg.mPinKey.mMod = CardNo;
        stVerifyCfg.mPinKey.mRid = new byte[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '4', '5', '6'};
        SoftPinpadLayout stSoftPinpadLayout = new SoftPinpadLayout(1, 1, 20, 10, 2);
        for(int i = 0; i < 2; i++){
            stSoftPinpadLayout.mPinButtonLayoutList[i].mX = 1;
            stSoftPinpadLayout.mPinButtonLayoutList[i].mY = 2;
            stSoftPinpadLayout.mPinButtonLayoutList[i].mWidth = 20;
            stSoftPinpadLayout.mPinButtonLayoutList[i].mHeight = 10;
            stSoftPinpadLayout.mPinButtonLayoutList[i].mKeyCode = 48;
        }
        int ret =
                mPinpadDevice.startTouchScreenPinEntryAndVerifyWithIcCard(mPinEntryEventListener,mOfflinePinVerifyListener,
                        stCfg, stSoftPinpadLayout, stVerifyCfg);
        return ret;
    }

    public void testPinEntryCallback(){
        Log.v(TAG, "testPinEntryCallback");
        int ret;
        // prepare
        ret = formatPinpad();
        Log.v(TAG, "formatPinpad,ret =" + ret);
        ret = getPinpadInfo();
        Log.v(TAG, "getPinpadInfo,ret =" + ret);
        ret = loadPlainTextKey();
        Log.v(TAG, "loadPlainTextKey,ret =" + ret);
        ret = checkKey();
        Log.v(TAG, "checkKey,ret =" + ret);
        ret = getKcv();
        Log.v(TAG, "" + ret);
        ret = switchKapToWorkMode();
        Log.v(TAG, "switchKapToWorkMode,ret =" + ret);
        ret = getKapMode();
        Log.v(TAG, "" + ret);
        ret = loadEncKey();
        Log.v(TAG, "" + ret);
        Log.v(TAG, "" + "");
        final KeyHandle hKey = new KeyHandle();
        hKey.mKeyId = 23;
        hKey.mKeySystem = 0;
        hKey.mKapId.mRegionId = 0;
        hKey.mKapId.mKapNum = 0;
        final byte[] kcvBuf = new byte[4];
        for(int i = 0; i < kcvBuf.length; i++){
            kcvBuf[i] = '0';
        }
        ret = mPinpadDevice.getKcv(hKey, kcvBuf);
        for(int i = 0; i < kcvBuf.length; i++){
            Log.v(TAG, "" + kcvBuf[i]);
        }
        Log.v(TAG, "" + ret);
        ret = startPinEntry();
        Log.v(TAG, "startPinEntry,ret =" + ret);
        while(true){
            try{
                sleep(1000);
            }catch(InterruptedException e){
                break;
            }
        }
    }

    public final class PinEntryEventListenerTest implements PinEntryEventListener{

        private PinEntryEventListenerTest(){}

        @Override
        public int onPinEntryEvent(final PinEntryEvent stPinEntryEvent){
            Log.v(TAG, "PinEntryEventListenerTest: onPinEntryEvent!");
            dump_PinEntryEvent(stPinEntryEvent);
            isGetEvent = 1;
            return 0;
        }
    }

    public final class OfflinePinVerifyListenerTest implements OfflinePinVerifyListener{

        private OfflinePinVerifyListenerTest(){}

        @Override
        public int onOfflinePinVerified(final OfflinePinVerifyResult stPinVerifyRet){
            Log.v(TAG, "OfflinePinVerifyListenerTest: onOfflinePinVerified!");
            dump_OfflinePinVerifyResult(stPinVerifyRet);
            return 0;
        }
    }

	private static void logError(final String errStr){
        System.err.println("E/" + TAG + ": " + errStr);
	}

	private static void logWarning(final String warningStr){
        System.err.println("W/" + TAG + ": " + warningStr);
	}

	private static void logInfo(final String infoStr){
        System.err.println("I/" + TAG + ": " + infoStr);
	}

	private static void logDebug(final String debugStr){
        System.err.println("D/" + TAG + ": " + debugStr);
	}
}
