/*
 * Holds the user's accounts as a map under the user_accounts JSON key, where each UserAccount
 * carries an account name, a refresh token, an access token and a long expiry.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class AccountsData implements Serializable {

    public class UserAccount implements Serializable {
        @SerializedName("account_name") public String accountName;
        @SerializedName("refresh_token") public String refreshToken;
        @SerializedName("access_token") public String accessToken;
        @SerializedName("expiry") public long expiry;
    }

    @SerializedName("user_accounts") public HashMap<String, UserAccount> userAccounts;
}
