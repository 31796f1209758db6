package com.valvaro.zomato.chathead;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * The head's touch handling (split out of ChatHeadService): drag it, tap it (under 20 px and
 * 500 ms) to open its popup, or hold it 600 ms to show the remove target and drop it there.
 */
final class ChatHeadTouchListener implements View.OnTouchListener {

    private final ChatHeadService service;
    private final Handler handler = new Handler();
    private final Runnable longPress;
    private boolean dragging;
    private boolean overTarget;
    private long downTime;
    private int touchStartX;
    private int touchStartY;
    private int startParamX;
    private int startParamY;

    ChatHeadTouchListener(ChatHeadService service) {
        this.service = service;
        this.longPress = ServiceUpdateRunnable.create(this);
    }

    /** The long press: the remove target shows and drops on it are watched for. */
    static void refreshHeads(ChatHeadTouchListener owner) {
        owner.dragging = true;
        if (owner.service.removeView != null) {
            owner.service.removeView.show();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!(service.headLayout != null && service.headLayout.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return false;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.headLayout.getLayoutParams();
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                service.cancelFade();
                downTime = System.currentTimeMillis();
                touchStartX = x;
                touchStartY = y;
                startParamX = params.x;
                startParamY = params.y;
                overTarget = false;
                handler.postDelayed(longPress, 600);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging && service.removeView != null && service.removeView.onTouchDown(x, y)) {
                    if (!overTarget) {
                        service.removeView.onAttach();
                    }
                    overTarget = service.removeView.onTouchUp(x, y);
                } else if (overTarget) {
                    overTarget = false;
                    service.removeView.onDetach();
                }
                params.x = startParamX + (x - touchStartX);
                params.y = startParamY + (y - touchStartY);
                try {
                    service.windowManager.updateViewLayout(service.headLayout, params);
                } catch (Exception e) {
                    ChatHeadService.handleServiceError(service, e);
                }
                break;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(longPress);
                boolean wasDragging = dragging;
                dragging = false;
                if (service.removeView != null) {
                    service.removeView.dismiss();
                }
                if (wasDragging && overTarget) {
                    service.removeAndStop();
                    break;
                }
                if (Math.abs(x - touchStartX) < 20 && Math.abs(y - touchStartY) < 20
                        && System.currentTimeMillis() - downTime < 500) {
                    service.onHeadClicked();
                } else {
                    service.snapToEdge(x);
                }
                service.scheduleFade(x);
                break;
            default:
                break;
        }
        return true;
    }
}
