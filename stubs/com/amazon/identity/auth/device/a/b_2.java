// Stand-in for Login with Amazon's listener (sign-in service, not served; obfuscated name kept): b on success, a on error.
package com.amazon.identity.auth.device.a;

public interface b_2<S, E> {

    void b(S result);

    void a(E error);
}
