/*
 * Builds a lookup table that maps domain model classes to factories, and hands that table out
 * through the Parceler Repository interface. Each factory wraps an instance of its model class in
 * the matching $$Parcelable wrapper. The constructor fills one HashMap keyed by Class, and each
 * value is a nested converter with no fields. get returns that same map. A lookup by an object's
 * class yields a factory whose buildParcelable constructs a new wrapper around the object and
 * returns it. Keys are matched by exact class, so nested types such as TrackingCabResponse.Driver
 * have entries separate from their outer types.
 */
package org.parceler;

import com.zalreto.activity.deeplink.IntentAction$$Parcelable;
import com.zalreto.activity.feed.data.NewsContentData$$Parcelable;
import com.zalreto.activity.feed.data.NewsContentData$Content$$Parcelable;
import com.zalreto.activity.feed.data.NewsDetailItem$$Parcelable;
import com.zalreto.activity.feed.mvp.NewsDetailData$$Parcelable;
import com.zalreto.activity.feed.mvp.NewsDetailData$MetaData$$Parcelable;
import com.zalreto.activity.food.data.FoodOrderStatusQuery$$Parcelable;
import com.zalreto.activity.food.data.FoodRestaurantCouponData$$Parcelable;
import com.zalreto.activity.food.data.FoodRestaurantDetailsData$$Parcelable;
import com.zalreto.activity.food.data.FoodRestaurantDetailsData$Category$$Parcelable;
import com.zalreto.activity.food.data.FoodRestaurantDetailsData$FoodItem$$Parcelable;
import com.zalreto.activity.food.data.FoodRestaurantDetailsData$FoodItem$ComboSet$$Parcelable;
import com.zalreto.activity.food.data.FoodRestaurantDetailsData$FoodItem$CustomizeOption$$Parcelable;
import com.zalreto.activity.food.data.FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options$$Parcelable;
import com.zalreto.activity.food.data.FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper$$Parcelable;
import com.zalreto.activity.food.data.FoodRestaurantDetailsData$MetaData$$Parcelable;
import com.zalreto.activity.food.data.FoodRestaurantListingData$$Parcelable;
import com.zalreto.activity.food.data.FoodRestaurantListingData$CarouselTypeItem$$Parcelable;
import com.zalreto.activity.food.data.FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable;
import com.zalreto.activity.food.data.FoodRestaurantListingData$FreshmenuTypeItem$$Parcelable;
import com.zalreto.activity.food.data.FoodRestaurantListingData$FreshmenuTypeItem$Data$$Parcelable;
import com.zalreto.activity.food.data.FoodRestaurantListingData$LoaderTypeItem$$Parcelable;
import com.zalreto.activity.food.data.FoodRestaurantListingData$RestaurantListingItem$$Parcelable;
import com.zalreto.activity.food.data.FoodRestaurantListingData$RestaurantTypeItem$$Parcelable;
import com.zalreto.activity.food.data.FoodRestaurantListingData$RestaurantTypeItem$Data$$Parcelable;
import com.zalreto.activity.food.data.FoodRestaurantListingData$RestaurantTypeItem$Data$ServicableVendors$$Parcelable;
import com.zalreto.activity.food.data.FoodSaveAddressResponseData$$Parcelable;
import com.zalreto.activity.food.data.FoodSaveAddressResponseData$ExternalMapping$$Parcelable;
import com.zalreto.activity.food.data.FoodTrackingRequestData$$Parcelable;
import com.zalreto.activity.food.data.FoodUserAuthenticateResponse$$Parcelable;
import com.zalreto.activity.food.data.RestaurantFilterData$$Parcelable;
import com.zalreto.activity.food.data.RestaurantFilterData$FilterCollection$$Parcelable;
import com.zalreto.activity.food.data.RestaurantFilterData$FilterCollection$Filter$$Parcelable;
import com.zalreto.activity.transactions.recharge.Data.AuditResponseData$$Parcelable;
import com.zalreto.activity.transactions.recharge.Data.Audits$$Parcelable;
import com.zalreto.activity.transactions.recharge.Data.PageMetaDataDTO$$Parcelable;
import com.zalreto.activity.transactions.recharge.Data.RechargeSuggestionData$$Parcelable;
import com.zalreto.activity.user.orderdetail.data.RefundDialogResponse$$Parcelable;
import com.zalreto.activity.user.orderdetail.data.RefundDialogResponse$RefundData$$Parcelable;
import com.zalreto.activity.user.orderdetail.data.UserCouponResponse$$Parcelable;
import com.zalreto.activity.user.transaction.data.UserOrdersLiteData$$Parcelable;
import com.zalreto.activity.user.transaction.data.UserOrdersLiteData$PageMetaDataDTO$$Parcelable;
import com.zalreto.activity.user.transaction.data.UserOrdersLiteData$UserOrderData$$Parcelable;
import com.zalreto.billpayment.data.AttributeId$$Parcelable;
import com.zalreto.billpayment.data.BannerItem$$Parcelable;
import com.zalreto.billpayment.data.Bill$$Parcelable;
import com.zalreto.billpayment.data.BillDetails$$Parcelable;
import com.zalreto.billpayment.data.BillFetchError$$Parcelable;
import com.zalreto.billpayment.data.BillFetchResponse$$Parcelable;
import com.zalreto.billpayment.data.BillPaymentLandingData$$Parcelable;
import com.zalreto.billpayment.data.BillRequest$$Parcelable;
import com.zalreto.billpayment.data.BillerAttributeDefinition$$Parcelable;
import com.zalreto.billpayment.data.BillerAttributeMultiValue$$Parcelable;
import com.zalreto.billpayment.data.BillerCategory$$Parcelable;
import com.zalreto.billpayment.data.BillerCity$$Parcelable;
import com.zalreto.billpayment.data.CategoryBiller$$Parcelable;
import com.zalreto.billpayment.data.CategoryGridItem$$Parcelable;
import com.zalreto.billpayment.data.CompanyDetail$$Parcelable;
import com.zalreto.billpayment.data.LandingHeaderItem$$Parcelable;
import com.zalreto.billpayment.data.MyBillItem$$Parcelable;
import com.zalreto.billpayment.data.NonDueBillItem$$Parcelable;
import com.zalreto.billpayment.data.ParentCategory$$Parcelable;
import com.zalreto.billpayment.data.RequestAuthenticator$$Parcelable;
import com.zalreto.billpayment.data.ResponseAttribute$$Parcelable;
import com.zalreto.billpayment.data.SubCategoryBiller$$Parcelable;
import com.zalreto.billpayment.data.SuggestedBillerItem$$Parcelable;
import com.zalreto.coupons.data.CouponsConditionsData$$Parcelable;
import com.zalreto.coupons.data.CouponsListingData$$Parcelable;
import com.zalreto.coupons.data.CouponsListingData$CouponDetailData$$Parcelable;
import com.zalreto.coupons.data.CouponsListingData$CouponMetaData$$Parcelable;
import com.zalreto.coupons.data.CouponsListingRequest$$Parcelable;
import com.zalreto.customersupport.entities.CustomerSupportFaqDetails$$Parcelable;
import com.zalreto.customersupport.entities.CustomerSupportFaqDetails$FaqAnswer$$Parcelable;
import com.zalreto.customersupport.entities.CustomerSupportFaqDetails$FaqCta$$Parcelable;
import com.zalreto.customersupport.entities.CustomerSupportFaqDetails$WriteToUsValue$$Parcelable;
import com.zalreto.customersupport.entities.CustomerSupportLandingWrapper$$Parcelable;
import com.zalreto.customersupport.entities.CustomerSupportLandingWrapper$Topics$$Parcelable;
import com.zalreto.customersupport.entities.CustomerSupportOrdersData$$Parcelable;
import com.zalreto.customersupport.entities.CustomerSupportOrdersData$LiteOrderDetail$$Parcelable;
import com.zalreto.customersupport.entities.CustomerSupportOrdersData$PageMetaDataDTO$$Parcelable;
import com.zalreto.data.FriendPopupData$$Parcelable;
import com.zalreto.data.ReferrrerOptionData$$Parcelable;
import com.zalreto.data.ReferrrerOptionData$CouponNudge$$Parcelable;
import com.zalreto.data.TabData$$Parcelable;
import com.zalreto.data.ValidateApiResponse$$Parcelable;
import com.zalreto.data.ValidateApiResponse$CabOfflineData$$Parcelable;
import com.zalreto.data.ValidateApiResponse$FlashNews$$Parcelable;
import com.zalreto.data.ValidateApiResponse$Horoscope$$Parcelable;
import com.zalreto.deals.model.DealExtra$$Parcelable;
import com.zalreto.deals.model.DealListModel$$Parcelable;
import com.zalreto.deals.model.DealListWrapper$$Parcelable;
import com.zalreto.deals.model.DealsOfferCodes$$Parcelable;
import com.zalreto.deals.model.Meta$$Parcelable;
import com.zalreto.deals.model.UserCategoryPreferences$$Parcelable;
import com.zalreto.deals.model.UserPreferencesCategoryObject$$Parcelable;
import com.zalreto.deals.model.UserPreferencesStoreObject$$Parcelable;
import com.zalreto.deals_v2.model.DealCardData$$Parcelable;
import com.zalreto.deals_v2.model.DealCategory$$Parcelable;
import com.zalreto.deals_v2.model.DealGenericList$$Parcelable;
import com.zalreto.deals_v2.model.DealMainLandingModel$$Parcelable;
import com.zalreto.deals_v2.model.DealMainLandingModel$Banners$$Parcelable;
import com.zalreto.deals_v2.model.DealMainLandingModel$Tags$$Parcelable;
import com.zalreto.deals_v2.model.DealOfferCode$$Parcelable;
import com.zalreto.deals_v2.model.DealOnlineOfflineLanding$$Parcelable;
import com.zalreto.deals_v2.model.DealOthers$$Parcelable;
import com.zalreto.deals_v2.model.DealPopularTagModel$$Parcelable;
import com.zalreto.deals_v2.model.DealPrice$$Parcelable;
import com.zalreto.deals_v2.model.DealStore$$Parcelable;
import com.zalreto.deals_v2.model.DealsListDataModel$$Parcelable;
import com.zalreto.deals_v2.model.DealsListDataModel$Data$$Parcelable;
import com.zalreto.deals_v2.model.DealsListDataModel$Data$Price$$Parcelable;
import com.zalreto.deals_v2.model.DealsPurchasedDataModel$$Parcelable;
import com.zalreto.deals_v2.model.DealsPurchasedDataModel$Data$$Parcelable;
import com.zalreto.deals_v2.model.DealsPurchasedDataModel$NoOffersPurchased$$Parcelable;
import com.zalreto.feed.flashnews.data.FlashNews$$Parcelable;
import com.zalreto.horoscope.data.HoroscopeCredits$$Parcelable;
import com.zalreto.horoscope.data.HoroscopeData$$Parcelable;
import com.zalreto.horoscope.data.Language$$Parcelable;
import com.zalreto.horoscope.data.LuckyCharm$$Parcelable;
import com.zalreto.horoscope.data.SunsignContent$$Parcelable;
import com.zalreto.landing.explore.data.ExploreOffer$$Parcelable;
import com.zalreto.landing.explore.data.GridItem$$Parcelable;
import com.zalreto.network.data.cabs.BookCabRequest$$Parcelable;
import com.zalreto.network.data.cabs.BookCabRequest$Drop$$Parcelable;
import com.zalreto.network.data.cabs.BookCabRequest$PaymentMethod$$Parcelable;
import com.zalreto.network.data.cabs.BookCabRequest$Pick$$Parcelable;
import com.zalreto.network.data.cabs.BookCabResponse$$Parcelable;
import com.zalreto.network.data.cabs.BookCabResponse$Cab$$Parcelable;
import com.zalreto.network.data.cabs.BookCabResponse$CabLocation$$Parcelable;
import com.zalreto.network.data.cabs.BookCabResponse$Driver$$Parcelable;
import com.zalreto.network.data.cabs.BookCabResponse$Eta$$Parcelable;
import com.zalreto.network.data.cabs.CabAuthParams$$Parcelable;
import com.zalreto.network.data.cabs.CabAuthParams$ButtonContent$$Parcelable;
import com.zalreto.network.data.cabs.CabAuthParams$RetryContent$$Parcelable;
import com.zalreto.network.data.cabs.CabData$$Parcelable;
import com.zalreto.network.data.cabs.CabData$Data$$Parcelable;
import com.zalreto.network.data.cabs.CabData$Surcharge$$Parcelable;
import com.zalreto.network.data.cabs.CabScannerData$$Parcelable;
import com.zalreto.network.data.cabs.CabScannerData$Data$$Parcelable;
import com.zalreto.network.data.cabs.TrackingCabResponse$$Parcelable;
import com.zalreto.network.data.cabs.TrackingCabResponse$Cab$$Parcelable;
import com.zalreto.network.data.cabs.TrackingCabResponse$CabCurrentLocation$$Parcelable;
import com.zalreto.network.data.cabs.TrackingCabResponse$Driver$$Parcelable;
import com.zalreto.network.data.cabs.TrackingCabResponse$Drop$$Parcelable;
import com.zalreto.network.data.cabs.TrackingCabResponse$Eta$$Parcelable;
import com.zalreto.network.data.cabs.TrackingCabResponse$Pickup$$Parcelable;
import com.zalreto.network.data.cabs.TrackingCabResponse$Rider$$Parcelable;
import com.zalreto.network.food.ZomatoConfig$$Parcelable;
import com.zalreto.newfeed.carousel.data.MediaData$$Parcelable;
import com.zalreto.newfeed.carousel.data.NewsTagModel$$Parcelable;
import com.zalreto.newfeed.data.AirPollutionFeed$$Parcelable;
import com.zalreto.newfeed.data.AirPollutionFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.BannerFeed$$Parcelable;
import com.zalreto.newfeed.data.BannerFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.CabCardFeed$$Parcelable;
import com.zalreto.newfeed.data.CabCardFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.CricketFeed$$Parcelable;
import com.zalreto.newfeed.data.DataBalanceCardFeed$$Parcelable;
import com.zalreto.newfeed.data.DataBalanceCardFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.DataBalanceCardFeed$DataBalanceQuery$$Parcelable;
import com.zalreto.newfeed.data.DealOfDayFeed$$Parcelable;
import com.zalreto.newfeed.data.DealOfDayFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.DndFeed$$Parcelable;
import com.zalreto.newfeed.data.DndFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.EventPnrUpdate$$Parcelable;
import com.zalreto.newfeed.data.Feed$ImageUrl$$Parcelable;
import com.zalreto.newfeed.data.FeedTabDetails$$Parcelable;
import com.zalreto.newfeed.data.FlightFeed$$Parcelable;
import com.zalreto.newfeed.data.FlightFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.FoodGridFeed$$Parcelable;
import com.zalreto.newfeed.data.FoodGridFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.FoodGridFeed$GridItem$$Parcelable;
import com.zalreto.newfeed.data.FootballFeed$$Parcelable;
import com.zalreto.newfeed.data.GenericFeed$$Parcelable;
import com.zalreto.newfeed.data.GridFeed$$Parcelable;
import com.zalreto.newfeed.data.GridFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.GridFeed$GridItem$$Parcelable;
import com.zalreto.newfeed.data.HoroscopeFeed$$Parcelable;
import com.zalreto.newfeed.data.HoroscopeFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.HoroscopeMeta$$Parcelable;
import com.zalreto.newfeed.data.HotDealsFeed$$Parcelable;
import com.zalreto.newfeed.data.HotDealsFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.MediaCategory$$Parcelable;
import com.zalreto.newfeed.data.MediaContent$$Parcelable;
import com.zalreto.newfeed.data.MediaFeed$$Parcelable;
import com.zalreto.newfeed.data.MediaFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.MovieDetails$$Parcelable;
import com.zalreto.newfeed.data.MovieReminderFeed$$Parcelable;
import com.zalreto.newfeed.data.MovieReminderFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.MoviesFeed$$Parcelable;
import com.zalreto.newfeed.data.MoviesFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.MoviesFeed$Movie$$Parcelable;
import com.zalreto.newfeed.data.MoviesFeed$ReminderInfo$$Parcelable;
import com.zalreto.newfeed.data.NewsCategory$$Parcelable;
import com.zalreto.newfeed.data.NewsFeed$$Parcelable;
import com.zalreto.newfeed.data.NewsFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.PnrFeed$$Parcelable;
import com.zalreto.newfeed.data.PnrFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.PnrFeed$Station$$Parcelable;
import com.zalreto.newfeed.data.PnrFeed$Status$$Parcelable;
import com.zalreto.newfeed.data.PnrFeed$TravelTime$$Parcelable;
import com.zalreto.newfeed.data.RateCardFeed$$Parcelable;
import com.zalreto.newfeed.data.RateCardFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.ReferralCardFeed$$Parcelable;
import com.zalreto.newfeed.data.ReferralCardFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.ReferralFeed$$Parcelable;
import com.zalreto.newfeed.data.SettingsFeed$$Parcelable;
import com.zalreto.newfeed.data.SettingsFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.SettingsFeed$Data$Preference$$Parcelable;
import com.zalreto.newfeed.data.SportsFeed$$Parcelable;
import com.zalreto.newfeed.data.SportsFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.SportsFeed$MatchDetails$$Parcelable;
import com.zalreto.newfeed.data.SportsFeed$Team$$Parcelable;
import com.zalreto.newfeed.data.SunSign$$Parcelable;
import com.zalreto.newfeed.data.TvShowReminderFeed$$Parcelable;
import com.zalreto.newfeed.data.TvShowReminderFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.TvShowReminderFeed$TvShowReminder$$Parcelable;
import com.zalreto.newfeed.data.VernacularLanguagePreferences$$Parcelable;
import com.zalreto.newfeed.data.WeatherFeed$$Parcelable;
import com.zalreto.newfeed.data.WeatherFeed$Data$$Parcelable;
import com.zalreto.newfeed.data.WeatherFeed$Temperature$$Parcelable;
import com.zalreto.newfeed.data.WeatherFeed$Weather$$Parcelable;
import com.zalreto.newfeed.data.media.MediaSource$$Parcelable;
import com.zalreto.news.cricket.model.CricketCommentary$$Parcelable;
import com.zalreto.news.cricket.model.CricketMatchMessage$$Parcelable;
import com.zalreto.news.cricket.model.CricketMatchSummary$$Parcelable;
import com.zalreto.news.cricket.model.CricketMatchSummary$BattingTeam$$Parcelable;
import com.zalreto.news.cricket.model.CricketMatchSummary$BowlingTeam$$Parcelable;
import com.zalreto.news.cricket.model.CricketMatchSummary$PartnerShip$$Parcelable;
import com.zalreto.news.cricket.model.CricketMatchSummary$Team$$Parcelable;
import com.zalreto.news.cricket.model.CricketScore$$Parcelable;
import com.zalreto.news.cricket.model.CricketScore$RecentScore$$Parcelable;
import com.zalreto.news.cricket.model.CricketScore$Score$$Parcelable;
import com.zalreto.news.cricket.model.CricketScore$Status$$Parcelable;
import com.zalreto.news.cricket.model.CricketScore$Team$$Parcelable;
import com.zalreto.news.cricket.model.CricketScorecardModel$$Parcelable;
import com.zalreto.news.cricket.model.CricketScorecardModel$BattingTeam$$Parcelable;
import com.zalreto.news.cricket.model.CricketScorecardModel$BattingTeamPlayer$$Parcelable;
import com.zalreto.news.cricket.model.CricketScorecardModel$BowlingTeam$$Parcelable;
import com.zalreto.news.cricket.model.CricketScorecardModel$BowlingTeamPlayer$$Parcelable;
import com.zalreto.news.cricket.model.CricketSummaryHeader$$Parcelable;
import com.zalreto.news.cricket.model.CricketSummaryModel$$Parcelable;
import com.zalreto.news.cricket.model.CricketSummaryModel$BattingTeam$$Parcelable;
import com.zalreto.news.cricket.model.CricketSummaryModel$BowlingTeam$$Parcelable;
import com.zalreto.news.cricket.model.CricketSummaryModel$Comment$$Parcelable;
import com.zalreto.news.cricket.model.ScorecardItem$$Parcelable;
import com.zalreto.notification.client.ClientNotificationData$$Parcelable;
import com.zalreto.notification.pubnub.PubnubNotificationData$$Parcelable;
import com.zalreto.notification.shoppingassistant.ShoppingAssistantData$$Parcelable;
import com.zalreto.pubnub.feed.NotificationEmoji;
import com.zalreto.pubnub.feed.NotificationEmoji$$Parcelable;
import com.zalreto.pubnub.feed.NotificationMessage;
import com.zalreto.pubnub.feed.NotificationMessage$NotificationCenterPayload$$Parcelable;
import com.zalreto.ratings.data.Data$$Parcelable;
import com.zalreto.ratings.data.Data$DialogueCashback$$Parcelable;
import com.zalreto.ratings.data.PlayStoreRatingData$$Parcelable;
import com.zalreto.ui.cabs.data.BookedCabDetails$$Parcelable;
import com.zalreto.ui.cabs.data.BookedDriverDetails$$Parcelable;
import com.zalreto.ui.cabs.data.CabBookingOptionsData$$Parcelable;
import com.zalreto.ui.cabs.data.CabBookingOptionsData$CabBookingOption$$Parcelable;
import com.zalreto.ui.cabs.data.CabsSyncData$$Parcelable;
import com.zalreto.ui.cabs.data.CabsSyncData$ConnectedAccount$$Parcelable;
import com.zalreto.ui.cabs.data.CabsSyncData$Locality$$Parcelable;
import com.zalreto.ui.cabs.data.CabsSyncData$Product$$Parcelable;
import com.zalreto.ui.cabs.data.CabsTabsData$$Parcelable;
import com.zalreto.ui.cabs.data.CabsTabsData$Data$$Parcelable;
import com.zalreto.ui.cabs.data.CabsTabsData$Data$TabUrl$$Parcelable;
import com.zalreto.ui.cabs.data.CabsTabsData$PreferenceItem$$Parcelable;
import com.zalreto.ui.cabs.data.CellTriangulationDTO$$Parcelable;
import com.zalreto.ui.cabs.data.CellTriangulationDTO$CellTower$$Parcelable;
import com.zalreto.ui.cabs.data.CellTriangulationDTO$WifiAccessPoint$$Parcelable;
import com.zalreto.ui.cabs.data.CouponListData$$Parcelable;
import com.zalreto.ui.cabs.data.CouponListHeader$$Parcelable;
import com.zalreto.ui.cabs.data.CouponListItem$$Parcelable;
import com.zalreto.ui.cabs.data.PaymentMethodOptions$$Parcelable;
import com.zalreto.ui.cabs.data.UberSignupResponse$$Parcelable;
import com.zalreto.ui.offlinecabs.OfflineLoadingDialog;
import com.zalreto.ui.offlinecabs.OfflineLoadingDialog$DialogState$$Parcelable;
import com.zalreto.ui.offlinecabs.data.AvailabilityItem$$Parcelable;
import com.zalreto.ui.offlinecabs.data.AvailabilityResponseOK$$Parcelable;
import com.zalreto.ui.offlinecabs.data.BookingResponseOK$$Parcelable;
import com.zalreto.ui.offlinecabs.data.CabDetailsData$$Parcelable;
import com.zalreto.ui.offlinecabs.data.CancellationResponseOK$$Parcelable;
import com.zalreto.ui.offlinecabs.data.DriverCancelledResponse$$Parcelable;
import com.zalreto.ui.offlinecabs.data.ErrorRetryData$$Parcelable;
import com.zalreto.ui.offlinecabs.data.RideCompletionResponse$$Parcelable;
import com.zalreto.ui.offlinecabs.data.SmsRequest$$Parcelable;
import com.zalreto.ui.referral.myearnings.MyEarningsModel$$Parcelable;
import com.zalreto.ui.referral.myearnings.MyEarningsModel$Friends$$Parcelable;
import com.zalreto.ui.referral.myearnings.ReferralStatusModel$$Parcelable;
import com.zalreto.utilities.chathead.ChatHeadData$$Parcelable;
import com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem$$Parcelable;
import com.zalreto.utilities.notificationCenter.data.NotificationCenterListData$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.CallToAction$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.EmojiIcon$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.NotificationCenterData$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.NotificationData$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.NotificationImage$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.collapse.CollapseNotificationData$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.collapse.EmojiCollapseNotificationData$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.collapse.NativeCollapseNotificationData$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.collapse.SimpleCollapseNotificationData$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.collapse.SubContentCollapseNotificationData$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.collapse.TitleCollapseNotificationData$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.collapse.TitleWithCTACollapseNotificationData$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.expanded.EmojiExpandedNotificationData$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.expanded.ExpandedNotificationData$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.expanded.FlashExpandedNotificationData$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.expanded.ImageCtaExpandedNotificationData$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.expanded.ImageExpandedNotificationData$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.expanded.SubContentExpandedNotificationData$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.expanded.SubContentImageExpandedNotificationData$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.expanded.TextAndCtaExpandedNotificationData$$Parcelable;
import com.zalreto.utilities.notificationFramework.data.expanded.TextExpandedNotificationData$$Parcelable;
import com.zalreto.utilities.rx.eventbus.events.CabsAddAccountEvent$$Parcelable;
import com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent$$Parcelable;
import com.zalreto.utilities.volley.recharge.DthSeriesResponse;
import com.zalreto.utilities.volley.recharge.DthSeriesResponse$$Parcelable;
import com.zalreto.utilities.volley.userprofile.UserUpdateDTO;
import com.zalreto.utilities.volley.userprofile.UserUpdateDTO$$Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * All the work happens at construction: creating this object allocates one converter for each
 * registered class. After that, get only returns the field, so calling it repeatedly costs nothing
 * and always yields the same map instance.
 */
