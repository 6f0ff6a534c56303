/*
 * A product-page panel that shows a presale's price ranges, its estimated shipping time and a like
 * counter, driven by a list of price ranges whose first entry sets the presale type. Setting the
 * list redraws the panel through initData, and setting the pid afterwards checks with the server
 * whether a type-1 presale may still be liked. Tapping the like label posts a like. The returned
 * count is then written into every range, and an RxBus event is posted if the count moves across a
 * range boundary. Tapping the rule label opens the presale rule dialog.
 */
package tlz.com.app.ericdress.mvvm.view.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.AddPresalePraiseRequestModel;
import tlz.com.app.ericdress.models.ResultModel.ListSKUPriceModel;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.mvvm.view.dialog.PresaleRuleDialog;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;

/**
 * 预售自定义布局
 */
public class EricIntervalLayoutView extends FrameLayout implements View.OnClickListener {
    private FontTextView ftv_pre_title_intervalLayout;//活动标题
    private FontTextView ftv_rule_intervalLayout;//规则
    private EricIntervalView eiv_interval_intervalLayout;//区间始末
    private FontTextView ftv_time_intervalLayout;//预计发货时间
    private FontTextView ftv_like_intervalLayout;//点赞按钮


    /**
     * Starts true so a tap can like at once; the status check and a successful like set it, and
     * onClick only sends a like while it is true.
     */
    private boolean isHaveClick = true; //是否还可以点赞
    private int pid;
    private int LeadTimeMax;
    /**
     * Shared by every method here; entry 0 supplies the presale type, SPU id, presale id, current
     * count and promotion end time for the whole panel.
     */
    private List<ListSKUPriceModel.PreSalePriceRangeModel> preSalePriceRangeModelList;

    public EricIntervalLayoutView(@NonNull Context context) {
        super(context);
        init();
    }

