/*
 * Shows a two-level category browser: a flat category list is fetched over Retrofit, its response
 * body cached in shared preferences, then parsed, sorted and filtered to top-level entries for a
 * two-column grid. Tapping a grid entry either posts a redirect event, opens ListPageActivity for
 * result, or, when the entry has children, builds groups and a child map from the flat list and
 * swaps the grid for an expandable list with a pinned group header. Advertising requests run
 * alongside, and a usable ad response is cached and placed at the head of the grid list. Becoming
 * visible refetches once thirty minutes have passed since the last fetch, while becoming invisible
 * or tapping the back title posts a handler message that restores the grid.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.ChildBean;
import tlz.com.app.ericdress.models.ResultModel.GateGoryModel;
import tlz.com.app.ericdress.models.ResultModel.PublicizeListResultModel;
import tlz.com.app.ericdress.models.ResultModel.PubliczeListModel;
import tlz.com.app.ericdress.mvvm.view.activity.ListPageActivity;
import tlz.com.app.ericdress.mvvm.view.activity.SearchHistoryActivity;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.CateGoryLevelAdapter;
import tlz.com.app.ericdress.mvvm.view.base.GankDataFragment;
import tlz.com.app.ericdress.utils.JumpUtil;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * Serves as click listener for the search field, the pinned header and the back title, for row
 * clicks indexed into mChildBeanList, and for child clicks in the expandable list. The grid and
 * expandable-list state are both kept in the fields below.
 */
public class GateGoryFragment extends GankDataFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, ExpandableListView.OnChildClickListener {

    private static final String TAG = GateGoryFragment.class.getSimpleName();

    /**
     * Spacer view inside the list footer; its height is tuned so the last expanded group can still
     * be scrolled up to the top of the list.
     */
    View footer;

    GateGoryFragmentAdapter mArradapter;
    ExpandableListView mExpandableListView;
    CateGoryLevelAdapter levelAdapter;
    /**
     * The whole flat category list from the cached JSON, sorted; getAdapter and canOpen scan it
     * linearly by ParentID. It stays null until sendMessage parses a non-empty cache, and it must
     * be set before a drill-down.
     */
    List<ChildBean> data;
    ExpandableAdapter myExpandableAdapter;
    private int STATE = 1;
    /**
     * Shared-preferences keys: leimu holds the last category response body, advertising the last
     * ad response whose publicize list was non-empty.
     */
    public static final String leimu = "leimu";
    public static final String advertising = "advertising";
    EditText mEtit;
    LinearLayout mBack;
    TextView mTvGateBackName;
    RelativeLayout topContainer;
    RecyclerView recyclerView;
    TextView topText;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, i.e. thirty minutes between automatic refetches in
     * setUserVisibleHint.
     */
    static final int DELAY_TIME = 30 * 60 * 1000;
    /**
     * Starts at 0, so any elapsed-time check made before the first fetch passes; getLeiMu stamps
     * it.
     */
    long lastTime = 0;

    private final int STYLE_FIRST = 0;
    private final int STYLE_SECOND = 1;
    /**
     * STYLE_FIRST while the grid is shown; getAdapter switches to STYLE_SECOND and the handler
     * switches back. In the click handlers any non-first style sends a childless item through
     * jumpBean.
     */
    private int STYLE = STYLE_FIRST;

    /**
     * Group rows of the expandable list. ExpandableAdapter keeps this same list object, so
     * clearing and refilling it here followed by notifyDataSetChanged updates what the list shows.
     */
    private ArrayList<ChildBean> mGroup = new ArrayList<ChildBean>();
    /**
     * Children keyed by the group's LeiMuID. Entries are put per drill-down and overwritten on the
     * same ID, but never removed.
     */
    private Map<String, List<ChildBean>> map = new HashMap<String, List<ChildBean>>();

    @Override
    public String getTAG() {
        return TAG;
    }

    public GateGoryFragment() {
    }

