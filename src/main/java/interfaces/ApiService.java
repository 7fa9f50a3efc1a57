/*
 * Declares the server's HTTP calls for Retrofit, which builds the implementation. Each path is
 * resolved against the Retrofit base URL, and the returned Call runs only when the caller executes
 * or enqueues it. Every call except checkConnection sends packageName and version first.
 * Form-encoded methods send each argument as a text field of the annotated name, and Retrofit
 * leaves out a field whose value is null. Each Call runs once; clone it to retry.
 */
package interfaces;

import bosch.price.list.pricelist.RetrofitModel.AppInfoResponse;
import bosch.price.list.pricelist.RetrofitModel.BannerResponse;
import bosch.price.list.pricelist.RetrofitModel.CFOrderDetailsResponse;
import bosch.price.list.pricelist.RetrofitModel.CategoryFixedResponse;
import bosch.price.list.pricelist.RetrofitModel.ChatResponse;
import bosch.price.list.pricelist.RetrofitModel.HomeBrandResponse;
import bosch.price.list.pricelist.RetrofitModel.ItemDetailsResponse;
import bosch.price.list.pricelist.RetrofitModel.ItemResponse;
import bosch.price.list.pricelist.RetrofitModel.PaymentPlanResponse;
import bosch.price.list.pricelist.RetrofitModel.PaymentStatusResponse;
import bosch.price.list.pricelist.RetrofitModel.RazorPayOrderDetailsResponse;
import bosch.price.list.pricelist.RetrofitModel.SQLResponse;
import bosch.price.list.pricelist.RetrofitModel.SubscriptionResponse;
import bosch.price.list.pricelist.RetrofitModel.UserResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The app server's calls: form-encoded POSTs to paths under the server URL, answered with JSON.
 * The README lists them; stubs/server answers them.
 */
public interface ApiService {

    /**
     * A GET with no parameters, unlike every other call, so the request carries no package,
     * version or user.
     */
    @GET("checkConnection")
    Call<SQLResponse> checkConnection();

    /**
     * Coordinates and address parts all travel as strings, so the caller formats lat and lng. This
     * call sends token but no uid.
     */
    @FormUrlEncoded
    @POST("saveLocation")
    Call<SQLResponse> saveLocation(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("token") String token,
            @Field("lat") String lat,
            @Field("lng") String lng,
            @Field("area") String area,
            @Field("road") String road,
            @Field("geoId") String geoId,
            @Field("featureName") String featureName,
            @Field("locality") String locality,
            @Field("addressLine") String addressLine);

    /**
     * Pairs the uid with the token in one request; a null token leaves that field out.
     */
    @FormUrlEncoded
    @POST("saveToken")
    Call<SQLResponse> saveToken(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("uid") String uid,
            @Field("token") String token);

    /**
     * Records one part number per request; many views need many calls, or saveOfflineViewItems.
     */
    @FormUrlEncoded
    @POST("saveItemView")
    Call<SQLResponse> saveItemView(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("uid") String uid,
            @Field("partNumber") String partNumber);

    /**
     * All items travel in the single items string, so the caller must pack them; this interface
     * fixes no format for that packing.
     */
    @FormUrlEncoded
    @POST("saveOfflineViewItems")
    Call<SQLResponse> saveOfflineViewItems(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("uid") String uid,
            @Field("items") String items);

    /**
     * Sends the androidId beside the uid, so both identities reach the server in one request.
     */
    @FormUrlEncoded
    @POST("saveDevice")
    Call<SQLResponse> saveDevice(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("uid") String uid,
            @Field("androidId") String androidId);

    /**
     * Sends where an error was reported (pageName, eventName) and its message, plus uid and
     * androidId to tie it to a user and device.
     */
    @FormUrlEncoded
    @POST("saveError")
    Call<SQLResponse> saveError(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("uid") String uid,
            @Field("androidId") String androidId,
            @Field("pageName") String pageName,
            @Field("eventName") String eventName,
            @Field("message") String message);

    /**
     * Takes both version and dataVersion as separate fields. Both are strings, so a swapped pair
     * still compiles.
     */
    @FormUrlEncoded
    @POST("getAppInfo")
    Call<AppInfoResponse> getAppInfo(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("dataVersion") String dataVersion,
            @Field("uid") String uid);

    /**
     * The only call that sends authKey; it also sends androidId along with the uid.
     */
    @FormUrlEncoded
    @POST("getUserDetails")
    Call<UserResponse> getUserDetails(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("uid") String uid,
            @Field("androidId") String androidId,
            @Field("authKey") String authKey);

    /**
     * Needs only the uid beyond package and version; the reply is a ChatResponse, the same type
     * sendChat returns.
     */
    @FormUrlEncoded
    @POST("getChats")
    Call<ChatResponse> getChats(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("uid") String uid);

