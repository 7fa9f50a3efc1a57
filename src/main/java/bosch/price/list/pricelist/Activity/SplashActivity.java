package bosch.price.list.pricelist.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.helpers.CustomMethods;

/**
 * The launcher: hands over to HomeActivity, which handles logged-out users itself.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomMethods.log("MyTAG_Splash", "onCreate open home");
        startActivity(new Intent(this, HomeActivity.class));
        // Finished at once, so Back from HomeActivity leaves the app instead of returning here.
        finish();
    }
}
