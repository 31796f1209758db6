// Stand-in for the Amazon Pay silent pay SDK (payment service, not served, not rebuilt; obfuscated name kept): the callback of an SDK call, a result bundle or an error.
package amazonpay.silentpay;

import android.os.Bundle;

public interface b_2 {

    void a(Bundle bundle);

    void a(c_2 error);
}
