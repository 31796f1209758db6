package com.zalreto;

/**
 * The codes (EventMessage.what) of the messages that the app's screens and services post on the
 * event bus. A name that another part of the app uses for the same message has the same code.
 */
public final class EventCodes
{
    public static final int SESSION_EXPIRED = 1001;
    /** The session expired: the user must sign in again. */
    public static final int AUTH_FAILED = SESSION_EXPIRED;
    public static final int FLASH_MESSAGE = 1002;
    public static final int flashApiMessage = FLASH_MESSAGE;
    public static final int GCM_TOKEN = 1003;
    public static final int REGISTRATION_ID_UPDATED = 1004;
    public static final int ORDER_STATUS = 1005;
    public static final int ORDER_DETAILS_RESPONSE = 1006;
    public static final int PROFILE_UPDATED = 1007;
    public static final int PROFILE_UPDATE_FAILED = 1008;
    public static final int PROFILE_IMAGE_UPLOADED = 1009;
    public static final int PROFILE_IMAGE_UPLOAD_FAILED = 1010;
    public static final int FEEDBACK_SUCCESS = 1011;
    public static final int FEEDBACK_FAILURE = 1012;
    public static final int REQUEST_CODE_CONNECT = 1013;

    private EventCodes()
    {
    }
}
