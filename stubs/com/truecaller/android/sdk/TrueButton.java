// Stand-in for the Truecaller one-tap sign-in SDK (not served by Maven Central): the sign-in button, never usable here, so the app signs in by OTP.
package com.truecaller.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class TrueButton extends Button {

    public TrueButton(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public TrueButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    /**
     * The one-tap app is not available, so callers fall back to OTP sign-in.
     */
    public boolean isUsable() {
        return false;
    }
}
