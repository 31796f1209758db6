// Stand-in for the PayU India SDK's entry point (SDK not served, obfuscated name kept): holds the application context.
package com.payu.india.c;

import android.content.Context;

public class a_2 {

    private static Context context;

    public static void a(Context c) {
        context = c.getApplicationContext();
    }

    public static Context b() {
        return context;
    }
}
