/*
 * Connects the retry button to LocalityLoadTask.retryLoad, which starts a fresh load.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener {
    final LocalityLoadTask task;

    RetryClickListener2(LocalityLoadTask task) {
        this.task = task;
    }

    public void onClick(View v) {
        task.retryLoad();
    }
}
