/*
 * Supplies one ViewPager page per Banner. instantiateItem inflates a page, passes the banner's
 * image path through buildProfileUrl to loadImage, adds the page to the container and returns the
 * page view itself as the page key. Because that key is the view, isViewFromObject can be a plain
 * identity check and destroyItem can cast the key back to a View to remove it. Tapping a page's
 * image reports its position to the listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitModel.Banner;

import app.helpers.CustomMethods;
import listeners.ItemClickListener;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List banners;
    private final ItemClickListener listener;

    public BannerPagerAdapter(Context context, List banners, ItemClickListener listener)
    {
        this.context = context;
        this.banners = banners;
        this.listener = listener;
    }

    @Override
    public void destroyItem( ViewGroup container, int position,  Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public int getCount() { return banners.size(); }

    @NonNull
    @Override
    public Object instantiateItem( ViewGroup container, int position)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_banner, container, false);
        ImageView imageView = view.findViewById(R.id.layoutBanners_img);
        CustomMethods.loadImage(context, imageView, CustomMethods.buildProfileUrl(context, ((Banner)banners.get(position)).getImage()));

        imageView.setOnClickListener(bannerView -> onBannerClick(position, bannerView));

        // The page view is both added here and returned, so destroyItem's removeView undoes
        // exactly this add.
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject( View view, @NonNull Object object)
    {
        return view == object;
    }

    private void onBannerClick(int position,  View view) {
        listener.onItemClick(position);
    }
}
