/*
 * Shows the categories of one brand, named by the brand intent extra, in a three-column grid that
 * a search bar filters as the user types. Tapping a category opens ItemsActivity with that
 * category's name. A banner ad is built in code, loaded at startup, added to its container only
 * after it loads, and destroyed along with the activity. If the brand extra is missing or empty,
 * the activity finishes right away.
 */
package bosch.price.list.pricelist.Activity;

import static app.helpers.CustomMethods.attachElevationOnScroll;
import static app.helpers.CustomMethods.getCategoriesForBrand;
import static app.helpers.CustomMethods.log;
import static app.helpers.CustomMethods.setStatusBarBackground;
import static app.helpers.CustomMethods.setTextValue;
import static app.helpers.CustomMethods.setUid;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryListAdapter;
import app.helpers.AppState;
import app.helpers.CustomMethods;
import listeners.GroupClickListener;
import views.SearchBarView;

import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitModel.HomeCategory;

import com.trendyol.bubblescrollbarlib.BubbleScrollBar;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class CategoryActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView brandTitle;
    private SearchBarView searchBar;
    private RecyclerView recyclerView;
    private LinearLayout bannerContainer;
    private AdView bannerAdView;
    /**
     * Replaced by the brand's list in filterCategory. The click listener looks up entries here by
     * categoryPosition.
     */
    private List categories;
    /**
     * Stays null until filterCategory runs, which is why the text watcher checks it.
     */
    private CategoryListAdapter adapter;
    private final Context context = this;

    private final GroupClickListener categoryClickListener = new GroupClickListener() {
        @Override
        public void onGroupClick(int brandPosition, int categoryPosition) {
            log("MyTAG_Category", "categoryClickInterface categoryPosition : " + categoryPosition);
            String homeCategory = ((HomeCategory) categories.get(categoryPosition)).getName();
            log("MyTAG_Category", "homeCategoryClick category : " + homeCategory);
            Intent intent = new Intent(context, ItemsActivity.class);
            intent.putExtra("category", homeCategory);
            startActivity(intent);
        }

    };

    private final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(adapter != null) {
                // Each change passes the whole current text to the adapter's Filter, which runs
                // asynchronously and replaces the previous filtering.
                adapter.getFilter().filter(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    };

    private final AdListener bannerAdListener = new AdListener() {
        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            super.onAdFailedToLoad(adError);
            log("MyTAG_Category", "adListenerBanner onAdFailedToLoad error : " + adError.getMessage());
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            log("MyTAG_Category", "adListenerBanner onAdClicked");
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            log("MyTAG_Category", "adListenerBanner onAdClosed");
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            log("MyTAG_Category", "adListenerBanner onAdImpression");
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            log("MyTAG_Category", "adListenerBanner onAdLoaded");
            LinearLayout.LayoutParams adsLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // The ad view is added to the container only once it has loaded, so an empty banner
            // area stays hidden. A refresh loads again, so it leaves the container first.
            bannerContainer.removeView(bannerAdView);
            bannerContainer.addView(bannerAdView, adsLayoutParam);
            CustomMethods.setVisible(bannerContainer, true);
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            log("MyTAG_Category", "adListenerBanner onAdOpened");
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        setStatusBarBackground(this, R.drawable.design_gradient_button);

        // initViews must run before receiveIntent, because receiveIntent writes to brandTitle, and
        // filterCategory uses searchBar and recyclerView, all of which initViews assigns.
        setUid(context);
        initViews();
        receiveIntent();

    }

    private void initViews() {
        log("MyTAG_Category", "init start");

        // Top Bar
        LinearLayout topBar = findViewById(R.id.categoryActivity_layout_topBar);
        backButton = findViewById(R.id.categoryActivity_img_back);
        backButton.setOnClickListener(this);
        brandTitle = findViewById(R.id.categoryActivity_tv_brand);
        searchBar = new SearchBarView(context, findViewById(R.id.categoryActivity_view_searchBar));
        // The hint starts empty, and filterCategory replaces it with one that includes the
        // category count.
        searchBar.setHint("", R.color.colorTextSecond, R.color.colorText);
        searchBar.getEditText().addTextChangedListener(searchTextWatcher);

        // Starts as an empty list, so categories is never null before a brand is loaded.
        categories = new ArrayList<>();
        recyclerView = findViewById(R.id.categoryActivity_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        BubbleScrollBar scrollBar = findViewById(R.id.categoryActivity_recyclerView_scrollBar);
        scrollBar.attachToRecyclerView(recyclerView);
        attachElevationOnScroll(recyclerView, topBar);

        bannerContainer = findViewById(R.id.categoryActivity_banner_container);
        // The banner is created in code, not inflated. Its ad unit ID is read from
        // AppState.appInfo, so appInfo must already be set when this activity starts.
        bannerAdView = new AdView(context);
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdUnitId(AppState.appInfo.getAdsBanner());
        if (bannerAdView != null) {
            log("MyTAG_Category", "init adView found");
            // The new AdView is not yet attached to any parent, so isShown returns false here and
            // createAds runs.
            if (!bannerAdView.isShown()) {
                log("MyTAG_Category", "init adView now showing, create ads now");
                createAds();
            }
        }
    }

    private void createAds() {
        log("MyTAG_Category", "createAds start");
        AdRequest adsRequest = new AdRequest.Builder().build();
        if (bannerAdView != null) {
            log("MyTAG_Category", "createAds adView found");
            // An ad is requested only when a size and a non-empty ad unit ID are set. With an
            // empty ID, no load happens and no listener is attached, so onAdLoaded never adds the
            // view.
            if (bannerAdView.getAdSize() != null && bannerAdView.getAdUnitId() != null && !bannerAdView.getAdUnitId().isEmpty()) {
                log("MyTAG_Category", "createAds adView found, load now");
                bannerAdView.loadAd(adsRequest);
                bannerAdView.setAdListener(bannerAdListener);
            }
        }
    }

    private void filterCategory(String brand, String brandImage) {
        log("MyTAG_Category", "filterCategory set category to recyclerView");
        // The list size goes into the hint. For example, brand "Drill" with 12 categories gives
        // "Search 12 Drill Category".
        categories = getCategoriesForBrand(context, brand);
        searchBar.setHint("Search " + categories.size() + " " + brand + " Category", R.color.colorTextSecond, R.color.colorText);
        // Each call creates a new adapter over the current list, so the text watcher always
        // filters the brand shown now.
        adapter = new CategoryListAdapter(context, categories, categoryClickListener, 0, brandImage, R.drawable.design_gradient_button);
        recyclerView.setAdapter(adapter);
    }

    private void receiveIntent() {
        log("MyTAG_Category", "receiveIntent start");
        if (getIntent() != null) {
            log("MyTAG_Category", "receiveIntent intent found");
            String brand = getIntent().getStringExtra("brand");
            String brandImage = getIntent().getStringExtra("Image");
            // A missing Image extra and an empty one both become an empty string, so the adapter
            // never receives null for the image.
            if (brandImage == null || brandImage.isEmpty())
                brandImage = "";
            log("MyTAG_Category", "receiveIntent brand Image : " + brandImage);
            // Without a brand there is nothing to list, so the activity closes and no adapter is
            // created.
            if (brand != null && !brand.isEmpty()) {
                log("MyTAG_Category", "receiveIntent brand : " + brand);
                setTextValue(brandTitle, brand);
                filterCategory(brand, brandImage);
            } else {
                log("MyTAG_Category", "receiveIntent brand not found");
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        log("MyTAG_Category", "onClick");
        // Only backButton registers this activity as its click listener in this class. The check
        // still keeps any other view from triggering back navigation.
        if (v == backButton) {
            log("MyTAG_Category", "onClick back pressed");
            onBackPressed();
        }
    }


    @Override
    public void onDestroy() {
        log("MyTAG_Category", "onDestroy called");
        // Runs on every teardown, including the finish path taken when no brand was given, because
        // initViews has already created the AdView by then.
        destroyAds();
        super.onDestroy();
    }

    private void destroyAds() {
        log("MyTAG_Category", "destroyAds called");
        if (bannerAdView != null) {
            log("MyTAG_Category", "destroyAds banner adview destroy");
            bannerAdView.destroy();
        }
    }

}
