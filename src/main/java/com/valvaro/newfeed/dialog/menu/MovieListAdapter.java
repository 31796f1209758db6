/*
 * Binds an array of movies to recycler rows, each showing a poster, a rating or a tag, the credits
 * and up to two action buttons taken from the entry's call-to-action list. Each view holder
 * subscribes to throttled click streams once, when it is created. A click logs an analytics event
 * and then calls the adapter to play the trailer, open the booking link or post a reminder
 * request. A successful reminder stores the server's text on the movie and rebinds the row, which
 * then shows that text in place of the button. The adapter shares its activity and movie array
 * with every holder.
 */
package com.valvaro.newfeed.dialog.menu;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.ProgressLoader;
import com.zalreto.view.RatingView;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.feed.R;
import com.valvaro.newfeed.data.MovieDetails;
import com.valvaro.newfeed.data.MoviesFeed;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import modularity.core.Feed;

public class MovieListAdapter extends RecyclerView.Adapter
{
  /**
   * Movie entries indexed by adapter position; each holds a movie and its call-to-action list, and
   * the array length is the row count.
   */
  private MovieDetails[] movies;
  private Activity activity;

  public MovieListAdapter(Activity activity, MovieDetails[] movies)
  {
    this.activity = activity;
    this.movies = movies;
  }

  /**
   * The placeholder is set first so a recycled row does not keep the previous movie's poster while
   * Glide loads; with a null URL the placeholder simply stays.
   */
  private void loadPoster(ImageView imageView, String imageUrl)
  {
    imageView.setImageResource(R.drawable.tz_movies_placeholder);
    if (imageUrl != null)
      Glide.with(this.activity).load(imageUrl).placeholder(this.activity.getResources().getDrawable(R.drawable.tz_movies_placeholder)).into(imageView);
  }

  /**
   * Opens the movie's own link, or a fixed default address when that link is null or empty, with
   * no title.
   */
  private void openMovieLink(int position)
  {
    AppUtils.openUrlWithTitle(this.activity, (String) null, TextUtils.isEmpty(this.movies[position].movie.movieLink) ? "http://in.bookmyshow.com" : this.movies[position].movie.movieLink);
  }

  /**
   * Hands the view and video URL to the YouTube helper; bindMovie hides the play button when the
   * URL is empty.
   */
  private void playTrailer(View view, int position)
  {
    String videoUrl = this.movies[position].movie.videoUrl;
    AppUtils.YouTubeLinks.playYoutubeVideo(this.activity, view, videoUrl);
  }

  /**
   * Posts an action for this single movie id with category 2 and action type 5, runs on an IO
   * thread and delivers on the main thread; the loader shown over the row covers the wait.
   */
  private void setReminder(final View view, final int position)
  {
    final ProgressLoader progressLoader = ProgressLoader.create(view);
    progressLoader.show();
    HashMap enterpriseRequestMap = new HashMap();
    // The request carries its article ids as a list, here a list with one element.
    enterpriseRequestMap.put("articles", Arrays.asList(new Integer[] { this.movies[position].movie.id }));
    enterpriseRequestMap.put("category", Integer.valueOf(2));
    enterpriseRequestMap.put("action_type", Integer.valueOf(5));
    ZalretoApplication.getInstance().component().feedService().sendFeedAction(enterpriseRequestMap).compose(NetworkModule.errorTransformer()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>()
    {
      @Override
      public void onCompleted()
      {
      }

      @Override
      public void onError(Throwable throwable)
      {
        // On error the loader is dismissed and a toast is shown.
        if (progressLoader != null)
          progressLoader.dismiss();
        ZalretoApplication.getInstance().showToast(R.string.tz_feed_movie_unable_reminder_set);
      }

      @Override
      public void onNext(ResponseBody responseBody)
      {
        if (progressLoader != null)
          progressLoader.dismiss();
        // The button is hidden so the reminder cannot be set twice.
        view.findViewById(R.id.movie_btn_remindlater).setVisibility(View.GONE);
        ZalretoApplication.getInstance().showToast(R.string.tz_feed_movie_reminder_set);
        // The response body becomes the reminder text; if reading it throws, a fixed fallback text
        // is used so the row still switches to its reminder state.
        MoviesFeed.ReminderInfo reminderInfo = new MoviesFeed.ReminderInfo();
        try
        {
          reminderInfo.text = responseBody.string();
        }
        catch (IOException exception)
        {
          ThrowableExtension.printStackTrace(exception);
          reminderInfo.text = "Reminder set";
        }
        // Storing the info on the movie and rebinding makes bindMovie show the reminder layout,
        // and from then on bindActions leaves the remind button hidden because reminderInfo is no
        // longer null.
        MovieListAdapter.this.movies[position].movie.reminderInfo = reminderInfo;
        MovieListAdapter.this.notifyItemChanged(position);
      }
    });
  }

