package com.zalreto.utilities.volley.userprofile;

public class UserData {
}
