/*
 * Casts every value it receives to Throwable and passes it to Logger.logException; the private
 * constructor leaves instance() as the only way to obtain it.
 */
package com.valvaro.hotels.activities;

import com.zalreto.utilities.Logger;

final class GlobalErrorLoggerSecond implements rx.functions.Action1{ 
	
	private static final GlobalErrorLoggerSecond instance = new GlobalErrorLoggerSecond();

	private GlobalErrorLoggerSecond(){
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
