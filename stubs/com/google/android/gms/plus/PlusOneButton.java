// Stand-in for Google Play services' PlusOneButton (play-services-plus, not on Maven Central): a plain "+1" button that opens the given URL.
package com.google.android.gms.plus;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class PlusOneButton extends FrameLayout {

    private final Button button;
    private String url;

    public PlusOneButton(Context context) {
        this(context, null);
    }

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = new Button(context);
        button.setText("+1");
        button.setEnabled(false);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (url == null) {
                    return;
                }
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException ignored) {
                    // nothing can open the link
                }
            }
        });
        addView(button);
    }

    /** Binds the button to the URL; the request code is kept for the real SDK's result flow. */
    public void initialize(String url, int activityRequestCode) {
        this.url = url;
        button.setEnabled(url != null);
    }
}
