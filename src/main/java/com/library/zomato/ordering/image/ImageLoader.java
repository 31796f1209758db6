/*
 * Binds image urls to ImageViews for one activity. display() cancels a view's outdated task and
 * puts a TaskDrawable on the view, showing a placeholder or a cached bitmap. It starts a
 * BitmapLoadTask only when the memory cache misses and records it in tasks. Setting the state to
 * PHASE_INIT schedules a delayed pass through DelayedCheck and RetryTasks that restarts the loads
 * still pending in tasks. BitmapLoadTask reads the state to skip work in PHASE_DESTROY.
 */
package com.library.zomato.ordering.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ImageLoader {
    /**
     * Single thread used only to delay the retry check; the loads themselves run on
     * OrderUtils.executor.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Tasks started by display() and not yet delivered; RetryTasks reads and replaces this list on
     * the UI thread.
     */
    public ArrayList<BitmapLoadTask> tasks =  new ArrayList<>();
    OrderSDK sdk;
    int state;
    LoadCallback failureListener;
    Activity activity;
    TaskLookup viewTasks;

    public ImageLoader(OrderSDK sdk, LoadCallback failureListener, Activity activity){
        this.sdk = sdk;
        this.failureListener = failureListener;
        this.activity = activity;
        viewTasks = new TaskLookup();
    }

    public int getState(){
        return state;
    }

    /**
     * Returns true when a new load is needed: the view has no task, or its task is for another
     * url, in which case that task is reset and cancelled. Returns false when the view's task
     * already targets url.
     */
    public boolean cancelOutdated(String url, ImageView imageView) {
        boolean cancel = true;
        final BitmapLoadTask bitmapWorkerTask = viewTasks.findTask(imageView);
        if (bitmapWorkerTask != null) {
            if (!bitmapWorkerTask.url.equals(url)) {
                if(bitmapWorkerTask.previousUrl.equals(""))
                    bitmapWorkerTask.previousUrl = new String(bitmapWorkerTask.url);
                bitmapWorkerTask.url = "";
                bitmapWorkerTask.cancel(true);
            } else {
                cancel = false;
            }
        }
        return cancel;
    }

    public void display(String url, Bitmap placeHolder, ImageView imageView,String type , int w, int h, boolean rounded){
        if (cancelOutdated(url, imageView)) {

            // On a memory-cache hit the cached bitmap becomes the drawable's bitmap, so the image
            // shows at once and no task is run.
            if(sdk.cache.get(viewTasks.buildKey(url,type))!=null){
                placeHolder = sdk.cache.get(viewTasks.buildKey(url,type));
                imageView.setBackgroundResource(0);
            }
            final BitmapLoadTask task = new BitmapLoadTask(url, imageView,  w, h, true, rounded, type, sdk, this);
            // The TaskDrawable ties the task to the view even when the task is not run, so
            // cancelOutdated and findTask find it on the next call.
            imageView.setImageDrawable(new TaskDrawable(sdk.getMainApplicationContext().getResources(), placeHolder, task));
            if (sdk.cache.get(viewTasks.buildKey(url,type)) == null) {
                try {
                    task.executeOnExecutor(OrderUtils.executor);
                } catch(RejectedExecutionException excp){
                    // A task the executor refuses is still added to tasks, so the next RetryTasks
                    // pass can start it again.
                    OrderUtils.taskQueue.clear();
                }
                tasks.add(task);
            }
        } else {
             // The same url is already in progress; the cast assumes the view's drawable is a
             // BitmapDrawable, as the TaskDrawable set earlier is.
             if (((BitmapDrawable) imageView.getDrawable()).getBitmap() != null) {
                 imageView.setBackgroundResource(0);
             }
        }
    }


    /**
     * Each switch to PHASE_INIT schedules one retry pass 50 ms later.
     */
    public void setState(int state){
        this.state = state;
        if(state==ImageLoader.PHASE_INIT){
            executor.schedule(new DelayedCheck(this),50, TimeUnit.MILLISECONDS);
        }
    }


    public static final int PHASE_INIT=0;
    public static final int PHASE_DESTROY=2;

}
