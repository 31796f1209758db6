/*
 * Keeps an ordered list of dots, each an id plus a blinked flag, stored as Gson JSON in
 * PreferenceStore and advanced one at a time. Most reads reload the list first and every change is
 * saved at once, so the stored JSON is the real state. Flagging the first pending dot announces
 * the next one to listeners and starts a 500 ms timer that keeps flagging and announcing until
 * none remain or cancelAck runs.
 */
package com.zalreto.landing;

import android.util.Log;

import com.zalreto.PreferenceStore;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Deprecated
public class BlinkDotStore {
	private final String tag=BlinkDotStore.class.getSimpleName();
	public static final String BLINK_JSON_KEY="blink_json";

	public static final String WALLET_KEY="wallet";
	public static final String PROFILE_KEY="profile";

	/**
	 * Each gets onNext with the id of the dot announced as next; only clearListeners empties this
	 * list.
	 */
	private ArrayList<Subscriber<String>> listeners=new ArrayList<>();
	/**
	 * The running timer's subscriber and the subject that ends its interval through takeUntil;
	 * subscribeAck replaces both.
	 */
	private Subscriber ackSubscriber;
	private rx.subjects.PublishSubject ackSubject;

	private static BlinkDotStore instance;
	private BlinkDotList dots;

	/**
	 * Falls back to an empty list when nothing is stored, so dots starts non-null.
	 */
	public BlinkDotStore() {
		dots=loadDots();
		if(dots==null){
			dots=new BlinkDotList();
		}
	}

	public static void resetInstance(){
		instance=null;
	}

	public class BlinkDot{
		public String id;
		public boolean blinked;
	}


	public class BlinkDotList{
		ArrayList<BlinkDot> dotList=new ArrayList<>();
		public void add(BlinkDot dot){
			dotList.add(dot);
		}
		public Integer size(){
			return dotList==null?0:dotList.size();
		}

		public BlinkDot get(int i){
			return dotList.get(i);
		}
	}

	public BlinkDot createDot(String id){
		BlinkDot dot=new BlinkDot();
		dot.id=id;
		dot.blinked=false;
		return dot;
	}

	/**
	 * True only when this id is the first unblinked dot, since the loop stops at any other
	 * unblinked dot. With a blinked and b, c pending, b gives true and c gives false. Also
	 * replaces dots with the reloaded list.
	 */
	public boolean isBlinked(String id){
		boolean result=false;
		dots=loadDots();
		for(int i=0;dots!=null && i<dots.size();i++){
			if(dots.get(i).id.equals(id)){
				if(!dots.get(i).blinked){
					result=true;
					break;
				}
			}else {
				if(!dots.get(i).blinked){
					break;
				}
			}
		}

		return result;
	}

	/**
	 * Searches the in-memory list without reloading; null when no dot has this id.
	 */
	public Integer indexOfDot(String id){

		for(int i=0;i<dots.size();i++){
			if(dots.get(i).id.equals(id)){
				return i;
			}
		}
		return null;
	}

	public Integer nextUnblinkedIndex(){
		dots=loadDots();
		for(int i=0;dots!=null && i<dots.size();i++){
			if(!dots.get(i).blinked){
				return i;
			}
		}
		return null;
	}

	/**
	 * If id is not the first pending dot, a matching unblinked dot is only flagged and saved, with
	 * no notice, and it returns false. Otherwise the dot is flagged, the timer starts and the
	 * following pending dot is announced, and it returns true.
	 */
	public synchronized boolean markBlinked(String id){
		boolean result=false;
		if(!isBlinked(id)){
			for(int i=0;dots!=null && i<dots.size();i++){
				if(dots.get(i).id.equals(id)){
					if(!dots.get(i).blinked){
						dots.get(i).blinked=true;
						saveDots();
						break;
					}
				}
			}
		}else {

			Integer index=indexOfDot(id);
			dots.get(index).blinked=true;
			saveDots();
			Integer next=nextUnblinkedIndex();
			subscribeAck();
			if(next!=null && dots.size()>next){
				for(final Subscriber<String> listener:listeners){
					listener.onNext(dots.get(next).id);
				}

			}
			result=true;
		}
		return result;

	}

	/**
	 * Each call stops any earlier timer before replacing ackSubscriber, so one timer runs at a time.
	 */
	private void subscribeAck() {
		Log.d(tag,"Subscribing Ack");
		cancelAck();
		ackSubscriber=new Subscriber() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(Object o) {
				Log.d(tag,"After 500 ms");
					// Each tick flags the first pending dot, saves, and announces the one after
					// it; with none pending the timer cancels itself.
					Integer next=nextUnblinkedIndex();
					if(next!=null){
						dots.get(next).blinked=true;
						saveDots();
						Integer triggerDot=nextUnblinkedIndex();
						if(triggerDot!=null && dots.size()>triggerDot){
							for(final Subscriber<String> listener:listeners){
								listener.onNext(dots.get(triggerDot).id);
							}

						}
					}else{
						Log.d(tag,"Next is null");
						cancelAck();
					}

			}
		};
		ackSubject=rx.subjects.PublishSubject.create();
		// fires every 500 ms until cancelled through ackSubject
		Observable.interval(500L, TimeUnit.MILLISECONDS)
				.takeUntil(ackSubject).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(ackSubscriber);
	}

	public void cancelAck(){
		if(ackSubscriber!=null) {
			if(!ackSubscriber.isUnsubscribed()){
				ackSubscriber.unsubscribe();
				// Emitting here trips takeUntil, stopping the interval itself and not only this
				// subscriber.
				ackSubject.onNext((Object) null);
			}
		}
	}

	/**
	 * Announces the first pending dot without flagging it and restarts the timer; does nothing
	 * when none is pending.
	 */
	public void triggerNextBlinkDot(){

		Log.d(tag,"Trigger next blink dot");

		Integer next=nextUnblinkedIndex();
				if(next!=null){
					Log.d(tag,"Next blink dot is "+dots.get(next).id);
				    subscribeAck();
					if(next !=null && dots.size()>next){
						for(final Subscriber<String> listener:listeners){
							listener.onNext(dots.get(next).id);
						}
					}
				}
	}
	private void saveDots(){
		Gson gson=new Gson();
		String json=gson.toJson(dots);
		PreferenceStore.getInstance()
				.putString(BLINK_JSON_KEY,json);
	}
	/**
	 * Null when no JSON is stored, as Gson returns null for a null string.
	 */
	private BlinkDotList loadDots(){
		String json=
				PreferenceStore.getInstance()
						.getString(BLINK_JSON_KEY,(String) null);
		Gson gson=new Gson();
		BlinkDotList dotList=gson.fromJson(json,BlinkDotList.class);
		return dotList;
	}

	public synchronized boolean isDotBlinked(String dot){
		return isBlinked(dot);
	}
	public synchronized void addListener(Subscriber<String> listener){
		listeners.add(listener);
	}

	public void clearListeners(){
		listeners.clear();
	}

	public static BlinkDotStore getInstance(){
		if(instance==null){
			instance=new BlinkDotStore();
		}
		return instance;

	}
	/**
	 * Builds the list only when preferences hold none, so stored progress survives; a null array
	 * is ignored.
	 */
	public void initDots(String[] dotArg){
		if(dotArg == null){
			return;
		}

		if(loadDots() == null){
			if(dots==null){
				dots=new BlinkDotList();
			}
			else{
				dots.dotList.clear();
			}
			for (int i = 0; i < dotArg.length; i++) {
				dots.add(createDot(dotArg[i]));
				saveDots();
			}
		}
	}
}
