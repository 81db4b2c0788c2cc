/*
 * Exchanges APDUs with a contact card or PSAM in one slot, choosing the path by device model. On
 * the listed models each call goes through ICCardReader with mSlot. Otherwise it goes through
 * send_apdu when reader_type is 0, 1 or 2, and through reader for any other reader_type. The
 * slot-taking constructor remaps and prepares the slot for each model before any transmit.
 * getProtocol reads T=0 or T=1 either from the stored ATR or from reader.
 */
package com.zenridex.tps550.api.reader;

import android.content.Context;
import android.util.Log;

import com.zenridex.tps550.api.ZenridexException;
import com.zenridex.tps550.api.psamcard.PsamCard;
import com.zenridex.tps550.api.util.PowerUtil;
import com.zenridex.tps550.api.util.StringUtil;
import com.zenridex.tps550.api.util.StringUtil.DeviceModelEnum;
import com.zenridex.tps550.api.util.SystemUtil;

import java.util.Arrays;

import logging.AppLogger;

public class SmartCardReader2 extends CardReader2 {
	private static final String TAG = "SmartCardReader2";

	public final static int SLOT_ICC = 0x00;
	public final static int SLOT_PSAM1 = 0x01;
	public final static int SLOT_PSAM2 = 0x02;
	public final static int SLOT_PSAM3 = 0x03;
	public final static int SLOT_PSAM4 = 0x04;
	public final static int SLOT_PSAM5 = 0x05;
	public final static int SLOT_PSAM6 = 0x06;
	public final static int SLOT_PSAM7 = 0x07;
	public final static int SLOT_PSAM8 = 0x08;
	
	public final static int PROTOCOL_T0 = 0x00;
	public final static int PROTOCOL_T1 = 0x01;
	public final static int PROTOCOL_NA = 0x02;
	
	public SmartCardReader2() {
		// Both of the first two constructors default to the ICC slot; this one creates neither
		// ICCardReader nor PsamCard, so calls that reach mICCardReader need a Context constructor.
		cardType = 0x01;
		mSlot = SLOT_ICC;
	}
	
	public SmartCardReader2(Context context) {
		cardType = 0x01;
		mSlot = SLOT_ICC;
		this.context = context;
		mICCardReader = new ICCardReader(context);
		mPsamCard = new PsamCard(context);
	}
	
	public SmartCardReader2(Context context, int _mSlot) {
		String internalModel = SystemUtil.getInternalModel();
            if("TPS537".equals(internalModel)){
		// On TPS537 the requested slot is reset before the reader is set up.
		PowerUtil.TPS537psamReset(_mSlot);
		Log.d("tagg", "TPS537psamReset >> slot["+_mSlot+"]");
            }
            // T20 maps the logical PSAM slot numbers to its physical slots
            if("T20".equals(internalModel)){
		// The mapping is a one-to-one swap of 1..8, for example logical slot 1 becomes 7 and
		// logical slot 5 becomes 1; other values pass through unchanged.
		if(_mSlot == 1){
			_mSlot = 7;
		}else if(_mSlot == 2){
			_mSlot = 6;
		}
		else if(_mSlot == 3){
			_mSlot = 8;
		}else if(_mSlot == 4){
			_mSlot = 5;
		}else if(_mSlot == 5){
			_mSlot = 1;
		}else if(_mSlot == 6){
			_mSlot = 4;
		}else if(_mSlot == 7){
			_mSlot = 2;
		}else if(_mSlot == 8){
			_mSlot = 3;
		}           
            }
		psamSlotOver4 = _mSlot;

            // T20 folds mapped slots 5 and 6 onto slot 1 and slots 7 and 8 onto slot 0, while
            // psamSlotOver4 keeps the unfolded number; for example logical 2 maps to 6, so mSlot
            // becomes 1 and T20psamSwitch later receives 6.
            if("T20".equals(internalModel) && psamSlotOver4>4){

		int slot_tmp =  psamSlotOver4;
		if(psamSlotOver4 == 5 || psamSlotOver4 == 6){
			slot_tmp = 1;
		}
		else if(psamSlotOver4 == 7 || psamSlotOver4 == 8){
			slot_tmp = 0;
		}

		Log.d("tagg", "T20 psamSlotOver4["+psamSlotOver4+"] mSlot["+slot_tmp+"]");

		psamSlotOver4 = psamSlotOver4;
		_mSlot = slot_tmp;
	    }

		cardType = 0x01;
		// mSlot takes the remapped value here, so every later call in this object uses it.
		mSlot = _mSlot;
		this.context = context;
		mICCardReader = new ICCardReader(context);
		mPsamCard = new PsamCard(context);


                if ("TPS537".equals(SystemUtil.getInternalModel())) {


			// The check runs only after mSlot, context and the helpers are assigned, because
			// open() and iccPowerOn() act on the current slot.
			tps537CheckPsam(_mSlot);

								
		}

                if("T20".equals(internalModel)){

			// The switch gets the unfolded number, so slots that share mSlot 1 or 0 are still told
			// apart.
			T20psamSwitch(psamSlotOver4);
					
		}

		if ("TPS580K".equals(internalModel)) {
			
                   // TPS580K switches only for slots 1 and 2, selecting switch 0 and 1; any other
                   // slot is left as it is.
                   if(_mSlot==1){
			TPS580KpsamSwitch(0);
		   }else if(_mSlot==2){
			TPS580KpsamSwitch(1);
		   }
		}
	}

