/*
 * Lets the user view and edit their profile: name, email, age and gender, plus the profile
 * picture, with the mobile number shown read-only. onCreate gets the ApiService and subscribes to
 * network events. onCreateView fills the form from the cached UserInfo, then loadProfile fetches
 * the server copy and applyProfile writes it into the fields and the cache. The Done button runs
 * validateAndSave and then saveProfile, whose success updates the cache and posts PROFILE_UPDATED;
 * onEvent reacts to that and to the image event codes on the main thread. The picture dialog
 * starts a camera or gallery pick, which returns through onActivityResult, or deletes the photo
 * through the API.
 */
package com.zalreto.components.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalreto.AppResources;
import com.zalreto.ZalretoApplication;
import com.zalreto.EventCodes;
import com.zalreto.R;
import com.zalreto.landing.ProfileResponse;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.permissions.PermissionState;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.ImageUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.utilities.volley.userprofile.UserInfo;
import com.zalreto.controller.UserManager;
import com.zalreto.view.ProgressLoader;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the click listener only for the picture container; the Done button, text fields and
 * radio group each get their own listeners in onCreateView.
 */
public class EditProfileFragment extends BaseFragment implements View.OnClickListener {

    private final String TAG = EditProfileFragment.class.getName();
    private static final int PERMISSION_REQUEST_CODE = 1234;
    private static final int IMAGE_REQUEST_CODE = 1235;
    private TextInputLayout nameWrapper;
    private EditText nameEdit;
    private EditText emailEdit;
    private EditText mobileEdit;
    private RadioButton maleRadio;
    private RadioButton femaleRadio;
    private TextView errorText;
    private EditText ageEdit;
    private TextInputLayout ageWrapper;
    private TextInputLayout emailWrapper;
    /**
     * Replaced by onEvent after a successful upload and reloaded by clearProfilePic after a
     * delete.
     */
    ImageView profileImage;

    /**
     * Assigned at the end of showImageChooser; the camera, gallery and remove handlers dismiss the
     * dialog through this field.
     */
    AlertDialog imageDialog;
    /**
     * One loader shared by showProgress2, showProgressMessage and hideProgress2; whether it is
     * showing is saved in onSaveInstanceState and restored in onActivityCreated.
     */
    private ProgressLoader progressDialog;

    private Subscription profileSubscription;
    private boolean pendingChange;
    private Uri imageUri;
    /**
     * Cached user record read from UserManager in onCreateView; applyProfile and the save callback
     * write to it and persist it with saveUserInfo, and an upload failure reloads it from
     * UserManager.
     */
    UserInfo userInfo;
    /**
     * Captured in onCreate; applyProfile uses it to reach the input method service.
     */
    private FragmentActivity activity;
    private ApiService profileService;
    /**
     * Recomputed on every keystroke in the name field and true when the text differs from the
     * cached name, ignoring case.
     */
    private boolean nameChanged;
    private Subscription eventSubscription;
    /**
     * Holds the load, save, upload and delete subscriptions so they can all be passed to
     * disposeSubscription together in onDestroy.
     */
    private CompositeSubscription requestSubscriptions = new CompositeSubscription();

    private ImageView cameraIcon;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The "show_progress" flag is written by onSaveInstanceState when the loader was showing,
        // so a recreated fragment shows it again; onActivityCreated runs after onCreateView, so
        // getView() is available to ProgressLoader.create.
        if (savedInstanceState != null && savedInstanceState.getBoolean("show_progress", false)) {
            showProgress2();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sends the Screen_My_Profile event with category Profile each time the fragment is
        // created.
        trackScreen();

        activity = getActivity();
        nameChanged = false;
        pendingChange = false;
        // Fetched once here and used by loadProfile, saveProfile and deleteProfilePic.
        profileService = ZalretoApplication.getInstance().component().apiService();
        // Paired with unsubscribeEvents in onDestroy, so events are received for the whole
        // fragment lifetime, not just while it is visible.
        subscribeToNetworkEvents();
    }

