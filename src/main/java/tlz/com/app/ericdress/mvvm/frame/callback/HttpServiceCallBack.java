/*
 * Turns a Retrofit string reply into outcome callbacks for subclasses: onHttpSuccess, onHttpFail
 * or onNetWorkError, followed by onHttpComplete. The type set through setClazz decides the path.
 * With a type, the body is parsed as a JsonModel and its code is checked against
 * HttpStatusConstants.RESULT_OK. Without one, the raw body is handed on. setClazz also records
 * where it was called from, and that trace goes into the Sentry report sent when the request fails
 * without any reply.
 */
package tlz.com.app.ericdress.mvvm.frame.callback;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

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
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.mvvm.frame.constants.HttpStatusConstants;
import tlz.com.app.ericdress.utils.LogUtil;

/**
 * Http请求回调基类
 *
 * @param <T> 数据实体泛型
 */
public abstract class HttpServiceCallBack<T> implements Callback<String> {

    /**
     * Type the reply body is parsed into; the parsed result is read as a JsonModel. When null,
     * onResponse skips parsing and passes the raw body on.
     */
    private Type clazz;
    /**
     * Call-site trace text built by setClazz and added to the Sentry message in onFailure; it
     * stays empty if setClazz was never called on this object.
     */
    private String pathInfo = "";


    /**
     * Stores the type and appends up to six frames of the current thread's stack, innermost first,
     * as one "at：class.method (file:line)" line each. Because it appends rather than replaces, a
     * second call on the same object adds a second trace after the first. Returns this so it can
     * be chained onto construction.
     */
    public HttpServiceCallBack<T> setClazz(Type clazz) {
        this.clazz = clazz;
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        int length = stackTrace.length > 6 ? 6 : stackTrace.length;
        for (int i = 0; i < length; i++) {
            StackTraceElement s = stackTrace[i];
            pathInfo += "at：" + s.getClassName() + "." + s.getMethodName() + " (" + s.getFileName() + ":" + s.getLineNumber() + ")\n";
        }
        return this;
    }

    public Type getClazz() {
        return clazz;
    }

    /**
     * A callback of its own that reads its reply with the given type and hands the outcome on to
     * this one, so a type that another request sets here meanwhile doesn't change how it is read.
     */
    public HttpServiceCallBack<T> withClazz(Type clazz) {
        final HttpServiceCallBack<T> target = this;
        // Only the four outcome callbacks forward to the target; onResponse and onFailure run in
        // this wrapper, so parsing uses the wrapper's own clazz and its Sentry report carries the
        // trace recorded by its own setClazz call.
        return new HttpServiceCallBack<T>() {
            @Override
            public void onHttpSuccess(T data, String message) {
                target.onHttpSuccess(data, message);
            }

            @Override
            public void onHttpFail(int errorCode, String errorMessage) {
                target.onHttpFail(errorCode, errorMessage);
            }

            @Override
            public void onHttpComplete() {
                target.onHttpComplete();
            }

            @Override
            public void onNetWorkError() {
                target.onNetWorkError();
            }
        }.setClazz(clazz);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Retrofit's body() is null for a non-2xx reply, so an HTTP 500, for example, ends in
        // onHttpFail(500, ...) with a fixed message.
        String result = response.body();
        if (result == null) {
            if (clazz == null) {
            }
            onHttpFail(response.code(), "网络错误,请稍后再试");
        } else {
            if (clazz != null) {
                try {
                    // A parse error, or any other exception while reading the model, is caught by
                    // the outer catch and reported as onHttpFail(-100, the exception's message).
                    JsonModel jsonModel = JsonManager.fromJson(result, clazz);
                    if (jsonModel.getCode() == HttpStatusConstants.RESULT_OK) {
                        try {
                            // The cast is unchecked because of erasure, so a data object of the
                            // wrong class fails only once the subclass's onHttpSuccess is entered,
                            // inside this try. That exception, and any other thrown by
                            // onHttpSuccess, is logged and turned into onHttpFail with the
                            // server's code, which is RESULT_OK (0) on this path.
                            onHttpSuccess((T) jsonModel.getData(), jsonModel.getMessage());
                        } catch (Exception e) {
                            LogUtil.printException(e);
                            onHttpFail(jsonModel.getCode(), jsonModel.getMessage());
                        }
                    } else {
                        onHttpFail(jsonModel.getCode(), jsonModel.getMessage());
                    }
                } catch (Exception e) {
                    e.getMessage();
                    LogUtil.d(e);
                    onHttpFail(-100, e.getMessage());
                }
            } else {
                // With no type set, data is null and the raw body arrives as the message.
                onHttpSuccess(null, result);
            }
        }
        // Runs after whichever success or failure callback was made above.
        onHttpComplete();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Reached when no reply arrived at all. The subclass callbacks run first, then a FATAL
        // Sentry event is sent with the call-site trace, the throwable's message and the
        // signing-key hash.
        onNetWorkError();
        onHttpComplete();
        EventBuilder eventBuilder = new EventBuilder()
                .withMessage("网络请求异常记录：\n" + pathInfo + t.getMessage()
                        + "秘钥散列(" + getFaceBookKey(Application.getContext()) + ")")
                .withLevel(Event.Level.FATAL)
                .withSentryInterface(new ExceptionInterface(t));
        // Exceptions from Sentry are swallowed so they do not propagate out of onFailure.
        try{
            Sentry.capture(eventBuilder);
        }catch (Exception e){

        }
    }

    /**
     * Base64 of the SHA digest of the app's signing certificate, read through PackageManager. With
     * several signatures the last one's digest is returned, and any lookup or digest failure
     * leaves an empty string. Base64.DEFAULT appends a newline to the text.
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

    /**
     * 网络请求成功
     *
     * @param data    数据实体
     * @param message 成功提示消息
     */
    public abstract void onHttpSuccess(T data, String message);

    /**
     * 网络请求失败
     *
     * @param errorCode    Http错误返回码
     * @param errorMessage Http错误提示信息
     */
    public abstract void onHttpFail(int errorCode, String errorMessage);

    /**
     * 网络请求回调结束
     */
    public abstract void onHttpComplete();

    /**
     * 网络错误
     */
    public abstract void onNetWorkError();
}