	/**
	 * Opens the reader, tries to power the card and calls escape4057 if power-on fails; close()
	 * runs in every case, so the reader is closed when the constructor returns.
	 */
	private void tps537CheckPsam(int _mSlot){
		String info;
		if(open()){
			Log.d("tagg", "tps537CheckPsam > open success slot["+_mSlot+"]");
			if(iccPowerOn()){
				info = "tps537CheckPsam > iccPowerOn success slot[";
			}
			else{
				escape4057();
				info = "tps537CheckPsam > iccPowerOn fail, escape4057 slot[";
			}
		}
		else{
			info = "tps537CheckPsam > open fail slot[";

		}
		Log.d("tagg", info+_mSlot+"]");
		close();
	}

	/**
	 * Takes the slot as given, with no model remapping, and creates no PsamCard; calSlot is stored
	 * for the base class.
	 */
	public SmartCardReader2(Context context, int _mSlot, int _calSlot) {
		cardType = 0x01;
		mSlot = _mSlot;
		this.context = context;
		calSlot = _calSlot;
		mICCardReader = new ICCardReader(context);
	}

	/**
	 * Returns the card's response or null on failure; a null apdu throws at once.
	 */
	public byte[] transmit(byte[] apdu){
		if ((apdu == null)) {
			throw new NullPointerException("apdu == null");
		}

		byte[] returnData = null;
		
		if (SystemUtil.getDeviceType() == DeviceModelEnum.TPS900.ordinal()
				|| SystemUtil.getDeviceType() == DeviceModelEnum.TPS390P.ordinal()
				|| SystemUtil.getDeviceType() == DeviceModelEnum.TPS390L.ordinal()
				|| SystemUtil.getDeviceType() == DeviceModelEnum.TPS900MB.ordinal()
				|| SystemUtil.getDeviceType() == DeviceModelEnum.TPS320.ordinal()
				|| SystemUtil.getDeviceType() == DeviceModelEnum.TPS450CIC.ordinal()
				|| "TPS580P".equals(SystemUtil.getInternalModel())
				|| ("TPS388".equals(SystemUtil.getInternalModel()) && mSlot != 2)
				) {
			try {
				// A ZenridexException here is only logged, so the caller gets null.
				returnData = mICCardReader.transmit(mSlot, apdu, apdu.length);
			} catch (ZenridexException e) {
				Log.e("tagg", "SmartCardReader transmit(byte[] apdu) >> Exception");
			}
		}else {
		
			// Replies longer than this 512-byte buffer cannot be returned on either native path.
			byte[] response = new byte[512];
			int[] recv_len = new int[1];
			int ret = -1;
			if(reader_type==2 || reader_type==1 ||reader_type==0){
			
				ret = send_apdu(apdu, response);
				// send_apdu returns the response length, so only a positive count is copied; zero
				// or a negative code gives null.
				if (ret > 0){
					
					 return Arrays.copyOf(response, ret);
				
				}
                		return null;
			}
				
			Log.d(TAG, "SmartCardReader > transmit[" + StringUtil.toHexString(apdu)+"]");
			ret = reader.transmit(apdu, apdu.length, response, recv_len);
			// reader.transmit signals success with 0 and reports the reply length in recv_len[0],
			// so the copy is trimmed to that length.
			if (ret == 0) {
				returnData = Arrays.copyOf(response, recv_len[0]);
				Log.d(TAG, "SmartCardReader > transmit returnData[" + StringUtil.toHexString(returnData)+"]");
			} 
			else {
				AppLogger.logValue("send APDU failed: ", ret, TAG);
			}

		}

		return returnData;
	}

	
	/**
	 * Same three paths as transmit(byte[]), but the ICCardReader model list includes TPS360IC and
	 * leaves out TPS450CIC and TPS580P.
	 */
	public byte[] transmit(byte[] apdu,int ic360){
		if ((apdu == null)) {
			throw new NullPointerException("apdu == null");
		}

		byte[] returnData = null;
		
		if (SystemUtil.getDeviceType() == DeviceModelEnum.TPS900.ordinal()
				|| SystemUtil.getDeviceType() == DeviceModelEnum.TPS390P.ordinal()
				|| SystemUtil.getDeviceType() == DeviceModelEnum.TPS390L.ordinal()
				|| SystemUtil.getDeviceType() == DeviceModelEnum.TPS900MB.ordinal()
				|| SystemUtil.getDeviceType() == DeviceModelEnum.TPS320.ordinal()
				|| SystemUtil.getDeviceType() == DeviceModelEnum.TPS360IC.ordinal()
				|| ("TPS388".equals(SystemUtil.getInternalModel()) && mSlot != 2)
				) {
			try {
				returnData = mICCardReader.transmit(mSlot, apdu, apdu.length);
			} catch (ZenridexException e) {
				Log.e("tagg", "SmartCardReader transmit(byte[] apdu,int ic360) >> Exception");
			}
		}else {
		
			byte[] response = new byte[512];
			int ret = -1;
			int[] recv_len = new int[1];
			if(reader_type==2 ||reader_type==1
					||reader_type==0){
				ret=send_apdu(apdu, response);
				if(ret>0){
					return Arrays.copyOf(response, ret);
				}
				return null;
			}
			ret = reader.transmit(apdu, apdu.length, response, recv_len);
			if (ret == 0) {
				returnData = Arrays.copyOf(response, recv_len[0]);
			} else {
				AppLogger.logValue("send APDU failed: ", ret, TAG);
			}

		}

		return returnData;
	}

