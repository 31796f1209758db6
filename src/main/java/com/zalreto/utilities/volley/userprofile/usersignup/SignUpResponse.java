package com.zalreto.utilities.volley.userprofile.usersignup;

public class SignUpResponse {
}
