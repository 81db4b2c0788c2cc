package com.symetor.core.date;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;

/**
 * {@link Temporal} 工具类<br>
 *
 */
public class TemporalUtil {

	/**
	 * 计算两个时间差，返回指定单位的时间差<br>
	 * 比如传入的秒，则返回结果为{@link ChronoUnit#SECONDS}
	 *
	 * @param startTime 开始时间（包括）
	 * @param endTimeExclude 结束时间（不包括）
	 * @param unit 单位
	 * @return 时间差
	 */
	public static long between(Temporal startTime, final Temporal endTimeExclude, ChronoUnit unit) {
		// Truncated to whole units and negative when the end precedes the start, e.g. 10:00 to
		// 10:59 in HOURS gives 0.
		return unit.between(startTime, endTimeExclude);
	}


	/**
	 * 计算两个时间差
	 *
	 * @param startTimeInclude 开始时间（包含）
	 * @param endTimeExclude 结束时间（不包含）
	 * @return 时间差
	 */
	public static Duration between(Temporal startTimeInclude, final Temporal endTimeExclude) {
		// Negative when the end is before the start.
		return Duration.between(startTimeInclude, endTimeExclude);
	}

}
