/*
 * Multipart uploads of a single file part: one for a profile image, and one for a chat image keyed
 * by the channel id in the path.
 */
package com.zalreto.network.api;

import com.zalreto.utilities.volley.images.ImageResponse;
import com.zalreto.utilities.volley.userprofile.userimageupload.UserProfileImageUploadResponse;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import rx.Observable;

public interface ImageUploadApi {

    /**
     * The part is named file with no filename, and its media type comes from the RequestBody
     * passed in.
     */
    @Multipart
    @POST("/mobileapp/v4/post/uploadFile.json")
    Observable<UserProfileImageUploadResponse> uploadProfileImage(@Part("file") RequestBody file);

    @Multipart
    @POST("/mobileapp/v4/post/uploadChat/0/{channelId}.json")
    Observable<ImageResponse> uploadChatImage(@Path("channelId") String channelId, @Part("file") RequestBody file);
}
