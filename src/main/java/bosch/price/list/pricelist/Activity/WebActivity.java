/*
 * Displays the page named by the "url" extra in a WebView with JavaScript enabled, showing a
 * progress bar until the first page finishes loading. Back steps through the WebView's own history
 * before it closes the activity.
 */
package bosch.price.list.pricelist.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import bosch.price.list.pricelist.R;

import app.helpers.CustomMethods;

public class WebActivity extends AppCompatActivity {

    /**
     * This activity used as its Context for setUid.
     */
    private final Context context = WebActivity.this;
    private ProgressBar progressBar;
    private WebView webView;

    private void initViews(){
        CustomMethods.log("MyTAG_Web","init called");

        progressBar = findViewById(R.id.webActivity_progressBar);
        webView = findViewById(R.id.webActivity_webView);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The custom client keeps link navigation inside this WebView and hides the progress bar
        // when a page finishes.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // Nothing here shows the bar again, so later navigations load without it.
                CustomMethods.setVisible(progressBar,false);
            }
        });
    }

    private void receiveIntent(){
        CustomMethods.log("MyTAG_Web","receiveIntent start");
        if(getIntent() != null){
            CustomMethods.log("MyTAG_Web","receiveIntent intent found");
            String url = getIntent().getStringExtra("url");

            // A null or empty url loads nothing, and the progress bar keeps showing.
            if(url != null && !url.isEmpty()){
                CustomMethods.log("MyTAG_Web","receiveIntent url : " + url);
                webView.loadUrl(url);
            }

        }
    }

    @Override
    public void onBackPressed() {
        CustomMethods.log("MyTAG_Web","onBackPressed");
        // Back first steps through pages visited inside the WebView and closes the activity only
        // when there is no history left.
        if(webView.canGoBack()) {
            CustomMethods.log("MyTAG_Web","onBackPressed web can go back");
            webView.goBack();
        }else {
            CustomMethods.log("MyTAG_Web","onBackPressed can not go back, just close activity");
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        CustomMethods.setUid(context);

        // initViews must run first, since receiveIntent calls loadUrl on the WebView it binds.
        initViews();

        receiveIntent();
    }
}
