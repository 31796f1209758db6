/*
 * Stateless RxJava action, held as one eagerly created instance, that forwards each received value
 * to Logger.logException after casting it to Throwable.
 */
package com.valvaro.hotels.activities;

import com.zalreto.utilities.Logger;

final class GlobalErrorLoggerAlt implements rx.functions.Action1{ 
	
	private static final GlobalErrorLoggerAlt instance = new GlobalErrorLoggerAlt();

	private GlobalErrorLoggerAlt(){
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
