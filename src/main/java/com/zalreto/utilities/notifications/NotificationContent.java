/*
 * Plain holder for the pieces NotificationStyleBuilder reads when it builds a system notification:
 * texts, icons, images, a tap intent and a list of lines. Every field starts unset and no setter
 * checks its value. Which fields matter depends on the style chosen: for example, the inbox style
 * reads lines, and the big-picture style reads info, the large icon and the big picture.
 */
package com.zalreto.utilities.notifications;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import java.util.List;

public class NotificationContent {

	private PendingIntent contentIntent;
	/**
	 * Used as the summary line in the default and inbox styles, where null becomes an empty
	 * string.
	 */
	private String bigText;
	private String title;
	private int smallIcon;
	private Bitmap largeIcon;
	private String contentText;
	private String subText;
	private String ticker;
	/**
	 * The big-picture style builds both its titles from this value.
	 */
	private String info;
	private Bitmap bigPicture;

	public Bitmap getBigPicture() {
		return bigPicture;
	}

	public void setBigPicture(Bitmap bigPicture) {
		this.bigPicture = bigPicture;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getBigText() {
		return bigText;
	}

	public void setBigText(String bigText) {
		this.bigText = bigText;
	}

	public List<String> getLines() {
		return lines;
	}

	public void setLines(List<String> lines) {
		this.lines = lines;
	}

	/**
	 * Must be non-null when the inbox style is chosen, because that style loops over it directly.
	 */
	private List<String> lines;


	public String getContentText() {
		return contentText;
	}

	public void setContentText(String contentText) {
		this.contentText = contentText;
	}

	public PendingIntent getContentIntent() {
		return contentIntent;
	}

	public void setContentIntent(PendingIntent contentIntent) {
		this.contentIntent = contentIntent;
	}

	public Bitmap getLargeIcon() {
		return largeIcon;
	}

	public void setLargeIcon(Bitmap largeIcon) {
		this.largeIcon = largeIcon;
	}

	public int getSmallIcon() {
		return smallIcon;
	}

	public void setSmallIcon(int smallIcon) {
		this.smallIcon = smallIcon;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubText() {
		return subText;
	}

	public void setSubText(String subText) {
		this.subText = subText;
	}

	public String getTicker() {
		return ticker;
	}

	public void setTicker(String ticker) {
		this.ticker = ticker;
	}
}
