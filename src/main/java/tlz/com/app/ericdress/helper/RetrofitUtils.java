package tlz.com.app.ericdress.helper;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.context.URLContext;

/**
 * Builds the Retrofit instances for the web API. All share one OkHttp client, which sends the
 * stored access token and honours the server setting ({@link ServerSetting}). ShowApi's absolute
 * URLs ignore the base URL; it matters only for its relative paths.
 */
public class RetrofitUtils {

    private static final MediaType TEXT = MediaType.parse("application/text; charset=utf-8");

    private static OkHttpClient client;

    /**
     * Sends the stored token (for example "Bearer abc") as the Authorization header when the
     * request has none of its own.
     */
    private static final Interceptor TOKEN = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = (String) SharedPreferencesUtil.getData(Application.getContext(), "token", "");
            if (request.header("Authorization") == null && token != null && !token.isEmpty()) {
                request = request.newBuilder().header("Authorization", token).build();
            }
            return chain.proceed(request);
        }
    };

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(TOKEN)
                    .addInterceptor(ServerSetting.INTERCEPTOR)
                    .build();
        }
        return client;
    }

    public static Retrofit getInstance(Context context, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * For the web API's own host.
     */
    public static Retrofit getInstance() {
        return getInstance(Application.getContext(), URLContext.PROTOCOL_HTTP + URLContext.DOMAIN_API + "/");
    }

    /**
     * For the OAuth token service.
     */
    public static Retrofit getTokenInstance(Context context) {
        return getInstance(context, URLContext.BASEURL_OAUTH);
    }

    /**
     * For the warehouse's parcel tracking service.
     */
    public static Retrofit getWMSInstance() {
        return getInstance(Application.getContext(), URLContext.WMS_TRACK_BASE_URL);
    }

    /**
     * A request model as the web API reads it: its JSON, wrapped by {@link Assistant#getBoxing},
     * sent as text.
     */
    public static RequestBody getRequestBody(Object model) {
        return RequestBody.create(TEXT, Assistant.getBoxing(JsonHelper.convertJsonToStr(model)));
    }
}
