/*
 * Shows the stored item list with a search bar, and routes item taps either to item details or to
 * the plan list or login screens, with banner and interstitial ads around the details path. The
 * view is wired in init from onViewCreated, using the context and host captured in onCreateView.
 * When the stored list is empty, init may start the data download screen and finish the host
 * instead. Typing filters the adapter and sets AppState.isSearching, which later decides keyboard
 * state and tap routing. A tap stores its position and view in fields, so that the interstitial
 * callbacks can open the same item after the ad closes; onResume reloads the interstitial and
 * banner when they are needed.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.Activity.DataDownloadActivity;
import bosch.price.list.pricelist.Activity.HomeActivity;
import bosch.price.list.pricelist.Activity.LoginActivity;
import bosch.price.list.pricelist.Activity.RechargePlanListActivity;
import bosch.price.list.pricelist.RetrofitModel.Items;

import app.adapter.ItemsAdapter;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

import listeners.ItemViewClickListener;

import app.helpers.AppState;
import app.helpers.CustomMethods;
import app.helpers.SessionUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class SearchFragment extends Fragment {

    /**
     * Prefix passed to every CustomMethods.log call in this class.
     */
    private static final String TAG = "MyTAG_SearchFragment";
    /**
     * The host of this fragment, set when its view is created. It is used both to show the
     * interstitial and to open details.
     */
    private Activity hostActivity;

    /**
     * Captured in onCreateView and used by init, the ad loaders and every navigation call, so none
     * of them may run before the view is created.
     */
    private Context context;
    /**
     * Loaded from the session in init and handed to the adapter; taps index into this same list
     * and cast the element to Items.
     */
    private List items;

    private views.SearchBarView searchBar;
    private LinearLayout searchBarLayout;
    private RecyclerView recyclerView;
    private ItemsAdapter adapter;

    /**
     * Written by itemClickListener on every tap and read by the interstitial callbacks, which open
     * this item once the ad is dismissed or fails to show.
     */
    private int clickedPosition;
    private View clickedView;
    private LinearLayout bannerContainer;
    private com.google.android.gms.ads.AdView bannerAd;
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * Set to true by createInterstitialAds and set back to false nowhere in this class, so after
     * the first load attempt every qualifying tap takes the interstitial branch.
     */
    private boolean showInterstitial;

    /**
     * Built in init; its only button hides it again through closeDialog.
     */
    private views.AlertDialogView reportDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflation happens here; the lookups run in init from onViewCreated, once the view
        // tree exists.
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        CustomMethods.log(TAG, "onCreateView called");
        // Both values are taken here because init and the click paths need them before any other
        // callback supplies them.
        context = getContext();
        hostActivity = getActivity();
        CustomMethods.log(TAG, "onCreateView isShowAds : " + AppState.isShowAds);
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomMethods.log(TAG, "onViewCreated start");
        init(view);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomMethods.log(TAG, "onCreate called");
    }
    @Override
    public void onResume() {
        super.onResume();
        CustomMethods.log(TAG, "onResume start");
        // AppState.isSearching is true while the query is non-empty, so returning to the fragment
        // mid-search restores focus and the keyboard, and otherwise hides them.
        if(AppState.isSearching){
            CustomMethods.log(TAG, "onResume search true");
            searchBar.getEditText().requestFocus();
            CustomMethods.showKeyboard(context,searchBar.getEditText());
        }else {
            CustomMethods.log(TAG, "onResume search false");
            searchBar.getEditText().clearFocus();
            CustomMethods.hideKeyboard(getActivity());
        }
        // When HomeActivity raises this flag, the adapter is rebuilt so the free row count is
        // recomputed; clearing the flag afterwards limits the rebuild to once per raise.
        if(HomeActivity.isPending){
            CustomMethods.log(TAG, "onResume isSearchPlanActivate true");
            setList();
            HomeActivity.isPending = false;
            CustomMethods.log(TAG, "onResume isSearchPlanActivate set = false");
        }
        // init always creates bannerAd, and it is attached to the container only after a
        // successful load, so isShown stays false and each resume requests again until one load
        // succeeds.
        if(bannerAd != null) {
            CustomMethods.log(TAG, "searchFragment adView banner not null");
            if (!bannerAd.isShown()) {
                CustomMethods.log(TAG, "onResume ads banner null, create ads");
                createAds();
            }
        }
        // Logged-out users always reach the interstitial load; logged-in users reach it only when
        // AppState.user exists and allows interstitials, and otherwise return early without
        // touching showInterstitial.
        if(SessionUtils.isLoggedIn(context)){
            CustomMethods.log(TAG, "onResume user logged in");
            if(AppState.user == null){
                return;
            }
            CustomMethods.log(TAG, "onResume user found");
            if(!AppState.user.isShowInterstitial()){
                return;
            }
            CustomMethods.log(TAG, "onResume show interstitial");
        }else {
            CustomMethods.log(TAG, "onResume user logged out");
        }
        // This runs even when no interstitial unit is configured; showInterstitial still turns
        // true, and taps then find interstitialAd null and open details directly.
        createInterstitialAds();
    }
    @Override
    public void onDestroy() {
        CustomMethods.log(TAG, "onDestroy called");
        // Ads are released before the superclass teardown, while the fields still hold them.
        destroyAds();
        super.onDestroy();
    }

    private void init(View view) {
        CustomMethods.log(TAG, "init start");
        searchBarLayout = view.findViewById(R.id.searchFragment_layout_searchBar);
        searchBar = new views.SearchBarView(context,view.findViewById(R.id.searchFragment_searchBar));
        searchBar.setHint("Search Part Number",R.color.colorTextSecond,R.color.colorText);
        // The watcher is attached before any adapter exists, and it ignores text until the adapter
        // is set, which happens only when items are found.
        searchBar.getEditText().addTextChangedListener(searchTextWatcher);
        items = SessionUtils.getDataList(context);
        // Only a non-empty list gets a layout manager, adapter and scroll bar; on the empty path
        // recyclerView and adapter stay null.
        if(!items.isEmpty()){
            CustomMethods.log(TAG, "init items found : " + items.size());
            recyclerView = view.findViewById(R.id.searchFragment_recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.design_divider));
            recyclerView.addItemDecoration(itemDecoration);
            // The hint reports the list size; for example 250 stored items give "Search 250
            // Items".
            searchBar.setHint("Search " + items.size() + " Items" ,R.color.colorTextSecond,R.color.colorText);
            // The free row count is computed from the full list; clickOnItem compares positions
            // against the same value to decide which rows open without a plan.
            adapter = new ItemsAdapter(context,items,CustomMethods.getFreeRowCount(items),itemClickListener);
            com.trendyol.bubblescrollbarlib.BubbleScrollBar recyclerViewScrollBar = view.findViewById(R.id.searchFragment_recyclerView_scrollBar);
            recyclerViewScrollBar.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The search bar is raised to elevation 25 once the first visible row is past
                    // position 0, and flattened again when the list is back at the top.
                    if (layoutManager.findFirstVisibleItemPosition() > 0) {
                        searchBarLayout.setElevation(25);
                    } else {
                        searchBarLayout.setElevation(0);
                    }
                }
            });
        }else {
            CustomMethods.log(TAG, "init items not found");
            // The download screen opens only when the host is visible and appInfo carries a data
            // version, which is passed as the "dataVersionText" extra; the host is then finished
            // so the user does not come back to an empty list. If any check fails, the fragment
            // stays empty.
            if(((HomeActivity)getActivity()).isActivityVisible){
                CustomMethods.log(TAG,"init dataUpdate available open update data");
                if(AppState.appInfo != null){
                    CustomMethods.log(TAG,"init dataUpdate available app info found");
                    if(AppState.appInfo.getDataVersion() != null){
                        CustomMethods.log(TAG,"init dataUpdate available app info, data version found");
                        Intent intent = new Intent(context, DataDownloadActivity.class);
                        intent.putExtra("dataVersionText",String.valueOf(AppState.appInfo.getDataVersion()));
                        startActivity(intent);
                        if(getActivity() != null){
                            CustomMethods.log(TAG,"init finish home activity");
                            getActivity().finish();
                        }
                    }
                }
            }
        }
        // The dialog is set up on both paths, whether or not items were found.
        reportDialog = new views.AlertDialogView(context);
        reportDialog.setup(R.color.colorText, R.color.colorWarningInternetNo,"Send Report !");
        reportDialog.getButton().setOnClickListener(this::closeDialog);
        //Ads
        bannerContainer = view.findViewById(R.id.searchFragment_banner_container);
        // The banner is created in code and left unattached here; without appInfo no unit id is
        // set, and createAds then skips loading.
        bannerAd = new com.google.android.gms.ads.AdView(context);
        bannerAd.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        if(AppState.appInfo != null){
            bannerAd.setAdUnitId(AppState.appInfo.getAdsBanner());
        }
    }
    /**
     * Rebuilds the adapter over the current items; it relies on recyclerView, which init assigns
     * only when the list is non-empty.
     */
    private void setList() {
        CustomMethods.log(TAG, "setList start");
        adapter = new ItemsAdapter(context,items,CustomMethods.getFreeRowCount(items),itemClickListener);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Method reference target for the dialog button; the clicked view argument is not used.
     */
    private void closeDialog(View view) {
        CustomMethods.log(TAG, "onClick close dialog");
        reportDialog.setVisible(false);
    }
    private final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (adapter != null) {
                // An empty query sets isSearching to false and a single character sets it to true;
                // the query is then handed to the adapter's filter.
                AppState.isSearching = s.length() > 0;
                adapter.getFilter().filter(s);
            }
        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Logged-in users with an active plan can open any row, through the interstitial when one is
     * loaded; everyone else goes through clickOnItem, which applies the free row limit.
     */
    private void onItemClick(int position, View view){
        if(SessionUtils.isLoggedIn(context)) {
            CustomMethods.log(TAG,"onItemClick user logged in");
            if (AppState.isPlanActive) {
                CustomMethods.log(TAG,"onItemClick plan valid");
                if(showInterstitial) {
                    CustomMethods.log(TAG,"onItemClick show interstitial");
                    if (interstitialAd != null) {
                        CustomMethods.log(TAG,"onItemClick interstitial ads found, show interstitial");
                        // Details are not opened here; the full-screen callback opens
                        // clickedPosition once the ad closes.
                        interstitialAd.show(hostActivity);
                    } else {
                        CustomMethods.log(TAG,"onItemClick interstitial ads not found, open next page");
                        CustomMethods.openItemDetails(context, hostActivity, (Items) items.get(position), view, "transition_image");
                    }
                }else {
                    CustomMethods.log(TAG,"onItemClick open item details without interstitial");
                    CustomMethods.openItemDetails(context, hostActivity, (Items) items.get(position), view, "transition_image");
                }
            } else {
                CustomMethods.log(TAG, "itemClickViewInterface plan not activated");
                clickOnItem(position, (Items) items.get(position),view);
            }
        }else {
            CustomMethods.log(TAG, "itemClickViewInterface user not logged in");
            clickOnItem(position, (Items) items.get(position),view);
        }
    }
    /**
     * Position and view are saved to fields before dispatch because the interstitial callback runs
     * later and has no other way to know which row was tapped.
     */
    private final ItemViewClickListener itemClickListener = (position, view) -> {
        CustomMethods.log(TAG, "itemClickViewInterface onItem click");
        clickedPosition = position;
        clickedView = view;
        onItemClick(clickedPosition, clickedView);
    };
    private void clickOnItem(int position,Items item, View view){
        CustomMethods.log(TAG,"clickOnItem start");
        // While searching, every row sends the user to the plan list or, when logged out, to
        // login, whatever its position.
        if(AppState.isSearching){
            CustomMethods.log(TAG,"clickOnItem is search true");
            Intent intent;
            if(SessionUtils.isLoggedIn(context)){
                CustomMethods.log(TAG,"clickOnItem user login");
                intent = new Intent(context, RechargePlanListActivity.class);
            }else {
                CustomMethods.log(TAG,"clickOnItem open login activity");
                intent = new Intent(context, LoginActivity.class);
            }
            startActivity(intent);
        }else {
            CustomMethods.log(TAG,"clickOnItem is search false");
            // With a free row count of 10, positions 0 to 9 open details and position 10 or higher
            // goes to the plan list or login.
            if(position < CustomMethods.getFreeRowCount(items)){
                CustomMethods.log(TAG,"clickOnItem free item clicked position = " + position);
                if(showInterstitial) {
                    CustomMethods.log(TAG,"clickOnItem show interstitial allow");
                    if (interstitialAd != null) {
                        CustomMethods.log(TAG,"clickOnItem interstitial ads not null, show interstitial");
                        interstitialAd.show(hostActivity);
                    } else {
                        CustomMethods.log(TAG,"clickOnItem interstitial ads not found, open next page");
                        CustomMethods.openItemDetails(context, hostActivity, item, view, "transition_image");
                    }
                }else {
                    CustomMethods.log(TAG,"clickOnItem open details without interstitial load");
                    CustomMethods.openItemDetails(context,hostActivity,item,view,"transition_image");
                }
            }else {
                CustomMethods.log(TAG,"clickOnItem locked item clicked position : " + position);
                Intent intent;
                if(SessionUtils.isLoggedIn(context)){
                    CustomMethods.log(TAG,"clickOnItem user login");
                    intent = new Intent(context, RechargePlanListActivity.class);
                }else {
                    CustomMethods.log(TAG,"clickOnItem open login activity");
                    intent = new Intent(context, LoginActivity.class);
                }
                startActivity(intent);
            }
        }
    }
    /**
     * A banner is requested only when it has a size and a non-empty unit id; results arrive
     * through bannerAdListener.
     */
    private void createAds() {
        CustomMethods.log(TAG,"createAds called");
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        if (bannerAd != null) {
            CustomMethods.log(TAG, "createAds banner adView found");
            if(bannerAd.getAdSize() != null && bannerAd.getAdUnitId() != null && !bannerAd.getAdUnitId().isEmpty()) {
                CustomMethods.log(TAG, "createAds banner adView show");
                bannerAd.loadAd(adRequest);
                bannerAd.setAdListener(bannerAdListener);
            }
        }
    }
    /**
     * Only onAdLoaded changes the layout; the other callbacks only log, so a failed load leaves
     * the container hidden.
     */
    private final AdListener bannerAdListener = new AdListener(){
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            CustomMethods.log(TAG,"adListenerBanner onAdLoaded");
            // The banner view is attached to the container only after it loads, so the container
            // stays hidden when loading fails. A refresh loads again, so it leaves first.
            bannerContainer.removeView(bannerAd);
            bannerContainer.addView(bannerAd,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            CustomMethods.setVisible(bannerContainer,true);
        }
        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            super.onAdFailedToLoad(adError);
            CustomMethods.log(TAG,"adListenerBanner onAdFailedToLoad error : " + adError.getMessage());
        }
        @Override
        public void onAdImpression() {
            super.onAdImpression();
            CustomMethods.log(TAG,"adListenerBanner onAdImpression");
        }
        @Override
        public void onAdOpened() {
            super.onAdOpened();
            CustomMethods.log(TAG,"adListenerBanner onAdOpened");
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
    };
    /**
     * The banner view is destroyed; the interstitial reference is only dropped.
     */
    private void destroyAds() {
        CustomMethods.log(TAG, "destroyAds called");
        if (bannerAd != null) {
            CustomMethods.log(TAG, "destroyAds banner adView found, destroy now");
            bannerAd.destroy();
        }
        if(interstitialAd != null){
            CustomMethods.log(TAG, "destroyAds interstitial found, destroy now");
            interstitialAd = null;
        }
    }

    /**
     * A new interstitial is loaded only when a non-empty unit id exists and no ad is already held,
     * so repeated resumes while one waits do not load another. After it is shown, dismissal or a
     * show failure clears the field and opens the stored item, so the next resume, for example on
     * return from details, loads a fresh one.
     */
    private void createInterstitialAds() {
        showInterstitial = true;
        CustomMethods.log(TAG, "createInterstitialAds called");
        if(AppState.appInfo != null){
            CustomMethods.log(TAG, "createInterstitialAds appInfo found");
            if(AppState.appInfo.getAdsInterstitial() != null){
                CustomMethods.log(TAG, "createInterstitialAds appInfo getAdsInterstitial found");
                if(!AppState.appInfo.getAdsInterstitial().isEmpty()) {
                    CustomMethods.log(TAG, "createInterstitialAds appInfo adsInterstitial : " + AppState.appInfo.getAdsInterstitial());
                    if (interstitialAd == null) {
                        CustomMethods.log(TAG, "createInterstitialAds mInterstitialAd not found, load new Interstitial");
                        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, AppState.appInfo.getAdsInterstitial(), adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAdSBH) {
                                CustomMethods.log(TAG,"interstitialAdListener onAdLoaded success");
                                // The loaded ad is kept in the field that the click paths check
                                // before showing.
                                interstitialAd = interstitialAdSBH;
                                interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        CustomMethods.log(TAG, "FullScreenContentCallback onAdDismissedFullScreenContent");
                                        // The field is cleared before navigating, so the next
                                        // resume finds it null and loads again.
                                        interstitialAd = null;
                                        CustomMethods.openItemDetails(context, hostActivity, (Items) items.get(clickedPosition), clickedView, "transition_image");
                                    }
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                        CustomMethods.log(TAG, "FullScreenContentCallback onAdFailedToShowFullScreenContent error : " + adError.getMessage());
                                        interstitialAd = null;
                                        // A failed show still completes the tap by opening the
                                        // same item details.
                                        CustomMethods.openItemDetails(context, hostActivity, (Items) items.get(clickedPosition), clickedView, "transition_image");
                                    }
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        CustomMethods.log(TAG, "FullScreenContentCallback onAdShowedFullScreenContent");
                                    }
                                    @Override
                                    public void onAdClicked() {
                                        CustomMethods.log(TAG, "FullScreenContentCallback onAdClicked");
                                    }
                                    @Override
                                    public void onAdImpression() {
                                        CustomMethods.log(TAG, "FullScreenContentCallback onAdImpression");
                                    }
                                });
                            }
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                CustomMethods.log(TAG,"interstitialAdListener onAdFailedToLoad error : " + loadAdError.getMessage());
                                // With the field null and showInterstitial already true, later
                                // taps open details directly.
                                interstitialAd = null;
                            }
                        });
                    }
                }
            }
        }
    }
}
