package bosch.price.list.pricelist.RetrofitClient;

import com.google.gson.Gson;
import com.google.gson.d_2;

import java.util.concurrent.TimeUnit;

import interfaces.ApiService;

import okhttp3.OkHttpClient;

import rg.g0_2;

import sg.a_2;

/**
 * Process-wide singleton holding one retrofit instance built from the first base URL it receives.
 */
public class RetrofitClient {

    private static g0_2 retrofit;
    private static RetrofitClient retrofitClient;
    /**
     * A new gson is built for each RetrofitClient, but only one RetrofitClient is ever
     * constructed.
     */
    Gson gson = new d_2().c().b();

    public ApiService getApi(){
        return retrofit.b(ApiService.class);
    }


    private RetrofitClient(String baseUrl){

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .b(20, TimeUnit.MINUTES)
                .c(20, TimeUnit.SECONDS)
                .d(30, TimeUnit.SECONDS)
                .e(30, TimeUnit.SECONDS);

        g0_2.b_2 builder1 = new g0_2.b_2()
                .b(baseUrl)
                .a(a_2.f(gson));
        builder1.f(builder.a());
        retrofit = builder1.d();
    }

    /**
     * Synchronized so concurrent first calls build a single instance. baseUrl is ignored on every
     * call after the first.
     */
    public static synchronized RetrofitClient getInstance(String baseUrl){
        if(retrofitClient == null){
            retrofitClient = new RetrofitClient(baseUrl);
        }
        return retrofitClient;
    }
}
