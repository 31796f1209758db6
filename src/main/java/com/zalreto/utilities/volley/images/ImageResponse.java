/*
 * Response type that adds one ImageResponseData payload to ZalretoResponse, exposed read-only
 * through getData.
 */
package com.zalreto.utilities.volley.images;

import com.zalreto.utilities.volley.ZalretoResponse;

public class ImageResponse extends ZalretoResponse {

	private ImageResponseData data;

	public ImageResponseData getData() {
		return data;
	}
}
