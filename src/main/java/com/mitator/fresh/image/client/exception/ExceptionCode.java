package com.mitator.fresh.image.client.exception;

/**
 * @ClassName ExceptionCode
 * @Description 统一状态码
 */
public enum ExceptionCode {


	/**
	 * @Description 00
	 */
	SUCCESS("00000", "成功"),

	/**
	 * @Description A
	 */
	CLIENT_ERROR("A0001", "客户端错误"),
	INVALID_AUTHORIZATION("A1000", "认证无效"),
	INVALID_PASSWORD_ERROR("A1001", "账号或密码错误"),
	EXISTED_ERROR("A3000", "已存在"),
	NOT_FOUND_ERROR("A3001", "不存在"),
	FILE_UPLOAD_ERROR("A3002", "文件上传错误"),
	CLASS_ID_OVER_LIMIT_ERROR("A3100","超出了种类最大限制（1000）"),
	
	/**
	 * @Description B
	 */
	SYSTEM_ERROR("B0001", "系统执行错误"),
	THIRDPART_SYSTEM_ERROR("C0001", "调用第三方服务出错");


	private String code;
	private String message;
	
	@Override
	public String toString() {
		return "ExceptionCode{" +
				"code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}

	ExceptionCode(String code, String message) {
		this.code = code;
		this.message = message;
	}

	/**
	 * @Description 通过错误码的值得到错误码对象
	 * @param code 错误码
	 */
	public static ExceptionCode fromCode(String code) {

		// Scans in declaration order and returns the first match, so a code used twice resolves to
		// the earlier constant. Null or unknown codes throw IllegalArgumentException.
		for (int i = 0; i < ExceptionCode.values().length; i++) {
			if (ExceptionCode.values()[i].code.equals(code)) {
				return ExceptionCode.values()[i];
			}
		}
		throw new IllegalArgumentException("ExceptionCode error");
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return this.message;
	}

	/**
	 * Constants are shared across the process. Changing code or message here affects every later
	 * lookup and every exception built from the constant.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
