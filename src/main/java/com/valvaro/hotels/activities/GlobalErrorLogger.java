/*
 * Shared RxJava error action that casts each emitted value to Throwable and hands it to
 * Logger.logException; one static instance serves every caller.
 */
package com.valvaro.hotels.activities;

import com.zalreto.utilities.Logger;

final class GlobalErrorLogger implements rx.functions.Action1{ 
	
	private static final GlobalErrorLogger instance = new GlobalErrorLogger();

	private GlobalErrorLogger(){
		// avoid direct instantiation
		
	}
	
	public static rx.functions.Action1 instance() {
		return instance;
	}	

	
	@Override
	public void call(Object object) {
		 
		Logger.logException( (Throwable)object );

	}
	
	
}