    /**
     * Form encoding carries text only, so gallery and galleryType are strings; in this interface,
     * file bytes travel only in the multipart call at the end.
     */
    @FormUrlEncoded
    @POST("sendChat")
    Call<ChatResponse> sendChat(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("uid") String uid,
            @Field("message") String message,
            @Field("gallery") String gallery,
            @Field("galleryType") String galleryType);

    /**
     * Sends every profile field in one request; a null argument is omitted rather than sent empty.
     */
    @FormUrlEncoded
    @POST("updateProfile")
    Call<SQLResponse> updateProfile(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("token") String token,
            @Field("uid") String uid,
            @Field("userName") String userName,
            @Field("shopName") String shopName,
            @Field("userEmail") String userEmail,
            @Field("profile") String profile,
            @Field("androidId") String androidId);

    /**
     * Asks for one item by itemId; ItemDetailsResponse differs from the ItemResponse list type
     * that getItems returns.
     */
    @FormUrlEncoded
    @POST("getItemDetails")
    Call<ItemDetailsResponse> getItemDetails(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("uid") String uid,
            @Field("itemId") String itemId);

    /**
     * Reads the uid's subscription; takes no plan or payment account.
     */
    @FormUrlEncoded
    @POST("getSubscription")
    Call<SubscriptionResponse> getSubscription(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("uid") String uid);

    /**
     * Sends an ipAddress field the caller supplies; Retrofit does not fill it in.
     */
    @FormUrlEncoded
    @POST("getPaymentPlans")
    Call<PaymentPlanResponse> getPaymentPlans(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("ipAddress") String ipAddress,
            @Field("uid") String uid);

    /**
     * Creates an order for planId under paymentAccountId and sends both token and uid. It returns
     * its own order-details type, unlike the other create call.
     */
    @FormUrlEncoded
    @POST("createOrder")
    Call<CFOrderDetailsResponse> createOrder(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("token") String token,
            @Field("uid") String uid,
            @Field("planId") String planId,
            @Field("paymentAccountId") String paymentAccountId);

    /**
     * Identifies the payer by mobileNumber rather than uid, the only call to do so.
     */
    @FormUrlEncoded
    @POST("verifyPayment")
    Call<PaymentStatusResponse> verifyPayment(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("mobileNumber") String mobileNumber,
            @Field("orderId") String orderId);

    /**
     * Gets the same reply type as verifyPayment, but is keyed by uid and paymentAccountId along
     * with orderId.
     */
    @FormUrlEncoded
    @POST("verifyCashFreePayment")
    Call<PaymentStatusResponse> verifyCashFreePayment(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("uid") String uid,
            @Field("paymentAccountId") String paymentAccountId,
            @Field("orderId") String orderId);

    /**
     * Adds paymentType to the plan and account fields, and returns an order-details type different
     * from createOrder's.
     */
    @FormUrlEncoded
    @POST("createRazorPayOrder")
    Call<RazorPayOrderDetailsResponse> createRazorPayOrder(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("paymentType") String paymentType,
            @Field("planId") String planId,
            @Field("paymentAccountId") String paymentAccountId,
            @Field("uid") String uid);

    /**
     * Sends orderId, paymentId and signature together, with no uid; all three verify calls share
     * PaymentStatusResponse.
     */
    @FormUrlEncoded
    @POST("verifyRazorPayPayment")
    Call<PaymentStatusResponse> verifyRazorPayPayment(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("paymentType") String paymentType,
            @Field("paymentAccountId") String paymentAccountId,
            @Field("orderId") String orderId,
            @Field("paymentId") String paymentId,
            @Field("signature") String signature);

    /**
     * getItems, getHomeBrands, getCategoryFixed and getBanners share one request shape: package,
     * version and uid, each with its own reply type.
     */
    @FormUrlEncoded
    @POST("getItems")
    Call<ItemResponse> getItems(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("uid") String uid);

    @FormUrlEncoded
    @POST("getHomeBrands")
    Call<HomeBrandResponse> getHomeBrands(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("uid") String uid);

    @FormUrlEncoded
    @POST("getCategoryFixed")
    Call<CategoryFixedResponse> getCategoryFixed(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("uid") String uid);

    @FormUrlEncoded
    @POST("getBanners")
    Call<BannerResponse> getBanners(
            @Field("packageName") String packageName,
            @Field("version") String version,
            @Field("uid") String uid);

    @Multipart
    @POST("uploadChatImage")
    Call<SQLResponse> uploadChatImage(
            @Part("packageName") RequestBody packageName,
            @Part("version") RequestBody version,
            @Part("uid") RequestBody uid,
            @Part MultipartBody.Part file);
}
