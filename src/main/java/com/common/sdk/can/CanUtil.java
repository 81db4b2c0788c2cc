/*
 * Controls the can0 interface by running ip, candump and cansend as root shell commands. open,
 * close and setBitRate map a command's exit code to 0 or -1, and getStatus reports a state flag.
 * canRecv starts one background thread that streams candump output, parses each line into a
 * CanRecvInfo and passes it to the single static listener. The thread reference, the isRecv flag
 * and the listener are shared. canSend clears isRecv while it sends, so lines read in that window
 * are dropped. close interrupts and clears the thread so that canRecv can start a new one.
 */
package com.common.sdk.can;

import android.util.Log;

import com.zenridex.tps550.api.util.ShellUtils;
import com.zenridex.tps550.api.util.StringUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CanUtil {

	private static String TAG = "CanUtil";
	
	public static final int STANDARD_FRAME_FORMAT = 0;
	public static final int EXTEND_FRAME_FORMAT = 1;

	public static final int DATA_FRAME_TYPE = 0;
	public static final int REMOTE_FRAME_TYPE = 1;

	/**
	 * The single candump reader; while it is non-null, ExuseGetCmd will not start another.
	 */
	private static Thread thread = null;
	/**
	 * When false, the reader still reads output lines but discards them unparsed.
	 */
	private static boolean isRecv = false;

	private static CanOperationListener mCanOperationListener = null;
	
	public static int setBitRate(int baudRate) {
		ShellUtils.CommandResult result = ShellUtils.execCommand("ip link set can0 type can bitrate " + baudRate, true);
		return result.result == 0 ? 0 : -1;
	}

	public static int getStatus() {
		int state = 0;
		ShellUtils.CommandResult result = ShellUtils.execCommand("ip -details link show can0", true);
		// Returns 1 only if the detailed listing contains "state UP", otherwise 0.
		if (result.successMsg.contains("state UP"))
			state = 1;

		return state;
	}
	
	public static int open() {
		ShellUtils.CommandResult result = ShellUtils.execCommand("ip link set can0 up", true);
		if (result.result == 0) {
			Log.d("tagg", "can open");
			return 0;
		} else {
			return -1;
		}
	}	
	
	public static int close() {
		ShellUtils.CommandResult result = ShellUtils.execCommand("ip link set can0 down", true);
		// Dropping the reference lets a later canRecv start a fresh reader thread.
		if (thread != null) {
			thread.interrupt();
			thread = null;
		}
		if (result.result == 0) {
			Log.d("tagg", "can close");
			return 0;
		} else {
			return -1;
		}
	}

	/**
	 * Runs cmd in a root shell on a new thread and reads its standard output line by line until
	 * the stream ends. It returns at once if a reader thread already exists, so a second canRecv
	 * call only swaps the listener.
	 */
	private static void ExuseGetCmd(final String cmd) {
		if (thread != null) {
			return;
		}
		thread = new Thread(new Runnable() {

			@Override
			public void run() {
				Process process = null;
				DataOutputStream os = null;
				try {
					process = Runtime.getRuntime().exec("su");
					os = new DataOutputStream(process.getOutputStream());

					os.writeBytes(cmd + "\n");
					// The trailing exit makes the shell end once cmd finishes, which lets readLine
					// return null and ends the loop.
					os.writeBytes("exit\n");
					os.flush();

					InputStream is = process.getInputStream();
					BufferedReader reader = new BufferedReader(new InputStreamReader(is));
					String line;
					while ((line = reader.readLine()) != null) {
						if (isRecv) {
							Log.d("tagg", "can recv >>" + line);
							if (mCanOperationListener != null) {
								int lineLen = line.length();

								CanRecvInfo canInfo = new CanRecvInfo();

								try {
									// candump line: the id starts at column 8, followed by "[len]" and the data bytes
									if (line.contains("can0")) {
										int startIndex;
										int endIndex;

										// Example: for "  can0  1A3   [2]  11 22", substring(8,
										// index of "[") gives "1A3   ", which becomes "1A3" with
										// spaces removed. That id has length 3, so it counts as
										// standard; the bracket gives 2, and the data becomes
										// "1122".
										endIndex = line.indexOf("[", 8);
										startIndex = 8;
										String recvId = line.substring(startIndex, endIndex).replace(" ", "");
										if (!recvId.isEmpty()) {
											canInfo.setRecvId(recvId);
											// Ids longer than three digits count as extended.
											if (recvId.length() > 3) {
												canInfo.setFrameFormat(EXTEND_FRAME_FORMAT);
											} else {
												canInfo.setFrameFormat(STANDARD_FRAME_FORMAT);
											}
										}

										startIndex = endIndex;
										endIndex = line.indexOf("]", startIndex);
										// A non-numeric length throws, and the catch below skips
										// the line.
										int recvLen = Integer.valueOf(line.substring(startIndex + 1, endIndex));
										canInfo.setRecvDataLen(recvLen);

										startIndex = endIndex;
										endIndex = lineLen;
										String data = line.substring(startIndex + 1, endIndex).replace(" ", "");

										if (!data.isEmpty()) {
											// Spaces are stripped first, so a remote request
											// marker is compared as "remoterequest".
											if (data.equals("remoterequest")) {
												canInfo.setFrameType(REMOTE_FRAME_TYPE);
											} else {
												byte[] recvData = StringUtil.toBytes(data);
												canInfo.setFrameType(DATA_FRAME_TYPE);
												canInfo.setRecvData(recvData);
											}
										}
										Log.d("tagg", "canInput >> ");
										mCanOperationListener.canInput(canInfo);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}

					Log.d("tagg", "break");
					is.close();
					reader.close();
					process.waitFor();
					process.destroy();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					try {
						if (os != null) {
							os.close();
						}
						if (process != null) {
							process.destroy();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});

		thread.start();
	}

	public static void canRecv(CanOperationListener canOperationListener) {
		// isRecv is set before the thread starts so that the first lines are parsed.
		isRecv = true;
		mCanOperationListener = canOperationListener;
		ExuseGetCmd("candump can0");

	}

	public static int canSend(int frameFormat, int frameType, String id, byte[] data) throws WrongParamException {
		ShellUtils.CommandResult result = null;
		// The id must be hex without a leading zero: "1A3" passes and "01A" fails.
		boolean res = id.matches("^[A-Fa-f1-9][A-Fa-f0-9]*$");

		boolean isFrameFormatRight = (frameFormat == STANDARD_FRAME_FORMAT || frameFormat == EXTEND_FRAME_FORMAT);
		boolean isFrameTypeRight = (frameType == DATA_FRAME_TYPE || frameType == REMOTE_FRAME_TYPE);

		// Data must be 1 to 8 bytes, even for remote frames, where it is not sent.
		boolean isDataLengthRight = (data.length > 0 && data.length <= 8);

		boolean idLengthRightInStorFF = (frameFormat == STANDARD_FRAME_FORMAT && id.length() <= 3);
		boolean idLengthRightInExtFF = (frameFormat == EXTEND_FRAME_FORMAT && id.length() <= 8);

		if (!(res && isFrameFormatRight && isFrameTypeRight && (idLengthRightInStorFF || idLengthRightInExtFF)
				&& isDataLengthRight)) {
			throw new WrongParamException();
		}

		// Reception pauses while cansend runs, so candump lines read meanwhile are not parsed.
		isRecv = false;

		switch (frameFormat) {
		case STANDARD_FRAME_FORMAT:

			switch (frameType) {
			case DATA_FRAME_TYPE:
				result = ShellUtils.execCommand("cansend can0 " + id + "#" + StringUtil.toHexString(data), true);
				break;
			case REMOTE_FRAME_TYPE:
				result = ShellUtils.execCommand("cansend can0 " + id + "#R", true);
				break;
			}

			break;

		case EXTEND_FRAME_FORMAT:
			switch (frameType) {
			case DATA_FRAME_TYPE:
				// Extended ids are padded with zeros to eight digits.
				result = ShellUtils.execCommand("cansend can0 " + "00000000".substring(id.length()) + id + "#" + StringUtil.toHexString(data), true);
				break;
			case REMOTE_FRAME_TYPE:
				// The same padding applies: id "1A3" gives substring(3) = "00000", so the command
				// carries "000001A3#R".
				result = ShellUtils.execCommand("cansend can0 " + "00000000".substring(id.length()) + id + "#R", true);
				break;
			}
			break;
		}

		isRecv = true;

		// An exit code of 0 gives 0; anything else gives -1.
		return result.result == 0 ? 0 : -1;
	}
	
	/**
	 * True only for "00000" followed by decimal digits: "0000012" matches, "000001A" does not.
	 */
	public static boolean isZeroBefore(String idStr) {
		Pattern pattern = Pattern.compile("^00000\\d*$");
		Matcher matcher = pattern.matcher(idStr);
		return matcher.matches();
	}
}
