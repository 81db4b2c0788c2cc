/*
 * Checked exception that canSend throws when the id, frame format, frame type or data length fails
 * validation; getDescription returns a fixed text whatever the constructor received.
 */
package com.common.sdk.can;

public class WrongParamException extends Exception {

	private static final long serialVersionUID = 8612451431999960520L;

	public WrongParamException() {
		super();
	}

	public WrongParamException(String message) {
		super(message); 
	}

	public WrongParamException(String message, Throwable cause) { 
		super(message, cause); 
	}

	public WrongParamException(Throwable cause) { 
		super(cause); 
	}
	
	public String getDescription() { 
		return "Unexpected error occur!";
	} 
}
