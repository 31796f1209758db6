package com.zalreto.controller.uploadservice;

import android.app.IntentService;
import android.content.Intent;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppConfig2;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;

/**
 * This is an IntentService that allows you to asynchronously upload data to the api.
 */
public class UploadService extends IntentService
{

    /**
     * Extra keys shared by startUpload and onHandleIntent; renaming one without the other silently
     * drops the value.
     */
    private static final String PICTURE_PATH_EXTRA = "picture_path";
    private static final String LOG_TAG = "upload_service";
    private static final String URL_EXTRA = "url";
    private static final String CLASS_NAME = UploadService.class.getName();

    public UploadService()
    {
        // IntentService uses this name for its worker thread; intents are handled one at a time on
        // it.
        super(CLASS_NAME);
    }

    /**
     * This gets called when an intent is submitted to the UploadService.
     *
     * @param intent The intent that was submitted.
     */
    @Override
    protected void onHandleIntent(Intent intent)
    {
        // A restarted service can be handed a null intent, so there is nothing to upload then.
        if (intent != null)
        {
            String url = intent.getStringExtra(URL_EXTRA);
            String picturePath = intent.getStringExtra(PICTURE_PATH_EXTRA);
            // Any failure, including a null url or a compression error, is logged and swallowed so
            // the worker keeps running.
            try
            {
                uploadPicture(url, picturePath);
            }
            catch (Exception e)
            {
                Logger.logException(LOG_TAG, "Error while handling image file", e);
            }
        }
    }

    /**
     * Creates a new intent and fills in the url for the receiver to pick up.
     *
     * @param url The full api url to upload the picture to.
     * @param picturePath The path of the picture to upload.
     */
    public static void startUpload(String url, String picturePath)
    {
        try
        {
            // Only the url is checked; a null picture path still reaches the service.
            if (url == null)
            {
                throw new IllegalArgumentException(
                        "Can't pass an empty task!");
            }

            Intent i = new Intent(ZalretoApplication.getInstanceContext(),
                    UploadService.class);
            i.putExtra(URL_EXTRA, url);
            i.putExtra(PICTURE_PATH_EXTRA, picturePath);
            ZalretoApplication.getInstanceContext().startService(i);

        }
        catch (Exception e)
        {
            // The argument error above ends here as a log line, so callers never see it thrown.
            Logger.logError(LOG_TAG, e.getMessage());
        }
    }

    private void uploadPicture(String endpoint, String picturePath)
    {
        // Only the profile picture endpoint is handled; any other url is ignored without a log.
        if (endpoint.equals(AppConfig2.PROFILE_PICTURE_URL))
        {
            AppUtils.uploadProfileImage(AppUtils.compressImageFile(picturePath));
        }
    }
}