public class Parceler$$Parcels implements Repository<Parcels.ParcelableFactory> {

    /**
     * Raw Class keys let one map hold factories for unrelated model types. The field is final and
     * the map is fully filled inside the constructor. Under the Java memory model, the entries
     * present when the constructor ends are therefore visible to any thread that later obtains
     * this object, as long as no caller modifies the map afterwards.
     */
    private final Map<Class, Parcels.ParcelableFactory> converters = new HashMap<Class, Parcels.ParcelableFactory>();

    /**
     * Registers every converter in one pass. HashMap.put replaces the earlier value for an equal
     * key, so if one class were listed twice the later put would win; apart from that, the order
     * of these calls has no effect on lookups. Class.equals is identity, so a plain get with a
     * subclass of a listed type returns null.
     */
    public Parceler$$Parcels() {
        // DealDetail is the key here, and its value is the converter named
        // UserPreferencesStoreObjectConverter. The key, not the converter's name, decides which
        // model objects this entry serves.
        converters.put(com.zalreto.deals.model.DealDetail.class, new UserPreferencesStoreObjectConverter());
        // A SuggestedBiller looked up by its class reaches SuggestedBillerItemConverter. That
        // converter builds a SuggestedBillerItem$$Parcelable from the SuggestedBiller.
        converters.put(com.zalreto.billpayment.data.SuggestedBiller.class, new SuggestedBillerItemConverter());
        converters.put(com.zalreto.billpayment.data.CompanyDetail.class, new CompanyDetailConverter());
        converters.put(com.zalreto.network.data.cabs.TrackingCabResponse.Pickup.class, new TrackingCabResponsePickupConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.collapse.SimpleCollapseNotificationData.class, new SimpleCollapseNotificationDataConverter());
        // The key is the type-item class nested in FoodRestaurantListingData, whose own name
        // repeats that outer prefix. The converter and wrapper names use the shorter form without
        // the repeated prefix.
        converters.put(com.zalreto.activity.food.data.FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem.class, new FoodRestaurantListingDataFreshmenuTypeItemConverter());
        converters.put(com.zalreto.billpayment.data.Bill.class, new BillConverter());
        converters.put(com.zalreto.ui.cabs.data.PaymentMethodOptions.class, new PaymentMethodOptionsConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.collapse.SubContentCollapseNotificationData.class, new SubContentCollapseNotificationDataConverter());
        converters.put(com.zalreto.activity.food.data.FoodOrderStatusQuery.class, new FoodOrderStatusQueryConverter());
        // BillItem is matched here and served by RequestAuthenticatorConverter, so a lookup for a
        // BillItem produces a RequestAuthenticator$$Parcelable.
        converters.put(com.zalreto.billpayment.data.BillItem.class, new RequestAuthenticatorConverter());
        // DealMainLandingContent maps to DealMainLandingModelConverter. Both landing names lead to
        // this single key.
        converters.put(com.zalreto.deals_v2.model.DealMainLandingContent.class, new DealMainLandingModelConverter());
        converters.put(com.zalreto.ui.offlinecabs.data.CancellationResponseOK.class, new CancellationResponseOkConverter());
        converters.put(com.zalreto.newfeed.data.MoviesFeed.class, new MoviesFeedConverter());
        converters.put(com.zalreto.billpayment.data.BillDetails.class, new BillDetailsConverter());
        converters.put(com.zalreto.newfeed.data.MovieReminderFeed.class, new MovieReminderFeedConverter());
        // The key is the nested FoodRestaurantDetailsDataMetaData class. Its converter's name
        // drops the repeated outer prefix that the model's nested name carries.
        converters.put(com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodRestaurantDetailsDataMetaData.class, new FoodRestaurantDetailsDataMetaDataConverter());
        converters.put(com.zalreto.activity.food.data.FoodSaveAddressResponseData.class, new FoodSaveAddressResponseDataConverter());
        converters.put(com.zalreto.activity.transactions.recharge.Data.AuditResponseData.class, new AuditResponseDataConverter());
        converters.put(com.zalreto.newfeed.data.GenericFeed.class, new GenericFeedConverter());
        converters.put(com.zalreto.deals.model.Meta.class, new MetaConverter());
        converters.put(com.zalreto.billpayment.data.BannerItem.class, new BannerItemConverter());
        converters.put(com.zalreto.deals.model.DealListWrapper.class, new DealListWrapperConverter());
        // CricketMatchSummary.CricketMatchSummaryTeam is keyed here. Its converter and wrapper use
        // the shorter Team form, and the CricketScore team type below has an entry of its own.
        converters.put(com.zalreto.news.cricket.model.CricketMatchSummary.CricketMatchSummaryTeam.class, new CricketMatchSummaryTeamConverter());
        converters.put(com.zalreto.activity.food.data.FoodUserAuthenticateResponse.class, new FoodUserAuthenticateResponseConverter());
        // CricketScore.CricketScoreTeam gets its own entry. The Class key keeps it apart from the
        // CricketMatchSummary team type, even though both wrappers end in $Team$$Parcelable.
        converters.put(com.zalreto.news.cricket.model.CricketScore.CricketScoreTeam.class, new CricketScoreTeamConverter());
        // The nested RateCardFeedData class is the key. Its converter is named
        // RateCardFeedDataConverter and builds a wrapper named RateCardFeed$Data$$Parcelable.
        converters.put(com.zalreto.newfeed.data.RateCardFeed.RateCardFeedData.class, new RateCardFeedDataConverter());
        // DealOption is matched here and served by UserCategoryPreferencesConverter, so a
        // DealOption lookup yields a UserCategoryPreferences$$Parcelable.
        converters.put(com.zalreto.deals.model.DealOption.class, new UserCategoryPreferencesConverter());
        converters.put(com.zalreto.horoscope.data.SunsignContent.class, new SunsignContentConverter());
        converters.put(com.zalreto.billpayment.data.CategoryGridItem.class, new CategoryGridItemConverter());
        converters.put(com.zalreto.horoscope.data.Language.class, new LanguageConverter());
        // BookCabResponse.BookCabResponseCab is keyed here. TrackingCabResponse.Cab is a different
        // class with a different entry further down.
        converters.put(com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCab.class, new BookCabResponseCabConverter());
        // BookCabResponse.BookCabResponseEta is keyed here. It is distinct from
        // TrackingCabResponse.Eta, which is registered under its own class.
        converters.put(com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseEta.class, new BookCabResponseEtaConverter());
        converters.put(com.zalreto.utilities.notificationCenter.data.NotificationCenterListData.class, new NotificationCenterListDataConverter());
        converters.put(com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.class, new RefundDialogResponseConverter());
        converters.put(com.zalreto.newfeed.carousel.data.MediaData.class, new MediaDataConverter());
        converters.put(com.zalreto.newfeed.data.SportsFeed.MatchDetails.class, new SportsFeedMatchDetailsConverter());
        // DthSeriesResponse is imported rather than fully qualified. The short name here therefore
        // refers to com.zalreto.utilities.volley.recharge.DthSeriesResponse.
        converters.put(DthSeriesResponse.class, new DthSeriesResponseConverter());
        converters.put(com.zalreto.deals.model.DealExtra.class, new DealExtraConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.expanded.ExpandedNotificationData.class, new ExpandedNotificationDataConverter());
        converters.put(com.zalreto.network.data.cabs.TrackingCabResponse.Eta.class, new TrackingCabResponseEtaConverter());
        converters.put(com.zalreto.customersupport.entities.CustomerSupportOrdersData.LiteOrderDetail.class, new CustomerSupportOrdersDataLiteOrderDetailConverter());
        converters.put(com.zalreto.network.data.cabs.TrackingCabResponse.Rider.class, new TrackingCabResponseRiderConverter());
        converters.put(com.zalreto.deals_v2.model.DealPopularTagModel.class, new DealPopularTagModelConverter());
        converters.put(com.zalreto.newfeed.data.RateCardFeed.class, new RateCardFeedConverter());
        converters.put(com.zalreto.billpayment.data.CategoryBiller.class, new CategoryBillerConverter());
        converters.put(com.zalreto.horoscope.data.LuckyCharm.class, new LuckyCharmConverter());
        converters.put(com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodItem.ComboSet.class, new FoodRestaurantDetailsDataFoodItemComboSetConverter());
        // CabsResponse is the key, and CabsTabsDataConverter serves it. Its nested Data, TabUrl
        // and PreferenceItem types are registered separately.
        converters.put(com.zalreto.ui.cabs.data.CabsResponse.class, new CabsTabsDataConverter());
        // The DealBanner type nested in DealMainLandingContent maps to
        // DealMainLandingModelBannersConverter.
        converters.put(com.zalreto.deals_v2.model.DealMainLandingContent.DealBanner.class, new DealMainLandingModelBannersConverter());
        converters.put(com.zalreto.news.cricket.model.CricketCommentary.class, new CricketCommentaryConverter());
        converters.put(com.zalreto.news.cricket.model.CricketScorecardModel.BowlingTeam.class, new CricketScorecardModelBowlingTeamConverter());
        converters.put(com.zalreto.billpayment.data.NonDueBillItem.class, new NonDueBillItemConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.collapse.CollapseNotificationData.class, new CollapseNotificationDataConverter());
        converters.put(com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper.class, new FoodRestaurantDetailsDataFoodItemCustomizeOptionsWrapperConverter());
        converters.put(com.zalreto.activity.feed.data.NewsDetailItem.class, new NewsDetailItemConverter());
        // CellTriangulationData.CellTower is keyed here. Its converter name uses the
        // CellTriangulationDto spelling of the outer type.
        converters.put(com.zalreto.ui.cabs.data.CellTriangulationData.CellTower.class, new CellTriangulationDtoCellTowerConverter());
        converters.put(com.zalreto.activity.feed.data.NewsContentData.Content.class, new NewsContentDataContentConverter());
        converters.put(com.zalreto.ui.offlinecabs.data.CabDetailsData.class, new CabDetailsDataConverter());
        converters.put(com.zalreto.deals_v2.model.DealCategory.class, new DealCategoryConverter());
        converters.put(com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData.class, new RefundDialogResponseRefundDataConverter());
        converters.put(com.zalreto.news.cricket.model.CricketScorecardModel.BattingTeam.class, new CricketScorecardModelBattingTeamConverter());
        converters.put(com.zalreto.activity.transactions.recharge.Data.PageMetaDataDTO.class, new PageMetaDataDTOConverter());
        converters.put(com.zalreto.newfeed.data.SettingsFeed.Data.class, new SettingsFeedDataConverter());
        converters.put(com.zalreto.data.ValidateApiResponse.FlashNews.class, new ValidateApiResponseFlashNewsConverter());
        converters.put(com.zalreto.utilities.rx.eventbus.events.CabsAddAccountEvent.class, new CabsAddAccountEventConverter());
        converters.put(com.zalreto.newfeed.data.GridFeed.class, new GridFeedConverter());
        converters.put(com.zalreto.newfeed.data.WeatherFeed.Weather.class, new WeatherFeedWeatherConverter());
        converters.put(com.zalreto.newfeed.data.FoodGridFeed.class, new FoodGridFeedConverter());
        converters.put(com.zalreto.ui.cabs.data.CabsSyncData.ConnectedAccount.class, new CabsSyncDataConnectedAccountConverter());
        converters.put(com.zalreto.billpayment.data.SubCategoryBiller.class, new SubCategoryBillerConverter());
        converters.put(com.zalreto.activity.food.data.FoodRestaurantListingData.RestaurantListingItem.class, new FoodRestaurantListingDataRestaurantListingItemConverter());
        converters.put(com.zalreto.customersupport.entities.CustomerSupportFaqDetails.class, new CustomerSupportFaqDetailsConverter());
        converters.put(com.zalreto.news.cricket.model.CricketSummaryModel.class, new CricketSummaryModelConverter());
        converters.put(com.zalreto.deals_v2.model.DealOfferCode.class, new DealOfferCodeConverter());
        // DealsListData maps to DealsListDataModelConverter. Its Data and Data.Price nested types
        // follow the same naming split.
        converters.put(com.zalreto.deals_v2.model.DealsListData.class, new DealsListDataModelConverter());
        converters.put(com.zalreto.network.data.cabs.TrackingCabResponse.class, new TrackingCabResponseConverter());
        converters.put(com.zalreto.newfeed.data.ReferralCardFeed.class, new ReferralCardFeedConverter());
        converters.put(com.zalreto.newfeed.data.TvShowReminderFeed.Data.class, new TvShowReminderFeedDataConverter());
        converters.put(com.zalreto.newfeed.data.WeatherFeed.class, new WeatherFeedConverter());
        converters.put(com.zalreto.news.cricket.model.CricketScore.class, new CricketScoreConverter());
        converters.put(com.zalreto.deals_v2.model.DealOthers.class, new DealOthersConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.collapse.TitleCollapseNotificationData.class, new TitleCollapseNotificationDataConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.expanded.EmojiExpandedNotificationData.class, new EmojiExpandedNotificationDataConverter());
        converters.put(com.zalreto.activity.deeplink.IntentAction.class, new IntentActionConverter());
        converters.put(com.zalreto.landing.explore.data.GridItem.class, new GridItemConverter());
        converters.put(com.zalreto.deals_v2.model.DealsListData.Data.class, new DealsListDataModelDataConverter());
        converters.put(com.zalreto.horoscope.data.HoroscopeData.class, new HoroscopeDataConverter());
        converters.put(com.zalreto.coupons.data.CouponsConditionsData.class, new CouponsConditionsDataConverter());
        converters.put(com.zalreto.ui.offlinecabs.data.ErrorRetryData.class, new ErrorRetryDataConverter());
        // The NoOffersPurchased type nested in DealsPurchasedData is the key. Its own name repeats
        // the DealsPurchasedDataModel prefix.
        converters.put(com.zalreto.deals_v2.model.DealsPurchasedData.DealsPurchasedDataModelNoOffersPurchased.class, new DealsPurchasedDataModelNoOffersPurchasedConverter());
        converters.put(com.zalreto.network.data.cabs.TrackingCabResponse.Drop.class, new TrackingCabResponseDropConverter());
        converters.put(com.zalreto.billpayment.data.BillPaymentLandingData.class, new BillPaymentLandingDataConverter());
        converters.put(com.zalreto.news.cricket.model.CricketScore.Status.class, new CricketScoreStatusConverter());
        converters.put(com.zalreto.network.data.cabs.TrackingCabResponse.Driver.class, new TrackingCabResponseDriverConverter());
        converters.put(com.zalreto.activity.food.data.FoodRestaurantListingData.class, new FoodRestaurantListingDataConverter());
        converters.put(com.zalreto.billpayment.data.BillerCity.class, new BillerCityConverter());
        // OfflineLoadingDialog is imported, so the short name resolves to the dialog class in the
        // ui.offlinecabs package. Only its nested DialogState is registered.
        converters.put(OfflineLoadingDialog.DialogState.class, new OfflineLoadingDialogDialogStateConverter());
        converters.put(com.zalreto.billpayment.data.BillFetchResponse.class, new BillFetchResponseConverter());
        converters.put(com.zalreto.newfeed.data.FeedTabDetails.class, new FeedTabDetailsConverter());
        converters.put(com.zalreto.network.data.cabs.CabAuthParams.class, new CabAuthParamsConverter());
        converters.put(com.zalreto.newfeed.data.HoroscopeFeed.Data.class, new HoroscopeFeedDataConverter());
        converters.put(com.zalreto.newfeed.data.PnrFeed.Station.class, new PnrFeedStationConverter());
        converters.put(com.zalreto.deals_v2.model.DealPrice.class, new DealPriceConverter());
        // DataBalanceCardFeed.DataBalanceQuery is keyed here. Its converter uses the shorter name
        // DataBalanceCardFeedQueryConverter.
        converters.put(com.zalreto.newfeed.data.DataBalanceCardFeed.DataBalanceQuery.class, new DataBalanceCardFeedQueryConverter());
        converters.put(com.zalreto.customersupport.entities.CustomerSupportOrdersData.PageMetaDataDTO.class, new CustomerSupportOrdersDataPageMetaDataDtoConverter());
        converters.put(com.zalreto.newfeed.data.MediaCategory.class, new MediaCategoryConverter());
        converters.put(com.zalreto.newfeed.data.SportsFeed.Data.class, new SportsFeedDataConverter());
        converters.put(com.zalreto.utilities.chathead.ChatHeadData.class, new ChatHeadDataConverter());
        converters.put(com.zalreto.data.FriendPopupData.class, new FriendPopupDataConverter());
        converters.put(com.zalreto.newfeed.data.ReferralCardFeed.Data.class, new ReferralCardFeedDataConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.NotificationCenterData.class, new NotificationCenterDataConverter());
        converters.put(com.zalreto.activity.food.data.FoodRestaurantCouponData.class, new FoodRestaurantCouponDataConverter());
        converters.put(com.zalreto.newfeed.data.TvShowReminderFeed.class, new TvShowReminderFeedConverter());
        converters.put(com.zalreto.network.data.cabs.BookCabResponse.CabLocation.class, new BookCabResponseCabLocationConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.collapse.TitleWithCTACollapseNotificationData.class, new TitleWithCTACollapseNotificationDataConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.expanded.ImageExpandedNotificationData.class, new ImageExpandedNotificationDataConverter());
        converters.put(com.zalreto.newfeed.data.AirPollutionFeed.Data.class, new AirPollutionFeedDataConverter());
        converters.put(com.zalreto.newfeed.data.FlightFeed.class, new FlightFeedConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.collapse.EmojiCollapseNotificationData.class, new EmojiCollapseNotificationDataConverter());
        converters.put(com.zalreto.newfeed.data.Feed.ImageUrl.class, new FeedImageUrlConverter());
        converters.put(com.zalreto.landing.explore.data.ExploreOffer.class, new ExploreOfferConverter());
        converters.put(com.zalreto.data.ReferrrerOptionData.class, new ReferrrerOptionDataConverter());
        converters.put(com.zalreto.billpayment.data.BillRequest.class, new BillRequestConverter());
        converters.put(com.zalreto.data.ValidateApiResponse.CabOfflineData.class, new ValidateApiResponseCabOfflineDataConverter());
        converters.put(com.zalreto.newfeed.data.HoroscopeFeed.class, new HoroscopeFeedConverter());
        converters.put(com.zalreto.activity.food.data.FoodTrackingRequestData.class, new FoodTrackingRequestDataConverter());
        converters.put(com.zalreto.newfeed.data.PnrFeed.Data.class, new PnrFeedDataConverter());
        converters.put(com.zalreto.ui.cabs.data.BookedDriverDetails.class, new BookedDriverDetailsConverter());
        converters.put(com.zalreto.news.cricket.model.CricketMatchMessage.class, new CricketMatchMessageConverter());
        converters.put(com.zalreto.ui.offlinecabs.data.DriverCancelledResponse.class, new DriverCancelledResponseConverter());
        // UserUpdateDTO is imported, so the short name resolves to
        // com.zalreto.utilities.volley.userprofile.UserUpdateDTO.
        converters.put(UserUpdateDTO.class, new UserUpdateDTOConverter());
        converters.put(com.zalreto.news.cricket.model.CricketScorecardModel.class, new CricketScorecardModelConverter());
        converters.put(com.zalreto.activity.food.data.RestaurantFilterData.class, new RestaurantFilterDataConverter());
        converters.put(com.zalreto.horoscope.data.HoroscopeCredits.class, new HoroscopeCreditsConverter());
        converters.put(com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options.class, new FoodRestaurantDetailsDataFoodItemCustomizeOptionOptionsConverter());
        converters.put(com.zalreto.network.data.cabs.TrackingCabResponse.CabCurrentLocation.class, new TrackingCabResponseCabCurrentLocationConverter());
        converters.put(com.zalreto.activity.food.data.FoodRestaurantListingData.RestaurantTypeItem.class, new FoodRestaurantListingDataRestaurantTypeItemConverter());
        converters.put(com.zalreto.activity.food.data.FoodRestaurantListingData.RestaurantTypeItem.Data.class, new FoodRestaurantListingDataRestaurantTypeItemDataConverter());
        converters.put(com.zalreto.ui.cabs.data.UberSignupResponse.class, new UberSignupResponseConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.EmojiIcon.class, new EmojiIconConverter());
        converters.put(com.zalreto.newfeed.data.MovieDetails.class, new MovieDetailsConverter());
        converters.put(com.zalreto.activity.food.data.FoodSaveAddressResponseData.ExternalMapping.class, new FoodSaveAddressResponseDataExternalMappingConverter());
        // The deals_v2 Deal class is matched here and served by DealGenericListConverter, which
        // produces a DealGenericList$$Parcelable.
        converters.put(com.zalreto.deals_v2.model.Deal.class, new DealGenericListConverter());
        converters.put(com.zalreto.network.food.ZomatoConfig.class, new ZomatoConfigConverter());
        converters.put(com.zalreto.deals_v2.model.DealMainLandingContent.Tags.class, new DealMainLandingModelTagsConverter());
        converters.put(com.zalreto.activity.food.data.RestaurantFilterData.FilterCollection.class, new RestaurantFilterDataFilterCollectionConverter());
        converters.put(com.zalreto.newfeed.data.BannerFeed.class, new BannerFeedConverter());
        converters.put(com.zalreto.coupons.data.CouponsListingData.CouponDetailData.class, new CouponsListingDataCouponDetailDataConverter());
        converters.put(com.zalreto.activity.food.data.FoodRestaurantDetailsData.class, new FoodRestaurantDetailsDataConverter());
        converters.put(com.zalreto.activity.food.data.FoodRestaurantListingData.CarouselTypeItem.class, new FoodRestaurantListingDataCarouselTypeItemConverter());
        converters.put(com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem.class, new NotificationCenterDBItemConverter());
        converters.put(com.zalreto.activity.user.orderdetail.data.UserCouponResponse.class, new UserCouponResponseConverter());
        converters.put(com.zalreto.network.data.cabs.BookCabRequest.class, new BookCabRequestConverter());
        converters.put(com.zalreto.ui.cabs.data.CellTriangulationData.WifiAccessPoint.class, new CellTriangulationDtoWifiAccessPointConverter());
        converters.put(com.zalreto.activity.food.data.FoodRestaurantListingData.CarouselTypeItem.Data.class, new FoodRestaurantListingDataCarouselTypeItemDataConverter());
        converters.put(com.zalreto.billpayment.data.BillerCategory.class, new BillerCategoryConverter());
        converters.put(com.zalreto.network.data.cabs.BookCabRequest.Pick.class, new BookCabRequestPickConverter());
        // CabsResponse.Data.TabUrl is two levels deep. Its converter and wrapper carry the
        // CabsTabsData prefix rather than CabsResponse.
        converters.put(com.zalreto.ui.cabs.data.CabsResponse.Data.TabUrl.class, new CabsTabsDataDataTabUrlConverter());
        converters.put(com.zalreto.ui.offlinecabs.data.AvailabilityResponseOK.class, new AvailabilityResponseOkConverter());
        converters.put(com.zalreto.newfeed.data.SunSign.class, new SunSignConverter());
        converters.put(com.zalreto.news.cricket.model.CricketScorecardModel.BowlingTeamPlayer.class, new CricketScorecardModelBowlingTeamPlayerConverter());
        converters.put(com.zalreto.feed.flashnews.data.FlashNews.class, new FlashNewsConverter());
        converters.put(com.zalreto.news.cricket.model.CricketSummaryModel.BowlingTeam.class, new CricketSummaryModelBowlingTeamConverter());
        converters.put(com.zalreto.ui.cabs.data.CouponListData.class, new CouponListDataConverter());
        converters.put(com.zalreto.newfeed.data.FoodGridFeed.Data.class, new FoodGridFeedDataConverter());
        converters.put(com.zalreto.ui.cabs.data.CouponListItem.class, new CouponListItemConverter());
        converters.put(com.zalreto.ui.referral.myearnings.MyEarningsModel.class, new MyEarningsModelConverter());
        converters.put(com.zalreto.network.data.cabs.CabScannerData.Data.class, new CabScannerDataDataConverter());
        converters.put(com.zalreto.customersupport.entities.CustomerSupportOrdersData.class, new CustomerSupportOrdersDataConverter());
        converters.put(com.zalreto.newfeed.data.EventPnrUpdate.class, new EventPnrUpdateConverter());
        converters.put(com.zalreto.ui.offlinecabs.data.AvailabilityItem.class, new AvailabilityItemConverter());
        converters.put(com.zalreto.activity.feed.data.NewsContentData.class, new NewsContentDataConverter());
        converters.put(com.zalreto.network.data.cabs.CabAuthParams.RetryContent.class, new CabAuthParamsRetryContentConverter());
        converters.put(com.zalreto.newfeed.data.SettingsFeed.class, new SettingsFeedConverter());
        converters.put(com.zalreto.newfeed.data.DataBalanceCardFeed.class, new DataBalanceCardFeedConverter());
        converters.put(com.zalreto.newfeed.data.DealOfDayFeed.Data.class, new DealOfDayFeedDataConverter());
        converters.put(com.zalreto.billpayment.data.LandingHeaderItem.class, new LandingHeaderItemConverter());
        converters.put(com.zalreto.billpayment.data.MyBillItem.class, new MyBillItemConverter());
        converters.put(com.zalreto.newfeed.data.HoroscopeMeta.class, new HoroscopeMetaConverter());
        converters.put(com.zalreto.newfeed.data.PnrFeed.TravelTime.class, new PnrFeedTravelTimeConverter());
        converters.put(com.zalreto.activity.user.transaction.data.UserOrdersLiteData.class, new UserOrdersLiteDataConverter());
        converters.put(com.zalreto.news.cricket.model.CricketSummaryHeader.class, new CricketSummaryHeaderConverter());
        converters.put(com.zalreto.activity.feed.mvp.NewsDetailData.MetaData.class, new NewsDetailDataMetaDataConverter());
        converters.put(com.zalreto.network.data.cabs.BookCabRequest.PaymentMethod.class, new BookCabRequestPaymentMethodConverter());
        converters.put(com.zalreto.data.TabData.class, new TabDataConverter());
        converters.put(com.zalreto.activity.feed.mvp.NewsDetailData.class, new NewsDetailDataConverter());
        converters.put(com.zalreto.activity.food.data.FoodRestaurantDetailsData.Category.class, new FoodRestaurantDetailsDataCategoryConverter());
        converters.put(com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodItem.class, new FoodRestaurantDetailsDataFoodItemConverter());
        converters.put(com.zalreto.billpayment.data.AttributeId.class, new AttributeIdConverter());
        converters.put(com.zalreto.newfeed.data.HotDealsFeed.class, new HotDealsFeedConverter());
        converters.put(com.zalreto.deals_v2.model.DealOnlineOfflineLanding.class, new DealOnlineOfflineLandingConverter());
        converters.put(com.zalreto.newfeed.data.ReferralFeed.class, new ReferralFeedConverter());
        converters.put(com.zalreto.customersupport.entities.CustomerSupportFaqDetails.FaqCta.class, new CustomerSupportFaqDetailsFaqCtaConverter());
        converters.put(com.zalreto.newfeed.data.CabCardFeed.class, new CabCardFeedConverter());
        converters.put(com.zalreto.newfeed.data.DataBalanceCardFeed.Data.class, new DataBalanceCardFeedDataConverter());
        converters.put(com.zalreto.news.cricket.model.CricketScore.RecentScore.class, new CricketScoreRecentScoreConverter());
        converters.put(com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent.class, new FeedUpdateEventConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.NotificationData.class, new NotificationDataConverter());
        converters.put(com.zalreto.activity.user.transaction.data.UserOrdersLiteData.PageMetaDataDTO.class, new UserOrdersLiteDataPageMetaDataDTOConverter());
        converters.put(com.zalreto.ui.referral.myearnings.ReferralStatusModel.class, new ReferralStatusModelConverter());
        converters.put(com.zalreto.newfeed.data.media.MediaSource.class, new MediaSourceConverter());
        converters.put(com.zalreto.network.data.cabs.CabScannerData.class, new CabScannerDataConverter());
        converters.put(com.zalreto.news.cricket.model.CricketMatchSummary.BowlingTeam.class, new CricketMatchSummaryBowlingTeamConverter());
        converters.put(com.zalreto.network.data.cabs.CabData.Surcharge.class, new CabDataSurchargeConverter());
        converters.put(com.zalreto.newfeed.data.MoviesFeed.ReminderInfo.class, new MoviesFeedReminderInfoConverter());
        converters.put(com.zalreto.activity.food.data.FoodRestaurantListingData.LoaderTypeItem.class, new FoodRestaurantListingDataLoaderTypeItemConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.CallToAction.class, new CallToActionConverter());
        converters.put(com.zalreto.newfeed.data.FoodGridFeed.GridItem.class, new FoodGridFeedGridItemConverter());
        converters.put(com.zalreto.newfeed.data.BannerFeed.Data.class, new BannerFeedDataConverter());
        converters.put(com.zalreto.coupons.data.CouponsListingData.class, new CouponsListingDataConverter());
        converters.put(com.zalreto.newfeed.data.NewsFeed.Data.class, new NewsFeedDataConverter());
        converters.put(com.zalreto.ui.cabs.data.CabsResponse.Data.class, new CabsTabsDataDataConverter());
        converters.put(com.zalreto.newfeed.data.TvShowReminderFeed.TvShowReminder.class, new TvShowReminderFeedTvShowReminderConverter());
        // CabBookingOptions is the key, served by CabBookingOptionsDataConverter. Its nested
        // CabBookingOption has an entry of its own.
        converters.put(com.zalreto.ui.cabs.data.CabBookingOptions.class, new CabBookingOptionsDataConverter());
        converters.put(com.zalreto.newfeed.data.MediaFeed.class, new MediaFeedConverter());
        converters.put(com.zalreto.data.ValidateApiResponse.Horoscope.class, new ValidateApiResponseHoroscopeConverter());
        converters.put(com.zalreto.activity.food.data.FoodRestaurantListingData.RestaurantTypeItem.Data.ServicableVendors.class, new FoodRestaurantListingDataRestaurantTypeItemDataServicableVendorsConverter());
        // The outer CellTriangulationData is keyed here. Its wrapper is named
        // CellTriangulationDTO$$Parcelable.
        converters.put(com.zalreto.ui.cabs.data.CellTriangulationData.class, new CellTriangulationDtoConverter());
        converters.put(com.zalreto.ui.cabs.data.CabsResponse.PreferenceItem.class, new CabsTabsDataPreferenceItemConverter());
        converters.put(com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption.class, new FoodRestaurantDetailsDataFoodItemCustomizeOptionConverter());
        converters.put(com.zalreto.network.data.cabs.CabAuthParams.ButtonContent.class, new CabAuthParamsButtonContentConverter());
        converters.put(com.zalreto.ui.cabs.data.BookedCabDetails.class, new BookedCabDetailsConverter());
        converters.put(com.zalreto.billpayment.data.ResponseAttribute.class, new ResponseAttributeConverter());
        converters.put(com.zalreto.activity.food.data.FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem.Data.class, new FoodRestaurantListingDataFreshmenuTypeItemDataConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.NotificationIcon.class, new NotificationIconConverter());
        converters.put(com.zalreto.newfeed.data.HotDealsFeed.Data.class, new HotDealsFeedDataConverter());
        converters.put(com.zalreto.newfeed.data.NewsFeed.class, new NewsFeedConverter());
        converters.put(com.zalreto.newfeed.data.MediaFeed.Data.class, new MediaFeedDataConverter());
        converters.put(com.zalreto.newfeed.data.CabCardFeed.Data.class, new CabCardFeedDataConverter());
        converters.put(com.zalreto.newfeed.data.CricketFeed.class, new CricketFeedConverter());
        converters.put(com.zalreto.news.cricket.model.ScorecardItem.class, new ScorecardItemConverter());
        converters.put(com.zalreto.activity.food.data.RestaurantFilterData.FilterCollection.Filter.class, new RestaurantFilterDataFilterCollectionFilterConverter());
        converters.put(com.zalreto.customersupport.entities.CustomerSupportLandingWrapper.class, new CustomerSupportLandingWrapperConverter());
        converters.put(com.zalreto.news.cricket.model.CricketScorecardModel.BattingTeamPlayer.class, new CricketScorecardModelBattingTeamPlayerConverter());
        converters.put(com.zalreto.newfeed.data.GridFeed.Data.class, new GridFeedDataConverter());
        converters.put(com.zalreto.ui.cabs.data.CouponListHeader.class, new CouponListHeaderConverter());
        converters.put(com.zalreto.newfeed.data.GridFeed.GridItem.class, new GridFeedGridItemConverter());
        // NotificationMessage is imported, so this short name resolves to the pubnub feed
        // package's type. Only its nested NotificationCenterPayload is registered.
        converters.put(NotificationMessage.NotificationCenterPayload.class, new NotificationMessageNotificationCenterPayloadConverter());
        converters.put(com.zalreto.ui.referral.myearnings.MyEarningsModel.Friends.class, new MyEarningsModelFriendsConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.expanded.TextAndCtaExpandedNotificationData.class, new TextAndCtaExpandedNotificationDataConverter());
        converters.put(com.zalreto.coupons.data.CouponsListingData.CouponMetaData.class, new CouponsListingDataCouponMetaDataConverter());
        // DealsPurchasedData.Data is keyed here. Its wrapper is named
        // DealsPurchasedDataModel$Data$$Parcelable.
        converters.put(com.zalreto.deals_v2.model.DealsPurchasedData.Data.class, new DealsPurchasedDataModelDataConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.expanded.FlashExpandedNotificationData.class, new FlashExpandedNotificationDataConverter());
        converters.put(com.zalreto.newfeed.data.MovieReminderFeed.Data.class, new MovieReminderFeedDataConverter());
        converters.put(com.zalreto.deals_v2.model.DealStore.class, new DealStoreConverter());
        converters.put(com.zalreto.network.data.cabs.BookCabRequest.Drop.class, new BookCabRequestDropConverter());
        converters.put(com.zalreto.ratings.data.Data.DialogueCashback.class, new DataDialogueCashbackConverter());
        converters.put(com.zalreto.data.ReferrrerOptionData.CouponNudge.class, new ReferrrerOptionDataCouponNudgeConverter());
        converters.put(com.zalreto.newfeed.data.MoviesFeed.Data.class, new MoviesFeedDataConverter());
        converters.put(com.zalreto.news.cricket.model.CricketSummaryModel.BattingTeam.class, new CricketSummaryModelBattingTeamConverter());
        converters.put(com.zalreto.billpayment.data.BillFetchError.class, new BillFetchErrorConverter());
        converters.put(com.zalreto.newfeed.data.MoviesFeed.Movie.class, new MoviesFeedMovieConverter());
        converters.put(com.zalreto.ui.cabs.data.CabBookingOptions.CabBookingOption.class, new CabBookingOptionsDataCabBookingOptionConverter());
        converters.put(com.zalreto.deals.model.DealListModel.class, new DealListModelConverter());
        converters.put(com.zalreto.ui.cabs.data.CabsSyncData.Locality.class, new CabsSyncDataLocalityConverter());
        converters.put(com.zalreto.ui.offlinecabs.data.RideCompletionResponse.class, new RideCompletionResponseConverter());
        converters.put(com.zalreto.network.data.cabs.BookCabResponse.Driver.class, new BookCabResponseDriverConverter());
        converters.put(com.zalreto.network.data.cabs.CabData.class, new CabDataConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.NotificationImage.class, new NotificationImageConverter());
        converters.put(com.zalreto.deals.model.UserPreferencesCategoryObject.class, new UserPreferencesCategoryObjectConverter());
        converters.put(com.zalreto.customersupport.entities.CustomerSupportFaqDetails.FaqAnswer.class, new CustomerSupportFaqDetailsFaqAnswerConverter());
        converters.put(com.zalreto.newfeed.data.VernacularLanguagePreferences.class, new VernacularLanguagePreferencesConverter());
        converters.put(com.zalreto.newfeed.data.WeatherFeed.Temperature.class, new WeatherFeedTemperatureConverter());
        converters.put(com.zalreto.network.data.cabs.TrackingCabResponse.Cab.class, new TrackingCabResponseCabConverter());
        converters.put(com.zalreto.news.cricket.model.CricketSummaryModel.Comment.class, new CricketSummaryModelCommentConverter());
        converters.put(com.zalreto.news.cricket.model.CricketMatchSummary.PartnerShip.class, new CricketMatchSummaryPartnerShipConverter());
        converters.put(com.zalreto.newfeed.data.DndFeed.class, new DndFeedConverter());
        converters.put(com.zalreto.newfeed.data.MediaContent.class, new MediaContentConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.collapse.NativeCollapseNotificationData.class, new NativeCollapseNotificationDataConverter());
        converters.put(com.zalreto.ui.offlinecabs.data.BookingResponseOK.class, new BookingResponseOkConverter());
        converters.put(com.zalreto.data.ValidateApiResponse.class, new ValidateApiResponseConverter());
        converters.put(com.zalreto.coupons.data.CouponsListingRequest.class, new CouponsListingRequestConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.expanded.SubContentImageExpandedNotificationData.class, new SubContentImageExpandedNotificationDataConverter());
        converters.put(com.zalreto.activity.transactions.recharge.Data.Audits.class, new AuditsConverter());
        converters.put(com.zalreto.news.cricket.model.CricketMatchSummary.BattingTeam.class, new CricketMatchSummaryBattingTeamConverter());
        converters.put(com.zalreto.network.data.cabs.BookCabResponse.class, new BookCabResponseConverter());
        converters.put(com.zalreto.activity.user.transaction.data.UserOrdersLiteData.UserOrderData.class, new UserOrdersLiteDataUserOrderDataConverter());
        converters.put(com.zalreto.billpayment.data.BillerAttributeDefinition.class, new BillerAttributeDefinitionConverter());
        converters.put(com.zalreto.notification.shoppingassistant.ShoppingAssistantData.class, new ShoppingAssistantDataConverter());
        converters.put(com.zalreto.deals.model.DealsOfferCodes.class, new DealsOfferCodesConverter());
        converters.put(com.zalreto.newfeed.data.SportsFeed.Team.class, new SportsFeedTeamConverter());
        converters.put(com.zalreto.activity.transactions.recharge.Data.RechargeSuggestionData.class, new RechargeSuggestionDataConverter());
        converters.put(com.zalreto.newfeed.data.DndFeed.Data.class, new DndFeedDataConverter());
        converters.put(com.zalreto.notification.pubnub.PubnubNotificationData.class, new PubnubNotificationDataConverter());
        converters.put(com.zalreto.newfeed.data.FlightFeed.Data.class, new FlightFeedDataConverter());
        converters.put(com.zalreto.newfeed.data.PnrFeed.class, new PnrFeedConverter());
        converters.put(com.zalreto.customersupport.entities.CustomerSupportFaqDetails.WriteToUsValue.class, new CustomerSupportFaqDetailsWriteToUsValueConverter());
        // The outer DealsPurchasedData is matched here and served by
        // DealsPurchasedDataModelConverter.
        converters.put(com.zalreto.deals_v2.model.DealsPurchasedData.class, new DealsPurchasedDataModelConverter());
        converters.put(com.zalreto.notification.client.ClientNotificationData.class, new ClientNotificationDataConverter());
        converters.put(com.zalreto.billpayment.data.BillerAttributeMultiValue.class, new BillerAttributeMultiValueConverter());
        converters.put(com.zalreto.newfeed.data.SportsFeed.class, new SportsFeedConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.expanded.SubContentExpandedNotificationData.class, new SubContentExpandedNotificationDataConverter());
        converters.put(com.zalreto.news.cricket.model.CricketScore.Score.class, new CricketScoreScoreConverter());
        converters.put(com.zalreto.ui.offlinecabs.data.SmsRequest.class, new SmsRequestConverter());
        converters.put(com.zalreto.deals_v2.model.DealsListData.Data.Price.class, new DealsListDataModelDataPriceConverter());
        converters.put(com.zalreto.newfeed.data.PnrFeed.Status.class, new PnrFeedStatusConverter());
        converters.put(com.zalreto.ui.cabs.data.CabsSyncData.Product.class, new CabsSyncDataProductConverter());
        converters.put(com.zalreto.newfeed.carousel.data.NewsTagModel.class, new NewsTagModelConverter());
        converters.put(com.zalreto.billpayment.data.ParentCategory.class, new ParentCategoryConverter());
        converters.put(com.zalreto.ratings.data.PlayStoreRatingData.class, new PlayStoreRatingDataConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.expanded.ImageCtaExpandedNotificationData.class, new ImageCtaExpandedNotificationDataConverter());
        converters.put(com.zalreto.utilities.notificationFramework.data.expanded.TextExpandedNotificationData.class, new TextExpandedNotificationDataConverter());
        converters.put(com.zalreto.newfeed.data.AirPollutionFeed.class, new AirPollutionFeedConverter());
        // NotificationEmoji is imported, so the short name resolves to
        // com.zalreto.pubnub.feed.NotificationEmoji.
        converters.put(NotificationEmoji.class, new NotificationEmojiConverter());
        converters.put(com.zalreto.newfeed.data.DealOfDayFeed.class, new DealOfDayFeedConverter());
        converters.put(com.zalreto.ui.cabs.data.CabsSyncData.class, new CabsSyncDataConverter());
        converters.put(com.zalreto.customersupport.entities.CustomerSupportLandingWrapper.Topics.class, new CustomerSupportLandingWrapperTopicsConverter());
        converters.put(com.zalreto.news.cricket.model.CricketMatchSummary.class, new CricketMatchSummaryConverter());
        converters.put(com.zalreto.ratings.data.Data.class, new DataConverter());
        converters.put(com.zalreto.deals_v2.model.DealCardData.class, new DealCardDataConverter());
        converters.put(com.zalreto.newfeed.data.WeatherFeed.Data.class, new WeatherFeedDataConverter());
        converters.put(com.zalreto.newfeed.data.SettingsFeed.Data.Preference.class, new SettingsFeedDataPreferenceConverter());
        converters.put(com.zalreto.network.data.cabs.CabData.Data.class, new CabDataDataConverter());
        converters.put(com.zalreto.newfeed.data.FootballFeed.class, new FootballFeedConverter());
        converters.put(com.zalreto.newfeed.data.NewsCategory.class, new NewsCategoryConverter());
    }

