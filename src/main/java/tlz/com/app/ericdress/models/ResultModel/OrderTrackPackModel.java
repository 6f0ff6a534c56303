/*
 * Groups one package's order lines with its express number, tracking status and tracking detail
 * rows so they can be passed around as one object; Serializable lets it go through Java
 * serialization, which succeeds only if the stored lists and their elements are serializable at
 * run time.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.models.resultbean.OrderTrackDetailBean;

public class OrderTrackPackModel implements Serializable {
    /**
     * Starts as an empty ArrayList, so getOrderDetailList returns a non-null list unless
     * setOrderDetailList is given null.
     */
    private List<UserCenterOrderMasterDetailModel.OrderDetailModel> orderDetailList=new ArrayList<>();

    public List<UserCenterOrderMasterDetailModel.OrderDetailModel> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<UserCenterOrderMasterDetailModel.OrderDetailModel> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getTrackStatus() {
        return trackStatus;
    }

    public void setTrackStatus(String trackStatus) {
        this.trackStatus = trackStatus;
    }

    public List<OrderTrackDetailBean> getTrackDetailBeanList() {
        return trackDetailBeanList;
    }

    public void setTrackDetailBeanList(List<OrderTrackDetailBean> trackDetailBeanList) {
        this.trackDetailBeanList = trackDetailBeanList;
    }

    private String expressNo;
    private String trackStatus;
    /**
     * trackDetailBeanList has no initializer and stays null until set.
     */
    private List<OrderTrackDetailBean> trackDetailBeanList;
}