    private void trackScreen() {
        com.segment.analytics.Properties event = new com.segment.analytics.Properties();
        event.putValue("category", "Profile");
        AnalyticsTracker.trackEventWithData("Screen_My_Profile", event);
    }

    @Override
    public void onDestroy() {
        // The event subscription is released before super.onDestroy, and the request subscriptions
        // after it.
        unsubscribeEvents();
        super.onDestroy();
        NetworkModule.disposeSubscription(requestSubscriptions);
    }

    private void subscribeToNetworkEvents() {
        // onCompleted and onError are empty, so an error on the event stream ends delivery without
        // any message; each onNext is passed to onEvent.
        eventSubscription = NetworkModule.subscribeToEvents(new Subscriber<EventMessage>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(EventMessage eventMessage) {
                EditProfileFragment.this.onEvent(eventMessage);
            }
        });
    }

    private void unsubscribeEvents() {
        NetworkModule.disposeSubscription(eventSubscription);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tz_frag_user_profile_edit, container, false);
        // Sets 600 by 600 on ImageUtils before any picked image is decoded in onActivityResult.
        ImageUtils.setImageDimensions(600, 600);
        View cl = v.findViewById(R.id.profile_pic_container);
        cl.setOnClickListener(this);
        // The cached record fills the form at once, so values are shown before the loadProfile
        // response arrives.
        userInfo = UserManager.getInstance().getUserInfo();
        profileImage = (ImageView) v.findViewById(R.id.iv_user_profile);
        ImageLoader.loadProfileImage(getActivity(), userInfo.getGender(), userInfo.getImageUrl(), profileImage);
        nameWrapper = (TextInputLayout) v.findViewById(R.id.profile_name_wrapper);
        ageWrapper = (TextInputLayout) v.findViewById(R.id.profile_age_wrapper);
        emailWrapper = (TextInputLayout) v.findViewById(R.id.profile_email_wrapper);
        nameEdit = (EditText) v.findViewById(R.id.et_user_name);
        nameEdit.setText(userInfo.getName());
        emailEdit = (EditText) v.findViewById(R.id.et_user_email);
        emailEdit.setText(userInfo.getEmailId());

        mobileEdit = (EditText) v.findViewById(R.id.et_user_mobile);
        mobileEdit.setText(userInfo.getMobileNumber());
        // The mobile field is display only, and saveProfile never sends it.
        mobileEdit.setEnabled(false);

        ageEdit = (EditText) v.findViewById(R.id.et_age);
        ageEdit.setText(userInfo.getAge());
        errorText = (TextView) v.findViewById(R.id.error_text);
        errorText.setVisibility(View.GONE);
        Button doneBtn = (Button) v.findViewById(R.id.edit_profile_done);
        RadioGroup genderRadioGroup = (RadioGroup) v.findViewById(R.id.gender_radio_group);
        maleRadio = (RadioButton) v.findViewById(R.id.male_radio);
        femaleRadio = (RadioButton) v.findViewById(R.id.female_radio);

        errorText = (TextView) v.findViewById(R.id.error_text);

        cameraIcon = (ImageView) v.findViewById(R.id.user_profile_camera_icon);

        // Tints the camera icon with the theme's colorAccent.
        AppUtils.applyColorFilter(cameraIcon.getDrawable(),
                AppUtils.getThemeAttributeValue(R.attr.colorAccent, cameraIcon.getContext()));

        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDoneClicked();
            }
        });

        nameEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Case-insensitive comparison through namesMatch: with cached "anna", typing
                // "Anna" leaves nameChanged false, while "Annie" sets it true.
                nameChanged = !namesMatch(userInfo.getName(), nameEdit.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the field's error as soon as the user edits; the age and email watchers
                // below do the same for their fields.
                if (nameWrapper.isErrorEnabled()) nameWrapper.setError("");
            }
        });

        ageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ageWrapper.isErrorEnabled()) ageWrapper.setError("");
            }
        });

        genderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any gender choice hides the "no gender selected" message that validateAndSave
                // shows.
                errorText.setVisibility(View.GONE);
            }
        });

        emailEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (emailWrapper.isErrorEnabled()) emailWrapper.setError("");
            }
        });

        // The load starts only after every field reference is set, because applyProfile writes
        // into those fields.
        loadProfile();
        return v;
    }

    private void loadProfile() {
        showProgress();
        // Work runs on the io scheduler and results arrive on the main thread, so applyProfile and
        // onProfileError can touch views; both callbacks hide the progress that showProgress put
        // up.
        Subscription subscription = profileService.getUserProfile()
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyProfile, this::onProfileError);
        requestSubscriptions.add(subscription);
    }

    /**
     * Applies the loaded profile to the form.
     */
    void applyProfile(ProfileResponse profileResponse) {
        // When the server has no name, the name field gets focus and the soft keyboard is
        // requested implicitly, prompting the user to enter one.
        if (TextUtils.isEmpty(profileResponse.getData().getName())) {
            nameEdit.requestFocus();
            InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(nameEdit, InputMethodManager.SHOW_IMPLICIT);
        }

        // The server name, with each word capitalised, replaces the cached name shown by
        // onCreateView.
        nameEdit.setText(AppUtils.capitalizeWords(profileResponse.getData().getName()));
        mobileEdit.setText(profileResponse.getData().getMobile());

        String email = profileResponse.getData().getEmail();
        // The email is replaced only when the server sends one; the cache's new email is persisted
        // only if the gender branch below calls saveUserInfo.
        if (email != null) {
            emailEdit.setText(profileResponse.getData().getEmail());
            userInfo.setEmailId(email);
        }

        if (profileResponse.getData().getAge() != null) {
            ageEdit.setText(String.valueOf(profileResponse.getData().getAge()));
        }

        // Gender 1 checks male and 0 checks female; any other value leaves both unchecked. Name
        // and gender reach the persisted cache only inside this branch.
        if (profileResponse.getData().getGender() != null) {
            userInfo.setGender(profileResponse.getData().getGender() + "");
            userInfo.setName(profileResponse.getData().getName());
            UserManager.getInstance().saveUserInfo(userInfo);

            if (profileResponse.getData().getGender() == 1) {
                // The male check is posted 300 ms later on a Handler created on the main thread,
                // while the female check is applied immediately.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        maleRadio.setChecked(true);
                    }
                }, 300);
            } else if (profileResponse.getData().getGender() == 0) {
                femaleRadio.setChecked(true);
            }
        }

        // Reached only when every step above completes without an exception.
        hideProgress();
    }

    /**
     * A failed load only hides the progress, so the form keeps the cached values from
     * onCreateView.
     */
    void onProfileError(Throwable e) {
        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is handled whatever the request code; the camera and gallery options both
        // use request code 234, which is passed on to getBitmapFromResult.
        if (resultCode == Activity.RESULT_OK) {
            try {
                Bitmap bitmap = ImageUtils.getBitmapFromResult(getActivity(), requestCode, resultCode, data);
                if (bitmap != null) {
                    // The upload subscription is tracked in requestSubscriptions; onEvent hides
                    // the progress when PROFILE_IMAGE_UPLOADED or PROFILE_IMAGE_UPLOAD_FAILED
                    // arrives.
                    requestSubscriptions.add(AppUtils.uploadProfileImage(bitmap));
                    showProgressMessage(getString(R.string.tz_updating));
                } else {
                    String toastMessage = getString(R.string.tz_toast_unable_to_fetch_image);
                    ZalretoApplication.getInstance().showToast(toastMessage);
                }
            } catch (Exception e) {
                Logger.log("Unable to read file");
                ZalretoApplication.getInstance().showToast(getString(R.string.tz_error_text));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void onDoneClicked() {
        validateAndSave();
    }

    private void saveProfile() {
        showProgress();
        try {
            // Age and name are sent only when non-empty, and email is always sent trimmed, even
            // when empty. For example, name "Ravi", age "30", empty email and male checked give
            // {name=Ravi, age=30, email=, gender=1}.
            final HashMap<String, String> profileMap = new HashMap<>();
            if (!TextUtils.isEmpty(ageEdit.getText())) {
                profileMap.put("age", ageEdit.getText().toString());
            }
            if (!TextUtils.isEmpty(nameEdit.getText().toString())) {
                profileMap.put("name", nameEdit.getText().toString());
            }
            if (emailEdit != null) {
                profileMap.put("email", emailEdit.getText().toString().trim());
            }

            // Gender is "1" for male and "0" for female, and is left out when neither is checked;
            // validateAndSave stops before reaching here in that case.
            if (maleRadio.isChecked() || femaleRadio.isChecked()) {
                String male = maleRadio.isChecked() ? "1" : "0";
                profileMap.put("gender", male);
            }

            Subscription subscription = profileService.updateUserProfileFields(profileMap).
                    compose(NetworkModule.errorTransformer())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgress();
                            // Only HttpException failures, which are non-2xx replies, post
                            // PROFILE_UPDATE_FAILED with the status code, or 0 when there is no
                            // response; other failures only hide the progress.
                            if (e instanceof HttpException) { // We had non-2XX http error
                                HttpException httpException = (HttpException) e;
                                int statusCode = 0;
                                if (e != null && httpException.response() != null) {
                                    statusCode = httpException.response().code();
                                }
                                NetworkModule.postEvent(
                                        new EventMessage(EventCodes.PROFILE_UPDATE_FAILED, statusCode));
                            }
                        }

                        @Override
                        public void onNext(Object response) {
                            // On success the cache is rebuilt from the form, not from the
                            // response: gender becomes "1" if male is checked and "0" otherwise.
                            // It is then saved, PROFILE_UPDATED is posted for onEvent, and an
                            // analytics click carries name, age and gender.
                            hideProgress();
                            String oldName = userInfo.getName();
                            userInfo.setName(nameEdit.getText().toString());
                            userInfo.setAge(ageEdit.getText().toString());
                            String EmailIdedit = emailEdit.getText().toString().trim();
                            if (EmailIdedit != null) {
                                userInfo.setEmailId(EmailIdedit);
                            }

                            userInfo.setGender(maleRadio.isChecked() ? "1" : "0");
                            UserManager.getInstance().saveUserInfo(userInfo);
                            NetworkModule.postEvent(new EventMessage(EventCodes.PROFILE_UPDATED));
                            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                            eventBuilder.setEventCategory("hamburger")
                                    .setEventDescFromResource(R.string.tz_hamburger_profile_saved)
                                    .setDesc1(userInfo.getName())
                                    .setDesc2(userInfo.getAge())
                                    .setDesc3(userInfo.getGender());
                            ClickEvents.sendBasicClick(eventBuilder);
                        }
                    });
            requestSubscriptions.add(subscription);
        } catch (Exception exception) {
            Logger.log(TAG, exception.getMessage());

        }
    }

    @Override
    public void onStop() {
        // Dismisses the loader when the fragment stops; onSaveInstanceState separately records
        // whether it was showing.
        hideProgress2();
        super.onStop();
    }

    private void showProgress2() {
        // A new loader is created only when none is showing, so repeated calls do not stack
        // dialogs.
        if ((progressDialog == null) || !progressDialog.isShowing()) {
            progressDialog = ProgressLoader.create(getView());
            progressDialog.show();
        }
    }

    final void hideProgress2() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is written only once a loader has existed; otherwise onActivityCreated reads its
        // false default.
        if (progressDialog != null) {
            outState.putBoolean("show_progress", progressDialog.isShowing());
        }
    }

    /**
     * Events can arrive on any thread, so Observable.just(1).observeOn(mainThread) moves the
     * handling to the main thread before any view is touched, and then it branches on the event
     * code.
     */
    public void onEvent(EventMessage eventMessage) {
        // Handle the event on the main thread
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    if (eventMessage.what == EventCodes.PROFILE_UPDATED) {
                        hideProgress2();
                        ZalretoApplication.getInstance().showToast(getString(R.string.tz_toast_profile_updated));
                        // After a successful save the hosting activity is closed.
                        getActivity().finish();
                    } else if (eventMessage.what == EventCodes.PROFILE_UPDATE_FAILED) {
                        hideProgress2();
                        // args[0] is the Integer status code posted by saveProfile: 409 shows no
                        // toast, and every other code, including 0, shows the generic error.
                        if (((Integer) eventMessage.args[0]).intValue() != 409) {
                            ZalretoApplication.getInstance()
                                    .showToast(getString(R.string.tz_toast_some_error_occurred));
                        }
                    } else if (eventMessage.what == EventCodes.PROFILE_IMAGE_UPLOADED) {
                        hideProgress2();
                        // The upload event is expected to carry the new Bitmap as its first
                        // argument.
                        Bitmap bitmap = (Bitmap) eventMessage.args[0];
                        profileImage.setImageBitmap(bitmap);
                        ZalretoApplication.getInstance().showToast(getString(R.string.tz_toast_image_uploaded));
                    } else if (eventMessage.what == EventCodes.PROFILE_IMAGE_UPLOAD_FAILED) {
                        ZalretoApplication.getInstance().showToast(getString(R.string.tz_toast_image_upload_fail));
                        hideProgress2();
                        // After a failed upload the in-memory record is replaced with the one
                        // stored in UserManager.
                        userInfo = UserManager.getInstance().getUserInfo();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the picture container registers this fragment as its listener.
        if (view.getId() == R.id.profile_pic_container) {
            showImageChooser(view);
        }
    }

    /**
     * Builds a dialog with camera, gallery and remove options from a layout whose view ids are
     * reused, with their texts set here; the remove option is shown only when the cached image URL
     * is non-empty.
     */
    void showImageChooser(View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View viewInflated =
                inflater.inflate(R.layout.tz_profile_pic_change_dialog, null);

        dialog.setView(viewInflated);
        TextView camera = (TextView) viewInflated.findViewById(R.id.email_conversation);
        camera.setText(getString(R.string.tz_from_camera));
        TextView gallery = (TextView) viewInflated.findViewById(R.id.view_company);
        gallery.setText(getString(R.string.tz_from_gallery));
        TextView noPic = (TextView) viewInflated.findViewById(R.id.delete_photo);
        if (TextUtils.isEmpty(userInfo.getImageUrl())) {
            noPic.setVisibility(View.GONE);
        } else {
            noPic.setVisibility(View.VISIBLE);
        }

        // Requests CAMERA at tap time. When it is granted, IMAGE_CAPTURE gets an output Uri: on
        // API 24 and above, SDK_INT > M, a FileProvider content Uri with authority package name
        // plus ".fileprovider", because plain file Uris cannot be shared there, and a file Uri
        // below that. The dialog closes only on grant; on denial a toast appears and the dialog
        // stays open.
        camera.setOnClickListener(v -> PermissionHandler.request(getActivity(), "android.permission.CAMERA")
                .setListener(permissionResults -> {
                    if (((Integer) permissionResults.get("android.permission.CAMERA")).intValue() == PermissionState.STATE_GRANTED) {
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        intent.putExtra("return-data", true);
                        intent.putExtra("output",
                                Build.VERSION.SDK_INT > Build.VERSION_CODES.M
                                        ? FileProvider.getUriForFile(getContext(),
                                        getContext().getApplicationContext().getPackageName() + ".fileprovider",
                                        ImageUtils.getCameraImageFile(getActivity()))
                                        : Uri.fromFile(ImageUtils.getCameraImageFile(getActivity())));
                        startActivityForResult(intent, 234);
                        imageDialog.dismiss();
                    } else {
                        ZalretoApplication.getInstance().showToast(R.string.tz_permission_grant_camera);
                    }
                }));

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Gallery pick uses ACTION_GET_CONTENT on external images; setDataAndType
                    // replaces the type set two lines above with the same value. If no app can
                    // handle it, the exception becomes a toast, and the dialog is dismissed either
                    // way.
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 234);
                } catch (Exception e) {
                    ZalretoApplication.getInstance()
                            .showToast(R.string.tz_gallery_notfound);
                }
                imageDialog.dismiss();
            }
        });
        noPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the delete request starts.
                imageDialog.dismiss();
                deleteProfilePic();
            }
        });

        imageDialog = dialog.create();
        imageDialog.show();
    }

    private void deleteProfilePic() {
        // The delete runs without a progress loader: success shows a toast and calls
        // clearProfilePic, and failure shows a toast and logs the error.
        Subscription subscription = profileService.deleteProfilePhoto()
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZalretoApplication.getInstance()
                                .showToast(getString(R.string.tz_toast_message_profile_pic_delete_failed));
                        if (e != null) {
                            Logger.log(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onNext(Object response) {
                        ZalretoApplication.getInstance()
                                .showToast(getString(R.string.tz_toast_message_profile_pic_deleted));
                        clearProfilePic();
                    }
                });
        requestSubscriptions.add(subscription);
    }

    private void clearProfilePic() {
        // Works on a fresh UserInfo from UserManager, held in a local that shadows the field. It
        // clears the image URL, saves it, and reloads the image view with the null URL and the
        // cached gender.
        String oldName = UserManager.getInstance().getUserInfo().getName();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        userInfo.setImageUrl(null);
        UserManager.getInstance().saveUserInfo(userInfo);
        ImageLoader.loadProfileImage(getActivity(), userInfo.getGender(), userInfo.getImageUrl(), profileImage);
    }

    private void showProgressMessage(String message) {
        // Uses the same show-once logic as showProgress2; onActivityResult calls it while an image
        // upload runs.
        if ((progressDialog == null) || !progressDialog.isShowing()) {
            progressDialog = ProgressLoader.create(getView());
            progressDialog.show();
        }
    }

    private static boolean namesMatch(String origName, String newName) {
        return AppUtils.equalsIgnoreCaseNullSafe(origName, newName);
    }

    /**
     * Accepts one to three runs of 2 to 25 letters or hyphens, each joined by at most one
     * whitespace character; matches() requires the whole string. For example, "Mary-Jane Smith"
     * passes, while "A" (too short) and four words fail.
     */
    private static boolean isValidName(String name) {
        String regex = "^[A-Za-z-]{2,25}(\\s)?[A-Za-z-]{2,25}(\\s)?" +
                "[A-Za-z-]{2,25}|^[A-Za-z-]{2,25}(\\s)?[A-Za-z-]{2,25}|^[A-Za-z-]{2,25}$";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }

    /**
     * A null or empty name returns false; otherwise the name must end in one of the listed
     * extensions in all-lower or all-upper case, so "photo.JPG" passes and "photo.Jpg" or
     * "photo.gif" fail.
     */
    private boolean isValidImage(String imageName) {
        String regex = ".*(.jpg|.png|.jpeg|.bmp|.JPG|.PNG|.JPEG|.BMP)$";
        if (!TextUtils.isEmpty(imageName)) {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(imageName);
            return matcher.matches();
        } else {
            return false;
        }
    }

    private static boolean isValidEmail(String email) {
        String regex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\" +
                ".[A-Za-z]{2,})$";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Checks run in order and stop at the first failure: non-blank trimmed name, non-empty age, a
     * gender chosen, then email empty or valid, before saveProfile runs. With both name and age
     * empty, only the name error appears on that tap.
     */
    private void validateAndSave() {
        String origin = userInfo.getName();
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            nameWrapper.setError(getString(R.string.tz_name_empty_error));
            nameEdit.requestFocus();
        } else if (TextUtils.isEmpty(ageEdit.getText())) {
            ageWrapper.setError(getString(R.string.tz_age_empty_error));
            ageEdit.requestFocus();

        } else if (!maleRadio.isChecked() && !femaleRadio.isChecked()) {
            errorText.setVisibility(View.VISIBLE);
        } else {
            String email = emailEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(email) && !isValidEmail(email)) {
                emailWrapper.setError(getString(R.string.tz_invalid_email_error));
                emailEdit.requestFocus();
            } else {
                if (nameChanged) {
                }
                if (pendingChange) {
                }
                saveProfile();
            }
        }
    }
}
