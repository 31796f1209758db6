/*
 * Declares the injection component for the feed screen. It takes shared objects from
 * MainComponent, adds NetworkModule for FeedApi, and can fill a FeedPresenter's fields.
 */
package com.valvaro.newfeed.di;

import com.zalreto.ZalretoApplication;
import com.zalreto.di.MainComponent;
import com.zalreto.utilities.annotations.RuntimeMarker;
import com.valvaro.newfeed.FeedPresenter;

import dagger.Component;

@Component(modules = {NetworkModule.class},
    dependencies = MainComponent.class)
@RuntimeMarker
public interface NewFeedComponent {

  FeedApi feedApi();
  void inject(FeedPresenter feedPresenter);

  public static final class Factory {
    /**
     * The application singleton must already hold its MainComponent, because graph() rejects null
     * and build() requires a graph.
     */
    public static NewFeedComponent create() {
      return NewFeedComponentImpl.builder()
          .graph(ZalretoApplication.getInstance().component())
          .build();
    }
  }
}
