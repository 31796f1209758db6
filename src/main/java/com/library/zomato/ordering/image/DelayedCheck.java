/*
 * Checked on the scheduler thread; while the loader is still in PHASE_INIT, it posts RetryTasks to
 * the UI thread.
 */
package com.library.zomato.ordering.image;

class DelayedCheck implements Runnable {

    final ImageLoader loader;

    DelayedCheck(ImageLoader loader) {
        this.loader = loader;
    }

    public void run() {

        if(loader.state==ImageLoader.PHASE_INIT) {

            loader.activity.runOnUiThread(new RetryTasks(this));

        }
    }

}
