/*
 * Builds and posts status notifications from ZNotification data. show must run first: it loads
 * preferences, records the screen width used to size images, stores the data, and either starts an
 * ImageLoadTask, which later calls postNotification, or posts at once. A notification appears only
 * for a logged-in user and a delivery tab type, always under id 300, so each new one replaces the
 * last; order-progress notifications are pinned and later removed by an alarm that
 * NotificationCancelBroadcastReceiver handles.
 */
package com.library.zomato.ordering.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.view.Display;
import android.view.WindowManager;

import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.ZNotification;
import com.library.zomato.ordering.utils.OrderUtils;

public class NotificationBuilder {
    int screenWidth;
     Context context; 
     Notification builtNotification; 
    
     public NotificationBuilder(Context context) { 
          this.context = context; 
     } 
     
    ZNotification data;
    /**
     * Image set by ImageLoadTask; while it is null, the text style is used.
     */
    Bitmap largeIcon;
    private SharedPreferences prefs;
    
    public void show(ZNotification data){ 
         prefs = AppPreferences.getPreferences();
         WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        screenWidth = display.getWidth();
        this.data = data;
        // A nonblank image URL defers posting to the image task on the shared thread pool;
        // otherwise the notification is posted immediately without a large image.
        if(data.getImageUrl()!=null && data.getImageUrl().trim().length()>0)
            new ImageLoadTask(this, data.getImageUrl()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            postNotification();
    }
    
    public void cancel(int id){ 
         NotificationManager notificationManager = (NotificationManager)       context.getSystemService(Context.NOTIFICATION_SERVICE); 
          notificationManager.cancel(id); 
     }

     /**
      * Sets a non-waking wall-clock alarm timeMS from now that delivers id in the type extra to
      * the cancel receiver; request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so
      * a new call replaces the earlier alarm.
      */
     public void scheduleCancel(long timeMS, int id){ 
          Intent alarmIntent = new Intent(context, NotificationCancelBroadcastReceiver.class); 
          alarmIntent.putExtra("type", id); 
          PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0,       alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT); 
          AlarmManager alarmManeger = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE); 
  
         alarmManeger.set(AlarmManager.RTC, System.currentTimeMillis() + timeMS, alarmPendingIntent); 
    } 

    /**
     * Depends on prefs and data set by show; a uid of zero or less stops here, so logged-out users
     * see nothing.
     */
    final void postNotification(){
        ZNotification zNotification = data;
        //execute only if user is loggedin
        if(prefs.getInt("uid", 0) <= 0) return;
        
          NotificationCompat.Builder builder = new NotificationCompat.Builder(context); 
         NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE); 
         builder.setSmallIcon(OrderSDK.getInstance().getNotification_icon()).setLargeIcon(BitmapFactory.decodeResource(context.getResources(),OrderSDK.getInstance().getApp_icon())).setContentTitle("FoodOrder").setAutoCancel(true).setTicker(buildSummary(zNotification)); 
        
         // Only the delivery tab type produces a notification; any other type posts nothing.
         if(zNotification.getTabType()!=null && zNotification.getTabType().trim().length()>0 && zNotification.getTabType().equals("delivery")){ 
             builder.setContentText(buildSummary(zNotification));
             if(zNotification.getDeepLinkUri()!=null && zNotification.getDeepLinkUri().trim().length()>0){
                 Intent notificationIntent;
                 // Tapping opens DeepLinkRouter with the link in extras, marked as coming from the
                 // app; FLAG_CANCEL_CURRENT replaces any earlier pending intent, so stale extras
                 // are not kept.
                 notificationIntent = new Intent(context,DeepLinkRouter.class);
                 notificationIntent.putExtra("isSourceInApp",true);
                 notificationIntent.putExtra("uri",zNotification.getDeepLinkUri());
                 notificationIntent.putExtra("group_id",zNotification.getGroupId());
                 notificationIntent.putExtra("zpush",true);
                 PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                 builder.setContentIntent(pendingNotificationIntent);
             }

                 
                 // Expanded styles, maximum priority and default sound, vibration and lights are
                 // applied only from API 16; earlier versions show the plain notification.
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){ 
                     if(largeIcon!=null && zNotification.getImageUrl()!=null && zNotification.getImageUrl().trim().length()>0){
                         builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(largeIcon).setSummaryText(buildSummary(zNotification))); 
                     }else{ 
                         builder.setStyle(new NotificationCompat.BigTextStyle().bigText(buildSummary(zNotification))); 
                     } 
                     builder.setPriority(NotificationCompat.PRIORITY_MAX); 
                     builder.setDefaults(Notification.DEFAULT_ALL); 
                 } 
                     builtNotification = builder.build(); 
                     // These two order states pin the notification so the user cannot swipe it
                     // away, then schedule its removal after 300000 ms, five minutes, under the
                     // same id 300.
                     if(zNotification.getAction().equalsIgnoreCase("WAITING_FOR_RESTAURANT") || zNotification.getAction().equalsIgnoreCase("DELIVERY_ORDER_PLACED")) { 
                         builtNotification.flags |= Notification.FLAG_ONGOING_EVENT|Notification.FLAG_NO_CLEAR; 
                         scheduleCancel(300000, 300); 
                     } else{ 
                         builtNotification.flags |= Notification.FLAG_AUTO_CANCEL; 
                     } 
                     notificationManager.notify(300, builtNotification); 
                   } 
     } 
     
     /**
      * Joins the pieces of the summary split on the pipe character, which drops every pipe: "Order
      * placed|Arriving soon" becomes "Order placedArriving soon". A null notification gives an
      * empty string.
      */
     public static String buildSummary(ZNotification notification){ 
          String summary = ""; 
          if(notification!=null){ 
          OrderUtils.logMessage("NotificationSummary",notification.getSummary()); 
          String[] split = notification.getSummary().split("\\|"); 
          for(int i = 0; i<split.length;i++) summary+= split[i]; 
          } 
          return summary; 
     } 
    
    
}
