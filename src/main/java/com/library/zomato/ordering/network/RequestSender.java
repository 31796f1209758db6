/*
 * Sends a form-encoded POST. The URL has the language query added to its end, and OrderUtils adds
 * the request headers. The request then goes to ApiHttpClient.executePost, so that method's client
 * choice, cookie and extra headers apply as well.
 */
package com.library.zomato.ordering.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.utils.OrderUtils;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.protocol.HTTP;

public class RequestSender {

	private static SharedPreferences preferences;
	/**
	 * ctx is not used. The stored preferences are not read by sendPost.
	 */
	public static void initPreferences(Context ctx) {
		preferences = AppPreferences.getPreferences();
	}

	public static HttpResponse sendPost(String url, List<NameValuePair> nvps, Context ctx) throws IOException {
		// The language query is appended to the URL string exactly as OrderUtils returns it.
		HttpPost httppost = new HttpPost(url
				+ OrderUtils.getLanguageQuery(ctx));
		OrderUtils.addRequestHeaders(httppost, ctx);

		// User agent has been added in HttpClient.
		if (nvps != null) {
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
					nvps, HTTP.UTF_8);
			httppost.setEntity(entity);
		}

		return ApiHttpClient.executePost(httppost);


	}

}
