/*
 * Shows the profile tab: the user's name, mobile number and photo, plus rows for account, share,
 * policy pages, contact, about and logout. onCreateView inflates the layout, stores the context
 * and makes this fragment the click listener of every row. onResume then reapplies the status bar
 * gradient and fills the user fields from AppState.user. onClick tells rows apart by view
 * identity. It sends logged-out users to login for profile and account, opens links from
 * AppState.appInfo for the info pages, and for logout starts AuthManager before clearing the
 * session a second later.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bosch.price.list.pricelist.Activity.LoginActivity;
import bosch.price.list.pricelist.Activity.ProfileActivity;
import bosch.price.list.pricelist.Activity.SubscriptionDetailsActivity;
import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitModel.AppInfo;
import bosch.price.list.pricelist.RetrofitModel.User;
import bosch.price.list.pricelist.RetrofitModel.UserDetails;

import app.helpers.AppState;
import app.helpers.CustomMethods;
import app.helpers.SessionUtils;
import app.ui.AuthManager;
import app.ui.MenuItemView;

public class ProfileFragment extends Fragment implements View.OnClickListener {

    //widget variables
    private Context context;
    private LinearLayout profileLayout;
    private ImageView profileImage;
    private TextView nameView;
    private TextView mobileView;
    /**
     * Each MenuItemView wraps one included row, and onClick matches taps against getRoot() of
     * these wrappers, so the root must be the same view that receives the listener in initViews.
     */
    private MenuItemView subscriptionItem;
    private MenuItemView shareItem;
    private MenuItemView privacyItem;
    private MenuItemView termsItem;
    private MenuItemView refundItem;
    private MenuItemView contactItem;
    private MenuItemView aboutItem;
    private MenuItemView logoutItem;

    //other useful variables
    private final AppInfo appInfo = AppState.appInfo;

    public ProfileFragment() {
        CustomMethods.log("MyTAG_ProfileFragment", "ProfileFragment start");
    }

    /**
     * Needs the context field set first, because every MenuItemView is built with it. Each row is
     * bound with its colors, icon and label, and registers this fragment so onClick can dispatch
     * on it.
     */
    private void initViews(View view) {
        CustomMethods.log("MyTAG_ProfileFragment", "init start");

        //hook views from layout
        profileLayout = view.findViewById(R.id.profileFragment_layout_profile);
        // The whole profile header is one click target, and onClick compares the tapped view
        // against this exact field.
        profileLayout.setOnClickListener(this);
        profileImage = view.findViewById(R.id.profileFragment_img_profile);
        nameView = view.findViewById(R.id.profileFragment_tv_name);
        mobileView = view.findViewById(R.id.profileFragment_tv_mobile);
        subscriptionItem = new MenuItemView(context, view.findViewById(R.id.profileFragment_view_subscription));
        subscriptionItem.bind(R.color.colorFixedStart, R.drawable.cf_ic_wallet, R.color.colorWhite, "My Account", R.color.colorText);
        subscriptionItem.getRoot().setOnClickListener(this);

        shareItem = new MenuItemView(context, view.findViewById(R.id.profileFragment_view_share));
        shareItem.bind(R.color.colorShare, R.drawable.ic_share, R.color.colorWhite, "Share & Invite", R.color.colorText);
        shareItem.getRoot().setOnClickListener(this);

        privacyItem = new MenuItemView(context, view.findViewById(R.id.profileFragment_view_privacyPolicy));
        privacyItem.bind(R.color.colorPrivacyPolicy, R.drawable.ic_privacy_policy, R.color.colorWhite, "Privacy Policy", R.color.colorText);
        privacyItem.getRoot().setOnClickListener(this);

        // Terms, refund and contact rows share one color and icon, so only the label tells them
        // apart.
        termsItem = new MenuItemView(context, view.findViewById(R.id.profileFragment_view_termsConditions));
        termsItem.bind(R.color.colorTermsAndConditions, R.drawable.ic_privacy_policy, R.color.colorWhite, "Terms and Conditions", R.color.colorText);
        termsItem.getRoot().setOnClickListener(this);

        refundItem = new MenuItemView(context, view.findViewById(R.id.profileFragment_view_refundPolicy));
        refundItem.bind(R.color.colorTermsAndConditions, R.drawable.ic_privacy_policy, R.color.colorWhite, "Refund Policy", R.color.colorText);
        refundItem.getRoot().setOnClickListener(this);

        contactItem = new MenuItemView(context, view.findViewById(R.id.profileFragment_view_contactUs));
        contactItem.bind(R.color.colorTermsAndConditions, R.drawable.ic_privacy_policy, R.color.colorWhite, "Contact Us", R.color.colorText);
        contactItem.getRoot().setOnClickListener(this);

        aboutItem = new MenuItemView(context, view.findViewById(R.id.profileFragment_view_aboutUs));
        aboutItem.bind(R.color.colorAboutUs, R.drawable.ic_about_us, R.color.colorWhite, "About Us", R.color.colorText);
        aboutItem.getRoot().setOnClickListener(this);

        logoutItem = new MenuItemView(context, view.findViewById(R.id.profileFragment_view_logout));
        logoutItem.bind(R.color.colorLogout, R.drawable.ic_logout, R.color.colorWhite, "Logout", R.color.colorText);
        logoutItem.getRoot().setOnClickListener(this);

    }

    /**
     * Clears the session before finishing the host activity, if the fragment is still attached
     * when this runs.
     */
    private void logout() {
        CustomMethods.log("MyTAG_ProfileFragment", "onClick logout now");
        SessionUtils.logout(context);
        if (getActivity() != null) getActivity().finish();
    }

    /**
     * Does nothing unless the session is logged in and user is non-null. Each field is written
     * only when its value is non-null, so a missing name, number or photo leaves whatever the view
     * already showed, including text set by an earlier call.
     */
    private void bindUser(User user) {
        CustomMethods.log("MyTAG_ProfileFragment", "setUserDetails start");
        if (SessionUtils.isLoggedIn(context)) {
            CustomMethods.log("MyTAG_ProfileFragment", "setUserDetails logged in");

            if (user != null) {
                CustomMethods.log("MyTAG_ProfileFragment", "setUserDetails user found");

                if (user.getMobileNumber() != null) {
                    CustomMethods.log("MyTAG_ProfileFragment", "setUserDetails user mobile number : " + user.getMobileNumber());
                    CustomMethods.setTextValue(mobileView, user.getMobileNumber());
                }

                if (user.getUserDetails() != null) {
                    CustomMethods.log("MyTAG_ProfileFragment", "setUserDetails user details found");

                    UserDetails userDetails = user.getUserDetails();
                    if (userDetails.getUserName() != null) {
                        CustomMethods.log("MyTAG_ProfileFragment", "setUserDetails user name : " + userDetails.getUserName());
                        CustomMethods.setTextValue(nameView, userDetails.getUserName());
                    }

                    if (userDetails.getUserProfile() != null) {
                        CustomMethods.log("MyTAG_ProfileFragment", "setUserDetails user profile : " + CustomMethods.getImageUrl(context, userDetails.getUserProfile()));
                        // The stored profile value is passed through getImageUrl with the context
                        // before it is loaded into the image view.
                        CustomMethods.loadImage(context, profileImage, CustomMethods.getImageUrl(context, userDetails.getUserProfile()));
                    }

                }

            }
        }

    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, so the gradient is reapplied and the views reflect
        // AppState.user as it stands at that moment.
        super.onResume();
        CustomMethods.log("MyTAG_ProfileFragment", "onResume called");
        CustomMethods.log("MyTAG_ProfileFragment", "onResume set gradient to status bar");
        CustomMethods.setStatusBarBackground(getActivity(), R.drawable.design_gradient_setting_status_bar);

        CustomMethods.log("MyTAG_ProfileFragment", "onResume set user details");
        bindUser(AppState.user);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomMethods.log("MyTAG_ProfileFragment", "onCreate start");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        View v = inflater.inflate(R.layout.fragment_profile, container, false);
        CustomMethods.log("MyTAG_ProfileFragment", "onCreateView start");

        // context must be assigned before initViews, which hands it to every MenuItemView it
        // builds.
        context = getContext();
        initViews(v);
        return v;
    }

    @Override
    public void onClick(View view) {
        CustomMethods.log("MyTAG_ProfileFragment", "onClick start");

        if (view == profileLayout) {
            CustomMethods.log("MyTAG_ProfileFragment", "onClick profile layout click");

            if (SessionUtils.isLoggedIn(context)) {
                CustomMethods.log("MyTAG_ProfileFragment", "onClick open profile activity");
                startActivity(new Intent(context, ProfileActivity.class));
            } else {
                CustomMethods.log("MyTAG_ProfileFragment", "onClick open login page");
                startActivity(new Intent(context, LoginActivity.class));
            }
        } else if (view == subscriptionItem.getRoot()) {
            CustomMethods.log("MyTAG_ProfileFragment", "onClick subscription");

            if (SessionUtils.isLoggedIn(context)) {
                CustomMethods.log("MyTAG_ProfileFragment", "onClick open subscription activity");
                startActivity(new Intent(context, SubscriptionDetailsActivity.class));
            } else {
                CustomMethods.log("MyTAG_ProfileFragment", "onClick open login page");
                startActivity(new Intent(context, LoginActivity.class));
            }
        } else if (view == shareItem.getRoot()) {
            CustomMethods.log("MyTAG_ProfileFragment", "onClick share");
            // Share needs neither a session nor appInfo.
            CustomMethods.shareText(context, CustomMethods.getShareMessage());
        } else if (view == privacyItem.getRoot()) {
            CustomMethods.log("MyTAG_ProfileFragment", "onClick privacy policy click");
            // Each link row opens its URL only when appInfo exists and that link is non-null and
            // non-empty. For example, an empty privacy policy string opens nothing and the tap
            // only logs.
            if (appInfo != null) {
                CustomMethods.log("MyTAG_ProfileFragment", "onClick app info found");
                if (appInfo.getPrivacyPolicy() != null && !appInfo.getPrivacyPolicy().isEmpty()) {
                    CustomMethods.log("MyTAG_ProfileFragment", "onClick privacy policy exists : " + appInfo.getPrivacyPolicy());
                    CustomMethods.openUrl(context, appInfo.getPrivacyPolicy());
                }
            } else {
                CustomMethods.log("MyTAG_ProfileFragment", "onClick app info not found");
            }
        } else if (view == termsItem.getRoot()) {
            CustomMethods.log("MyTAG_ProfileFragment", "onClick terms and conditions click");
            if (appInfo != null) {
                CustomMethods.log("MyTAG_ProfileFragment", "onClick app info found");
                if (appInfo.getTermsAndConditions() != null && !appInfo.getTermsAndConditions().isEmpty()) {
                    CustomMethods.log("MyTAG_ProfileFragment", "onClick terms and conditions : " + appInfo.getTermsAndConditions());
                    CustomMethods.openUrl(context, appInfo.getTermsAndConditions());
                }
            } else {
                CustomMethods.log("MyTAG_ProfileFragment", "onClick app info not found");
            }
        } else if (view == refundItem.getRoot()) {
            CustomMethods.log("MyTAG_ProfileFragment", "onClick Refund Policy click");
            if (appInfo != null) {
                CustomMethods.log("MyTAG_ProfileFragment", "onClick app info found");
                if (appInfo.getRefundPolicy() != null && !appInfo.getRefundPolicy().isEmpty()) {
                    CustomMethods.log("MyTAG_ProfileFragment", "onClick Refund Policy : " + appInfo.getRefundPolicy());
                    CustomMethods.openUrl(context, appInfo.getRefundPolicy());
                }
            } else {
                CustomMethods.log("MyTAG_ProfileFragment", "onClick app info not found");
            }
        } else if (view == contactItem.getRoot()) {
            CustomMethods.log("MyTAG_ProfileFragment", "onClick Contact us click");
            if (appInfo != null) {
                CustomMethods.log("MyTAG_ProfileFragment", "onClick app info found");
                if (appInfo.getContactUs() != null && !appInfo.getContactUs().isEmpty()) {
                    CustomMethods.log("MyTAG_ProfileFragment", "onClick contact us : " + appInfo.getContactUs());
                    CustomMethods.openUrl(context, appInfo.getContactUs());
                }
            } else {
                CustomMethods.log("MyTAG_ProfileFragment", "onClick app info not found");
            }
        } else if (view == aboutItem.getRoot()) {
            CustomMethods.log("MyTAG_ProfileFragment", "onClick About Us click");
            if (appInfo != null) {
                CustomMethods.log("MyTAG_ProfileFragment", "onClick app info found");
                if (appInfo.getAboutUs() != null && !appInfo.getAboutUs().isEmpty()) {
                    CustomMethods.log("MyTAG_ProfileFragment", "onClick about us : " + appInfo.getAboutUs());
                    CustomMethods.openUrl(context, appInfo.getAboutUs());
                }
            } else {
                CustomMethods.log("MyTAG_ProfileFragment", "onClick app info not found");
            }
        } else if (view == logoutItem.getRoot()) {
            // Logout is ignored when no session exists, so a logged-out tap on this row does
            // nothing at all.
            if (SessionUtils.isLoggedIn(context)) {
                CustomMethods.log("MyTAG_ProfileFragment", "onClick logout click");
                new AuthManager(context).start(true);
                // AuthManager.start(true) runs first, and the session is cleared and the activity
                // finished 1000 ms later. Handler() with no argument posts to the looper of the
                // calling thread, which here is the UI thread delivering the click.
                new Handler().postDelayed(this::logout, 1000);
            }
        }
    }
}
