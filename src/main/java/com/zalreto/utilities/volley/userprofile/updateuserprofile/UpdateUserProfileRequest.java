package com.zalreto.utilities.volley.userprofile.updateuserprofile;

public class UpdateUserProfileRequest {
}
