/*
 * Retrofit interface for the news feed HTTP endpoints; each method returns an RxJava Observable of
 * the decoded response body. Paths start with "/", so Retrofit resolves them against the host of
 * the base URL rather than appending them to any base path. Path placeholders are filled from
 * @Path arguments by name, and each @QueryMap entry becomes one query parameter.
 */
package com.valvaro.news.di;

import com.valvaro.news.Photo2;
import com.valvaro.news.data.NewsContentData;
import com.valvaro.news.data.Poll;
import com.valvaro.news.flashnews.data.FlashNews;
import com.valvaro.news.model.BaseResponse;
import com.valvaro.news.model.FlashNewsStatus;
import com.valvaro.news.model.NewsMenuCategory;
import com.valvaro.news.model.SourceResponse;
import com.valvaro.news.model.State;
import com.valvaro.news.model.SwipeCard;
import com.valvaro.news.model.VideoResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import modularity.core.NewsCategory;
import modularity.core.NewsFeed;
import modularity.core.PlayerStats;

public interface NewsService {

    //Gets Categories
    @GET("/feed/mobileapp/v5/news/categories")
    Observable<NewsCategory[]> getCategories();

    @GET("/feed/mobileapp/v4/news/{categoryId}")
    Observable<NewsFeed.Data.Article[]> getNewsFeed(@Path("categoryId") int categoryId);

    /**
     * Placeholders bind by name, not by argument order: getNewsFeedByDirection(10, 3, 1) requests
     * /feed/mobileapp/v4/news/3/10/1.
     */
    @GET("/feed/mobileapp/v4/news/{categoryId}/{articleId}/{direction}")
    Observable<NewsFeed.Data.Article[]> getNewsFeedByDirection(@Path("articleId") int articleId,
                                                        @Path("categoryId") int categoryId,
                                                        @Path("direction") int direction);

    /**
     * Shares its path with getSwipeCards; only the declared result type differs, so the same
     * endpoint is decoded as either BaseResponse or SwipeCard arrays.
     */
    @GET("/feed/mobileapp/v5/paginate/news/{categoryId}/{articleId}")
    Observable<BaseResponse[]> getPaginatedNews(@Path("categoryId") int categoryId,
                                         @Path("articleId") String articleId,
                                         @QueryMap Map<String, String> direction);

    @GET("/feed/mobileapp/v5/news/{categoryId}")
    Observable<BaseResponse[]> getNews(@Path("categoryId") int categoryId, @QueryMap Map<String, String> subCategory);

    /**
     * Same endpoint as getNews, but it takes integer query values, which Retrofit turns into
     * strings; an entry key=2 adds key=2 to the query.
     */
    @GET("/feed/mobileapp/v5/news/{categoryId}")
    Observable<BaseResponse[]> getNewsForCategory(@Path("categoryId") int categoryId, @QueryMap Map<String, Integer> subCategory);

    @GET("/feed/mobileapp/v5/videos/{videoId}")
    Observable<VideoResponse.VideoContent> getVideo(@Path("videoId") String videoId);

    /**
     * Both path segments are strings, and extra options go in the query map;
     * getPaginatedRelatedVideos has the same shape under a paginate path.
     */
    @GET("/feed/mobileapp/v5/related/videos/{videoId}/{videoCategory}")
    Observable<List<VideoResponse.VideoContent>> getRelatedVideos(@Path("videoId") String videoId,
                                                           @Path("videoCategory") String videoCategory,
                                                           @QueryMap HashMap<String, String> params);

    @GET("/feed/mobileapp/v5/related/gallery/{galleryId}")
    Observable<List<Photo2>> getRelatedGallery(@Path("galleryId") String galleryId);

    /**
     * The auth header value is passed on each call rather than set on the client; a null value
     * leaves the header out.
     */
    @GET("/feed/mobileapp/v5/paginate/flash/news")
    Observable<FlashNews> getFlashNews(@Header("X-ZALRETO-AUTH") String header,
                                @QueryMap HashMap<String, String> params);

