package com.valvaro.zomato.chathead;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.Logger;

import org.parceler.Parcels;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

/**
 * The floating partner head: a draggable icon drawn over other apps. A tap opens the head's popup
 * (ChatHeadData.chatheadPopupImplentation, e.g. the coupons list), a long press shows the remove
 * target (chatheadPopupRemoveImplentation) and dropping the head on it stops the service. After
 * five idle seconds the head fades and snaps to the nearer edge. The start intent carries the
 * wrapped ChatHeadData under ChatHeadHelper.DATA_KEY, in a bundle under the same key.
 */
public class ChatHeadService extends Service {

    WindowManager windowManager;
    View headLayout;
    View headContainer;
    ChatHeadView headPopup;
    ChatHeadPopup removeView;
    final Point screenSize = new Point();
    int leftEdgeX;
    int rightEdgeX;
    private ChatHeadData chatHeadData;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private Subscription timerSubscription;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle bundle = intent == null ? null : intent.getBundleExtra(ChatHeadHelper.DATA_KEY);
        chatHeadData = bundle == null ? null : (ChatHeadData) Parcels.unwrap(bundle.getParcelable(ChatHeadHelper.DATA_KEY));
        if (chatHeadData == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        start();
        return START_NOT_STICKY;
    }

    private void start() {
        removeHead();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        windowManager.getDefaultDisplay().getSize(screenSize);
        int headSize = (int) getResources().getDimension(R.dimen.chathead_height);
        leftEdgeX = 0;
        rightEdgeX = screenSize.x - headSize;

        headLayout = LayoutInflater.from(this).inflate(R.layout.chathead_generic_layout, null);
        headContainer = headLayout.findViewById(R.id.chathead_container);
        ImageView headImage = (ImageView) headLayout.findViewById(R.id.chathead_img);
        if (headImage != null && chatHeadData.iconImgUrl != null) {
            Glide.with(this).load(chatHeadData.iconImgUrl).into(headImage);
        }
        headPopup = ChatHeadHelper.createChatHeadView(chatHeadData.chatheadPopupImplentation, this, windowManager);
        removeView = ChatHeadHelper.createChatHeadPopup(chatHeadData.chatheadPopupRemoveImplentation, this, windowManager);
        headLayout.setOnTouchListener(new ChatHeadTouchListener(this));

        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = rightEdgeX;
        params.y = ChatHeadHelper.getStatusBarHeight(this) + headSize;
        ChatHeadHelper.addViewSafely(windowManager, headLayout, params);
        scheduleFade(rightEdgeX);
    }

    /** Arms the idle timer: five seconds after the last touch the head fades and snaps. */
    void scheduleFade(int x) {
        cancelFade();
        rx.subjects.PublishSubject<Integer> timerSubject = rx.subjects.PublishSubject.create();
        timerSubscription = timerSubject.delay(5L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ServiceIntegerCallback.create(this, x, timerSubject), ServiceErrorCallback.create(this));
        subscriptions.add(timerSubscription);
        timerSubject.onNext(0);
    }

    void cancelFade() {
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
            subscriptions.remove(timerSubscription);
            timerSubscription = null;
        }
        if (headContainer != null) {
            headContainer.setAlpha(1.0f);
        }
    }

    /** Snaps the head to the left edge when released in the left half, else to the right. */
    void snapToEdge(int x) {
        if (headLayout != null && headLayout.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) headLayout.getLayoutParams();
            int target = x <= screenSize.x / 2 ? leftEdgeX : rightEdgeX;
            ChatHeadHelper.animateMoveX(windowManager, headLayout, params.x, target);
        }
    }

    /** A tap on the head opens its popup. */
    void onHeadClicked() {
        if (headPopup != null) {
            headPopup.show();
        }
    }

    /** Removes the head, its popup and the remove target, then stops the service. */
    void removeAndStop() {
        removeHead();
        stopSelf();
    }

    private void removeHead() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        if (removeView != null) {
            removeView.dismiss();
        }
        if (headPopup != null) {
            headPopup.dismiss();
        }
        ChatHeadHelper.removeViewSafely(windowManager, headLayout);
        headLayout = null;
    }

    /** An idle tick: fade, snap, and arm the next tick on the same subject. */
    static void handleServiceUpdate(ChatHeadService service, int x, rx.subjects.PublishSubject type, Integer value) {
        if (service.headContainer != null) {
            service.headContainer.setAlpha(0.5f);
        }
        service.snapToEdge(x);
        type.onNext(1);
    }

    static void handleServiceError(ChatHeadService service, Throwable throwable) {
        Logger.logError(ChatHeadHelper.TAG, throwable);
    }

    @Override
    public void onDestroy() {
        removeHead();
        super.onDestroy();
    }
}
