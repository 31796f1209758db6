package com.valvaro.deals.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

/**
 * LinearLayout that catches the back key itself and publishes it to a stream, instead of leaving
 * it to normal dispatch.
 */
public class BackKeyLinearLayout extends LinearLayout
{
	/**
	 * Value emitted for the back key press
	 */
	public static final int BACK_KEY_CODE = 1;
	
	/**
	 * The action publisher which will emit a signal, if the back button is pressed
	 */
	private rx.subjects.PublishSubject<Integer> viewTapSubject = rx.subjects.PublishSubject.create();

	/**
	 * Returns a stream event publisher which emits a signal, if the back key is pressed.
	 */
	public rx.subjects.PublishSubject<Integer> getViewTapSubject()
	{
		return viewTapSubject;
	}
	
	public BackKeyLinearLayout(Context context) 
	{
		super(context);
	}

	public BackKeyLinearLayout(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public BackKeyLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
	}	

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) 
	{
		// Back presses always count as handled, so neither the parent views nor the window handle
		// back; only subscribers to the subject react.
		boolean handled = true;
		
		int keyCode = event.getKeyCode();
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Both key down and key up arrive here, so a single back press emits BACK_KEY_CODE
			// twice.
			viewTapSubject.onNext(BACK_KEY_CODE);
		}
		else
		{
			handled = super.dispatchKeyEvent(event);
		}
		return handled;
	}	
}