    @GET("/feed/mobileapp/v5/poll/flash/news")
    Observable<FlashNews> getPollFlashNews(@Header("X-ZALRETO-AUTH") String header);

    @GET("/feed/mobileapp/v5/flash/news/status")
    Observable<FlashNewsStatus> getFlashNewsStatus();

    /**
     * Sends the raw HashMap as the request body through the configured converter and decodes the
     * reply as a Poll.
     */
    @POST("/feed/news/v3/poll/results/{pollId}")
    Observable<Poll> submitPollResults(@Body HashMap params, @Path("pollId") int pollId);

    @GET("/feed/mobileapp/v5/news/menus")
    Observable<NewsMenuCategory> getMenus();

    @GET("/feed/mobileapp/v4/news/details/{articletId}")
    Observable<NewsFeed.Data.Article> getNewsDetails(@Path("articletId") int articleId);

    /**
     * With a Void result only success or error matters, and no body is decoded.
     */
    @POST("/feed/mobileapp/v4/news/preference/textsize")
    Observable<Void> setTextSizePreference(@Body HashMap params);

    @GET("/feed/mobileapp/v5/paginate/news/{categoryId}/{articleId}")
    Observable<SwipeCard[]> getSwipeCards(@Path("categoryId") int categoryId,
                                   @Path("articleId") String articleId,
                                   @QueryMap Map<String, String> direction);

    @GET("/feed/mobileapp/v5/news/articles/{categoryId}")
    Observable<BaseResponse[]> getArticles(@Path("categoryId") int categoryId, @QueryMap Map<String, String> myArticles);

    @GET("/feed/mobileapp/v5/news/topics")
    Observable<List<SourceResponse.SourceData>> getTopics(@QueryMap Map<String, String> params);

    /**
     * An absolute URL from the caller replaces the base URL entirely, while a relative one is
     * resolved against it.
     */
    @GET
    Observable<SourceResponse.SourceData[]> getContentByUrl(@Url String url);

    @GET
    Observable<Photo2[]> getGalleryByUrl(@Url String url);

    @POST("/feed/mobileapp/v4/preferences")
    Observable<Void> updatePreferences(@Body List<HashMap> params);

    @GET("/feed/mobileapp/v5/news/state")
    Observable<State> getNewsState();

    /**
     * Posts the list of state ids as the body; the Void result discards the reply.
     */
    @POST("/feed/mobileapp/v5/news/state")
    Observable<Void> updateState(@Body List<Integer> stateIds);

    @POST("/feed/mobileapp/v5/news/language")
    Observable<Void> updateLanguage(@Body Map<String, Integer> params);

    @GET("/feed/mobileapp/v5/news/language")
    Observable<NewsCategory[]> getLanguages();

    @GET("/feed/mobileapp/v5/video/categories")
    Observable<List<NewsCategory>> getVideoCategories();

    @GET("/feed/mobileapp/v5/paginate/related/videos/{videoId}/{videoCategory}")
    Observable<List<VideoResponse.VideoContent>> getPaginatedRelatedVideos(@Path("videoId") String videoId,
                                                                    @Path("videoCategory") String videoCategory,
                                                                    @QueryMap HashMap<String, String> params);

    @GET("/feed/mobileapp/v5/news/configuration")
    Observable<PlayerStats> getConfiguration();

    @POST("/feed/mobileapp/v5/news/configuration")
    Observable<Void> updateConfiguration(@Body Map<String, Integer> params);

    @GET("/feed/mobileapp/v5/news/ftue/prefs")
    Observable<PlayerStats> getFtuePreferences();

    /**
     * Unlike getNewsDetails, this takes the article id as a string and returns NewsContentData.
     */
    @GET("/feed/mobileapp/v5/news/v2/details/{articleId}")
    Observable<NewsContentData> getNewsContentV2(@Path("articleId") String articleId);

}
