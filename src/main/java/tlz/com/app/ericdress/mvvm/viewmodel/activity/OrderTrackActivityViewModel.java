/*
 * Builds the order-tracking screen data and starts the requests behind it. The order-detail
 * request is one call with a typed callback. showOrderTrack groups the order's detail lines into
 * packages by express number, fills each package with tracking entries, and then posts every
 * express number to the logistics service through getOrderTrackDetail. The grouping map and the
 * ordered key list are instance fields shared by showOrderTrack and checkIsUnPack, and they are
 * cleared only at the start of showOrderTrack.
 */
package tlz.com.app.ericdress.mvvm.viewmodel.activity;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.GetOrderInfoRequestModel;
import tlz.com.app.ericdress.models.RequestModel.OrderTrackListRequestModel;
import tlz.com.app.ericdress.models.ResultModel.OrderDetailResultModel;
import tlz.com.app.ericdress.models.ResultModel.OrderTrackPackModel;
import tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel;
import tlz.com.app.ericdress.models.resultbean.OrderTrack;
import tlz.com.app.ericdress.models.resultbean.OrderTrackDetailBean;
import tlz.com.app.ericdress.mvvm.frame.callback.HttpServiceCallBack;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;
import tlz.com.app.ericdress.utils.LogUtil;

public class OrderTrackActivityViewModel<T> extends BaseViewModel {

    /**
     * Package per express number for the order being shown. Detail lines with no express number
     * share the empty-string key.
     */
    private ArrayMap<String,OrderTrackPackModel> orderTrackPackModelArrayMap = new ArrayMap<>();
    /**
     * Keys of orderTrackPackModelArrayMap in the order they were first seen, so the returned
     * package list follows the order of the order details.
     */
    private List<String> expressNoStringList = new ArrayList<>();

    public OrderTrackActivityViewModel() {
    }

    /**
     * Package count from the most recent showOrderTrack call. It is never below 1.
     */
    private int checkIsUnPackSize;


    /**
     * Asks for one order's details by ID. The result class is set on the callback before the call
     * is queued so the callback can parse the reply into OrderDetailResultModel. The reply arrives
     * asynchronously.
     */
    public void postOrderDetail(int ID,HttpServiceCallBack mCallback){
        GetOrderInfoRequestModel getOrderInfoRequestModel=new GetOrderInfoRequestModel();
        getOrderInfoRequestModel.setOrderID(ID);

        mCallback.setClazz(OrderDetailResultModel.class);

        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/")
                .create(ShowApi.class)
                .postUserCenterGetOrderDetail(RetrofitUtils.getRequestBody(getOrderInfoRequestModel))
                .enqueue(mCallback);

    }

    /**
     * Returns the packages at once, with their local tracking entries already filled in. Live
     * logistics results come later through mOrderTrackListener.
     */
    public ArrayList<OrderTrackPackModel> showOrderTrack(UserCenterOrderMasterDetailModel orderMasterDetailModel,Callback mOrderTrackListener){
        ArrayList<OrderTrackPackModel> orderTrackPackModelList;
        // A null order gives null rather than an empty list.
        if(orderMasterDetailModel==null){
            return null;
        }else {
            orderTrackPackModelList=new ArrayList<>();
        }

        // checkIsUnPack only adds to these two collections, so without this reset the packages of
        // a previously shown order would reappear.
        orderTrackPackModelArrayMap.clear();
        expressNoStringList.clear();

        int isUnPackSize=checkIsUnPack(orderMasterDetailModel);
        checkIsUnPackSize=isUnPackSize;

        List<OrderTrackListRequestModel.TrackInfo> expressNoList=new ArrayList<>();

        // Walks the ordered key list rather than the map so that the result and the request keep
        // first-seen order. The empty-string group also gets a TrackInfo, with an empty express
        // number.
        for(String expressNo:expressNoStringList){
            OrderTrackPackModel orderTrackPackModel=orderTrackPackModelArrayMap.get(expressNo);

            orderTrackPackModelList.add(orderTrackPackModel);

            OrderTrackListRequestModel.TrackInfo trackInfo=new OrderTrackListRequestModel.TrackInfo();
            trackInfo.setExpressNumber(expressNo);
            expressNoList.add(trackInfo);
        }

        for(OrderTrackPackModel orderTrackPackModel:orderTrackPackModelList){

            List<OrderTrackDetailBean> detailBeanList=new ArrayList<>();

            //显示物流信息
            if(orderTrackPackModel.getOrderDetailList()!=null){

                for(UserCenterOrderMasterDetailModel.OrderDetailModel orderDetailModel:orderTrackPackModel.getOrderDetailList()){
                    if(orderDetailModel.getOrderTracks()!=null){
                        for(OrderTrack orderTrack:orderDetailModel.getOrderTracks()){
                            // Only entries tied to a detail line, that is with a non-zero
                            // orderDetailID, are copied.
                            if(orderTrack.getOrderDetailID()!=0){
                                OrderTrackDetailBean orderTrackDetailBean=new OrderTrackDetailBean();
                                orderTrackDetailBean.setHandleTime(orderTrack.getShowNewTime());
                                orderTrackDetailBean.setDesciption(orderTrack.getInformation());

                                detailBeanList.add(orderTrackDetailBean);
                            }


                        }

                    }

                }

            }
            // Order-level entries without an express number are added to every package, after that
            // package's own detail-line entries. For example, two packages each end with the same
            // order-level entries.
            if(orderMasterDetailModel.getOrderTracks()!=null){
                for (UserCenterOrderMasterDetailModel.OrderTrackModel orderTrack1 : orderMasterDetailModel.getOrderTracks()) {
                    //排除掉带物流单号的orderTrack，只保留没有物流单号的跟踪信息
                    if (TextUtils.isEmpty(orderTrack1.getExpressNo())) {
                        OrderTrackDetailBean orderTrackDetailBean=new OrderTrackDetailBean();
                        orderTrackDetailBean.setHandleTime(orderTrack1.getShowNewTime());
                        orderTrackDetailBean.setDesciption(orderTrack1.getInformation());

                        detailBeanList.add(orderTrackDetailBean);
                    }

                }

            }



            orderTrackPackModel.setTrackDetailBeanList(detailBeanList);

        }

        // Sent only after all packages are built, so the request carries the same express numbers
        // and order as the returned list.
        getOrderTrackDetail(expressNoList, mOrderTrackListener);
        return orderTrackPackModelList;
    }

