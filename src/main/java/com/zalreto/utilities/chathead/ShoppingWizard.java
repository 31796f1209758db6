package com.zalreto.utilities.chathead;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Panel opened from the chat head: shows the wizard's title and message (from its JSON data);
 * a tap closes it.
 */
public class ShoppingWizard extends LinearLayout {

    private final WindowManager windowManager;
    private final String wizardData;

    public ShoppingWizard(Context context, WindowManager windowManager, String wizardData) {
        super(context);
        this.windowManager = windowManager;
        this.wizardData = wizardData;
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setOnClickListener(view -> close());
    }

    /** Shows the panel at the bottom of the screen; nothing when it is already open. */
    public void open() {
        if (getWindowToken() != null) {
            return;
        }
        removeAllViews();
        String title = "";
        String message = wizardData == null ? "" : wizardData;
        try {
            JSONObject json = new JSONObject(message);
            title = json.optString("title", "");
            message = json.optString("message", "");
        } catch (JSONException ignored) {
            // plain text: shown as the message
        }
        TextView titleView = new TextView(getContext());
        titleView.setTextSize(18);
        titleView.setTextColor(0xFF212121);
        titleView.setText(title);
        addView(titleView);
        TextView messageView = new TextView(getContext());
        messageView.setTextColor(0xFF616161);
        messageView.setText(message);
        addView(messageView);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM;
        ChatHeadUtils.addView(windowManager, this, params);
    }

    public void close() {
        ChatHeadUtils.removeView(windowManager, this);
    }
}