  @Override
  public int getItemCount()
  {
    // The movie array must be non-null, since its length is read directly.
    return this.movies.length;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    // onCreateViewHolder only ever returns MovieViewHolder, so this cast holds for every holder
    // this adapter creates.
    bindMovie((MovieViewHolder)holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return inflateViewHolder(parent, viewType);
  }

  public MovieViewHolder inflateViewHolder(ViewGroup parent, int viewType)
  {
    // Inflating with a null root means the item layout's parameters are not resolved against the
    // parent.
    return new MovieViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_movie_list_item, null));
  }

  /**
   * bindMovie runs before bindActions, and both set the remind button's visibility, so the choice
   * made by bindActions is final. With two call-to-action entries and no reminderInfo the button
   * shows; once reminderInfo is set it stays hidden.
   */
  public void bindMovie(MovieViewHolder holder, int position)
  {
    MoviesFeed.Movie movie = this.movies[position].movie;
    holder.bindMovie(movie);
    holder.bindActions(movie, this.movies[position].cta);
  }

  /**
   * Holds the row's views and the last bound movie, which the click analytics read. The click
   * subscriptions are made once per holder and look up the position at click time.
   */
  public class MovieViewHolder extends RecyclerView.ViewHolder
  {
    private TextView directedByView;
    private TextView genreView;
    /**
     * Replaced on every bind; logEvent reads its id and name.
     */
    private MoviesFeed.Movie movie;
    private TextView nameView;
    private Button bookNowButton;
    private Button remindLaterButton;
    private ImageView playButton;
    private ImageView poster;
    private View tagLayout;
    private RatingView ratingView;
    private View reminderLayout;
    private TextView reminderTime;
    private TextView starringView;

    public MovieViewHolder(final View view)
    {
      super(view);
      this.poster = ((ImageView)view.findViewById(R.id.movie_poster));
      this.playButton = ((ImageView)view.findViewById(R.id.movie_play_button));
      this.reminderLayout = view.findViewById(R.id.layout_reminder);
      this.reminderTime = ((TextView)view.findViewById(R.id.movie_reminder_time));
      this.ratingView = ((RatingView)view.findViewById(R.id.movie_rating));
      this.tagLayout = view.findViewById(R.id.movie_tag_layout);
      this.nameView = ((TextView)view.findViewById(R.id.movie_name));
      this.genreView = ((TextView)view.findViewById(R.id.movie_genre));
      this.directedByView = ((TextView)view.findViewById(R.id.movie_directedby));
      this.starringView = ((TextView)view.findViewById(R.id.movie_starring));
      this.remindLaterButton = ((Button)view.findViewById(R.id.movie_btn_remindlater));
      this.bookNowButton = ((Button)view.findViewById(R.id.movie_btn_booknow));
      // throttleFirst passes the first click and drops further clicks for one second, so a quick
      // double tap opens the trailer once.
      RxView.clicks(this.playButton).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Void>()
      {
        @Override
        public void onCompleted()
        {
        }

        @Override
        public void onError(Throwable throwable)
        {
          ThrowableExtension.printStackTrace(throwable);
        }

        @Override
        public void onNext(Void unused)
        {
          MovieViewHolder.this.onTrailerClick();
          // getLayoutPosition is read when the click happens, so a recycled holder acts on the
          // movie it currently shows rather than the one it was created for.
          MovieListAdapter.this.playTrailer(view, MovieViewHolder.this.getLayoutPosition());
        }
      });
      // Throttled the same way as the play button; the analytics event is logged before the link
      // opens.
      RxView.clicks(this.bookNowButton).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Void>()
      {
        @Override
        public void onCompleted()
        {
        }

        @Override
        public void onError(Throwable throwable)
        {
          ThrowableExtension.printStackTrace(throwable);
        }

        @Override
        public void onNext(Void unused)
        {
          MovieViewHolder.this.onBookNowClick();
          MovieListAdapter.this.openMovieLink(MovieViewHolder.this.getLayoutPosition());
        }
      });
      // A throttled tap logs the event and then posts the reminder request for the row's current
      // position.
      RxView.clicks(this.remindLaterButton).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Void>()
      {
        @Override
        public void onCompleted()
        {
        }

        @Override
        public void onError(Throwable throwable)
        {
          ThrowableExtension.printStackTrace(throwable);
        }

        @Override
        public void onNext(Void unused)
        {
          MovieViewHolder.this.onRemindLaterClick();
          MovieListAdapter.this.setReminder(view, MovieViewHolder.this.getLayoutPosition());
        }
      });
    }

    /**
     * Builds a feed-screen click event whose description comes from the given string resource,
     * with the movie id as content and the movie name as the first extra field.
     */
    private void logEvent(int descriptionRes)
    {
      ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
      eventBuilder.setEventCategory("feed").setEventDescFromResource(descriptionRes).setScreen("feed").setContent(String.valueOf(this.movie.id)).setDesc1(this.movie.name);
      ClickEvents.sendBasicClick(eventBuilder);
    }

    private void onBookNowClick()
    {
      logEvent(R.string.tz_home_movies_book_now_click);
    }

    private void onRemindLaterClick()
    {
      logEvent(R.string.tz_home_movies_remind_later);
    }

    private void onTrailerClick()
    {
      logEvent(R.string.tz_home_movie_carousel_trailer_play);
    }

    private void bindMovie(MoviesFeed.Movie movie)
    {
      this.movie = movie;
      MovieListAdapter.this.loadPoster(this.poster, AppUtils.getImageUrlForDensity(movie.imgUrl));
      // The play button shows only when a video URL exists.
      this.playButton.setVisibility(TextUtils.isEmpty(movie.videoUrl) ? View.GONE : View.VISIBLE);
      // A rating of exactly zero counts as no rating and shows the tag layout instead; any other
      // rating is rounded to a whole percentage, so 72.6 becomes 73.
      if (movie.rating == 0.0F)
      {
        this.tagLayout.setVisibility(View.VISIBLE);
        this.ratingView.setVisibility(View.GONE);
      }
      else
      {
        this.ratingView.setVisibility(View.VISIBLE);
        this.tagLayout.setVisibility(View.GONE);
        this.ratingView.setPercentage(Math.round(movie.rating));
      }
      // A reminder counts as set only when its text is non-empty; in that case the reminder time
      // replaces the remind button.
      if ((movie.reminderInfo != null) && (!TextUtils.isEmpty(movie.reminderInfo.text)))
      {
        this.remindLaterButton.setVisibility(View.GONE);
        this.reminderLayout.setVisibility(View.VISIBLE);
        this.reminderTime.setText(movie.reminderInfo.text);
      }
      else
      {
        this.reminderLayout.setVisibility(View.GONE);
        this.remindLaterButton.setVisibility(View.VISIBLE);
      }
      this.nameView.setText(movie.name);
      this.genreView.setText(movie.movieInfo);
      this.directedByView.setText(movie.director);
      this.starringView.setText(movie.cast);
    }

    /**
     * Chooses button visibility from the call-to-action count. None hides both buttons. One shows
     * only the book button, with the first entry's text. Two or more also show the remind button,
     * with the second entry's text, unless a reminder is already stored.
     */
    private void bindActions(MoviesFeed.Movie movie, Feed.CallToAction2[] callToActions)
    {
      if ((callToActions == null) || (callToActions.length == 0))
      {
        this.remindLaterButton.setVisibility(View.GONE);
        this.bookNowButton.setVisibility(View.GONE);
        return;
      }
      // Reached only with at least one entry; the remind button is hidden first, so it shows only
      // when the next check passes.
      if (callToActions.length >= 1)
      {
        this.remindLaterButton.setVisibility(View.GONE);
        this.bookNowButton.setVisibility(View.VISIBLE);
        this.bookNowButton.setText(callToActions[0].text);
      }
      if ((callToActions.length >= 2) && (movie.reminderInfo == null))
      {
        this.remindLaterButton.setVisibility(View.VISIBLE);
        this.remindLaterButton.setText(callToActions[1].text);
      }
    }
  }
}
