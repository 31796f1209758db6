/*
 * Abstract background task that requests a guest session and reports the outcome through three
 * hooks. start stores the context and runs the task on the thread pool, and onPreLogin then runs
 * on the UI thread. The request fills the status and uuid fields. Only a "success" status with a
 * non-blank uuid and available preferences stores the uuid, passes it to the SDK and the host
 * callback, and calls onLoginSuccess. Any other outcome calls onLoginFailure.
 */
package com.library.zomato.ordering.order;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.SdkDefaults;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;
import com.library.zomato.ordering.parser.JsonReader;

public abstract class GuestLoginTask extends AsyncTask<Void, Void, Void> {


    private String status = "";
    private String uuid = "";
    /**
     * Set only by start, and the request uses it for the language query, so start is the entry
     * point that supplies it.
     */
    private Context context;

    @Override
    protected Void doInBackground(Void[] params) {
        return requestGuestLogin(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onLoginComplete(result);
    }

    protected abstract void onPreLogin();

    protected abstract void onLoginSuccess(String uuid);

    protected abstract void onLoginFailure();

    public void start(Context context) {
        this.context = context;
        executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        onPreLogin();
    }


    protected Void requestGuestLogin(Void[] params) {
        // The server URL is read from preferences, with the SDK default as the fallback.
        String url = AppPreferences.getString(SdkDefaults.SERVER_URL_SETTING, SdkDefaults.baseUrl) + "guest_login.xml?" + OrderUtils.getLanguageQuery(context);
        OrderUtils.logMessage("url", url);
        // Network or parse errors are caught below and leave status empty, so they are reported as
        // a failure instead of being thrown.
        try {
            JsonReader reader = OrderUtils.readResponse(RequestWrapper.fetchUrl(url));

            // walks the child elements of the response, picking out status and uuid
            if (reader.expect(2)) {
                do {
                    String name = reader.asString(reader.nextName());

                    // Names are matched without regard to case.
                    if (name.equalsIgnoreCase("status")) {
                        status = reader.asString(reader.nextValue());
                    } else if (name.equalsIgnoreCase("uuid")) {
                        uuid = reader.asString(reader.nextValue());
                    }


                } while (reader.expect(4));


                reader.expect(1);
            }

        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return null;
    }

    protected void onLoginComplete(Void result) {
        super.onPostExecute(result);

        try {
            if ("success".equals(status) && uuid != null && uuid.trim().length() > 0 && OrderSDK.getInstance().getSharedPreferences() != null) {
                SharedPreferences.Editor editor = OrderSDK.getInstance().getSharedPreferences().edit();
                editor.putString("access_uuid", uuid);
                // commit writes synchronously, so the uuid is stored before it is passed on.
                editor.commit();
                OrderSDK.getInstance().setAccess_uuid(uuid);
                if(OrderSDK.getInstance().getMainApplicationCallback() != null)
                    OrderSDK.getInstance().getMainApplicationCallback().zomatoUserToken(uuid);

                onLoginSuccess(uuid);
            } else {
                onLoginFailure();
            }

        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }
}
