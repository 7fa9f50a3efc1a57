/*
 * Shows the price-list items for one category or brand named in the launching intent, copying the
 * matching rows from the full stored list (SessionUtils.getDataList) into the items list that
 * backs an ItemsAdapter in the RecyclerView. Typing in the search bar feeds the adapter's filter
 * and sets the global AppState.isSearching flag, which later decides where a click goes. Each item
 * click goes through itemClickListener, which records the clicked position and view so the
 * interstitial's dismiss or show-failure callbacks can open item details after the ad. Users who
 * are not logged in or have no active plan are sent to the login or recharge-plan screen when they
 * click during a search or click a row at or beyond the free row count. A banner and one
 * interstitial are loaded on resume and released in onDestroy.
 */
package bosch.price.list.pricelist.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitModel.Items;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.trendyol.bubblescrollbarlib.BubbleScrollBar;

import app.adapter.ItemsAdapter;

import java.util.ArrayList;
import java.util.List;

import app.helpers.AppState;
import app.helpers.CustomMethods;
import app.helpers.SessionUtils;

import views.AlertDialogView;
import views.SearchBarView;

import listeners.ItemViewClickListener;

public class ItemsActivity extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = "MyTAG_Items";
    /**
     * Holds the activity as a Context so the anonymous listeners and the helper calls can pass it
     * without qualifying this.
     */
    private final Context context = this;

    private ImageView backButton;
    private TextView categoryTitle;
    private SearchBarView searchBar;

    private List<Items> items;
    private RecyclerView recyclerView;

    private ItemsAdapter adapter;

    private LinearLayout bannerContainer;
    private AdView bannerAdView;

    private InterstitialAd interstitialAd;

    /**
     * Index into items, written by itemClickListener before each click is handled; the
     * interstitial callbacks read it to open the right item after the ad closes.
     */
    private int clickedPosition;
    private View clickedView;

    private AlertDialogView alertDialog;

    /**
     * Public static flag read only in onResume: when true the list is rebuilt from the same intent
     * extras and the flag is reset to false, so each time it is set causes one reload.
     */
    public static boolean isPlanActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_items);

        CustomMethods.log(TAG,"onCreate start");


        CustomMethods.setStatusBarBackground(this, R.drawable.design_gradient_button);

        CustomMethods.setUid(context);


        // initViews must run first, because receiveIntent and the filters use categoryTitle,
        // searchBar, items and recyclerView.
        initViews();
        receiveIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();

        CustomMethods.log(TAG,"onResume start");

        // The rebuild calls the same filter as onCreate, which appends to items and creates a new
        // adapter.
        if (isPlanActive) {
            CustomMethods.log(TAG,"onResume plan active");


            CustomMethods.log(TAG,"onResume receive intent");
            // The filters append to the list, so it is emptied before it is filled again.
            items.clear();
            receiveIntent();

            CustomMethods.log(TAG,"onResume isPlanActive false");
            isPlanActive = false;
        }

        if (bannerAdView != null){
            CustomMethods.log(TAG,"onResume adView not null");
            // The banner view is only placed in the container by the banner listener's onAdLoaded,
            // so it is not shown until its first load succeeds, and every resume before then
            // requests another load.
            if (!bannerAdView.isShown()) {
                CustomMethods.log(TAG,"onResume banner ad not showing, show banner");
                //show banner ads
                loadBannerAds();
            }
        }

        if (SessionUtils.isLoggedIn(context)) {
            CustomMethods.log(TAG,"onResume user logged in");

            // Logged-in users with no cached user, or whose user has interstitials turned off,
            // return here without calling loadInterstitialAds, so interstitialLoaded keeps its
            // earlier value; logged-out users always reach the load.
            if(AppState.user == null) return;
            CustomMethods.log(TAG,"onResume user found");

            if (!AppState.user.isShowInterstitial()) return;
            CustomMethods.log(TAG,"onResume show interstitial");

        }else CustomMethods.log(TAG,"onResume user logged out ");


        // load interstitial ad if entitled
        loadInterstitialAds();

    }


    private void initViews() {
        CustomMethods.log(TAG,"init start");

        //top bar
        LinearLayout topBar = findViewById(R.id.itemsActivity_layout_topBar);
        backButton = findViewById(R.id.itemsActivity_img_back);

        categoryTitle = findViewById(R.id.itemsActivity_tv_category);
        backButton.setOnClickListener(this);

        //search bar
        searchBar = new SearchBarView(context, findViewById(R.id.itemsActivity_view_searchBar));

        // This placeholder is replaced by the filter methods with a hint that includes the item
        // count.
        searchBar.setHint("Search Part Number", R.color.colorTextSecond,R.color.colorText);
        // The watcher can fire before any adapter exists, which is why onTextChanged checks
        // adapter for null.
        searchBar.getEditText().addTextChangedListener(searchTextWatcher);


        //items recyclerView
        items = new ArrayList<>();

        recyclerView = findViewById(R.id.itemsActivity_recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        DividerItemDecoration itemDecorator = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(context.getResources().getDrawable(R.drawable.design_divider));
        recyclerView.addItemDecoration(itemDecorator);

        //scrollBar
        BubbleScrollBar scrollBar = findViewById(R.id.itemsActivity_recyclerView_scrollBar);
        scrollBar.attachToRecyclerView(recyclerView);

        CustomMethods.attachElevationOnScroll(recyclerView, topBar);


        //banner
        bannerContainer = findViewById(R.id.itemsActivity_banner_container);

        alertDialog = new AlertDialogView(context);
        alertDialog.setup(R.color.colorText, R.color.colorWarningInternetNo, "Send Report !");
        // The dialog button is routed to onClick, which only hides the dialog.
        alertDialog.getButton().setOnClickListener(this);


        // The banner view is created here but not added to bannerContainer; the banner listener
        // adds it once an ad loads.
        bannerAdView = new AdView(context);
        bannerAdView.setAdSize(AdSize.BANNER);
        // loadBannerAds skips the request when this unit id is null or empty.
        bannerAdView.setAdUnitId(AppState.appInfo.getAdsBanner());

    }



    /*--------------------------------- receiveIntent ---------------------------------*/
    private void receiveIntent() {
        CustomMethods.log(TAG,"receiveIntent start");

        // The category extra takes priority: an intent carrying both category "Wipers" and a brand
        // is filtered by category only, and the brand is read only when category is missing or
        // empty.
        if (getIntent() != null) {

            CustomMethods.log(TAG,"receiveIntent not null");

            String categoryName = getIntent().getStringExtra("category");


            if (categoryName != null && !categoryName.isEmpty()) {
                CustomMethods.log(TAG,"receiveIntent categoryName = " + categoryName);

                CustomMethods.setTextValue(categoryTitle, categoryName);

                filterCategoryItems(categoryName);
            }else {
                CustomMethods.log(TAG,"receiveIntent category null or empty");

                String brandName = getIntent().getStringExtra("brand");
                if (brandName != null && !brandName.isEmpty()) {

                    CustomMethods.log(TAG,"receiveIntent brand : " + brandName);

                    CustomMethods.setTextValue(categoryTitle, brandName);

                    filterBrandItems(brandName);
                }else {
                    CustomMethods.log(TAG,"receiveIntent brand null or empty");

                    CustomMethods.showToast(context, "brand null or empty");
                    // With neither extra present there is nothing to list, so the screen closes
                    // after the toast.
                    finish();
                }
            }

        }
    }

    /*--------------------------------- brandFilter ---------------------------------*/
    private void filterBrandItems(String brand) {
        CustomMethods.log(TAG,"filterBrandItems brand : " + brand);

        // An empty stored list means there is no data to filter, and the else branch sends the
        // user to the data download screen instead.
        List<Items> totalData = SessionUtils.getDataList(context);

        if (!totalData.isEmpty()) {

            CustomMethods.log(TAG,"filterBrandItems totalData size : " + totalData.size());

            for (int i = 0; i < totalData.size(); i++) {
                // Rows are matched by exact, case-sensitive string equality on the brand.
                if (totalData.get(i).getBrand().equals(brand))
                    items.add(totalData.get(i));
            }

            CustomMethods.log(TAG,"filterBrandItems brand items : " + items.size());


            //set hint
            String hint = "Search "+ items.size() +" "+brand;
            searchBar.setHint(hint, R.color.colorTextSecond,R.color.colorText);

            //set adapter
            adapter = new ItemsAdapter(context, items, CustomMethods.getFreeRowCount(items), itemClickListener);
            recyclerView.setAdapter(adapter);

        }else {

            CustomMethods.log(TAG,"appOrDataUpdate dataUpdate available open update data");

            Intent intent = new Intent(context, DataDownloadActivity.class);
            // Passes the current data version as text, and finish removes this screen so back does
            // not return to an empty list.
            intent.putExtra("dataVersionText", String.valueOf(AppState.appInfo.getDataVersion()));
            startActivity(intent);
            finish();
        }
    }

    /*--------------------------------- categoryFilter ---------------------------------*/
    private void filterCategoryItems(String categoryName) {
        CustomMethods.log(TAG,"filterCategoryItems start category name = " + categoryName);

        List<Items> totalData = SessionUtils.getDataList(context);

        if (!totalData.isEmpty()) {

            CustomMethods.log(TAG,"filterCategoryItems totalData size : " + totalData.size());

            for (int i = 0; i < totalData.size(); i++) {
                // Calling equals on the requested name means rows whose category is null simply do
                // not match.
                if (categoryName.equals(totalData.get(i).getCategory()))
                    items.add(totalData.get(i));
            }

            CustomMethods.log(TAG,"filterCategoryItems category items : " + items.size());


            //set hint
            String hint = "Search "+ items.size() +" "+categoryName;
            searchBar.setHint(hint, R.color.colorTextSecond,R.color.colorText);

            //set adapter
            adapter = new ItemsAdapter(context, items, CustomMethods.getFreeRowCount(items), itemClickListener);
            recyclerView.setAdapter(adapter);

        }else {

            CustomMethods.log(TAG,"appOrDataUpdate dataUpdate available open update data");

            Intent intent = new Intent(context, DataDownloadActivity.class);
            intent.putExtra("dataVersionText", String.valueOf(AppState.appInfo.getDataVersion()));
            startActivity(intent);
            finish();
        }
    }


    /**
     * Reached from onItemClick only when the user is not logged in or AppState.isPlanActive is
     * false. During a search, any click goes to the recharge-plan screen for logged-in users or to
     * login otherwise. Outside a search, with a free row count of 5, positions 0 to 4 open details
     * and position 5 onward takes the same login or recharge route.
     */
    private void openItemDetails(int position, Items item, View itemView) {
        Intent intent;

        CustomMethods.log(TAG,"clickOnItem start");

        if (AppState.isSearching) {
            CustomMethods.log(TAG,"clickOnItem is search true");

            if (SessionUtils.isLoggedIn(context)) {
                CustomMethods.log(TAG,"clickOnItem user login");

                CustomMethods.log(TAG,"clickOnItem open Recharge Plan activity");
                intent = new Intent(context, RechargePlanListActivity.class);

            }else {
                CustomMethods.log(TAG,"clickOnItem open login page");
                intent = new Intent(context, LoginActivity.class);
            }

            startActivity(intent);
        }else {
            CustomMethods.log(TAG,"clickOnItem is search false");

            if (position < CustomMethods.getFreeRowCount(items)) {

                CustomMethods.log(TAG,"clickOnItem allowed item clicked, open item details");

                // interstitialLoaded only means loadInterstitialAds has been called, not that an
                // ad arrived, so interstitialAd is still checked for null.
                if (interstitialLoaded) {
                    CustomMethods.log(TAG,"clickOnItem show interstitial allow");

                    if (interstitialAd != null) {

                        CustomMethods.log(TAG,"clickOnItem interstitial ads not null, show interstitial");
                        // Details are not opened here; the full-screen callback opens them with
                        // clickedPosition and clickedView when the ad is dismissed or fails to
                        // show.
                        interstitialAd.show(this);

                    }else {
                        CustomMethods.log(TAG,"clickOnItem interstitial ads not found, open item details");

                        //open Item Details page
                        CustomMethods.openItemDetails(context, this,item, itemView,"transition_image");
                    }

                }else {
                    CustomMethods.log(TAG,"clickOnItem open details without interstitial load");

                    //open Item Details page
                    CustomMethods.openItemDetails(context, this ,item, itemView,"transition_image");
                }




            }else {
                CustomMethods.log(TAG,"clickOnItem locked item click");

                if (SessionUtils.isLoggedIn(context)) {
                    CustomMethods.log(TAG,"clickOnItem open Recharge Plan activity");
                    intent = new Intent(context, RechargePlanListActivity.class);
                }
                else{
                    CustomMethods.log(TAG,"clickOnItem open login page");
                    intent = new Intent(context, LoginActivity.class);
                }

                startActivity(intent);
            }
        }

    }


    /*--------------------------------- ads ---------------------------------*/
    private final AdListener bannerAdListener = new AdListener() {
        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            super.onAdFailedToLoad(adError);
            CustomMethods.log(TAG,"adListenerBanner onAdFailedToLoad error : " + adError.getMessage());
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            CustomMethods.log(TAG,"adListenerBanner onAdClicked");
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            CustomMethods.log(TAG,"adListenerBanner onAdClosed");
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            CustomMethods.log(TAG,"adListenerBanner onAdImpression");
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            CustomMethods.log(TAG,"adListenerBanner onAdLoaded");

            //show bannerAd
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // Runs on each successful load, so the view leaves the container before it is added.
            bannerContainer.removeView(bannerAdView);
            bannerContainer.addView(bannerAdView, layoutParams);
            CustomMethods.setVisible(bannerContainer, true);
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            CustomMethods.log(TAG,"adListenerBanner onAdOpened");
        }
    };

    /**
     * Set to true at the very start of loadInterstitialAds, even when that call returns before
     * requesting an ad; false until the first call.
     */
    private boolean interstitialLoaded;

    private void loadBannerAds() {
        CustomMethods.log(TAG,"createAds start");

        AdRequest adRequest = new AdRequest.Builder().build();
        if (bannerAdView != null) {

            CustomMethods.log(TAG,"createAds adView found");

            // Without a size or a non-empty unit id the request would have nothing to load, so the
            // method returns without requesting.
            if (bannerAdView.getAdSize() == null ||
                    bannerAdView.getAdUnitId() == null ||
                    bannerAdView.getAdUnitId().isEmpty()) return;

            CustomMethods.log(TAG,"createAds adView found, load ads");

            bannerAdView.loadAd(adRequest);
            bannerAdView.setAdListener(bannerAdListener);
        }
    }

    private void loadInterstitialAds() {

        // Set before the guards below, so it becomes true even when no ad can be requested.
        interstitialLoaded = true;

        CustomMethods.log(TAG,"createInterstitialAds start");

        if (AppState.appInfo == null) return;
        CustomMethods.log(TAG,"createInterstitialAds appInfo found");

        if (AppState.appInfo.getAdsInterstitial() == null) return;
        CustomMethods.log(TAG,"createInterstitialAds appInfo getAdsInterstitial found");

        if (AppState.appInfo.getAdsInterstitial().isEmpty()) return;
        CustomMethods.log(TAG,"createInterstitialAds appInfo getAdsInterstitial id : " + AppState.appInfo.getAdsInterstitial());

        // Only one interstitial is held at a time: while an earlier one is still unused, later
        // resumes do not request another.
        if (interstitialAd != null) return;
        CustomMethods.log(TAG,"createInterstitialAds mInterstitialAd null, load new Interstitial");

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, AppState.appInfo.getAdsInterstitial(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                CustomMethods.log(TAG,"interstitialAdListener onAdLoaded success");

                // Stored so the click handlers can show it; the callback set here is what opens
                // item details once the ad leaves the screen.
                interstitialAd = loadedAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdImpression() {
                        CustomMethods.log(TAG,"FullScreenContentCallback onAdImpression");
                    }

                    @Override
                    public void onAdClicked() {
                        CustomMethods.log(TAG,"FullScreenContentCallback onAdClicked");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        CustomMethods.log(TAG,"FullScreenContentCallback onAdDismissedFullScreenContent");
                        // Clearing the reference lets the next loadInterstitialAds call request a
                        // new ad, and the item is opened only now that the ad has closed.
                        interstitialAd = null;
                        //open Item Details page
                        CustomMethods.openItemDetails(context, ItemsActivity.this,items.get(clickedPosition), clickedView,"transition_image");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        CustomMethods.log(TAG,"FullScreenContentCallback onAdFailedToShowFullScreenContent error : "+adError.getMessage());
                        // A failed show is handled like a dismissal, so the click still opens the
                        // item it was made on.
                        interstitialAd = null;
                        //open Item Details page
                        CustomMethods.openItemDetails(context, ItemsActivity.this,items.get(clickedPosition), clickedView,"transition_image");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        CustomMethods.log(TAG,"FullScreenContentCallback onAdShowedFullScreenContent");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                CustomMethods.log(TAG,"interstitialAdListener onAdFailedToLoad error : " + adError.getMessage());
                // With no ad held, clicks open item details directly.
                interstitialAd = null;
            }
        });
    }

    /**
     * Called from onDestroy: the banner view is destroyed and the interstitial reference is
     * dropped.
     */
    private void destroyAds() {
        CustomMethods.log(TAG,"destroyAds called");
        if (bannerAdView != null) {
            CustomMethods.log(TAG,"destroyAds adView destroyed");
            bannerAdView.destroy();
        }


        if (interstitialAd != null) {
            CustomMethods.log(TAG,"destroyAds interstitial destroyed");
            interstitialAd = null;
        }
    }

    /*--------------------------------- ads end ------------------------------------*/


    private void onItemClick(int position, View itemView) {
        CustomMethods.log(TAG,"onItemClick called");

        //user not logged in, open items details
        // if plan not activated, open items details
        if (SessionUtils.isLoggedIn(context)) {

            CustomMethods.log(TAG,"onItemClick user logged in");

            //user is logged in
            // if plan is activated
            if (AppState.isPlanActive) {

                CustomMethods.log(TAG,"onItemClick plan valid");

                if (interstitialLoaded) {

                    CustomMethods.log(TAG,"onItemClick show Interstitial Ads now");

                    if (interstitialAd != null) {
                        CustomMethods.log(TAG,"onItemClick interstitial ads found, show interstitial");

                        interstitialAd.show(this);
                        return;
                    }else CustomMethods.log(TAG,"onItemClick interstitial ads not found, open next page");


                }else CustomMethods.log(TAG,"onItemClick open item details without interstitial");



                //open Item Details page
                CustomMethods.openItemDetails(context, this, items.get(position), itemView,"transition_image");

                return;
            }else CustomMethods.log(TAG,"onItemClick plan not activated");

        }else CustomMethods.log(TAG,"onItemClick user not logged in");

        openItemDetails(position,items.get(position),itemView);
    }

    /**
     * Records position and view before handling the click, because the interstitial callbacks need
     * them after the ad.
     */
    private final ItemViewClickListener itemClickListener = new ItemViewClickListener() {
        @Override
        public void onItemViewClick(int position, View itemView) {
            CustomMethods.log(TAG,"itemClickViewInterface itemCLick");

            clickedPosition = position;
            clickedView = itemView;
            onItemClick(clickedPosition, clickedView);
        }
    };


    @Override
    public void onBackPressed() {
        CustomMethods.log(TAG,"onBackPressed");


        // The first back press clears a non-blank search, and only a second press closes the
        // screen; text made only of spaces counts as empty.
        if (searchBar.getEditText().getText().toString().trim().isEmpty()) {
            CustomMethods.log(TAG,"clickOnItem search text empty, finish activity");

            super.onBackPressed();

        }else {
            CustomMethods.log(TAG,"clickOnItem search text not empty, set search text empty");

            CustomMethods.setTextValue(searchBar.getEditText(), "");
        }
    }


    @Override
    public void onClick(View v) {
        CustomMethods.log(TAG,"onClick");

        // The back icon goes through onBackPressed, so it also clears a pending search before
        // closing.
        if (v == backButton) {

            CustomMethods.log(TAG,"onClick imageView back click and finish activity");

            onBackPressed();
        }else if (v == alertDialog.getButton()) {

            CustomMethods.log(TAG,"onClick close dialog");

            alertDialog.setVisible(false);
        }
    }

    private final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (adapter != null) {
                // The global search flag is true for any non-empty text, spaces included, and it
                // is only updated once an adapter exists.
                AppState.isSearching = s.length() > 0;
                adapter.getFilter().filter(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    @Override
    public void onDestroy() {

        CustomMethods.log(TAG,"onDestroy called");
        // Ads are released before the superclass tears the activity down.
        destroyAds();
        super.onDestroy();
    }
}