    /**
     * Groups the order details into orderTrackPackModelArrayMap by express number and returns the
     * group count, or 1 when there are no details. Example: details with express numbers A, B, A
     * and one with none give keys A, B and the empty string, and a result of 3. It appends to the
     * existing state, so the caller has to clear it first.
     */
    public int checkIsUnPack(UserCenterOrderMasterDetailModel orderMasterDetailModel){
        for(UserCenterOrderMasterDetailModel.OrderDetailModel orderDetailModel:orderMasterDetailModel.getOrderDetails()){
            String expressNo;

            // Null and empty express numbers both fall into the empty-string group.
            if(TextUtils.isEmpty(orderDetailModel.getExpressNo())){

                expressNo="";
            }else {
                expressNo = orderDetailModel.getExpressNo();
            }

            if(orderTrackPackModelArrayMap.containsKey(expressNo)){
                // A repeat express number joins the existing package, and no new key is recorded.
                orderTrackPackModelArrayMap.get(expressNo).getOrderDetailList().add(orderDetailModel);
            }else {

                List<UserCenterOrderMasterDetailModel.OrderDetailModel> ali=new ArrayList<>();

                ali.add(orderDetailModel);

                OrderTrackPackModel orderTrackPackModel=new OrderTrackPackModel();
                // The raw value is stored, so the empty-string package keeps whatever null or
                // empty value its first detail line had.
                orderTrackPackModel.setExpressNo(orderDetailModel.getExpressNo());
                orderTrackPackModel.setOrderDetailList(ali);

                orderTrackPackModelArrayMap.put(expressNo,orderTrackPackModel);

                expressNoStringList.add(expressNo);
            }

        }

        int packSize;

        // An order with no detail lines still counts as one package.
        if(orderTrackPackModelArrayMap.size()==0){
            packSize=1;
        }else {
            packSize=orderTrackPackModelArrayMap.size();
        }

        return packSize;
    }

    //获取物流信息
    public void getOrderTrackDetail(List<OrderTrackListRequestModel.TrackInfo> expressNoList, Callback mOrderTrackListener) {

        OrderTrackListRequestModel reqModel = new OrderTrackListRequestModel();

        reqModel.setTrackInfos(expressNoList);

        // The request is serialized to JSON with Gson and sent as application/json to the separate
        // WMS Retrofit instance.
        String reqStr=new Gson().toJson(reqModel);

        LogUtil.d("zsj","reqStr"+reqStr);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"),reqStr);

        Call<String> call=RetrofitUtils.getWMSInstance().create(ShowApi.class).getWMSTrackInfo(body);

        call.request().newBuilder();
        call.enqueue(mOrderTrackListener);
    }

}
