package com.zalreto.utilities.volley.userprofile.userimageupload;

import com.zalreto.utilities.volley.ZalretoResponse;

/**
 * The answer to a profile photo upload; only its status is read.
 */
public class UserProfileImageUploadResponse extends ZalretoResponse {
}
