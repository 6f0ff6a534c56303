/*
 * Drives a saved-card payment screen. load shows a loading dialog and requests the saved cards.
 * With no cards, getAdapter records an analytics event. With cards, it builds a list with the
 * first card preselected, adds a footer that switches to a new-card form, and swaps the visibility
 * of the four views. Those four views must be supplied through their setters before a non-empty
 * result arrives. cardInfoId follows the chosen card. onSubmit posts that card with orderId and
 * billingAddressId, which the caller sets. callbackPay routes on the result code to order details
 * or a pay status screen and finishes the screen. mContext must be an Activity, because the
 * callback casts it.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.custom.widget.BaseAdapter;
import tlz.com.app.ericdress.custom.widget.MyRecyclerAdapter;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.GetWorldPayCardInfoListRequestModel;
import tlz.com.app.ericdress.models.RequestModel.WorldPayRequestModel;
import tlz.com.app.ericdress.models.ResultModel.CardListModel;
import tlz.com.app.ericdress.models.ResultModel.GetCardListResultModel;
import tlz.com.app.ericdress.models.ResultModel.WorldPayResultModel;
import tlz.com.app.ericdress.mvvm.frame.callback.MyCallBack;
import tlz.com.app.ericdress.mvvm.view.activity.OrderDetailsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.PayStatusActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.SingleConfirmDialog;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class ShowCardListModel {
    Context mContext;
    MyRecyclerAdapter<CardListModel> adapter;
    /**
     * Result codes that callbackPay handles separately; any other code leads to the pay status
     * screen.
     */
    private static final int ERROR_PAID = -101;
    private static final int ERROR_ORDER_CANCEL = -102;
    private static final int ERROR_PAY = -103;
    RecyclerView recyclerView;
    View scrollView;
    View payContainer;
    View flipLayout;

    /**
     * Set to the first card when the list is built and updated on each tap, then sent by onSubmit;
     * it stays 0 when no cards were returned.
     */
    public int cardInfoId;
    public int orderId;
    public int billingAddressId;
    /**
     * True while the saved-card list is the visible option; the footer's add-card action sets it
     * to false.
     */
    public boolean isInList = false;

    public ShowCardListModel(Context mContext) {
        this.mContext = mContext;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setScrollView(View scrollView) {
        this.scrollView = scrollView;
    }

    public void setPayContainer(View payContainer) {
        this.payContainer = payContainer;
    }

    public void setFlipLayout(View flipLayout) {
        this.flipLayout = flipLayout;
    }

    /**
     * Both paths dismiss the loading dialog that load opened, so it never stays on screen after
     * the request ends.
     */
    MyCallBack<GetCardListResultModel> callback = new MyCallBack<GetCardListResultModel>(GetCardListResultModel.class) {
        @Override
        public void onSuccess(GetCardListResultModel data) {
            getAdapter(data.getData());
            LoadDialog.dismiss(mContext);
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            t.printStackTrace();
            LoadDialog.dismiss(mContext);
        }
    };

    public void load() {
        // The request model is sent without any fields set here.
        GetWorldPayCardInfoListRequestModel model = new GetWorldPayCardInfoListRequestModel();
        LoadDialog.show(mContext);
        RetrofitUtils.getInstance(Application.getContext(), "https://testwebapi.shop.example/api/ShopCart/GetWorldPayCardInfoList/").create(ShowApi.class)
                .postGetCardList(RetrofitUtils.getRequestBody(model)).enqueue(callback);
    }


    private void getAdapter(final List<CardListModel> list) {
        // Runs only while no adapter exists. After the first non-empty list, later results are
        // ignored. An empty result leaves the adapter null, so a later load can still build the
        // list.
        if (adapter == null) {

            if (list == null || list.size() == 0) {
                // With no saved cards, the four views keep their current visibility and only the
                // analytics event is sent.
                EventUtil.pushEvent("payment_info_page");
            } else {
                // Preselecting the first card keeps cardInfoId matched to the check mark, so
                // submitting without a tap pays with the first card.
                list.get(0).isSelected = true;
                cardInfoId = list.get(0).ID;
                isInList = true;
                adapter = new MyRecyclerAdapter<CardListModel>(mContext, list, R.layout.item_card) {
                    @Override
                    public void onInjectView(BaseAdapter.RecyclerHolder holder, final CardListModel data, int position) {
                        holder.setText(R.id.code, data.getObfuscatedPAN());
                        setCardLogo((ImageView) holder.get(R.id.image), data.getCardbrand());
                        // Both states set the icon explicitly, because row holders are recycled
                        // and would otherwise keep another card's icon.
                        if (data.isSelected) {
                            holder.setImageResource(R.id.select, R.mipmap.select_revealc);
                        } else {
                            holder.setImageResource(R.id.select, R.mipmap.select_reveal_none);
                        }
                        holder.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // All flags are cleared and then this card is marked, so exactly
                                // one card stays selected; notifyDataSetChanged redraws every
                                // row's check mark.
                                for (CardListModel model : list) {
                                    model.isSelected = false;
                                }
                                data.isSelected = true;
                                notifyDataSetChanged();
                                cardInfoId = data.ID;
                            }
                        });
                    }
                };
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

                // Inflated against recyclerView for its layout params but not attached; the
                // adapter places it as the footer.
                View footer = LayoutInflater.from(mContext).inflate(R.layout.footer_worldpay_old_card, recyclerView, false);
                adapter.setFooterView(footer);
                footer.findViewById(R.id.add_card).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches to the new-card form by hiding the list and pay container and
                        // showing the flip layout and scroll view.
                        recyclerView.setVisibility(View.GONE);
                        payContainer.setVisibility(View.GONE);
                        flipLayout.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.VISIBLE);
                        EventUtil.pushEvent("payment_info_page");
                        isInList = false;
                    }
                });
                recyclerView.setAdapter(adapter);

                // The opposite of the add-card action: the list and pay container are shown and
                // the form views are hidden.
                recyclerView.setVisibility(View.VISIBLE);
                payContainer.setVisibility(View.VISIBLE);
                flipLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                EventUtil.pushEvent("credit_card_choose");
            }
        }
    }


    public void onSubmit() {
        // Returns with no request and no dialog while either id is still 0; cardInfoId is not
        // checked here.
        if(orderId == 0||billingAddressId ==0){
            return;
        }
        LoadDialog.show(mContext);
        WorldPayRequestModel worldPayRequestModel = new WorldPayRequestModel();
        worldPayRequestModel.setBillingAddressID(billingAddressId);
        worldPayRequestModel.setOrderID(orderId);
        worldPayRequestModel.setCardInfoID(cardInfoId);
        RetrofitUtils.getInstance(Application.getContext(), "https://testwebapi.shop.example/api/ShopCart/WorldPay/").create(ShowApi.class)
                .postWorldPpay(RetrofitUtils.getRequestBody(worldPayRequestModel)).enqueue(callbackPay);
    }

    /**
     * A raw Callback: the body is turned into a string with toString and then parsed with Gson
     * into WorldPayResultModel.
     */
    Callback callbackPay = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            // The dialog is dismissed first so it is gone in every branch, including a null body,
            // which does nothing further.
            LoadDialog.dismiss(mContext);
            if (response.body() != null) {
                WorldPayResultModel rateResultModel = new Gson().fromJson(response.body().toString(), WorldPayResultModel.class);
                if (rateResultModel != null) {
                    switch (rateResultModel.getCode()) {

                        // The cancelled and paid cases wait for the user to confirm before opening
                        // order details and finishing; ERROR_PAY does the same at once, without a
                        // dialog.
                        case ERROR_ORDER_CANCEL:
                            new SingleConfirmDialog(mContext).withContent("This order has been cancelled !").setListener(new SingleConfirmDialog.OnSelectListener() {
                                @Override
                                public void onSure() {
                                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                                    intent.putExtra("orderId", orderId);
                                    mContext.startActivity(intent);
                                    ((Activity) mContext).finish();
                                }
                            }).show();
                            break;
                        case ERROR_PAID:
                            new SingleConfirmDialog(mContext).withContent("This order has been paid !").setListener(new SingleConfirmDialog.OnSelectListener() {
                                @Override
                                public void onSure() {
                                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                                    intent.putExtra("orderId", orderId);
                                    mContext.startActivity(intent);
                                    ((Activity) mContext).finish();
                                }
                            }).show();
                            break;
                        case ERROR_PAY:
                            // A variable declared inside a switch block stays in scope for the
                            // later cases, which is why default can assign intent without
                            // declaring it.
                            Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                            intent.putExtra("orderId", orderId);
                            mContext.startActivity(intent);
                            ((Activity) mContext).finish();
                            break;

                        default:
                            if (rateResultModel.getSuccess()) {
                                // On success the paymentType preference is stored before
                                // navigating away.
                                SharedPreferencesUtil.saveData(Application.getContext(), "paymentType", 25);

                            }
                            // The pay status screen receives the success flag, so it is opened for
                            // both outcomes.
                            intent = new Intent(mContext, PayStatusActivity.class);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("PayStatus", rateResultModel.getSuccess());
                            mContext.startActivity(intent);

                            ((Activity) mContext).finish();
                            // finish does not stop this method, so the event is still posted on
                            // success after the screen has been asked to close.
                            if (rateResultModel.getSuccess()) {
                                RxInfo rxInfo = new RxInfo();
                                rxInfo.setType(RxInfo.EVENT_501);
                                RxBus.post(rxInfo);
                            }
                            break;
                    }
                }
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            // On a transport failure only the dialog is dismissed; the user stays on the screen
            // with no message.
            LoadDialog.dismiss(mContext);
        }
    };

    /**
     * Maps the brand string to a logo, ignoring case. One listed brand leaves the current image
     * unchanged. Any unmatched brand, including null, because equalsIgnoreCase(null) is false,
     * hides the image view.
     */
    private void setCardLogo(ImageView imageView, String type) {
        if ("Visa".equalsIgnoreCase(type)) {
            imageView.setImageResource(R.mipmap.visa_light);
        } else if ("ECMC".equalsIgnoreCase(type)) {
            imageView.setImageResource(R.mipmap.master_card_light);
        } else if ("American_Express".equalsIgnoreCase(type)) {
            imageView.setImageResource(R.mipmap.american_express_light);
        } else if ("JCB".equalsIgnoreCase(type)) {
            // JCB 不设置图标
        } else if ("Diners".equalsIgnoreCase(type)) {
            imageView.setImageResource(R.mipmap.diners_club_light);
        } else if ("Maestro".equalsIgnoreCase(type)) {
            imageView.setImageResource(R.mipmap.maestro_light);
        } else if ("DISCOVER".equalsIgnoreCase(type)) {
            imageView.setImageResource(R.mipmap.discover_light);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }
}
