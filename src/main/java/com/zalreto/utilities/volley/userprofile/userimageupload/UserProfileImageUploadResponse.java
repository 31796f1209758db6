package com.zalreto.utilities.volley.userprofile.userimageupload;

public class UserProfileImageUploadResponse {
}
