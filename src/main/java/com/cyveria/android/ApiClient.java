/*
 * Sends the SDK's requests to its referral and campaign service and runs them off the main thread.
 * Most request methods start from baseParams (API key plus user key), add their own fields, send
 * the body through postRequest, and hand the reply to a ResponseParser. Several of them save the
 * body in preferences when the device is offline or a key is missing, so it can be replayed later.
 * postRequest first gets a session token from the RI endpoint and sends it as a header; that token
 * and the registration flag are static, so every instance and task shares them. ApiTask runs one
 * endpoint per execution and sends the outcome to CyveriaAPI callbacks, which often schedule a
 * replay of the saved queues.
 */
package com.cyveria.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.cyveria.wom.ShareUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public final class ApiClient {
    /**
     * Used to build UserPrefs and ResponseParser instances and for network and device queries in
     * every request method and in ApiTask.
     */
    private Context                   context;
    /**
     * Generated at most once per process by registerUser and reused on later registration
     * attempts, so repeated registrations send the same key until the process restarts.
     */
    protected static String           tempUserKey;
    /**
     * Overwritten by every saveRiStatus call, both in postRequest and in checkRegistration;
     * ApiTask reads it to gate campaign fetches, stats recording and queue replay. Because it is
     * static, a failed RI check in one task turns these off for all of them.
     */
    protected static boolean          registered       = false;
    /**
     * Taken from the REFERRER_HEADER of a successful RI reply. While it is null, each non-RI
     * postRequest first performs an RI GET. While it is empty, no POST is sent at all.
     */
    private static String             sessionToken;
    /**
     * Holds the stats id returned for the last recorded impression; recordImpressionsClicks sends
     * it with the next click and then clears it.
     */
    private static String             campaignStatsId;

    public ApiClient(Context context) {
        this.context = context;
    }

    /**
     * Reads the whole entity line by line and appends "\n" after each line, so a non-empty result
     * always ends with a newline. Returns "" for a null response. In test mode the service wraps
     * its payload in a JSON object, or for /getcampaign a one-element array of objects, whose
     * "message" field holds Base64; the decoded text then replaces the body. If that unwrapping
     * throws, the raw body assigned just before is returned unchanged.
     */
    private static String readResponse(HttpResponse response, String requestUrl) {
        String result = "";
        if (response != null) {
            try {
                InputStream inputStream = response.getEntity().getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // The newline is added back because readLine strips it; callers parse the text
                    // as JSON, where the trailing newline is harmless whitespace.
                    sb.append(line + "\n");
                }
                inputStream.close();
                result = sb.toString();
                // Unwrapping is skipped for an empty body, so an empty reply stays "" and callers
                // treat it as a network failure.
                if (SdkUtils.isTestMode && !TextUtils.isEmpty(result)) {
                    JSONObject dataObj;
                    // /getcampaign replies are arrays, so only their first element is inspected
                    // for the wrapped message.
                    if (requestUrl.indexOf("/getcampaign") != -1) {
                        JSONArray jArray = new JSONArray(result);
                        dataObj = jArray.getJSONObject(0);
                    } else {
                        dataObj = new JSONObject(result);
                    }
                    if (dataObj != null && dataObj.has("message") && !TextUtils.isEmpty(dataObj.getString("message"))) {
                        // Flag 0 is Base64.DEFAULT; the decoded bytes are read as UTF-8, matching
                        // how postRequest encodes test-mode bodies.
                        byte[] data = Base64.decode(dataObj.getString("message"), 0);
                        result = new String(data, "UTF-8");
                    }
                }
            } catch (Exception e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        }
        return result;

    }

    /**
     * Adds the API key and user key only when both are non-null; otherwise it returns an empty
     * object. Callers then see isNull("userkey") or isNull("apikey") as true and queue their
     * bodies instead of sending them.
     */
    static JSONObject baseParams() {
        JSONObject params = new JSONObject();
        try {
            if (SessionStore.getApiKey() != null && SessionStore.getUserKey() != null) {
                params.put("apikey", SessionStore.getApiKey());
                params.put("userkey", SessionStore.getUserKey());
            }
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return params;
    }

    /**
     * The preference holds entries separated by ";" with fields separated by "&", and the first
     * field is a campaign id. Ids greater than zero are collected as strings. For example,
     * "12&a;0&b;7&c" gives ["12","7"]. Returns null when the preference is absent, and also when
     * any entry's first field is not an integer, because parseInt throws and the whole result is
     * dropped. An empty preference string also returns null, since "" does not parse.
     */
    private JSONArray getRemindLaterCampaigns() {
        JSONArray remindLaterJson = new JSONArray();
        try {
            UserPrefs userPrefs = new UserPrefs(context);
            String remindLaterCamp = userPrefs.getString("remindlatercampaigndetails");
            if (remindLaterCamp != null) {
                String[] arrCamp = remindLaterCamp.split(";");
                for (int k = 0; k < arrCamp.length; k++) {
                    String[] arrReminder = arrCamp[k].split("&");
                    if (arrReminder[0] != null) {
                        if (Integer.parseInt(arrReminder[0]) > 0) {
                            remindLaterJson.put(arrReminder[0]);
                        }
                    }
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            return null;
        }
        return remindLaterJson;
    }

    /**
     * Asks for campaigns and returns the parser's boolean as "true" or "false". It returns "false"
     * for an empty reply or any exception. ApiTask's onPostExecute launches the campaign flow only
     * on "true".
     */
    protected final String getUserCampaigns() {
        String result;
        JSONObject baseJson;
        try {
            baseJson = baseParams();
            // Sends the campaigns already held in SessionStore so the service can compare them
            // with what it would return; a malformed list is logged and left out.
            if (SessionStore.campaignList != null) {
                try {
                    baseJson.put("currentcampaigns", new JSONArray(SessionStore.campaignList));
                } catch (JSONException e) {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                }
            }
            // When getRemindLaterCampaigns returns null, put removes the key (Android's
            // JSONObject.put with a null value), so the field is simply missing from the body.
            baseJson.put("remindlatercampaigns", getRemindLaterCampaigns());
            result = postRequest(SdkUtils.serviceUrlV112 + "/getcampaign", baseJson);

            if (!TextUtils.isEmpty(result)) {
                UserPrefs userPrefs = new UserPrefs(context);
                // The readiness flag is set whenever any reply arrives, even if parseCampaigns
                // later returns false.
                userPrefs.setBoolean("iscampaigndetailsready", true);
                ResponseParser parser = new ResponseParser(context);
                return String.valueOf(parser.parseCampaigns(result));
            } else {
                return "false";
            }
        } catch (Exception e1) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e1);
            return "false";
        }
    }

    /**
     * Posts device, app and SessionStore values, encrypted with encryptAes under a single
     * "message" field, to /recordappuserstats. A reply with success equal to "true" records
     * lastruntime, and ApiTask uses that to limit this call to once every 24 hours.
     */
    @SuppressLint("SimpleDateFormat")
    protected final void recordAppUserStats() {
        String response;
        String formattedDate;
        JSONObject params = baseParams();
        JSONObject mainJson = new JSONObject();
        try {
            // The timestamp uses an abbreviated month name in UTC; the month text follows the
            // default locale because no locale is passed.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            formattedDate = sdf.format(new Date());
            params.put("devicename", SdkUtils.getDeviceName());
            params.put("osversion", SdkUtils.getAndroidVersion());
            params.put("applicationversion", SdkUtils.getAppVersionName(context));
            params.put("address", SessionStore.offerId);
            params.put("city", SessionStore.offerTitle);
            params.put("state", SessionStore.offerCode);
            params.put("country", SessionStore.offerUrl);
            params.put("devicewidth", SdkUtils.getScreenWidth(context));
            params.put("deviceheight", SdkUtils.getScreenHeight(context));
            params.put("recordeddatetime", formattedDate);
            params.put("maskedipaddress", SdkUtils.getIpAddress());
            params.put("sdkversion", SdkUtils.sdkVersion);
            UserPrefs userPrefs = new UserPrefs(context);
            String adId = userPrefs.getString("adverid");
            // The advertising id is looked up and sent only when no "adverid" value is stored.
            if (adId == null) {
                params.put("advid", SdkUtils.getAdvertisingId(context));
            }
            mainJson.put("message", SdkUtils.encryptAes(params.toString()));
            response = postRequest(SdkUtils.serviceUrlV112 + "/recordappuserstats", mainJson);
            // If postRequest gave up and returned null, building the JSONObject throws and is
            // caught. lastruntime then stays unchanged, so the next RecordAppUserStats run tries
            // again.
            JSONObject resJson = new JSONObject(response);
            userPrefs.setString("adverid", adId);
            if (resJson.has("success") && resJson.optString("success").equalsIgnoreCase("true")) {
                userPrefs.setLong("lastruntime", System.currentTimeMillis());
            }

        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Makes up to three attempts and returns the body for the first acceptable reply, or null
     * after three failures. URLs containing riServiceUrl are sent as a plain GET and succeed only
     * with status 200. Other URLs are POSTed as JSON with the session token header, and statuses
     * 200, 401 and 403 all count as a reply. Timeouts, other statuses and most exceptions move on
     * to the next attempt. An OutOfMemoryError, or an exception outside the inner try, ends the
     * loop at once.
     */
    protected final String postRequest(String url, JSONObject postData) {
        HttpResponse response = null;
        int statusCode = 0;
        StringEntity stringEntity;
        boolean forceLog = false;
        String debugLog;
        // forceLog only controls whether connect and socket timeouts are logged; it is set for RI,
        // getuser and getcampaign URLs.
        if (url.indexOf("RI") != -1 || url.indexOf("getuser") != -1 || url.indexOf("getcampaign") != -1) {
            forceLog = true;
        }
        int count = 0;
        // count is raised at the start of each attempt, so the body runs at most three times
        // whichever path fails.
        while (count < 3) {
            try {
                count++;
                // A new client is built for each attempt, with 20 second connect and read
                // timeouts, so each of the three attempts can take up to about 40 seconds before
                // failing over.
                HttpClient httpClient = new DefaultHttpClient();
                HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 20000);
                HttpConnectionParams.setSoTimeout(httpClient.getParams(), 20000);
                try {
                    // The RI path is chosen by a substring check, so any URL that contains
                    // riServiceUrl is sent as a GET and its postData is ignored.
                    if (!url.contains(SdkUtils.riServiceUrl)) {
                        if (SdkUtils.isTestMode) {
                            JSONObject data = new JSONObject();
                            // In test mode the real body is Base64-encoded and sent as the
                            // "message" field, the same wrapping that readResponse removes from
                            // replies.
                            data.put("message", Base64.encodeToString(postData.toString().getBytes("UTF-8"), 0));
                            stringEntity = new StringEntity(data.toString(), "utf-8");
                        } else {
                            stringEntity = new StringEntity(postData.toString(), "utf-8");
                        }
                        // The token is fetched lazily: the first non-RI request in a process
                        // performs the RI GET, and later requests reuse the stored token.
                        if (sessionToken == null) {
                            HttpGet ri = new HttpGet(SdkUtils.riServiceUrl + "/RI/" + SessionStore.getApiKey());
                            response = httpClient.execute(ri);
                            debugLog = readResponse(response, ri.getURI().toString());
                            ResponseParser parser = new ResponseParser(context);
                            // The assignment is deliberate: registered always takes the parse
                            // result, while the token is updated only when registration succeeded,
                            // and is cleared if the header is absent.
                            if (registered = parser.saveRiStatus(debugLog)) {
                                if (response.containsHeader(SdkUtils.REFERRER_HEADER)) {
                                    sessionToken = response.getFirstHeader(SdkUtils.REFERRER_HEADER).getValue();
                                } else {
                                    sessionToken = null;
                                }
                            }
                        }
                        // With no token, nothing is POSTed and statusCode stays 0, so the reply
                        // below is not returned and this attempt counts as a failure.
                        if (!TextUtils.isEmpty(sessionToken)) {
                            HttpPost post = new HttpPost(url);
                            post.addHeader(SdkUtils.REFERRER_HEADER, sessionToken);
                            stringEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
                            post.setEntity(stringEntity);
                            response = httpClient.execute(post);
                            statusCode = response.getStatusLine().getStatusCode();
                        }
                    } else {
                        HttpGet ri = new HttpGet(url);
                        response = httpClient.execute(ri);
                        try {
                            debugLog = readResponse(response, url);
                            ResponseParser parser = new ResponseParser(context);
                            if (registered = parser.saveRiStatus(debugLog)) {
                                if (response.containsHeader(SdkUtils.REFERRER_HEADER)) {
                                    sessionToken = response.getFirstHeader(SdkUtils.REFERRER_HEADER).getValue();
                                } else {
                                    sessionToken = null;
                                }
                            }
                            // RI replies are returned only with status 200; any other status falls
                            // through with statusCode 0 and the loop tries again.
                            if (response.getStatusLine().getStatusCode() == 200) {
                                return debugLog;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    if (postData != null) {
                        debugLog = "postdata: " + postData;
                    }
                    if (response != null) {
                        debugLog = readResponse(response, url);
                        // 401 and 403 bodies are returned like 200 bodies, so callers see a
                        // non-empty reply and parse it; only other statuses lead to another
                        // attempt.
                        if (statusCode == 403 || statusCode == 401 || statusCode == 200) {
                            return debugLog;
                        }
                    }
                } catch (ConnectTimeoutException e) {
                    // A connect timeout is logged for the flagged URLs and then the loop moves on
                    // to the next attempt.
                    if (forceLog) {
                        debugLog = "Network connection Timedout";
                        SdkUtils.logDebug("CyveriaSDK", debugLog);
                    }
                } catch (SocketTimeoutException ste) {
                    if (forceLog) {
                        debugLog = "Socket connection Timedout";
                        SdkUtils.logDebug("CyveriaSDK", debugLog);
                    }
                } catch (Exception e) {
                    // any other request failure is retried
                }
            } catch (OutOfMemoryError e) {
                // Running out of memory stops further attempts, and the method falls through to
                // return null.
                break;
            } catch (Exception e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                break;
            }
        }
        return null;
    }

    /**
     * Registers the device under tempUserKey and returns "true" only when the service's custom
     * settings were saved. When SdkUtils.cachedResponse exists, the body goes to /registeronsignup
     * with extra profile fields; otherwise it goes to /register. The device id, and an email when
     * known, are encrypted together into "unqkey". Any failure returns "false".
     */
    protected final String registerUser() {
        String response;
        JSONObject postData = new JSONObject();
        JSONObject unqData = new JSONObject();
        String result = "false";
        try {
            if (TextUtils.isEmpty(tempUserKey)) {
                // A UUID without hyphens gives a 32-character hex key; generating it only when
                // empty keeps the key the same across retries within a process.
                tempUserKey = UUID.randomUUID().toString().replaceAll("-", "");
            }
            postData.put("apikey", SessionStore.getApiKey());
            postData.put("userkey", tempUserKey);
            unqData.put("deviceId", SdkUtils.getAndroidId(context));
            postData.put("DeviceModel", SdkUtils.getDeviceName());
            postData.put("OSVersion", SdkUtils.getAndroidVersion());
            postData.put("DeviceOSName", SdkUtils.getOsName());
            postData.put("UserAgent", SdkUtils.getUserAgent());
            // The user is marked as existing when the app was updated, or when the cached response
            // says so.
            if (SdkUtils.isAppUpdated(context) || (SdkUtils.cachedResponse != null && SdkUtils.cachedResponse.optBoolean("isexistinguser"))) {
                postData.put("isExistingUser", true);
            }
            if (SdkUtils.cachedResponse != null) {
                JSONObject existingUser = SdkUtils.cachedResponse;
                if (existingUser.has("emailid") && !existingUser.isNull("emailid")) {
                    unqData.put("EmailId", existingUser.getString("emailid"));
                }
                if (existingUser.has("referrercode") && !existingUser.isNull("referrercode")) {
                    postData.put("ReferrerCode", existingUser.getString("referrercode"));
                }
                if (existingUser.has("city") && !existingUser.isNull("city")) {
                    postData.put("city", existingUser.getString("city"));
                }
                if (existingUser.has("state") && !existingUser.isNull("state")) {
                    postData.put("state", existingUser.getString("state"));
                }
                if (existingUser.has("country") && !existingUser.isNull("country")) {
                    postData.put("country", existingUser.getString("country"));
                }
                if (existingUser.has("storeid") && !existingUser.isNull("storeid")) {
                    postData.put("UserIdInstore", existingUser.getString("storeid"));
                }
                // ReferrerKey prefers the click id; SessionStore.statsId is used only when no
                // click id is set, and the field is omitted when neither exists.
                if (TextUtils.isEmpty(CyveriaAPI.clickId)) {
                    if (SessionStore.statsId != null) {
                        postData.put("ReferrerKey", SessionStore.statsId);
                    }
                } else {
                    postData.put("ReferrerKey", CyveriaAPI.clickId);
                }
                postData.put("unqkey", SdkUtils.encryptAes(unqData.toString()));
                response = postRequest(SdkUtils.serviceUrlV112 + "/registeronsignup", postData);
            } else {
                if (TextUtils.isEmpty(CyveriaAPI.clickId)) {
                    if (SessionStore.statsId != null) {
                        postData.put("ReferrerKey", SessionStore.statsId);
                    }
                } else {
                    postData.put("ReferrerKey", CyveriaAPI.clickId);
                }
                postData.put("unqkey", SdkUtils.encryptAes(unqData.toString()));
                response = postRequest(SdkUtils.serviceUrlV112 + "/register", postData);
            }
            new StringBuilder("tempuserkey : ").append(tempUserKey);
            if (!TextUtils.isEmpty(response)) {
                ResponseParser parser = new ResponseParser(context);
                // Whatever saveUserInfo returns becomes the session user key, so later baseParams
                // calls carry it.
                SessionStore.userKey = parser.saveUserInfo(response);
                // For an updated app the custom settings are not saved and the result stays
                // "false", so ApiTask does not log the Install "onlyref" event for it.
                if (!SdkUtils.isAppUpdated(context)) {
                    result = String.valueOf(parser.saveCustomSettings(response));
                } else {
                    SdkUtils.logDebug("CyveriaSDK", "Existing user and App got updated");
                }
            }
            return result;
        } catch (Exception ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
            return result;
        }
    }

    /**
     * Sends a click or referrer key to /setclickid and returns the URL-decoded referrer code when
     * the service gives one. The request is skipped when the device is offline, either key is
     * missing, or the user is already marked as existing or referred. In those cases the body is
     * not queued and null is returned. A code that is empty or the literal "null" also gives null.
     */
    protected final String updateReferrerKey(String referrerKey) {
        JSONObject baseJson;
        boolean saveToQueue = false;
        String installRef = null;
        try {
            baseJson = baseParams();
            baseJson.put("ReferrerKey", referrerKey);
            if (!SdkUtils.isNetworkConnected(context)) {
                saveToQueue = true;
            }
            if (baseJson.isNull("userkey") || baseJson.isNull("apikey")) {
                saveToQueue = true;
            }
            // Preferences are read through CyveriaManager.appContext here rather than the instance
            // context.
            UserPrefs userPrefs = new UserPrefs(CyveriaManager.appContext);
            if (!userPrefs.getBoolean("isexistinguser") && !userPrefs.getBoolean("isreferrereduser")) {
                if (!saveToQueue) {
                    String response = postRequest(SdkUtils.serviceUrlV111 + "/setclickid", baseJson);
                    if (!TextUtils.isEmpty(response)) {
                        ResponseParser parser = new ResponseParser(context);
                        String referrerCode = parser.parseReferrerCode(response);
                        if (!TextUtils.isEmpty(referrerCode) && !referrerCode.equals("null")) {
                            parser.saveUserInfo(response);
                            // Marking the user as referred blocks any later call from this method,
                            // because of the check above.
                            userPrefs.setBoolean("isreferrereduser", true);
                            ShareUtils.claimInstallReward(context);
                            installRef = CampaignParser.urlDecode(referrerCode);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
        }
        return installRef;
    }

    /**
     * Submits a referral code entered by the user. It returns the parser's success value when the
     * service replies and the app was not updated, and null in every other case. It returns null
     * at once when the stored referrer code is "0" or the user is already referred. When the
     * device is offline, a key is missing, or the reply is empty, the body is queued through
     * CampaignParser so PostOldSocialActions can replay it later.
     */
    protected final String submitReferralCode(String referralCode) {
        JSONObject baseJson;
        String userKey;
        boolean saveToQueue = false;
        String referrerCode;
        try {
            baseJson = baseParams();
            baseJson.put("ReferrerCode", referralCode);
            baseJson.put("UserAgent", SdkUtils.getUserAgent());
            if (!SdkUtils.isNetworkConnected(context)) {
                saveToQueue = true;
            }
            if (baseJson.isNull("userkey") || baseJson.isNull("apikey")) {
                saveToQueue = true;
            }
            UserPrefs userPrefs = new UserPrefs(CyveriaManager.appContext);
            // This early return happens before anything is queued, so codes submitted by an
            // already referred user are dropped.
            if ((!TextUtils.isEmpty(CyveriaAPI.getReferrerCode()) && CyveriaAPI.getReferrerCode().equals("0")) || CyveriaAPI.instance.isReferrerUser()) {
                return null;
            }
            if (!saveToQueue) {
                String response = postRequest(SdkUtils.serviceUrlV111 + "/setreferrercode", baseJson);
                if (!TextUtils.isEmpty(response)) {
                    ResponseParser parser = new ResponseParser(context);
                    referrerCode = parser.parseSuccess(response);
                    userKey = "";
                    // A new user key is saved only when the success value is "True" in any letter
                    // case; other replies leave the session key unchanged.
                    if (!TextUtils.isEmpty(referrerCode) && "True".equalsIgnoreCase(referrerCode)) {
                        userKey = parser.saveUserInfo(response);
                    }
                    if (!TextUtils.isEmpty(userKey)) {
                        SessionStore.userKey = userKey;
                    }
                    // For an updated app the method logs and falls through to return null without
                    // queueing, since saveToQueue is still false.
                    if (!SdkUtils.isAppUpdated(context)) {
                        parser.saveCustomSettings(response);
                        return referrerCode;
                    }
                    SdkUtils.logDebug("CyveriaSDK", "Existing user and App got updated");
                } else {
                    saveToQueue = true;
                }
            }
            if (saveToQueue) {
                CampaignParser.queueReferralCode(baseJson, context);
            }
        } catch (Exception ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
        }
        return null;
    }

    /**
     * Asks for the user's points for a campaign. The raw reply is URL-decoded before parsing, and
     * the parsed message is returned. onPostExecute decodes that message again before passing it
     * on as the share URL.
     */
    protected final String getUserPoints(String code) {
        JSONObject params = baseParams();
        try {
            params.put("campaignid", code);
            String response = CampaignParser.urlDecode(postRequest(SdkUtils.serviceUrlV111 + "/getuserpoints", params));
            if (!TextUtils.isEmpty(response)) {
                ResponseParser parser = new ResponseParser(context);
                return parser.parseMessage(response);
            }
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return null;
    }

    /**
     * Records a conversion event and returns the raw reply only when the parser reports success.
     * The body is queued when the device is offline, a key is missing, or the reply is empty. A
     * non-empty reply without success is neither returned nor queued. Every exception is swallowed
     * and null is returned.
     */
    protected final String saveConversionEvent(String eventName, String transactionValue, String transactionUnit,
                                               String extraInfo, boolean claimOnInstall) {
        try {
            JSONObject params = baseParams();
            params.put("eventName", eventName);
            params.put("transactionValue", transactionValue);
            // Transaction unit and extra info are URL-encoded, while eventName and
            // transactionValue are sent as given.
            params.put("transactionUnit", CampaignParser.urlEncode(transactionUnit));
            params.put("extrainfo", CampaignParser.urlEncode(extraInfo));
            // tskey stamps each body with the current time in milliseconds, so a queued copy keeps
            // the time of the original call.
            params.put("tskey", System.currentTimeMillis());
            if (eventName != null) {
                try {
                    // An Install event whose value is "onlyref" in any letter case gets the
                    // onlyref flag "1". This is the form used after registration and after a
                    // replayed referral code.
                    if (eventName.equals(SdkUtils.EventType.Install.toString()) && transactionValue != null
                            && transactionValue.equalsIgnoreCase("onlyref")) {
                        params.put("onlyref", "1");
                    }
                } catch (Exception ignored) {
                }
            }
            boolean saveToQueue = false;
            if (!SdkUtils.isNetworkConnected(context)) {
                saveToQueue = true;
            }
            if (params.isNull("userkey") || params.isNull("apikey")) {
                saveToQueue = true;
            }
            if (!saveToQueue) {
                String response = postRequest(SdkUtils.serviceUrlV111 + "/saveconversionevent", params);
                if (!TextUtils.isEmpty(response)) {
                    ResponseParser parser = new ResponseParser(context);
                    if (parser.isSuccess(response)) {
                        return response;
                    }
                } else {
                    saveToQueue = true;
                }
            }
            if (saveToQueue) {
                // A claim-on-install body is stored as one preference value together with the
                // user's email, replacing any earlier one. onPostExecute later restores the email
                // and runs the claim again using only its eventName.
                if (claimOnInstall) {
                    params.put("useremail", SessionStore.userEmail);
                    UserPrefs userPrefs = new UserPrefs(context);
                    userPrefs.setString("claimoninstall", params.toString());
                } else {
                    CampaignParser.saveConversionInfo(params, context);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Sends the user's profile to /updateappuserinfo and returns "true" or "false". With
     * cacheDetails set, a body identical to the last one sent successfully is not sent again and
     * "true" is returned. The body is queued through CampaignParser when the device is offline, a
     * key is missing, or the reply is empty.
     */
    protected final String updateAppUserInfo(boolean cacheDetails, String phone, String pushRegId) {
        String result;
        JSONObject params = baseParams();
        boolean response = false;
        try {
            UserPrefs userPrefs = new UserPrefs(context);
            params.put("EmailId", SessionStore.userEmail);
            params.put("AppUserName", CampaignParser.urlEncode(SessionStore.referrerKey));
            params.put("ProfileImage", SessionStore.installReferrer);
            params.put("UserIdInstore", SessionStore.rewardStatus);
            params.put("city", SessionStore.offerTitle);
            params.put("state", SessionStore.offerCode);
            params.put("country", SessionStore.offerUrl);
            // In test mode the existing-user flag is sent only once, and the
            // "isexistinguserbyuser" preference records that it was sent.
            if (!userPrefs.getBoolean("isexistinguser") && CyveriaAPI.ConfigBuilder.testMode
                    && userPrefs.getString("isexistinguserbyuser") == null) {
                params.put("isExistingUser", true);
                userPrefs.setString("isexistinguserbyuser", "true");
            }
            params.put("Phone", phone);
            // A push id that is passed in is stored first. A null argument falls back to the
            // stored id, so an id survives a failed send and goes out with the next call.
            if (pushRegId != null) {
                userPrefs.setString("pushid", pushRegId);
            }
            if (pushRegId == null) {
                pushRegId = userPrefs.getString("pushid");
            }
            params.put("pushDeviceToken", pushRegId);
            boolean saveToQueue = false;
            if (!SdkUtils.isNetworkConnected(context)) {
                saveToQueue = true;
            }
            if (params.isNull("userkey") || params.isNull("apikey")) {
                saveToQueue = true;
            }
            if (!saveToQueue) {
                result = userPrefs.getString("saveuserdetails");
                // The cache check compares the serialized body strings. For example, after a
                // successful send with push id "abc", the stored push id is cleared. The next call
                // gets null, so pushDeviceToken is dropped from the body (put with null removes
                // the key), the strings differ, and the request is sent again.
                if (cacheDetails && result != null && result.equals(params.toString())) {
                    response = true;
                    return Boolean.toString(response);
                }
                result = postRequest(SdkUtils.serviceUrlV111 + "/updateappuserinfo", params);
                if (!TextUtils.isEmpty(result)) {
                    ResponseParser responseParser = new ResponseParser(context);
                    response = responseParser.isSuccess(result);
                    if (cacheDetails && response) {
                        userPrefs.setString("saveuserdetails", params.toString());
                    }
                    if (response) {
                        // The push id is cleared only after the service accepts it.
                        userPrefs.setString("pushid", null);
                    }
                } else {
                    response = false;
                    saveToQueue = true;
                }
            }
            if (saveToQueue) {
                CampaignParser.saveUserInfo(params, context);
            }
        } catch (Exception ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
        }
        return Boolean.toString(response);
    }

    /**
     * Copies the "rewards" array out of msg into the body. It returns the parser's success flag,
     * and false when msg has no such array, is not valid JSON, or no reply arrives.
     */
    protected final boolean redeemReward(String msg) {
        JSONObject params = baseParams();
        try {
            params.put("rewards", (new JSONObject(msg)).getJSONArray("rewards"));
            String rewardData = postRequest(SdkUtils.serviceUrlV111 + "/redeemrewards", params);
            if (!TextUtils.isEmpty(rewardData)) {
                ResponseParser responseParser = new ResponseParser(context);
                return responseParser.isSuccess(rewardData);
            }
        } catch (Exception ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
        }
        return false;
    }

    /**
     * Returns the parsed coupons, or null when no reply arrives. An exception gives an empty list
     * instead, which onPostExecute reports as success with no coupons.
     */
    protected final List<ReferralInfo> getUserCoupons() {
        JSONObject params = baseParams();
        List<ReferralInfo> referrals = null;
        try {
            String response = postRequest(SdkUtils.serviceUrlV111 + "/getusercoupons", params);
            if (!TextUtils.isEmpty(response)) {
                ResponseParser parser = new ResponseParser(context);
                referrals = parser.parseCoupons(response);
            }
        } catch (Exception e) {
            referrals = new ArrayList<ReferralInfo>();
        }

        return referrals;
    }

    /**
     * Registers this device id for debug mode and returns "true" only when the service reports
     * success; onPostExecute then logs a message and shows a toast.
     */
    protected final String debugRegister() {
        JSONObject params = baseParams();
        try {
            params.put("deviceId", SdkUtils.getAndroidId(context));
            String response = postRequest(SdkUtils.serviceUrlV111 + "/debugregister", params);
            if (!TextUtils.isEmpty(response)) {
                ResponseParser parser = new ResponseParser(context);
                return String.valueOf(parser.isSuccess(response));
            }
        } catch (Exception ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
        }
        return "false";
    }

    /**
     * Returns the parsed reward details, or null when no reply arrives or parsing throws;
     * onPostExecute passes either one to notifyJson.
     */
    protected final JSONObject getUserRewardDetails() {
        String result;
        JSONObject baseJson = baseParams();
        JSONObject userReward = null;
        try {
            result = postRequest(SdkUtils.serviceUrlV111 + "/getuserrewards", baseJson);

            if (!TextUtils.isEmpty(result)) {
                ResponseParser parser = new ResponseParser(context);
                userReward = parser.parseRewards(result);
            }
        } catch (Exception ignored) {

        }
        return userReward;
    }

    /**
     * Runs the RI check through postRequest; a null body is fine because the RI path never reads
     * it. The flag is then set again from the final text, which is null when all three attempts
     * failed.
     */
    protected final boolean checkRegistration() {
        String response;
        response = postRequest(SdkUtils.riServiceUrl + "/RI/" + SessionStore.getApiKey(), null);
        ResponseParser parser = new ResponseParser(context);
        return registered = parser.saveRiStatus(response);
    }

    /**
     * Sends the reward state change and ignores the reply. It always returns an empty
     * ShareDetails, and ApiTask discards it.
     */
    protected final ShareDetails updateRewardStatus(String rewardId) {
        JSONObject params = baseParams();
        try {
            JSONObject rewards = new JSONObject(rewardId);
            params.put("rewards", rewards.getJSONArray("rewards"));
            postRequest(SdkUtils.serviceUrlV111 + "/updaterewardstate", params);
        } catch (Exception ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
        }
        return new ShareDetails();
    }

    /**
     * action is the campaign id, while code and campSource are "true"/"false" strings for
     * impression and click. A click sends the stats id saved from the last impression and then
     * clears it, and an impression's reply supplies the next id. For example,
     * ("c1","true","false") stores id S, and a later ("c1","false","true") sends S. Only
     * JSONException is caught here.
     */
    protected final void recordImpressionsClicks(String action, String code, String campSource) {
        JSONObject markImpressionsJson;
        try {
            CyveriaManager.findCampaignCode(action, false);
            markImpressionsJson = baseParams();
            markImpressionsJson.put("CampaignId", action);
            markImpressionsJson.put("impression", code);
            if (Boolean.parseBoolean(campSource)) {
                markImpressionsJson.put("CampaignStatsId", campaignStatsId);
                campaignStatsId = null;
            }
            markImpressionsJson.put("click", campSource);
            String response = postRequest(SdkUtils.serviceUrlV111 + "/recordimpressionsclicks", markImpressionsJson);
            if (!TextUtils.isEmpty(response) && Boolean.parseBoolean(code)) {
                ResponseParser responseParser = new ResponseParser(context);
                campaignStatsId = responseParser.parseStatsId(response);
            }
        } catch (JSONException ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
        }
    }

    /**
     * Registers a custom share URL tag. On success it updates the in-memory campaign details and
     * the "appcustomshareurl" preference and returns "true"; every other outcome returns "false".
     */
    protected final String setCustomUrl(String customUrl) {
        JSONObject params = baseParams();
        try {
            params.put("customUrlTag", customUrl);
            String response = postRequest(SdkUtils.serviceUrlV111 + "/setcustomurl", params);
            if (!TextUtils.isEmpty(response)) {
                ResponseParser parser = new ResponseParser(context);
                if (parser.isSuccess(response)) {
                    CampaignDetails campaignDetails = CyveriaManager.CampaignHolder.campaignDetails;
                    campaignDetails.customShareUrl = customUrl;
                    CyveriaManager.CampaignHolder.campaignDetails = campaignDetails;
                    UserPrefs userPrefs = new UserPrefs(context);
                    userPrefs.setString("appcustomshareurl", customUrl);
                    return "true";
                }
            }
        } catch (Exception ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
        }
        return "false";
    }

    /**
     * Has three outcomes: "networkfailure" when no reply arrives, the URL-decoded terms, or null
     * when the message is missing, is the literal "null", or parsing fails. onPostExecute reports
     * only "networkfailure" as a failure.
     */
    protected final String getCampaignTerms(String action) {
        String result;
        String terms;
        JSONObject baseJson = baseParams();
        try {
            baseJson.put("campaignid", action);
            result = postRequest(SdkUtils.serviceUrlV111 + "/campaignterms", baseJson);
            if (TextUtils.isEmpty(result)) {
                return "networkfailure";
            } else {
                ResponseParser responseParser = new ResponseParser(context);
                terms = responseParser.parseMessage(result);
                if (!TextUtils.isEmpty(terms) && !terms.equals("null")) {
                    return CampaignParser.urlDecode(terms);
                } else {
                    return null;
                }
            }
        } catch (Exception ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
            return null;
        }
    }

    /**
     * Fetches user data without friends and returns the raw body, but only when "userpoints" is
     * present and is not JSON null. The comparison with null works because JSONObject.NULL equals
     * null. A missing field makes get throw, and the method returns null.
     */
    protected final String claimReferrerReward() {
        JSONObject baseJson;
        String result;
        baseJson = baseParams();
        try {
            baseJson.put("showfriends", "false");
            result = postRequest(SdkUtils.serviceUrlV111 + "/getuserdata", baseJson);
            if (TextUtils.isEmpty(result)) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.get("userpoints").equals(null)) {
                return null;
            }
            return result;
        } catch (Exception ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
            return null;
        }

    }

    /**
     * Each call starts a new ApiTask with no callback, so listener is null for tasks started here.
     * params may be null only for endpoints that do not index it.
     */
    public final void executeAction(SdkUtils.ApiEndpoint req, String[] params) {
        new ApiTask(req, null).execute(params);
    }

    /**
     * Returns the parsed share details, null when no reply arrives, or an empty ShareDetails when
     * an exception occurs. onPostExecute fills in default values before notifying.
     */
    protected final ShareDetails getUserData(String action) {
        JSONObject baseJson = baseParams();
        ShareDetails shareDetails = null;
        try {
            baseJson.put("campaignid", action);
            String response = postRequest(SdkUtils.serviceUrlV111 + "/getuserdata", baseJson);
            if (!TextUtils.isEmpty(response)) {
                ResponseParser responseParser = new ResponseParser(context);
                shareDetails = responseParser.parseUserPoints(response);
            }
        } catch (Exception ex) {
            shareDetails = new ShareDetails();
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
        }
        return shareDetails;
    }

    // -------------------- ApiTask -----------------

    final class ApiTask extends AsyncTask<String, Void, String> {

        /**
         * Both doInBackground and onPostExecute test this against each endpoint in a chain of
         * separate ifs, so only the matching branch does any work.
         */
        SdkUtils.ApiEndpoint requestType;
        /**
         * Only the ReedemReward branch calls it, and it can be null.
         */
        ActionCallback listener;
        /**
         * Filled during the conversion replay with raw reply bodies, not ids; onPostExecute parses
         * each body to fire conversion and reward callbacks.
         */
        ArrayList<String> conversionIds;
        /**
         * coupons, rewardDetails and userData carry results that are not strings from the
         * background step to onPostExecute; their branches return null.
         */
        List<ReferralInfo> coupons;
        JSONObject rewardDetails;
        ShareDetails userData;
        /**
         * Set only for SaveConversionEvent, so onPostExecute can tell whether the event was the
         * pending signup.
         */
        String eventName;

        ApiTask(SdkUtils.ApiEndpoint request, ActionCallback callback) {
            requestType = request;
            listener = callback;
        }

        /**
         * Runs the endpoint's request and returns its string result. Branches whose results are
         * not strings store them in fields and return null. Any exception is logged and null is
         * returned.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                // The RI result is not returned; onPostExecute reads the static registered flag
                // instead.
                if (requestType.equals(SdkUtils.ApiEndpoint.RI)) {
                    checkRegistration();
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.GetUser)) {
                    // isEnabled is turned on for the fetch and turned off again when the RI check
                    // fails. onPostExecute uses it to decide whether to send empty campaign
                    // callbacks.
                    ResponseParser.isEnabled = true;
                    if (checkRegistration()) {
                        return registerUser();
                    } else {
                        ResponseParser.isEnabled = false;
                        SdkUtils.logDebug("CyveriaSDK", "you have no active campaigns at this moment.");
                    }
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.GetUserCampaigns)) {
                    ResponseParser.isEnabled = true;
                    // The RI check runs only when no token exists; otherwise the flag from an
                    // earlier check decides.
                    if (sessionToken == null) {
                        checkRegistration();
                    }
                    if (registered) {
                        return getUserCampaigns();
                    }
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.UpdateUserLocationInfo) && registered) {
                    baseParams();
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.RecordAppUserStats) && registered) {
                    UserPrefs userPrefs = new UserPrefs(context);
                    long lastRunTime = userPrefs.getLong("lastruntime");
                    // 86,400,000 ms is 24 hours, so stats are recorded at most once a day; a
                    // failed send does not update lastruntime, so the next run tries again.
                    if (System.currentTimeMillis() - lastRunTime > 86400000L) {
                        recordAppUserStats();
                    }
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.RecordImpressionsClicks)) {
                    // Arguments come in the order campaign id, impression flag, click flag.
                    recordImpressionsClicks(params[0], params[1], params[2]);
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.UpdateAppUserInfo)) {
                    return updateAppUserInfo(true, params[0], params[1]);
                }
                // Online, the cached social action is posted and its reply returned; offline, it
                // is added to the old social actions queue and null is returned, so onPostExecute
                // keeps the cache.
                if (requestType.equals(SdkUtils.ApiEndpoint.RecordSocialActions) && SdkUtils.JsonCache.cachedJson != null) {
                    if (SdkUtils.isNetworkConnected(context)) {
                        return postRequest(SdkUtils.serviceUrlV111 + "/recordsocialactions", SdkUtils.JsonCache.cachedJson);
                    } else {
                        CampaignParser.appendOldSocialAction(SdkUtils.JsonCache.cachedJson, context);
                    }
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.ClaimRewardOnInstall)) {
                    // With a known email, the profile is sent first without caching, so the claim
                    // that follows carries an up-to-date user.
                    if (!TextUtils.isEmpty(SessionStore.userEmail)) {
                        updateAppUserInfo(false, null, null);
                    }
                    return saveConversionEvent(params[0], null, null, null, true);
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.GetUserPoints)) {
                    return getUserPoints(params[0]);
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.SetCustomurl)) {
                    return setCustomUrl(params[0]);
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.SaveConversionEvent)) {
                    eventName = params[0];
                    return saveConversionEvent(params[0], params[1], params[2], params[3], false);
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.ClaimReferrerReward)) {
                    return claimReferrerReward();
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.GetUserData)) {
                    userData = getUserData(params[0]);
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.UpdateRewardStatus)) {
                    updateRewardStatus(params[0]);
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.getusercoupons)) {
                    coupons = getUserCoupons();
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.getUserRewardDetails)) {
                    rewardDetails = getUserRewardDetails();
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.GetCampaignTerms)) {
                    return getCampaignTerms(params[0]);
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.UpdateReferrerKey)) {
                    return updateReferrerKey(params[0]);
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.SubmitReferralCode)) {
                    return submitReferralCode(params[0]);
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.ReedemReward)) {
                    return String.valueOf(redeemReward(params[0]));
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.debugregister)) {
                    return debugRegister();
                }
                // Replays four queues stored as JSON array strings in preferences, in this order:
                // referral codes, social actions, user info, then conversions. Each entry loses
                // its "id" field before sending. Entries that fail stay in the queue, and an empty
                // result clears the preference. Any failure inside one queue leaves that queue
                // unchanged and moves on to the next.
                if (requestType.equals(SdkUtils.ApiEndpoint.PostOldSocialActions)) {
                    if (SdkUtils.isNetworkConnected(context)) {
                        try {
                            UserPrefs userPrefs = new UserPrefs(context);
                            JSONArray jsonArray;
                            JSONObject jsonData;
                            String queuedCode = userPrefs.getString("queuedreferralcode");
                            // Once the user counts as referred, queued referral codes are dropped
                            // without being sent.
                            if (CyveriaAPI.instance.isReferrerUser()) {
                                userPrefs.setString("queuedreferralcode", null);
                                queuedCode = null;
                            }
                            if (queuedCode != null) {
                                try {
                                    jsonArray = new JSONArray(queuedCode);
                                    JSONArray jsonArrayFailure = new JSONArray();
                                    // when no user key is known yet the whole queue is kept
                                    boolean userKeyMissing = false;
                                    String result;
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        jsonData = jsonArray.getJSONObject(i);
                                        if (jsonData.has("id")) {
                                            jsonData.remove("id");
                                        }
                                        // A missing userkey is filled from the session. When the
                                        // session has no user key at all, GetUser is scheduled and
                                        // the loop stops, even for entries that carry their own
                                        // key.
                                        if (jsonData.isNull("userkey") && SessionStore.getUserKey() != null) {
                                            jsonData.put("userkey", SessionStore.getUserKey());
                                        } else if (TextUtils.isEmpty(SessionStore.getUserKey())) {
                                            executeAction(SdkUtils.ApiEndpoint.GetUser, null);
                                            userKeyMissing = true;
                                            break;
                                        }
                                        if (jsonData.isNull("apikey")) {
                                            jsonData.put("apikey", SessionStore.getApiKey());
                                        }
                                        result = postRequest(SdkUtils.serviceUrlV111 + "/setreferrercode", jsonData);
                                        // Any non-empty reply removes the entry from the queue,
                                        // even when parseSuccess is not "True".
                                        if (result != null && !result.equals("")) {
                                            String setUserKey = null;
                                            String referrerCode = null;
                                            if (!TextUtils.isEmpty(result)) {
                                                ResponseParser parser = new ResponseParser(context);
                                                referrerCode = parser.parseSuccess(result);
                                                if (!TextUtils.isEmpty(referrerCode)) {
                                                    if ("True".equalsIgnoreCase(referrerCode)) {
                                                        setUserKey = parser.saveUserInfo(result);
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(setUserKey)) {
                                                    SessionStore.userKey = setUserKey;
                                                }
                                                // This follows submitReferralCode and also logs the
                                                // Install "onlyref" event and sends the user and
                                                // referral callbacks, because no ApiTask result
                                                // carries this outcome.
                                                if (!SdkUtils.isAppUpdated(context)) {
                                                    if (parser.saveCustomSettings(result)) {
                                                        CyveriaAPI.logEvent(SdkUtils.EventType.Install.toString(), "onlyref", null);
                                                        ShareUtils.saveCampaign(context, SessionStore.userEmail);
                                                    }
                                                    CyveriaAPI.notifyUserInstance();
                                                    CyveriaAPI.notifyReferral(true);
                                                } else {
                                                    CyveriaAPI.notifyReferral(false);
                                                    SdkUtils.logDebug("CyveriaSDK", "Existing user and App got updated");
                                                }
                                            }
                                        } else {
                                            jsonArrayFailure.put(jsonData);
                                        }
                                    }
                                    // After an early break the original array is written back
                                    // whole, so entries already posted in this pass stay queued as
                                    // well.
                                    if (!userKeyMissing) {
                                        jsonArray = jsonArrayFailure;
                                    }
                                    if (jsonArray.length() > 0) {
                                        userPrefs.setString("queuedreferralcode", jsonArray.toString());
                                    } else if (jsonArray.length() == 0) {
                                        userPrefs.setString("queuedreferralcode", null);
                                    }
                                } catch (Exception ignore) {
                                }
                            }
                            // Social action entries get no key filling; an entry is kept only when
                            // its post got no reply.
                            queuedCode = userPrefs.getString("oldsocialactions");
                            if (queuedCode != null) {
                                try {
                                    jsonArray = new JSONArray(queuedCode);
                                    JSONArray jsonArrayFailure = new JSONArray();
                                    String result;
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        jsonData = jsonArray.getJSONObject(i);
                                        if (jsonData.has("id")) {
                                            jsonData.remove("id");
                                        }
                                        result = postRequest(SdkUtils.serviceUrlV111 + "/recordsocialactions", jsonData);
                                        if (result == null || result.equals("")) {
                                            jsonArrayFailure.put(jsonData);
                                        }
                                    }
                                    jsonArray = jsonArrayFailure;
                                    if (jsonArray.length() > 0) {
                                        userPrefs.setString("oldsocialactions", jsonArray.toString());
                                    } else if (jsonArray.length() == 0) {
                                        userPrefs.setString("oldsocialactions", null);
                                    }
                                } catch (Exception ignore) {
                                }
                            }

                            String updateCampUserinfo = userPrefs.getString("updateuserinfo");
                            if (updateCampUserinfo != null) {
                                try {
                                    jsonArray = new JSONArray(updateCampUserinfo);
                                    JSONArray jsonArrayFailure = new JSONArray();
                                    boolean userKeyMissing = false;
                                    String result;
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        jsonData = jsonArray.getJSONObject(i);
                                        if (jsonData.has("id")) {
                                            jsonData.remove("id");
                                        }
                                        if (jsonData.isNull("userkey") && SessionStore.getUserKey() != null) {
                                            jsonData.put("userkey", SessionStore.getUserKey());
                                        } else if (TextUtils.isEmpty(SessionStore.getUserKey())) {
                                            executeAction(SdkUtils.ApiEndpoint.GetUser, null);
                                            userKeyMissing = true;
                                            break;
                                        }
                                        if (jsonData.isNull("apikey")) {
                                            jsonData.put("apikey", SessionStore.getApiKey());
                                        }
                                        // Each entry is compared with the last body sent
                                        // successfully. An identical entry is dropped without a
                                        // request, and any other entry is posted. A success
                                        // updates the saved copy, so a later duplicate in the same
                                        // queue is skipped.
                                        result = userPrefs.getString("saveuserdetails");
                                        if (result == null && jsonData != null) {
                                            String response = postRequest(SdkUtils.serviceUrlV111 + "/updateappuserinfo", jsonData);
                                            if (!TextUtils.isEmpty(response)) {
                                                ResponseParser responseParser = new ResponseParser(context);
                                                if (responseParser.isSuccess(response)) {
                                                    userPrefs.setString("saveuserdetails", jsonData.toString());
                                                }
                                            } else {
                                                // Only an empty reply keeps the entry; a reply that
                                                // does not report success drops it.
                                                jsonArrayFailure.put(jsonData);
                                            }
                                        } else if (result != null && !result.equals(jsonData.toString())) {
                                            String response = postRequest(SdkUtils.serviceUrlV111 + "/updateappuserinfo", jsonData);
                                            if (!TextUtils.isEmpty(response)) {
                                                ResponseParser responseParser = new ResponseParser(context);
                                                if (responseParser.isSuccess(response)) {
                                                    userPrefs.setString("saveuserdetails", jsonData.toString());
                                                }
                                            } else {
                                                jsonArrayFailure.put(jsonData);
                                            }
                                        }
                                    }
                                    if (!userKeyMissing) {
                                        jsonArray = jsonArrayFailure;
                                    }
                                    if (jsonArray.length() > 0) {
                                        userPrefs.setString("updateuserinfo", jsonArray.toString());
                                    } else if (jsonArray.length() == 0) {
                                        userPrefs.setString("updateuserinfo", null);
                                    }
                                } catch (Exception ignore) {

                                }
                            }

                            String saveCampConInfo = userPrefs.getString("saveconversininfo");
                            try {
                                if (saveCampConInfo != null) {
                                    jsonArray = new JSONArray(saveCampConInfo);
                                    JSONArray jsonArrayFailure = new JSONArray();
                                    // A new list is made on each replay so onPostExecute only
                                    // fires callbacks for conversions sent in this run.
                                    conversionIds = new ArrayList<String>();
                                    boolean userKeyMissing = false;
                                    String result;
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        jsonData = jsonArray.getJSONObject(i);
                                        if (jsonData.has("id")) {
                                            jsonData.remove("id");
                                        }
                                        if (jsonData.isNull("userkey") && SessionStore.getUserKey() != null) {
                                            jsonData.put("userkey", SessionStore.getUserKey());
                                        } else if (TextUtils.isEmpty(SessionStore.getUserKey())) {
                                            executeAction(SdkUtils.ApiEndpoint.GetUser, null);
                                            userKeyMissing = true;
                                            break;
                                        }
                                        if (jsonData.isNull("apikey")) {
                                            jsonData.put("apikey", SessionStore.getApiKey());
                                        }
                                        // Any non-empty reply is treated as delivered and its body
                                        // is kept for the callbacks.
                                        result = postRequest(SdkUtils.serviceUrlV111 + "/saveconversionevent", jsonData);
                                        if (result != null && !result.equals("")) {
                                            conversionIds.add(result);
                                        } else {
                                            jsonArrayFailure.put(jsonData);
                                        }
                                    }
                                    if (!userKeyMissing) {
                                        jsonArray = jsonArrayFailure;
                                    }
                                    if (jsonArray.length() > 0) {
                                        userPrefs.setString("saveconversininfo", jsonArray.toString());
                                    } else if (jsonArray.length() == 0) {
                                        userPrefs.setString("saveconversininfo", null);
                                    }
                                }
                            } catch (Exception ignored) {

                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            } catch (Exception ex) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
            }
            return null;
        }

        /**
         * Runs on the main thread and sends the background result to CyveriaAPI callbacks for the
         * endpoint. At the end it schedules a queue replay after most request types. Any exception
         * here is silently dropped.
         */
        @Override
        protected void onPostExecute(String result) {
            try {
                if (requestType.equals(SdkUtils.ApiEndpoint.RI)) {
                    // After a successful RI check while online, the saved queues are replayed and
                    // any stored claim-on-install is run again.
                    if (SdkUtils.isNetworkConnected(context)) {
                        if (registered) {
                            executeAction(SdkUtils.ApiEndpoint.PostOldSocialActions, null);
                            try {
                                UserPrefs uPref = new UserPrefs(context);
                                String claimOnInstallData = uPref.getString("claimoninstall");
                                if (claimOnInstallData != null) {
                                    // The stored email is restored into the session before the
                                    // claim runs again, because ClaimRewardOnInstall reads
                                    // SessionStore.userEmail. Only eventName is taken from the
                                    // stored body; the other fields are built fresh.
                                    JSONObject camData = new JSONObject(claimOnInstallData);
                                    if (camData.has("useremail")) {
                                        SessionStore.setUserEmail(camData.getString("useremail"));
                                        camData.remove("useremail");
                                    }
                                    executeAction(SdkUtils.ApiEndpoint.ClaimRewardOnInstall, new String[]{
                                            camData.getString("eventName"), null, null
                                    });
                                }
                            } catch (Exception ignore) {
                                // A stored claim that cannot be parsed or lacks eventName is
                                // discarded so it does not fail again on every run.
                                UserPrefs uPref = new UserPrefs(context);
                                uPref.setString("claimoninstall", null);
                            }
                            CyveriaManager.updateRewardStatus();
                        }
                    }
                }

                if (requestType.equals(SdkUtils.ApiEndpoint.GetUser)) {
                    // "true" means registration saved the custom settings. The Install "onlyref"
                    // event is then logged and the campaign saved.
                    if (result != null && Boolean.parseBoolean(result)) {
                        CyveriaAPI.logEvent(SdkUtils.EventType.Install.toString(), "onlyref", null);
                        ShareUtils.saveCampaign(context, SessionStore.userEmail);
                    }
                    // With a user key, init succeeds and a campaign fetch follows. Without one,
                    // campaigns are turned off and init reports failure.
                    if (!TextUtils.isEmpty(SessionStore.getUserKey())) {
                        CyveriaAPI.notifyInit(true, new JSONObject().put("userkey", SessionStore.getUserKey()));
                        SdkUtils.logDebug("CyveriaSDK", "getting campaigns.");
                        executeAction(SdkUtils.ApiEndpoint.GetUserCampaigns, new String[]{
                                "true"
                        });
                    } else {
                        ResponseParser.isEnabled = false;
                        CyveriaAPI.notifyInit(false, (JSONObject) null);
                    }
                    // When campaigns are turned off, empty invite and campaign callbacks are sent
                    // so listeners are not left waiting.
                    if (!ResponseParser.isEnabled) {
                        CyveriaAPI.notifyInviteCallback((CampaignDetails) null);
                        CyveriaAPI.notifyCampaignCallbacks((CampaignDetails) null);
                    }
                    CyveriaAPI.notifyUserInstance();
                }

                if (requestType.equals(SdkUtils.ApiEndpoint.GetUserCampaigns)) {
                    // On "true" the cached images are released before the campaign flow starts;
                    // any other result sends empty callbacks.
                    if (result != null && Boolean.parseBoolean(result)) {
                        ResponseParser.releaseCachedImage();
                        ResponseParser.releaseSecondaryImage();
                        CyveriaManager.launchCampaignFlow(CyveriaEnums.ShareChannel.Word_of_Mouth.toString(), true, false);
                    } else {
                        CyveriaAPI.notifyInviteCallback((CampaignDetails) null);
                        CyveriaAPI.notifyCampaignCallbacks((CampaignDetails) null);
                    }
                    // The flag is turned off once the fetch is handled, ready for the next GetUser
                    // or GetUserCampaigns to turn it on again.
                    ResponseParser.isEnabled = false;
                    if (SdkUtils.isNetworkConnected(context)) {
                        executeAction(SdkUtils.ApiEndpoint.PostOldSocialActions, null);
                        try {
                            UserPrefs uPref = new UserPrefs(context);
                            String claimOnInstallData = uPref.getString("claimoninstall");
                            if (claimOnInstallData != null) {
                                JSONObject camData = new JSONObject(claimOnInstallData);
                                if (camData.has("useremail")) {
                                    SessionStore.setUserEmail(camData.getString("useremail"));
                                    camData.remove("useremail");
                                }
                                executeAction(SdkUtils.ApiEndpoint.ClaimRewardOnInstall, new String[]{
                                        camData.getString("eventName"), null, null
                                });
                            }
                        } catch (Exception ignore) {
                            UserPrefs uPref = new UserPrefs(context);
                            uPref.setString("claimoninstall", null);
                        }
                    }
                    CyveriaManager.updateRewardStatus();
                }

                if (requestType.equals(SdkUtils.ApiEndpoint.UpdateAppUserInfo)) {
                    if (!TextUtils.isEmpty(result) || !result.equals("networkfailure")) {
                        // updateAppUserInfo returns "true" or "false", and the config callback
                        // gets the parsed flag.
                        if (Boolean.parseBoolean(result)) {
                            CyveriaAPI.notifyConfig(true);
                        } else {
                            CyveriaAPI.notifyConfig(false);
                        }
                    }
                }

                if (requestType.equals(SdkUtils.ApiEndpoint.GetUserPoints)) {
                    // The message was decoded once in getUserPoints and is decoded again here
                    // before it is sent as the share URL.
                    if (!TextUtils.isEmpty(result) && !result.equals("null")) {
                        CyveriaAPI.notifyShareUrl(CampaignParser.urlDecode(result));
                    }
                }

                if (requestType.equals(SdkUtils.ApiEndpoint.SetCustomurl)) {
                    CyveriaAPI.notifyResult(Boolean.parseBoolean(result));
                }

                if (requestType.equals(SdkUtils.ApiEndpoint.SaveConversionEvent) || requestType.equals(SdkUtils.ApiEndpoint.ClaimRewardOnInstall)) {
                    boolean isEligible = false;
                    boolean toSave = false;
                    // After a claim, toSave is true when no claim is stored, meaning the request
                    // was not queued. A null result then means the service did not confirm
                    // success, and the signup is reported as not eligible rather than as a network
                    // problem.
                    if (requestType.equals(SdkUtils.ApiEndpoint.ClaimRewardOnInstall)) {
                        UserPrefs uPref = new UserPrefs(context);
                        String claimOnInstallData = uPref.getString("claimoninstall");
                        if (claimOnInstallData == null) {
                            toSave = true;
                        }
                        ShareUtils.rewardClaimed = false;
                    }
                    if (result != null) {
                        JSONObject messageBody = new JSONObject(result);
                        CyveriaAPI.notifyConversionEvent(messageBody);
                        // A reward is announced only when "friend" is present, is not JSON null,
                        // and has a non-null "rewarddtlid".
                        if (messageBody.has("friend") && !messageBody.get("friend").equals(null)
                                && !messageBody.getJSONObject("friend").get("rewarddtlid").equals(null)) {
                            isEligible = true;
                            CyveriaAPI.notifyReward(messageBody.getJSONObject("friend"));
                            if (requestType.equals(SdkUtils.ApiEndpoint.ClaimRewardOnInstall)) {
                                CyveriaAPI.notifySignup(true, SdkUtils.REWARD_MSG);
                            }
                        } else {
                            if (requestType.equals(SdkUtils.ApiEndpoint.ClaimRewardOnInstall)) {
                                CyveriaAPI.notifySignup(false, SdkUtils.NOT_ELIGIBLE_MSG);
                            }
                        }
                        // Once a claim gets a reply, the stored claim is cleared and the method
                        // returns, so the queue replay at the end is not scheduled.
                        if (requestType.equals(SdkUtils.ApiEndpoint.ClaimRewardOnInstall)) {
                            UserPrefs uPref = new UserPrefs(context);
                            uPref.setString("claimoninstall", null);
                            return;
                        }
                    } else {
                        if (requestType.equals(SdkUtils.ApiEndpoint.ClaimRewardOnInstall)) {
                            if (!toSave) {
                                CyveriaAPI.notifySignup(false, SdkUtils.NETWORK_UNAVAILABLE_MSG);
                            } else {
                                CyveriaAPI.notifySignup(false, SdkUtils.NOT_ELIGIBLE_MSG);
                            }
                        }
                    }
                    if (requestType.equals(SdkUtils.ApiEndpoint.SaveConversionEvent)) {
                        // Only a Signup event reports the signup outcome, and only while a signup
                        // is pending. A reply gives eligibility, and no reply reports the network
                        // as unavailable.
                        if (CyveriaAPI.signupPending && eventName.equals(SdkUtils.EventType.Signup.toString())) {
                            if (result != null) {
                                CyveriaAPI.notifySignup(isEligible, (isEligible ? SdkUtils.REWARD_MSG : SdkUtils.NOT_ELIGIBLE_MSG));
                            } else {
                                CyveriaAPI.notifySignup(false, SdkUtils.NETWORK_UNAVAILABLE_MSG);
                            }
                        }
                    }
                }

                if (requestType.equals(SdkUtils.ApiEndpoint.ClaimReferrerReward) && result != null) {
                    CyveriaAPI.notifyReferrerData(new JSONObject(result));

                }

                if (requestType.equals(SdkUtils.ApiEndpoint.ReedemReward)) {
                    if (listener != null) {
                        listener.onResult(Boolean.parseBoolean(result));
                    }
                }

                if (requestType.equals(SdkUtils.ApiEndpoint.RecordSocialActions) && result != null) {
                    // The cache is cleared only after a reply, so a failed or queued post keeps it
                    // for the next RecordSocialActions.
                    SdkUtils.JsonCache.cachedJson = null;
                }

                if (requestType.equals(SdkUtils.ApiEndpoint.GetUserData)) {
                    if (userData != null) {
                        // Missing or "null" subject, message and url become "0", and code becomes
                        // "". imageUrl becomes null when it is empty, "null" or "0".
                        if (TextUtils.isEmpty(userData.subject) || userData.subject.equals("null")) {
                            userData.subject = "0";
                        }
                        if (TextUtils.isEmpty(userData.message) || userData.message.equals("null")) {
                            userData.message = "0";
                        }
                        if (TextUtils.isEmpty(userData.url) || userData.url.equals("null")) {
                            userData.url = "0";
                        }
                        if (TextUtils.isEmpty(userData.code) || userData.code.equals("null")) {
                            userData.code = "";
                        }
                        if (!TextUtils.isEmpty(userData.imageUrl) && !userData.imageUrl.equals("null")) {
                            if (userData.imageUrl.equals("0")) {
                                userData.imageUrl = null;
                            }
                        } else {
                            userData.imageUrl = null;
                        }
                        CyveriaAPI.notifyShareDetails(userData);
                    } else {
                        CyveriaAPI.notifyShareDetails((ShareDetails) null);
                    }
                }

                if (requestType.equals(SdkUtils.ApiEndpoint.GetCampaignTerms)) {
                    // Only "networkfailure" is reported as a failure; null terms are passed on as
                    // success with a null result.
                    if (!TextUtils.isEmpty(result) && result.equals("networkfailure")) {
                        CyveriaAPI.notifyCampaignTerms(false, result);
                    } else {
                        CyveriaAPI.notifyCampaignTerms(true, result);
                    }
                }

                if (requestType.equals(SdkUtils.ApiEndpoint.UpdateReferrerKey)) {
                    // A non-empty decoded referrer code means the click update took effect.
                    if (result != null && !TextUtils.isEmpty(result)) {
                        CyveriaAPI.notifyClickUpdate(true);
                    } else {
                        CyveriaAPI.notifyClickUpdate(false);
                    }
                }

                if (requestType.equals(SdkUtils.ApiEndpoint.SubmitReferralCode)) {
                    // True only when the parser's success value reads "true" in any letter case;
                    // null from queueing or an early return reports false.
                    if (!TextUtils.isEmpty(result) && result.equalsIgnoreCase("true")) {
                        CyveriaAPI.notifyReferral(true);
                    } else {
                        CyveriaAPI.notifyReferral(false);
                    }
                }

                if (requestType.equals(SdkUtils.ApiEndpoint.PostOldSocialActions)) {
                    // Each kept reply body goes to the conversion callback, the same handling used
                    // for live conversions.
                    if (conversionIds != null) {
                        JSONObject rewardJson;
                        JSONObject messageBody;
                        for (int i = 0; i < conversionIds.size(); i++) {
                            messageBody = new JSONObject(conversionIds.get(i));
                            CyveriaAPI.notifyConversionEvent(messageBody);
                            if (messageBody.has("friend")) {
                                if (!messageBody.get("friend").equals(null)) {
                                    rewardJson = messageBody.getJSONObject("friend");
                                    // Queued replays test "rewarddtlid", as live conversions
                                    // do.
                                    if (!rewardJson.get("rewarddtlid").equals(null)) {
                                        CyveriaAPI.notifyReward(messageBody.getJSONObject("friend"));
                                    }
                                }
                            }
                        }
                    }
                }

                if (requestType.equals(SdkUtils.ApiEndpoint.debugregister)) {
                    if (Boolean.parseBoolean(result)) {
                        Log.i("CyveriaSDK", "your device started in debug mode.");
                        Toast.makeText(context, "your device started in debug mode.", Toast.LENGTH_LONG).show();
                    }
                }

                if (requestType.equals(SdkUtils.ApiEndpoint.getusercoupons)) {
                    // A null list means no reply arrived; an empty list still counts as success.
                    boolean isSuccess = coupons != null;
                    CyveriaAPI.notifyReferrals(isSuccess, coupons);
                }
                if (requestType.equals(SdkUtils.ApiEndpoint.getUserRewardDetails)) {
                    CyveriaAPI.notifyJson(rewardDetails);
                }

                // These three types schedule the replay themselves or are the replay, so skipping
                // them avoids chaining another replay after each one.
                if (requestType.equals(SdkUtils.ApiEndpoint.PostOldSocialActions) || requestType.equals(SdkUtils.ApiEndpoint.GetUserCampaigns) || requestType.equals(SdkUtils.ApiEndpoint.GetUser)) {
                    //Do Nothing
                } else {
                    // Every other request type is followed by a queue replay when the device is
                    // online.
                    if (SdkUtils.isNetworkConnected(context)) {
                        executeAction(SdkUtils.ApiEndpoint.PostOldSocialActions, null);
                    }
                }

            } catch (Exception ex) {
            }
        }
    }
}
