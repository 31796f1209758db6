/*
 * Abstract LinearLayout base for chathead windows: subclasses implement show and dismiss, and
 * pressing back calls dismiss.
 */
package com.valvaro.zomato.chathead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * Base class for any view to be shown in chathead service
 */

public abstract class ChatHeadView extends LinearLayout
{

    public ChatHeadView(Context context, WindowManager windowManager)
    {
        super(context);
    }

    public ChatHeadView(Context context)
    {
        super(context);
    }

    public ChatHeadView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ChatHeadView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public abstract void show();

    public abstract void dismiss();

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Starts true so the back key is consumed on both its down and up events; dismiss runs
        // only on ACTION_DOWN, so one press dismisses once.
        boolean result = true;
        final boolean down = (event.getAction() == KeyEvent.ACTION_DOWN);
        switch (event.getKeyCode())
        {
            case KeyEvent.KEYCODE_BACK:
                if (down)
                {
                    dismiss();
                }
                break;
            default:
                // Every other key goes through LinearLayout's normal dispatch and returns that
                // result.
                result = super.dispatchKeyEvent(event);
                break;
        }
        return result;
    }

}
