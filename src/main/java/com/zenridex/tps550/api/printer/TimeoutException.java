/*
 * Signals a printer timeout and offers the ZenridexException constructor forms; whatever text it
 * is built with, getDescription returns the fixed "TIME OUT!".
 */
package com.zenridex.tps550.api.printer;

import com.zenridex.tps550.api.ZenridexException;

/**
 * Printer timeout, built through the ZenridexException constructors.
 */
public class TimeoutException extends ZenridexException {

	public TimeoutException() {
		super();
	}
	
	public TimeoutException(String description){
		super(description);
	}
	
	public TimeoutException(String description, Throwable ex){
		super(description, ex);
	}
	
	public TimeoutException(Throwable ex){
		super(ex);
	}

	@Override
	public String getDescription() {
		return "TIME OUT!";
	}
}
