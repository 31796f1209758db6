/*
 * Parses '&'-joined key=value pairs into a map without URL-decoding them.
 */
package com.zalreto.authentication.support;

import java.util.HashMap;
import java.util.Map;

public class QueryParser {

    public static Map<String, String> parseQueryParams(String query) {
        Map<String, String> params = new HashMap<>();
        // Only parts with exactly one '=' survive: "a=1&b&c=x=y&d=" gives {a=1}. Repeated keys
        // keep the last value.
        for (String param : query.split("&")) {
            String pair[] = param.split("=");
            if (pair.length == 2) {
                params.put(pair[0], pair[1]);
            }
        }
        return params;
    }

    public static Map<String, String> parseUrlParams(String url) {
        Map<String, String> params = new HashMap<>();
        // Takes the text after the first '?'. With no '?', indexOf returns -1, so the whole URL is
        // parsed.
        for (String param : url.substring(url.indexOf('?') + 1).split("&")) {
            String pair[] = param.split("=");
            if (pair.length == 2) {
                params.put(pair[0], pair[1]);
            }
        }
        return params;
    }
}
