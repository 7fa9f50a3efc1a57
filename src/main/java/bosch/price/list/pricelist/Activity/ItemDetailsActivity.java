/*
 * Shows the full details of one catalogue item, taken either from an Items object passed in the
 * launching intent or, when that extra is absent, fetched from the server by an "itemId" extra
 * through Retrofit. Both paths end in setItemDetails, which turns each non-empty field into a
 * label/value row for the RecyclerView and also appends it to detailsText, the plain-text summary
 * that the share button sends. A banner ad is built during view setup, is placed into its
 * container only once it has loaded, and is destroyed in onDestroy. When no details can be shown,
 * reportBar appears, and its button closes the activity. initViews must run before receiveIntent,
 * because receiveIntent may use the views and reportBar straight away.
 */
package bosch.price.list.pricelist.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.Model.ItemDetails;
import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitClient.RetrofitClient;
import bosch.price.list.pricelist.RetrofitModel.ItemDetailsResponse;
import bosch.price.list.pricelist.RetrofitModel.Items;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapter.ItemDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

import app.helpers.AppState;
import app.helpers.CustomMethods;
import app.helpers.SessionUtils;
import app.helpers.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;

import views.AlertDialogView;

public class ItemDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds this activity as the Context passed to every helper, adapter and ad call below.
     */
    private final Context context = this;
    private ImageView backButton;
    private ImageView itemImage;
    private TextView priceText;
    private RecyclerView detailsRecycler;
    private FloatingActionButton shareFab;
    private LinearLayout bannerContainer;
    private AdView adView;
    /**
     * Set either from the "item" intent extra or from a successful server response; setItemDetails
     * receives the same object.
     */
    private Items item;
    /**
     * Error panel, hidden until a lookup fails; its button is routed through onClick, which
     * finishes the activity.
     */
    private AlertDialogView reportBar;
    /**
     * Plain-text copy of the shown fields, built by setItemDetails. It starts empty, so sharing
     * before any details load sends only a newline followed by the share message.
     */
    private String detailsText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_details);
        CustomMethods.log("MyTAG_ItemDetails", "onCreate start");
        // Runs before receiveIntent, which passes AppState.uid to the item-view record and to the
        // details request.
        CustomMethods.setUid(context);
        initViews();
        receiveIntent();
    }

    @Override
    public void onDestroy() {
        CustomMethods.log("MyTAG_ItemDetails", "onDestroy called");
        // The ad view is released before the activity is torn down by super.onDestroy.
        destroyAds();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        CustomMethods.log("MyTAG_ItemDetails", "onBackPressed click");
        super.onBackPressed();
    }

    private void initViews() {
        CustomMethods.log("MyTAG_ItemDetails", "init start");
        backButton = findViewById(R.id.itemDetailsActivity_img_back);
        backButton.setOnClickListener(this);
        itemImage = findViewById(R.id.itemDetailsActivity_img_image);
        priceText = findViewById(R.id.itemDetailsActivity_tv_price);
        detailsRecycler = findViewById(R.id.itemDetailsActivity_recyclerView_details);
        // Rows are stacked vertically; with nested scrolling off, the list does not join nested
        // scrolling with its parent.
        detailsRecycler.setLayoutManager(new LinearLayoutManager(context));
        detailsRecycler.setNestedScrollingEnabled(false);
        // Draws the design_divider drawable between consecutive rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.design_divider));
        detailsRecycler.addItemDecoration(itemDecoration);
        shareFab = findViewById(R.id.itemDetailsActivity_fab_share);
        shareFab.setOnClickListener(this);
        bannerContainer = findViewById(R.id.itemDetailsActivity_banner_container);

        // The banner view is built in code rather than taken from the layout. Its unit id comes
        // from AppState.appInfo, which must already be non-null here, or this line throws a
        // NullPointerException.
        adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AppState.appInfo.getAdsBanner());

        if (adView!=null){
            CustomMethods.log("MyTAG_ItemDetails", "adView banner found");
            // A freshly created view is not yet attached to any window, so isShown is false and
            // createAds runs.
            if (!adView.isShown()){
                createAds();
            }
        }

        // Built once here with its colours and button label; receiveIntent and the request
        // callbacks only change its message and visibility.
        reportBar = new AlertDialogView(context);
        reportBar.setup(R.color.colorText, R.color.colorWarningInternetNo, "Send Report !");
        reportBar.getButton().setOnClickListener(this);
    }

    private void createAds(){
        CustomMethods.log("MyTAG_ItemDetails", "createAds start");
        AdRequest adRequest = new AdRequest.Builder().build();

        if (adView != null) {
            CustomMethods.log("MyTAG_ItemDetails", "createAds adView banner ads found");
            // A load is requested only when a size and a non-empty unit id are set; otherwise
            // nothing is loaded and the banner container is left as it is.
            if (adView.getAdSize() != null && adView.getAdUnitId() != null && !adView.getAdUnitId().isEmpty()) {
                CustomMethods.log("MyTAG_ItemDetails", "createAds adView banner ad size and adView ad Unit found");
                adView.loadAd(adRequest);
                adView.setAdListener(adListener);
            }
        }
    }

    /**
     * Every callback only logs, except onAdLoaded, which inserts the banner into bannerContainer.
     */
    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            super.onAdFailedToLoad(adError);
            CustomMethods.log("MyTAG_ItemDetails", "adListenerBanner onAdFailedToLoad error : " + adError.getMessage());
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            CustomMethods.log("MyTAG_ItemDetails", "adListenerBanner onAdClicked");
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            CustomMethods.log("MyTAG_ItemDetails", "adListenerBanner onAdClosed");
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            CustomMethods.log("MyTAG_ItemDetails", "adListenerBanner onAdImpression");
        }

        // The banner view is added to the container and the container made visible only after an
        // ad has actually loaded. A failed load leaves the container untouched; a refresh loads
        // again, so the view leaves the container before it is added.
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            CustomMethods.log("MyTAG_ItemDetails", "adListenerBanner onAdLoaded");
            // The banner fills the container in both directions.
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            bannerContainer.removeView(adView);
            bannerContainer.addView(adView, adParams);
            CustomMethods.setVisible(bannerContainer, true);
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            CustomMethods.log("MyTAG_ItemDetails", "adListenerBanner onAdOpened");
        }
    };

    /**
     * Called from onDestroy; the null check guards destroy in case initViews never created the
     * view.
     */
    private void destroyAds(){
        CustomMethods.log("MyTAG_ItemDetails", "destroyAds called");
        if (adView!=null){
            CustomMethods.log("MyTAG_ItemDetails", "destroyAds adView destroy");
            adView.destroy();
        }
    }

    /**
     * Chooses how to show the item: a Serializable "item" extra takes priority, then a non-empty
     * "itemId" extra that triggers a server fetch, and failing both the error panel is shown.
     */
    private void receiveIntent() {
        CustomMethods.log("MyTAG_ItemDetails", "receiveIntent intent received");
        if (getIntent() != null) {
            CustomMethods.log("MyTAG_ItemDetails", "receiveIntent intent found");
            item = (Items) getIntent().getSerializableExtra("item");
            if (item != null) {
                CustomMethods.log("MyTAG_ItemDetails", "receiveIntent item found");
                // A view is recorded, keyed by part number, only for logged-in users and only on
                // this path; items fetched by id are not recorded.
                if (SessionUtils.isLoggedIn(context)){
                    CustomMethods.log("MyTAG_ItemDetails", "receiveIntent user logged in, item viewed saved");
                    ErrorReporter.saveItemView(context, AppState.uid, item.getPartNumber());
                }
                CustomMethods.log("MyTAG_ItemDetails", "receiveIntent set Item Details");
                setItemDetails(item);
            }else {
                // No item passed, load its details from the server by id
                CustomMethods.log("MyTAG_ItemDetails", "receiveIntent item not found");
                String itemId = getIntent().getStringExtra("itemId");
                // With a null or empty id the activity stays open, showing the error panel; only
                // its button calls finish, through onClick.
                if (itemId!=null && !itemId.isEmpty()){
                    CustomMethods.log("MyTAG_ItemDetails", "receiveIntent itemId : "+itemId);
                    fetchItemDetails(itemId);
                }else {
                    CustomMethods.log("MyTAG_ItemDetails", "receiveIntent item, itemId null or empty, so finish");
                    reportBar.setMessage("Error", "Sorry selected item details not found");
                    reportBar.setButtonText("Send Report !");
                    reportBar.setVisible(true);
                }
            }
        }
    }

    /**
     * Sends an asynchronous request carrying a fixed package string, the app version as text,
     * AppState.uid and the item id. The UI is updated only inside the callbacks.
     */
    private void fetchItemDetails(String itemId) {
        CustomMethods.log("MyTAG_ItemDetails", "readItemDetails start");

        RetrofitClient.getInstance(SessionUtils.getServerUrl(context)).getApi()
                .getItemDetails("bosch.price.list.pricelist",
                String.valueOf(CustomMethods.getAppVersion(context)),
                AppState.uid,
                itemId)
                .enqueue(new Callback<ItemDetailsResponse>() {
                    @Override
                    public void onResponse(Call<ItemDetailsResponse> call, Response<ItemDetailsResponse> response) {
                        CustomMethods.log("MyTAG_ItemDetails", "readItemDetails onResponse");
                        if (response.isSuccessful() && response.body() != null) {
                            CustomMethods.log("MyTAG_ItemDetails", "readItemDetails response found");
                            CustomMethods.log("MyTAG_ItemDetails", "readItemDetails error code : " + response.body().getCode());
                            CustomMethods.log("MyTAG_ItemDetails", "readItemDetails error message : " + response.body().getMessage());
                            // The server's status arrives as a string code. For example, code "3"
                            // logs, reports the server message, sets the "Empty" panel text and
                            // then shows the panel.
                            switch (response.body().getCode()) {
                                case "1":
                                    CustomMethods.log("MyTAG_ItemDetails", "readItemDetails Item Details success");
                                    // The fetched item replaces the field, so it is available to
                                    // later reads just as an intent-supplied item would be.
                                    item = response.body().getItem();
                                    if (item!=null){
                                        CustomMethods.log("MyTAG_ItemDetails", "readItemDetails item found");
                                        setItemDetails(item);
                                        return;
                                    }else{
                                        CustomMethods.log("MyTAG_ItemDetails", "readItemDetails item null");
                                        ErrorReporter.report(context, "MyTAG_ItemDetails", "readItemDetails",
                                                "No Item details found");
                                        // Code "1" without an item is reported and handled as an
                                        // error, not shown as an empty page.
                                        reportBar.setMessage("Item Details issue", "No Item Details found");
                                    }
                                    break;
                                case "2":
                                    CustomMethods.log("MyTAG_ItemDetails", "readItemDetails Item Id empty");
                                    ErrorReporter.report(context, "MyTAG_ItemDetails", "readItemDetails",
                                            "response message : " + response.body().getMessage());
                                    reportBar.setMessage("Data Required", "Data Required Missing.");
                                    break;
                                case "3":
                                    CustomMethods.log("MyTAG_ItemDetails", "readItemDetails Item Details empty");
                                    ErrorReporter.report(context, "MyTAG_ItemDetails", "readItemDetails",
                                            "response message : " + response.body().getMessage());
                                    reportBar.setMessage("Empty", "Item Details not found.");
                                    break;
                                // Any unknown code shows the server's own message as the panel
                                // text.
                                default:
                                    CustomMethods.log("MyTAG_ItemDetails", "readItemDetails default");
                                    ErrorReporter.report(context, "MyTAG_ItemDetails", "readItemDetails",
                                            "default : " + response.body().getMessage());
                                    reportBar.setMessage("Default!", response.body().getMessage());
                                    break;
                            }
                        } else {
                            // Covers non-2xx HTTP statuses and successful responses whose body is
                            // null.
                            CustomMethods.log("MyTAG_ItemDetails", "readItemDetails response null");
                            ErrorReporter.report(context, "MyTAG_ItemDetails", "readItemDetails", "response null");
                            reportBar.setMessage("NULL", "response null");
                        }
                        // Shared tail for every non-rendering path of onResponse; the successful
                        // render skipped it through the early return.
                        reportBar.setButtonText("Send Report !");
                        reportBar.setVisible(true);
                    }

                    @Override
                    public void onFailure(Call<ItemDetailsResponse> call, Throwable t) {
                        CustomMethods.log("MyTAG_ItemDetails", "readItemDetails onFailure : " + t.getLocalizedMessage());
                        ErrorReporter.report(context, "MyTAG_ItemDetails", "readItemDetails", "onFailure : " + t.getLocalizedMessage());
                        reportBar.setMessage("onFailure", "Sorry to access Item details");
                        reportBar.setButtonText("Send Report !");
                        reportBar.setVisible(true);
                    }
                });
    }

    /**
     * Fills the image, the price and the detail rows from one item, and rebuilds detailsText along
     * the way.
     */
    private void setItemDetails(Items items) {
        CustomMethods.log("MyTAG_ItemDetails", "setItemDetails start");
        // The category image is preferred, and the brand image is used when the category image is
        // null or empty. For example, a category of "" with a brand of "b.png" loads the URL that
        // buildProfileUrl derives from "b.png".
        String itemImageUrl = items.getCategoryImage()!=null && !items.getCategoryImage().isEmpty() ? items.getCategoryImage() : items.getBrandImage();
        CustomMethods.loadImage(context, itemImage, CustomMethods.buildProfileUrl(context, itemImageUrl));


        List<ItemDetails> itemDetailsList = new ArrayList<ItemDetails>();

        // Price goes to priceText rather than into the list. This is the only line that assigns
        // detailsText with "="; every later field appends with "+=".
        if (items.getPrice()!=null && !items.getPrice().isEmpty()){
            CustomMethods.setTextValue(priceText, items.getPrice());
            detailsText = "Price : "+items.getPrice()+"\n";
        }

        if (items.getPartNumber()!=null && !items.getPartNumber().isEmpty()){
            // The part number is shown and shared in the form produced by formatItemCode from the
            // raw number and the brand.
            itemDetailsList.add(new ItemDetails("Part Number", CustomMethods.formatItemCode(items.getPartNumber(), items.getBrand())));
            detailsText += "Part Number : "+CustomMethods.formatItemCode(items.getPartNumber(), items.getBrand())+"\n";
        }
        // Each field below adds a row only when it is non-null and non-empty, so rows appear in
        // the order of these checks, and absent fields leave no gap.
        if (items.getNumber()!=null && !items.getNumber().isEmpty()){
            itemDetailsList.add(new ItemDetails("Number", items.getNumber()));
            detailsText += "Number : "+items.getNumber()+"\n";
        }
        if (items.getBrand()!=null && !items.getBrand().isEmpty()){
            itemDetailsList.add(new ItemDetails("Brand", items.getBrand()));
            detailsText += "Brand : "+items.getBrand()+"\n";
        }
        if (items.getCategory()!=null && !items.getCategory().isEmpty()){
            itemDetailsList.add(new ItemDetails("Category", items.getCategory()));
            detailsText += "Category : "+items.getCategory()+"\n";
        }
        if (items.getHsnCode()!=null && !items.getHsnCode().isEmpty()){
            itemDetailsList.add(new ItemDetails("HSN Code", items.getHsnCode()));
            detailsText += "HSN Code : "+items.getHsnCode()+"\n";
        }
        if (items.getGst()!=null && !items.getGst().isEmpty()){
            // GST gets a percent sign appended, so "18" is shown and shared as "18%".
            itemDetailsList.add(new ItemDetails("GST", items.getGst()+"%"));
            detailsText += "GST : "+items.getGst()+"%"+"\n";
        }
        if (items.getNoOfCly()!=null && !items.getNoOfCly().isEmpty()){
            itemDetailsList.add(new ItemDetails("No. of Cly", items.getNoOfCly()));
            detailsText += "No. of Cly : "+items.getNoOfCly()+"\n";
        }
        if (items.getElement()!=null && !items.getElement().isEmpty()){
            itemDetailsList.add(new ItemDetails("Element", items.getElement()));
            detailsText += "Element : "+items.getElement()+"\n";
        }
        if (items.getDv()!=null && !items.getDv().isEmpty()){
            // The dv field is shown under the label "Delivery Valve".
            itemDetailsList.add(new ItemDetails("Delivery Valve", items.getDv()));
            detailsText += "Delivery Valve : "+items.getDv()+"\n";
        }
        if (items.getNozzle()!=null && !items.getNozzle().isEmpty()){
            itemDetailsList.add(new ItemDetails("Nozzle", items.getNozzle()));
            detailsText += "Nozzle : "+items.getNozzle()+"\n";
        }
        if (items.getVehicle()!=null && !items.getVehicle().isEmpty()){
            itemDetailsList.add(new ItemDetails("Vehicle", items.getVehicle()));
            detailsText += "Vehicle : "+items.getVehicle()+"\n";
        }
        if (items.getPressure()!=null && !items.getPressure().isEmpty()){
            itemDetailsList.add(new ItemDetails("Pressure", items.getPressure()));
            detailsText += "Pressure : "+items.getPressure()+"\n";
        }
        if (items.getPiston()!=null && !items.getPiston().isEmpty()){
            itemDetailsList.add(new ItemDetails("Piston", items.getPiston()));
            detailsText += "Piston : "+items.getPiston()+"\n";
        }
        if (items.getCp()!=null && !items.getCp().isEmpty()){
            itemDetailsList.add(new ItemDetails("CP", items.getCp()));
            detailsText += "CP : "+items.getCp()+"\n";
        }
        if (items.getDs()!=null && !items.getDs().isEmpty()){
            itemDetailsList.add(new ItemDetails("DS", items.getDs()));
            detailsText += "DS : "+items.getDs()+"\n";
        }
        if (items.getRoller()!=null && !items.getRoller().isEmpty()){
            itemDetailsList.add(new ItemDetails("Roller", items.getRoller()));
            detailsText += "Roller : "+items.getRoller()+"\n";
        }
        if (items.getValveSet()!=null && !items.getValveSet().isEmpty()){
            itemDetailsList.add(new ItemDetails("Valve Set", items.getValveSet()));
            detailsText += "Valve Set : "+items.getValveSet()+"\n";
        }
        if (items.getEngine()!=null && !items.getEngine().isEmpty()){
            itemDetailsList.add(new ItemDetails("Engine", items.getEngine()));
            detailsText += "Engine : "+items.getEngine()+"\n";
        }
        if (items.getOePartNumber()!=null && !items.getOePartNumber().isEmpty()){
            // The OE part number is shown as given, unlike the main part number, which passes
            // through formatItemCode.
            itemDetailsList.add(new ItemDetails("Oe Part Number", items.getOePartNumber()));
            detailsText += "Oe Part Number : "+items.getOePartNumber()+"\n";
        }
        if (items.getOem()!=null && !items.getOem().isEmpty()){
            itemDetailsList.add(new ItemDetails("Oem", items.getOem()));
            // This is the only entry without a trailing newline, so when Oem is present the
            // summary ends without one; onClick adds a newline before the share message.
            detailsText += "Oem : "+items.getOem();
        }
        CustomMethods.log("MyTAG_ItemDetails", "setItemDetails item details = "+detailsText);
        // A new adapter is created on every call and replaces any previous one, so the list always
        // shows the latest item.
        ItemDetailsAdapter itemDetailsAdapter = new ItemDetailsAdapter(context, itemDetailsList);
        detailsRecycler.setAdapter(itemDetailsAdapter);
    }

    @Override
    public void onClick(View view) {
        CustomMethods.log("MyTAG_ItemDetails", "onClick click");
        if (view == backButton) {
            CustomMethods.log("MyTAG_ItemDetails", "onClick on back image click");
            // Goes through the overridden onBackPressed, so the back arrow and the system back
            // button take the same path.
            onBackPressed();
        } else if (view == shareFab) {
            CustomMethods.log("MyTAG_ItemDetails", "onClick fab click");
            // For example, "Price : 100\nBrand : X\n" is shared as "Price : 100\nBrand : X\n\n"
            // followed by the share message.
            String thisItemDetails = detailsText+"\n"+ CustomMethods.getShareMessage();
            CustomMethods.log("MyTAG_ItemDetails", "fab click = \n"+detailsText);
            CustomMethods.shareText(context, thisItemDetails);
        } else if (view == reportBar.getButton()) {
            CustomMethods.log("MyTAG_ItemDetails", "onClick close page");
            finish();
        }
    }
}
