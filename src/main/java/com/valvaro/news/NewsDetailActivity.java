/*
 * Shows one news article. handleIntent reads the launch extras into fields, then setupViews wires
 * the app bar and share buttons, and showDetailFragment installs a NewsDetailFragment whose
 * content stream feeds bindNewsContent. When content arrives, bindNewsContent sets newsContent,
 * shows the share controls, fills the share counts and re-enables the menu; the share handlers and
 * tracking read newsContent, so they depend on that step. Image shares load the article's first
 * photo on an IO thread and fall back to a bundled drawable if that load fails. Back navigation
 * reopens the landing screen when the intent carried a back action.
 */
package com.valvaro.news;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.landing.LandingActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.news.data.Html;
import com.valvaro.news.data.NewsContentData;
import com.valvaro.news.data.Photo;
import com.valvaro.news.fragments.NewsDetailFragment;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class NewsDetailActivity extends AppBaseActivity {

	private NewsDetailFragment newsDetailFragment;
	/**
	 * Defaults to news_listing. It is replaced by a page_source extra, or, when back_action is
	 * set, by the type extra or "notification".
	 */
	private String pageSource = "news_listing";
	private String viewType;
	TextView heading;
	TextView sourceName;
	TextView updatedTime;
	TextView viewCount;
	ImageView image;
	private View shareControls;
	private AppBarLayout appBarLayout;
	private View shareNewsLayout;
	private TextView fbNumberView;
	private TextView waNumberView;
	private String title;
	private NewsContentData newsContent;
	static final String LOG_TAG = NewsDetailActivity.class.getSimpleName();
	private static final String NEWS_DETAIL_FRAGMENT_TAG = "news_detail_fragment";
	private String backAction;
	/**
	 * Created in onCreate before handleIntent, because setupViews and loadAndShare add to it;
	 * disposed in onDestroy.
	 */
	private CompositeSubscription subscriptions;
	private String contentType;
	private static final String VIEW_TYPE_EXTRA = "vt" ;

	// share keys
	private static final String WHATSAPP_SHARE = "whatsapp_share";
	private static final String NATIVE_SHARE = "native_share";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tz_activity_news_detail);
		shareControls = findViewById(R.id.share_controls);
		fbNumberView = (TextView) findViewById(R.id.fb_number);
		waNumberView = (TextView) findViewById(R.id.wa_number);
		shareNewsLayout = findViewById(R.id.share_news_layout);
		// Stays hidden until bindNewsContent shows it, so no share button is visible before
		// newsContent exists.
		ViewUtils.hide(shareControls);
		subscriptions = new CompositeSubscription();
		handleIntent(getIntent());
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		NetworkModule.disposeSubscription(subscriptions);
	}

	/**
	 * Also runs for onNewIntent. Fields are assigned only when the intent has extras, so an intent
	 * with no extras at all keeps contentType, title and viewType from the previous one.
	 */
	private void handleIntent(Intent intent) {
		String newsId = null;
		String intentBackAction = null;
		String type = null;

		if (intent.getExtras() != null) {
			newsId = intent.getStringExtra("id");
			intentBackAction = intent.getStringExtra("back_action");
			type = intent.getStringExtra("type");
			contentType = intent.getStringExtra("ct");
			// Checked with containsKey so that a missing page_source keeps the current value
			// rather than resetting it.
			if(intent.getExtras().containsKey("page_source")) {
				pageSource = intent.getExtras().getString("page_source", "news_listing");
			}
			title = intent.getStringExtra("t");
			if (intent.getExtras().containsKey(VIEW_TYPE_EXTRA)) {
				viewType = intent.getStringExtra(VIEW_TYPE_EXTRA);
			} else {
				viewType = "";
			}
		}

		// For example, back_action set with an empty type gives pageSource "notification", while
		// type "x" gives "x".
		if (!TextUtils.isEmpty(intentBackAction)) {
			backAction = intentBackAction;
			if (!TextUtils.isEmpty(type)) {
				pageSource = type;
			} else {
				pageSource = "notification";
			}
		}

		if (TextUtils.isEmpty(title)) {
			title = getString(R.string.tz_news_detail);
		}

		showToolbar(true, title);
		setupViews();
		// Builds a new fragment on every call, replacing any fragment already in the container.
		showDetailFragment(newsId);
	}

	public void setupViews() {
		appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
		appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
			@Override
			public void onStateChanged(AppBarLayout appBarLayout, AppBarState newState) {
				onAppBarStateChanged(newState);
			}
		});

		heading = (TextView) shareNewsLayout.findViewById(R.id.share_news_heading);
		sourceName = (TextView) shareNewsLayout.findViewById(R.id.share_news_source_name);
		updatedTime = (TextView) shareNewsLayout.findViewById(R.id.share_news_updated_time);
		viewCount = (TextView) shareNewsLayout.findViewById(R.id.share_news_view_count);
		image = (ImageView) shareNewsLayout.findViewById(R.id.share_news_img);

		// Share button clicks
		subscriptions.add(ViewObservables.throttledClicks(findViewById(R.id.fb_share_layout)).subscribe(v -> shareOnFacebook()));
		// The integers 2 and 3 are the share codes loadAndShare switches on. The Facebook share
		// sends text only, so it skips image loading.
		subscriptions.add(ViewObservables.throttledClicks(findViewById(R.id.wa_share_layout)).subscribe(v -> loadAndShare(2)));
		subscriptions.add(ViewObservables.throttledClicks(findViewById(R.id.share_layout)).subscribe(v -> loadAndShare(3)));
	}

	final void shareOnFacebook() {
		trackShare("facebook");
		AppUtils.shareTextToFacebook(this, newsContent.shareText);
	}

	private void shareOnWhatsapp(final Bitmap finalBitmap) {
		trackShare("whatsapp");
		AppUtils.shareToWhatsapp(this, finalBitmap, newsContent.shareText);
	}

	private void shareNative(final Bitmap finalBitmap) {
		trackShare("native");
		AppUtils.shareBitmapWithText(this, finalBitmap, newsContent.shareText);
	}

	// shareType 2 shares to WhatsApp, 3 opens the native share sheet
	private void loadAndShare(final int shareType) {
		// findPhoto may return null. In that case reading photo.url throws inside the try below,
		// and the share goes through onError with the fallback image.
		final Photo photo = findPhoto();
		// Decoded before the load starts, so onError has an image to share when the photo load
		// fails.
		final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tz_garmefen);
		Observable<Bitmap> cachedObservable = Observable.create(new Observable.OnSubscribe<Bitmap>() {
			@Override
			public void call(final Subscriber<? super Bitmap> subscriber) {
				try {
					// The get call blocks until the image is loaded, which is why the observable
					// is subscribed on the IO scheduler.
					Bitmap bitmapImage = com.bumptech.glide.Glide.with(NewsDetailActivity.this).load(photo.url).asBitmap()
							.into(-1, -1)
							.get();
					subscriber.onNext(bitmapImage);
					subscriber.onCompleted();
				} catch (Exception e) {
					subscriber.onError(e);
				}
			}
		});
		// subscribeOn moves the blocking load to an IO thread; observeOn brings onNext and onError
		// back to the main thread, where the shares are started.
		Subscription subscription = cachedObservable
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(rx.schedulers.Schedulers.io())
				.subscribe(new Subscriber<Bitmap>() {
					@Override
					public void onCompleted() {
						Logger.log("onCompleted.");
					}

					@Override
					public void onError(Throwable e) {
						Logger.logError(LOG_TAG, " No image found in News article Detail for sharing", e);
						if (bitmap != null) {
							// Same share dispatch as onNext, but with the bundled image; share
							// codes other than 2 and 3 do nothing.
							switch (shareType) {
							case 2:
								shareOnWhatsapp(bitmap);
								break;
							case 3:
								// The native share first requests storage write permission. Only a
								// result of 0 shares; any other result ends without sharing.
								PermissionHandler.request(NewsDetailActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
										.setListener(result -> {
											switch ((Integer) result.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
												case 0:
													shareNative(bitmap);
													break;
												default:
													break;
											}
										});
								break;
							}
						}
					}

					@Override
					public void onNext(Bitmap loadedBitmap) {
						switch (shareType) {
							case 2:
								shareOnWhatsapp(loadedBitmap);
								break;
							case 3:
								PermissionHandler.request(NewsDetailActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
										.setListener(result -> {
											switch ((Integer) result.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
												case 0:
													shareNative(loadedBitmap);
													break;
												default:
													break;
											}
										});
								break;
						}
					}
				});

		subscriptions.add(subscription);
	}

	/**
	 * Returns the first Photo among the content's html items, or null when the content or its html
	 * list is missing or holds no photo.
	 */
	public Photo findPhoto() {
		if (newsContent == null || newsContent.html == null) {
			return null;
		}
		for (Html html : newsContent.html) {
			if (html instanceof Photo) {
				return (Photo) html;
			}
		}
		return null;
	}

	/**
	 * The article list reports the position it scrolled to; back at the top the app bar opens
	 * again, so the header image and the share controls show.
	 */
	public void onContentScrolled(Integer position) {
		// The null check comes first because comparing an Integer to 0 unboxes it. For example,
		// position 0 expands the bar with animation, and any other position is ignored.
		if (position != null && position == 0 && appBarLayout != null) {
			appBarLayout.setExpanded(true, true);
		}
	}

	/**
	 * IDLE leaves the controls as they are. Every change, IDLE included, hides the font size
	 * layout, which needs newsDetailFragment to have been set by showDetailFragment.
	 */
	private void onAppBarStateChanged(AppBarStateListener.AppBarState newState) {
		switch (newState) {
			case EXPANDED:
				animateShareControls(true);
				break;
			case COLLAPSED:
				animateShareControls(false);
				break;
		}
		newsDetailFragment.setFontLayoutVisible(false);
	}

	public void showDetailFragment(String newsId) {
		newsDetailFragment = NewsDetailFragment.newInstance(newsId, pageSource, contentType, viewType);
		// Each value from the fragment's content subject rebinds the article views and share
		// state.
		newsDetailFragment.getContentSubject().subscribe(data -> bindNewsContent(data));
		showFragment(getSupportFragmentManager(), newsDetailFragment, NEWS_DETAIL_FRAGMENT_TAG);
	}

	private void bindNewsContent(NewsContentData newsData) {
		newsContent = newsData;
		// Empty share counts use INVISIBLE rather than GONE, so the count view keeps its space in
		// the layout.
		if (TextUtils.isEmpty(newsData.fbShares)) {
			fbNumberView.setVisibility(View.INVISIBLE);
		} else {
			fbNumberView.setVisibility(View.VISIBLE);
			fbNumberView.setText(newsData.fbShares);
		}
		if (TextUtils.isEmpty(newsData.whatsappShares)) {
			waNumberView.setVisibility(View.INVISIBLE);
		} else {
			waNumberView.setVisibility(View.VISIBLE);
			waNumberView.setText(newsData.whatsappShares);
		}
		// subId stays null when sentiment is empty, so the fragment receives null rather than an
		// empty string.
		String subId = null;
		if (!TextUtils.isEmpty(newsData.sentiment)) {
			subId = newsData.sentiment;
		}
		newsDetailFragment.setSubId(subId);
		ViewUtils.show(shareControls);

		// The view event is sent only when AppUtils.isMobileEndsWith4 returns true. With a
		// sentiment, desc1 joins id and sentiment; for example, 123 and pos give 123-pos.
		if (AppUtils.isMobileEndsWith4()) {
			if (!TextUtils.isEmpty(newsData.sentiment)) {
				trackNewsView(R.string.tz_news_story_detail_view_shown,newsData.id + "-" + newsData.sentiment,"news",
						pageSource);
			} else {
				trackNewsView(R.string.tz_news_story_detail_view_shown,newsData.id,"news", pageSource);
			}
		}
		// Makes the menu re-run onPrepareOptionsMenu, which now enables its first item.
		invalidateOptionsMenu();
	}

	/**
	 * Collapsing fades the controls out and slides them down by their own height; expanding
	 * returns them to opacity 1 and offset 0.
	 */
	private void animateShareControls(boolean show) {
		shareControls.animate()
				.alpha(show ? 1f : 0f)
				.translationY(show ? 0f : shareControls.getHeight());
	}

	private void showFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
		// Adds the fragment when the container is empty and replaces it otherwise;
		// commitAllowingStateLoss lets the commit proceed even after the activity state has been
		// saved.
		if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
			fragmentManager.beginTransaction()
					.add(R.id.fragment_container, fragment, tag)
					.commitAllowingStateLoss();
		} else {
			fragmentManager.beginTransaction()
					.replace(R.id.fragment_container, fragment, tag)
					.commitAllowingStateLoss();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.tz_news_detail, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The first menu item stays disabled until bindNewsContent has stored content.
		if (newsContent == null) {
			menu.getItem(0).setEnabled(false);
		} else {
			menu.getItem(0).setEnabled(true);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		if (newsContent != null && menu != null) {
		}
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		int itemId = item.getItemId();
		// Shows the font size layout; the next app bar state change hides it again.
		if (itemId == R.id.action_font_size) {
			newsDetailFragment.setFontLayoutVisible(true);
			result = super.onOptionsItemSelected(item);
		} else if (itemId == android.R.id.home) {
			// Opens the landing screen first, then finishes through the base back handling.
			if (!TextUtils.isEmpty(backAction) && null != newsContent) {
				navigateToLanding();
			}
			super.onBackPressed();
			return true;
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public void onBackPressed() {
		// The landing screen opens only when the launch carried a back action and content has
		// loaded; the base back handling runs either way.
		if (!TextUtils.isEmpty(backAction) && null != newsContent) {
			navigateToLanding();
		}
		super.onBackPressed();
	}

	private void navigateToLanding() {
		Intent navIntent = new Intent(NewsDetailActivity.this, LandingActivity.class);
		// Passes tab index 4 and, when set, the content type. REORDER_TO_FRONT brings an existing
		// landing activity forward instead of stacking a new one.
		navIntent.putExtra("tab_index", 4);
		if (!TextUtils.isEmpty(contentType)) {
			navIntent.putExtra("ct", contentType);
		}
		navIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(navIntent);
	}

	/**
	 * Sends a feed click under screen news_detail with the article's category and id, so it
	 * requires newsContent to be set.
	 */
	public void trackEvent(int actionId) {
		ClickEvents.EventBuilder eventBuilder =
				new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
		eventBuilder.setEventCategory("feed")
				.setEventDescFromResource(actionId)
				.setScreen("news_detail")
				.setDesc1(String.valueOf(newsContent.categoryId))
				.setDesc2(newsContent.id);

		ClickEvents.sendBasicClick(eventBuilder);
	}

	/**
	 * Called by every share handler. It reports under screen feed, with the article id as content,
	 * the category and external id as descriptions, and the channel name as desc3.
	 */
	private void trackShare(String shareType) {
		ClickEvents.EventBuilder eventBuilder =
				new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
		eventBuilder.setEventCategory("feed")
				.setEventDescFromResource(R.string.tz_news_share_click)
				.setScreen("feed")
				.setContent(newsContent.id)
				.setDesc1(String.valueOf(newsContent.categoryId))
				.setDesc2(newsContent.externalId)
				.setDesc3(shareType);

		ClickEvents.sendBasicClick(eventBuilder);
	}

	/**
	 * Unlike the other trackers, it uses category news and the activity's contentType as content,
	 * with all three descriptions supplied by the caller.
	 */
	private void trackNewsView(@StringRes int actionId,
	                           String desc1, String desc2, String desc3) {
		ClickEvents.EventBuilder eventBuilder =
				new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
		eventBuilder.setEventCategory("news")
				.setEventDescFromResource(actionId)
				.setContent(contentType)
				.setDesc1(desc1)
				.setDesc2(desc2)
				.setDesc3(desc3);

		ClickEvents.sendBasicClick(eventBuilder);
	}

}