    /**
     * Backing list of the grid adapter: top-level ChildBeans plus at most one PubliczeListModel ad
     * at index 0. The adapter is built on this object, so it is only ever mutated in place.
     */
    List<Object> levelList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with RxBus.unregister in onDestroyView, so registration follows the view's
        // lifetime.
        RxBus.register(this);
        View view = inflater.inflate(R.layout.fragment_gategory, container, false);
        // Typed as EditText, but used only as a tap target.
        mEtit = (EditText) view.findViewById(R.id.search_et_input);
        // With no input type the keyboard does not open. A tap on this field starts
        // SearchHistoryActivity instead, through the click listener attached here.
        mEtit.setInputType(InputType.TYPE_NULL);
        mEtit.setOnClickListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_category_level);
        mExpandableListView = (ExpandableListView) view.findViewById(R.id.viewpage_gategory1);
        mBack = (LinearLayout) view.findViewById(R.id.back);
        mTvGateBackName = (TextView) view.findViewById(R.id.gate_back_name);
        topContainer = (RelativeLayout) view.findViewById(R.id.top_container);
        topText = (TextView) view.findViewById(R.id.top_text);
        view.findViewById(R.id.top).setOnClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Removes the platform arrow; getGroupView draws its own arrow image instead.
        mExpandableListView.setGroupIndicator(null);
        mTvGateBackName.setOnClickListener(this);
        initExpandableListView();
        // Initial fetch; the response is handled by mCallback, which caches and renders it.
        getLeiMu();
        return view;
    }


    /**
     * Grid click handler. A ChildBean is a leaf or a parent, and a PubliczeListModel is the ad
     * item, which opens the first publicize entry's href through JumpUtil.
     */
    CateGoryLevelAdapter.OnItemClickListener itemClickListener = new CateGoryLevelAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(Object data) {
            if (data instanceof ChildBean) {
                ChildBean childBean = (ChildBean) data;
                childBean.setLevel(1);
                EventUtil.pushEventHasParam("category_click", "l1_nav", childBean.getCultureName());
                // Example: type 3 with no children goes to jumpBean; type 2 with no children while
                // STYLE is STYLE_FIRST falls to the next branch and opens the listing.
                if ((childBean.getType() >= 3 || STYLE != STYLE_FIRST) && !childBean.isHaveSon()) {
                    jumpBean(childBean);
                } else if (!childBean.isHaveSon()) {
                    // LeiMuID must be numeric; otherwise Integer.parseInt throws
                    // NumberFormatException.
                    getIntent(Integer.parseInt(childBean.getLeiMuID()), childBean.getType(), childBean.getCultureName(), childBean.getShowStyle());
                } else {
                    // Fills mGroup with the direct children and sets STYLE_SECOND before the view
                    // swap below.
                    getAdapter(childBean);
                    recyclerView.setVisibility(View.GONE);
                    mExpandableListView.setVisibility(View.VISIBLE);
                    mExpandableListView.setSelection(0);
                    mBack.setVisibility(View.VISIBLE);
                    mTvGateBackName.setText(childBean.getCultureName());
                    // The clicked parent gets an empty child list, so when it sits at group 0 a
                    // tap on it is treated as a leaf by onGroupClick and opens its own listing or
                    // redirect.
                    List<ChildBean> mChild = new ArrayList<>();
                    map.put(childBean.getLeiMuID(), mChild);
                    // Only a parent with type below 3 or with a redirect URL gets the leading "All
                    // ..." group row.
                    if (childBean.getType() < 3 || !TextUtils.isEmpty(childBean.getAPPRedirctUrl())) {
                        mGroup.add(0, childBean);
                    }
                    // The adapter is created once per drill-down with this parent's type; the
                    // handler nulls it on reset, so the next drill-down builds a fresh one with
                    // the new type.
                    if (myExpandableAdapter == null) {
                        myExpandableAdapter = new ExpandableAdapter(mGroup, map, childBean.getType());
                        mExpandableListView.setAdapter(myExpandableAdapter);
                    } else {
                        myExpandableAdapter.notifyDataSetChanged();
                    }
                    // With fromLeft false the animation slides the list in from the right.
                    Animation animation = AnimationUtils.makeInAnimation(getActivity(), false);
                    mExpandableListView.setAnimation(animation);
                }
            } else if (data instanceof PubliczeListModel) {
                PubliczeListModel mPubliczeListModel = (PubliczeListModel) data;
                String href = mPubliczeListModel.getPublicizeList().get(0).getHref();
                JumpUtil.jump(mActivity, href);
            }
        }
    };

    /**
     * Wires group, child and scroll listeners and attaches the spacer footer. Called from
     * onCreateView before any adapter is set, so footer exists before any listener reads it.
     */
    private void initExpandableListView() {
        mExpandableListView.setOnChildClickListener(this);
        mExpandableListView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                ChildBean childBean = mGroup.get(groupPosition);
                List<ChildBean> childBeen = map.get(childBean.getLeiMuID());
                EventUtil.pushEventHasParam("category_click", "l2_nav", childBean.getCultureName());
                // A group with no children behaves as a leaf: type 3 posts its redirect, other
                // types open ListPageActivity. Returning true consumes the click, so the group
                // does not toggle.
                if (childBeen.size() <= 0) {
                    if (childBean.getType() == 3) {
                        jumpBean(childBean);
                        return true;
                    } else {
                        getIntent(Integer.parseInt(mGroup.get(groupPosition).getLeiMuID()), mGroup.get(groupPosition).getType(), mGroup.get(groupPosition).getCultureName(), mGroup.get(groupPosition).getShowStyle());
                        return true;
                    }
                }
                // Expands without animation, then sizes the footer to the row's current top and
                // scrolls by that amount over 500 ms so the group row lands at the top. Example: a
                // row at top 300 px gives a 300 px footer and a 300 px scroll. Returning true
                // stops the default toggle from collapsing it again.
                if (!parent.isGroupExpanded(groupPosition)) {
                    parent.expandGroup(groupPosition, false);
                    int top = v.getTop();
                    footer.getLayoutParams().height = top;
                    footer.requestLayout();
                    parent.smoothScrollBy(top, 500);
                    return true;
                } else {
                    // The collapse branch resets the footer and returns false so the list performs
                    // the default collapse.
                    footer.getLayoutParams().height = 0;
                    footer.requestLayout();
                    return false;
                }
            }
        });

        mExpandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops, the footer fills the gap below the list end: distance =
                // list height minus the footer frame's top. Example: list 1000 px, frame top 700
                // gives a 300 px footer; a frame top of 0 or less gives distance >= height, so the
                // footer becomes 0.
                if (scrollState == SCROLL_STATE_IDLE) {
                    ViewGroup viewGroup = (ViewGroup) footer.getParent();
                    int top = viewGroup.getTop();
                    int height = view.getHeight();
                    int distance = height - top;
                    if (distance < height) {
                        footer.getLayoutParams().height = distance;
                    } else {
                        footer.getLayoutParams().height = 0;
                    }
                    footer.requestLayout();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // No rows are attached yet, so there is nothing to measure.
                if (mExpandableListView.getChildCount() < 1) {
                    return;
                }
                View item = mExpandableListView.getChildAt(0);
                // Bottom edge of the first visible row, used below to push the pinned header up as
                // the next group arrives.
                int top = item.getBottom();
                if (myExpandableAdapter != null) {
                    // The pinned header shows the group that owns the first visible flat position
                    // and is hidden when that group is collapsed.
                    int group = myExpandableAdapter.getGroupPosition(firstVisibleItem);
                    topText.setText(myExpandableAdapter.getGroupName(group));
                    if (!mExpandableListView.isGroupExpanded(group)) {
                        topContainer.setVisibility(View.GONE);
                    } else {
                        topContainer.setVisibility(View.VISIBLE);
                        // When the next flat position already belongs to a later group, the header
                        // is shifted by the first row's bottom minus the result of
                        // ToolsUtil.dip2px for 55. Example: if that call returns 110 and the row
                        // ends at 40, top is -70, applied as top padding -70 and bottom padding
                        // 70.
                        int nextGroup = myExpandableAdapter.getGroupPosition(firstVisibleItem + 1);
                        if (nextGroup > group) {
                            int dip = ToolsUtil.dip2px(getActivity(), 55);
                            top -= dip;
                            topContainer.setPadding(0, top, 0, -top);
                        } else {
                            topContainer.setPadding(0, 0, 0, 0);
                        }
                    }
                }
            }
        });
        // The footer is wrapped in a FrameLayout, so footer's own layout params are the
        // FrameLayout's; their height is what the listeners change.
        FrameLayout frameLayout = new FrameLayout(getActivity());
        footer = new View(getActivity());
        frameLayout.addView(footer);
        mExpandableListView.addFooterView(frameLayout);
    }

    /**
     * Posts to a Handler on the calling thread's Looper, so the scroll runs after pending layout.
     * It targets the row before position, offset by minus the given view's height, over 300 ms.
     * The call must come from a thread that has a Looper, and smoothScrollToPositionFromTop is
     * skipped below Honeycomb.
     */
    public void scroll(final ExpandableListView result_list,
                       final int position, final View view) {

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    result_list.smoothScrollToPositionFromTop(position - 1, -view.getHeight(), 300);
                }
            }
        });
    }

    /**
     * Builds the drill-down model from data: groups are the entries whose ParentID equals the
     * clicked ID, kept in data's sorted order, and each group's children are the entries whose
     * ParentID equals that group's ID. Example: parent 10, with B (id 11, parent 10) and C and D
     * (parent 11), gives mGroup [B] and map 11 -> [B, C, D] when B qualifies, otherwise [C, D].
     */
    public void getAdapter(ChildBean childBean) {
        mGroup.clear();
        STYLE = STYLE_SECOND;
        String leiMuID = childBean.getLeiMuID();
        int m;
        for (m = 0; m < data.size(); m++) {
            if (data.get(m).getParentID().equals(leiMuID)) {
                mGroup.add(data.get(m));
            }
        }
        for (ChildBean mChildBean : mGroup) {
            mChildBean.setLevel(2);
            List<ChildBean> mChilds = new ArrayList<>();
            boolean hasChild = false;
            for (m = 0; m < data.size(); m++) {
                if (data.get(m).getParentID().equals(mChildBean.getLeiMuID())) {
                    hasChild = true;
                    mChilds.add(data.get(m));
                }
            }
            // The group itself is prepended as its first child only when it has children and its
            // type is below 3 or it has a redirect URL; getChildView then labels that row "All
            // ...", because its level is 2.
            if (mChildBean.getType() < 3 || !TextUtils.isEmpty(mChildBean.getAPPRedirctUrl())) {
                if (hasChild) {
                    mChilds.add(0, mChildBean);
                }
            }
            map.put(mChildBean.getLeiMuID(), mChilds);
        }
        // Requests this category's advertising with the flag false; the reply goes to adCallBack.
        getLeiMuAdvertising(Integer.parseInt(leiMuID), false);
    }

    ArrayList<ChildBean> mChildBeanList = new ArrayList<>();

    /**
     * Renders the grid from the cached "leimu" JSON: it parses GateGoryModel, sorts data, and
     * keeps entries with ParentID "0" and type below 4 in both mChildBeanList and levelList.
     * Example: top-level types 1, 2 and 3 are kept, while 4 and above are dropped. The adapter
     * refresh at the end runs even when the cache is empty.
     */
    public void sendMessage() {
        final Object leimu_json = SharedPreferencesUtil.getData(Application.getContext().getApplicationContext(), leimu, "");
        Gson gson = new Gson();
        // With an empty cache, data, mChildBeanList and levelList stay as they were.
        if (!TextUtils.isEmpty(leimu_json.toString())) {
            mChildBeanList.clear();
            // Clearing levelList also drops the ad at index 0; adCallBack puts it back when the
            // next ad response arrives.
            levelList.clear();
            GateGoryModel coupon = gson.fromJson(leimu_json.toString(), GateGoryModel.class);
            data = coupon.getData();
            Collections.sort(data);
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getParentID().equals("0")) {
                    if (data.get(i).getType() < 4) {
                        mChildBeanList.add(data.get(i));
                        levelList.add(data.get(i));
                    }
                }
            }
        }
        new Gson().toJson(mChildBeanList);
        if (mEtit != null) {
            mEtit.setOnClickListener(this);
            mEtit.setImeOptions(EditorInfo.IME_ACTION_GO);
        }
        getAdapterRefurbish();
    }

    /**
     * On becoming visible, it refetches with a loading dialog once more than DELAY_TIME has passed
     * since lastTime. Independently, a non-empty cache is rendered right away and the top-level ad
     * is requested, so cached data shows while fresh data loads. Becoming hidden resets to the
     * grid.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (System.currentTimeMillis() - lastTime > DELAY_TIME) {
                if (getActivity() != null) {
                    LoadDialog.show(getActivity());
                }
                getLeiMu();
            }
            final Object leimu_json = SharedPreferencesUtil.getData(Application.getContext().getApplicationContext(), leimu, "");
            if (!TextUtils.isEmpty(leimu_json.toString())) {
                sendMessage();
                getLeiMuAdvertising(0, true);
            }
        }else{
            // The reset runs later, on the handler's Looper, not inside this call.
            mhandler.sendEmptyMessage(0);
        }
    }

    @Subscribe
    public void onEvent(RxInfo rxInfo) {
        int type = rxInfo.getType();
        if (type == 999) {
        }
    }

    /**
     * The adapter is created once on levelList and only notified afterwards. This also dismisses
     * the loading dialog that setUserVisibleHint may have shown.
     */
    public void getAdapterRefurbish() {
        if (levelAdapter == null) {
            levelAdapter = new CateGoryLevelAdapter(mActivity, levelList);
            levelAdapter.setItemClickListener(itemClickListener);
            recyclerView.setAdapter(levelAdapter);
        }else{
            levelAdapter.notifyDataSetChanged();
        }
        LoadDialog.dismiss(getActivity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_et_input:
                startActivity(new Intent(mActivity, SearchHistoryActivity.class));
                break;
            case R.id.top:
                // Collapses the group under the pinned header. That header is only made visible by
                // onScroll while myExpandableAdapter is non-null.
                int group = myExpandableAdapter.getGroupPosition(mExpandableListView.getFirstVisiblePosition());
                mExpandableListView.collapseGroup(group);
                topContainer.setVisibility(View.GONE);
                break;
            // Ad image tap: the category ID is the last "-"-separated segment of the cached first
            // href with slashes removed. Example: a href ending "-123/" yields 123; a non-numeric
            // segment makes parseInt throw.
            case R.id.iv_gategory_ad:
                Object leimujson = SharedPreferencesUtil.getData(Application.getContext().getApplicationContext(), advertising, "");
                if (!TextUtils.isEmpty(leimujson.toString())) {
                    JsonModel jsonModel = JsonManager.fromJson(leimujson.toString(), PubliczeListModel.class);
                    PubliczeListModel mPubliczeListModel = (PubliczeListModel) jsonModel.getData();
                    if (mPubliczeListModel != null) {
                        String[] strs = mPubliczeListModel.getPublicizeList().get(0).getHref().split("-");
                        String title = StringUtil.linkToTitle(mPubliczeListModel.getPublicizeList().get(0).getHref());
                        String replace = strs[strs.length - 1].replace("/", "");
                        getIntent(Integer.parseInt(replace), mPubliczeListModel.getPublicizeList().get(0).getAdType(), title, 0);
                    }
                }
                break;
            case R.id.gate_back_name:
                // Same reset as leaving the fragment: back to the top-level grid.
                mhandler.sendEmptyMessage(0);
                break;
            default:
                break;
        }
    }

    @Override
    public String getLocalLatestIssue() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    /**
     * Same decision tree as itemClickListener, but indexed into mChildBeanList, which never holds
     * the ad item, so positions count only top-level categories.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChildBean childBean = mChildBeanList.get(position);
        childBean.setLevel(1);
        EventUtil.pushEventHasParam("category_click", "l1_nav", childBean.getCultureName());
        if ((childBean.getType() >= 3 || STYLE != STYLE_FIRST) && !childBean.isHaveSon()) {
            jumpBean(childBean);
        } else if (!childBean.isHaveSon()) {
            getIntent(Integer.parseInt(childBean.getLeiMuID()), childBean.getType(), childBean.getCultureName(), childBean.getShowStyle());
        } else {
            getAdapter(childBean);
            recyclerView.setVisibility(View.GONE);
            mExpandableListView.setVisibility(View.VISIBLE);
            mExpandableListView.setSelection(0);
            mBack.setVisibility(View.VISIBLE);
            mTvGateBackName.setText(childBean.getCultureName());
            List<ChildBean> mChild = new ArrayList<>();
            map.put(childBean.getLeiMuID(), mChild);
            if (childBean.getType() < 3 || !TextUtils.isEmpty(childBean.getAPPRedirctUrl())) {
                mGroup.add(0, childBean);
            }
            if (myExpandableAdapter == null) {
                myExpandableAdapter = new ExpandableAdapter(mGroup, map, mChildBeanList.get(position).getType());
                mExpandableListView.setAdapter(myExpandableAdapter);
            } else {
                myExpandableAdapter.notifyDataSetChanged();
            }
            Animation animation = AnimationUtils.makeInAnimation(getActivity(), false);
            mExpandableListView.setAnimation(animation);
        }
    }

    private void getNewIn(Class aClass, String type, boolean ad) {
        Intent intent = new Intent(getActivity(), aClass);
        intent.putExtra("leimuId", type);
        intent.putExtra("type", ad);
        startActivity(intent);
    }

    /**
     * Only items with a non-empty redirect URL do anything: EVENT_1031 carries the URL over RxBus
     * to whichever subscriber handles it; without a URL the tap is ignored.
     */
    private void jumpBean(ChildBean childBean) {
        if (!TextUtils.isEmpty(childBean.getAPPRedirctUrl())) {
            RxInfo rxInfo = new RxInfo();
            rxInfo.setType(RxInfo.EVENT_1031);
            rxInfo.setData(childBean.getAPPRedirctUrl());
            RxBus.post(rxInfo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mExpandableListView.setFocusable(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches only on the result code. 1002 from the listing screen switches the host
        // TabMainActivity's pager to the returned "position", which defaults to 5. A host of
        // another class throws ClassCastException, and a null data Intent throws
        // NullPointerException.
        switch (resultCode) {
            case 1002:
                TabMainActivity m = (TabMainActivity) getActivity();
                int position = data.getIntExtra("position", 5);
                m.mViewPager.setCurrentItem(position);
                break;
        }
    }

    /**
     * Opens ListPageActivity for result with request code 100, passing the category ID, type, show
     * style and name. onActivityResult reacts to the returned result code, not this request code.
     */
    private void getIntent(Integer replace, int adType, String title, int showStyle) {
        Intent flagIntent = new Intent(getActivity(), ListPageActivity.class);
        flagIntent.putExtra("leimu", replace);
        flagIntent.putExtra("type", adType);
        flagIntent.putExtra("ShowStyle", showStyle);
        flagIntent.putExtra("leimuName", title);
        startActivityForResult(flagIntent, 100);
    }

    /**
     * Third-level click: looks up the child through the group's LeiMuID in map. Type 3 posts the
     * redirect, any other type opens the listing, and false is returned.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        int gpPos = groupPosition;
        List<ChildBean> childBeens = map.get(mGroup.get(gpPos).getLeiMuID());
        ChildBean childBeen = childBeens.get(childPosition);
        EventUtil.pushEventHasParam("category_click", "l3_nav", childBeen.getCultureName());
        if (childBeen.getType() == 3) {
            jumpBean(childBeen);
        } else {
            getIntent(Integer.parseInt(childBeen.getLeiMuID()), childBeen.getType(), childBeen.getCultureName(), childBeen.getShowStyle());
        }
        return false;
    }

    /**
     * Decides the arrow on a group row: group 0 never gets one, and any other group gets one when
     * some entry in data names it as parent. Each call is a linear scan of data.
     */
    private boolean canOpen(int groupPosition) {
        if (groupPosition != 0) {
            ChildBean group = mGroup.get(groupPosition);
            for (int m = 0; m < data.size(); m++) {
                if (data.get(m).getParentID().equals(group.getLeiMuID())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Holds the fragment's mGroup and map objects themselves, so changes made by the fragment show
     * after notifyDataSetChanged. type is fixed at construction and decides the group labels and
     * the arrow hiding.
     */
    class ExpandableAdapter extends BaseExpandableListAdapter {


        List<ChildBean> mGroup;
        private Map<String, List<ChildBean>> mChild;
        private GroupViewViewHodler mGroupViewViewHodler;
        private ChildViewHodler mExpandableViewHodler;
        private int type;

        ExpandableAdapter(List<ChildBean> mGroup, Map<String, List<ChildBean>> mChild, int type) {
            this.mGroup = mGroup;
            this.mChild = mChild;
            this.type = type;
        }

        @Override
        public int getGroupCount() {
            return mGroup.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Every group's LeiMuID needs a map entry, or this throws NullPointerException;
            // getAdapter and the click handlers put one for each group they add.
            List<ChildBean> childBeen = mChild.get(mGroup.get(groupPosition).getLeiMuID());
            return childBeen.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mGroup.get(groupPosition).getCultureName();
        }

        // Maps a flat list position to the group it belongs to; only expanded groups count their children
        public int getGroupPosition(int position) {
            int count = 0;
            for (int i = 0; i < getGroupCount(); i++) {
                if (mExpandableListView.isGroupExpanded(i)) {
                    count += getChildrenCount(i);
                }
                // Example: group 0 expanded with 3 children, then group 1. Flat position 2 gives 0
                // (3 + 0 >= 2). Position 4 skips group 0 (3 < 4) and returns 1, because 3 + 1 >=
                // 4.
                if (count + i >= position) {
                    return i;
                }
            }
            return count;
        }

        public String getGroupName(int position) {
            return mGroup.get(position).getCultureName();
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            List<ChildBean> childBeen = mChild.get(mGroup.get(groupPosition).getLeiMuID());
            return childBeen.get(childPosition).getCultureName();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
            if (view == null) {
                mGroupViewViewHodler = new GroupViewViewHodler();
                LayoutInflater item = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = item.inflate(R.layout.groupitem, null);
                mGroupViewViewHodler.tltle = (TextView) view.findViewById(R.id.content_001);
                mGroupViewViewHodler.image = (ImageView) view.findViewById(R.id.tubiao);
                view.setTag(mGroupViewViewHodler);
            } else {
                mGroupViewViewHodler = (GroupViewViewHodler) view.getTag();
            }
            boolean deGroup = canOpen(groupPosition);
            if (type < 3) {
                // For types below 3, the prepended parent (group 0 at level 1) reads "All <name>",
                // e.g. "All Dresses"; other rows show the plain name.
                mGroupViewViewHodler.tltle.setText(groupPosition == 0 && mGroup.get(groupPosition).getLevel() == 1 ? "All " + mGroup.get(groupPosition).getCultureName() : mGroup.get(groupPosition).getCultureName());
            } else {
                String nameGB = mGroup.get(groupPosition).getCultureName();
                mGroupViewViewHodler.tltle.setText(nameGB);
            }
            if (deGroup) {
                mGroupViewViewHodler.image.setVisibility(View.VISIBLE);
                if (isExpanded) {
                    mGroupViewViewHodler.image.setBackgroundResource(R.mipmap.gategory_below);
                } else {
                    mGroupViewViewHodler.image.setBackgroundResource(R.mipmap.gategory_shape);
                }
            } else {
                mGroupViewViewHodler.image.setVisibility(View.GONE);
            }
            // Type 4 hides the arrow even when canOpen allowed it.
            if (type == 4) {
                mGroupViewViewHodler.image.setVisibility(View.GONE);
            }
            return view;
        }

        class GroupViewViewHodler {
            TextView tltle;
            ImageView image;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
            if (view == null) {
                mExpandableViewHodler = new ChildViewHodler();
                LayoutInflater item = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = item.inflate(R.layout.gategory_secondary_item, null);
                mExpandableViewHodler.title = (TextView) view.findViewById(R.id.child_text);
                view.setTag(mExpandableViewHodler);
            } else {
                mExpandableViewHodler = (ChildViewHodler) view.getTag();
            }
            List<ChildBean> childBeen = mChild.get(mGroup.get(groupPosition).getLeiMuID());
            // The first child row whose bean has level 2 is the group itself, prepended in
            // getAdapter, so it reads "All <name>".
            mExpandableViewHodler.title.setText(childPosition == 0 && childBeen.get(childPosition).getLevel() == 2 ? "All " + childBeen.get(childPosition).getCultureName() : childBeen.get(childPosition).getCultureName());
            return view;
        }

        class ChildViewHodler {
            TextView title;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    public static final int TYPE = 4;
    public static final int STATLE_LST_AD = 3;
    public static final int TYPE_FLASH = 5;
    public static final int TYPE_SELLER = 6;

    /**
     * Resets to the grid: it drops the expandable adapter so the next drill-down builds one with
     * its own type, restores STYLE_FIRST, and hides the back bar and pinned header. Being a
     * no-argument Handler, it uses the Looper of the thread that creates the fragment.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            myExpandableAdapter =null;
            STYLE = STYLE_FIRST;
            mBack.setVisibility(View.GONE);
            topContainer.setVisibility(View.GONE);
            AnimationUtils.makeInAnimation(Application.getContext(), true);
            getView();
            mExpandableListView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    };
    /**
     * A non-null body is cached under "leimu" and then re-rendered from the cache, followed by a
     * request for the top-level ad (ID 0, flag true). The loading dialog is dismissed on both
     * success and failure.
     */
    private retrofit2.Callback mCallback = new retrofit2.Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            LoadDialog.dismiss(getActivity());
            if (response.body() != null) {
                SharedPreferencesUtil.saveData(Application.getContext().getApplicationContext(), leimu, response.body());
                sendMessage();
                getLeiMuAdvertising(0, true);
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            LoadDialog.dismiss(getActivity());
        }
    };

    private int STATLE_LIST_PRODUCTS = 1;
    private int STATLE = STATLE_LIST_PRODUCTS;
    /**
     * The ad body is cached and inserted only when its publicize list is non-empty. The insert
     * needs a non-empty levelList and is skipped when index 0 already holds an ad, so repeated
     * responses never stack ads.
     */
    private retrofit2.Callback adCallBack = new retrofit2.Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            if (response.body() != null) {
                JsonModel jsonModel = JsonManager.fromJson(response.body().toString(), PubliczeListModel.class);
                PubliczeListModel mPubliczeListModel = (PubliczeListModel) jsonModel.getData();
                if (mPubliczeListModel != null && mPubliczeListModel.getPublicizeList() != null && mPubliczeListModel.getPublicizeList().size() > 0) {
                    SharedPreferencesUtil.saveData(Application.getContext().getApplicationContext(), advertising, response.body());
                    getImageViewAd();
                    if (levelList != null && levelList.size() > 0) {
                        if (!(levelList.get(0) instanceof PubliczeListModel)) {
                            levelList.add(0, mPubliczeListModel);
                            levelAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {

        }
    };

    /**
     * Called with 0 and true from the top-level paths, and with a category ID and false from
     * getAdapter; the reply always goes to adCallBack.
     */
    public void getLeiMuAdvertising(int leiMu, boolean STATLE_ISSUE) {
        STATLE = STATLE_LST_AD;
        PassportModel.getLeiMuAdvertising(Application.instance.getApplicationContext(), leiMu, STATLE_ISSUE, adCallBack);
    }

    public void getImageViewAd() {
        Object leimujson = SharedPreferencesUtil.getData(Application.getContext().getApplicationContext(), advertising, "");
        if (!TextUtils.isEmpty(leimujson.toString())) {
            JsonModel jsonModel = JsonManager.fromJson(leimujson.toString(), PubliczeListModel.class);
            PubliczeListModel mPubliczeListModel = (PubliczeListModel) jsonModel.getData();
            if (mPubliczeListModel.getPublicizeList() != null && mPubliczeListModel.getPublicizeList().size() > 0) {
            }
        }
    }

    /**
     * lastTime is stamped before the request, so a failed fetch still starts a new thirty-minute
     * window.
     */
    public void getLeiMu() {
        lastTime = System.currentTimeMillis();
        STATLE = STATLE_LIST_PRODUCTS;
        PassportModel.getLeiMu(mActivity, mCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.unregister(this);
    }

    /**
     * BaseAdapter over a ChildBean list that inflates gategory_first rows showing the upper-cased
     * name and an image.
     */
    public class GateGoryFragmentAdapter extends BaseAdapter {

        private ArrayList<ChildBean> mListData;
        private LayoutInflater mInflater;

        public GateGoryFragmentAdapter(Context context, ArrayList<ChildBean> pData) {
            mListData = pData;
            mInflater = LayoutInflater.from(context);
        }

        /**
         * Swaps in a new backing list object, then redraws.
         */
        public void getRefurbish(ArrayList<ChildBean> pData) {
            mListData = pData;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mListData.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                // Recycled rows are reused, but their child views are looked up again on every
                // call.
                view = mInflater.inflate(R.layout.gategory_first, null);
            }
            TextView gategory_first_name = (TextView) view.findViewById(R.id.gategory_first_name);
            ImageView mImageViewGateGory = (ImageView) view.findViewById(R.id.iv_gategory_image);
            gategory_first_name.setText(mListData.get(i).getCultureName().toUpperCase());
            mListData.get(i).getImageJSON();

            String reqStr = "";
            Gson gson = new Gson();
            JSONObject jsonObject;
            try {
                // ImageJSON is parsed as a JSON array, and its element at index 2 is turned back
                // into a string and read for "Src". An array with fewer than three entries or no
                // Src throws, which is caught and printed, leaving the image unchanged.
                reqStr = JsonHelper.convertJsonToStr(gson.fromJson(mListData.get(i).getImageJSON(), List.class).get(2));
                jsonObject = new JSONObject(reqStr);

                String src = jsonObject.getString("Src");
                GlideUtil.loadImage(getContext(), src, mImageViewGateGory);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }
    }
}
