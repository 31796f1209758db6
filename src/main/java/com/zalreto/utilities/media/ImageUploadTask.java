/*
 * Uploads a local image file named by a MediaRequest's url through ImageUploadApi.uploadChatImage
 * and reports the outcome as an ImageMediaStatus. run reads the whole file into memory, wraps the
 * bytes in a ZalretoImage and hands it to uploadImage, which sends a multipart request with
 * RxJava. A read failure and an upload error both go through reportFailure with status 3. A
 * response produces status 2 carrying the returned image and thumbnail URLs. Each status is saved
 * in MediaStatusStore and broadcast as MEDIA_REQUEST_STATUS.
 */
package com.zalreto.utilities.media;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppConfig2;
import com.zalreto.controller.UserManager;
import com.zalreto.network.api.ImageUploadApi;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.volley.ZalretoImage;
import com.zalreto.utilities.volley.images.ImageResponse;
import com.zalreto.utilities.volley.images.ImageResponseData;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;

public class ImageUploadTask extends MediaTask {

    /**
     * A field so interrupt can close it from another thread while run is reading.
     */
    private BufferedInputStream inputStream = null;
    private ImageUploadApi chatApi;
    private static final String TAG = ImageUploadTask.class.getName();


    public ImageUploadTask(Context context, MediaRequest request) {
        super();
        this.request = request;
        this.context = context;
        // The API comes from the application's component, so the application instance must exist
        // before a task is constructed.
        chatApi = ZalretoApplication.getInstance().component().imageUploadApi();

    }

    @Override
    public void interrupt() {
        // A read on the closed stream throws IOException, which run reports through reportFailure.
        super.interrupt();
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ex) {
                ThrowableExtension.printStackTrace(ex);
            }
        }
    }

    @Override
    public void run() {
        super.run();
        // These early exits send no status at all, so listeners hear nothing for a cancelled task
        // or a request without a path.
        if (cancelled || request == null || TextUtils.isEmpty(request.getUrl())) {
            return;
        }
        // Here url is a local file path, not a web address.
        File file = new File(request.getUrl());
        // The buffer is sized to the whole file. File.length() returns 0 for a missing file, and
        // the FileInputStream below then throws FileNotFoundException.
        byte data[] = new byte[(int) file.length()];
        try {
            inputStream = new BufferedInputStream(new FileInputStream(file));
            inputStream.read(data, 0, data.length);
            inputStream.close();
        } catch (InterruptedIOException e) {
            // Restore the interrupted status
            Thread.currentThread().interrupt();
            Logger.logFormat(TAG, "Interrupted via InterruptedIOException");
            reportFailure();
            return;
        } catch (FileNotFoundException ex) {
            ThrowableExtension.printStackTrace(ex);
            reportFailure();
            return;
        } catch (IOException ex) {
            ThrowableExtension.printStackTrace(ex);
            reportFailure();
            return;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    ThrowableExtension.printStackTrace(ex);
                }
            }
        }
        String imageFileName = AppConfig2.CHANNEL_FILE_PREFIX + UserManager.getInstance().getUserInfo().getChannelId() + ".json";
        // The upload always uses the fixed file name filename.jpeg, whatever the source file was
        // called.
        ZalretoImage zalretoImage = new ZalretoImage(data, "filename.jpeg");
        // uploadImage returns as soon as the request is subscribed, so run ends before the result
        // arrives; the status is sent later from an IO scheduler thread.
        uploadImage(zalretoImage);
    }

    /**
     * An ImageMediaStatus is needed because MediaStatusStore.saveStatus casts to it when the
     * action is not 1. Its URL fields stay null, so the URL columns written for the action are set
     * to null in an existing row.
     */
    private void reportFailure() {
        ImageMediaStatus status = new ImageMediaStatus();
        status.setAction(request.getAction());
        status.setMediaId(request.getMediaId());
        status.setType(request.getType());
        status.setProgress(0);
        status.setStatus(3);
        MediaStatusStore store = new MediaStatusStore();
        store.saveStatus(status);

        Intent statusIntent = new Intent("MEDIA_REQUEST_STATUS");
        statusIntent.putExtra("Media_Status_Item", status);
        broadcast(statusIntent);
    }


    public void uploadImage(ZalretoImage image) {
        // The whole byte array is sent as a single image/jpeg form part named image.
        RequestBody targetBody = RequestBody.create(MediaType.parse("image/jpeg"), image.getData());
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("image", image.getFileName(), targetBody);
        MultipartBody requestBody = builder.build();
        // The observer receives completion in onCompleted, an error in onError and the response in
        // onNext.
        chatApi.uploadChatImage(UserManager.getInstance().getUserInfo().getChannelId(), requestBody).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Subscriber<ImageResponse>() {
            // onNext has already sent the success status, so completion needs no further step.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // Every error, whether from the network or the server response, ends in status 3.
                reportFailure();
            }

            @Override
            public void onNext(ImageResponse imageResponse) {
                // The chat image URL becomes imageUrl and the img value becomes the thumbnail;
                // MediaStatusStore stores both when the request's action is not 1.
                ImageResponseData data = imageResponse.getData();
                String imageUrl = data.getChatImageUrl();
                String thumbnail = data.getImg();
                ImageMediaStatus status = new ImageMediaStatus();
                status.setImageUrl(imageUrl);
                status.setThumbnailUrl(thumbnail);
                status.setAction(request.getAction());
                status.setMediaId(request.getMediaId());
                status.setType(request.getType());
                status.setProgress(100);
                status.setStatus(2);
                MediaStatusStore store = new MediaStatusStore();
                store.saveStatus(status);

                Intent statusIntent = new Intent("MEDIA_REQUEST_STATUS");
                statusIntent.putExtra("Media_Status_Item", status);
                // LocalBroadcastManager delivers to receivers on the main thread, even though this
                // callback runs on an IO thread.
                broadcast(statusIntent);
            }
        });
    }


}