    /**
     * Returns the live map, not a copy. Any entry a caller adds or removes changes every later
     * lookup through this repository, and the map has no synchronization of its own.
     */
    @Override
    public Map<Class, Parcels.ParcelableFactory> get() {
        return converters;
    }

    /**
     * Wraps the config type from the network.food package. The converter holds no fields, so the
     * one instance put in the map serves every lookup for that class. Each call returns a newly
     * constructed wrapper.
     */
    private static final class ZomatoConfigConverter implements Parcels.ParcelableFactory<com.zalreto.network.food.ZomatoConfig> {

        @Override
        public ZomatoConfig$$Parcelable buildParcelable(com.zalreto.network.food.ZomatoConfig input) {
            return new ZomatoConfig$$Parcelable(input);
        }

    }

    /**
     * Keyed by the WriteToUsValue class nested in CustomerSupportFaqDetails, separate from the
     * outer FAQ details entry. This lets a WriteToUsValue be wrapped on its own, and every call
     * builds a new wrapper.
     */
    private static final class CustomerSupportFaqDetailsWriteToUsValueConverter implements Parcels.ParcelableFactory<com.zalreto.customersupport.entities.CustomerSupportFaqDetails.WriteToUsValue> {

        @Override
        public CustomerSupportFaqDetails$WriteToUsValue$$Parcelable buildParcelable(com.zalreto.customersupport.entities.CustomerSupportFaqDetails.WriteToUsValue input) {
            return new CustomerSupportFaqDetails$WriteToUsValue$$Parcelable(input);
        }

    }

    /**
     * Takes CellTriangulationData.WifiAccessPoint, but the wrapper it builds carries the
     * CellTriangulationDTO prefix. That wrapper's constructor accepts the nested
     * CellTriangulationData type, which is why this call compiles.
     */
    private static final class CellTriangulationDtoWifiAccessPointConverter implements Parcels.ParcelableFactory<com.zalreto.ui.cabs.data.CellTriangulationData.WifiAccessPoint> {

        @Override
        public CellTriangulationDTO$WifiAccessPoint$$Parcelable buildParcelable(com.zalreto.ui.cabs.data.CellTriangulationData.WifiAccessPoint input) {
            return new CellTriangulationDTO$WifiAccessPoint$$Parcelable(input);
        }

    }

    /**
     * Registered under WeatherFeed.class. Its nested Weather, Temperature and Data types each have
     * their own entry, so this converter is chosen only when the outer feed object itself is being
     * wrapped.
     */
    private static final class WeatherFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.WeatherFeed> {

