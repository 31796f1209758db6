/*
 * Name–value pair usable as an Apache NameValuePair that also survives Java serialization: it
 * wraps a BasicNameValuePair, writes only its two strings to the stream and rebuilds the wrapper
 * when read.
 */
package com.library.zomato.ordering.data;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SerializableNameValuePair implements Serializable, NameValuePair {
	private BasicNameValuePair pair;

	public SerializableNameValuePair(final String name, final String value) {
		super();
		pair = new BasicNameValuePair(name, value);
	}

	@Override
	public String getName() {
		return pair.getName();
	}

	@Override
	public String getValue() {
		return pair.getValue();
	}

	/**
	 * The name is written before the value; readObject must read them in this same order.
	 */
	private void writeObject(final ObjectOutputStream out) throws IOException {
		out.writeObject(pair.getName());
		out.writeObject(pair.getValue());
	}

	private void readObject(final ObjectInputStream in)
			throws ClassNotFoundException, IOException {
		// Java evaluates arguments left to right, so the first object read becomes the name and
		// the second becomes the value.
		pair = new BasicNameValuePair((String) in.readObject(),
				(String) in.readObject());
	}
}
