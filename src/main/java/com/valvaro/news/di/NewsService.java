package com.valvaro.news.di;

import com.valvaro.news.Photo2;
import com.valvaro.news.data.NewsContentData;
import com.valvaro.news.data.Poll;
import com.valvaro.news.flashnews.data.FlashNews;
import com.valvaro.news.model.BaseResponse;
import com.valvaro.news.model.NewsMenuCategory;
import com.valvaro.news.model.SourceResponse;
import com.valvaro.news.model.State;
import com.valvaro.news.model.SwipeCard;
import com.valvaro.news.model.VideoResponse;

import h.c.a_2;
import h.c.f_2;
import h.c.i_2;
import h.c.n;
import h.c.r;
import h.c.t;
import h.c.v;

import i.d_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import modularity.core.NewsCategory;
import modularity.core.NewsFeed;
import modularity.core.PlayerStats;

public interface NewsService {

    //Gets Categories
    @f_2(a = "/feed/mobileapp/v5/news/categories")
    d_2<NewsCategory[]> getCategories();

    /**
     * The v4 feed endpoints take numeric article ids, while the v5 paginate endpoints take them as
     * strings.
     */
    @f_2(a = "/feed/mobileapp/v4/news/{categoryId}")
    d_2<NewsFeed.Data.Article[]> getNewsFeed(@r(a = "categoryId") int categoryId);

    @f_2(a = "/feed/mobileapp/v4/news/{categoryId}/{articleId}/{direction}")
    d_2<NewsFeed.Data.Article[]> getNewsFeedByDirection(@r(a = "articleId") int articleId,
                                                        @r(a = "categoryId") int categoryId,
                                                        @r(a = "direction") int direction);

    /**
     * Shares its path with getSwipeCards; only the response type differs, so the same payload is
     * read as BaseResponse or SwipeCard.
     */
    @f_2(a = "/feed/mobileapp/v5/paginate/news/{categoryId}/{articleId}")
    d_2<BaseResponse[]> getPaginatedNews(@r(a = "categoryId") int categoryId,
                                         @r(a = "articleId") String articleId,
                                         @t Map<String, String> direction);

    @f_2(a = "/feed/mobileapp/v5/news/{categoryId}")
    d_2<BaseResponse[]> getNews(@r(a = "categoryId") int categoryId, @t Map<String, String> subCategory);

    /**
     * Same endpoint as getNews, but with integer query values.
     */
    @f_2(a = "/feed/mobileapp/v5/news/{categoryId}")
    d_2<BaseResponse[]> getNewsForCategory(@r(a = "categoryId") int categoryId, @t Map<String, Integer> subCategory);

    @f_2(a = "/feed/mobileapp/v5/videos/{videoId}")
    d_2<VideoResponse.VideoContent> getVideo(@r(a = "videoId") String videoId);

    @f_2(a = "/feed/mobileapp/v5/related/videos/{videoId}/{videoCategory}")
    d_2<List<VideoResponse.VideoContent>> getRelatedVideos(@r(a = "videoId") String videoId,
                                                           @r(a = "videoCategory") String videoCategory,
                                                           @t HashMap<String, String> params);

    @f_2(a = "/feed/mobileapp/v5/related/gallery/{galleryId}")
    d_2<List<Photo2>> getRelatedGallery(@r(a = "galleryId") String galleryId);

    /**
     * Both flash news calls pass an auth header; a null header value is left out by Retrofit.
     */
    @f_2(a = "/feed/mobileapp/v5/paginate/flash/news")
    d_2<FlashNews> getFlashNews(@i_2(a = "X-ZALRETO-AUTH") String header,
                                @t HashMap<String, String> params);

    @f_2(a = "/feed/mobileapp/v5/poll/flash/news")
    d_2<FlashNews> getPollFlashNews(@i_2(a = "X-ZALRETO-AUTH") String header);

    @n(a = "/feed/news/v3/poll/results/{pollId}")
    d_2<Poll> submitPollResults(@a_2 HashMap params, @r(a = "pollId") int pollId);

    @f_2(a = "/feed/mobileapp/v5/news/menus")
    d_2<NewsMenuCategory> getMenus();

    @f_2(a = "/feed/mobileapp/v4/news/details/{articletId}")
    d_2<NewsFeed.Data.Article> getNewsDetails(@r(a = "articletId") int articleId);

    @n(a = "/feed/mobileapp/v4/news/preference/textsize")
    d_2<Void> setTextSizePreference(@a_2 HashMap params);

    @f_2(a = "/feed/mobileapp/v5/paginate/news/{categoryId}/{articleId}")
    d_2<SwipeCard[]> getSwipeCards(@r(a = "categoryId") int categoryId,
                                   @r(a = "articleId") String articleId,
                                   @t Map<String, String> direction);

    @f_2(a = "/feed/mobileapp/v5/news/articles/{categoryId}")
    d_2<BaseResponse[]> getArticles(@r(a = "categoryId") int categoryId, @t Map<String, String> myArticles);

    @f_2(a = "/feed/mobileapp/v5/news/topics")
    d_2<List<SourceResponse.SourceData>> getTopics(@t Map<String, String> params);

    @f_2
    d_2<SourceResponse.SourceData[]> getContentByUrl(@v String url);

    @f_2
    d_2<Photo2[]> getGalleryByUrl(@v String url);

    @n(a = "/feed/mobileapp/v4/preferences")
    d_2<Void> updatePreferences(@a_2 List<HashMap> params);

    @f_2(a = "/feed/mobileapp/v5/news/state")
    d_2<State> getNewsState();

    @n(a = "/feed/mobileapp/v5/news/state")
    d_2<Void> updateState(@a_2 List<Integer> stateIds);

    @n(a = "/feed/mobileapp/v5/news/language")
    d_2<Void> updateLanguage(@a_2 Map<String, Integer> params);

    @f_2(a = "/feed/mobileapp/v5/news/language")
    d_2<NewsCategory[]> getLanguages();

    @f_2(a = "/feed/mobileapp/v5/video/categories")
    d_2<List<NewsCategory>> getVideoCategories();

    @f_2(a = "/feed/mobileapp/v5/paginate/related/videos/{videoId}/{videoCategory}")
    d_2<List<VideoResponse.VideoContent>> getPaginatedRelatedVideos(@r(a = "videoId") String videoId,
                                                                    @r(a = "videoCategory") String videoCategory,
                                                                    @t HashMap<String, String> params);

    @f_2(a = "/feed/mobileapp/v5/news/configuration")
    d_2<PlayerStats> getConfiguration();

    @n(a = "/feed/mobileapp/v5/news/configuration")
    d_2<Void> updateConfiguration(@a_2 Map<String, Integer> params);

    @f_2(a = "/feed/mobileapp/v5/news/ftue/prefs")
    d_2<PlayerStats> getFtuePreferences();

    @f_2(a = "/feed/mobileapp/v5/news/v2/details/{articleId}")
    d_2<NewsContentData> getNewsContentV2(@r(a = "articleId") String articleId);

}
