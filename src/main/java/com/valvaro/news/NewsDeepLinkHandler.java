/*
 * Turns a deep link into an IntentAction. The second path segment, lowercased, picks a news
 * activity, or a service for flash, and the query parameters are carried as extras. A null path
 * list, a single segment or an unknown segment goes to the generic tab handler.
 */
package com.valvaro.news;

import android.net.Uri;

import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.DeepLinkPaths;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.deeplink.TabDeepLinkHandler;
import com.valvaro.news.activities.NewsVideoPlayerActivity;
import com.valvaro.news.activities.PhotoCarouselActivity;
import com.valvaro.news.activities.TopicDetailActivity;
import com.valvaro.news.activities.TopicListActivity;
import com.valvaro.news.flashnews.FlashNewsService;

import java.util.List;
import java.util.Map;

@DeepLinkPaths(paths = "news")
public class NewsDeepLinkHandler implements DeepLinkHandler {

	private static final String DETAIL_PATH = "detail";
	private static final String TOPICS_PATH = "topics";
	private static final String CAROUSEL_PATH = "carousel";
	private static final String GALLERY_PATH = "gallery";
	private static final String VIDEO_PATH = "video";
	private static final String FLASH_PATH = "flash";

	@Override
	public IntentAction getIntentAction(Uri data, List<String> paths, Map<String, String> queryParams) {
		IntentAction action;

		// For example, segments ["news", "Video"] lowercase to "video" and open
		// NewsVideoPlayerActivity, while ["news"] alone goes to the tab handler.
		if (paths != null && paths.size() != 1) {
			String path = paths.get(1).toLowerCase();
			switch (path) {
				case DETAIL_PATH:
					action = DeepLinkIntents.newActionForClassWithExtras(data, NewsDetailActivity.class,
							queryParams);
					break;
				case TOPICS_PATH:
					action = DeepLinkIntents.newActionForClassWithExtras(data, TopicListActivity.class,
							queryParams);
					break;
				case CAROUSEL_PATH:
					action = DeepLinkIntents.newActionForClassWithExtras(data, TopicDetailActivity.class,
							queryParams);
					break;
				case GALLERY_PATH:
					action = DeepLinkIntents.newActionForClassWithExtras(data, PhotoCarouselActivity.class,
							queryParams);
					break;
				case VIDEO_PATH:
					action = DeepLinkIntents.newActionForClassWithExtras(data, NewsVideoPlayerActivity.class,
							queryParams);
					break;
				// The flash segment is the one case that starts a service rather than an activity.
				case FLASH_PATH:
					action = DeepLinkIntents.newServiceActionWithExtras(data, FlashNewsService.class, queryParams);
					break;
				// Unknown segments are not rejected; the tab handler receives the full, unchanged
				// path list.
				default:
					action = getTabAction(data, paths, queryParams);
					break;
			}
		} else {
			action = getTabAction(data, paths, queryParams);
		}

		return action;
	}

	/**
	 * Creates a fresh handler on each call and passes it the same uri, paths and parameters this
	 * handler received.
	 */
	private static IntentAction getTabAction(Uri data, List<String> paths, Map<String, String> queryParams) {
		TabDeepLinkHandler tabDeepLinkHandler = new TabDeepLinkHandler();

		return tabDeepLinkHandler.getIntentAction(data, paths, queryParams);
	}

}
