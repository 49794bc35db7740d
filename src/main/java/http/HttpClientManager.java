package http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.cyvimex.zhangshangbaiyin.MyApplication;
import com.cyvimex.zhangshangbaiyin.R;

import account.AccountManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The app's one HTTP client: Retrofit 2 with fastjson bodies and RxJava 2 calls. The base URL is
 * the system property {@code api.base.url}, else the string resource {@code api_base_url}; the
 * logged-in user's token goes in the Authorization header; callbacks run on the main thread.
 */
public class HttpClientManager {

    private static HttpClientManager instance;
    private final Retrofit retrofit;

    private HttpClientManager(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            String token = AccountManager.getInstance().getToken();
            if (token != null) {
                request.header("Authorization", token);
            }
            return chain.proceed(request.build());
        }).build();
        Handler main = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(main::post)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized HttpClientManager getInstance() {
        if (instance == null) {
            instance = new HttpClientManager(getBaseUrl());
        }
        return instance;
    }

    public static String getBaseUrl() {
        String url = System.getProperty("api.base.url");
        return url != null ? url : MyApplication.mContext.getString(R.string.api_base_url);
    }

    /** Drops the client, so that the next call reads the base URL again. */
    public static synchronized void reset() {
        instance = null;
    }

    public <S> S create(Class<S> service) {
        return retrofit.create(service);
    }
}