    public EricIntervalLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EricIntervalLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = 21)
    public EricIntervalLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The layout is inflated with no parent and then added, so this FrameLayout is its only
        // container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.interval_product_layout, null);
        addView(view);
        initView(view);
        initEvent();
        // The range list is still null at this point, so this call changes nothing until
        // setPreSalePriceRangeModelList supplies data.
        initData();
    }

    private void initView(View view) {
        ftv_pre_title_intervalLayout = (FontTextView) view.findViewById(R.id.ftv_pre_title_intervalLayout);
        ftv_rule_intervalLayout = (FontTextView) view.findViewById(R.id.ftv_rule_intervalLayout);
        eiv_interval_intervalLayout = (EricIntervalView) view.findViewById(R.id.eiv_interval_intervalLayout);
        ftv_like_intervalLayout = (FontTextView) view.findViewById(R.id.ftv_like_intervalLayout);
        ftv_time_intervalLayout = (FontTextView) view.findViewById(R.id.ftv_time_intervalLayout);
    }

    private void initEvent() {
        ftv_rule_intervalLayout.setOnClickListener(this);
        ftv_like_intervalLayout.setOnClickListener(this);
    }

    public List<ListSKUPriceModel.PreSalePriceRangeModel> getPreSalePriceRangeModelList() {
        return preSalePriceRangeModelList;
    }

    /**
     * Replaces the list and redraws at once; a null or empty list leaves the current texts and
     * visibility as they were.
     */
    public void setPreSalePriceRangeModelList(List<ListSKUPriceModel.PreSalePriceRangeModel> preSalePriceRangeModelList) {
        this.preSalePriceRangeModelList = preSalePriceRangeModelList;
        initData();
    }

    /**
     * Call this after the range list is set: with no list, or with a type other than 1, the pid is
     * only stored and no liked-status request is sent.
     */
    public void setPid(int pid) {
        this.pid = pid;
        if (preSalePriceRangeModelList != null && preSalePriceRangeModelList.size() > 0) {
            if (preSalePriceRangeModelList.get(0).getPreSaleType() == 1) {
                http_getProductIsClickLike();
            }
        }
    }

    public int getPid() {
        return pid;
    }

    public int getLeadTimeMax() {
        return LeadTimeMax;
    }

    public void setPromotionOverTime(String time) {
        ftv_time_intervalLayout.setText(StringUtil.getString(R.string.estimated_shipping) + StringUtil.showPreTime(time));
    }

    public void setLeadTimeMax(int leadTimeMax) {
        // Only the stored value is read by getLeadTimeMax; the date work below does not change any
        // view.
        LeadTimeMax = leadTimeMax;
        try {
            // Parses entry 0's promotion end time as yyyy-MM-dd HH:mm:ss and adds leadTimeMax
            // whole days in milliseconds, so 3 days adds 259,200,000 ms; a parse error is only
            // printed, and the list must hold at least one entry.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = formatter.parse(preSalePriceRangeModelList.get(0).getPromotionOverTime());
            SimpleDateFormat formatter2 = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
            Date date2 = new Date(date.getTime() + leadTimeMax * 24 * 60 * 60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the layout by entry 0's presale type: 0 shows sold counts, 1 shows likes, and 2 hides
     * both the interval and the like label; any other type leaves the views untouched.
     */
    private void initData() {
        if (preSalePriceRangeModelList != null && preSalePriceRangeModelList.size() > 0) {
            switch (preSalePriceRangeModelList.get(0).getPreSaleType()) {
                case 0:
                    eiv_interval_intervalLayout.setVisibility(View.VISIBLE);
                    ftv_pre_title_intervalLayout.setText(StringUtil.getString(R.string.presale_price_on_sold));
                    // The interval is hidden once the current count reaches the last range's begin
                    // value; with begins 0, 10 and 20 and a count of 25, 25 >= 20, so both the
                    // interval and the sold label go away.
                    if (preSalePriceRangeModelList.get(0).getCurrentRangeNum() >= preSalePriceRangeModelList.get(preSalePriceRangeModelList.size() - 1).getBeginValue()) {
                        eiv_interval_intervalLayout.setVisibility(View.GONE);
                        ftv_like_intervalLayout.setVisibility(View.GONE);
                    } else {
                        eiv_interval_intervalLayout.setmPreSalePriceRangeList(preSalePriceRangeModelList);
                        ftv_like_intervalLayout.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.sold, 0, 0, 0);
                        // Shows the count with the sold icon, for example "12" followed by the
                        // sold string.
                        ftv_like_intervalLayout.setText(preSalePriceRangeModelList.get(0).getCurrentRangeNum() +StringUtil.getString(R.string.sold));
                    }
                    ftv_time_intervalLayout.setText(StringUtil.getString(R.string.estimated_shipping) + preSalePriceRangeModelList.get(0).getPromotionOverTime());
                    break;
                case 1:
                    eiv_interval_intervalLayout.setVisibility(View.VISIBLE);
                    ftv_pre_title_intervalLayout.setText(StringUtil.getString(R.string.presale_price_on_sold));
                    // When the last range is reached, type 1 still keeps the like label and hides
                    // only the interval view.
                    if (preSalePriceRangeModelList.get(0).getCurrentRangeNum() >= preSalePriceRangeModelList.get(preSalePriceRangeModelList.size() - 1).getBeginValue()) {
                        eiv_interval_intervalLayout.setVisibility(View.GONE);
                        ftv_like_intervalLayout.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.like_un, 0, 0, 0);
                        // Uses the singular like string only when the count is exactly 1, so 0 and
                        // 2 both take the plural.
                        ftv_like_intervalLayout.setText(preSalePriceRangeModelList.get(0).getCurrentRangeNum() + (preSalePriceRangeModelList.get(0).getCurrentRangeNum() == 1 ? StringUtil.getString(R.string.like) : StringUtil.getString(R.string.likes)));
                    } else {
                        eiv_interval_intervalLayout.setmPreSalePriceRangeList(preSalePriceRangeModelList);
                        ftv_like_intervalLayout.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.like_un, 0, 0, 0);
                        ftv_like_intervalLayout.setText(preSalePriceRangeModelList.get(0).getCurrentRangeNum() + (preSalePriceRangeModelList.get(0).getCurrentRangeNum() == 1 ? StringUtil.getString(R.string.like) : StringUtil.getString(R.string.likes)));
                    }
                    ftv_time_intervalLayout.setText(StringUtil.getString(R.string.estimated_shipping) + preSalePriceRangeModelList.get(0).getPromotionOverTime());
                    break;
                case 2:
                    eiv_interval_intervalLayout.setVisibility(View.GONE);
                    ftv_like_intervalLayout.setVisibility(View.GONE);
                    ftv_time_intervalLayout.setText(StringUtil.getString(R.string.estimated_shipping) + preSalePriceRangeModelList.get(0).getPromotionOverTime());
                    break;
            }
        }
    }

    /**
     * 判断是否已经点赞请求
     */
    private void http_getProductIsClickLike() {
        AddPresalePraiseRequestModel praiseRequestModel = new AddPresalePraiseRequestModel();
        // The request carries entry 0's SPU id and presale id together with the pid, the same
        // three values that the like request sends.
        praiseRequestModel.SPUID = this.preSalePriceRangeModelList.get(0).getSPUID();
        praiseRequestModel.PID = pid;
        praiseRequestModel.PresaleID = this.preSalePriceRangeModelList.get(0).getPreSaleID();
        RetrofitUtils.getInstance().create(ShowApi.class).postPreIsClickLike(RetrofitUtils.getRequestBody(praiseRequestModel)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An empty body is ignored, so the icon and isHaveClick keep their earlier values;
                // onFailure does nothing either.
                if (response.body() == null) {
                    return;
                }
                try {
                    // A true Data value means liking is still allowed (outline icon), while false
                    // marks the product as already liked and blocks further taps.
                    boolean Data = new JSONObject(response.body()).getBoolean("Data");
                    if (Data) {
                        ftv_like_intervalLayout.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.like_un, 0, 0, 0);
                        isHaveClick = true;
                    } else {
                        ftv_like_intervalLayout.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.like_done, 0, 0, 0);
                        isHaveClick = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }


    /**
     * 为预售商品点赞请求
     */
    private void http_clickLikePreProduct() {
        // The loading dialog is dismissed on every path that reaches a callback: on success before
        // parsing, and otherwise through onFailure.
        LoadDialog.show(getContext());
        AddPresalePraiseRequestModel praiseRequestModel = new AddPresalePraiseRequestModel();
        praiseRequestModel.SPUID = this.preSalePriceRangeModelList.get(0).getSPUID();
        praiseRequestModel.PID = pid;
        praiseRequestModel.PresaleID = this.preSalePriceRangeModelList.get(0).getPreSaleID();
        RetrofitUtils.getInstance().create(ShowApi.class).postPreLike(RetrofitUtils.getRequestBody(praiseRequestModel)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-200 status or an empty body is routed to onFailure with a null throwable,
                // which only dismisses the dialog.
                if (response.code() == 200 && response.body() != null) {
                    LoadDialog.dismiss(getContext());
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String s = jsonObject.toString();
                        // When Success is false or missing, nothing changes: the icon, the count
                        // and isHaveClick all keep their values, so the user can tap again.
                        if (jsonObject.optBoolean("Success")) {
                            ftv_like_intervalLayout.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.like_done, 0, 0, 0);
                            // 点赞后所处价格区间变化时发出通知
                            for (ListSKUPriceModel.PreSalePriceRangeModel preSalePriceRangeModel : preSalePriceRangeModelList) {
                                // range1 checks whether the old count lies in [begin, end) and
                                // range2 checks the new count from Data. With begin 10, end 20,
                                // old 9 and new 10, range1 is false and range2 is true, so the
                                // event is posted once and the loop stops.
                                boolean range1 = (preSalePriceRangeModel.getCurrentRangeNum() >= preSalePriceRangeModel.getBeginValue() && preSalePriceRangeModel.getCurrentRangeNum() < preSalePriceRangeModel.getEndValue());
                                boolean range2 = (jsonObject.optInt("Data") >= preSalePriceRangeModel.getBeginValue() && jsonObject.optInt("Data") < preSalePriceRangeModel.getEndValue());
                                if (range1 !=range2 )
                                {
                                    RxInfo rxInfo=new RxInfo();
                                    rxInfo.setType(RxInfo.EVENT_912);
                                    RxBus.post(rxInfo);
                                    break;
                                }
                            }
                            // This runs after the boundary check, because that check needs the old
                            // counts that this loop overwrites with the new one.
                            for (ListSKUPriceModel.PreSalePriceRangeModel preSalePriceRangeModel : preSalePriceRangeModelList) {
                                preSalePriceRangeModel.setCurrentRangeNum(jsonObject.optInt("Data"));
                            }
                            ftv_like_intervalLayout.setText("" + preSalePriceRangeModelList.get(0).getCurrentRangeNum() + (preSalePriceRangeModelList.get(0).getCurrentRangeNum() == 1 ? StringUtil.getString(R.string.like) : StringUtil.getString(R.string.likes)));
                            // Blocks further likes on this view until a later status check sets
                            // isHaveClick back to true.
                            isHaveClick = false;
                            // Passes the updated counts to the interval view so its marker
                            // reflects the new position.
                            eiv_interval_intervalLayout.setmPreSalePriceRangeList(preSalePriceRangeModelList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                   onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadDialog.dismiss(getContext());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ftv_rule_intervalLayout://预售规则
                PresaleRuleDialog presaleRuleDialog = new PresaleRuleDialog(getContext());
                presaleRuleDialog.show();
                break;
            case R.id.ftv_like_intervalLayout://点赞
                // Only type-1 presales with isHaveClick still true send a like; taps in any other
                // state do nothing.
                if (preSalePriceRangeModelList != null && preSalePriceRangeModelList.size() > 0) {
                    if (preSalePriceRangeModelList.get(0).getPreSaleType() == 1 && isHaveClick) {
                        // A user who is not logged in is sent to the login screen and no request
                        // is made; the like has to be tapped again after login.
                        if (SharedPreferencesUtil.getLoginUser() == null) {
                            Intent intent = new Intent(getContext(), LoginActivty.class);
                            getContext().startActivity(intent);
                            return;
                        }
                        http_clickLikePreProduct();
                    }
                }
                break;
        }
    }


}
