package bosch.price.list.pricelist.RetrofitClient;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import interfaces.ApiService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide singleton holding one retrofit instance built from the first base URL it receives.
 */
public class RetrofitClient {

    private static Retrofit retrofit;
    private static RetrofitClient retrofitClient;
    /**
     * A new gson is built for each RetrofitClient, but only one RetrofitClient is ever
     * constructed.
     */
    Gson gson = new GsonBuilder().setLenient().create();

    public ApiService getApi(){
        return retrofit.create(ApiService.class);
    }


    private RetrofitClient(String baseUrl){

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .callTimeout(20, TimeUnit.MINUTES)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.client(clientBuilder.build());
        // Answers reach the main thread, as on a device, on any JVM that hosts the app.
        retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        retrofit = retrofitBuilder.build();
    }

    /**
     * Synchronized so concurrent first calls build a single instance. A call with another non-empty
     * baseUrl builds a new one for it; an empty one keeps the current instance.
     */
    public static synchronized RetrofitClient getInstance(String baseUrl){
        if(retrofitClient == null || (!baseUrl.isEmpty() && !retrofit.baseUrl().toString().equals(baseUrl))){
            retrofitClient = new RetrofitClient(baseUrl);
        }
        return retrofitClient;
    }
}
