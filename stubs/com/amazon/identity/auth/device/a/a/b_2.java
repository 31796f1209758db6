// Stand-in for Login with Amazon's authorization manager (sign-in service, not rebuilt; obfuscated name kept): no account is held.
package com.amazon.identity.auth.device.a.a;

import android.content.Context;

public final class b_2 {

    private b_2() {
    }

    /** Signs out. The stand-in holds no signed-in account, so signing out always succeeds. */
    @SuppressWarnings("unchecked")
    public static void a(Context context, com.amazon.identity.auth.device.a.b_2 listener) {
        listener.b(null);
    }
}
