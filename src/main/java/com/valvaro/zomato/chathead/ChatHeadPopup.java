/*
 * Abstract ChatHeadView for pop-up views. Subclasses must implement touch-down and touch-up
 * callbacks that take x and y and return a boolean, plus attach and detach hooks, alongside show
 * and dismiss.
 */
package com.valvaro.zomato.chathead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;

/**
 * Extend this class to represent a view that pops up inside chathead window
 */
public abstract class ChatHeadPopup extends ChatHeadView
{

    public ChatHeadPopup(Context context, WindowManager windowManager)
    {
        super(context, windowManager);
    }

    public ChatHeadPopup(Context context)
    {
        super(context);
    }

    public ChatHeadPopup(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ChatHeadPopup(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * ChatHeadHelper.createChatHeadPopup returns a ChatHeadRemoveView, which implements these
     * callbacks.
     */
    public abstract boolean onTouchDown(int x, int y);

    public abstract boolean onTouchUp(int x, int y);

    public abstract void onAttach();

    public abstract void onDetach();
}
