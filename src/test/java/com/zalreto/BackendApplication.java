package com.zalreto;

import com.valvaro.ValvaroApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app's own Application for the tests (robolectric.properties names it), with the backend on this
 * machine: a MockWebServer that the "server_url" setting (and the cab, deal, deals API and analytics hosts' settings) points
 * at before the app starts. A test sets
 * the answers that its job needs with {@link #answer}; other paths get "{}".
 */
public class BackendApplication extends ValvaroApplication {
    public static MockWebServer server;
    /** The paths that the app asked for, in order. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private static final Map<String, Object> answers = Collections.synchronizedMap(new LinkedHashMap<String, Object>());
    private static boolean analyticsStarted;

    static final String INIT_CONFIG = "{\"tabs\":[{\"id\":1,\"title\":\"Feed\",\"isActive\":true},"
            + "{\"id\":2,\"title\":\"Explore\",\"isActive\":true},{\"id\":3,\"title\":\"Deals\",\"isActive\":true},"
            + "{\"id\":4,\"title\":\"News\",\"isActive\":true}],"
            + "\"partnerConfig\":{\"zomatoCompanyId\":\"1\"},"
            + "\"config\":{\"isExistingUser\":true,\"title\":\"What's new\",\"content\":\"Cabs, food and bills in one app\","
            + "\"updatedMessage\":\"Welcome back\"}}";

    /** Requests whose path contains pathPart get body (the first match in the order given). */
    public static void answer(String pathPart, String body) {
        answers.put(pathPart, body);
    }

    /** Requests whose path contains pathPart get this whole response (for headers that the app reads). */
    public static void answer(String pathPart, MockResponse response) {
        answers.put(pathPart, response);
    }

    @Override
    public void onCreate() {
        answers.clear();
        requests.clear();
        // One server for the whole run: the app's singletons keep the address that they read first.
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    String path = request.getPath();
                    requests.add(request.getMethod() + " " + path);
                    synchronized (answers) {
                        for (Map.Entry<String, Object> answer : answers.entrySet()) {
                            if (path.contains(answer.getKey())) {
                                return answer.getValue() instanceof MockResponse ? (MockResponse) answer.getValue()
                                        : new MockResponse().setBody((String) answer.getValue());
                            }
                        }
                    }
                    return new MockResponse().setBody(path.contains("pingconfig") ? INIT_CONFIG : "{}");
                }
            });
            try {
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // A device has an id; Robolectric's has none until one is set.
        android.provider.Settings.Secure.putString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-1");
        getSharedPreferences(ZalretoApplication.tag, MODE_PRIVATE).edit()
                .putString(ZalretoApplication.SERVER_URL_SETTING, server.url("/").toString())
                .putString("cabs_server_url", server.url("/").toString())
                .putString("deals_server_url", server.url("/").toString())
                .putString("deals_api_server_url", server.url("/").toString().replaceFirst("/$", ""))
                .putString("events_server_url", server.url("/").toString())
                .putString("referral_server_url", server.url("/").toString()).commit();
        // Android grants the manifest's normal permissions at install; Robolectric leaves that to the test.
        org.robolectric.Shadows.shadowOf(this).grantPermissions(android.Manifest.permission.INTERNET);
        super.onCreate();
        // The analytics library keeps one client for the whole run and finishes starting it on the main
        // looper, which Robolectric empties after each test: a client left half-started by a short test
        // throws on every event of the tests after it. It is started here once, to the end.
        if (!analyticsStarted) {
            AtomicBoolean started = new AtomicBoolean();
            com.segment.analytics.Analytics.with(this).onIntegrationReady("Segment.io", integration -> started.set(true));
            Screens.waitFor(() -> started.get() ? true : null);
            analyticsStarted = true;
        }
    }
}
