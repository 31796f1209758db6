/*
 * Dagger members injector for NewsDetailPresenter. It first runs the injector for the LcePresenter
 * supertype, then sets the newsRepository field from the NewsService provider.
 */
package com.valvaro.news.mvp;

import com.valvaro.news.data.NewsContentData;
import com.valvaro.news.di.NewsService;

import dagger.MembersInjector;

import in.garmefen.mvp.lce.LcePresenter;

import javax.inject.Provider;

public final class NewsDetailPresenter_MembersInjector implements MembersInjector<NewsDetailPresenter> {
  private final MembersInjector<LcePresenter<NewsDetailView, NewsContentData>> lceSupertype;
  private final Provider<NewsService> repositoryProvider;

  public NewsDetailPresenter_MembersInjector(
      MembersInjector<LcePresenter<NewsDetailView, NewsContentData>> lceSupertype,
      Provider<NewsService> repositoryProvider) {
    assert lceSupertype != null;
    this.lceSupertype = lceSupertype;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(NewsDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before the subclass field.
    lceSupertype.injectMembers(instance);
    // The provider is asked on every call, so whether the presenters share one NewsService depends
    // on how the provider is scoped.
    instance.newsRepository = repositoryProvider.get();
  }

  public static MembersInjector<NewsDetailPresenter> create(
      MembersInjector<LcePresenter<NewsDetailView, NewsContentData>> lceSupertype,
      Provider<NewsService> repositoryProvider) {
    return new NewsDetailPresenter_MembersInjector(lceSupertype, repositoryProvider);
  }
}
