/*
 * Shows a web page from the "url" extra in a WebView, with the "title" extra in the action bar.
 * onCreate appends source, package and language query parameters to the url and configures the
 * WebView. It then loads the page, or, when offline, shows an error view with a retry button.
 * loadPage switches to the loading state and hands page events to a LoadingWebViewClient built
 * with this activity.
 */
package com.library.zomato.ordering.order;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.ui.UiUtils;
import com.library.zomato.ordering.utils.OrderUtils;

public class ZWebView extends AppCompatActivity {
	
	private WebView webView;
	private String url;
	private String title = "";
	private int screenWidth;
	
	boolean isRetryEnabled = true;
    boolean isLoading = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ordering_webview_layout);
		if(OrderUtils.isAtLeastLollipop()) {
            try {
                final Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.color_primary_dark));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		Bundle extras = getIntent().getExtras();
		// Each extra is read only when present, so title stays empty and url stays null when they
		// are missing.
		if(extras != null){
			if(extras.get("title")!=null)
			title= extras.getString("title");
			if(extras.get("url")!=null)
				url = extras.getString("url");
		}
        String packageName = "";
		// Any exception or error from getPackageName is printed, and the ref parameter is then
		// empty.
		try {
			packageName = getPackageName();
		}catch(Exception | Error e){
            e.printStackTrace();
		}
		if(url!=null){
			// Parameters are joined with "&" when the url already has a query, else one is started
			// with "?"; a url "a/b" becomes "a/b?src=mob&ref=" plus the package name plus the
			// language query.
			if(url.contains("?")){
				url=url+"&src="+"mob"+"&ref="+packageName+OrderUtils.getLanguageQuery(getApplicationContext());
			}else {
				url=url+"?src="+"mob"+"&ref="+packageName+OrderUtils.getLanguageQuery(getApplicationContext());
			}
		}
		setupActionBar();
		webView = (WebView)findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.JELLY_BEAN_MR2)
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The cache is bypassed, so each load goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        OrderUtils.logMessage("DBug","webview url "+url);
        // Connectivity is checked once here; when offline the page is not loaded and a retry
        // button is shown instead.
        if(OrderUtils.isNetworkConnected(this)){
        	loadPage();
        }else{
			findViewById(R.id.no_results_container).setVisibility(View.VISIBLE);
			findViewById(R.id.loader).setVisibility(View.GONE);
			webView.setVisibility(View.GONE);
			
			View phoneContainer = findViewById(R.id.retry_container);
			TextView errorTV = (TextView) findViewById(R.id.empty_text);
		    errorTV.setText(getResources().getString(R.string.no_internet_message));
		    TextView iconTV = (TextView) findViewById(R.id.empty_icon);
			iconTV.setText("?");
			// The retry button is a square one seventh of the screen width, e.g. 154 px on a 1080
			// px screen.
			phoneContainer.getLayoutParams().height = screenWidth / 7;
			phoneContainer.getLayoutParams().width = screenWidth / 7;
			phoneContainer.setOnClickListener(new RetryClickListener5(this));
        }
	}

    /**
     * Hides the error view and the WebView and shows the loader before the load starts.
     */
    final void loadPage() {
	    findViewById(R.id.no_results_container).setVisibility(View.GONE);
        findViewById(R.id.loader).setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        webView.loadUrl(url);
		webView.setWebViewClient(new LoadingWebViewClient(this));
		                
    }
	
    private void setupActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
        UiUtils.setActionBarFont(title, this);
    }
    
    /**
     * The View parameter matches the signature a layout onClick attribute needs; it acts like
     * back.
     */
    public void goBack(View v){
        onBackPressed();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean itemSelectionResult = false;
        switch (item.getItemId()) {
            // The up arrow acts as back.
            case android.R.id.home: {
                onBackPressed();
                itemSelectionResult = true;
                break;
            }
            default: {
                itemSelectionResult = super.onOptionsItemSelected(item);
            }
        }
        return itemSelectionResult;
    }
}