        @Override
        public WeatherFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.WeatherFeed input) {
            return new WeatherFeed$$Parcelable(input);
        }

    }

    /**
     * Serves WeatherFeed.Weather by exact class. The input goes to the wrapper constructor
     * unchecked, so a null reaches that constructor as null, and the result is whatever the
     * constructor makes of it.
     */
    private static final class WeatherFeedWeatherConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.WeatherFeed.Weather> {

        @Override
        public WeatherFeed$Weather$$Parcelable buildParcelable(com.zalreto.newfeed.data.WeatherFeed.Weather input) {
            return new WeatherFeed$Weather$$Parcelable(input);
        }

    }

    /**
     * Each call allocates a new VernacularLanguagePreferences$$Parcelable and nothing is cached.
     * Wrapping the same preferences object twice therefore gives two distinct wrapper objects.
     */
    private static final class VernacularLanguagePreferencesConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.VernacularLanguagePreferences> {

        @Override
        public VernacularLanguagePreferences$$Parcelable buildParcelable(com.zalreto.newfeed.data.VernacularLanguagePreferences input) {
            return new VernacularLanguagePreferences$$Parcelable(input);
        }

    }

    /**
     * Covers only the outer ValidateApiResponse. Its CabOfflineData, FlashNews and Horoscope
     * nested types are keyed separately, each with a converter of its own.
     */
    private static final class ValidateApiResponseConverter implements Parcels.ParcelableFactory<com.zalreto.data.ValidateApiResponse> {

        @Override
        public ValidateApiResponse$$Parcelable buildParcelable(com.zalreto.data.ValidateApiResponse input) {
            return new ValidateApiResponse$$Parcelable(input);
        }

    }

    /**
     * Uses the imported short names for both the model and its wrapper. The generic argument and
     * the registered key name the same class, so a lookup by UserUpdateDTO.class returns this
     * instance.
     */
    private static final class UserUpdateDTOConverter implements Parcels.ParcelableFactory<UserUpdateDTO> {

        @Override
        public UserUpdateDTO$$Parcelable buildParcelable(UserUpdateDTO input) {
            return new UserUpdateDTO$$Parcelable(input);
        }

    }

    /**
     * Accepts a DealDetail and returns a UserPreferencesStoreObject$$Parcelable, which means that
     * wrapper's constructor takes a DealDetail argument. The map entry for DealDetail.class points
     * to this converter.
     */
    private static final class UserPreferencesStoreObjectConverter implements Parcels.ParcelableFactory<com.zalreto.deals.model.DealDetail> {

        @Override
        public UserPreferencesStoreObject$$Parcelable buildParcelable(com.zalreto.deals.model.DealDetail input) {
            return new UserPreferencesStoreObject$$Parcelable(input);
        }

    }

    /**
     * Unlike its store-object neighbour, this converter's model type and wrapper share one name.
     * Lookups by UserPreferencesCategoryObject.class reach it, and each call returns a newly built
     * wrapper.
     */
    private static final class UserPreferencesCategoryObjectConverter implements Parcels.ParcelableFactory<com.zalreto.deals.model.UserPreferencesCategoryObject> {

        @Override
        public UserPreferencesCategoryObject$$Parcelable buildParcelable(com.zalreto.deals.model.UserPreferencesCategoryObject input) {
            return new UserPreferencesCategoryObject$$Parcelable(input);
        }

    }

    /**
     * Wraps the outer user orders list type. UserOrderData and PageMetaDataDTO inside it have
     * separate entries, so each level can be wrapped independently of the others.
     */
    private static final class UserOrdersLiteDataConverter implements Parcels.ParcelableFactory<com.zalreto.activity.user.transaction.data.UserOrdersLiteData> {

        @Override
        public UserOrdersLiteData$$Parcelable buildParcelable(com.zalreto.activity.user.transaction.data.UserOrdersLiteData input) {
            return new UserOrdersLiteData$$Parcelable(input);
        }

    }

    /**
     * Keyed by UserOrdersLiteData.UserOrderData.class. The converter has no state, creates a new
     * wrapper per call, and makes no check on the input before passing it along.
     */
    private static final class UserOrdersLiteDataUserOrderDataConverter implements Parcels.ParcelableFactory<com.zalreto.activity.user.transaction.data.UserOrdersLiteData.UserOrderData> {

        @Override
        public UserOrdersLiteData$UserOrderData$$Parcelable buildParcelable(com.zalreto.activity.user.transaction.data.UserOrdersLiteData.UserOrderData input) {
            return new UserOrdersLiteData$UserOrderData$$Parcelable(input);
        }

    }

    /**
     * Serves UserCouponResponse from the order detail data package. The converter reads nothing
     * from the input itself; it only passes it to the UserCouponResponse$$Parcelable constructor.
     */
    private static final class UserCouponResponseConverter implements Parcels.ParcelableFactory<com.zalreto.activity.user.orderdetail.data.UserCouponResponse> {

        @Override
        public UserCouponResponse$$Parcelable buildParcelable(com.zalreto.activity.user.orderdetail.data.UserCouponResponse input) {
            return new UserCouponResponse$$Parcelable(input);
        }

    }

    /**
     * Registered for DealOption.class and builds a UserCategoryPreferences$$Parcelable from it, so
     * that wrapper's constructor takes a DealOption. The converter's name follows the wrapper, not
     * the model.
     */
    private static final class UserCategoryPreferencesConverter implements Parcels.ParcelableFactory<com.zalreto.deals.model.DealOption> {

        @Override
        public UserCategoryPreferences$$Parcelable buildParcelable(com.zalreto.deals.model.DealOption input) {
            return new UserCategoryPreferences$$Parcelable(input);
        }

    }

    /**
     * Serves the signup response type in the cabs data package by exact class. There is no null
     * check here; the input is forwarded as is to the wrapper's constructor.
     */
    private static final class UberSignupResponseConverter implements Parcels.ParcelableFactory<com.zalreto.ui.cabs.data.UberSignupResponse> {

        @Override
        public UberSignupResponse$$Parcelable buildParcelable(com.zalreto.ui.cabs.data.UberSignupResponse input) {
            return new UberSignupResponse$$Parcelable(input);
        }

    }

    /**
     * Outer reminder feed converter. TvShowReminderFeed.Data and TvShowReminderFeed.TvShowReminder
     * have their own entries, so a lookup of the outer class never returns those converters.
     */
    private static final class TvShowReminderFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.TvShowReminderFeed> {

        @Override
        public TvShowReminderFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.TvShowReminderFeed input) {
            return new TvShowReminderFeed$$Parcelable(input);
        }

    }

    /**
     * Handles the TvShowReminder nested type alone. Map keys are Class objects, so its entry does
     * not clash with the Data type nested in the same feed.
     */
    private static final class TvShowReminderFeedTvShowReminderConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.TvShowReminderFeed.TvShowReminder> {

        @Override
        public TvShowReminderFeed$TvShowReminder$$Parcelable buildParcelable(com.zalreto.newfeed.data.TvShowReminderFeed.TvShowReminder input) {
            return new TvShowReminderFeed$TvShowReminder$$Parcelable(input);
        }

    }

    /**
     * One of five PnrFeed entries: the feed itself, Data, Station, Status and TravelTime are each
     * keyed by their own class. This one builds the TravelTime wrapper.
     */
    private static final class PnrFeedTravelTimeConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.PnrFeed.TravelTime> {

        @Override
        public PnrFeed$TravelTime$$Parcelable buildParcelable(com.zalreto.newfeed.data.PnrFeed.TravelTime input) {
            return new PnrFeed$TravelTime$$Parcelable(input);
        }

    }

    /**
     * Outer cab tracking response. Its seven nested types (Pickup, Drop, Eta, Rider, Driver, Cab
     * and CabCurrentLocation) are keyed separately, so this converter handles only the top-level
     * object.
     */
    private static final class TrackingCabResponseConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.TrackingCabResponse> {

        @Override
        public TrackingCabResponse$$Parcelable buildParcelable(com.zalreto.network.data.cabs.TrackingCabResponse input) {
            return new TrackingCabResponse$$Parcelable(input);
        }

    }

    /**
     * Wraps CustomerSupportLandingWrapper.Topics by itself. The landing wrapper has a separate
     * entry, so a single Topics object can be placed in a parcel without its container.
     */
    private static final class CustomerSupportLandingWrapperTopicsConverter implements Parcels.ParcelableFactory<com.zalreto.customersupport.entities.CustomerSupportLandingWrapper.Topics> {

        @Override
        public CustomerSupportLandingWrapper$Topics$$Parcelable buildParcelable(com.zalreto.customersupport.entities.CustomerSupportLandingWrapper.Topics input) {
            return new CustomerSupportLandingWrapper$Topics$$Parcelable(input);
        }

    }

    /**
     * Each collapse notification data type has its own key. Lookups compare exact classes, so this
     * entry serves only TitleWithCTACollapseNotificationData and none of the other collapse
     * variants.
     */
    private static final class TitleWithCTACollapseNotificationDataConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.collapse.TitleWithCTACollapseNotificationData> {

        @Override
        public TitleWithCTACollapseNotificationData$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.collapse.TitleWithCTACollapseNotificationData input) {
            return new TitleWithCTACollapseNotificationData$$Parcelable(input);
        }

    }

    /**
     * Constructs a new TitleCollapseNotificationData$$Parcelable per call. The converter's single
     * method is its whole behaviour: no fields and no caching between calls.
     */
    private static final class TitleCollapseNotificationDataConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.collapse.TitleCollapseNotificationData> {

        @Override
        public TitleCollapseNotificationData$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.collapse.TitleCollapseNotificationData input) {
            return new TitleCollapseNotificationData$$Parcelable(input);
        }

    }

    /**
     * Expanded notification types are registered one class per entry. This converter answers for
     * TextExpandedNotificationData and forwards the input unchanged to its wrapper.
     */
    private static final class TextExpandedNotificationDataConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.expanded.TextExpandedNotificationData> {

        @Override
        public TextExpandedNotificationData$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.expanded.TextExpandedNotificationData input) {
            return new TextExpandedNotificationData$$Parcelable(input);
        }

    }

    /**
     * Keyed by TextAndCtaExpandedNotificationData.class, separate from the plain text variant, so
     * each of the two receives its own wrapper type.
     */
    private static final class TextAndCtaExpandedNotificationDataConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.expanded.TextAndCtaExpandedNotificationData> {

        @Override
        public TextAndCtaExpandedNotificationData$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.expanded.TextAndCtaExpandedNotificationData input) {
            return new TextAndCtaExpandedNotificationData$$Parcelable(input);
        }

    }

    /**
     * Serves WeatherFeed.Temperature. Like the other WeatherFeed nested converters, it is chosen
     * only when the object's class is exactly this nested type.
     */
    private static final class WeatherFeedTemperatureConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.WeatherFeed.Temperature> {

        @Override
        public WeatherFeed$Temperature$$Parcelable buildParcelable(com.zalreto.newfeed.data.WeatherFeed.Temperature input) {
            return new WeatherFeed$Temperature$$Parcelable(input);
        }

    }

    /**
     * Wraps SportsFeed.Team. The cricket models also define types named Team, but they are
     * different classes with different keys and wrappers, so lookups never confuse them.
     */
    private static final class SportsFeedTeamConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.SportsFeed.Team> {

        @Override
        public SportsFeed$Team$$Parcelable buildParcelable(com.zalreto.newfeed.data.SportsFeed.Team input) {
            return new SportsFeed$Team$$Parcelable(input);
        }

    }

    /**
     * Registered under CricketScore.CricketScoreTeam.class but builds a wrapper named
     * CricketScore$Team$$Parcelable. That wrapper's constructor therefore accepts a
     * CricketScoreTeam.
     */
    private static final class CricketScoreTeamConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketScore.CricketScoreTeam> {

        @Override
        public CricketScore$Team$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketScore.CricketScoreTeam input) {
            return new CricketScore$Team$$Parcelable(input);
        }

    }

    /**
     * Same pattern for CricketMatchSummary.CricketMatchSummaryTeam: the model's nested name
     * carries the outer prefix and the wrapper's name drops it. The map key follows the model.
     */
    private static final class CricketMatchSummaryTeamConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketMatchSummary.CricketMatchSummaryTeam> {

        @Override
        public CricketMatchSummary$Team$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketMatchSummary.CricketMatchSummaryTeam input) {
            return new CricketMatchSummary$Team$$Parcelable(input);
        }

    }

    /**
     * Keyed by DealMainLandingContent.Tags.class. The wrapper is
     * DealMainLandingModel$Tags$$Parcelable, so its constructor takes the Tags type nested in
     * DealMainLandingContent.
     */
    private static final class DealMainLandingModelTagsConverter implements Parcels.ParcelableFactory<com.zalreto.deals_v2.model.DealMainLandingContent.Tags> {

        @Override
        public DealMainLandingModel$Tags$$Parcelable buildParcelable(com.zalreto.deals_v2.model.DealMainLandingContent.Tags input) {
            return new DealMainLandingModel$Tags$$Parcelable(input);
        }

    }

    /**
     * Handles the doubly nested CabsResponse.Data.TabUrl type and builds a wrapper named after
     * CabsTabsData. CabsResponse, its Data and this TabUrl each have their own entry.
     */
    private static final class CabsTabsDataDataTabUrlConverter implements Parcels.ParcelableFactory<com.zalreto.ui.cabs.data.CabsResponse.Data.TabUrl> {

        @Override
        public CabsTabsData$Data$TabUrl$$Parcelable buildParcelable(com.zalreto.ui.cabs.data.CabsResponse.Data.TabUrl input) {
            return new CabsTabsData$Data$TabUrl$$Parcelable(input);
        }

    }

    /**
     * Wraps TabData from the top-level data package. The input is not inspected here, only passed
     * to the wrapper's constructor.
     */
    private static final class TabDataConverter implements Parcels.ParcelableFactory<com.zalreto.data.TabData> {

        @Override
        public TabData$$Parcelable buildParcelable(com.zalreto.data.TabData input) {
            return new TabData$$Parcelable(input);
        }

    }

    /**
     * Builds the wrapper for CabData.Surcharge. CabData and CabData.Data are registered beside it,
     * and each returns a different wrapper class.
     */
    private static final class CabDataSurchargeConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.CabData.Surcharge> {

        @Override
        public CabData$Surcharge$$Parcelable buildParcelable(com.zalreto.network.data.cabs.CabData.Surcharge input) {
            return new CabData$Surcharge$$Parcelable(input);
        }

    }

    /**
     * Horoscope-package converter for SunsignContent. The feed package's SunSign type is a
     * different class with its own entry and wrapper.
     */
    private static final class SunsignContentConverter implements Parcels.ParcelableFactory<com.zalreto.horoscope.data.SunsignContent> {

        @Override
        public SunsignContent$$Parcelable buildParcelable(com.zalreto.horoscope.data.SunsignContent input) {
            return new SunsignContent$$Parcelable(input);
        }

    }

    /**
     * Covers the feed data package's SunSign. The Class key comparison keeps it apart from the
     * horoscope SunsignContent entry.
     */
    private static final class SunSignConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.SunSign> {

        @Override
        public SunSign$$Parcelable buildParcelable(com.zalreto.newfeed.data.SunSign input) {
            return new SunSign$$Parcelable(input);
        }

    }

    /**
     * Maps a SuggestedBiller to a SuggestedBillerItem$$Parcelable. The wrapper's constructor takes
     * a SuggestedBiller, and the map key is SuggestedBiller.class.
     */
    private static final class SuggestedBillerItemConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.SuggestedBiller> {

        @Override
        public SuggestedBillerItem$$Parcelable buildParcelable(com.zalreto.billpayment.data.SuggestedBiller input) {
            return new SuggestedBillerItem$$Parcelable(input);
        }

    }

    /**
     * Answers only for SubContentImageExpandedNotificationData. The sub-content expanded type
     * without the image has its own converter and wrapper.
     */
    private static final class SubContentImageExpandedNotificationDataConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.expanded.SubContentImageExpandedNotificationData> {

        @Override
        public SubContentImageExpandedNotificationData$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.expanded.SubContentImageExpandedNotificationData input) {
            return new SubContentImageExpandedNotificationData$$Parcelable(input);
        }

    }

    /**
     * Wraps SubContentExpandedNotificationData in a new wrapper on each call. It shares no state
     * between calls or with the other notification converters.
     */
    private static final class SubContentExpandedNotificationDataConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.expanded.SubContentExpandedNotificationData> {

        @Override
        public SubContentExpandedNotificationData$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.expanded.SubContentExpandedNotificationData input) {
            return new SubContentExpandedNotificationData$$Parcelable(input);
        }

    }

    /**
     * Collapse counterpart of the sub-content expanded converter. It is keyed separately because
     * each notification data class needs its own exact-class entry.
     */
    private static final class SubContentCollapseNotificationDataConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.collapse.SubContentCollapseNotificationData> {

        @Override
        public SubContentCollapseNotificationData$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.collapse.SubContentCollapseNotificationData input) {
            return new SubContentCollapseNotificationData$$Parcelable(input);
        }

    }

    /**
     * Bill payment converter for SubCategoryBiller. CategoryBiller and ParentCategory have their
     * own entries, so each category type wraps into its own wrapper class.
     */
    private static final class SubCategoryBillerConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.SubCategoryBiller> {

        @Override
        public SubCategoryBiller$$Parcelable buildParcelable(com.zalreto.billpayment.data.SubCategoryBiller input) {
            return new SubCategoryBiller$$Parcelable(input);
        }

    }

    /**
     * Wraps PnrFeed.Status. CricketScore.Status is a different class with a different entry, so
     * the shared simple name causes no conflict in the map.
     */
    private static final class PnrFeedStatusConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.PnrFeed.Status> {

        @Override
        public PnrFeed$Status$$Parcelable buildParcelable(com.zalreto.newfeed.data.PnrFeed.Status input) {
            return new PnrFeed$Status$$Parcelable(input);
        }

    }

    /**
     * Serves CricketScore.Status alone. The CricketScore team, Score and RecentScore nested types
     * are registered separately alongside it.
     */
    private static final class CricketScoreStatusConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketScore.Status> {

        @Override
        public CricketScore$Status$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketScore.Status input) {
            return new CricketScore$Status$$Parcelable(input);
        }

    }

    /**
     * Builds the Station wrapper for PnrFeed. The input passes straight to the constructor, so
     * nothing here guards against a null station.
     */
    private static final class PnrFeedStationConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.PnrFeed.Station> {

        @Override
        public PnrFeed$Station$$Parcelable buildParcelable(com.zalreto.newfeed.data.PnrFeed.Station input) {
            return new PnrFeed$Station$$Parcelable(input);
        }

    }

    /**
     * Top-level sports feed entry. SportsFeed.Data, MatchDetails and Team are each registered
     * separately and are never reached by looking up SportsFeed.class.
     */
    private static final class SportsFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.SportsFeed> {

        @Override
        public SportsFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.SportsFeed input) {
            return new SportsFeed$$Parcelable(input);
        }

    }

    /**
     * Offline cabs request type. The converter creates a new SmsRequest$$Parcelable on every call
     * and keeps no reference to it afterwards.
     */
    private static final class SmsRequestConverter implements Parcels.ParcelableFactory<com.zalreto.ui.offlinecabs.data.SmsRequest> {

        @Override
        public SmsRequest$$Parcelable buildParcelable(com.zalreto.ui.offlinecabs.data.SmsRequest input) {
            return new SmsRequest$$Parcelable(input);
        }

    }

    /**
     * Registered under SimpleCollapseNotificationData.class. Like every converter here, it relies
     * on the wrapper having a constructor that takes this model type or a supertype of it.
     */
    private static final class SimpleCollapseNotificationDataConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.collapse.SimpleCollapseNotificationData> {

        @Override
        public SimpleCollapseNotificationData$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.collapse.SimpleCollapseNotificationData input) {
            return new SimpleCollapseNotificationData$$Parcelable(input);
        }

    }

    /**
     * Wraps the shopping assistant notification payload. The converter has no configuration, so it
     * behaves the same for every input object.
     */
    private static final class ShoppingAssistantDataConverter implements Parcels.ParcelableFactory<com.zalreto.notification.shoppingassistant.ShoppingAssistantData> {

        @Override
        public ShoppingAssistantData$$Parcelable buildParcelable(com.zalreto.notification.shoppingassistant.ShoppingAssistantData input) {
            return new ShoppingAssistantData$$Parcelable(input);
        }

    }

    /**
     * Outer settings feed entry. SettingsFeed.Data and the deeper SettingsFeed.Data.Preference
     * each have their own key and wrapper.
     */
    private static final class SettingsFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.SettingsFeed> {

        @Override
        public SettingsFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.SettingsFeed input) {
            return new SettingsFeed$$Parcelable(input);
        }

    }

    /**
     * Handles ServicableVendors, the deepest nested type in the restaurant listing model, under
     * RestaurantTypeItem.Data. The wrapper name mirrors that nesting with dollar signs.
     */
    private static final class FoodRestaurantListingDataRestaurantTypeItemDataServicableVendorsConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodRestaurantListingData.RestaurantTypeItem.Data.ServicableVendors> {

        @Override
        public FoodRestaurantListingData$RestaurantTypeItem$Data$ServicableVendors$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodRestaurantListingData.RestaurantTypeItem.Data.ServicableVendors input) {
            return new FoodRestaurantListingData$RestaurantTypeItem$Data$ServicableVendors$$Parcelable(input);
        }

    }

    /**
     * Wraps the top-level ScorecardItem type from the cricket model package. This converter
     * applies no transformation to the input before building the wrapper.
     */
    private static final class ScorecardItemConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.ScorecardItem> {

        @Override
        public ScorecardItem$$Parcelable buildParcelable(com.zalreto.news.cricket.model.ScorecardItem input) {
            return new ScorecardItem$$Parcelable(input);
        }

    }

    /**
     * Keyed by CricketScore.Score.class. It is separate from RecentScore, which has its own
     * converter even though both sit inside CricketScore.
     */
    private static final class CricketScoreScoreConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketScore.Score> {

        @Override
        public CricketScore$Score$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketScore.Score input) {
            return new CricketScore$Score$$Parcelable(input);
        }

    }

    /**
     * Wraps the Rider nested in TrackingCabResponse. BookCabResponse has no Rider entry, so this
     * is the only Rider converter in the map.
     */
    private static final class TrackingCabResponseRiderConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.TrackingCabResponse.Rider> {

        @Override
        public TrackingCabResponse$Rider$$Parcelable buildParcelable(com.zalreto.network.data.cabs.TrackingCabResponse.Rider input) {
            return new TrackingCabResponse$Rider$$Parcelable(input);
        }

    }

    /**
     * Offline cabs completion response. Each call allocates one RideCompletionResponse$$Parcelable
     * and returns it directly.
     */
    private static final class RideCompletionResponseConverter implements Parcels.ParcelableFactory<com.zalreto.ui.offlinecabs.data.RideCompletionResponse> {

        @Override
        public RideCompletionResponse$$Parcelable buildParcelable(com.zalreto.ui.offlinecabs.data.RideCompletionResponse input) {
            return new RideCompletionResponse$$Parcelable(input);
        }

    }

    /**
     * Serves CabAuthParams.RetryContent. CabAuthParams and its ButtonContent are keyed separately,
     * so each is wrapped independently.
     */
    private static final class CabAuthParamsRetryContentConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.CabAuthParams.RetryContent> {

        @Override
        public CabAuthParams$RetryContent$$Parcelable buildParcelable(com.zalreto.network.data.cabs.CabAuthParams.RetryContent input) {
            return new CabAuthParams$RetryContent$$Parcelable(input);
        }

    }

    /**
     * Wraps FoodRestaurantListingData.RestaurantTypeItem. Its Data and Data.ServicableVendors
     * children have keys of their own, which this converter never handles.
     */
    private static final class FoodRestaurantListingDataRestaurantTypeItemConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodRestaurantListingData.RestaurantTypeItem> {

        @Override
        public FoodRestaurantListingData$RestaurantTypeItem$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodRestaurantListingData.RestaurantTypeItem input) {
            return new FoodRestaurantListingData$RestaurantTypeItem$$Parcelable(input);
        }

    }

    /**
     * Registered for FoodRestaurantListingData.RestaurantListingItem. The listing's other item
     * types each have their own converter and wrapper class.
     */
    private static final class FoodRestaurantListingDataRestaurantListingItemConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodRestaurantListingData.RestaurantListingItem> {

        @Override
        public FoodRestaurantListingData$RestaurantListingItem$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodRestaurantListingData.RestaurantListingItem input) {
            return new FoodRestaurantListingData$RestaurantListingItem$$Parcelable(input);
        }

    }

    /**
     * Outer restaurant filter type. FilterCollection and FilterCollection.Filter are registered
     * separately, one entry per nesting level.
     */
    private static final class RestaurantFilterDataConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.RestaurantFilterData> {

        @Override
        public RestaurantFilterData$$Parcelable buildParcelable(com.zalreto.activity.food.data.RestaurantFilterData input) {
            return new RestaurantFilterData$$Parcelable(input);
        }

    }

    /**
     * Bill payment ResponseAttribute converter. It returns a fresh wrapper every time and never
     * reuses one, so no two calls share a result object.
     */
    private static final class ResponseAttributeConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.ResponseAttribute> {

        @Override
        public ResponseAttribute$$Parcelable buildParcelable(com.zalreto.billpayment.data.ResponseAttribute input) {
            return new ResponseAttribute$$Parcelable(input);
        }

    }

    /**
     * Registered for BillItem.class but builds a RequestAuthenticator$$Parcelable, so the
     * wrapper's constructor takes a BillItem. The map key, not the converter's name, decides which
     * objects arrive here.
     */
    private static final class RequestAuthenticatorConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.BillItem> {

        @Override
        public RequestAuthenticator$$Parcelable buildParcelable(com.zalreto.billpayment.data.BillItem input) {
            return new RequestAuthenticator$$Parcelable(input);
        }

    }

    /**
     * Wraps MoviesFeed.ReminderInfo. MoviesFeed, its Data and its Movie are sibling entries in the
     * map, each returning its own wrapper class.
     */
    private static final class MoviesFeedReminderInfoConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.MoviesFeed.ReminderInfo> {

        @Override
        public MoviesFeed$ReminderInfo$$Parcelable buildParcelable(com.zalreto.newfeed.data.MoviesFeed.ReminderInfo input) {
            return new MoviesFeed$ReminderInfo$$Parcelable(input);
        }

    }

    /**
     * Outer refund dialog response. The nested RefundData has a separate converter, so this one
     * handles only the enclosing object.
     */
    private static final class RefundDialogResponseConverter implements Parcels.ParcelableFactory<com.zalreto.activity.user.orderdetail.data.RefundDialogResponse> {

        @Override
        public RefundDialogResponse$$Parcelable buildParcelable(com.zalreto.activity.user.orderdetail.data.RefundDialogResponse input) {
            return new RefundDialogResponse$$Parcelable(input);
        }

    }

    /**
     * Wraps RefundDialogResponse.RefundData alone. Each call returns a new wrapper, independent of
     * any wrapper built for the enclosing response.
     */
    private static final class RefundDialogResponseRefundDataConverter implements Parcels.ParcelableFactory<com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData> {

        @Override
        public RefundDialogResponse$RefundData$$Parcelable buildParcelable(com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData input) {
            return new RefundDialogResponse$RefundData$$Parcelable(input);
        }

    }

    /**
     * Wraps ReferrrerOptionData. Its nested CouponNudge type is registered separately with its own
     * wrapper.
     */
    private static final class ReferrrerOptionDataConverter implements Parcels.ParcelableFactory<com.zalreto.data.ReferrrerOptionData> {

        @Override
        public ReferrrerOptionData$$Parcelable buildParcelable(com.zalreto.data.ReferrrerOptionData input) {
            return new ReferrrerOptionData$$Parcelable(input);
        }

    }

    /**
     * Referral earnings package converter. Like MyEarningsModel beside it, it wraps a single model
     * type and keeps no state.
     */
    private static final class ReferralStatusModelConverter implements Parcels.ParcelableFactory<com.zalreto.ui.referral.myearnings.ReferralStatusModel> {

        @Override
        public ReferralStatusModel$$Parcelable buildParcelable(com.zalreto.ui.referral.myearnings.ReferralStatusModel input) {
            return new ReferralStatusModel$$Parcelable(input);
        }

    }

    /**
     * Wraps ReferralFeed. ReferralCardFeed is a different class with its own converter, so the two
     * referral feed types never share a wrapper.
     */
    private static final class ReferralFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.ReferralFeed> {

        @Override
        public ReferralFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.ReferralFeed input) {
            return new ReferralFeed$$Parcelable(input);
        }

    }

    /**
     * Outer referral card feed. ReferralCardFeed.Data is registered separately, so a lookup of the
     * outer class returns only this converter.
     */
    private static final class ReferralCardFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.ReferralCardFeed> {

        @Override
        public ReferralCardFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.ReferralCardFeed input) {
            return new ReferralCardFeed$$Parcelable(input);
        }

    }

    /**
     * Recharge package converter. The input is forwarded untouched to the
     * RechargeSuggestionData$$Parcelable constructor.
     */
    private static final class RechargeSuggestionDataConverter implements Parcels.ParcelableFactory<com.zalreto.activity.transactions.recharge.Data.RechargeSuggestionData> {

        @Override
        public RechargeSuggestionData$$Parcelable buildParcelable(com.zalreto.activity.transactions.recharge.Data.RechargeSuggestionData input) {
            return new RechargeSuggestionData$$Parcelable(input);
        }

    }

    /**
     * Builds the wrapper for CricketScore.RecentScore. Its own Class key keeps it apart from
     * CricketScore.Score.
     */
    private static final class CricketScoreRecentScoreConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketScore.RecentScore> {

        @Override
        public CricketScore$RecentScore$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketScore.RecentScore input) {
            return new CricketScore$RecentScore$$Parcelable(input);
        }

    }

    /**
     * Outer rate card feed. Its nested RateCardFeedData uses a separately registered converter
     * whose wrapper is named RateCardFeed$Data$$Parcelable.
     */
    private static final class RateCardFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.RateCardFeed> {

        @Override
        public RateCardFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.RateCardFeed input) {
            return new RateCardFeed$$Parcelable(input);
        }

    }

    /**
     * Each call wraps the input in a new wrapper of the matching name. The converter neither reads
     * nor changes the input itself.
     */
    private static final class PubnubNotificationDataConverter implements Parcels.ParcelableFactory<com.zalreto.notification.pubnub.PubnubNotificationData> {

        @Override
        public PubnubNotificationData$$Parcelable buildParcelable(com.zalreto.notification.pubnub.PubnubNotificationData input) {
            return new PubnubNotificationData$$Parcelable(input);
        }

    }

    /**
     * Wraps CabsSyncData.Product. CabsSyncData, ConnectedAccount and Locality are its sibling
     * entries, one per class.
     */
    private static final class CabsSyncDataProductConverter implements Parcels.ParcelableFactory<com.zalreto.ui.cabs.data.CabsSyncData.Product> {

        @Override
        public CabsSyncData$Product$$Parcelable buildParcelable(com.zalreto.ui.cabs.data.CabsSyncData.Product input) {
            return new CabsSyncData$Product$$Parcelable(input);
        }

    }

    /**
     * Keyed by DealsListData.Data.Price.class and builds
     * DealsListDataModel$Data$Price$$Parcelable. The wrapper's constructor takes that doubly
     * nested Price type.
     */
    private static final class DealsListDataModelDataPriceConverter implements Parcels.ParcelableFactory<com.zalreto.deals_v2.model.DealsListData.Data.Price> {

        @Override
        public DealsListDataModel$Data$Price$$Parcelable buildParcelable(com.zalreto.deals_v2.model.DealsListData.Data.Price input) {
            return new DealsListDataModel$Data$Price$$Parcelable(input);
        }

    }

    /**
     * Registered for CabsResponse.PreferenceItem and builds a
     * CabsTabsData$PreferenceItem$$Parcelable, whose constructor accepts that nested type.
     */
    private static final class CabsTabsDataPreferenceItemConverter implements Parcels.ParcelableFactory<com.zalreto.ui.cabs.data.CabsResponse.PreferenceItem> {

        @Override
        public CabsTabsData$PreferenceItem$$Parcelable buildParcelable(com.zalreto.ui.cabs.data.CabsResponse.PreferenceItem input) {
            return new CabsTabsData$PreferenceItem$$Parcelable(input);
        }

    }

    /**
     * Serves the deepest settings type, SettingsFeed.Data.Preference. Neither a SettingsFeed
     * lookup nor a SettingsFeed.Data lookup returns this converter.
     */
    private static final class SettingsFeedDataPreferenceConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.SettingsFeed.Data.Preference> {

        @Override
        public SettingsFeed$Data$Preference$$Parcelable buildParcelable(com.zalreto.newfeed.data.SettingsFeed.Data.Preference input) {
            return new SettingsFeed$Data$Preference$$Parcelable(input);
        }

    }

    /**
     * Outer PnrFeed entry. A Station, Status or TravelTime object looked up by its own class
     * reaches a different converter.
     */
    private static final class PnrFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.PnrFeed> {

        @Override
        public PnrFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.PnrFeed input) {
            return new PnrFeed$$Parcelable(input);
        }

    }

    /**
     * Ratings package converter. Along with Data and Data.DialogueCashback it covers the rating
     * types, each keyed by its own class.
     */
    private static final class PlayStoreRatingDataConverter implements Parcels.ParcelableFactory<com.zalreto.ratings.data.PlayStoreRatingData> {

        @Override
        public PlayStoreRatingData$$Parcelable buildParcelable(com.zalreto.ratings.data.PlayStoreRatingData input) {
            return new PlayStoreRatingData$$Parcelable(input);
        }

    }

    /**
     * Wraps TrackingCabResponse.Pickup. The booking request's pickup type is BookCabRequest.Pick,
     * a different class with a different converter.
     */
    private static final class TrackingCabResponsePickupConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.TrackingCabResponse.Pickup> {

        @Override
        public TrackingCabResponse$Pickup$$Parcelable buildParcelable(com.zalreto.network.data.cabs.TrackingCabResponse.Pickup input) {
            return new TrackingCabResponse$Pickup$$Parcelable(input);
        }

    }

    /**
     * Builds the wrapper for BookCabRequest.Pick. The Drop and PaymentMethod types nested in the
     * same request have converters of their own.
     */
    private static final class BookCabRequestPickConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.BookCabRequest.Pick> {

        @Override
        public BookCabRequest$Pick$$Parcelable buildParcelable(com.zalreto.network.data.cabs.BookCabRequest.Pick input) {
            return new BookCabRequest$Pick$$Parcelable(input);
        }

    }

    /**
     * Cabs UI data converter for PaymentMethodOptions. It has no link by key to
     * BookCabRequest.PaymentMethod despite the shared words.
     */
    private static final class PaymentMethodOptionsConverter implements Parcels.ParcelableFactory<com.zalreto.ui.cabs.data.PaymentMethodOptions> {

        @Override
        public PaymentMethodOptions$$Parcelable buildParcelable(com.zalreto.ui.cabs.data.PaymentMethodOptions input) {
            return new PaymentMethodOptions$$Parcelable(input);
        }

    }

    /**
     * Serves only BookCabRequest.PaymentMethod. The input is handed on without a null check.
     */
    private static final class BookCabRequestPaymentMethodConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.BookCabRequest.PaymentMethod> {

        @Override
        public BookCabRequest$PaymentMethod$$Parcelable buildParcelable(com.zalreto.network.data.cabs.BookCabRequest.PaymentMethod input) {
            return new BookCabRequest$PaymentMethod$$Parcelable(input);
        }

    }

    /**
     * Wraps CricketMatchSummary.PartnerShip. It is one of five CricketMatchSummary entries, along
     * with the outer type, its team type, BattingTeam and BowlingTeam.
     */
    private static final class CricketMatchSummaryPartnerShipConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketMatchSummary.PartnerShip> {

        @Override
        public CricketMatchSummary$PartnerShip$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketMatchSummary.PartnerShip input) {
            return new CricketMatchSummary$PartnerShip$$Parcelable(input);
        }

    }

    /**
     * Wraps ParentCategory from the bill payment data package. A new wrapper is created on each
     * call.
     */
    private static final class ParentCategoryConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.ParentCategory> {

        @Override
        public ParentCategory$$Parcelable buildParcelable(com.zalreto.billpayment.data.ParentCategory input) {
            return new ParentCategory$$Parcelable(input);
        }

    }

    /**
     * One of three PageMetaDataDTO types in the map; this one is nested in UserOrdersLiteData.
     * Class keys keep it apart from the other two.
     */
    private static final class UserOrdersLiteDataPageMetaDataDTOConverter implements Parcels.ParcelableFactory<com.zalreto.activity.user.transaction.data.UserOrdersLiteData.PageMetaDataDTO> {

        @Override
        public UserOrdersLiteData$PageMetaDataDTO$$Parcelable buildParcelable(com.zalreto.activity.user.transaction.data.UserOrdersLiteData.PageMetaDataDTO input) {
            return new UserOrdersLiteData$PageMetaDataDTO$$Parcelable(input);
        }

    }

    /**
     * The customer support orders PageMetaDataDTO. It shares a simple name with the recharge and
     * user orders types but is a different class, key and wrapper.
     */
    private static final class CustomerSupportOrdersDataPageMetaDataDtoConverter implements Parcels.ParcelableFactory<com.zalreto.customersupport.entities.CustomerSupportOrdersData.PageMetaDataDTO> {

        @Override
        public CustomerSupportOrdersData$PageMetaDataDTO$$Parcelable buildParcelable(com.zalreto.customersupport.entities.CustomerSupportOrdersData.PageMetaDataDTO input) {
            return new CustomerSupportOrdersData$PageMetaDataDTO$$Parcelable(input);
        }

    }

    /**
     * The top-level PageMetaDataDTO from the recharge Data package. Its wrapper is imported under
     * the bare PageMetaDataDTO$$Parcelable name, unlike the wrappers of the two nested variants.
     */
    private static final class PageMetaDataDTOConverter implements Parcels.ParcelableFactory<com.zalreto.activity.transactions.recharge.Data.PageMetaDataDTO> {

        @Override
        public PageMetaDataDTO$$Parcelable buildParcelable(com.zalreto.activity.transactions.recharge.Data.PageMetaDataDTO input) {
            return new PageMetaDataDTO$$Parcelable(input);
        }

    }

    /**
     * Handles FoodItem.CustomizeOption.Options, the deepest food item type. Its wrapper name
     * spells out all four levels.
     */
    private static final class FoodRestaurantDetailsDataFoodItemCustomizeOptionOptionsConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options> {

        @Override
        public FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options input) {
            return new FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options$$Parcelable(input);
        }

    }

    /**
     * Wraps NotificationImage. NotificationIcon and EmojiIcon in the same package are separate
     * entries with separate wrappers.
     */
    private static final class NotificationImageConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.NotificationImage> {

        @Override
        public NotificationImage$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.NotificationImage input) {
            return new NotificationImage$$Parcelable(input);
        }

    }

    /**
     * Registered under NotificationIcon.class. It produces a new wrapper for each input and makes
     * no checks on it.
     */
    private static final class NotificationIconConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.NotificationIcon> {

        @Override
        public NotificationIcon$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.NotificationIcon input) {
            return new NotificationIcon$$Parcelable(input);
        }

    }

    /**
     * The generic argument and parameter use the imported short name, which resolves to the same
     * class as the map key. This type is distinct from the EmojiIcon type in the notification
     * framework.
     */
    private static final class NotificationEmojiConverter implements Parcels.ParcelableFactory<NotificationEmoji> {

        @Override
        public NotificationEmoji$$Parcelable buildParcelable(NotificationEmoji input) {
            return new NotificationEmoji$$Parcelable(input);
        }

    }

    /**
     * Wraps the notification framework's NotificationData. The collapse and expanded data classes
     * have their own entries and are never reached through this one.
     */
    private static final class NotificationDataConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.NotificationData> {

        @Override
        public NotificationData$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.NotificationData input) {
            return new NotificationData$$Parcelable(input);
        }

    }

    /**
     * Builds the wrapper for the payload type nested in the imported NotificationMessage.
     * NotificationMessage itself has no entry in this map.
     */
    private static final class NotificationMessageNotificationCenterPayloadConverter implements Parcels.ParcelableFactory<NotificationMessage.NotificationCenterPayload> {

        @Override
        public NotificationMessage$NotificationCenterPayload$$Parcelable buildParcelable(NotificationMessage.NotificationCenterPayload input) {
            return new NotificationMessage$NotificationCenterPayload$$Parcelable(input);
        }

    }

    /**
     * Wraps NotificationCenterListData. NotificationCenterDBItem and the framework's
     * NotificationCenterData have separate keys and their own converters.
     */
    private static final class NotificationCenterListDataConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationCenter.data.NotificationCenterListData> {

        @Override
        public NotificationCenterListData$$Parcelable buildParcelable(com.zalreto.utilities.notificationCenter.data.NotificationCenterListData input) {
            return new NotificationCenterListData$$Parcelable(input);
        }

    }

    /**
     * Serves NotificationCenterDBItem by exact class. The converter only calls the constructor and
     * reads no fields itself.
     */
    private static final class NotificationCenterDBItemConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem> {

        @Override
        public NotificationCenterDBItem$$Parcelable buildParcelable(com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem input) {
            return new NotificationCenterDBItem$$Parcelable(input);
        }

    }

    /**
     * Framework-side NotificationCenterData converter, distinct from the notification center list
     * and item types. Each call returns a new wrapper.
     */
    private static final class NotificationCenterDataConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.NotificationCenterData> {

        @Override
        public NotificationCenterData$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.NotificationCenterData input) {
            return new NotificationCenterData$$Parcelable(input);
        }

    }

    /**
     * Keyed by DealsPurchasedData.DealsPurchasedDataModelNoOffersPurchased.class. It builds
     * DealsPurchasedDataModel$NoOffersPurchased$$Parcelable, whose constructor accepts that nested
     * type.
     */
    private static final class DealsPurchasedDataModelNoOffersPurchasedConverter implements Parcels.ParcelableFactory<com.zalreto.deals_v2.model.DealsPurchasedData.DealsPurchasedDataModelNoOffersPurchased> {

        @Override
        public DealsPurchasedDataModel$NoOffersPurchased$$Parcelable buildParcelable(com.zalreto.deals_v2.model.DealsPurchasedData.DealsPurchasedDataModelNoOffersPurchased input) {
            return new DealsPurchasedDataModel$NoOffersPurchased$$Parcelable(input);
        }

    }

    /**
     * Bill payment converter for NonDueBillItem. MyBillItem is a separate class with its own entry
     * and wrapper.
     */
    private static final class NonDueBillItemConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.NonDueBillItem> {

        @Override
        public NonDueBillItem$$Parcelable buildParcelable(com.zalreto.billpayment.data.NonDueBillItem input) {
            return new NonDueBillItem$$Parcelable(input);
        }

    }

    /**
     * Carousel data converter for NewsTagModel. MediaData from the same package sits beside it,
     * each with its own key.
     */
    private static final class NewsTagModelConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.carousel.data.NewsTagModel> {

        @Override
        public NewsTagModel$$Parcelable buildParcelable(com.zalreto.newfeed.carousel.data.NewsTagModel input) {
            return new NewsTagModel$$Parcelable(input);
        }

    }

    /**
     * Outer news feed. NewsFeed.Data is keyed separately, so this converter handles only the
     * top-level object.
     */
    private static final class NewsFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.NewsFeed> {

        @Override
        public NewsFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.NewsFeed input) {
            return new NewsFeed$$Parcelable(input);
        }

    }

    /**
     * Wraps NewsDetailItem from the feed activity data package. It is distinct from NewsDetailData
     * in the mvp package.
     */
    private static final class NewsDetailItemConverter implements Parcels.ParcelableFactory<com.zalreto.activity.feed.data.NewsDetailItem> {

        @Override
        public NewsDetailItem$$Parcelable buildParcelable(com.zalreto.activity.feed.data.NewsDetailItem input) {
            return new NewsDetailItem$$Parcelable(input);
        }

    }

    /**
     * Outer NewsDetailData from the mvp package. Its nested MetaData type has a separate entry.
     */
    private static final class NewsDetailDataConverter implements Parcels.ParcelableFactory<com.zalreto.activity.feed.mvp.NewsDetailData> {

        @Override
        public NewsDetailData$$Parcelable buildParcelable(com.zalreto.activity.feed.mvp.NewsDetailData input) {
            return new NewsDetailData$$Parcelable(input);
        }

    }

    /**
     * Outer NewsContentData. NewsContentData.Content has its own converter and wrapper.
     */
    private static final class NewsContentDataConverter implements Parcels.ParcelableFactory<com.zalreto.activity.feed.data.NewsContentData> {

        @Override
        public NewsContentData$$Parcelable buildParcelable(com.zalreto.activity.feed.data.NewsContentData input) {
            return new NewsContentData$$Parcelable(input);
        }

    }

    /**
     * Wraps NewsCategory. MediaCategory is a different class and key, so the two category lookups
     * stay separate.
     */
    private static final class NewsCategoryConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.NewsCategory> {

        @Override
        public NewsCategory$$Parcelable buildParcelable(com.zalreto.newfeed.data.NewsCategory input) {
            return new NewsCategory$$Parcelable(input);
        }

    }

    /**
     * Handles only NativeCollapseNotificationData. The input is not checked before the wrapper is
     * constructed.
     */
    private static final class NativeCollapseNotificationDataConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.collapse.NativeCollapseNotificationData> {

        @Override
        public NativeCollapseNotificationData$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.collapse.NativeCollapseNotificationData input) {
            return new NativeCollapseNotificationData$$Parcelable(input);
        }

    }

    /**
     * Outer earnings model. MyEarningsModel.Friends is registered separately with its own wrapper.
     */
    private static final class MyEarningsModelConverter implements Parcels.ParcelableFactory<com.zalreto.ui.referral.myearnings.MyEarningsModel> {

        @Override
        public MyEarningsModel$$Parcelable buildParcelable(com.zalreto.ui.referral.myearnings.MyEarningsModel input) {
            return new MyEarningsModel$$Parcelable(input);
        }

    }

    /**
     * Wraps MyBillItem. A fresh wrapper is made on each call and none is reused.
     */
    private static final class MyBillItemConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.MyBillItem> {

        @Override
        public MyBillItem$$Parcelable buildParcelable(com.zalreto.billpayment.data.MyBillItem input) {
            return new MyBillItem$$Parcelable(input);
        }

    }

    /**
     * Outer movies feed. The Data, Movie and ReminderInfo types nested in it each have their own
     * entries.
     */
    private static final class MoviesFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.MoviesFeed> {

        @Override
        public MoviesFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.MoviesFeed input) {
            return new MoviesFeed$$Parcelable(input);
        }

    }

    /**
     * Distinct from MoviesFeed: this outer movie reminder feed has its own key, and its Data type
     * is registered separately.
     */
    private static final class MovieReminderFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.MovieReminderFeed> {

        @Override
        public MovieReminderFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.MovieReminderFeed input) {
            return new MovieReminderFeed$$Parcelable(input);
        }

    }

    /**
     * Top-level MovieDetails type in the feed data package. It is separate from MoviesFeed.Movie.
     */
    private static final class MovieDetailsConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.MovieDetails> {

        @Override
        public MovieDetails$$Parcelable buildParcelable(com.zalreto.newfeed.data.MovieDetails input) {
            return new MovieDetails$$Parcelable(input);
        }

    }

    /**
     * Wraps MoviesFeed.Movie. Lookups by MovieDetails.class never arrive here, because keys are
     * compared as Class objects.
     */
    private static final class MoviesFeedMovieConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.MoviesFeed.Movie> {

        @Override
        public MoviesFeed$Movie$$Parcelable buildParcelable(com.zalreto.newfeed.data.MoviesFeed.Movie input) {
            return new MoviesFeed$Movie$$Parcelable(input);
        }

    }

    /**
     * Serves NewsDetailData.MetaData. The food details model also has a metadata nested type, but
     * it is a different class with a different key.
     */
    private static final class NewsDetailDataMetaDataConverter implements Parcels.ParcelableFactory<com.zalreto.activity.feed.mvp.NewsDetailData.MetaData> {

        @Override
        public NewsDetailData$MetaData$$Parcelable buildParcelable(com.zalreto.activity.feed.mvp.NewsDetailData.MetaData input) {
            return new NewsDetailData$MetaData$$Parcelable(input);
        }

    }

    /**
     * Registered for FoodRestaurantDetailsData.FoodRestaurantDetailsDataMetaData.class and builds
     * FoodRestaurantDetailsData$MetaData$$Parcelable. That wrapper's constructor accepts this
     * nested type.
     */
    private static final class FoodRestaurantDetailsDataMetaDataConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodRestaurantDetailsDataMetaData> {

        @Override
        public FoodRestaurantDetailsData$MetaData$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodRestaurantDetailsDataMetaData input) {
            return new FoodRestaurantDetailsData$MetaData$$Parcelable(input);
        }

    }

    /**
     * Wraps the deals package Meta type. The converter builds a new Meta$$Parcelable on each call.
     */
    private static final class MetaConverter implements Parcels.ParcelableFactory<com.zalreto.deals.model.Meta> {

        @Override
        public Meta$$Parcelable buildParcelable(com.zalreto.deals.model.Meta input) {
            return new Meta$$Parcelable(input);
        }

    }

    /**
     * Wraps MediaSource from the feed media subpackage. The input is passed on as is.
     */
    private static final class MediaSourceConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.media.MediaSource> {

        @Override
        public MediaSource$$Parcelable buildParcelable(com.zalreto.newfeed.data.media.MediaSource input) {
            return new MediaSource$$Parcelable(input);
        }

    }

    /**
     * Outer media feed. MediaFeed.Data is keyed separately and has its own wrapper.
     */
    private static final class MediaFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.MediaFeed> {

        @Override
        public MediaFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.MediaFeed input) {
            return new MediaFeed$$Parcelable(input);
        }

    }

    /**
     * Carousel MediaData converter. It is unrelated to MediaFeed.Data despite the similar name,
     * since the keys are distinct classes.
     */
    private static final class MediaDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.carousel.data.MediaData> {

        @Override
        public MediaData$$Parcelable buildParcelable(com.zalreto.newfeed.carousel.data.MediaData input) {
            return new MediaData$$Parcelable(input);
        }

    }

    /**
     * Wraps MediaContent. Each call returns a new wrapper, with no caching.
     */
    private static final class MediaContentConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.MediaContent> {

        @Override
        public MediaContent$$Parcelable buildParcelable(com.zalreto.newfeed.data.MediaContent input) {
            return new MediaContent$$Parcelable(input);
        }

    }

    /**
     * Wraps MediaCategory, which is separate from NewsCategory in the same feed data package.
     */
    private static final class MediaCategoryConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.MediaCategory> {

        @Override
        public MediaCategory$$Parcelable buildParcelable(com.zalreto.newfeed.data.MediaCategory input) {
            return new MediaCategory$$Parcelable(input);
        }

    }

    /**
     * Serves SportsFeed.MatchDetails. The outer SportsFeed entry never returns this converter.
     */
    private static final class SportsFeedMatchDetailsConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.SportsFeed.MatchDetails> {

        @Override
        public SportsFeed$MatchDetails$$Parcelable buildParcelable(com.zalreto.newfeed.data.SportsFeed.MatchDetails input) {
            return new SportsFeed$MatchDetails$$Parcelable(input);
        }

    }

    /**
     * Horoscope LuckyCharm converter. It is one of several horoscope package entries, each keyed
     * by its own class.
     */
    private static final class LuckyCharmConverter implements Parcels.ParcelableFactory<com.zalreto.horoscope.data.LuckyCharm> {

        @Override
        public LuckyCharm$$Parcelable buildParcelable(com.zalreto.horoscope.data.LuckyCharm input) {
            return new LuckyCharm$$Parcelable(input);
        }

    }

    /**
     * Wraps CabsSyncData.Locality. Its siblings Product and ConnectedAccount have their own
     * converters.
     */
    private static final class CabsSyncDataLocalityConverter implements Parcels.ParcelableFactory<com.zalreto.ui.cabs.data.CabsSyncData.Locality> {

        @Override
        public CabsSyncData$Locality$$Parcelable buildParcelable(com.zalreto.ui.cabs.data.CabsSyncData.Locality input) {
            return new CabsSyncData$Locality$$Parcelable(input);
        }

    }

    /**
     * Serves FoodRestaurantListingData.LoaderTypeItem. The other listing item types have keys of
     * their own.
     */
    private static final class FoodRestaurantListingDataLoaderTypeItemConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodRestaurantListingData.LoaderTypeItem> {

        @Override
        public FoodRestaurantListingData$LoaderTypeItem$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodRestaurantListingData.LoaderTypeItem input) {
            return new FoodRestaurantListingData$LoaderTypeItem$$Parcelable(input);
        }

    }

    /**
     * Wraps CustomerSupportOrdersData.LiteOrderDetail, separately from the outer orders data and
     * its PageMetaDataDTO.
     */
    private static final class CustomerSupportOrdersDataLiteOrderDetailConverter implements Parcels.ParcelableFactory<com.zalreto.customersupport.entities.CustomerSupportOrdersData.LiteOrderDetail> {

        @Override
        public CustomerSupportOrdersData$LiteOrderDetail$$Parcelable buildParcelable(com.zalreto.customersupport.entities.CustomerSupportOrdersData.LiteOrderDetail input) {
            return new CustomerSupportOrdersData$LiteOrderDetail$$Parcelable(input);
        }

    }

    /**
     * Horoscope Language converter. It is distinct from VernacularLanguagePreferences in the feed
     * package.
     */
    private static final class LanguageConverter implements Parcels.ParcelableFactory<com.zalreto.horoscope.data.Language> {

        @Override
        public Language$$Parcelable buildParcelable(com.zalreto.horoscope.data.Language input) {
            return new Language$$Parcelable(input);
        }

    }

    /**
     * Bill payment landing header converter. BillPaymentLandingData has its own entry.
     */
    private static final class LandingHeaderItemConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.LandingHeaderItem> {

        @Override
        public LandingHeaderItem$$Parcelable buildParcelable(com.zalreto.billpayment.data.LandingHeaderItem input) {
            return new LandingHeaderItem$$Parcelable(input);
        }

    }

    /**
     * Wraps the deep link IntentAction. The input goes to the wrapper unchecked.
     */
    private static final class IntentActionConverter implements Parcels.ParcelableFactory<com.zalreto.activity.deeplink.IntentAction> {

        @Override
        public IntentAction$$Parcelable buildParcelable(com.zalreto.activity.deeplink.IntentAction input) {
            return new IntentAction$$Parcelable(input);
        }

    }

    /**
     * Handles Feed.ImageUrl. Feed itself has no entry in this map; only its nested ImageUrl is
     * registered.
     */
    private static final class FeedImageUrlConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.Feed.ImageUrl> {

        @Override
        public Feed$ImageUrl$$Parcelable buildParcelable(com.zalreto.newfeed.data.Feed.ImageUrl input) {
            return new Feed$ImageUrl$$Parcelable(input);
        }

    }

    /**
     * Wraps ImageExpandedNotificationData. The image-with-CTA variant is registered separately.
     */
    private static final class ImageExpandedNotificationDataConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.expanded.ImageExpandedNotificationData> {

        @Override
        public ImageExpandedNotificationData$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.expanded.ImageExpandedNotificationData input) {
            return new ImageExpandedNotificationData$$Parcelable(input);
        }

    }

    /**
     * Serves ImageCtaExpandedNotificationData by exact class, separately from the plain image
     * expanded type.
     */
    private static final class ImageCtaExpandedNotificationDataConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.expanded.ImageCtaExpandedNotificationData> {

        @Override
        public ImageCtaExpandedNotificationData$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.expanded.ImageCtaExpandedNotificationData input) {
            return new ImageCtaExpandedNotificationData$$Parcelable(input);
        }

    }

    /**
     * Outer hot deals feed. HotDealsFeed.Data has its own entry.
     */
    private static final class HotDealsFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.HotDealsFeed> {

        @Override
        public HotDealsFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.HotDealsFeed input) {
            return new HotDealsFeed$$Parcelable(input);
        }

    }

    /**
     * Feed package HoroscopeMeta. It is separate from HoroscopeFeed and from the horoscope
     * package's HoroscopeData.
     */
    private static final class HoroscopeMetaConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.HoroscopeMeta> {

        @Override
        public HoroscopeMeta$$Parcelable buildParcelable(com.zalreto.newfeed.data.HoroscopeMeta input) {
            return new HoroscopeMeta$$Parcelable(input);
        }

    }

    /**
     * Outer HoroscopeFeed. Its Data type is keyed separately.
     */
    private static final class HoroscopeFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.HoroscopeFeed> {

        @Override
        public HoroscopeFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.HoroscopeFeed input) {
            return new HoroscopeFeed$$Parcelable(input);
        }

    }

    /**
     * Horoscope package HoroscopeData. It is distinct from HoroscopeFeed.Data and from
     * ValidateApiResponse.Horoscope.
     */
    private static final class HoroscopeDataConverter implements Parcels.ParcelableFactory<com.zalreto.horoscope.data.HoroscopeData> {

        @Override
        public HoroscopeData$$Parcelable buildParcelable(com.zalreto.horoscope.data.HoroscopeData input) {
            return new HoroscopeData$$Parcelable(input);
        }

    }

    /**
     * Wraps HoroscopeCredits, building a new wrapper on each call.
     */
    private static final class HoroscopeCreditsConverter implements Parcels.ParcelableFactory<com.zalreto.horoscope.data.HoroscopeCredits> {

        @Override
        public HoroscopeCredits$$Parcelable buildParcelable(com.zalreto.horoscope.data.HoroscopeCredits input) {
            return new HoroscopeCredits$$Parcelable(input);
        }

    }

    /**
     * Serves ValidateApiResponse.Horoscope. The other horoscope types never reach this converter.
     */
    private static final class ValidateApiResponseHoroscopeConverter implements Parcels.ParcelableFactory<com.zalreto.data.ValidateApiResponse.Horoscope> {

        @Override
        public ValidateApiResponse$Horoscope$$Parcelable buildParcelable(com.zalreto.data.ValidateApiResponse.Horoscope input) {
            return new ValidateApiResponse$Horoscope$$Parcelable(input);
        }

    }

    /**
     * One of three GridItem classes. GridFeed.GridItem is handled here, while
     * FoodGridFeed.GridItem and the explore GridItem have separate keys and wrappers.
     */
    private static final class GridFeedGridItemConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.GridFeed.GridItem> {

        @Override
        public GridFeed$GridItem$$Parcelable buildParcelable(com.zalreto.newfeed.data.GridFeed.GridItem input) {
            return new GridFeed$GridItem$$Parcelable(input);
        }

    }

    /**
     * Wraps FoodGridFeed.GridItem. Class-key lookups keep it from matching GridFeed.GridItem.
     */
    private static final class FoodGridFeedGridItemConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.FoodGridFeed.GridItem> {

        @Override
        public FoodGridFeed$GridItem$$Parcelable buildParcelable(com.zalreto.newfeed.data.FoodGridFeed.GridItem input) {
            return new FoodGridFeed$GridItem$$Parcelable(input);
        }

    }

    /**
     * The explore landing GridItem. Its wrapper is imported as the bare GridItem$$Parcelable,
     * while the two feed GridItem wrappers carry their outer names.
     */
    private static final class GridItemConverter implements Parcels.ParcelableFactory<com.zalreto.landing.explore.data.GridItem> {

        @Override
        public GridItem$$Parcelable buildParcelable(com.zalreto.landing.explore.data.GridItem input) {
            return new GridItem$$Parcelable(input);
        }

    }

    /**
     * Outer GridFeed. Its Data and GridItem types are keyed separately.
     */
    private static final class GridFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.GridFeed> {

        @Override
        public GridFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.GridFeed input) {
            return new GridFeed$$Parcelable(input);
        }

    }

    /**
     * Wraps GenericFeed. Only this exact class matches, so every other feed class needs an entry
     * of its own.
     */
    private static final class GenericFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.GenericFeed> {

        @Override
        public GenericFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.GenericFeed input) {
            return new GenericFeed$$Parcelable(input);
        }

    }

    /**
     * Serves MyEarningsModel.Friends. The outer earnings model has its own converter.
     */
    private static final class MyEarningsModelFriendsConverter implements Parcels.ParcelableFactory<com.zalreto.ui.referral.myearnings.MyEarningsModel.Friends> {

        @Override
        public MyEarningsModel$Friends$$Parcelable buildParcelable(com.zalreto.ui.referral.myearnings.MyEarningsModel.Friends input) {
            return new MyEarningsModel$Friends$$Parcelable(input);
        }

    }

    /**
     * Wraps FriendPopupData from the data package. The input is forwarded unchanged.
     */
    private static final class FriendPopupDataConverter implements Parcels.ParcelableFactory<com.zalreto.data.FriendPopupData> {

        @Override
        public FriendPopupData$$Parcelable buildParcelable(com.zalreto.data.FriendPopupData input) {
            return new FriendPopupData$$Parcelable(input);
        }

    }

    /**
     * Registered for the type-item class whose nested name repeats the FoodRestaurantListingData
     * prefix. The wrapper name drops that prefix, and its constructor accepts the nested type.
     */
    private static final class FoodRestaurantListingDataFreshmenuTypeItemConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem> {

        @Override
        public FoodRestaurantListingData$FreshmenuTypeItem$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem input) {
            return new FoodRestaurantListingData$FreshmenuTypeItem$$Parcelable(input);
        }

    }

    /**
     * Wraps FootballFeed. None of its nested types are registered here.
     */
    private static final class FootballFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.FootballFeed> {

        @Override
        public FootballFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.FootballFeed input) {
            return new FootballFeed$$Parcelable(input);
        }

    }

    /**
     * Food package authentication response converter. It constructs a new wrapper on each call.
     */
    private static final class FoodUserAuthenticateResponseConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodUserAuthenticateResponse> {

        @Override
        public FoodUserAuthenticateResponse$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodUserAuthenticateResponse input) {
            return new FoodUserAuthenticateResponse$$Parcelable(input);
        }

    }

    /**
     * Wraps FoodTrackingRequestData with no checks on the input.
     */
    private static final class FoodTrackingRequestDataConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodTrackingRequestData> {

        @Override
        public FoodTrackingRequestData$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodTrackingRequestData input) {
            return new FoodTrackingRequestData$$Parcelable(input);
        }

    }

    /**
     * Outer save-address response. Its ExternalMapping type is keyed separately.
     */
    private static final class FoodSaveAddressResponseDataConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodSaveAddressResponseData> {

        @Override
        public FoodSaveAddressResponseData$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodSaveAddressResponseData input) {
            return new FoodSaveAddressResponseData$$Parcelable(input);
        }

    }

    /**
     * Outer restaurant listing. Each item type and each item's Data type has a separate entry.
     */
    private static final class FoodRestaurantListingDataConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodRestaurantListingData> {

        @Override
        public FoodRestaurantListingData$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodRestaurantListingData input) {
            return new FoodRestaurantListingData$$Parcelable(input);
        }

    }

    /**
     * Outer restaurant details. Category, FoodItem and the types nested in them each have
     * converters of their own.
     */
    private static final class FoodRestaurantDetailsDataConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodRestaurantDetailsData> {

        @Override
        public FoodRestaurantDetailsData$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodRestaurantDetailsData input) {
            return new FoodRestaurantDetailsData$$Parcelable(input);
        }

    }

    /**
     * Wraps FoodRestaurantCouponData. It is a different class from every type in the coupons
     * package.
     */
    private static final class FoodRestaurantCouponDataConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodRestaurantCouponData> {

        @Override
        public FoodRestaurantCouponData$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodRestaurantCouponData input) {
            return new FoodRestaurantCouponData$$Parcelable(input);
        }

    }

    /**
     * Wraps FoodOrderStatusQuery, building a fresh wrapper on each call.
     */
    private static final class FoodOrderStatusQueryConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodOrderStatusQuery> {

        @Override
        public FoodOrderStatusQuery$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodOrderStatusQuery input) {
            return new FoodOrderStatusQuery$$Parcelable(input);
        }

    }

    /**
     * Serves FoodRestaurantDetailsData.FoodItem. ComboSet, CustomizeOption, Options and
     * CustomizeOptionsWrapper under it have keys of their own.
     */
    private static final class FoodRestaurantDetailsDataFoodItemConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodItem> {

        @Override
        public FoodRestaurantDetailsData$FoodItem$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodItem input) {
            return new FoodRestaurantDetailsData$FoodItem$$Parcelable(input);
        }

    }

    /**
     * Outer FoodGridFeed. Its Data and GridItem nested types are registered separately.
     */
    private static final class FoodGridFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.FoodGridFeed> {

        @Override
        public FoodGridFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.FoodGridFeed input) {
            return new FoodGridFeed$$Parcelable(input);
        }

    }

    /**
     * Outer FlightFeed. FlightFeed.Data is keyed separately.
     */
    private static final class FlightFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.FlightFeed> {

        @Override
        public FlightFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.FlightFeed input) {
            return new FlightFeed$$Parcelable(input);
        }

    }

    /**
     * FlashNews from the flash news data package. ValidateApiResponse.FlashNews shares the simple
     * name but is a different class, key and wrapper.
     */
    private static final class FlashNewsConverter implements Parcels.ParcelableFactory<com.zalreto.feed.flashnews.data.FlashNews> {

        @Override
        public FlashNews$$Parcelable buildParcelable(com.zalreto.feed.flashnews.data.FlashNews input) {
            return new FlashNews$$Parcelable(input);
        }

    }

    /**
     * Nested ValidateApiResponse.FlashNews. Its wrapper carries the outer name, which keeps it
     * distinct from FlashNews$$Parcelable.
     */
    private static final class ValidateApiResponseFlashNewsConverter implements Parcels.ParcelableFactory<com.zalreto.data.ValidateApiResponse.FlashNews> {

        @Override
        public ValidateApiResponse$FlashNews$$Parcelable buildParcelable(com.zalreto.data.ValidateApiResponse.FlashNews input) {
            return new ValidateApiResponse$FlashNews$$Parcelable(input);
        }

    }

    /**
     * Wraps FlashExpandedNotificationData. Neither FlashNews type is routed here.
     */
    private static final class FlashExpandedNotificationDataConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.expanded.FlashExpandedNotificationData> {

        @Override
        public FlashExpandedNotificationData$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.expanded.FlashExpandedNotificationData input) {
            return new FlashExpandedNotificationData$$Parcelable(input);
        }

    }

    /**
     * Serves RestaurantFilterData.FilterCollection. Its nested Filter has a separate entry.
     */
    private static final class RestaurantFilterDataFilterCollectionConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.RestaurantFilterData.FilterCollection> {

        @Override
        public RestaurantFilterData$FilterCollection$$Parcelable buildParcelable(com.zalreto.activity.food.data.RestaurantFilterData.FilterCollection input) {
            return new RestaurantFilterData$FilterCollection$$Parcelable(input);
        }

    }

    /**
     * Serves the deepest restaurant filter type, RestaurantFilterData.FilterCollection.Filter.
     */
    private static final class RestaurantFilterDataFilterCollectionFilterConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.RestaurantFilterData.FilterCollection.Filter> {

        @Override
        public RestaurantFilterData$FilterCollection$Filter$$Parcelable buildParcelable(com.zalreto.activity.food.data.RestaurantFilterData.FilterCollection.Filter input) {
            return new RestaurantFilterData$FilterCollection$Filter$$Parcelable(input);
        }

    }

    /**
     * Event bus converter for FeedUpdateEvent. CabsAddAccountEvent is the other event type
     * registered here.
     */
    private static final class FeedUpdateEventConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent> {

        @Override
        public FeedUpdateEvent$$Parcelable buildParcelable(com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent input) {
            return new FeedUpdateEvent$$Parcelable(input);
        }

    }

    /**
     * Wraps FeedTabDetails, which is a different class from TabData.
     */
    private static final class FeedTabDetailsConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.FeedTabDetails> {

        @Override
        public FeedTabDetails$$Parcelable buildParcelable(com.zalreto.newfeed.data.FeedTabDetails input) {
            return new FeedTabDetails$$Parcelable(input);
        }

    }

    /**
     * Wraps CustomerSupportFaqDetails.FaqCta. FaqAnswer and WriteToUsValue are its sibling
     * entries.
     */
    private static final class CustomerSupportFaqDetailsFaqCtaConverter implements Parcels.ParcelableFactory<com.zalreto.customersupport.entities.CustomerSupportFaqDetails.FaqCta> {

        @Override
        public CustomerSupportFaqDetails$FaqCta$$Parcelable buildParcelable(com.zalreto.customersupport.entities.CustomerSupportFaqDetails.FaqCta input) {
            return new CustomerSupportFaqDetails$FaqCta$$Parcelable(input);
        }

    }

    /**
     * Serves CustomerSupportFaqDetails.FaqAnswer alone.
     */
    private static final class CustomerSupportFaqDetailsFaqAnswerConverter implements Parcels.ParcelableFactory<com.zalreto.customersupport.entities.CustomerSupportFaqDetails.FaqAnswer> {

        @Override
        public CustomerSupportFaqDetails$FaqAnswer$$Parcelable buildParcelable(com.zalreto.customersupport.entities.CustomerSupportFaqDetails.FaqAnswer input) {
            return new CustomerSupportFaqDetails$FaqAnswer$$Parcelable(input);
        }

    }

    /**
     * Wraps FoodSaveAddressResponseData.ExternalMapping separately from its outer response.
     */
    private static final class FoodSaveAddressResponseDataExternalMappingConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodSaveAddressResponseData.ExternalMapping> {

        @Override
        public FoodSaveAddressResponseData$ExternalMapping$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodSaveAddressResponseData.ExternalMapping input) {
            return new FoodSaveAddressResponseData$ExternalMapping$$Parcelable(input);
        }

    }

    /**
     * Explore landing ExploreOffer converter. GridItem from the same package is its sibling entry.
     */
    private static final class ExploreOfferConverter implements Parcels.ParcelableFactory<com.zalreto.landing.explore.data.ExploreOffer> {

        @Override
        public ExploreOffer$$Parcelable buildParcelable(com.zalreto.landing.explore.data.ExploreOffer input) {
            return new ExploreOffer$$Parcelable(input);
        }

    }

    /**
     * ExpandedNotificationData has its own key, separate from every specifically named expanded
     * notification type.
     */
    private static final class ExpandedNotificationDataConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.expanded.ExpandedNotificationData> {

        @Override
        public ExpandedNotificationData$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.expanded.ExpandedNotificationData input) {
            return new ExpandedNotificationData$$Parcelable(input);
        }

    }

    /**
     * Wraps EventPnrUpdate. It is distinct from the PnrFeed entries.
     */
    private static final class EventPnrUpdateConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.EventPnrUpdate> {

        @Override
        public EventPnrUpdate$$Parcelable buildParcelable(com.zalreto.newfeed.data.EventPnrUpdate input) {
            return new EventPnrUpdate$$Parcelable(input);
        }

    }

    /**
     * TrackingCabResponse.Eta. BookCabResponse's Eta type is a different class with a different
     * converter.
     */
    private static final class TrackingCabResponseEtaConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.TrackingCabResponse.Eta> {

        @Override
        public TrackingCabResponse$Eta$$Parcelable buildParcelable(com.zalreto.network.data.cabs.TrackingCabResponse.Eta input) {
            return new TrackingCabResponse$Eta$$Parcelable(input);
        }

    }

    /**
     * Registered for BookCabResponse.BookCabResponseEta.class and builds
     * BookCabResponse$Eta$$Parcelable, whose constructor accepts that nested type.
     */
    private static final class BookCabResponseEtaConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseEta> {

        @Override
        public BookCabResponse$Eta$$Parcelable buildParcelable(com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseEta input) {
            return new BookCabResponse$Eta$$Parcelable(input);
        }

    }

    /**
     * Offline cabs ErrorRetryData converter. It builds a fresh wrapper on each call.
     */
    private static final class ErrorRetryDataConverter implements Parcels.ParcelableFactory<com.zalreto.ui.offlinecabs.data.ErrorRetryData> {

        @Override
        public ErrorRetryData$$Parcelable buildParcelable(com.zalreto.ui.offlinecabs.data.ErrorRetryData input) {
            return new ErrorRetryData$$Parcelable(input);
        }

    }

    /**
     * Notification framework EmojiIcon. It is separate from NotificationEmoji.
     */
    private static final class EmojiIconConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.EmojiIcon> {

        @Override
        public EmojiIcon$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.EmojiIcon input) {
            return new EmojiIcon$$Parcelable(input);
        }

    }

    /**
     * Wraps EmojiExpandedNotificationData. The emoji collapse variant has its own entry.
     */
    private static final class EmojiExpandedNotificationDataConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.expanded.EmojiExpandedNotificationData> {

        @Override
        public EmojiExpandedNotificationData$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.expanded.EmojiExpandedNotificationData input) {
            return new EmojiExpandedNotificationData$$Parcelable(input);
        }

    }

    /**
     * Serves only EmojiCollapseNotificationData.
     */
    private static final class EmojiCollapseNotificationDataConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.collapse.EmojiCollapseNotificationData> {

        @Override
        public EmojiCollapseNotificationData$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.collapse.EmojiCollapseNotificationData input) {
            return new EmojiCollapseNotificationData$$Parcelable(input);
        }

    }

    /**
     * The parameter and generic argument name the imported recharge response type. Each call
     * returns a new DthSeriesResponse$$Parcelable.
     */
    private static final class DthSeriesResponseConverter implements Parcels.ParcelableFactory<DthSeriesResponse> {

        @Override
        public DthSeriesResponse$$Parcelable buildParcelable(DthSeriesResponse input) {
            return new DthSeriesResponse$$Parcelable(input);
        }

    }

    /**
     * Wraps BookCabRequest.Drop. TrackingCabResponse.Drop is a different class with its own
     * converter.
     */
    private static final class BookCabRequestDropConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.BookCabRequest.Drop> {

        @Override
        public BookCabRequest$Drop$$Parcelable buildParcelable(com.zalreto.network.data.cabs.BookCabRequest.Drop input) {
            return new BookCabRequest$Drop$$Parcelable(input);
        }

    }

    /**
     * TrackingCabResponse.Drop. Class keys keep it apart from BookCabRequest.Drop.
     */
    private static final class TrackingCabResponseDropConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.TrackingCabResponse.Drop> {

        @Override
        public TrackingCabResponse$Drop$$Parcelable buildParcelable(com.zalreto.network.data.cabs.TrackingCabResponse.Drop input) {
            return new TrackingCabResponse$Drop$$Parcelable(input);
        }

    }

    /**
     * Offline cabs driver-cancelled response. The input is forwarded without checks.
     */
    private static final class DriverCancelledResponseConverter implements Parcels.ParcelableFactory<com.zalreto.ui.offlinecabs.data.DriverCancelledResponse> {

        @Override
        public DriverCancelledResponse$$Parcelable buildParcelable(com.zalreto.ui.offlinecabs.data.DriverCancelledResponse input) {
            return new DriverCancelledResponse$$Parcelable(input);
        }

    }

    /**
     * BookCabResponse.Driver. Its tracking counterpart is a different class.
     */
    private static final class BookCabResponseDriverConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.BookCabResponse.Driver> {

        @Override
        public BookCabResponse$Driver$$Parcelable buildParcelable(com.zalreto.network.data.cabs.BookCabResponse.Driver input) {
            return new BookCabResponse$Driver$$Parcelable(input);
        }

    }

    /**
     * TrackingCabResponse.Driver. It is separate from BookedDriverDetails and from
     * BookCabResponse.Driver.
     */
    private static final class TrackingCabResponseDriverConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.TrackingCabResponse.Driver> {

        @Override
        public TrackingCabResponse$Driver$$Parcelable buildParcelable(com.zalreto.network.data.cabs.TrackingCabResponse.Driver input) {
            return new TrackingCabResponse$Driver$$Parcelable(input);
        }

    }

    /**
     * Outer DndFeed. DndFeed.Data has a separate entry.
     */
    private static final class DndFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.DndFeed> {

        @Override
        public DndFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.DndFeed input) {
            return new DndFeed$$Parcelable(input);
        }

    }

    /**
     * Wraps the DialogueCashback nested in the ratings Data type, separately from that outer
     * Data's own converter.
     */
    private static final class DataDialogueCashbackConverter implements Parcels.ParcelableFactory<com.zalreto.ratings.data.Data.DialogueCashback> {

        @Override
        public Data$DialogueCashback$$Parcelable buildParcelable(com.zalreto.ratings.data.Data.DialogueCashback input) {
            return new Data$DialogueCashback$$Parcelable(input);
        }

    }

    /**
     * Wraps the DialogState nested in the imported OfflineLoadingDialog. The dialog class itself
     * has no entry.
     */
    private static final class OfflineLoadingDialogDialogStateConverter implements Parcels.ParcelableFactory<OfflineLoadingDialog.DialogState> {

        @Override
        public OfflineLoadingDialog$DialogState$$Parcelable buildParcelable(OfflineLoadingDialog.DialogState input) {
            return new OfflineLoadingDialog$DialogState$$Parcelable(input);
        }

    }

    /**
     * deals_v2 DealStore converter. It builds a fresh wrapper on each call.
     */
    private static final class DealStoreConverter implements Parcels.ParcelableFactory<com.zalreto.deals_v2.model.DealStore> {

        @Override
        public DealStore$$Parcelable buildParcelable(com.zalreto.deals_v2.model.DealStore input) {
            return new DealStore$$Parcelable(input);
        }

    }

    /**
     * Registered for DealsPurchasedData.class and builds DealsPurchasedDataModel$$Parcelable, so
     * the wrapper's constructor takes a DealsPurchasedData.
     */
    private static final class DealsPurchasedDataModelConverter implements Parcels.ParcelableFactory<com.zalreto.deals_v2.model.DealsPurchasedData> {

        @Override
        public DealsPurchasedDataModel$$Parcelable buildParcelable(com.zalreto.deals_v2.model.DealsPurchasedData input) {
            return new DealsPurchasedDataModel$$Parcelable(input);
        }

    }

    /**
     * The deals package DealsOfferCodes. The deals_v2 DealOfferCode is a different class with a
     * different entry.
     */
    private static final class DealsOfferCodesConverter implements Parcels.ParcelableFactory<com.zalreto.deals.model.DealsOfferCodes> {

        @Override
        public DealsOfferCodes$$Parcelable buildParcelable(com.zalreto.deals.model.DealsOfferCodes input) {
            return new DealsOfferCodes$$Parcelable(input);
        }

    }

    /**
     * Keyed by DealsListData.class and builds DealsListDataModel$$Parcelable from it. Data and
     * Data.Price beneath it have their own entries.
     */
    private static final class DealsListDataModelConverter implements Parcels.ParcelableFactory<com.zalreto.deals_v2.model.DealsListData> {

        @Override
        public DealsListDataModel$$Parcelable buildParcelable(com.zalreto.deals_v2.model.DealsListData input) {
            return new DealsListDataModel$$Parcelable(input);
        }

    }

    /**
     * deals_v2 DealPrice. It is distinct from DealsListData.Data.Price.
     */
    private static final class DealPriceConverter implements Parcels.ParcelableFactory<com.zalreto.deals_v2.model.DealPrice> {

        @Override
        public DealPrice$$Parcelable buildParcelable(com.zalreto.deals_v2.model.DealPrice input) {
            return new DealPrice$$Parcelable(input);
        }

    }

    /**
     * Wraps DealPopularTagModel. It has no link by key to the landing Tags type.
     */
    private static final class DealPopularTagModelConverter implements Parcels.ParcelableFactory<com.zalreto.deals_v2.model.DealPopularTagModel> {

        @Override
        public DealPopularTagModel$$Parcelable buildParcelable(com.zalreto.deals_v2.model.DealPopularTagModel input) {
            return new DealPopularTagModel$$Parcelable(input);
        }

    }

    /**
     * Wraps DealOthers, building a new wrapper on each call.
     */
    private static final class DealOthersConverter implements Parcels.ParcelableFactory<com.zalreto.deals_v2.model.DealOthers> {

        @Override
        public DealOthers$$Parcelable buildParcelable(com.zalreto.deals_v2.model.DealOthers input) {
            return new DealOthers$$Parcelable(input);
        }

    }

    /**
     * Wraps DealOnlineOfflineLanding. It is separate from the main landing content entry.
     */
    private static final class DealOnlineOfflineLandingConverter implements Parcels.ParcelableFactory<com.zalreto.deals_v2.model.DealOnlineOfflineLanding> {

        @Override
        public DealOnlineOfflineLanding$$Parcelable buildParcelable(com.zalreto.deals_v2.model.DealOnlineOfflineLanding input) {
            return new DealOnlineOfflineLanding$$Parcelable(input);
        }

    }

    /**
     * deals_v2 DealOfferCode. It is independent of the deals package DealsOfferCodes.
     */
    private static final class DealOfferCodeConverter implements Parcels.ParcelableFactory<com.zalreto.deals_v2.model.DealOfferCode> {

        @Override
        public DealOfferCode$$Parcelable buildParcelable(com.zalreto.deals_v2.model.DealOfferCode input) {
            return new DealOfferCode$$Parcelable(input);
        }

    }

    /**
     * Outer DealOfDayFeed. Its Data type has a separate entry.
     */
    private static final class DealOfDayFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.DealOfDayFeed> {

        @Override
        public DealOfDayFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.DealOfDayFeed input) {
            return new DealOfDayFeed$$Parcelable(input);
        }

    }

    /**
     * Keyed by DealMainLandingContent.class and returns DealMainLandingModel$$Parcelable. The
     * DealBanner and Tags nested types have their own converters.
     */
    private static final class DealMainLandingModelConverter implements Parcels.ParcelableFactory<com.zalreto.deals_v2.model.DealMainLandingContent> {

        @Override
        public DealMainLandingModel$$Parcelable buildParcelable(com.zalreto.deals_v2.model.DealMainLandingContent input) {
            return new DealMainLandingModel$$Parcelable(input);
        }

    }

    /**
     * deals package DealListWrapper. DealListModel is its sibling entry.
     */
    private static final class DealListWrapperConverter implements Parcels.ParcelableFactory<com.zalreto.deals.model.DealListWrapper> {

        @Override
        public DealListWrapper$$Parcelable buildParcelable(com.zalreto.deals.model.DealListWrapper input) {
            return new DealListWrapper$$Parcelable(input);
        }

    }

    /**
     * Wraps DealListModel, separately from DealListWrapper.
     */
    private static final class DealListModelConverter implements Parcels.ParcelableFactory<com.zalreto.deals.model.DealListModel> {

        @Override
        public DealListModel$$Parcelable buildParcelable(com.zalreto.deals.model.DealListModel input) {
            return new DealListModel$$Parcelable(input);
        }

    }

    /**
     * Registered for the deals_v2 Deal class and produces a DealGenericList$$Parcelable, so that
     * wrapper's constructor takes a Deal.
     */
    private static final class DealGenericListConverter implements Parcels.ParcelableFactory<com.zalreto.deals_v2.model.Deal> {

        @Override
        public DealGenericList$$Parcelable buildParcelable(com.zalreto.deals_v2.model.Deal input) {
            return new DealGenericList$$Parcelable(input);
        }

    }

    /**
     * deals package DealExtra. There are no checks on the input.
     */
    private static final class DealExtraConverter implements Parcels.ParcelableFactory<com.zalreto.deals.model.DealExtra> {

        @Override
        public DealExtra$$Parcelable buildParcelable(com.zalreto.deals.model.DealExtra input) {
            return new DealExtra$$Parcelable(input);
        }

    }

    /**
     * deals_v2 DealCategory. It builds a fresh wrapper on each call.
     */
    private static final class DealCategoryConverter implements Parcels.ParcelableFactory<com.zalreto.deals_v2.model.DealCategory> {

        @Override
        public DealCategory$$Parcelable buildParcelable(com.zalreto.deals_v2.model.DealCategory input) {
            return new DealCategory$$Parcelable(input);
        }

    }

    /**
     * Wraps DealCardData, which is keyed by its own class.
     */
    private static final class DealCardDataConverter implements Parcels.ParcelableFactory<com.zalreto.deals_v2.model.DealCardData> {

        @Override
        public DealCardData$$Parcelable buildParcelable(com.zalreto.deals_v2.model.DealCardData input) {
            return new DealCardData$$Parcelable(input);
        }

    }

    /**
     * Serves DataBalanceCardFeed.DataBalanceQuery. The converter's name shortens the nested name,
     * but the key and generic argument name the full DataBalanceQuery type.
     */
    private static final class DataBalanceCardFeedQueryConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.DataBalanceCardFeed.DataBalanceQuery> {

        @Override
        public DataBalanceCardFeed$DataBalanceQuery$$Parcelable buildParcelable(com.zalreto.newfeed.data.DataBalanceCardFeed.DataBalanceQuery input) {
            return new DataBalanceCardFeed$DataBalanceQuery$$Parcelable(input);
        }

    }

    /**
     * Outer DataBalanceCardFeed. Its Data and DataBalanceQuery types have separate entries.
     */
    private static final class DataBalanceCardFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.DataBalanceCardFeed> {

        @Override
        public DataBalanceCardFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.DataBalanceCardFeed input) {
            return new DataBalanceCardFeed$$Parcelable(input);
        }

    }

    /**
     * Wraps FoodRestaurantListingData.RestaurantTypeItem.Data. Its ServicableVendors child has a
     * separate key.
     */
    private static final class FoodRestaurantListingDataRestaurantTypeItemDataConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodRestaurantListingData.RestaurantTypeItem.Data> {

        @Override
        public FoodRestaurantListingData$RestaurantTypeItem$Data$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodRestaurantListingData.RestaurantTypeItem.Data input) {
            return new FoodRestaurantListingData$RestaurantTypeItem$Data$$Parcelable(input);
        }

    }

    /**
     * Serves PnrFeed.Data. The feed's other nested types are routed to their own converters.
     */
    private static final class PnrFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.PnrFeed.Data> {

        @Override
        public PnrFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.PnrFeed.Data input) {
            return new PnrFeed$Data$$Parcelable(input);
        }

    }

    /**
     * AirPollutionFeed.Data. The outer feed has its own converter.
     */
    private static final class AirPollutionFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.AirPollutionFeed.Data> {

        @Override
        public AirPollutionFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.AirPollutionFeed.Data input) {
            return new AirPollutionFeed$Data$$Parcelable(input);
        }

    }

    /**
     * ReferralCardFeed.Data, which is separate from the outer card feed.
     */
    private static final class ReferralCardFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.ReferralCardFeed.Data> {

        @Override
        public ReferralCardFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.ReferralCardFeed.Data input) {
            return new ReferralCardFeed$Data$$Parcelable(input);
        }

    }

    /**
     * SportsFeed.Data. Team and MatchDetails are its sibling keys.
     */
    private static final class SportsFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.SportsFeed.Data> {

        @Override
        public SportsFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.SportsFeed.Data input) {
            return new SportsFeed$Data$$Parcelable(input);
        }

    }

    /**
     * HoroscopeFeed.Data. It is distinct from the horoscope package's HoroscopeData.
     */
    private static final class HoroscopeFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.HoroscopeFeed.Data> {

        @Override
        public HoroscopeFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.HoroscopeFeed.Data input) {
            return new HoroscopeFeed$Data$$Parcelable(input);
        }

    }

    /**
     * CabData.Data, the sibling of CabData.Surcharge under the same outer type.
     */
    private static final class CabDataDataConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.CabData.Data> {

        @Override
        public CabData$Data$$Parcelable buildParcelable(com.zalreto.network.data.cabs.CabData.Data input) {
            return new CabData$Data$$Parcelable(input);
        }

    }

    /**
     * Keyed by DealsListData.Data.class and builds DealsListDataModel$Data$$Parcelable, whose
     * constructor accepts that nested type.
     */
    private static final class DealsListDataModelDataConverter implements Parcels.ParcelableFactory<com.zalreto.deals_v2.model.DealsListData.Data> {

        @Override
        public DealsListDataModel$Data$$Parcelable buildParcelable(com.zalreto.deals_v2.model.DealsListData.Data input) {
            return new DealsListDataModel$Data$$Parcelable(input);
        }

    }

    /**
     * WeatherFeed.Data, one of the four WeatherFeed entries.
     */
    private static final class WeatherFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.WeatherFeed.Data> {

        @Override
        public WeatherFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.WeatherFeed.Data input) {
            return new WeatherFeed$Data$$Parcelable(input);
        }

    }

    /**
     * The ratings package's top-level Data class. It is keyed by its own class and is unrelated to
     * the many nested Data types registered here.
     */
    private static final class DataConverter implements Parcels.ParcelableFactory<com.zalreto.ratings.data.Data> {

        @Override
        public Data$$Parcelable buildParcelable(com.zalreto.ratings.data.Data input) {
            return new Data$$Parcelable(input);
        }

    }

    /**
     * FlightFeed.Data. The outer flight feed is keyed separately.
     */
    private static final class FlightFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.FlightFeed.Data> {

        @Override
        public FlightFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.FlightFeed.Data input) {
            return new FlightFeed$Data$$Parcelable(input);
        }

    }

    /**
     * DndFeed.Data. The outer DndFeed has its own converter.
     */
    private static final class DndFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.DndFeed.Data> {

        @Override
        public DndFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.DndFeed.Data input) {
            return new DndFeed$Data$$Parcelable(input);
        }

    }

    /**
     * MoviesFeed.Data. Movie and ReminderInfo are its sibling entries.
     */
    private static final class MoviesFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.MoviesFeed.Data> {

        @Override
        public MoviesFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.MoviesFeed.Data input) {
            return new MoviesFeed$Data$$Parcelable(input);
        }

    }

    /**
     * MovieReminderFeed.Data. It is different from MoviesFeed.Data despite the shared nested name.
     */
    private static final class MovieReminderFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.MovieReminderFeed.Data> {

        @Override
        public MovieReminderFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.MovieReminderFeed.Data input) {
            return new MovieReminderFeed$Data$$Parcelable(input);
        }

    }

    /**
     * Registered for DealsPurchasedData.Data and builds DealsPurchasedDataModel$Data$$Parcelable,
     * so that constructor takes the nested Data type.
     */
    private static final class DealsPurchasedDataModelDataConverter implements Parcels.ParcelableFactory<com.zalreto.deals_v2.model.DealsPurchasedData.Data> {

        @Override
        public DealsPurchasedDataModel$Data$$Parcelable buildParcelable(com.zalreto.deals_v2.model.DealsPurchasedData.Data input) {
            return new DealsPurchasedDataModel$Data$$Parcelable(input);
        }

    }

    /**
     * GridFeed.Data. GridFeed.GridItem is keyed separately.
     */
    private static final class GridFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.GridFeed.Data> {

        @Override
        public GridFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.GridFeed.Data input) {
            return new GridFeed$Data$$Parcelable(input);
        }

    }

    /**
     * CabCardFeed.Data. The outer CabCardFeed has its own entry.
     */
    private static final class CabCardFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.CabCardFeed.Data> {

        @Override
        public CabCardFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.CabCardFeed.Data input) {
            return new CabCardFeed$Data$$Parcelable(input);
        }

    }

    /**
     * MediaFeed.Data. It is distinct from carousel MediaData.
     */
    private static final class MediaFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.MediaFeed.Data> {

        @Override
        public MediaFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.MediaFeed.Data input) {
            return new MediaFeed$Data$$Parcelable(input);
        }

    }

    /**
     * TvShowReminderFeed.Data. TvShowReminder has a separate key.
     */
    private static final class TvShowReminderFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.TvShowReminderFeed.Data> {

        @Override
        public TvShowReminderFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.TvShowReminderFeed.Data input) {
            return new TvShowReminderFeed$Data$$Parcelable(input);
        }

    }

    /**
     * HotDealsFeed.Data. The outer feed has its own converter.
     */
    private static final class HotDealsFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.HotDealsFeed.Data> {

        @Override
        public HotDealsFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.HotDealsFeed.Data input) {
            return new HotDealsFeed$Data$$Parcelable(input);
        }

    }

    /**
     * The Data type nested in the type-item class whose name repeats the listing prefix. Its
     * wrapper name uses the shorter form.
     */
    private static final class FoodRestaurantListingDataFreshmenuTypeItemDataConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem.Data> {

        @Override
        public FoodRestaurantListingData$FreshmenuTypeItem$Data$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem.Data input) {
            return new FoodRestaurantListingData$FreshmenuTypeItem$Data$$Parcelable(input);
        }

    }

    /**
     * Registered for CabsResponse.Data and builds CabsTabsData$Data$$Parcelable. The constructor
     * accepts that nested type.
     */
    private static final class CabsTabsDataDataConverter implements Parcels.ParcelableFactory<com.zalreto.ui.cabs.data.CabsResponse.Data> {

        @Override
        public CabsTabsData$Data$$Parcelable buildParcelable(com.zalreto.ui.cabs.data.CabsResponse.Data input) {
            return new CabsTabsData$Data$$Parcelable(input);
        }

    }

    /**
     * NewsFeed.Data. The outer NewsFeed has its own converter.
     */
    private static final class NewsFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.NewsFeed.Data> {

        @Override
        public NewsFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.NewsFeed.Data input) {
            return new NewsFeed$Data$$Parcelable(input);
        }

    }

    /**
     * BannerFeed.Data. It is separate from the bill payment BannerItem.
     */
    private static final class BannerFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.BannerFeed.Data> {

        @Override
        public BannerFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.BannerFeed.Data input) {
            return new BannerFeed$Data$$Parcelable(input);
        }

    }

    /**
     * DataBalanceCardFeed.Data. DataBalanceQuery is its sibling key.
     */
    private static final class DataBalanceCardFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.DataBalanceCardFeed.Data> {

        @Override
        public DataBalanceCardFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.DataBalanceCardFeed.Data input) {
            return new DataBalanceCardFeed$Data$$Parcelable(input);
        }

    }

    /**
     * DealOfDayFeed.Data. The outer feed is keyed separately.
     */
    private static final class DealOfDayFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.DealOfDayFeed.Data> {

        @Override
        public DealOfDayFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.DealOfDayFeed.Data input) {
            return new DealOfDayFeed$Data$$Parcelable(input);
        }

    }

    /**
     * CabScannerData.Data. The outer scanner data has its own entry.
     */
    private static final class CabScannerDataDataConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.CabScannerData.Data> {

        @Override
        public CabScannerData$Data$$Parcelable buildParcelable(com.zalreto.network.data.cabs.CabScannerData.Data input) {
            return new CabScannerData$Data$$Parcelable(input);
        }

    }

    /**
     * FoodGridFeed.Data. GridItem under the same feed is separate.
     */
    private static final class FoodGridFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.FoodGridFeed.Data> {

        @Override
        public FoodGridFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.FoodGridFeed.Data input) {
            return new FoodGridFeed$Data$$Parcelable(input);
        }

    }

    /**
     * FoodRestaurantListingData.CarouselTypeItem.Data. The outer carousel item has its own
     * converter.
     */
    private static final class FoodRestaurantListingDataCarouselTypeItemDataConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodRestaurantListingData.CarouselTypeItem.Data> {

        @Override
        public FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodRestaurantListingData.CarouselTypeItem.Data input) {
            return new FoodRestaurantListingData$CarouselTypeItem$Data$$Parcelable(input);
        }

    }

    /**
     * SettingsFeed.Data. Its nested Preference is registered separately.
     */
    private static final class SettingsFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.SettingsFeed.Data> {

        @Override
        public SettingsFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.SettingsFeed.Data input) {
            return new SettingsFeed$Data$$Parcelable(input);
        }

    }

    /**
     * Registered for RateCardFeed.RateCardFeedData and builds RateCardFeed$Data$$Parcelable, whose
     * constructor takes that nested type.
     */
    private static final class RateCardFeedDataConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.RateCardFeed.RateCardFeedData> {

        @Override
        public RateCardFeed$Data$$Parcelable buildParcelable(com.zalreto.newfeed.data.RateCardFeed.RateCardFeedData input) {
            return new RateCardFeed$Data$$Parcelable(input);
        }

    }

    /**
     * Serves FoodItem.CustomizeOptionsWrapper. It is distinct from CustomizeOption and its
     * Options.
     */
    private static final class FoodRestaurantDetailsDataFoodItemCustomizeOptionsWrapperConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper> {

        @Override
        public FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper input) {
            return new FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper$$Parcelable(input);
        }

    }

    /**
     * FoodItem.CustomizeOption. Its nested Options is keyed separately.
     */
    private static final class FoodRestaurantDetailsDataFoodItemCustomizeOptionConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption> {

        @Override
        public FoodRestaurantDetailsData$FoodItem$CustomizeOption$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption input) {
            return new FoodRestaurantDetailsData$FoodItem$CustomizeOption$$Parcelable(input);
        }

    }

    /**
     * Outer customer support orders data. LiteOrderDetail and PageMetaDataDTO inside it have their
     * own entries.
     */
    private static final class CustomerSupportOrdersDataConverter implements Parcels.ParcelableFactory<com.zalreto.customersupport.entities.CustomerSupportOrdersData> {

        @Override
        public CustomerSupportOrdersData$$Parcelable buildParcelable(com.zalreto.customersupport.entities.CustomerSupportOrdersData input) {
            return new CustomerSupportOrdersData$$Parcelable(input);
        }

    }

    /**
     * Outer customer support landing wrapper. Topics is registered separately.
     */
    private static final class CustomerSupportLandingWrapperConverter implements Parcels.ParcelableFactory<com.zalreto.customersupport.entities.CustomerSupportLandingWrapper> {

        @Override
        public CustomerSupportLandingWrapper$$Parcelable buildParcelable(com.zalreto.customersupport.entities.CustomerSupportLandingWrapper input) {
            return new CustomerSupportLandingWrapper$$Parcelable(input);
        }

    }

    /**
     * Outer FAQ details. FaqAnswer, FaqCta and WriteToUsValue are separate keys.
     */
    private static final class CustomerSupportFaqDetailsConverter implements Parcels.ParcelableFactory<com.zalreto.customersupport.entities.CustomerSupportFaqDetails> {

        @Override
        public CustomerSupportFaqDetails$$Parcelable buildParcelable(com.zalreto.customersupport.entities.CustomerSupportFaqDetails input) {
            return new CustomerSupportFaqDetails$$Parcelable(input);
        }

    }

    /**
     * Outer CricketSummaryModel. BattingTeam, BowlingTeam and Comment are its nested entries.
     */
    private static final class CricketSummaryModelConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketSummaryModel> {

        @Override
        public CricketSummaryModel$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketSummaryModel input) {
            return new CricketSummaryModel$$Parcelable(input);
        }

    }

    /**
     * Wraps CricketSummaryHeader, a top-level cricket model type.
     */
    private static final class CricketSummaryHeaderConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketSummaryHeader> {

        @Override
        public CricketSummaryHeader$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketSummaryHeader input) {
            return new CricketSummaryHeader$$Parcelable(input);
        }

    }

    /**
     * Outer CricketScorecardModel. Its team and player nested types have four separate entries.
     */
    private static final class CricketScorecardModelConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketScorecardModel> {

        @Override
        public CricketScorecardModel$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketScorecardModel input) {
            return new CricketScorecardModel$$Parcelable(input);
        }

    }

    /**
     * Outer CricketScore. Its team, Status, Score and RecentScore types are keyed separately.
     */
    private static final class CricketScoreConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketScore> {

        @Override
        public CricketScore$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketScore input) {
            return new CricketScore$$Parcelable(input);
        }

    }

    /**
     * Outer CricketMatchSummary. Its four nested types each have a converter of their own.
     */
    private static final class CricketMatchSummaryConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketMatchSummary> {

        @Override
        public CricketMatchSummary$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketMatchSummary input) {
            return new CricketMatchSummary$$Parcelable(input);
        }

    }

    /**
     * Wraps CricketMatchMessage, building a fresh wrapper on each call.
     */
    private static final class CricketMatchMessageConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketMatchMessage> {

        @Override
        public CricketMatchMessage$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketMatchMessage input) {
            return new CricketMatchMessage$$Parcelable(input);
        }

    }

    /**
     * Feed package CricketFeed. It is separate from the cricket model types.
     */
    private static final class CricketFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.CricketFeed> {

        @Override
        public CricketFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.CricketFeed input) {
            return new CricketFeed$$Parcelable(input);
        }

    }

    /**
     * Wraps CricketCommentary with no checks on the input.
     */
    private static final class CricketCommentaryConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketCommentary> {

        @Override
        public CricketCommentary$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketCommentary input) {
            return new CricketCommentary$$Parcelable(input);
        }

    }

    /**
     * Wraps CouponsListingRequest. It is distinct from CouponsListingData.
     */
    private static final class CouponsListingRequestConverter implements Parcels.ParcelableFactory<com.zalreto.coupons.data.CouponsListingRequest> {

        @Override
        public CouponsListingRequest$$Parcelable buildParcelable(com.zalreto.coupons.data.CouponsListingRequest input) {
            return new CouponsListingRequest$$Parcelable(input);
        }

    }

    /**
     * Outer CouponsListingData. CouponDetailData and CouponMetaData are keyed separately.
     */
    private static final class CouponsListingDataConverter implements Parcels.ParcelableFactory<com.zalreto.coupons.data.CouponsListingData> {

        @Override
        public CouponsListingData$$Parcelable buildParcelable(com.zalreto.coupons.data.CouponsListingData input) {
            return new CouponsListingData$$Parcelable(input);
        }

    }

    /**
     * Wraps CouponsConditionsData, which has its own key in the coupons package.
     */
    private static final class CouponsConditionsDataConverter implements Parcels.ParcelableFactory<com.zalreto.coupons.data.CouponsConditionsData> {

        @Override
        public CouponsConditionsData$$Parcelable buildParcelable(com.zalreto.coupons.data.CouponsConditionsData input) {
            return new CouponsConditionsData$$Parcelable(input);
        }

    }

    /**
     * Serves ReferrrerOptionData.CouponNudge, separately from its outer type.
     */
    private static final class ReferrrerOptionDataCouponNudgeConverter implements Parcels.ParcelableFactory<com.zalreto.data.ReferrrerOptionData.CouponNudge> {

        @Override
        public ReferrrerOptionData$CouponNudge$$Parcelable buildParcelable(com.zalreto.data.ReferrrerOptionData.CouponNudge input) {
            return new ReferrrerOptionData$CouponNudge$$Parcelable(input);
        }

    }

    /**
     * CouponsListingData.CouponMetaData. CouponDetailData is its sibling entry.
     */
    private static final class CouponsListingDataCouponMetaDataConverter implements Parcels.ParcelableFactory<com.zalreto.coupons.data.CouponsListingData.CouponMetaData> {

        @Override
        public CouponsListingData$CouponMetaData$$Parcelable buildParcelable(com.zalreto.coupons.data.CouponsListingData.CouponMetaData input) {
            return new CouponsListingData$CouponMetaData$$Parcelable(input);
        }

    }

    /**
     * Cabs coupon list item. It is separate from the header and list data types.
     */
    private static final class CouponListItemConverter implements Parcels.ParcelableFactory<com.zalreto.ui.cabs.data.CouponListItem> {

        @Override
        public CouponListItem$$Parcelable buildParcelable(com.zalreto.ui.cabs.data.CouponListItem input) {
            return new CouponListItem$$Parcelable(input);
        }

    }

    /**
     * Cabs coupon list header, which has its own key.
     */
    private static final class CouponListHeaderConverter implements Parcels.ParcelableFactory<com.zalreto.ui.cabs.data.CouponListHeader> {

        @Override
        public CouponListHeader$$Parcelable buildParcelable(com.zalreto.ui.cabs.data.CouponListHeader input) {
            return new CouponListHeader$$Parcelable(input);
        }

    }

    /**
     * Cabs CouponListData. It is distinct from the coupons package listing data.
     */
    private static final class CouponListDataConverter implements Parcels.ParcelableFactory<com.zalreto.ui.cabs.data.CouponListData> {

        @Override
        public CouponListData$$Parcelable buildParcelable(com.zalreto.ui.cabs.data.CouponListData input) {
            return new CouponListData$$Parcelable(input);
        }

    }

    /**
     * CouponsListingData.CouponDetailData. It builds a new wrapper per call.
     */
    private static final class CouponsListingDataCouponDetailDataConverter implements Parcels.ParcelableFactory<com.zalreto.coupons.data.CouponsListingData.CouponDetailData> {

        @Override
        public CouponsListingData$CouponDetailData$$Parcelable buildParcelable(com.zalreto.coupons.data.CouponsListingData.CouponDetailData input) {
            return new CouponsListingData$CouponDetailData$$Parcelable(input);
        }

    }

    /**
     * Serves NewsContentData.Content. The outer content data has its own converter.
     */
    private static final class NewsContentDataContentConverter implements Parcels.ParcelableFactory<com.zalreto.activity.feed.data.NewsContentData.Content> {

        @Override
        public NewsContentData$Content$$Parcelable buildParcelable(com.zalreto.activity.feed.data.NewsContentData.Content input) {
            return new NewsContentData$Content$$Parcelable(input);
        }

    }

    /**
     * CabsSyncData.ConnectedAccount. Product and Locality are its siblings.
     */
    private static final class CabsSyncDataConnectedAccountConverter implements Parcels.ParcelableFactory<com.zalreto.ui.cabs.data.CabsSyncData.ConnectedAccount> {

        @Override
        public CabsSyncData$ConnectedAccount$$Parcelable buildParcelable(com.zalreto.ui.cabs.data.CabsSyncData.ConnectedAccount input) {
            return new CabsSyncData$ConnectedAccount$$Parcelable(input);
        }

    }

    /**
     * Wraps the bill payment CompanyDetail, building a fresh wrapper on each call.
     */
    private static final class CompanyDetailConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.CompanyDetail> {

        @Override
        public CompanyDetail$$Parcelable buildParcelable(com.zalreto.billpayment.data.CompanyDetail input) {
            return new CompanyDetail$$Parcelable(input);
        }

    }

    /**
     * CricketSummaryModel.Comment. It is distinct from CricketCommentary.
     */
    private static final class CricketSummaryModelCommentConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketSummaryModel.Comment> {

        @Override
        public CricketSummaryModel$Comment$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketSummaryModel.Comment input) {
            return new CricketSummaryModel$Comment$$Parcelable(input);
        }

    }

    /**
     * FoodItem.ComboSet. It is separate from the customization types.
     */
    private static final class FoodRestaurantDetailsDataFoodItemComboSetConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodItem.ComboSet> {

        @Override
        public FoodRestaurantDetailsData$FoodItem$ComboSet$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodItem.ComboSet input) {
            return new FoodRestaurantDetailsData$FoodItem$ComboSet$$Parcelable(input);
        }

    }

    /**
     * CollapseNotificationData has its own key, separate from each specifically named collapse
     * variant.
     */
    private static final class CollapseNotificationDataConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.collapse.CollapseNotificationData> {

        @Override
        public CollapseNotificationData$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.collapse.CollapseNotificationData input) {
            return new CollapseNotificationData$$Parcelable(input);
        }

    }

    /**
     * Wraps ClientNotificationData with no checks on the input.
     */
    private static final class ClientNotificationDataConverter implements Parcels.ParcelableFactory<com.zalreto.notification.client.ClientNotificationData> {

        @Override
        public ClientNotificationData$$Parcelable buildParcelable(com.zalreto.notification.client.ClientNotificationData input) {
            return new ClientNotificationData$$Parcelable(input);
        }

    }

    /**
     * Wraps ChatHeadData, building a new wrapper on each call.
     */
    private static final class ChatHeadDataConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.chathead.ChatHeadData> {

        @Override
        public ChatHeadData$$Parcelable buildParcelable(com.zalreto.utilities.chathead.ChatHeadData input) {
            return new ChatHeadData$$Parcelable(input);
        }

    }

    /**
     * Registered for CellTriangulationData and builds CellTriangulationDTO$$Parcelable. Its
     * CellTower and WifiAccessPoint are keyed separately.
     */
    private static final class CellTriangulationDtoConverter implements Parcels.ParcelableFactory<com.zalreto.ui.cabs.data.CellTriangulationData> {

        @Override
        public CellTriangulationDTO$$Parcelable buildParcelable(com.zalreto.ui.cabs.data.CellTriangulationData input) {
            return new CellTriangulationDTO$$Parcelable(input);
        }

    }

    /**
     * Registered for CellTriangulationData.CellTower and builds
     * CellTriangulationDTO$CellTower$$Parcelable from it.
     */
    private static final class CellTriangulationDtoCellTowerConverter implements Parcels.ParcelableFactory<com.zalreto.ui.cabs.data.CellTriangulationData.CellTower> {

        @Override
        public CellTriangulationDTO$CellTower$$Parcelable buildParcelable(com.zalreto.ui.cabs.data.CellTriangulationData.CellTower input) {
            return new CellTriangulationDTO$CellTower$$Parcelable(input);
        }

    }

    /**
     * Bill payment CategoryGridItem. It is distinct from the feed GridItem types.
     */
    private static final class CategoryGridItemConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.CategoryGridItem> {

        @Override
        public CategoryGridItem$$Parcelable buildParcelable(com.zalreto.billpayment.data.CategoryGridItem input) {
            return new CategoryGridItem$$Parcelable(input);
        }

    }

    /**
     * Bill payment CategoryBiller. SubCategoryBiller has its own entry.
     */
    private static final class CategoryBillerConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.CategoryBiller> {

        @Override
        public CategoryBiller$$Parcelable buildParcelable(com.zalreto.billpayment.data.CategoryBiller input) {
            return new CategoryBiller$$Parcelable(input);
        }

    }

    /**
     * FoodRestaurantDetailsData.Category. It is separate from the bill payment category types.
     */
    private static final class FoodRestaurantDetailsDataCategoryConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodRestaurantDetailsData.Category> {

        @Override
        public FoodRestaurantDetailsData$Category$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodRestaurantDetailsData.Category input) {
            return new FoodRestaurantDetailsData$Category$$Parcelable(input);
        }

    }

    /**
     * Outer carousel item of the restaurant listing. Its Data type is registered separately.
     */
    private static final class FoodRestaurantListingDataCarouselTypeItemConverter implements Parcels.ParcelableFactory<com.zalreto.activity.food.data.FoodRestaurantListingData.CarouselTypeItem> {

        @Override
        public FoodRestaurantListingData$CarouselTypeItem$$Parcelable buildParcelable(com.zalreto.activity.food.data.FoodRestaurantListingData.CarouselTypeItem input) {
            return new FoodRestaurantListingData$CarouselTypeItem$$Parcelable(input);
        }

    }

    /**
     * Offline cabs cancellation response. It builds a new wrapper on each call.
     */
    private static final class CancellationResponseOkConverter implements Parcels.ParcelableFactory<com.zalreto.ui.offlinecabs.data.CancellationResponseOK> {

        @Override
        public CancellationResponseOK$$Parcelable buildParcelable(com.zalreto.ui.offlinecabs.data.CancellationResponseOK input) {
            return new CancellationResponseOK$$Parcelable(input);
        }

    }

    /**
     * Wraps the notification framework's CallToAction with no checks on the input.
     */
    private static final class CallToActionConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.notificationFramework.data.CallToAction> {

        @Override
        public CallToAction$$Parcelable buildParcelable(com.zalreto.utilities.notificationFramework.data.CallToAction input) {
            return new CallToAction$$Parcelable(input);
        }

    }

    /**
     * Registered for CabsResponse and builds CabsTabsData$$Parcelable, whose constructor takes a
     * CabsResponse.
     */
    private static final class CabsTabsDataConverter implements Parcels.ParcelableFactory<com.zalreto.ui.cabs.data.CabsResponse> {

        @Override
        public CabsTabsData$$Parcelable buildParcelable(com.zalreto.ui.cabs.data.CabsResponse input) {
            return new CabsTabsData$$Parcelable(input);
        }

    }

    /**
     * Outer CabsSyncData. Its three nested types have their own entries.
     */
    private static final class CabsSyncDataConverter implements Parcels.ParcelableFactory<com.zalreto.ui.cabs.data.CabsSyncData> {

        @Override
        public CabsSyncData$$Parcelable buildParcelable(com.zalreto.ui.cabs.data.CabsSyncData input) {
            return new CabsSyncData$$Parcelable(input);
        }

    }

    /**
     * Outer CabScannerData. CabScannerData.Data is keyed separately.
     */
    private static final class CabScannerDataConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.CabScannerData> {

        @Override
        public CabScannerData$$Parcelable buildParcelable(com.zalreto.network.data.cabs.CabScannerData input) {
            return new CabScannerData$$Parcelable(input);
        }

    }

    /**
     * Event bus CabsAddAccountEvent. It builds a fresh wrapper on each call.
     */
    private static final class CabsAddAccountEventConverter implements Parcels.ParcelableFactory<com.zalreto.utilities.rx.eventbus.events.CabsAddAccountEvent> {

        @Override
        public CabsAddAccountEvent$$Parcelable buildParcelable(com.zalreto.utilities.rx.eventbus.events.CabsAddAccountEvent input) {
            return new CabsAddAccountEvent$$Parcelable(input);
        }

    }

    /**
     * Serves ValidateApiResponse.CabOfflineData, separately from the outer response.
     */
    private static final class ValidateApiResponseCabOfflineDataConverter implements Parcels.ParcelableFactory<com.zalreto.data.ValidateApiResponse.CabOfflineData> {

        @Override
        public ValidateApiResponse$CabOfflineData$$Parcelable buildParcelable(com.zalreto.data.ValidateApiResponse.CabOfflineData input) {
            return new ValidateApiResponse$CabOfflineData$$Parcelable(input);
        }

    }

    /**
     * BookCabResponse.CabLocation. The tracking response uses CabCurrentLocation instead.
     */
    private static final class BookCabResponseCabLocationConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.BookCabResponse.CabLocation> {

        @Override
        public BookCabResponse$CabLocation$$Parcelable buildParcelable(com.zalreto.network.data.cabs.BookCabResponse.CabLocation input) {
            return new BookCabResponse$CabLocation$$Parcelable(input);
        }

    }

    /**
     * Offline cabs CabDetailsData, which is distinct from BookedCabDetails.
     */
    private static final class CabDetailsDataConverter implements Parcels.ParcelableFactory<com.zalreto.ui.offlinecabs.data.CabDetailsData> {

        @Override
        public CabDetailsData$$Parcelable buildParcelable(com.zalreto.ui.offlinecabs.data.CabDetailsData input) {
            return new CabDetailsData$$Parcelable(input);
        }

    }

    /**
     * Outer CabData. Data and Surcharge are nested entries of their own.
     */
    private static final class CabDataConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.CabData> {

        @Override
        public CabData$$Parcelable buildParcelable(com.zalreto.network.data.cabs.CabData input) {
            return new CabData$$Parcelable(input);
        }

    }

    /**
     * TrackingCabResponse.CabCurrentLocation. It is separate from BookCabResponse.CabLocation.
     */
    private static final class TrackingCabResponseCabCurrentLocationConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.TrackingCabResponse.CabCurrentLocation> {

        @Override
        public TrackingCabResponse$CabCurrentLocation$$Parcelable buildParcelable(com.zalreto.network.data.cabs.TrackingCabResponse.CabCurrentLocation input) {
            return new TrackingCabResponse$CabCurrentLocation$$Parcelable(input);
        }

    }

    /**
     * Outer CabCardFeed. Its Data type is keyed separately.
     */
    private static final class CabCardFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.CabCardFeed> {

        @Override
        public CabCardFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.CabCardFeed input) {
            return new CabCardFeed$$Parcelable(input);
        }

    }

    /**
     * Registered for CabBookingOptions and builds CabBookingOptionsData$$Parcelable from it.
     */
    private static final class CabBookingOptionsDataConverter implements Parcels.ParcelableFactory<com.zalreto.ui.cabs.data.CabBookingOptions> {

        @Override
        public CabBookingOptionsData$$Parcelable buildParcelable(com.zalreto.ui.cabs.data.CabBookingOptions input) {
            return new CabBookingOptionsData$$Parcelable(input);
        }

    }

    /**
     * Registered for CabBookingOptions.CabBookingOption and builds
     * CabBookingOptionsData$CabBookingOption$$Parcelable from it.
     */
    private static final class CabBookingOptionsDataCabBookingOptionConverter implements Parcels.ParcelableFactory<com.zalreto.ui.cabs.data.CabBookingOptions.CabBookingOption> {

        @Override
        public CabBookingOptionsData$CabBookingOption$$Parcelable buildParcelable(com.zalreto.ui.cabs.data.CabBookingOptions.CabBookingOption input) {
            return new CabBookingOptionsData$CabBookingOption$$Parcelable(input);
        }

    }

    /**
     * Outer CabAuthParams. ButtonContent and RetryContent are keyed separately.
     */
    private static final class CabAuthParamsConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.CabAuthParams> {

        @Override
        public CabAuthParams$$Parcelable buildParcelable(com.zalreto.network.data.cabs.CabAuthParams input) {
            return new CabAuthParams$$Parcelable(input);
        }

    }

    /**
     * TrackingCabResponse.Cab. The booking response's cab type is a different class.
     */
    private static final class TrackingCabResponseCabConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.TrackingCabResponse.Cab> {

        @Override
        public TrackingCabResponse$Cab$$Parcelable buildParcelable(com.zalreto.network.data.cabs.TrackingCabResponse.Cab input) {
            return new TrackingCabResponse$Cab$$Parcelable(input);
        }

    }

    /**
     * Registered for BookCabResponse.BookCabResponseCab and builds
     * BookCabResponse$Cab$$Parcelable, whose constructor accepts that nested type.
     */
    private static final class BookCabResponseCabConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCab> {

        @Override
        public BookCabResponse$Cab$$Parcelable buildParcelable(com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCab input) {
            return new BookCabResponse$Cab$$Parcelable(input);
        }

    }

    /**
     * CabAuthParams.ButtonContent. RetryContent is its sibling entry.
     */
    private static final class CabAuthParamsButtonContentConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.CabAuthParams.ButtonContent> {

        @Override
        public CabAuthParams$ButtonContent$$Parcelable buildParcelable(com.zalreto.network.data.cabs.CabAuthParams.ButtonContent input) {
            return new CabAuthParams$ButtonContent$$Parcelable(input);
        }

    }

    /**
     * CricketScorecardModel.BowlingTeamPlayer. It is separate from the bowling team type itself.
     */
    private static final class CricketScorecardModelBowlingTeamPlayerConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketScorecardModel.BowlingTeamPlayer> {

        @Override
        public CricketScorecardModel$BowlingTeamPlayer$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketScorecardModel.BowlingTeamPlayer input) {
            return new CricketScorecardModel$BowlingTeamPlayer$$Parcelable(input);
        }

    }

    /**
     * CricketMatchSummary.BowlingTeam. It is one of three BowlingTeam classes, each with its own
     * key.
     */
    private static final class CricketMatchSummaryBowlingTeamConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketMatchSummary.BowlingTeam> {

        @Override
        public CricketMatchSummary$BowlingTeam$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketMatchSummary.BowlingTeam input) {
            return new CricketMatchSummary$BowlingTeam$$Parcelable(input);
        }

    }

    /**
     * CricketSummaryModel.BowlingTeam. Its Class key keeps it apart from the other two.
     */
    private static final class CricketSummaryModelBowlingTeamConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketSummaryModel.BowlingTeam> {

        @Override
        public CricketSummaryModel$BowlingTeam$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketSummaryModel.BowlingTeam input) {
            return new CricketSummaryModel$BowlingTeam$$Parcelable(input);
        }

    }

    /**
     * CricketScorecardModel.BowlingTeam. The player type beneath it is registered separately.
     */
    private static final class CricketScorecardModelBowlingTeamConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketScorecardModel.BowlingTeam> {

        @Override
        public CricketScorecardModel$BowlingTeam$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketScorecardModel.BowlingTeam input) {
            return new CricketScorecardModel$BowlingTeam$$Parcelable(input);
        }

    }

    /**
     * Offline cabs booking response. It builds a new wrapper on each call.
     */
    private static final class BookingResponseOkConverter implements Parcels.ParcelableFactory<com.zalreto.ui.offlinecabs.data.BookingResponseOK> {

        @Override
        public BookingResponseOK$$Parcelable buildParcelable(com.zalreto.ui.offlinecabs.data.BookingResponseOK input) {
            return new BookingResponseOK$$Parcelable(input);
        }

    }

    /**
     * Wraps BookedDriverDetails from the cabs UI data package.
     */
    private static final class BookedDriverDetailsConverter implements Parcels.ParcelableFactory<com.zalreto.ui.cabs.data.BookedDriverDetails> {

        @Override
        public BookedDriverDetails$$Parcelable buildParcelable(com.zalreto.ui.cabs.data.BookedDriverDetails input) {
            return new BookedDriverDetails$$Parcelable(input);
        }

    }

    /**
     * Wraps BookedCabDetails. It is distinct from the offline CabDetailsData.
     */
    private static final class BookedCabDetailsConverter implements Parcels.ParcelableFactory<com.zalreto.ui.cabs.data.BookedCabDetails> {

        @Override
        public BookedCabDetails$$Parcelable buildParcelable(com.zalreto.ui.cabs.data.BookedCabDetails input) {
            return new BookedCabDetails$$Parcelable(input);
        }

    }

    /**
     * Outer BookCabResponse. Its four nested types have their own entries.
     */
    private static final class BookCabResponseConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.BookCabResponse> {

        @Override
        public BookCabResponse$$Parcelable buildParcelable(com.zalreto.network.data.cabs.BookCabResponse input) {
            return new BookCabResponse$$Parcelable(input);
        }

    }

    /**
     * Outer BookCabRequest. Pick, Drop and PaymentMethod are keyed separately.
     */
    private static final class BookCabRequestConverter implements Parcels.ParcelableFactory<com.zalreto.network.data.cabs.BookCabRequest> {

        @Override
        public BookCabRequest$$Parcelable buildParcelable(com.zalreto.network.data.cabs.BookCabRequest input) {
            return new BookCabRequest$$Parcelable(input);
        }

    }

    /**
     * Bill payment BillRequest. It builds a new wrapper on each call.
     */
    private static final class BillRequestConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.BillRequest> {

        @Override
        public BillRequest$$Parcelable buildParcelable(com.zalreto.billpayment.data.BillRequest input) {
            return new BillRequest$$Parcelable(input);
        }

    }

    /**
     * Outer bill payment landing data. LandingHeaderItem is separate.
     */
    private static final class BillPaymentLandingDataConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.BillPaymentLandingData> {

        @Override
        public BillPaymentLandingData$$Parcelable buildParcelable(com.zalreto.billpayment.data.BillPaymentLandingData input) {
            return new BillPaymentLandingData$$Parcelable(input);
        }

    }

    /**
     * BillFetchResponse. BillFetchError has its own converter.
     */
    private static final class BillFetchResponseConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.BillFetchResponse> {

        @Override
        public BillFetchResponse$$Parcelable buildParcelable(com.zalreto.billpayment.data.BillFetchResponse input) {
            return new BillFetchResponse$$Parcelable(input);
        }

    }

    /**
     * Wraps BillFetchError with no checks on the input.
     */
    private static final class BillFetchErrorConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.BillFetchError> {

        @Override
        public BillFetchError$$Parcelable buildParcelable(com.zalreto.billpayment.data.BillFetchError input) {
            return new BillFetchError$$Parcelable(input);
        }

    }

    /**
     * Wraps BillerCity, building a fresh wrapper on each call.
     */
    private static final class BillerCityConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.BillerCity> {

        @Override
        public BillerCity$$Parcelable buildParcelable(com.zalreto.billpayment.data.BillerCity input) {
            return new BillerCity$$Parcelable(input);
        }

    }

    /**
     * BillerCategory. It is separate from ParentCategory.
     */
    private static final class BillerCategoryConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.BillerCategory> {

        @Override
        public BillerCategory$$Parcelable buildParcelable(com.zalreto.billpayment.data.BillerCategory input) {
            return new BillerCategory$$Parcelable(input);
        }

    }

    /**
     * BillerAttributeMultiValue. BillerAttributeDefinition is its sibling entry.
     */
    private static final class BillerAttributeMultiValueConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.BillerAttributeMultiValue> {

        @Override
        public BillerAttributeMultiValue$$Parcelable buildParcelable(com.zalreto.billpayment.data.BillerAttributeMultiValue input) {
            return new BillerAttributeMultiValue$$Parcelable(input);
        }

    }

    /**
     * Wraps BillerAttributeDefinition, building a new wrapper on each call.
     */
    private static final class BillerAttributeDefinitionConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.BillerAttributeDefinition> {

        @Override
        public BillerAttributeDefinition$$Parcelable buildParcelable(com.zalreto.billpayment.data.BillerAttributeDefinition input) {
            return new BillerAttributeDefinition$$Parcelable(input);
        }

    }

    /**
     * BillDetails. It is distinct from the Bill type.
     */
    private static final class BillDetailsConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.BillDetails> {

        @Override
        public BillDetails$$Parcelable buildParcelable(com.zalreto.billpayment.data.BillDetails input) {
            return new BillDetails$$Parcelable(input);
        }

    }

    /**
     * Bill. BillItem is served by a differently named converter.
     */
    private static final class BillConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.Bill> {

        @Override
        public Bill$$Parcelable buildParcelable(com.zalreto.billpayment.data.Bill input) {
            return new Bill$$Parcelable(input);
        }

    }

    /**
     * CricketScorecardModel.BattingTeamPlayer. It is separate from the batting team type.
     */
    private static final class CricketScorecardModelBattingTeamPlayerConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketScorecardModel.BattingTeamPlayer> {

        @Override
        public CricketScorecardModel$BattingTeamPlayer$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketScorecardModel.BattingTeamPlayer input) {
            return new CricketScorecardModel$BattingTeamPlayer$$Parcelable(input);
        }

    }

    /**
     * CricketMatchSummary.BattingTeam. It is one of three BattingTeam classes.
     */
    private static final class CricketMatchSummaryBattingTeamConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketMatchSummary.BattingTeam> {

        @Override
        public CricketMatchSummary$BattingTeam$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketMatchSummary.BattingTeam input) {
            return new CricketMatchSummary$BattingTeam$$Parcelable(input);
        }

    }

    /**
     * CricketSummaryModel.BattingTeam. Its Class key keeps it apart from the others.
     */
    private static final class CricketSummaryModelBattingTeamConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketSummaryModel.BattingTeam> {

        @Override
        public CricketSummaryModel$BattingTeam$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketSummaryModel.BattingTeam input) {
            return new CricketSummaryModel$BattingTeam$$Parcelable(input);
        }

    }

    /**
     * CricketScorecardModel.BattingTeam. Its player type is keyed separately.
     */
    private static final class CricketScorecardModelBattingTeamConverter implements Parcels.ParcelableFactory<com.zalreto.news.cricket.model.CricketScorecardModel.BattingTeam> {

        @Override
        public CricketScorecardModel$BattingTeam$$Parcelable buildParcelable(com.zalreto.news.cricket.model.CricketScorecardModel.BattingTeam input) {
            return new CricketScorecardModel$BattingTeam$$Parcelable(input);
        }

    }

    /**
     * Registered for DealMainLandingContent.DealBanner and builds
     * DealMainLandingModel$Banners$$Parcelable from it.
     */
    private static final class DealMainLandingModelBannersConverter implements Parcels.ParcelableFactory<com.zalreto.deals_v2.model.DealMainLandingContent.DealBanner> {

        @Override
        public DealMainLandingModel$Banners$$Parcelable buildParcelable(com.zalreto.deals_v2.model.DealMainLandingContent.DealBanner input) {
            return new DealMainLandingModel$Banners$$Parcelable(input);
        }

    }

    /**
     * Bill payment BannerItem. It is distinct from BannerFeed.
     */
    private static final class BannerItemConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.BannerItem> {

        @Override
        public BannerItem$$Parcelable buildParcelable(com.zalreto.billpayment.data.BannerItem input) {
            return new BannerItem$$Parcelable(input);
        }

    }

    /**
     * Outer BannerFeed. BannerFeed.Data is keyed separately.
     */
    private static final class BannerFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.BannerFeed> {

        @Override
        public BannerFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.BannerFeed input) {
            return new BannerFeed$$Parcelable(input);
        }

    }

    /**
     * Offline cabs availability response. AvailabilityItem has its own entry.
     */
    private static final class AvailabilityResponseOkConverter implements Parcels.ParcelableFactory<com.zalreto.ui.offlinecabs.data.AvailabilityResponseOK> {

        @Override
        public AvailabilityResponseOK$$Parcelable buildParcelable(com.zalreto.ui.offlinecabs.data.AvailabilityResponseOK input) {
            return new AvailabilityResponseOK$$Parcelable(input);
        }

    }

    /**
     * Wraps AvailabilityItem, building a fresh wrapper on each call.
     */
    private static final class AvailabilityItemConverter implements Parcels.ParcelableFactory<com.zalreto.ui.offlinecabs.data.AvailabilityItem> {

        @Override
        public AvailabilityItem$$Parcelable buildParcelable(com.zalreto.ui.offlinecabs.data.AvailabilityItem input) {
            return new AvailabilityItem$$Parcelable(input);
        }

    }

    /**
     * Recharge Audits. AuditResponseData is a separate class and key.
     */
    private static final class AuditsConverter implements Parcels.ParcelableFactory<com.zalreto.activity.transactions.recharge.Data.Audits> {

        @Override
        public Audits$$Parcelable buildParcelable(com.zalreto.activity.transactions.recharge.Data.Audits input) {
            return new Audits$$Parcelable(input);
        }

    }

    /**
     * Wraps AuditResponseData with no checks on the input.
     */
    private static final class AuditResponseDataConverter implements Parcels.ParcelableFactory<com.zalreto.activity.transactions.recharge.Data.AuditResponseData> {

        @Override
        public AuditResponseData$$Parcelable buildParcelable(com.zalreto.activity.transactions.recharge.Data.AuditResponseData input) {
            return new AuditResponseData$$Parcelable(input);
        }

    }

    /**
     * Bill payment AttributeId. It builds a new wrapper on each call.
     */
    private static final class AttributeIdConverter implements Parcels.ParcelableFactory<com.zalreto.billpayment.data.AttributeId> {

        @Override
        public AttributeId$$Parcelable buildParcelable(com.zalreto.billpayment.data.AttributeId input) {
            return new AttributeId$$Parcelable(input);
        }

    }

    /**
     * Outer AirPollutionFeed. Its Data type has a separate converter.
     */
    private static final class AirPollutionFeedConverter implements Parcels.ParcelableFactory<com.zalreto.newfeed.data.AirPollutionFeed> {

        @Override
        public AirPollutionFeed$$Parcelable buildParcelable(com.zalreto.newfeed.data.AirPollutionFeed input) {
            return new AirPollutionFeed$$Parcelable(input);
        }

    }

}
