/*
 * Hosts a web form in a WebView under a toolbar title, loading the URL from the launching intent
 * with headers from HeaderManager. FormWebViewClient keeps navigation inside the view, shows the
 * loader when a page starts and hides it when the page finishes, and hands "market" links to
 * another activity before closing this one. JsInterface is exposed to page scripts as "Android",
 * so the page can raise toasts and report status codes through onComplete, which switch the loader
 * or show a failure toast on the UI thread.
 */
package com.zalreto.activity.form;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.HeaderManager;
import com.zalreto.utilities.Logger;

public class FormActivity extends AppBaseActivity {

	public static final String EXTRA_URL = "url";
	public static final String EXTRA_TITLE = "title";
	private static final String TAG5 = FormActivity.class.getName();
	private WebView webView;

	private int companyId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutRes.tz_activity_jobs_form);
		final String url = getIntent().getStringExtra(EXTRA_URL);
		showToolbar(true, getIntent().getStringExtra(EXTRA_TITLE));
		// Falls back to a fixed default when the intent carries no "company_id"; the value is only
		// logged here.
		companyId = getIntent().getIntExtra("company_id", 6388);

		webView = (WebView) findViewById(AppResources.IdRes.form_web_view);
		loadForm(url);
		log("CompanyID: " + companyId);
		log("Url initialized : " + url);
	}

	public void loadForm(String url) {
		webView = (WebView) findViewById(AppResources.IdRes.form_web_view);
		// The client and the "Android" bridge are attached before loadUrl so that the first page
		// already has them.
		webView.setWebViewClient(new FormWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new JsInterface(this), "Android");
		webView.loadUrl(url, HeaderManager.getInstance().getHeaders());
		log("Url Loaded : " + url);
	}


	public class FormWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			showLoader();

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Links starting with "market" go out through ACTION_VIEW and this screen closes;
			// every other URL, an empty one included, is loaded in this same view. Returning true
			// in both cases stops the WebView from handling the navigation itself.
			if (!TextUtils.isEmpty(url) && url.startsWith("market"))
			{
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(i);
				finish();
			}
			else {
				view.loadUrl(url);
			}
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			hideLoader();
		}
	}

	public class JsInterface {
		Context context;

		JsInterface(Context c) {
			context = c;
		}

		@JavascriptInterface
		public void showToast(String code) {
			Toast.makeText(context, code, Toast.LENGTH_SHORT).show();
		}

		@JavascriptInterface
		public void onComplete(String args, String code) {
			log(code + " : " + args);
			// status code reported by the loaded form page
			switch (Integer.valueOf(code)){
				case 0:
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showLoader();
						}
					});
					break;
				case 1:
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							hideLoader();
						}
					});
					break;
				case 2:
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							hideLoader();
						}
					});
					break;
				case 3:
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
						}
					});
					break;
				case 4:
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
						}
					});
					break;
				case 5:
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ZalretoApplication.getInstance().showToast(AppResources.STRINGS.tz_job_form_load_failure);
						}
					});
					break;
			}

		}
	}

	/**
	 * Every message is logged under this class's name as the tag.
	 */
	private static void log(Object o) {
		Logger.log(TAG5, "" + o);
	}

	private class Pair2 {

		public final int count;
		public final String label;

		public Pair2(int count, String label) {
			this.count = count;
			this.label = label;
		}
	}
}
