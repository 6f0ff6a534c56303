/*
 * Shows the user's saved payment cards and lets each one be unbound. onCreate binds the layout and
 * calls startLoad, which sends a card-list request and shows a loading dialog. The callback passes
 * the returned cards to getAdapter, which fills datas and builds the list with a header, or an
 * empty view when there are no cards. Each row's unbind link opens a confirm dialog; confirming
 * calls deleteCard, and a success reply has removeCare drop that card from datas, notify the
 * adapter and show a toast. datas and adapter are shared by these steps, so getAdapter must have
 * run before removeCare.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.custom.widget.BaseAdapter;
import tlz.com.app.ericdress.custom.widget.MyRecyclerAdapter;
import tlz.com.app.ericdress.databinding.ActivityPaymentSettingBinding;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.DeleteCardRequestModel;
import tlz.com.app.ericdress.models.RequestModel.GetWorldPayCardInfoListRequestModel;
import tlz.com.app.ericdress.models.ResultModel.CardListModel;
import tlz.com.app.ericdress.models.ResultModel.GetCenterCardListResultModel;
import tlz.com.app.ericdress.mvvm.frame.callback.MyCallBack;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.ConfirmDialog;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class PaymentSettingActivity extends BaseActivity {


    private ActivityPaymentSettingBinding binding;
    RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter by reference; removeCare edits it in place, so list
     * indexes and adapter positions must stay aligned.
     */
    List<CardListModel> datas = new ArrayList<>();
    /**
     * Null until the first card-list reply reaches getAdapter.
     */
    MyRecyclerAdapter<CardListModel> adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Records this screen's create time with the Firebase Performance start trace before
        // super.onCreate runs; onStart and onResume do the same for their own phases.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.PaymentSettingActivity");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_setting);
        recyclerView=binding.recyclerView;
        startLoad();

    }

    protected void startLoad(){
        GetWorldPayCardInfoListRequestModel model = new GetWorldPayCardInfoListRequestModel();
        // The request model is sent with no fields set, serialized by
        // RetrofitUtils.getRequestBody; the call runs asynchronously and reports to callback.
        RetrofitUtils.getInstance(Application.getContext(),"https://testwebapi.shop.example/api/UserCenter/GetWorldPayCardInfoList/").create(ShowApi.class).GetCenterCardList(RetrofitUtils.getRequestBody(model)).enqueue(callback);
        LoadDialog.show(this);
        // A screen event is pushed on every load.
        EventUtil.pushScreenEvent("payment_setting");
    }

    /**
     * Built when the activity is constructed, so it already exists when onCreate reaches
     * startLoad.
     */
    MyCallBack<GetCenterCardListResultModel> callback=new MyCallBack<GetCenterCardListResultModel>(GetCenterCardListResultModel.class) {
        @Override
        public void onSuccess(GetCenterCardListResultModel data) {
            // A null card list is allowed here: getAdapter then adds nothing and shows the empty
            // view.
            getAdapter(data.getData().getCardInfoList());
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // Failure only prints the stack trace; no list or empty view is built.
            t.printStackTrace();
        }

        @Override
        public void onFinished() {
            super.onFinished();
            // The loading dialog shown by startLoad is dismissed here rather than in onSuccess or
            // onFailure.
            LoadDialog.dismiss(PaymentSettingActivity.this);
        }
    };

    /**
     * Appends list to datas, where null adds nothing, and builds a new adapter over datas.
     * Example: two cards give a header and two rows; zero cards give no header, and loadEmpty
     * shows the empty_no_card layout.
     */
    private void getAdapter(List<CardListModel> list) {
        if (list != null) {
            datas.addAll(list);
        }
        adapter = new MyRecyclerAdapter<CardListModel>(this, datas, R.layout.item_card_unbind) {
            @Override
            public void onInjectView(BaseAdapter.RecyclerHolder holder, final CardListModel data, int position) {
                holder.setText(R.id.code, data.getObfuscatedPAN());
                setCardLogo((ImageView) holder.get(R.id.image), data.getCardbrand());
                TextView textView = (TextView) holder.get(R.id.unbind);
                // setFlags replaces the paint's whole flag set, so underline is the only flag left
                // on this text.
                textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                // The saved date is shown after a localized prefix string.
                holder.setText(R.id.date, StringUtil.getString(R.string.time_of_save_card_) + data.getShownTime());
                holder.setOnClickListener(R.id.unbind, new View.OnClickListener() { // 点击区域
                    @Override
                    public void onClick(View v) {
                        new ConfirmDialog(PaymentSettingActivity.this).withTitle(getString(R.string.do_you_unbind)).withContent(getString(R.string.your_credit_card_information)).setListener(new ConfirmDialog.OnSelectListener() {
                            @Override
                            public void onSure() {
                                // data is final, so this listener keeps its own row's card; the
                                // card ID, not the row position, decides what deleteCard removes.
                                deleteCard(data.getID());
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
                    }
                });
            }
            @Override
            protected View getEmptyView(ViewGroup parent) {
                return mInflater.inflate(R.layout.empty_no_card, parent, false);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The header is attached only when there is at least one card, which is what the +1 offset
        // in removeCare relies on.
        if(datas.size()!=0){
            View header=LayoutInflater.from(PaymentSettingActivity.this).inflate(R.layout.header_unbind_card,recyclerView,false);
            adapter.setHeaderView(header);
        }
        recyclerView.setAdapter(adapter);
        // loadEmpty runs after setAdapter, and only for zero cards.
        if (datas.size() == 0) {
            adapter.loadEmpty();
        }
    }


    /**
     * Matches cardbrand against fixed names, ignoring case, so "visa" matches "Visa". Any other
     * value, including null, falls to the last branch and hides the image with INVISIBLE, which
     * keeps its space in the row.
     */
    private void setCardLogo(ImageView image, String cardbrand) {
        // Reset to VISIBLE first because a recycled row may have been hidden by an earlier unknown
        // brand.
        image.setVisibility(View.VISIBLE);
        if ("Visa".equalsIgnoreCase(cardbrand)) {
            image.setImageResource(R.mipmap.visa_light);
        } else if ("ECMC".equalsIgnoreCase(cardbrand)) {
            image.setImageResource(R.mipmap.master_card_light);
        } else if ("American_Express".equalsIgnoreCase(cardbrand)) {
            image.setImageResource(R.mipmap.american_express_light);

        } else if ("JCB".equalsIgnoreCase(cardbrand)) {
            // JCB has no logo; the image is cleared
            image.setImageDrawable(null);
        } else if ("Diners".equalsIgnoreCase(cardbrand)) {
            image.setImageResource(R.mipmap.diners_club_light);

        } else if ("Maestro".equalsIgnoreCase(cardbrand)) {
            image.setImageResource(R.mipmap.maestro_light);

        } else if ("DISCOVER".equalsIgnoreCase(cardbrand)) {
            image.setImageResource(R.mipmap.discover_light);

        }else {
            image.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Shows the loading dialog and sends a delete request whose model carries only the card ID.
     * Only a reply whose success flag is true calls removeCare; a false reply leaves the list and
     * adapter unchanged.
     */
    private void deleteCard(final int id) {
        LoadDialog.show(this);
        final DeleteCardRequestModel model=new DeleteCardRequestModel();
        model.setiD(id);
       RetrofitUtils.getInstance(Application.getContext(),"https://testwebapi.shop.example/api/UserCenter/GetWorldPayCardInfoList/").create(ShowApi.class).deleteCard(RetrofitUtils.getRequestBody(model)).enqueue(new MyCallBack<JsonModel>(JsonModel.class) {
           @Override
           public void onFailure(Call<String> call, Throwable t) {

           }

           @Override
           public void onSuccess(JsonModel data) {
               if (data.getSuccess()) {
                   // id is the final parameter captured by this callback, so it is the card chosen
                   // in the confirm dialog.
                   removeCare(id);
               }
           }

           @Override
           public void onFinished() {
               super.onFinished();
               LoadDialog.dismiss(PaymentSettingActivity.this);
           }
       });


    }

    /**
     * Scans datas for entries whose ID equals id, removes each one and notifies the adapter one
     * position lower down for the header, then shows the toast. Example: removing the card at
     * index 0 notifies position 1.
     */
    private void removeCare(int id) {
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getID()== id) {
                datas.remove(i);
                // +1 for the header view
                adapter.notifyItemRemoved(i + 1);
            }
        }
        //Unbind  Successfully
        showSuccessToast();
    }


    private void showSuccessToast() {

        FontTextView ftvToast = new FontTextView(this);
        ftvToast.setCustomFont(this, "fonts/Avenir-Book.ttf");
        ftvToast.setTextColor(0xFF393940);
        ftvToast.setTextSize(16);
        ftvToast.setPadding(ToolsUtil.dip2px(this, 18), ToolsUtil.dip2px(this, 20), ToolsUtil.dip2px(this, 18), ToolsUtil.dip2px(this, 20));

        // The toast text is a fixed English string, not a string resource.
        Toast toast = Toast.makeText(this,"Unbind Successfully", Toast.LENGTH_SHORT);
        toast.show();

    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.PaymentSettingActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.PaymentSettingActivity");
        super.onStart();
    }
}
