/*
 * Lets a user enter or edit a name, shop name, optional email and profile image, and sends them to
 * a server through Retrofit. onCreate sets the layout and calls CustomMethods.setUid, then
 * initViews, which also finds the mobile number, then receiveIntent, which reads the isNewUser
 * extra to pick the button text and back button visibility and to prefill existing users. A submit
 * click runs validateAndSave, which passes valid input to checkProfileImageAndSave and then
 * saveProfile. All alerts share reportAlert, and its button finishes the activity only after a
 * save the server accepted.
 */
package bosch.price.list.pricelist.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitClient.RetrofitClient;
import bosch.price.list.pricelist.RetrofitModel.SQLResponse;
import bosch.price.list.pricelist.RetrofitModel.User;
import bosch.price.list.pricelist.RetrofitModel.UserDetails;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import ui.ActionButton;
import views.AlertDialogView;
import widgets.InputField;

import app.helpers.AppState;
import app.helpers.CustomMethods;
import app.helpers.ErrorReporter;
import app.helpers.SessionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onClick handles every click by comparing the clicked view against the stored views, so any
 * new clickable view must be registered with this listener and given a branch there.
 */
public class ProfileActivity extends AppCompatActivity
        implements View.OnClickListener {

    /* HELPING VARIABLES */
    private final Context context = ProfileActivity.this;

    /* INITIALIZING UI TOOLS */
    private ImageView backButton, profileImage, selectPicButton;
    /**
     * Each InputField wraps an included layout. Values are read through getEditText and errors are
     * shown with setError; an empty string clears the error.
     */
    private InputField nameField, shopField, emailField;
    /**
     * The wrapped view from getButton gets the listener, and onClick compares the clicked view
     * against that same view.
     */
    private ActionButton submitButton;
    /**
     * One dialog shows validation errors, Firebase user problems and save results. Each caller
     * sets the message and button text before making it visible.
     */
    private AlertDialogView reportAlert;

    /* HELPING OBJECT */
    private Uri imageUri = null;
    /**
     * isNewUser comes only from the intent extra. profileSaved starts false and becomes true only
     * when the server returns code "1"; onClick reads it to decide between hiding the alert and
     * finishing.
     */
    private boolean isNewUser = false, profileSaved;
    /**
     * Filled from AppState.user or from Firebase. It stays empty if neither has one, and it is
     * used only to name the stored profile image after a save.
     */
    private String mobileNumber = "";

    /* INITIALIZING FUNCTIONS */
    private void initViews(){
        // initViews must run before receiveIntent, because receiveIntent uses backButton,
        // submitButton and the InputFields created here.
        CustomMethods.log("MyTAG_Profile", "init start");

        backButton = findViewById(R.id.profileActivityNew_img_back);
        backButton.setOnClickListener(this);
        profileImage = findViewById(R.id.profileActivityNew_img_profile);

        selectPicButton = findViewById(R.id.profileActivityNew_img_selectPic);
        selectPicButton.setOnClickListener(this);

        nameField = new InputField(
                context, findViewById(R.id.profileActivity_view_userName));
        nameField.setup(
                "Your Name",
                R.color.colorTextSecond, "ex. Aman Gupta",
                R.color.colorTextSecond, R.color.colorText,
                R.drawable.ic_person, R.color.colorTextSecond,
                InputType.TYPE_CLASS_TEXT);

        shopField = new InputField(
                context, findViewById(R.id.profileActivity_view_shopName));
        shopField.setup(
                "Shop Name",
                R.color.colorTextSecond, "ex. Delhi Diesel",
                R.color.colorTextSecond, R.color.colorText,
                R.drawable.ic_shop, R.color.colorTextSecond,
                InputType.TYPE_CLASS_TEXT);

        emailField = new InputField(
                context, findViewById(R.id.profileActivity_view_userEmail));
        // Same setup pattern as the other two fields; the input type combines plain text with the
        // email-address variation to select an email keyboard.
        emailField.setup(
                "Email Id",
                R.color.colorTextSecond, "ex. abc@xyz.com",
                R.color.colorTextSecond, R.color.colorText,
                R.drawable.ic_email, R.color.colorTextSecond,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        submitButton = new ActionButton(
                context, findViewById(R.id.profileActivity_button));
        // The listener goes on the inner button of the ActionButton, which is the view onClick
        // compares against.
        submitButton.getButton().setOnClickListener(this);

        reportAlert = new AlertDialogView(context);
        // The initial button text here is replaced before each showing, because every caller calls
        // setButtonText first.
        reportAlert.setup(
                R.color.colorText, R.color.colorWarningInternetNo, "Send Report !");
        reportAlert.getButton().setOnClickListener(this);
        // This call must come after reportAlert is created, because readFromFirebase may show the
        // alert when no valid Firebase user exists.
        readUidAndMobile();
    }

    private void receiveIntent(){
        CustomMethods.log("MyTAG_Profile", "receiveIntent start");
        if (getIntent() != null) {
            CustomMethods.log("MyTAG_Profile", "receiveIntent intent not null");
            // A missing extra defaults to false, so an intent without it is treated as an existing
            // user: back button shown, "Update" text, fields prefilled.
            isNewUser = getIntent().getBooleanExtra("isNewUser", false);
            CustomMethods.log("MyTAG_Profile", "receiveIntent is new user = " + isNewUser);

            //show back button only for existing users
            CustomMethods.setVisible(backButton, !isNewUser);

            //set submit button text
            if (isNewUser) {
                CustomMethods.log("MyTAG_Profile", "receiveIntent set button text to 'Save' for new user");
                submitButton.setText("Save");
            } else {
                CustomMethods.log("MyTAG_Profile", "receiveIntent set button text to 'Update' for old user");
                submitButton.setText("Update");
                // Prefills from whatever AppState.user holds; showUserDetails does nothing when
                // that user or its details are null.
                showUserDetails(AppState.user);
            }
        }
    }

    /**
     * Prefers the locally held user. Only when that user is missing, or lacks a non-empty uid or
     * mobile number, does it fall back to the Firebase session.
     */
    private void readUidAndMobile() {
        CustomMethods.log("MyTAG_Profile", "readUIDAndMobile called");
        if (AppState.user != null) {
            CustomMethods.log("MyTAG_Profile", "readUIDAndMobile user found from local");
            if (AppState.user.getUid() != null && !AppState.user.getUid().isEmpty()
                    && AppState.user.getMobileNumber() != null && !AppState.user.getMobileNumber().isEmpty()) {
                //keep the mobile number
                CustomMethods.log("MyTAG_Profile", "readUIDAndMobile UID & mobile found");
                // The local path copies only the mobile number; AppState.uid is left as it already
                // is.
                mobileNumber = AppState.user.getMobileNumber();
            } else {
                CustomMethods.log("MyTAG_Profile", "readUIDAndMobile UID or mobile not found");
                readFromFirebase();
            }
        } else {
            CustomMethods.log("MyTAG_Profile", "readUIDAndMobile user not found");
            readFromFirebase();
        }
    }

    private void readFromFirebase() {
        CustomMethods.log("MyTAG_Profile", "readFromFirebase called");
        // An empty response means no problem was found; any non-empty text below makes the alert
        // appear.
        String response = "";
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            CustomMethods.log("MyTAG_Profile", "readFromFirebase user found");
            if (user.getUid() != null && !user.getUid().isEmpty()
                    && user.getPhoneNumber() != null && !user.getPhoneNumber().isEmpty()) {
                CustomMethods.log("MyTAG_Profile", "readFromFirebase user found, uid, mobile found");
                // The Firebase path overwrites AppState.uid and the mobile number together, and
                // only when both are non-empty.
                AppState.uid = user.getUid();
                mobileNumber = user.getPhoneNumber();
            } else {
                CustomMethods.log("MyTAG_Profile", "readFromFirebase user found, uid, mobile not found");
                response = "Invalid user, please re-login again";
            }
        } else {
            CustomMethods.log("MyTAG_Profile", "readFromFirebase user not found");
            response = "Invalid user, please re-login again";
        }

        if (!response.isEmpty()) {
            reportAlert.setMessage("Response null", response);
            // The alert button is labelled for re-login, but onClick handles every alert button
            // press the same way, so pressing it just hides the dialog while profileSaved is
            // false.
            reportAlert.setButtonText("Re-Login again");
            reportAlert.setVisible(true);
        }
    }

    /**
     * Checks name, then shop, then email, and stops at the first failure. For example, a trimmed
     * name "Al" has length 2, fails the length > 2 rule and shows "Invalid !", while "Ama" passes.
     * Both save paths return early. Every failure falls through to the shared block at the end,
     * which shows the alert with an "OK" button.
     */
    private void validateAndSave() {
        CustomMethods.log("MyTAG_Profile", "buttonClick called");
        //read views and check validations
        //check name
        String name = nameField.getEditText().getText().toString().trim();
        if (!name.isEmpty()) {
            CustomMethods.log("MyTAG_Profile", "buttonClick name : " + name + " found");
            if (name.length() > 2) {
                CustomMethods.log("MyTAG_Profile", "buttonClick name : " + name + " valid");
                nameField.setError("");
                //check shop
                String shop = shopField.getEditText().getText().toString().trim();
                if (!shop.isEmpty()) {
                    CustomMethods.log("MyTAG_Profile", "buttonClick shop : " + shop + " found");
                    if (shop.length() > 2) {
                        CustomMethods.log("MyTAG_Profile", "buttonClick shop : " + shop + " valid");
                        //check email
                        String email = emailField.getEditText().getText().toString().trim();
                        if (!email.isEmpty()) {
                            CustomMethods.log("MyTAG_Profile", "buttonClick email : " + email + " found");
                            // A non-empty email must pass CustomMethods.isEmail. An empty one is
                            // accepted and saved as an empty string in the branch below.
                            if (CustomMethods.isEmail(email)) {
                                CustomMethods.log("MyTAG_Profile", "buttonClick email : " + email + " valid");
                                //ready for save details
                                checkProfileImageAndSave(AppState.uid, name, shop, email, mobileNumber);
                                return;
                            } else {
                                CustomMethods.log("MyTAG_Profile", "buttonClick email invalid");
                                emailField.setError("Invalid Email Id");
                                reportAlert.setMessage("Invalid !", "Please fill your valid email Id");
                            }
                        } else {
                            CustomMethods.log("MyTAG_Profile", "buttonClick email empty");
                            //ready for save details
                            checkProfileImageAndSave(AppState.uid, name, shop, "", mobileNumber);
                            return;
                        }
                    } else {
                        CustomMethods.log("MyTAG_Profile", "buttonClick shop invalid");
                        shopField.setError("Invalid Shop Name");
                        reportAlert.setMessage("Invalid !", "Please fill your valid shop name");
                    }
                } else {
                    CustomMethods.log("MyTAG_Profile", "buttonClick shop empty");
                    shopField.setError("Fill Shop Name");
                    reportAlert.setMessage("Required !", "Please fill your shop name");
                }
            } else {
                CustomMethods.log("MyTAG_Profile", "buttonClick name invalid");
                nameField.setError("Invalid User Name");
                reportAlert.setMessage("Invalid !", "Please fill your valid name");
            }
        } else {
            CustomMethods.log("MyTAG_Profile", "buttonClick name empty");
            nameField.setError("Fill User Name");
            reportAlert.setMessage("Required !", "Please fill your name");
        }
        //show validation alert
        reportAlert.setButtonText("OK");
        // Reached only on a validation failure, after the matching field error and alert message
        // have been set.
        reportAlert.setVisible(true);
    }

    /**
     * A new user must have picked an image in this session. An existing user may instead keep an
     * image the server already has by sending an empty profile string. When no usable image
     * exists, it shows a toast and opens the gallery, but the save does not resume after the pick;
     * the user must press submit again.
     */
    private void checkProfileImageAndSave(String uid, String userName, String shopName, String userEmail, String mobileNumber){
        CustomMethods.log("MyTAG_Profile", "checkProfileImage called");
        String image;
        if (isNewUser) {
            CustomMethods.log("MyTAG_Profile", "checkProfileImage newUser");
            if (imageUri!=null) {
                CustomMethods.log("MyTAG_Profile", "checkProfileImage newUser, image found");
                // The picked content Uri is converted to a Base64 string, which is sent as the
                // profile argument of the update call.
                image = CustomMethods.encodeImageToBase64(context, imageUri);
                saveProfile(uid, userName, shopName, userEmail, image, mobileNumber);
            }else {
                CustomMethods.log("MyTAG_Profile", "checkProfileImage newUser, select image");
                CustomMethods.showToast(context, "Select Profile Image");
                selectImageFromGallery();
            }
        } else {
            CustomMethods.log("MyTAG_Profile", "checkProfileImage oldUser");
            if (imageUri!=null){
                CustomMethods.log("MyTAG_Profile", "checkProfileImage oldUser, image found");
                image = CustomMethods.encodeImageToBase64(context, imageUri);
                saveProfile(uid, userName, shopName, userEmail, image, mobileNumber);
            } else {
                CustomMethods.log("MyTAG_Profile", "checkProfileImage oldUser, image not found");
                // Stays empty if the user, its details or the stored profile name is null at any
                // level; an empty value leads to the gallery branch.
                String profile = "";
                if (AppState.user!=null){
                    CustomMethods.log("MyTAG_Profile", "checkProfileImage oldUser, user found");
                    if (AppState.user.getUserDetails()!=null){
                        CustomMethods.log("MyTAG_Profile", "checkProfileImage oldUser, user found, details found");
                        if (AppState.user.getUserDetails().getUserProfile()!=null){
                            CustomMethods.log("MyTAG_Profile", "checkProfileImage oldUser, user found, details found, profile found");
                            profile = AppState.user.getUserDetails().getUserProfile();
                        }
                    }
                }
                CustomMethods.log("MyTAG_Profile", "checkProfileImage oldUser, profile : " + profile);
                if (!profile.isEmpty()){
                    CustomMethods.log("MyTAG_Profile", "checkProfileImage oldUser, profile found, save details");
                    // An empty profile string tells the update call that no new image is attached,
                    // while the stored image name is kept.
                    image = "";
                    saveProfile(uid, userName, shopName, userEmail, image, mobileNumber);
                } else {
                    CustomMethods.log("MyTAG_Profile", "checkProfileImage oldUser, select profile");
                    CustomMethods.showToast(context, "Select Profile Image");
                    selectImageFromGallery();
                }
            }
        }
    }

    /* SAVE FUNCTIONS */
    private void saveProfile(String uid, String userName, String shopName, String userEmail, String profile, String mobileNumber) {
        CustomMethods.log("MyTAG_Profile", "saveProfile called");

        // The request is queued with enqueue and returns at once. The callback methods later run
        // on the main thread and are the only place the outcome is handled. The arguments are
        // positional, so their order must match the updateProfile declaration.
        RetrofitClient
                .getInstance(SessionUtils.getServerUrl(context))
                .getApi()
                .updateProfile(
                        "bosch.price.list.pricelist",
                        String.valueOf(CustomMethods.getAppVersion(context)),
                        AppState.token,
                        uid,
                        userName,
                        shopName,
                        userEmail,
                        profile,
                        String.valueOf(CustomMethods.getAndroidId(context)))
                .enqueue(new Callback<SQLResponse>() {
                    @Override
                    public void onResponse(Call<SQLResponse> call, Response<SQLResponse> response) {
                        CustomMethods.log("MyTAG_Profile", "saveProfile onResponse");
                        // A non-2xx status or an empty body goes to the "response null" branch
                        // below, which also reports the error.
                        if (response.isSuccessful() && response.body() != null) {
                            CustomMethods.log("MyTAG_Profile", "saveProfile response found");
                            // check code
                            CustomMethods.log("MyTAG_Profile", "saveProfile code : " + response.body().getCode());
                            CustomMethods.log("MyTAG_Profile", "saveProfile message : " + response.body().getMessage());
                            // The server code is a string: "1" is success, "6" means the user
                            // record was not found, "2" is a save problem, and any other value
                            // takes the default branch. Each branch sets the alert text, which is
                            // shown once after the switch.
                            switch (response.body().getCode()) {
                                case "1":
                                    CustomMethods.log("MyTAG_Profile", "saveProfile success");

                                    // A fresh UserDetails replaces the held one entirely, built
                                    // from the values just sent rather than from the server
                                    // response.
                                    UserDetails userDetails = new UserDetails();
                                    userDetails.setUserName(userName);
                                    userDetails.setShopName(shopName);
                                    userDetails.setUserEmail(userEmail);
                                    // profile image file is named after the mobile number
                                    if (!mobileNumber.isEmpty())
                                        userDetails.setUserProfile(mobileNumber + ".webp");

                                    // Kept only when a local user exists.
                                    if (AppState.user != null) AppState.user.setUserDetails(userDetails);
                                    CustomMethods.showToast(context, "Updated");
                                    reportAlert.setMessage("Success !", "Your Profile Details Updated success");
                                    reportAlert.setButtonText("OK");

                                    //allow to finish access
                                    profileSaved = true;
                                    break;
                                case "6":
                                    CustomMethods.log("MyTAG_Profile", "saveProfile user not exist, login again");
                                    ErrorReporter.report(
                                            context,
                                            "MyTAG_Profile",
                                            "saveProfile",
                                            "response message : " + response.body().getMessage());
                                    reportAlert.setMessage("Required !", "Your details not found, please re-login again");
                                    reportAlert.setButtonText("OK");
                                    break;
                                case "2":
                                    CustomMethods.log("MyTAG_Profile", "saveProfile message : " + response.body().getMessage());
                                    ErrorReporter.report(
                                            context,
                                            "MyTAG_Profile",
                                            "saveProfile",
                                            "response message : " + response.body().getMessage());
                                    reportAlert.setMessage("Required !", "Sorry, saving your profile issue");
                                    reportAlert.setButtonText("Send Report !");
                                    break;
                                default:
                                    CustomMethods.log("MyTAG_Profile", "saveProfile default");
                                    ErrorReporter.report(
                                            context,
                                            "MyTAG_Profile",
                                            "saveProfile",
                                            "default message : " + response.body().getMessage());
                                    reportAlert.setMessage("Default", "Sorry, saving your profile error");
                                    reportAlert.setButtonText("Send Report !");
                                    break;
                            }
                        } else {
                            CustomMethods.log("MyTAG_Profile", "saveProfile response null");
                            ErrorReporter.report(context, "MyTAG_Profile", "saveProfile", "response null");
                            reportAlert.setMessage("Response null", "Sorry, saving your profile details null");
                            reportAlert.setButtonText("Send Report !");
                        }
                        // Every branch of the response handler reaches this line, so the alert
                        // always appears with the text the branch chose.
                        reportAlert.setVisible(true);
                    }

                    @Override
                    public void onFailure(Call<SQLResponse> call, Throwable t) {
                        CustomMethods.log("MyTAG_Profile", "saveProfile onFailure : " + t.getLocalizedMessage());
                        ErrorReporter.report(
                                context,
                                "MyTAG_Profile",
                                "saveProfile",
                                "onFailure : " + t.getLocalizedMessage());
                        reportAlert.setMessage("On Failed", "Saving profile details failed");
                        reportAlert.setButtonText("Send Report !");
                        reportAlert.setVisible(true);
                    }
                });
    }

    /* HELPING UI FUNCTIONS */
    private void selectImageFromGallery() {
        CustomMethods.log("MyTAG_Profile", "selectImageFromGallery called");
        // Open gallery to select an image
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The result comes back in onActivityResult under the same AppState.imageRequestCode; the
        // chooser lets the user pick any app that returns an image.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), AppState.imageRequestCode);
    }

    private void showUserDetails(User user) {
        CustomMethods.log("MyTAG_Profile", "showUserDetails start");
        // Each level is null-checked, so a user or details object that is missing leaves the
        // fields empty.
        if (user!=null) {
            CustomMethods.log("MyTAG_Profile", "showUserDetails user found");
            if (user.getUserDetails() != null) {
                CustomMethods.log("MyTAG_Profile", "showUserDetails user details not null");
                UserDetails userDetails = user.getUserDetails();
                // set profile image
                if (userDetails.getUserProfile() != null && !userDetails.getUserProfile().isEmpty()) {
                    CustomMethods.log("MyTAG_Profile", "showUserDetails set profile image");
                    // Called only when a stored profile name exists; it is given just the context
                    // and target view, not the name.
                    CustomMethods.loadCurrentUserImage(context, profileImage);
                }
                // set user name
                if (userDetails.getUserName() != null) {
                    CustomMethods.log("MyTAG_Profile", "showUserDetails user name : " + userDetails.getUserName());
                    // Each field is filled only when its value is non-null, so a null shop name
                    // leaves that field as it was.
                    CustomMethods.setTextValue(nameField.getEditText(), userDetails.getUserName());
                }
                // set shop name
                if (userDetails.getShopName() != null) {
                    CustomMethods.log("MyTAG_Profile", "showUserDetails shop name : " + userDetails.getShopName());
                    CustomMethods.setTextValue(shopField.getEditText(), userDetails.getShopName());
                }
                // set user email
                if (userDetails.getUserEmail() != null) {
                    CustomMethods.log("MyTAG_Profile", "showUserDetails email : " + userDetails.getUserEmail());
                    CustomMethods.setTextValue(emailField.getEditText(), userDetails.getUserEmail());
                }
            }
        }
    }

    /* ACTIVITY DEFAULT FUNCTIONS */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        CustomMethods.log("MyTAG_Profile", "onActivityResult received");
        // Handle the result of the image selection
        if (requestCode == AppState.imageRequestCode) {
            CustomMethods.log("MyTAG_Profile", "onActivityResult image request");
            if (resultCode == RESULT_OK) {
                CustomMethods.log("MyTAG_Profile", "onActivityResult image result code OK");
                if (returnedIntent != null) {
                    CustomMethods.log("MyTAG_Profile", "onActivityResult image selected");
                    // Storing the Uri here is what lets checkProfileImageAndSave encode it on the
                    // next submit; the preview is set from the same Uri.
                    imageUri = returnedIntent.getData();
                    // Set the selected image to the ImageView
                    profileImage.setImageURI(imageUri);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        CustomMethods.log("MyTAG_Profile", "onBackPressed click");
        // New users cannot leave by back press, and their back button is hidden in receiveIntent;
        // existing users get the default behaviour. The on-screen back button goes through the
        // same check.
        if (!isNewUser) {
            CustomMethods.log("MyTAG_Profile", "onBackPressed old user allow to back press");
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        CustomMethods.log("MyTAG_Profile", "onClick");
        if (v==backButton){
            CustomMethods.log("MyTAG_Profile", "onClick imageView back click");
            onBackPressed();
        } else if (v == selectPicButton) {
            CustomMethods.log("MyTAG_Profile", "onClick imageView select profile click");
            selectImageFromGallery();
        } else if (v == submitButton.getButton()) {
            CustomMethods.log("MyTAG_Profile", "onClick buttonClick");
            // When SessionUtils reports no login, the submit click does nothing and shows no
            // message.
            if (SessionUtils.isLoggedIn(context)) {
                CustomMethods.log("MyTAG_Profile", "onClick user logged In");
                validateAndSave();
            }
        } else if (v == reportAlert.getButton()) {
            CustomMethods.log("MyTAG_Profile", "onClick close alert");
            // Closing the alert after a successful save ends the activity; otherwise the dialog is
            // only hidden so the user can correct input or retry.
            if (profileSaved) {
                reportAlert.setVisible(false);
                finish();
            }else {
                reportAlert.setVisible(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        CustomMethods.log("MyTAG_Profile", "onCreate start");
        // setUid runs before initViews, so AppState values are set before readUidAndMobile checks
        // them.
        CustomMethods.setUid(context);
        //initialize
        initViews();
        //receive intent
        receiveIntent();
    }

}
