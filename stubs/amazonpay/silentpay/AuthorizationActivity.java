// Stand-in for the Amazon Pay authorization screen (payment service, not rebuilt): closes at once, not authorized.
package amazonpay.silentpay;

import android.app.Activity;
import android.os.Bundle;

public class AuthorizationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
