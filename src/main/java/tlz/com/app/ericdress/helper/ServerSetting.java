package tlz.com.app.ericdress.helper;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting that points the app's requests at another server: when the system property
 * {@value #PROPERTY} holds a base URL (such as "http://127.0.0.1:8080"), every request through an
 * OkHttp client carrying this interceptor goes to that scheme, host and port, keeping its path and
 * query, with its own host in the X-Original-Host header. Without the property requests go out
 * unchanged.
 */
public class ServerSetting implements Interceptor {

    public static final String PROPERTY = "shop.server.url";

    public static final ServerSetting INTERCEPTOR = new ServerSetting();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(PROPERTY);
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder()
                .url(url)
                .header("X-Original-Host", request.url().host())
                .build());
    }
}
