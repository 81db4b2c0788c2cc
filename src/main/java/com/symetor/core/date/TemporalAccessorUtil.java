/*
 * Formats TemporalAccessor values and converts them to Instant or epoch milliseconds, adding to
 * TemporalUtil's difference helpers. Values without a zone are read in the system default zone,
 * and values with only a time are placed on today's date.
 */
package com.symetor.core.date;

import cn.hutool.core.util.StrUtil;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.OffsetTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalField;

/**
 * 时间转换工具类<br>
 *
 */
public class TemporalAccessorUtil extends TemporalUtil {

	/**
	 * 格式化时间
	 *
	 * @param time 时间
	 * @param formatter 格式化器，null使用默认格式
	 * @return 格式化后的字符串
	 */
	public static String format(TemporalAccessor time, DateTimeFormatter formatter) {
		if (null == time) {
			return null;
		}
		if (null == formatter) {
			// ISO_LOCAL_DATE_TIME needs both date and time fields, so formatting a LocalDate with
			// no pattern throws UnsupportedTemporalTypeException.
			formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME;
		}
		return formatter.format(time);
	}

	/**
	 * 格式化时间
	 *
	 * @param temporalAccessor 时间
	 * @param format 格式，为空时使用默认格式
	 * @return 格式化后的字符串
	 */
	public static String format(TemporalAccessor temporalAccessor, String format) {
		if (null == temporalAccessor) {
			return null;
		}

		// A null, empty or whitespace-only pattern falls back to the default formatter.
		DateTimeFormatter formatter = StrUtil.isBlank(format) ? null : DateTimeFormatter.ofPattern(format);
		return format(temporalAccessor, formatter);
	}


	/**
	 * {@link TemporalAccessor}转{@link Instant}
	 *
	 * @param accessor {@link TemporalAccessor}
	 * @return {@link Instant}
	 */
	public static Instant toInstant(TemporalAccessor accessor) {
		if (null == accessor) {
			return null;
		} else if (accessor instanceof Instant) {
			return (Instant) accessor;
		} else if (accessor instanceof LocalDateTime) {
			return ((LocalDateTime) accessor).atZone(ZoneId.systemDefault()).toInstant();
		} else if (accessor instanceof ZonedDateTime) {
			return ((ZonedDateTime) accessor).toInstant();
		} else if (accessor instanceof OffsetDateTime) {
			return ((OffsetDateTime) accessor).toInstant();
		} else if (accessor instanceof LocalDate) {
			return ((LocalDate) accessor).atStartOfDay(ZoneId.systemDefault()).toInstant();
		} else if (accessor instanceof LocalTime) {
			// The result depends on the current date, so the same LocalTime gives a different
			// Instant on each day.
			return ((LocalTime) accessor).atDate(LocalDate.now()).atZone(ZoneId.systemDefault()).toInstant();
		} else if (accessor instanceof OffsetTime) {
			return ((OffsetTime) accessor).atDate(LocalDate.now()).toInstant();
		} else {
			// Throws DateTimeException when the accessor has no instant fields.
			return Instant.from(accessor);
		}
	}

	/**
	 * 获得指定类型的时间字段，不支持该字段时返回字段的最小值
	 *
	 * @param temporalAccessor {@link TemporalAccessor}
	 * @param field 字段，例如秒{@link ChronoField#SECOND_OF_MINUTE}
	 * @return int
	 */
	public static int get(TemporalAccessor temporalAccessor, TemporalField field) {
		// An unsupported field returns its minimum instead of throwing. For example,
		// SECOND_OF_MINUTE on a LocalDate gives 0, and DAY_OF_MONTH on a LocalTime gives 1.
		return temporalAccessor.isSupported(field) ? temporalAccessor.get(field) : (int) field.range().getMinimum();
	}

	/**
	 * {@link TemporalAccessor} 转毫秒时间戳
	 *
	 * @param temporalAccessor {@link TemporalAccessor}
	 * @return 时间戳
	 */
	public static long toEpochMilli(TemporalAccessor temporalAccessor) {
		// A null accessor makes toInstant return null, so this line throws NullPointerException.
		return toInstant(temporalAccessor).toEpochMilli();
	}
}
