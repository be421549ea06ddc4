package com.privetec.ThreeRiverApp.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.privetec.ThreeRiverApp.netbase.App;
import com.privetec.ThreeRiverApp.utils.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. The base URL is the API host, or the system property
 * "api.base.url" when set (it must end with "/"); a changed property gives a new client on the
 * next getInstance(). The server's session cookies are kept in SharedPreferences, so they last
 * across requests and app starts.
 */
public class ApiRetrofit {

    public static final String BASE_URL = "http://api.shop.example/";

    private static ApiRetrofit apiRetrofit;

    private final String baseUrl;
    private final ApiServer apiServer;

    private ApiRetrofit(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .cookieJar(new PersistentCookieJar())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // Call.enqueue callbacks touch views: deliver them on the main thread, as on a device.
                .callbackExecutor(new Executor() {
                    private final Handler main = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        main.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiServer = retrofit.create(ApiServer.class);
    }

    public static synchronized ApiRetrofit getInstance() {
        String url = System.getProperty("api.base.url", BASE_URL);
        if (apiRetrofit == null || !apiRetrofit.baseUrl.equals(url)) {
            apiRetrofit = new ApiRetrofit(url);
        }
        return apiRetrofit;
    }

    public ApiServer getApiService() {
        return apiServer;
    }

    /**
     * Cookies per host, stored as a Base64 string of serialised OkHttpCookies in the
     * "cookies_prefs" file of App.mApp. Expired cookies are not sent and drop out on the next save.
     */
    static final class PersistentCookieJar implements CookieJar {

        private static final String SP_NAME = "cookies_prefs";

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            List<Cookie> stored = read(url.host());
            long now = System.currentTimeMillis();
            for (Cookie cookie : cookies) {
                for (Iterator<Cookie> it = stored.iterator(); it.hasNext(); ) {
                    Cookie old = it.next();
                    if (old.expiresAt() <= now || (old.name().equals(cookie.name())
                            && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path()))) {
                        it.remove();
                    }
                }
                if (cookie.expiresAt() > now) {
                    stored.add(cookie);
                }
            }
            write(url.host(), stored);
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Cookie cookie : read(url.host())) {
                if (cookie.expiresAt() > now && cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }

        private static SharedPreferences sp() {
            return App.mApp.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }

        @SuppressWarnings("unchecked")
        private static List<Cookie> read(String host) {
            List<Cookie> cookies = new ArrayList<>();
            String encoded = sp().getString(host, null);
            if (encoded == null) {
                return cookies;
            }
            try {
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded)));
                for (OkHttpCookies cookie : (List<OkHttpCookies>) in.readObject()) {
                    cookies.add(cookie.getCookies());
                }
            } catch (Exception e) {
                // An unreadable entry counts as no cookies; the next save replaces it.
            }
            return cookies;
        }

        private static void write(String host, List<Cookie> cookies) {
            ArrayList<OkHttpCookies> serializable = new ArrayList<>();
            for (Cookie cookie : cookies) {
                serializable.add(new OkHttpCookies(cookie));
            }
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(serializable);
                out.close();
                sp().edit().putString(host, Base64.encodeToString(bytes.toByteArray())).apply();
            } catch (IOException e) {
                // Only a cookie that cannot be serialised gets here; then nothing is kept.
            }
        }
    }
}
