/*
 * Retries a status-5 order: clones the earlier task's bundle so it stays unchanged, sets
 * user_forced to "1" and runs a new PlaceOrderTask on the thread pool.
 */
package com.library.zomato.ordering.network;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;

class RetryClickListener implements DialogInterface.OnClickListener {
	final PlaceOrderTask task;

	RetryClickListener(PlaceOrderTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Bundle retryParams = (Bundle) task.params.clone();
		retryParams.putString("user_forced", "1");
		new PlaceOrderTask(task.activity).executeOnExecutor(
				AsyncTask.THREAD_POOL_EXECUTOR, retryParams);
	}
}
