/*
 * Presenter for one news story. fetchData loads the story by id and appends a source block and an
 * other-articles block to it. Poll votes and text-size changes go through the NewsService from the
 * application component, and small Rx callback classes carry the results back to the view. Each
 * poll-vote subscription is added to the inherited subscriptions.
 */
package com.valvaro.news.mvp;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.news.NewsApplication;
import com.valvaro.news.data.NewsContentData;
import com.valvaro.news.data.Poll;
import com.valvaro.news.data.Source;
import com.valvaro.news.data.TextBlock;
import com.valvaro.news.di.NewsComponent;
import com.valvaro.news.di.NewsService;

import in.garmefen.mvp.lce.LcePresenter;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsDetailPresenter extends LcePresenter<NewsDetailView, NewsContentData> {

    private static final String OPTIONS_KEY = "ops";

    @Inject
    public NewsService newsRepository;

    private String newsId;

    public NewsDetailPresenter(String newsId, NewsComponent newsComponent) {
        this.newsId = newsId;
        // Injection runs inside the constructor, so newsRepository is already set before fetchData
        // can run.
        newsComponent.inject(this);
    }

    @Override
    public Observable<NewsContentData> fetchData() {
        return newsRepository.getNewsContentV2(newsId)
                .map(AddSourceFunc.of(this));
    }

    @Override
    public Observable<NewsContentData> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(NewsContentData data) {
        return null;
    }

    @Override
    public boolean isEmpty(NewsContentData data) {
        // True when the data is null or has no html blocks.
        return data == null ||
                StringUtils.isEmptyList(data.html);
    }

    /**
     * pos is 1-based: the id of the option at index pos-1 is sent under "ops". For example, pos 2
     * sends options.get(1).id, and pos 0 throws IndexOutOfBoundsException. The reply is merged
     * with the held poll and shown on the main thread. Any error clears the selection instead.
     */
    public void updatePoll(final int pos, final Poll poll, final int fontSize) {

        final HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put(OPTIONS_KEY, poll.options.get(pos - 1).id);

        Subscription subscription = NewsApplication.getInstance().component().newsService().submitPollResults(reqMap, poll.id)
                .flatMap(RemoveItemFunc.of(this, poll))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(PollResultAction.of(this, reqMap, pos, fontSize),
                        PollErrorAction.of(this, poll, pos, fontSize));

        subscriptions.add(subscription);
    }

    /**
     * Used by the poll callbacks; it does nothing when no view is attached.
     */
    final void showPoll(int pos, Poll poll, int fontSize) {
        if (getView() != null) {
            getView().showPollResult(pos, poll, fontSize);
        }
    }

    /**
     * The reply is passed as PollUpdateAction's first argument, so the emitted poll is prevPoll,
     * filled in with the reply's descriptions and votes. Nothing runs until flatMap subscribes.
     */
    final Observable<Poll> updatePollState(Poll updatedPoll, Poll prevPoll) {
        return Observable.create(PollUpdateAction.of(updatedPoll, prevPoll));
    }

    /**
     * The view is updated at once, without waiting for the server. A success is only logged, and a
     * failure is logged by NoOpErrorAction.
     */
    public void updateTextSize(int textSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("text_size", textSize);
        ObservableSchedulers.applyMainThreadSchedulers(NewsApplication.getInstance().component().newsService().setTextSizePreference(map))
                .subscribe(PrefUpdateAction.of(map), NoOpErrorAction.get());

        if (getView() != null) {
            getView().showTextSize(textSize);
        }
    }

    /**
     * Changes and returns the same object, so these two blocks always end the html list.
     * data.source and data.html must not be null.
     */
    final NewsContentData addSourceAndLinks(NewsContentData data) {
        Source source = new Source();
        source.viewType = 1;
        source.name = data.source.name;
        source.url = data.source.url;
        data.html.add(source);

        TextBlock otherArticles = new TextBlock();
        otherArticles.text = data.otherArticlesUrl;
        otherArticles.viewType = 3;
        data.html.add(otherArticles);

        return data;
    }

}
