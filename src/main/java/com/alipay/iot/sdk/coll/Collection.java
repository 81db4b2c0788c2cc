/*
 * Static entry points that pass log, pair, behavior and transaction records to native methods,
 * always on a background thread. Each public method wraps one native call in a Runnable and
 * submits it to an executor: the SDK executor for id 1001 when SDKThreadConfig has one, otherwise
 * a shared pool of six threads. Calls return before the write happens, and the int-returning
 * methods return 0 whatever the native result. Arguments are captured and read only when the task
 * runs, so a Behavior or Pair array changed after the call is written in its changed state.
 * Exceptions inside a task are caught, then logged or silently dropped.
 */
package com.alipay.iot.sdk.coll;

import android.util.Log;

import com.alipay.iot.sdk.datadriver.DataDriverAPI;
import com.alipay.iot.sdk.executor.SDKThreadConfig;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 数据采集API
 */
public class Collection {

    /**
     * Used only when no SDK executor is configured. With six threads, two writes submitted one
     * after another may run at the same time and finish in either order.
     */
    private static ExecutorService mCachedThreadPool = Executors.newFixedThreadPool(6);
	/**
	 * 写入日志数据
	 *
	 * @param bizType
	 * @param subType
	 * @param eventId
	 * @param data
	 */
	public static void WriteData(final CollectionAPI.BizType bizType, final String subType, final String eventId, final String data) {
		// Only BEHAVIOR records need an eventId; the check runs on the caller's thread and returns
		// with nothing queued, while other types pass a null or empty eventId through.
		if (bizType == CollectionAPI.BizType.BEHAVIOR && (eventId == null || eventId.isEmpty())){
			Log.e("collection", "eventid is empty");
			return;
		}

        Executor executor;
        Runnable runnable;
        // The executor is chosen at submit time, so an SDK executor configured later affects only
        // later calls; every method here asks for the same id, 1001.
        if (SDKThreadConfig.getSdkThreadExecutor() != null) {
            executor = SDKThreadConfig.getSdkThreadExecutor().getExecuteService(1001);
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // A null bizType fails here inside the task and is logged. Only
                        // Exceptions are caught; Errors such as UnsatisfiedLinkError still reach
                        // the worker thread.
                        nativeWriteData(bizType.getNumber(), subType, eventId, data);
                    } catch (Exception e) {
                        Log.e("collection", "write data failed", e);
                    }
                }
            };
        } else {
            // Fallback branch: the task body is the same as above, only the executor differs.
            executor = mCachedThreadPool;
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        nativeWriteData(bizType.getNumber(), subType, eventId, data);
                    } catch (Exception e) {
                        Log.e("collection", "write data failed", e);
                    }
                }
            };
        }
        // If the executor refuses the task, execute throws on the caller's thread and nothing is
        // caught here.
        executor.execute(runnable);
	}

	/**
	 * 写入 piars 数据
	 *
	 * @param bizType
	 * @param subType
	 * @param eventId
	 * @param dataArr
	 */
	public static void WritePairs(final CollectionAPI.BizType bizType, final String subType, final String eventId, final Pair[] dataArr) {
		// Same eventId rule as WriteData, applied before anything is queued.
		if (bizType == CollectionAPI.BizType.BEHAVIOR && (eventId == null || eventId.isEmpty())){
			Log.e("collection", "eventid is empty");
			return;
		}

        final Executor executor;
        Runnable runnable;
        if (SDKThreadConfig.getSdkThreadExecutor() != null) {
            executor = SDKThreadConfig.getSdkThreadExecutor().getExecuteService(1001);
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // dataArr is the caller's own array, read later on the worker thread, so
                        // changing it after this call changes what is written; a null bizType
                        // fails inside the task and is logged.
                        nativeWritePairs(bizType.getNumber(), subType, eventId, dataArr);
                    } catch (Exception e) {
                        Log.e("collection", "write pairs failed", e);
                    }
                }
            };
        } else {
            executor = mCachedThreadPool;
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        nativeWritePairs(bizType.getNumber(), subType, eventId, dataArr);
                    } catch (Exception e) {
                        Log.e("collection", "write pairs failed", e);
                    }
                }
            };
        }
        executor.execute(runnable);
	}

	/**
	 * 写入 spm 数据
	 * @param behavior
	 */
	public static void writeSpm(final Behavior behavior) {
        // No argument check: a null behavior is queued and passed to native code as is.
        Executor executor;
        Runnable runnable;
        if (SDKThreadConfig.getSdkThreadExecutor() != null) {
            executor = SDKThreadConfig.getSdkThreadExecutor().getExecuteService(1001);
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Exceptions are swallowed without a log here, unlike WriteData and
                        // WritePairs, so a failed spm write shows nothing in the log.
                        nativeWriteSpm(behavior);
                    } catch (Exception e) {
                    }
                }
            };
        } else {
            executor = mCachedThreadPool;
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        nativeWriteSpm(behavior);
                    } catch (Exception e) {
                    }
                }
            };
        }
        executor.execute(runnable);
	}
	/**
	 * 写入次交易相关数据
	 * @param tradeId
	 * @param qrCode
	 * @param ftoken
	 * @param barcode
	 */
	public static int WriteSecondaryTransactionData(final String tradeId,
			final String qrCode, final String ftoken, final String barcode) {
        Executor executor;
        Runnable runnable;
        if (SDKThreadConfig.getSdkThreadExecutor() != null) {
            executor = SDKThreadConfig.getSdkThreadExecutor().getExecuteService(1001);
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // The native int result is discarded; the caller only ever sees the 0
                        // below.
                        nativeWriteSecondaryTransactionData(tradeId, qrCode, ftoken, barcode);
                    } catch (Exception e) {
                    }
                }
            };
        } else {
            executor = mCachedThreadPool;
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        nativeWriteSecondaryTransactionData(tradeId, qrCode, ftoken, barcode);
                    } catch (Exception e) {
                    }
                }
            };
        }
        executor.execute(runnable);
		// Returns 0 as soon as the task is queued, before the native write runs.
		return 0;
	}

	/**
	 * 写入次交易相关数据
	 * 
	 * @param type
	 *            trade data type: tid/qrcode/ftoken/barcode
	 * @param info
	 *            info value: tid/qrcode/ftoken/barcode
	 */
	public static int WriteSecondaryTransactionData(final DataDriverAPI.TransactionDataType type,
			final String info) {
        Executor executor;
        Runnable runnable;
        if (SDKThreadConfig.getSdkThreadExecutor() != null) {
            executor = SDKThreadConfig.getSdkThreadExecutor().getExecuteService(1001);
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Passes the enum ordinal, so the number written depends on the
                        // declaration order of TransactionDataType; reordering its constants
                        // changes the stored type. A null type throws inside the task and is
                        // swallowed.
                        nativeWriteSecondaryTransactionDataWithType(type.ordinal(), info);
                    } catch (Exception e) {
                    }
                }
            };
        } else {
            executor = mCachedThreadPool;
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        nativeWriteSecondaryTransactionDataWithType(type.ordinal(), info);
                    } catch (Exception e) {
                    }
                }
            };
        }
        executor.execute(runnable);
		// Always 0; it does not say whether the write succeeded.
		return 0;
	}

	/**
	 * 写入主交易相关数据
	 * @param tradeId
	 * @param qrCode
	 * @param ftoken
	 * @param barcode
	 */
	public static int WriteTransactionData(final String tradeId, final String qrCode,
			final String ftoken, final String barcode) {
        Executor executor;
        Runnable runnable;
        if (SDKThreadConfig.getSdkThreadExecutor() != null) {
            executor = SDKThreadConfig.getSdkThreadExecutor().getExecuteService(1001);
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        nativeWriteTransactionData(tradeId, qrCode, ftoken, barcode);
                    } catch (Exception e) {
                    }
                }
            };
        } else {
            executor = mCachedThreadPool;
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        nativeWriteTransactionData(tradeId, qrCode, ftoken, barcode);
                    } catch (Exception e) {
                    }
                }
            };
        }
        executor.execute(runnable);
		return 0;
	}

	/**
	 * 写入主交易相关数据（仅交易号与二维码）
	 * 
	 * @param tradeId
	 * @param qrCode
	 */
	public static int WriteTransactionData(final String tradeId, final String qrCode) {
        Executor executor;
        Runnable runnable;
        if (SDKThreadConfig.getSdkThreadExecutor() != null) {
            executor = SDKThreadConfig.getSdkThreadExecutor().getExecuteService(1001);
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Passes empty strings for ftoken and barcode, the same as calling the
                        // four-argument form with "" for both.
                        nativeWriteTransactionData(tradeId, qrCode, "", "");
                    } catch (Exception e) {
                    }
                }
            };
        } else {
            executor = mCachedThreadPool;
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        nativeWriteTransactionData(tradeId, qrCode, "", "");
                    } catch (Exception e) {
                    }
                }
            };
        }
        executor.execute(runnable);
		return 0;
	}

	/**
	 * 写入主交易相关数据
	 * 
	 * @param type
	 *            transaction data type
	 * @param info
	 *            data value: tid/qrcode/ftoken/barcode
	 */
	public static int WriteTransactionData(final DataDriverAPI.TransactionDataType type, final String info) {
        Executor executor;
        Runnable runnable;
        if (SDKThreadConfig.getSdkThreadExecutor() != null) {
            executor = SDKThreadConfig.getSdkThreadExecutor().getExecuteService(1001);
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Uses the ordinal as well, so constant order in TransactionDataType
                        // matters here too.
                        nativeWriteTransactionDataWithType(type.ordinal(), info);
                    } catch (Exception e) {
                    }
                }
            };
        } else {
            executor = mCachedThreadPool;
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        nativeWriteTransactionDataWithType(type.ordinal(), info);
                    } catch (Exception e) {
                    }
                }
            };
        }
        executor.execute(runnable);

		// Always 0, returned before the task has run.
		return 0;
	}

	/**
	 * 写入交易数据
	 * 
	 * @param successFlag
	 * @param failReson
	 * @param failDesc
	 * @param netType
	 * @param timeConsuming
	 */
	public static void WriteTradeData(final boolean successFlag, final TradeDataConstants.TradeFailType failReson, final String failDesc,
			final TradeDataConstants.NetworkType netType, final int timeConsuming) {
        // timeConsuming is passed to native code unchanged; no unit or range is checked here.
        Executor executor;
        Runnable runnable;
        if (SDKThreadConfig.getSdkThreadExecutor() != null) {
            executor = SDKThreadConfig.getSdkThreadExecutor().getExecuteService(1001);
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // failReson and netType must be non-null even on success; otherwise
                        // getNumber throws inside the task and the record is dropped with a log.
                        nativeWriteTradeData(successFlag, failReson.getNumber(), failDesc, netType.getNumber(), timeConsuming);
                    } catch (Exception e) {
                        Log.e("collection", "write trade data failed", e);
                    }
                }
            };
        } else {
            executor = mCachedThreadPool;
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Same call as the branch above; the null requirement on failReson and
                        // netType applies here too.
                        nativeWriteTradeData(successFlag, failReson.getNumber(), failDesc, netType.getNumber(), timeConsuming);
                    } catch (Exception e) {
                        Log.e("collection", "write trade data failed", e);
                    }
                }
            };
        }
        // Returns nothing, so the caller cannot tell whether the trade record was written.
        executor.execute(runnable);
	}

	/**
	 * 写入 spm 数据
	 * @param behavior
	 */
	private static native void nativeWriteSpm(Behavior behavior);

	/**
	 * 写入主交易相关数据
	 * 
	 * @param tradeId
	 * @param qrCode
	 * @param ftoken
	 * @param barcode
	 */
	private static native int nativeWriteTransactionData(String tradeId, String qrCode, String ftoken, String barcode);

	/**
	 * 写入次交易相关数据
	 * 
	 * @param tradeId
	 * @param qrCode
	 * @param ftoken
	 * @param barcode
	 */
	private static native int nativeWriteSecondaryTransactionData(String tradeId, String qrCode, String ftoken,
			String barcode);

	/**
	 * 写入交易数据
	 * 
	 * @param successFlag
	 * @param failReson
	 * @param failDesc
	 * @param netType
	 * @param timeConsuming
	 */
	private static native void nativeWriteTradeData(boolean successFlag, int failReson, String failDesc, int netType,
			int timeConsuming);

	/**
	 * 写入日志数据
	 * 
	 * @param bizType
	 * @param subType
	 * @param eventId
	 * @param data
	 */
	private static native void nativeWriteData(int bizType, String subType, String eventId, String data);

	/**
	 * 写入 piars 数据
	 * 
	 * @param bizType
	 * @param subType
	 * @param eventId
	 * @param dataArr
	 */
	private static native void nativeWritePairs(int bizType, String subType, String eventId, Pair[] dataArr);

	/**
	 * 写入主交易相关数据
	 * 
	 * @param type
	 *            transaction data type: tid/qrcode/ftoken/barcode
	 * @param info
	 *            info: tid/qrcode/ftoken/barcode
	 */
	private static native int nativeWriteTransactionDataWithType(int type, String info);

	/**
	 * 写入次交易相关数据
	 * 
	 * @param type
	 *            trade data type: tid/qrcode/ftoken/barcode
	 * @param info
	 *            data value: tid/qrcode/ftoken/barcode
	 */
	private static native int nativeWriteSecondaryTransactionDataWithType(int type, String info);
}
