/*
 * Picks the card menu dialog for a feed by switching on its numeric cardType, then hands the
 * position and the feed to that dialog's newInstance. Each case casts the feed to the concrete
 * class its dialog expects, so the card type and the runtime class must agree; a mismatch fails
 * with a ClassCastException. Some dialogs serve more than one card type, and any card type with no
 * case yields null, which callers must handle.
 */
package com.valvaro.newfeed.dialog;

import com.valvaro.newfeed.data.AirPollutionFeed;
import com.valvaro.newfeed.data.BannerFeed;
import com.valvaro.newfeed.data.CabCardFeed;
import com.valvaro.newfeed.data.DataBalanceCardFeed;
import com.valvaro.newfeed.data.DealOfDayFeed;
import com.valvaro.newfeed.data.FlightFeed;
import com.valvaro.newfeed.data.HotDealsFeed;
import com.valvaro.newfeed.data.MediaFeed;
import com.valvaro.newfeed.data.MovieReminderFeed;
import com.valvaro.newfeed.data.MoviesFeed;
import com.valvaro.newfeed.data.PnrFeed;
import com.valvaro.newfeed.data.ReferralFeed;
import com.valvaro.newfeed.data.SportsFeed;
import com.valvaro.newfeed.data.TvShowReminderFeed;
import com.valvaro.newfeed.data.WeatherFeed;
import com.valvaro.newfeed.dialog.menu.AirPollutionMenuDialog;
import com.valvaro.newfeed.dialog.menu.BannerCardMenuDialog;
import com.valvaro.newfeed.dialog.menu.CabMenuDialog;
import com.valvaro.newfeed.dialog.menu.DataBalanceMenuDialog;
import com.valvaro.newfeed.dialog.menu.DealFeedMenuDialog;
import com.valvaro.newfeed.dialog.menu.FeedMenuDialog;
import com.valvaro.newfeed.dialog.menu.FlightFeedMenuDialog;
import com.valvaro.newfeed.dialog.menu.HoroscopeFeedMenuDialog;
import com.valvaro.newfeed.dialog.menu.HotDealsFeedMenuDialog;
import com.valvaro.newfeed.dialog.menu.MediaFeedMenuDialog;
import com.valvaro.newfeed.dialog.menu.MovieFeedMenuDialog;
import com.valvaro.newfeed.dialog.menu.MovieReminderMenuDialog;
import com.valvaro.newfeed.dialog.menu.NewsFeedMenuDialog;
import com.valvaro.newfeed.dialog.menu.PnrFeedMenuDialog;
import com.valvaro.newfeed.dialog.menu.ReferralMenuDialog;
import com.valvaro.newfeed.dialog.menu.SportsMenuDialog;
import com.valvaro.newfeed.dialog.menu.TvShowReminderMenuDialog;
import com.valvaro.newfeed.dialog.menu.WeatherMenuDialog;

import modularity.core.Feed;
import modularity.core.HoroscopeFeed;
import modularity.core.NewsFeed;

public class FeedMenuDialogFactory {

  /**
   * The method is generic over Feed only so that it accepts any subclass; the result is typed as
   * the FeedMenuDialog base. A null feed fails on reading cardType before any dialog is built.
   */
  public static <T extends Feed> FeedMenuDialog create(int position, T feed) {
    // Stays null when no case matches, for example cardType 5 or 11, since there is no default
    // branch.
    FeedMenuDialog dialog = null;
    // Case order does not affect the result: 19 sits between 4 and 7 but is matched only by its
    // own value.
    switch (feed.cardType) {
      case 0:
        dialog = PnrFeedMenuDialog.newInstance(position, (PnrFeed) feed);
        break;

      case 1:
        dialog = NewsFeedMenuDialog.newInstance(position, (NewsFeed) feed);
        break;

      case 2:
        dialog = MovieFeedMenuDialog.newInstance(position, (MoviesFeed) feed);
        break;

      case 3:
        dialog = FlightFeedMenuDialog.newInstance(position, (FlightFeed) feed);
        break;

      case 4:
        dialog = DealFeedMenuDialog.newInstance(position, (DealOfDayFeed) feed);
        break;

      case 19:
        dialog = MediaFeedMenuDialog.newInstance(position, (MediaFeed) feed);
        break;

      case 7:
        dialog = MovieReminderMenuDialog.newInstance(position, (MovieReminderFeed) feed);
        break;

      case 8:
        dialog = CabMenuDialog.newInstance(position, (CabCardFeed) feed);
        break;

      case 9:
        dialog = WeatherMenuDialog.newInstance(position, (WeatherFeed) feed);
        break;

      case 10:
        dialog = AirPollutionMenuDialog.newInstance(position, (AirPollutionFeed) feed);
        break;

      // Types 12 and 13 fall through to the same sports menu, so both require the feed to be a
      // SportsFeed.
      case 12:
      case 13:
        dialog = SportsMenuDialog.newInstance(position, (SportsFeed) feed);
        break;

      case 14:
        dialog = TvShowReminderMenuDialog.newInstance(position, (TvShowReminderFeed) feed);
        break;

      case 17:
        dialog = ReferralMenuDialog.newInstance(position, (ReferralFeed) feed);
        break;

      // Types 18 and 22 share the banner menu, so both must arrive as BannerFeed instances.
      case 18:
      case 22:
        dialog = BannerCardMenuDialog.newInstance(position, (BannerFeed) feed);
        break;

      // HoroscopeFeed here comes from the core module rather than the feed data package, as does
      // NewsFeed for case 1.
      case 20:
        dialog = HoroscopeFeedMenuDialog.newInstance(position, (HoroscopeFeed) feed);
        break;

      case 23:
        dialog = DataBalanceMenuDialog.newInstance(position, (DataBalanceCardFeed) feed);
        break;

      case 25:
        dialog = HotDealsFeedMenuDialog.newInstance(position, (HotDealsFeed)feed);
        break;
    }

    return dialog;
  }
}
