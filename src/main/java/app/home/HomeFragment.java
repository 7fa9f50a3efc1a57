/*
 * The Home tab, rebuilt from the lists SessionUtils last stored. It shows a banner pager, a
 * three-column grid of fixed categories, and a list of brands, each with its own category row.
 * onCreateView wires the views and registers a plan listener on the HomeActivity host. That
 * listener calls showData again, which reloads all three lists and installs fresh adapters, so the
 * taps below read the latest lists. Taps lead to ItemsActivity for a category, CategoryActivity
 * for a brand header, and ItemDetailsActivity or WebActivity for a banner.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import bosch.price.list.pricelist.Activity.CategoryActivity;
import bosch.price.list.pricelist.Activity.HomeActivity;
import bosch.price.list.pricelist.Activity.ItemDetailsActivity;
import bosch.price.list.pricelist.Activity.ItemsActivity;
import bosch.price.list.pricelist.Activity.WebActivity;
import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitModel.Banner;
import bosch.price.list.pricelist.RetrofitModel.CategoryFixed;
import bosch.price.list.pricelist.RetrofitModel.HomeBrand;

import java.util.List;

import app.adapter.BannerPagerAdapter;
import app.adapter.FixedCategoryAdapter;
import app.adapter.HomeBrandAdapter;
import app.helpers.CustomMethods;
import app.helpers.SessionUtils;

/**
 * The Home tab: the stored banners, fixed categories and brands with their categories.
 */
public class HomeFragment extends Fragment {

    private static final String TAG = "MyTAG_HomeFragment";
    // Unread support messages; ChatActivity clears it.
    public static int unreadChatCount = 0;

    private Context context;
    private ViewPager bannerPager;
    private RecyclerView fixedList;
    private RecyclerView brandList;
    private List<Banner> banners;
    private List<CategoryFixed> fixedCategories;
    private List<HomeBrand> brands;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        context = getContext();
        bannerPager = view.findViewById(R.id.homeFragment_viewPager_banner);
        fixedList = view.findViewById(R.id.homeFragment_recyclerView_fixed);
        fixedList.setLayoutManager(new GridLayoutManager(context, 3));
        // The two lists have nested scrolling turned off.
        fixedList.setNestedScrollingEnabled(false);
        brandList = view.findViewById(R.id.homeFragment_recyclerView_brands);
        brandList.setLayoutManager(new LinearLayoutManager(context));
        brandList.setNestedScrollingEnabled(false);
        // The brand row's header opens that brand's categories.
        brandList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View row) {
                // The listener is set each time a row attaches, replacing any earlier one. The
                // position is read when the tap happens, so it matches whatever brand the row is
                // bound to then. A row that is leaving the layout reports NO_POSITION and is
                // ignored.
                row.findViewById(R.id.homeBrand_layout_header).setOnClickListener(header -> {
                    int position = brandList.getChildAdapterPosition(row);
                    if (position != RecyclerView.NO_POSITION) openBrand(brands.get(position));
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View row) {
            }
        });

        // The host must be HomeActivity, or this cast throws ClassCastException.
        HomeActivity homeActivity = (HomeActivity) getActivity();
        // A change in plan state rebuilds all three lists from storage.
        homeActivity.setPlanListener(isPlanActive -> {
            CustomMethods.log(TAG, "planListener plan active : " + isPlanActive);
            showData();
        });
        homeActivity.setAdvanceListener(isAdvanceAllow -> CustomMethods.log(TAG, "advanceListener advance allowed : " + isAdvanceAllow));
        showData();
        return view;
    }

    /**
     * Binds the data downloaded last; lists are empty before the first download.
     */
    private void showData() {
        // The fields are replaced on every call, and the tap callbacks below index into these
        // current lists.
        banners = SessionUtils.getBannerList(context);
        fixedCategories = SessionUtils.getCategoryFixedList(context);
        brands = SessionUtils.getHomeBrandList(context);
        CustomMethods.log(TAG, "showData banners : " + banners.size() + ", fixed : " + fixedCategories.size() + ", brands : " + brands.size());
        CustomMethods.setVisible(bannerPager, !banners.isEmpty());
        bannerPager.setAdapter(new BannerPagerAdapter(context, banners, this::openBanner));
        fixedList.setAdapter(new FixedCategoryAdapter(context, fixedCategories, position ->
                openCategory(fixedCategories.get(position).getName()), R.drawable.design_gradient_button, false));
        // The callback gets two positions: the brand in this list, then the category within that
        // brand.
        brandList.setAdapter(new HomeBrandAdapter(context, brands, (brandPosition, categoryPosition) ->
                openCategory(brands.get(brandPosition).getCategories().get(categoryPosition).getName()), R.drawable.design_gradient_button));
    }

    private void openBanner(int position) {
        Banner banner = banners.get(position);
        // An item id takes precedence over a click URL. A banner with neither does nothing when
        // tapped.
        if (banner.getItemId() != null && !banner.getItemId().isEmpty()) {
            Intent intent = new Intent(context, ItemDetailsActivity.class);
            intent.putExtra("itemId", banner.getItemId());
            startActivity(intent);
        } else if (banner.getClickUrl() != null && !banner.getClickUrl().isEmpty()) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("url", banner.getClickUrl());
            startActivity(intent);
        }
    }

    private void openCategory(String category) {
        Intent intent = new Intent(context, ItemsActivity.class);
        intent.putExtra("category", category);
        startActivity(intent);
    }

    private void openBrand(HomeBrand brand) {
        Intent intent = new Intent(context, CategoryActivity.class);
        // The brand's title and image are passed under the keys "brand" and "Image".
        intent.putExtra("brand", brand.getTitle());
        intent.putExtra("Image", brand.getImage());
        startActivity(intent);
    }
}
