package com.newland.pospp.openapi;

/**
 * 常量
 */
public interface Constants
{
	/**
	 * 当前openAPI版本号
	 */
	public static final String API_VERSION = "1.1.0";

	/**
	 * 当前sdk版本号
	 */
	public static final String SDK_VERSION = "1.1.0";
	
	/**
	 * 调用客户端获取服务接口版本号返回键值
	 */
	public static final String EXTRA_KEY_API_VERSION = "API_VERSION";
	
	/**
	 * 调用客户端获取服务接口sdk版本号返回键值
	 */
	public static final String EXTRA_KEY_SDK_VERSION = "SDK_VERSION";
}
