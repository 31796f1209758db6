/*
 * Observable.OnSubscribe that captures a PaymentConfig; when an Observable built from it gets a
 * subscriber, call passes the config and that subscriber to
 * HotelOrderReviewActivity.onPaymentConfigSubscribe.
 */
package com.valvaro.hotels.activities;

import com.zalreto.activity.payment.PaymentConfig;

final class HotelOrderReviewEventCallback implements rx.Observable.OnSubscribe{ 
	
	private final PaymentConfig config;
	
	private HotelOrderReviewEventCallback(PaymentConfig config ){
		this.config=config;
		
	}
	
	public static rx.Observable.OnSubscribe create(PaymentConfig config){
		return new HotelOrderReviewEventCallback(config);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onPaymentConfigSubscribe( config,  (rx.Subscriber)object );

	}
	
	
}
