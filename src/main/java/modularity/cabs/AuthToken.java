/*
 * Holds an authentication token with its metadata, each field bound by Gson to the snake_case JSON
 * key in its annotation. Being Serializable lets it travel inside Intents or Bundles.
 */
package modularity.cabs;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthToken implements Serializable {

    @SerializedName("type")
    public String type;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("expires_on")
    public long expiresOn;

    @SerializedName("auth_token")
    public String authToken;

    @SerializedName("connect_type")
    public int connectType;

    @SerializedName("raw_data")
    public String rawData;

    @SerializedName("is_sso_login")
    public boolean isSsoLogin;
}