	/**
	 * The listed models always report T=0; others parse mATR when reader_type is 0, 1 or 2, and
	 * otherwise ask reader.
	 */
	public int getProtocol() {
		
		if (SystemUtil.getDeviceType() == DeviceModelEnum.TPS900.ordinal()
				|| SystemUtil.getDeviceType() == DeviceModelEnum.TPS390P.ordinal()
				|| SystemUtil.getDeviceType() == DeviceModelEnum.TPS390L.ordinal()
				|| SystemUtil.getDeviceType() == DeviceModelEnum.TPS900MB.ordinal()
				|| SystemUtil.getDeviceType() == DeviceModelEnum.TPS320.ordinal()
				|| SystemUtil.getDeviceType() == DeviceModelEnum.TPS450CIC.ordinal()
				|| "TPS580P".equals(SystemUtil.getInternalModel())
				|| ("TPS388".equals(SystemUtil.getInternalModel()) && mSlot != 2)
				) {
			return PROTOCOL_T0;
		} else {
                	if(reader_type==2 ||reader_type==1
					||reader_type==0)
			{
					if(mATR != null){
						// TD1 present: skip TA1..TC1 and read the protocol from the low nibble of TD1
						int y = 0;
						int k,n,i;
						// Bit 7 of the format byte mATR[1] marks TD1, and bits 4 to 6 count TA1,
						// TB1 and TC1 ahead of it; for example 0xB0 gives y=2, so TD1 is mATR[4],
						// and a low nibble of 1 there means T=1.
						k= mATR[1]>>7&1;
						if(k ==1 ){
							for(i=4;i<7;i++){
								n = mATR[1]>>i&1;
							
								if(n!=0)
								y = y+1;
							}
							k = mATR[y+2]& 0x0F;
							if(k == 0){
								return PROTOCOL_T0;
							} else if(k == 1){
								return PROTOCOL_T1;
							} else  {
								return PROTOCOL_NA;
							}
						}else{
							 // With no TD1 the card offers only the default protocol T=0, as ISO
							 // 7816-3 defines.
							 return PROTOCOL_T0; 
						}
					}else{
						 // Without a stored ATR the protocol cannot be read.
						 return PROTOCOL_NA; 
					}
			}
			byte[] pProtocol = new byte[1];
			int ret = reader.getProtocol(pProtocol);
			if (ret == 0) {
				// Status 0 with code 1 or 2 maps to T=0 or T=1; any other code or a non-zero
				// status falls through to PROTOCOL_NA.
				if (pProtocol[0] == 1) {
					return PROTOCOL_T0;
				} else if (pProtocol[0] == 2) {
					return PROTOCOL_T1;
				}
			} else {
				AppLogger.logValue("get protocol failed: ", ret, TAG);
			}
		}
		
		return PROTOCOL_NA;
	}

