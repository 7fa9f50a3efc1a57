/*
 * Runs a chain of four calls, each started from the success branch of the one before: items, then
 * brands, then fixed categories, then banners. Each step saves its list through SessionUtils
 * before the next call begins. Any failure stops the chain, reports the error and shows a dialog
 * whose Retry button restarts from items. Lists saved by the earlier steps are kept until a retry
 * overwrites them.
 */
package bosch.price.list.pricelist.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitClient.RetrofitClient;
import bosch.price.list.pricelist.RetrofitModel.BannerResponse;
import bosch.price.list.pricelist.RetrofitModel.CategoryFixedResponse;
import bosch.price.list.pricelist.RetrofitModel.HomeBrandResponse;
import bosch.price.list.pricelist.RetrofitModel.ItemResponse;

import app.helpers.AppState;
import app.helpers.CustomMethods;
import app.helpers.ErrorReporter;
import app.helpers.SessionUtils;

import interfaces.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import views.AlertDialogView;

/**
 * Downloads the catalogue (items, brands, fixed categories, banners) one call after another,
 * stores it with the data version from "dataVersionText", then opens HomeActivity.
 */
public class DataDownloadActivity extends AppCompatActivity {

    /**
     * Tag used for both the log lines and the error reports.
     */
    private static final String TAG = "MyTAG_DataDownload";
    private Context context;
    private AlertDialogView alertDialog;
    /**
     * Taken from the intent extra and stored only once all four lists are saved.
     */
    private String dataVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_download);
        context = this;
        // May be null if the starting intent has no such extra; finishDownload then stores
        // nothing.
        dataVersion = getIntent().getStringExtra("dataVersionText");
        alertDialog = new AlertDialogView(context);
        alertDialog.setup(R.color.colorText, R.color.colorWarningInternetNo, "Retry");
        // Retry always starts again from items, so a failure at banners downloads all four lists
        // again.
        alertDialog.getButton().setOnClickListener(view -> {
            alertDialog.setVisible(false);
            downloadItems();
        });
        // Runs before the first call because every request sends AppState.uid.
        CustomMethods.setUid(context);
        downloadItems();
    }

    /**
     * Looks up the server URL from SessionUtils on every call, so a change to it takes effect at
     * the next step.
     */
    private ApiService api() {
        return RetrofitClient.getInstance(SessionUtils.getServerUrl(context)).getApi();
    }

    /**
     * The app version code, sent as text with each request.
     */
    private String version() {
        return String.valueOf(CustomMethods.getAppVersion(context));
    }

    private void downloadItems() {
        CustomMethods.log(TAG, "downloadItems called");
        api().getItems("bosch.price.list.pricelist", version(), AppState.uid).enqueue(new Callback<ItemResponse>() {
            @Override
            public void onResponse(Call<ItemResponse> call, Response<ItemResponse> response) {
                // The body null check runs first: with no body, isSuccess gets null and returns
                // false, so the following getItemsList call never runs on a null body. Success
                // also needs a non-null list.
                if (isSuccess(response.body() == null ? null : response.body().getCode()) && response.body().getItemsList() != null) {
                    // The list is saved before the next call starts, so a later failure does not
                    // undo it.
                    SessionUtils.saveDataList(context, response.body().getItemsList());
                    downloadBrands();
                } else {
                    // A code other than "1" is reported with the server's message; a missing body
                    // is reported as "response null".
                    showError("downloadItems", response.body() == null ? "response null" : response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ItemResponse> call, Throwable t) {
                // Network or parsing failures land here and are shown with the same dialog.
                showError("downloadItems", "onFailure : " + t.getLocalizedMessage());
            }
        });
    }

    private void downloadBrands() {
        CustomMethods.log(TAG, "downloadBrands called");
        api().getHomeBrands("bosch.price.list.pricelist", version(), AppState.uid).enqueue(new Callback<HomeBrandResponse>() {
            @Override
            public void onResponse(Call<HomeBrandResponse> call, Response<HomeBrandResponse> response) {
                // Same check as for items: code "1" and a non-null brand list.
                if (isSuccess(response.body() == null ? null : response.body().getCode()) && response.body().getBrands() != null) {
                    SessionUtils.saveHomeBrandList(context, response.body().getBrands());
                    downloadFixedCategories();
                } else {
                    showError("downloadBrands", response.body() == null ? "response null" : response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<HomeBrandResponse> call, Throwable t) {
                showError("downloadBrands", "onFailure : " + t.getLocalizedMessage());
            }
        });
    }

    private void downloadFixedCategories() {
        CustomMethods.log(TAG, "downloadFixedCategories called");
        api().getCategoryFixed("bosch.price.list.pricelist", version(), AppState.uid).enqueue(new Callback<CategoryFixedResponse>() {
            @Override
            public void onResponse(Call<CategoryFixedResponse> call, Response<CategoryFixedResponse> response) {
                // Same check: code "1" and a non-null category list.
                if (isSuccess(response.body() == null ? null : response.body().getCode()) && response.body().getCategories() != null) {
                    SessionUtils.saveCategoryFixedList(context, response.body().getCategories());
                    downloadBanners();
                } else {
                    showError("downloadFixedCategories", response.body() == null ? "response null" : response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<CategoryFixedResponse> call, Throwable t) {
                showError("downloadFixedCategories", "onFailure : " + t.getLocalizedMessage());
            }
        });
    }

    private void downloadBanners() {
        CustomMethods.log(TAG, "downloadBanners called");
        api().getBanners("bosch.price.list.pricelist", version(), AppState.uid).enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                // Same check: code "1" and a non-null banner list; success ends the chain.
                if (isSuccess(response.body() == null ? null : response.body().getCode()) && response.body().getBanners() != null) {
                    SessionUtils.saveBannerList(context, response.body().getBanners());
                    finishDownload();
                } else {
                    showError("downloadBanners", response.body() == null ? "response null" : response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {
                showError("downloadBanners", "onFailure : " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Comparing the literal "1" against the code means a null code gives false, not an exception;
     * a code such as "01" also gives false.
     */
    private static boolean isSuccess(String code) {
        return "1".equals(code);
    }

    /**
     * The version is stored last, so an interrupted download is asked for again.
     */
    private void finishDownload() {
        // Callers pass "null" when no version is known; only a number is stored.
        if (dataVersion != null && dataVersion.matches("[0-9]+")) {
            // "12" is stored and "null" or "1.2" is not, but HomeActivity opens in every case.
            SessionUtils.saveDataVersion(context, dataVersion);
        }
        CustomMethods.log(TAG, "finishDownload data saved, version : " + dataVersion);
        // Finishing this activity removes it from the back stack, so Back from home does not
        // return here.
        startActivity(new Intent(context, HomeActivity.class));
        finish();
    }

    /**
     * Each failure runs the same path: log it, report it, then show the retry dialog.
     */
    private void showError(String event, String message) {
        CustomMethods.log(TAG, event + " failed : " + message);
        // String.valueOf turns a null server message into the text "null" before it is reported.
        ErrorReporter.report(context, TAG, event, String.valueOf(message));
        // The user sees one fixed message; the step and the details go only to the log and the
        // report.
        alertDialog.setMessage("Download failed", "Sorry, the price list could not be downloaded. Please try again.");
        alertDialog.setVisible(true);
    }
}
