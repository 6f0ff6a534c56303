package tlz.com.app.ericdress.helper;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Facebook 登录与分享: sets up the SDK's login button, reads the signed-in user's profile and
 * picture through the Graph API, signs out, and opens the share dialog.
 */
public class FacebookHelper {

    /**
     * The permissions asked for at sign-in: the profile and the e-mail address.
     */
    private static final String[] READ_PERMISSIONS = {"public_profile", "email"};

    /**
     * Created by initFBLoginButton. The host activity hands every onActivityResult to it, so the
     * SDK can deliver the login result to the callback registered on the button.
     */
    public CallbackManager facebookCallbackManager;

    /**
     * The user as the Graph API "me" request returns it.
     */
    public static class FaceBookUserInfo {
        public String id;
        public String userName;
        public String email;

        @Override
        public String toString() {
            return "FaceBookUserInfo{id='" + id + "', userName='" + userName + "', email='" + email + "'}";
        }
    }

    public interface FacebookUserInfoCallback {
        void onCompleted(FaceBookUserInfo userInfo);

        void onFailed(String failedMsg);
    }

    public interface FacebookUserImageCallback {
        void onCompleted(String url);

        void onFailed(String failedMsg);
    }

    /**
     * Sets up loginButton and starts the login at once. onClick runs first.
     */
    public void initFBLoginButton(LoginButton loginButton, Fragment fragment,
                                  FacebookCallback<LoginResult> callback, Runnable onClick) {
        setUpLoginButton(loginButton, fragment, callback);
        if (onClick != null) {
            onClick.run();
        }
        loginButton.performClick();
    }

    /**
     * Sets up loginButton, which stays out of the layout, and makes a tap on the visible button
     * run onClick and then start the login through loginButton.
     */
    public void initFBLoginButton(View button, final LoginButton loginButton, Fragment fragment,
                                  FacebookCallback<LoginResult> callback, final Runnable onClick) {
        setUpLoginButton(loginButton, fragment, callback);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.run();
                }
                loginButton.performClick();
            }
        });
    }

    private void setUpLoginButton(LoginButton loginButton, Fragment fragment,
                                  FacebookCallback<LoginResult> callback) {
        // A user still signed in from an earlier login would make the button sign out instead.
        if (AccessToken.getCurrentAccessToken() != null) {
            signOut();
        }
        facebookCallbackManager = CallbackManager.Factory.create();
        loginButton.setReadPermissions(Arrays.asList(READ_PERMISSIONS));
        if (fragment != null) {
            loginButton.setFragment(fragment);
        }
        loginButton.registerCallback(facebookCallbackManager, callback);
    }

    /**
     * Reads id, name and e-mail of the signed-in user. onFailed gets the Graph error message, or
     * a note that nobody is signed in.
     */
    public static void getUserFacebookBasicInfo(final FacebookUserInfoCallback callback) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null) {
            callback.onFailed("not signed in to Facebook");
            return;
        }
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                FacebookRequestError error = response == null ? null : response.getError();
                if (error != null || object == null) {
                    callback.onFailed(error != null ? error.getErrorMessage() : "no user data");
                    return;
                }
                FaceBookUserInfo userInfo = new FaceBookUserInfo();
                userInfo.id = object.optString("id");
                userInfo.userName = object.optString("name");
                userInfo.email = object.optString("email");
                callback.onCompleted(userInfo);
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Asks the Graph API for the address of the user's large profile picture.
     */
    public static void getFacebookUserPictureAsync(String userId, final FacebookUserImageCallback callback) {
        Bundle parameters = new Bundle();
        parameters.putBoolean("redirect", false);
        parameters.putString("type", "large");
        new GraphRequest(AccessToken.getCurrentAccessToken(), "/" + userId + "/picture", parameters,
                HttpMethod.GET, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (response.getError() != null) {
                    callback.onFailed(response.getError().getErrorMessage());
                    return;
                }
                JSONObject object = response.getJSONObject();
                JSONObject data = object == null ? null : object.optJSONObject("data");
                String url = data == null ? null : data.optString("url");
                if (TextUtils.isEmpty(url)) {
                    callback.onFailed("no picture url");
                } else {
                    callback.onCompleted(url);
                }
            }
        }).executeAsync();
    }

    public static void signOut() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Opens the share dialog for a link with its title, description and picture. Needs an
     * activity context.
     */
    public static void showFacebookShareDialog(Context context, String url, String description,
                                               String title, String imageUrl) {
        if (!(context instanceof Activity)) {
            return;
        }
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder()
                .setContentTitle(title)
                .setContentDescription(description)
                .setContentUrl(Uri.parse(url));
        if (!TextUtils.isEmpty(imageUrl)) {
            builder.setImageUrl(Uri.parse(imageUrl));
        }
        ShareDialog.show((Activity) context, builder.build());
    }
}
