/*
 * Deserializes a string reply with JsonHelper into the type given to the constructor and hands the
 * result to onSuccess, with onFinished as an optional hook after each outcome handled in
 * onResponse. Failures go to Retrofit's own onFailure, which is left for subclasses to implement.
 * Only an exception from parsing or from onSuccess is also reported to Sentry, together with the
 * signing-key hash.
 */
package tlz.com.app.ericdress.mvvm.frame.callback;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.google.gson.JsonSyntaxException;

import io.sentry.Sentry;
import io.sentry.event.Event;
import io.sentry.event.EventBuilder;
import io.sentry.event.interfaces.ExceptionInterface;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.utils.LogUtil;

public abstract class MyCallBack<T> implements Callback<String> {

    private String pathInfo = "";
    /**
     * Target type for deserialization. The no-argument constructor leaves it null, and getData
     * reads it on every 200 reply.
     */
    Type clazz;
    public MyCallBack() {
    }

    public MyCallBack(Type clazz) {
        this.clazz = clazz;
    }

    /**
     * A transport failure never reaches this method, so Retrofit calls onFailure directly and
     * onFinished is not called by this class on that path.
     */
    @Override
    public void onResponse(Call call, Response response) {
        LogUtil.d("nettag","response: code = " + response.code() + " message = " + response.message() +"\nbody = " + response.body());
        // Only an exact 200 with a body is treated as success; any other code, including another
        // 2xx such as 201, takes the else branch.
        if (response.code() == 200 && response.body() != null) {
            try {
                String json = response.body().toString();
                // Malformed JSON throws here, so the failure path runs instead of onSuccess.
                T data = getData(json);
                onSuccess(data);
                onFinished();
            } catch (Exception e) {
                // An exception thrown by onSuccess also lands here, so onFailure can follow an
                // onSuccess that had already started. onFinished still runs just once on this
                // path.
                onFailure(call, e);
                onFinished();
                EventBuilder eventBuilder = new EventBuilder()
                        .withMessage("网络请求异常记录：\n" + pathInfo + e.getMessage()
                                + "秘钥散列(" + getFaceBookKey(Application.getContext()) + ")")
                        .withLevel(Event.Level.FATAL)
                        .withSentryInterface(new ExceptionInterface(e));
                try{
                    Sentry.capture(eventBuilder);
                }catch (Exception ex){

                }
            }
        } else {
            // Non-200 replies reach onFailure as a NullPointerException carrying a fixed message
            // and are not sent to Sentry.
            onFailure(call, new NullPointerException("网络请求失败！"));
            onFinished();
        }
    }

    /**
     * Same hash as the other callback computes: Base64 of the SHA digest of the last signing
     * certificate, or an empty string on failure.
     */
    private String getFaceBookKey(Context context) {
        String keyHash = "";
        try {
            PackageInfo info;
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md;
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                keyHash = android.util.Base64.encodeToString(md.digest(), android.util.Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return keyHash;
    }

    private T getData(String json) {
        return (T) JsonHelper.deserializeAny(json, clazz);
    }


    /**
     * Returns null on malformed JSON instead of throwing; other exception types from JsonHelper
     * still propagate, and E is fixed only by the caller's assignment.
     */
    public static <E> E json2Bean(String json, Type type) {
        E d = null;
        try {
            d = JsonHelper.deserializeAny(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Empty by default; onResponse calls it after success or failure, so overriding it is
     * optional.
     */
    public void onFinished() {

    }

    public abstract void onSuccess(final T data);


}