	/**
	 * Same logic as getProtocol(), with TPS360IC in place of TPS450CIC and TPS580P in the list
	 * that always reports T=0.
	 */
	public int getProtocol(int ic360) {
		
		if (SystemUtil.getDeviceType() == DeviceModelEnum.TPS900.ordinal()
				|| SystemUtil.getDeviceType() == DeviceModelEnum.TPS390P.ordinal()
				|| SystemUtil.getDeviceType() == DeviceModelEnum.TPS390L.ordinal()
				|| SystemUtil.getDeviceType() == DeviceModelEnum.TPS900MB.ordinal()
				|| SystemUtil.getDeviceType() == DeviceModelEnum.TPS320.ordinal()
				|| SystemUtil.getDeviceType() == DeviceModelEnum.TPS360IC.ordinal()
				|| ("TPS388".equals(SystemUtil.getInternalModel()) && mSlot != 2)
				) {
			return PROTOCOL_T0;
		} else {
                	if(reader_type==2 ||reader_type==1
					||reader_type==0)
			{
					if(mATR != null){
						// TD1 present: skip TA1..TC1 and read the protocol from the low nibble of TD1
						int y = 0;
						int k,n,i;
						k= mATR[1]>>7&1;
						if(k ==1 ){
							for(i=4;i<7;i++){
								n = mATR[1]>>i&1;
							
								if(n!=0)
								y = y+1;
							}
							k = mATR[y+2]& 0x0F;
							if(k == 0){
								return PROTOCOL_T0;
							} else if(k == 1){
								return PROTOCOL_T1;
							} else  {
								return PROTOCOL_NA;
							}
						}else{
							 return PROTOCOL_T0; 
						}
					}else{
						 return PROTOCOL_NA; 
					}
			}
			byte[] pProtocol = new byte[1];
			int ret = reader.getProtocol(pProtocol);
			if (ret == 0) {
				if (pProtocol[0] == 1) {
					return PROTOCOL_T0;
				} else if (pProtocol[0] == 2) {
					return PROTOCOL_T1;
				}
			} else {
				AppLogger.logValue("get protocol failed: ", ret, TAG);
			}
		}
		
		return PROTOCOL_NA;
	}
	

	/**
	 * Gives -1 when there is no ICCardReader or when it throws, and otherwise passes its result
	 * on.
	 */
	public int set_mode(int slot, int mode){
		if(mICCardReader!=null){
			try{
				return mICCardReader.set_mode(slot,mode);
			}catch(ZenridexException e){
				Log.e("tagg","SmartCardReader set_mode(int slot,int mode) >> Exception");
			}
		}

		return -1;
	}

	/**
	 * Returns -1 when there is no ICCardReader. A ZenridexException is not caught here.
	 */
	public int set_pps(int slot, int pps){
		if(mICCardReader!=null){
			return mICCardReader.set_pps(slot,pps);
		}

		return -1;
	}

	
	/**
	 * Only TPS900, and TPS388 with a slot other than 2, reach the ICCardReader; every other model,
	 * and any ZenridexException, gives -1.
	 */
	@Override
	public int  AT24CXX_read(int addr, int offset, int readlen, byte[] readbuf, int[] readbuf_len){
		if(SystemUtil.getDeviceType() == DeviceModelEnum.TPS900.ordinal()
			|| ("TPS388".equals(SystemUtil.getInternalModel()) && mSlot != 2)){
			try{
				return mICCardReader.AT24CXX_read(addr,offset,readlen,readbuf,readbuf_len);
			}catch(ZenridexException e){
				Log.e("tagg","SmartCardReader AT24CXX_read() >> Exception");
			}
		}
		return -1;
	}
	
	/**
	 * Uses the same model gate as AT24CXX_read, with -1 for any other model and for any exception.
	 */
	@Override
	public int  AT24CXX_write(int addr, int offset, byte[] writebuf, int writebuf_len){
		if(SystemUtil.getDeviceType() == DeviceModelEnum.TPS900.ordinal()
			|| ("TPS388".equals(SystemUtil.getInternalModel()) && mSlot != 2)){
			try{
				return mICCardReader.AT24CXX_write(addr,offset,writebuf,writebuf_len);
			}catch(ZenridexException e){
				Log.e("tagg","SmartCardReader AT24CXX_write() >> Exception");
			}
		}
		return -1;
	}
	
	@Override
	public boolean open() {
		// On TPS320 and TPS360E the slot is set to mode 0 before the base open, which requires
		// mICCardReader from a Context constructor.
		if (SystemUtil.getDeviceType() == DeviceModelEnum.TPS320.ordinal() || "TPS360E".equals(SystemUtil.getInternalModel())) {
			Log.d("tagg", "open switch_mode >> mSlot["+mSlot+"]");
			mICCardReader.switchMode(mSlot, 0);
		}
		
		return super.open();
	}

}
