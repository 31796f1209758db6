/*
 * Runs on the UI thread and restarts each pending load in the loader's task list whose view still
 * expects it. A task with a url restarts when the view's current task is that same task or
 * remembers its url as previousUrl. A reset task with only a previousUrl restarts when the view's
 * task remembers the same previousUrl. The list is then replaced by the new tasks; if any live
 * view no longer matched, the list is emptied instead and onFailed is called.
 */
package com.library.zomato.ordering.image;

import com.library.zomato.ordering.utils.OrderUtils;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

class RetryTasks implements Runnable {

    final DelayedCheck delayed;

    RetryTasks(DelayedCheck delayed) {
        this.delayed = delayed;
    }

    public void run() {

        // The state is checked again because it can change between the scheduler check and this
        // run on the UI thread.
        if(delayed.loader.state==ImageLoader.PHASE_INIT) {

            // restart pending tasks whose view still waits for the same url
            ArrayList<BitmapLoadTask> newTasks = new ArrayList<>();
            boolean failed = false;
            for(BitmapLoadTask task:delayed.loader.tasks){
                if(!task.url.equals("")) {

                    // Tasks whose view has been collected are dropped without counting as a
                    // failure.
                    if (task.imageView != null && task.imageView.get() != null) {
                        BitmapLoadTask catchedTask = delayed.loader.viewTasks.findTask(task.imageView.get());
                        // Restart only when the view's current task is this task or remembers
                        // this url as previousUrl.
                        if (catchedTask != null && (catchedTask == task || catchedTask.previousUrl.equals(task.url)) ) {
                            BitmapLoadTask dummy = new BitmapLoadTask(task.url, task.imageView.get(), task.width, task.height, task.useCache, task.rounded,task.type, delayed.loader.sdk, delayed.loader);
                            try {
                                dummy.executeOnExecutor(OrderUtils.executor);
                            } catch (RejectedExecutionException excp) {
                                OrderUtils.taskQueue.clear();
                            }
                            // Inserting at index 0 leaves newTasks in the reverse order of tasks.
                            newTasks.add(0, dummy);
                        }else
                            failed = true;
                    }
                }else if(!task.previousUrl.equals("")){

                    if (task.imageView != null && task.imageView.get() != null) {
                        BitmapLoadTask catchedTask = delayed.loader.viewTasks.findTask(task.imageView.get());
                        if (catchedTask != null && catchedTask.previousUrl.equals(task.previousUrl) ) {
                            BitmapLoadTask dummy = new BitmapLoadTask(task.previousUrl, task.imageView.get(), task.width, task.height, task.useCache, task.rounded,task.type, delayed.loader.sdk, delayed.loader);
                            try {
                                dummy.executeOnExecutor(OrderUtils.executor);
                            } catch (RejectedExecutionException excp) {
                                OrderUtils.taskQueue.clear();
                            }
                            newTasks.add(0, dummy);
                        }else
                            failed = true;
                    }
                }
            }
            // On failure the list ends up empty, so the restarted tasks are no longer tracked even
            // though they still run.
            delayed.loader.tasks.clear();
            if(failed)
                delayed.loader.failureListener.onFailed();
            else
                delayed.loader.tasks.addAll(newTasks);

        }
    }

}
