/*
 * Mutable, serializable record of one named list entry with a count, description, priority,
 * status, image address and enabled flag; the constructor fills defaults and each accessor reads
 * or writes a single field.
 */
package com.library.zomato.ordering.data;

import java.io.Serializable;

public class ListItem implements Serializable {

	/**
	 * Strings start empty and numbers at zero; enabled is not set here, so it keeps the Java
	 * default of false.
	 */
	public ListItem() {
		count = 0;
		name = "";
		description = "";
		priority = 0;
		status = 0;
		imageUrl = "";
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	int count;
	String name;
	String description;
	int priority;
	/**
	 * Public as well as settable, so callers may write it directly without the setter.
	 */
	public int status;
	String imageUrl;
	boolean enabled;

}
