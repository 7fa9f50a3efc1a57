/*
 * Reads a country code and a mobile number, and if the trimmed number is non-empty and longer than
 * four characters, starts OtpActivity with the code prepended. Otherwise it shows an alert dialog
 * whose button only hides it again. Before starting the OTP screen it stores itself in the static
 * loginInstance field.
 */
package bosch.price.list.pricelist.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import bosch.price.list.pricelist.R;

import com.hbb20.CountryCodePicker;

import ui.ActionButton;
import views.AlertDialogView;

import app.helpers.CustomMethods;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "MyTAG_Login";
    private final Context context = this;

    /**
     * Stays null until a valid number is submitted; openOtpActivity sets it just before
     * OtpActivity starts.
     */
    public static Activity loginInstance;

    private CountryCodePicker countryCodePicker;
    private EditText mobileNumberField;
    private ActionButton continueButton;
    private AlertDialogView alertDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        CustomMethods.log(TAG,"onCreate start");

        initViews();
    }

    private void initViews() {
        CustomMethods.log(TAG,"init start");

        //country code
        countryCodePicker = findViewById(R.id.loginActivity_countryCode);
        countryCodePicker.setDialogCornerRaius(20);
        countryCodePicker.setMinimumHeight(50);

        //mobile number
        mobileNumberField = findViewById(R.id.loginActivity_mobileNumber);

        //continue button
        continueButton = new ActionButton(context, findViewById(R.id.loginActivity_button));

        continueButton.setText("Continue");
        continueButton.getButton().setOnClickListener(this);

        alertDialog = new AlertDialogView(context);
        alertDialog.setup(R.color.colorText, R.color.colorWarningInternetNo, "OK");
        alertDialog.getButton().setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {

        CustomMethods.log(TAG,"onClick called");

        if (view == continueButton.getButton()) {

            CustomMethods.log(TAG,"onClick button click");

            onButtonClick();
        }else if (view == alertDialog.getButton()) {
            CustomMethods.log(TAG,"onClick alert button");
            alertDialog.setVisible(false);
        }
    }


    /*--------------------------------- buttonClick ---------------------------------*/
    private void onButtonClick() {
        CustomMethods.log(TAG,"buttonClick called");

        //get country code
        String countryCode = countryCodePicker.getSelectedCountryCodeWithPlus();

        CustomMethods.log(TAG,"buttonClick country code : " + countryCode);

        // Trimmed first, so a number of only spaces counts as empty.
        String mobileNumber = mobileNumberField.getText().toString().trim();

        CustomMethods.log(TAG,"buttonClick mobile number : " + mobileNumber);

        if (mobileNumber.isEmpty()) {

            CustomMethods.log(TAG,"buttonClick mobile number empty");

            alertDialog.setMessage("Required !", "Fill Mobile Number");
            alertDialog.setVisible(true);
        }else if (mobileNumber.length() > 4){

            CustomMethods.log(TAG,"buttonClick open otp activity");

            mobileNumber = countryCode + mobileNumber;
            openOtpActivity(mobileNumber);
        }else {

            CustomMethods.log(TAG,"buttonClick mobile number invalid");

            alertDialog.setMessage("Warning !", "Invalid Mobile Number");
            alertDialog.setVisible(true);
        }
    }

    /*--------------------------------- openOtpPage ---------------------------------*/
    private void openOtpActivity(String mobileNumberWithCountryCode) {


        CustomMethods.log(TAG,"openOtpActivity start otp activity page");


        loginInstance = this;

        Intent intent = new Intent(context, OtpActivity.class);
        intent.putExtra("mobileNumber", mobileNumberWithCountryCode);

        // start otp activity
        startActivity(intent,CustomMethods.makeTransitionOptions(this, findViewById(R.id.loginActivity_card_logo),"transition_logo"));

    }
}
