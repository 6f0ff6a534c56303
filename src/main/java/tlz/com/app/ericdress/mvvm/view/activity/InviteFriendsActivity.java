/*
 * Runs the invite-friends screen. onCreate asks the view model for the users this account has
 * invited. When the list arrives, creatView builds the RecyclerView and its header, which holds
 * the user's own invite code, coupon backgrounds that turn gray by count, and an input for
 * entering someone else's code. It also wires the copy, SMS and Messenger actions. A submitted
 * code goes through submit and the inputBack callback, which maps result codes to header messages
 * and, on success, stores the login user as invited in shared preferences. headerBinding exists
 * only after creatView, so every header action depends on the list request succeeding first.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareMessengerGenericTemplateContent;
import com.facebook.share.model.ShareMessengerGenericTemplateElement;
import com.facebook.share.model.ShareMessengerURLActionButton;
import com.facebook.share.widget.MessageDialog;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.databinding.ActivityInviteFriendBinding;
import tlz.com.app.ericdress.databinding.HeaderInviteFriendsBinding;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.models.ResultBean;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.models.bean.InvitedUserBean;
import tlz.com.app.ericdress.mvvm.frame.callback.MyCallBack;
import tlz.com.app.ericdress.mvvm.view.NoNetUtil;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.MyMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.InviteRulerDialog;
import tlz.com.app.ericdress.mvvm.viewmodel.activity.InviteFriendsActivityVM;
import tlz.com.app.ericdress.utils.AppUtil;
import tlz.com.app.ericdress.utils.LogUtil;

public class InviteFriendsActivity extends BaseActivity {
    private static final String TAG = "InviteFriendsActivity";
    ActivityInviteFriendBinding binding;
    HeaderInviteFriendsBinding headerBinding;
    InviteFriendsActivityVM viewModel = new InviteFriendsActivityVM();

    /**
     * onSuccess appends to this list with addAll, and creatView reads its size to choose the
     * coupon backgrounds.
     */
    List<InvitedUserBean> data = new ArrayList<>();
    /**
     * Callback for the invited-user list; the anonymous TypeToken subclass hands MyCallBack the
     * full generic type ResultBean<List<InvitedUserBean>>.
     */
    MyCallBack<ResultBean<List<InvitedUserBean>>> callBack =
        new MyCallBack<ResultBean<List<InvitedUserBean>>>(new TypeToken<ResultBean<List<InvitedUserBean>>>() {
        }.getType()) {
            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
            }

            @Override
            public void onSuccess(ResultBean<List<InvitedUserBean>> data) {
                LoadDialog.dismiss(mActivity);
                // A null result or a null list still goes on to creatView, using whatever data
                // already holds.
                if (data != null && data.getData() != null) {
                    InviteFriendsActivity.this.data.addAll(data.getData());
                }
                creatView();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadDialog.dismiss(mActivity);
                // On failure a no-network view is shown over the root container; its reload sends
                // the same request with the same callback and reopens the loading dialog.
                NoNetUtil.showNoNet(binding.rootContainer, new NoNetUtil.OnReloadListener() {
                    @Override
                    public void onReload() {
                        viewModel.getData(callBack);
                        LoadDialog.show(mActivity);
                    }
                });
            }
        };
    MyMvvmAdapter adapter;
    String inviteCode;
    CallbackManager callbackManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.InviteFriendsActivity");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_invite_friend);
        initView();
        viewModel.getData(callBack);
        LoadDialog.show(mActivity);
        // Stores true under DEFAULT_USER_READ_INVITE_GUIDE each time the activity is created,
        // whatever the request's outcome.
        SharedPreferencesUtil.saveData(mActivity, AppContext.DEFAULT_USER_READ_INVITE_GUIDE, true);
    }

    private void initView() {
        binding.question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InviteRulerDialog().show(getSupportFragmentManager(), "");
            }
        });

    }

    /**
     * When AppUtil.isVirtualBox returns true, no request is sent: the header shows the
     * invalid-code message and the button is enabled again. Otherwise spaces are stripped, so 'AB
     * 12 C' is sent as 'AB12C'.
     */
    private void submit() {
        if (AppUtil.isVirtualBox(mActivity)) {
            headerBinding.tips.setText(getText(R.string.the_invitation_code_invalid));
            headerBinding.tips.setVisibility(View.VISIBLE);
            headerBinding.submit.setEnabled(true);
        } else {
            String code = headerBinding.input.getText().toString().replace(" ", "");
            viewModel.input(code, inputBack);
        }
    }

    /**
     * Every answer first disables the submit button; here only onFailure enables it again.
     */
    MyCallBack<ResultBean> inputBack = new MyCallBack<ResultBean>(new TypeToken<ResultBean>() {
    }.getType()) {
        @Override
        public void onSuccess(ResultBean data) {
            headerBinding.submit.setEnabled(false);
            // Code 0 with Success hides the input and saves the user. Code 0 without Success, and
            // codes -501 and -502, show the invalid message. Codes -500 and -503 show the
            // not-exist message. Any other code only leaves the button disabled.
            switch (data.Code) {
                case 0:
                    if (data.Success) {
                        headerBinding.tips.setVisibility(View.INVISIBLE);
                        headerBinding.inputContainer.setVisibility(View.GONE);
                        ToastUtils.showToast(R.string.submit_successfully);

                        //把当前用户标记为已被邀请
                        ResultBean<LoginUser> resultBean = new ResultBean<>();
                        resultBean.Code =  200;
                        resultBean.Success = true;
                        LoginUser loginUser = LoginUser.getInstance();
                        loginUser.getUserInfoExtend().setInviteUserID(123);
                        resultBean.setData(loginUser);
                        //再把修改后的数据保存到本地
                        String json = JsonHelper.convertJsonToStr(resultBean,  "yyyy/MM/dd HH:mm:ss");
                        SharedPreferencesUtil.saveData(mActivity, AppContext.UserKey, json);
                    } else {
                        headerBinding.tips.setText(getString(R.string.the_invitation_code_invalid));
                        headerBinding.tips.setVisibility(View.VISIBLE);
                    }
                    break;
                case -503:
                case -500:
                    headerBinding.tips.setText(getString(R.string.the_invitation_code_not_exist));
                    headerBinding.tips.setVisibility(View.VISIBLE);
                    break;
                case -502:
                case -501:
                    headerBinding.tips.setText(getString(R.string.the_invitation_code_invalid));
                    headerBinding.tips.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            headerBinding.submit.setEnabled(true);
            t.printStackTrace();
            ToastUtils.showToast(R.string.failed_please_try_again);
        }
    };

    /**
     * Runs on each successful list response, so the header binding, adapter and listeners are
     * created again every time.
     */
    private void creatView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Inflated with the RecyclerView as parent but not attached to it; the adapter adds it as
        // the header view.
        headerBinding =
            DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.header_invite_friends, binding.recyclerView, false);

        adapter = new MyMvvmAdapter<InvitedUserBean>(mActivity, data, R.layout.item_invited_user, 75) {
            @Override
            protected int getEmptyId() {
                return R.layout.empty_no_invited;
            }
        };
        adapter.setHeaderView(headerBinding.getRoot());
        adapter.loadSuccess();
        binding.recyclerView.setAdapter(adapter);

        inviteCode = LoginUser.getInstance().getUserInfo().getInviteCode();
        headerBinding.inviteCode.setText(inviteCode);
        // Each threshold grays one coupon. With 3 invited users, coupons 1 to 3 turn gray, and
        // coupon 4 stays as it is until there are 6.
        if (data.size() > 0) {
            headerBinding.coupon1.setBackgroundResource(R.mipmap.bg_coupon_gray);
        }
        if (data.size() > 1) {
            headerBinding.coupon2.setBackgroundResource(R.mipmap.bg_coupon_gray);
        }
        if (data.size() > 2) {
            headerBinding.coupon3.setBackgroundResource(R.mipmap.bg_coupon_gray);
        }
        if (data.size() > 5) {
            headerBinding.coupon4.setBackgroundResource(R.mipmap.bg_coupon_gray);
        }

        headerBinding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only while the box holds text; an empty box disables it.
                headerBinding.submit.setEnabled(s.length() > 0);
            }
        });

        headerBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
                // Disabling here stops further taps while a request is pending; typing new text or
                // inputBack's onFailure enables the button again.
                headerBinding.submit.setEnabled(false);
            }
        });

        headerBinding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyTo(inviteCode);
                ToastUtils.showToast(R.string.successfully_copied);
            }
        });

        headerBinding.ftvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSendSMSTo();
            }
        });
        headerBinding.ftvInviteMessenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String packageName = "com.facebook.orca";
                // Messenger sharing is tried only when the package named here is installed;
                // otherwise a long toast reports that it is missing.
                if (AppUtil.isApplicationAvilible(mActivity, packageName)) {
                    sendMessenger();
                } else {
                    Toast.makeText(mActivity, getString(R.string.messenger_not_install), Toast.LENGTH_LONG).show();
                }
            }
        });

        // A nonzero invite user ID, such as the one set after a successful submit, hides the input
        // box.
        if (LoginUser.getInstance().getUserInfoExtend().getInviteUserID() != 0) {
            headerBinding.inputContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Opens an SMS composer through the smsto: URI. The link is appended to the invite_code
     * template before formatting, so the code fills the template's placeholder and the link comes
     * after the message.
     */
    public void doSendSMSTo() {
        String tem = getString(R.string.invite_code);
        String mslinkUrl = "https://onelink.shop.example/link/4/158";
        String content = String.format(tem + mslinkUrl, inviteCode);
        Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        sms.putExtra("sms_body", content);
        startActivity(sms);
    }

    /**
     * Builds a chooser whose main target is a text intent limited to one package, with an MMS
     * intent added as an extra initial choice; both carry the formatted invite text and the link.
     */
    public void share() {
        String mslinkUrl = "https://onelink.shop.example/link/4/158";
        String otlinkUrl = "https://onelink.shop.example/link/4/158";
        String tem = getString(R.string.invite_code);
        String content = String.format(tem + otlinkUrl, inviteCode);
        String qqPackage = "com.tencent.mobileqqi";
        String mmsPackage = "com.android.mms";

        List<Intent> sends = new ArrayList<>();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        shareIntent.setPackage(qqPackage);

        Intent pasteIntent = new Intent(Intent.ACTION_SEND);
        pasteIntent.setType("text/plain");
        content = String.format(tem + mslinkUrl, inviteCode);
        pasteIntent.putExtra(Intent.EXTRA_TEXT, content);
        pasteIntent.setPackage(mmsPackage);
        sends.add(pasteIntent);

        Intent newIntent = Intent.createChooser(shareIntent, "Select app to share");
        newIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, sends.toArray(new Parcelable[]{}));
        startActivity(newIntent);
    }

    private void sendMessenger() {

        // The invite_code template, filled with the code, becomes the card subtitle, and the
        // card's button opens the invite link.
        String subTitle = getString(R.string.invite_code);
        subTitle = String.format(subTitle, inviteCode);
        String fblinkUrl = "https://onelink.shop.example/link/4/158";
        ShareMessengerURLActionButton actionButton = new ShareMessengerURLActionButton.Builder()
            .setTitle(getString(R.string.app_name))
            .setUrl(Uri.parse(fblinkUrl))
            .build();

        // The card image URL is built from a local mipmap resource through
        // AppUtil.resourceIdToUri.
        ShareMessengerGenericTemplateElement genericTemplateElement = new ShareMessengerGenericTemplateElement.Builder()
            .setTitle(getString(R.string.app_name))
            .setSubtitle(subTitle)
            .setImageUrl(AppUtil.resourceIdToUri(mActivity, R.mipmap.logo_eric))
            .setButton(actionButton)
            .build();

        ShareMessengerGenericTemplateContent genericTemplateContent = new ShareMessengerGenericTemplateContent.Builder()
            .setPageId("Shop messenger share")
            .setGenericTemplateElement(genericTemplateElement)
            .build();


        MessageDialog messageDialog = new MessageDialog(this);

        // A new CallbackManager is made for each share. onActivityResult forwards results to it,
        // so the registered callback, which only logs, receives success, cancel or error.
        callbackManager = CallbackManager.Factory.create();
        messageDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                LogUtil.d(TAG, "success" + result.getPostId());
            }

            @Override
            public void onCancel() {
                LogUtil.d(TAG, "onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                LogUtil.d(TAG, "onError");
            }
        });

        // Show the dialog
        messageDialog.show(genericTemplateContent);
    }

    private void copyTo(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the code on the system clipboard as plain text under the label 'Label'.
        ClipData mClipData = ClipData.newPlainText("Label", text);
        cm.setPrimaryClip(mClipData);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // callbackManager stays null until a Messenger share has started, so results that arrive
        // before then are not forwarded.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        // Reports the resume time to the Firebase start trace under this class name before calling
        // super.
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.InviteFriendsActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.InviteFriendsActivity");
        super.onStart();
    }
}
