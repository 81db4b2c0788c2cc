/*
 * Holds one CAN frame parsed from receive output: the id as a hex string, the length stated in the
 * line, the data bytes, and format and type codes that match the CanUtil constants. The reader
 * thread fills it through setters and hands it to the listener. toString prints the data bytes in
 * hex.
 */
package com.common.sdk.can;

import com.zenridex.tps550.api.util.StringUtil;

public class CanRecvInfo {
	
	private String recvId;
	/**
	 * Length taken from the brackets in the dump line, kept apart from recvData, which stays null
	 * for remote frames.
	 */
	private int recvDataLen;
	private byte[] recvData;
	/**
	 * STANDARD_FRAME_FORMAT or EXTEND_FRAME_FORMAT, set only when the parsed id is non-empty;
	 * otherwise it stays 0.
	 */
	private int frameFormat;
	private int frameType;
	
	@Override
    public String toString() {
        StringBuilder res = new StringBuilder();
        res.append("CanRecvInfo{");
        res.append("recvId='").append(recvId).append("'");
        res.append(", recvDataLen=").append(recvDataLen);
        res.append(", recvData=").append(StringUtil.toHexString(recvData));
        res.append(", frameFormat=").append(frameFormat);
        res.append(", frameType=").append(frameType);
        res.append("}");
        return res.toString();
    }

	public int getFrameFormat() {
		return frameFormat;
	}

	public int getFrameType() {
		return frameType;
	}

	public byte[] getRecvData() {
		return recvData;
	}

	public int getRecvDataLen() {
		return recvDataLen;
	}

	public String getRecvId() {
		return recvId;
	}

	public void setFrameFormat(int frameFormat) {
		this.frameFormat = frameFormat;
	}

	public void setFrameType(int frameType) {
		this.frameType = frameType;
	}

	public void setRecvData(byte[] recvData) {
		this.recvData = recvData;
	}

	public void setRecvDataLen(int recvDataLen) {
		this.recvDataLen = recvDataLen;
	}

	public void setRecvId(String recvId) {
		this.recvId = recvId;
	}

}
