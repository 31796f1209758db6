/*
 * Gson model for a profile response: output carries a status string and description, data carries
 * the user record. Fields are bound to JSON keys by @SerializedName, so renaming a Java field is
 * harmless but changing an annotation string changes which key is read. @Expose only matters when
 * Gson is built to exclude unannotated fields; every field here is annotated, so both setups read
 * the same keys.
 */
package com.zalreto.landing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse {

    /**
     * Null when the JSON has no "output" key, since Gson leaves absent fields at null.
     */
    @SerializedName("output")
    @Expose
    private ResponseStatus output;

    @SerializedName("data")
    @Expose
    private UserData data;

    /**
     * Null when the JSON lacks "data", so callers must check before reading user fields.
     */
    public UserData getData() {
        return data;
    }

    public void setData(UserData data) {
        this.data = data;
    }

    public ResponseStatus getOutput() {
        return output;
    }

    public void setOutput(ResponseStatus output) {
        this.output = output;
    }

    /**
     * Holds status and statusDesc exactly as received; no value is compared or converted in this
     * class.
     */
    public class ResponseStatus {
        @SerializedName("statusDesc")
        @Expose
        private String statusDesc;

        @SerializedName("status")
        @Expose
        private String status;

        /**
         * Returned as received; this class never interprets it.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }
    }

    /**
     * Boxed number types let a missing or null key stay null instead of becoming zero, so callers
     * must null-check before unboxing.
     */
    public class UserData {
        @SerializedName("id")
        @Expose
        private Long id;

        @SerializedName("createdAt")
        @Expose
        private Long createdAt;

        @SerializedName("email")
        @Expose
        private String email;


        @SerializedName("mobile")
        @Expose
        private String mobile;

        /**
         * Unlike createdAt, which is read as a Long, updatedAt is held as a String, so the two
         * cannot be compared without conversion.
         */
        @SerializedName("updatedAt")
        @Expose
        private String updatedAt;


        @SerializedName("userId")
        @Expose
        private String userId;

        /**
         * Numeric, unlike the String status in ResponseStatus; the two come from separate keys in
         * separate objects.
         */
        @SerializedName("status")
        @Expose
        private Long status;
        @SerializedName("oAuthToken")
        @Expose
        private String oAuthToken;
        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("imageUrl")
        @Expose
        private String imageUrl;

        @SerializedName("location")
        @Expose
        private String location;

        /**
         * otpAuthenticated and signupPlatform are kept as raw numbers; this class does not map
         * them to any meaning.
         */
        @SerializedName("otpAuthenticated")
        @Expose
        private Long otpAuthenticated;

        @SerializedName("googleUserId")
        @Expose
        private String googleUserId;

        /**
         * Read from the JSON key "zalretoAccessCode", not "accessCode", and written back under
         * that key when serialized.
         */
        @SerializedName("zalretoAccessCode")
        @Expose
        private String accessCode;

        @SerializedName("userChannel")
        @Expose
        private String userChannel;

        @SerializedName("signupPlatform")
        @Expose
        private Long signupPlatform;

        @SerializedName("fbUserId")
        @Expose
        private String fbUserId;

        @SerializedName("firstName")
        @Expose
        private String firstName;

        @SerializedName("lastName")
        @Expose
        private String lastName;

        @SerializedName("oldMobile")
        @Expose
        private String oldMobile;

        /**
         * Integer, unlike the Long ids and codes above, so values must fit the int range.
         */
        @SerializedName("age")
        @Expose
        private Integer age;

        @SerializedName("gender")
        @Expose
        private Integer gender;


        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(Long createdAt) {
            this.createdAt = createdAt;
        }

        public String getEmail() {
            return email;
        }


        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }


        public String getUpdatedAt() {
            return updatedAt;
        }


        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getUserId() {
            return userId;
        }


        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Long getStatus() {
            return status;
        }


        public void setStatus(Long status) {
            this.status = status;
        }

        public String getOAuthToken() {
            return oAuthToken;
        }


        public void setOAuthToken(String oAuthToken) {
            this.oAuthToken = oAuthToken;
        }

        public String getName() {
            return name;
        }


        public void setName(String name) {
            this.name = name;
        }

        /**
         * This and the getters for location, googleUserId, accessCode, userChannel, fbUserId,
         * firstName, lastName and oldMobile return their String field typed as Object, while the
         * setters take String, so callers must cast to read text.
         */
        public Object getImageUrl() {
            return imageUrl;
        }


        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public Object getLocation() {
            return location;
        }


        public void setLocation(String location) {
            this.location = location;
        }

        public Long getOtpAuthenticated() {
            return otpAuthenticated;
        }


        public void setOtpAuthenticated(Long otpAuthenticated) {
            this.otpAuthenticated = otpAuthenticated;
        }

        public Object getGoogleUserId() {
            return googleUserId;
        }


        public void setGoogleUserId(String googleUserId) {
            this.googleUserId = googleUserId;
        }

        /**
         * Returns the value that came from the "zalretoAccessCode" key.
         */
        public Object getAccessCode() {
            return accessCode;
        }


        public void setAccessCode(String accessCode) {
            this.accessCode = accessCode;
        }

        public Object getUserChannel() {
            return userChannel;
        }


        public void setUserChannel(String userChannel) {
            this.userChannel = userChannel;
        }

        public Long getSignupPlatform() {
            return signupPlatform;
        }


        public void setSignupPlatform(Long signupPlatform) {
            this.signupPlatform = signupPlatform;
        }

        public Object getFbUserId() {
            return fbUserId;
        }


        public void setFbUserId(String fbUserId) {
            this.fbUserId = fbUserId;
        }

        public Object getFirstName() {
            return firstName;
        }


        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public Object getLastName() {
            return lastName;
        }


        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public Object getOldMobile() {
            return oldMobile;
        }

        public void setOldMobile(String oldMobile) {
            this.oldMobile = oldMobile;
        }

        /**
         * Null when the key is absent, so unboxing straight into an int throws
         * NullPointerException.
         */
        public Integer getAge() {
            return age;
        }


        public void setAge(Integer age) {
            this.age = age;
        }

        /**
         * gender is an Integer code; this class defines no mapping for its values.
         */
        public Integer getGender() {
            return gender;
        }


        public void setGender(Integer gender) {
            this.gender = gender;
        }
    }
}
