/*
 * Drives the account tab: it binds a MeViewModel to the fragment_me layout, switches between the
 * logged-in and logged-out panels, shows the avatar or a first-letter fallback, and hosts a
 * three-page pager of BrowsedFragment pages that opens on the middle page. refresrData is the
 * central refresh: it re-reads the saved login user, updates the view model, fires its requests
 * and redraws the head. It runs on resume, when the fragment becomes visible, on sign-out and on
 * two RxInfo event types. A tap on invite without a login starts LoginActivty for a result, and
 * onActivityResult maps each request code to the screen to open once the result is RESULT_OK. An
 * invite guide overlay with a bouncing finger animation shows while the saved read flag is false
 * and a user is stored.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.config.UserManager;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;
import tlz.com.app.ericdress.databinding.FragmentMeBinding;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.ShopCartInnerProductModel;
import tlz.com.app.ericdress.models.ResultModel.ShopCartResultModel;
import tlz.com.app.ericdress.models.ResultModel.Topic_newin_Ext;
import tlz.com.app.ericdress.models.ResultModel.UserInfoResultModel;
import tlz.com.app.ericdress.mvvm.frame.eventbusevent.ShopCarNumberEvent;
import tlz.com.app.ericdress.mvvm.frame.eventbusevent.UserSignOutEvent;
import tlz.com.app.ericdress.mvvm.view.activity.InviteFriendsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.mvvm.view.activity.MyCouponActivity;
import tlz.com.app.ericdress.mvvm.view.activity.MyReviewsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.OrdersActivity;
import tlz.com.app.ericdress.mvvm.view.adapter.ContentAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.view.base.GankDataFragment;
import tlz.com.app.ericdress.mvvm.view.dialog.InviteFriendDialog;
import tlz.com.app.ericdress.mvvm.viewmodel.MeViewModel;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;
import tlz.com.app.ericdress.utils.ui.UIUtil;

public class MeFragment extends GankDataFragment implements MeViewModel.OnLoadUserInfoListener {

    private static final String TAG = MeFragment.class.getSimpleName();
    private FragmentMeBinding binding;
    /**
     * Request codes for activities started for a result; onActivityResult switches on them, so
     * each value must stay distinct. The invite tap uses LOGIN_FOR_INVITE, REGISTER_NEW can lead
     * to the invite dialog, and the other codes pick the screen opened after login.
     */
    public static final int LOGIN_FOR_INVITE = 101;
    public static final int REGISTER_NEW = 102;
    public static final int LOGIN_FOR_ALL_ORDERS = 103;
    public static final int LOGIN_FOR_AWAITING_PAYMENT = 104;
    public static final int LOGIN_FOR_AWAITING_SHIPPED = 105;
    public static final int LOGIN_FOR_AWAITING_RECEIPT = 106;
    public static final int LOGIN_FOR_REVIEW = 107;
    public static final int LOGIN_FOR_COUPONS = 108;

    /**
     * Bounce animation for the guide's finger image, held in a field so the next guide run, the
     * guide click and onDestroyView can cancel it, since it repeats forever.
     */
    private ObjectAnimator animator;
    MeViewModel meViewModel;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible re-checks the guide and fetches invite info; this can fire before
        // onCreateView, which initGuide tolerates by returning while binding is null.
        if (isVisibleToUser) {
            initGuide();
            PassportModel.getMyInviteInfo(mActivity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view model is built before inflation so it can be handed to the binding straight
        // away; setFragment gives it a reference back to this fragment.
        meViewModel = new MeViewModel(mActivity);
        meViewModel.setFragment(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_me, container, false);
        binding.setMeViewModel(meViewModel);
        rootView = binding.getRoot();
        // Paired with RxBus.unregister in onDestroyView.
        RxBus.register(this);
        initEvent();
        return rootView;
    }

    private void initEvent() {
        binding.inviteContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login the tap opens the login screen with LOGIN_FOR_INVITE, and
                // onActivityResult opens the invite screen when login returns RESULT_OK; with a
                // login it logs the "invite" event and opens the invite screen directly.
                if (LoginUser.getInstance() == null) {
                    Intent intent = new Intent(mActivity, LoginActivty.class);
                    startActivityForResult(intent, LOGIN_FOR_INVITE);
                } else {
                    EventUtil.pushEvent("invite");
                    Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                    startActivity(intent);
                }
            }
        });

        binding.includeInviteGuide.inviteContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finger animation repeats forever, so it is cancelled before the overlay is
                // hidden.
                if (animator != null) {
                    animator.cancel();
                }
                Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                startActivity(intent);
                binding.includeInviteGuide.llInviteGuide.setVisibility(View.GONE);
            }
        });

        // Swallows clicks so they don't reach the views beneath the guide overlay
        binding.includeInviteGuide.llInviteGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    List<BaseFragment> fragments = new ArrayList<>();
    private BrowsedFragment favoriteFragment;
    private BrowsedFragment browsedFragment;

    /**
     * Builds the three pager pages: tagList supplies the tab titles and fragments the pages, and
     * onPageSelected reads both by the same position, so their orders must match: 0 favorites, 1
     * just for you, 2 browsed.
     */
    private void initView() {
        ContentAdapter contentAdapter = new ContentAdapter(getChildFragmentManager());

        final List<Topic_newin_Ext> tagList = new ArrayList<>();
        Topic_newin_Ext topic_1 = new Topic_newin_Ext();
        topic_1.setMongoDBSpuList(new ArrayList<MongoDBSpuListModel>());
        topic_1.setName(getString(R.string._favorites));
        tagList.add(topic_1);

        Topic_newin_Ext topic_2 = new Topic_newin_Ext();
        topic_2.setMongoDBSpuList(new ArrayList<MongoDBSpuListModel>());
        topic_2.setName(getString(R.string._just_for_you));
        tagList.add(topic_2);

        Topic_newin_Ext topic_3 = new Topic_newin_Ext();
        topic_3.setMongoDBSpuList(new ArrayList<MongoDBSpuListModel>());
        topic_3.setName(getString(R.string._brwosed));
        tagList.add(topic_3);

        // Only the favorite and browsed pages get this fragment as parent, and only they are kept
        // in fields so onActivityResult can refresh them.
        favoriteFragment = new BrowsedFragment();
        favoriteFragment.setParentFragment(this);
        favoriteFragment.setType(BrowsedFragment.FRAGMENT_TYPE.TYPE_FAVORITE);
        BrowsedFragment recommendFragment = new BrowsedFragment();
        recommendFragment.setType(BrowsedFragment.FRAGMENT_TYPE.TYPE_RECOMMEND);
        browsedFragment = new BrowsedFragment();
        browsedFragment.setParentFragment(this);
        browsedFragment.setType(BrowsedFragment.FRAGMENT_TYPE.TYPE_BROWSED);

        // Clearing first keeps the list at three pages if initView runs again for a new view.
        fragments.clear();
        fragments.add(favoriteFragment);
        fragments.add(recommendFragment);
        fragments.add(browsedFragment);

        contentAdapter.setFragments(fragments);
        contentAdapter.setTagList(tagList);

        binding.viewPager.setAdapter(contentAdapter);
        // A limit equal to the page count (3) keeps every page alive, so switching tabs does not
        // recreate them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        // Each page is cast to ScrollableContainer, so every fragment in the list must implement
        // it; the header starts bound to page 1, matching setCurrentItem(1) below.
        binding.scrollableLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) fragments.get(1));

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                EventUtil.pushTabSwitchEvent(tagList.get(position).getName());
                // The header scroll follows the selected page; for example, selecting position 2
                // logs the browsed tab name and hands scrolling to browsedFragment.
                binding.scrollableLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) fragments.get(position));
            }
        });
        // Tabs are created from the adapter here, so the font and full-width changes below must
        // come after this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(1);
        UIUtil.ChangeTextFont(binding.tabLayout, "fonts/SourceSansPro-Semibold.otf");

        UIUtil.setTablyoutFull(binding.tabLayout);
    }

    @Override
    public void onDestroyView() {
        // Unregistering and stopping the infinite animator here leaves neither of them running
        // against a view that is being torn down.
        RxBus.unregister(this);
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(RxInfo o) {
        // Only these two RxInfo types trigger a refresh; every other type is ignored.
        if (o.getType() == RxInfo.EVENT_1002 || o.getType() == RxInfo.EVENT_401) {
            refresrData();
        }

    }

    public void switchFragment(int index) {
        // binding is null until onCreateView runs, so earlier calls are dropped rather than
        // queued.
        if (binding != null) {
            binding.viewPager.setCurrentItem(index);
        }
    }

    /**
     * POSTING delivers on the thread that posted the event, so the view work below relies on the
     * event being posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void discussBagCounts(UserSignOutEvent userSignOutEvent) {
        if (userSignOutEvent.isSignOut()) {
            // The avatar is cleared and the view model's user dropped before refresrData re-reads
            // the saved user and picks the panel to match.
            clearHead();
            meViewModel.setLoginUser(null);
            refresrData();
        }
    }

    @Override
    public String getLocalLatestIssue() {
        return null;
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both the guide check and the full refresh run on every resume, so returning from login
        // or another screen shows the current account state.
        initGuide();
        refresrData();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            refresrData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results act; any other result code leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = null;
            // The order codes reuse OrdersActivity with a "flag" extra: LOGIN_FOR_AWAITING_PAYMENT
            // (104) opens it with "pay", and LOGIN_FOR_ALL_ORDERS opens it with an empty flag.
            // Invite and registration are handled inside the switch, so intent stays null for
            // them.
            switch (requestCode) {
                case LOGIN_FOR_INVITE:
                    startActivity(new Intent(mActivity, InviteFriendsActivity.class));
                    break;
                case REGISTER_NEW:
                    if (data != null) {
                        boolean newRegister = data.getBooleanExtra("newRegister", false);
                        if (newRegister) {
                            showInvite();
                        }
                    }
                    break;
                case LOGIN_FOR_ALL_ORDERS:
                    intent = new Intent(mActivity, OrdersActivity.class);
                    intent.putExtra("flag", "");
                    break;
                case LOGIN_FOR_AWAITING_PAYMENT:
                    intent = new Intent(mActivity, OrdersActivity.class);
                    intent.putExtra("flag", "pay");
                    break;
                case LOGIN_FOR_AWAITING_SHIPPED:
                    intent = new Intent(mActivity, OrdersActivity.class);
                    intent.putExtra("flag", "awaitship");
                    break;
                case LOGIN_FOR_AWAITING_RECEIPT:
                    intent = new Intent(mActivity, OrdersActivity.class);
                    intent.putExtra("flag", "awaitreceipt");
                    break;
                case LOGIN_FOR_REVIEW:
                    intent = new Intent(mActivity, MyReviewsActivity.class);
                    break;
                case LOGIN_FOR_COUPONS:
                    intent = new Intent(mActivity, MyCouponActivity.class);
                    break;
            }
            // intent is non-null only for the order, review and coupon codes; an unknown code
            // starts nothing here.
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            // After every successful result, whatever the code, the favorite and browsed pages are
            // refreshed; both fields stay null until initView has run.
            if (favoriteFragment != null && browsedFragment != null) {
                favoriteFragment.notifyDataChanged();
                browsedFragment.notifyDataChanged();
            }
        }
    }

    /**
     * Requires a logged-in user with user info, since the invite code is read straight from
     * LoginUser; the dialog receives it under the "InviteCode" key.
     */
    private void showInvite() {
        InviteFriendDialog dialog = new InviteFriendDialog();
        Bundle bundle = new Bundle();
        bundle.putString("InviteCode", LoginUser.getInstance().getUserInfo().getInviteCode());
        dialog.setArguments(bundle);
        dialog.show(getFragmentManager(), "");
    }

    /**
     * Shows the guide only while the saved read flag is false and a login user is stored, and
     * hides it otherwise. Both setUserVisibleHint and onResume call it, so it must tolerate repeat
     * calls.
     */
    private void initGuide() {
        if (binding == null) return;
        Boolean isReadGuide = (Boolean) SharedPreferencesUtil.getData(mActivity, AppContext.DEFAULT_USER_READ_INVITE_GUIDE,
                false);

        if (!isReadGuide && SharedPreferencesUtil.getLoginUser() != null) {
            binding.includeInviteGuide.llInviteGuide.setVisibility(View.VISIBLE);
            // The 50 ms delay lets layout finish first, because the padding below is computed from
            // the getTop positions of the laid-out views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The header is scrolled back to the top so the overlay is aligned against the
                    // unscrolled layout.
                    binding.scrollableLayout.scrollTo(0, 0);
                    final int top = binding.includeInviteGuide.inviteContainer.getTop();
                    final int top2 = binding.inviteContainer.getTop();
                    // The overlay is padded so it sits 80dp above the real invite row. For
                    // example, a row top of 600px at 3x density gives 600 - 240 = 360px of top
                    // padding; a result of 0 leaves the padding unchanged.
                    final int scrollHeight = top2 - DensityUtil.dp2px(mActivity, 80);
                    if (scrollHeight != 0)
                        binding.includeInviteGuide.llInviteGuide.setPadding(0, scrollHeight, 0, 0);

                    // The finger bounces down 20dp and back once per second, forever, until the
                    // guide click, the next start or onDestroyView cancels it.
                    if (animator != null) {
                        animator.cancel();
                    }
                    animator = ObjectAnimator.ofFloat(binding.includeInviteGuide.ivFlinger,
                            "translationY", 0, ToolsUtil.dip2px(mActivity, 20), 0);
                    animator.setDuration(1000);
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.start();
                }
            }, 50);
        } else {
            binding.includeInviteGuide.llInviteGuide.setVisibility(View.GONE);
        }
    }


    /**
     * Re-reads the saved user, shows the matching panel, fires the view model's three requests and
     * rebinds. postUserInfo takes this fragment as its listener, so that request's result arrives
     * in onLoadSuccess or onLoadError. It needs binding, so it must not run before onCreateView.
     */
    private void refresrData() {
        LoginUser loginUser = SharedPreferencesUtil.getLoginUser(mActivity,AppContext.UserKey, "");

        meViewModel.setLoginUser(loginUser);
        if (loginUser != null) {
            meViewModel.setUserInfoExtend(loginUser.getUserInfoExtend());
            binding.llLogin.setVisibility(View.VISIBLE);
            binding.llNoLogin.setVisibility(View.GONE);
        } else {
            binding.llLogin.setVisibility(View.GONE);
            binding.llNoLogin.setVisibility(View.VISIBLE);
        }

        meViewModel.postUserCenter();
        meViewModel.postUserInfo(this);
        meViewModel.getUser();

        // Rebinding and executing pending bindings applies the changed view model at once, before
        // refreshHead reads it.
        binding.setMeViewModel(meViewModel);
        binding.executePendingBindings();
        refreshHead();
    }

    /**
     * Sums the buy counts of cart items where both IsValid and getIsValidSku hold and stores the
     * total in Application.instance.BagCount. For example, items (valid, 3), (invalid SKU, 2) and
     * (valid, 1) give 4. A null cart model returns early and keeps the previous count.
     */
    @Subscribe
    public void resetBagCornerNumber(ShopCarNumberEvent shopCarNumberEvent) {

        ShopCartResultModel shopCartResultModel;
        if (shopCarNumberEvent.getShopCartResultModel() == null) {
            return;
        } else {
            shopCartResultModel = shopCarNumberEvent.getShopCartResultModel();
        }
        int bagCount = 0;
        ShopCartInnerProductModel shopCartInnerProductModel;
        for (int i = 0; i < shopCartResultModel.getShopCartInnerProductModelList().size(); i++) {
            shopCartInnerProductModel = shopCartResultModel.getShopCartInnerProductModelList().get(i);
            if (shopCartInnerProductModel.IsValid && shopCartInnerProductModel.getIsValidSku()) {
                bagCount += shopCartInnerProductModel.getBuyCount();
            }
        }
        Application.instance.BagCount = bagCount;
    }

    @Override
    public void onLoadSuccess(UserInfoResultModel resultModel) {
        // The head image from the response replaces the one in the view model's extend before the
        // choice: a non-empty url redraws the avatar, and an empty one clears it.
        meViewModel.getUserInfoExtend().setHeadImage(resultModel.getData().getUserInfoExtend().getHeadImage());
        if (!TextUtils.isEmpty(meViewModel.getUserInfoExtend().getHeadImage())) {
            refreshHead();
        } else {
            clearHead();
        }
    }

    @Override
    public void onLoadError(String error) {
    }

    /**
     * Without a head image url the avatar shows the uppercased first letter of the user name, so
     * "user" gives "U"; with no name it shows nothing.
     */
    private void refreshHead() {
        String url = meViewModel.getUserInfoExtend().getHeadImage();
        if (TextUtils.isEmpty(url)) {
            //加载首个字母
            String userName = UserManager.getUserName();
            if (!TextUtils.isEmpty(userName)) {
                binding.ftvUserFirstName.setText(userName.substring(0, 1).toUpperCase());
                binding.ftvUserFirstName.setVisibility(View.VISIBLE);
            } else {
                binding.ftvUserFirstName.setVisibility(View.GONE);
            }
            return;
        }

        // A local copy recorded for this url in Application.instance.pics takes priority. A
        // missing entry becomes an empty path so the File constructor gets a non-null string, and
        // when no existing file is found the remote url is loaded.
        String path = Application.instance.pics.get(url);
        if (TextUtils.isEmpty(path)) {
            path = "";
        }
        File file = new File(path);
        if (file.exists()) {
            // The local file is loaded with disk and memory caching off, so each load reads the
            // file's current contents.
            Glide.with(mActivity).load(file)
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(R.color.default_image_color)
                    .placeholder(R.color.default_image_color)
                    .into(binding.civHead);
        } else {
            Glide.with(mActivity).load(url)
                    .centerCrop()
                    .dontAnimate()
                    .error(R.color.default_image_color)
                    .placeholder(R.color.default_image_color)
                    .into(binding.civHead);
        }

    }

    /**
     * Loads an empty model into the avatar so the default-color error drawable replaces the
     * previous image. The check skips the load once the activity is gone, since Glide cannot start
     * a load for a destroyed activity.
     */
    private void clearHead() {
        LogUtil.d("mytag", "load head:null");
        if (mActivity != null && !mActivity.isDestroyed()) {
            Glide.with(mActivity).load("")
                    .centerCrop()
                    .crossFade()
                    .error(R.color.default_image_color)
                    .into(binding.civHead);
        }
    }
}
