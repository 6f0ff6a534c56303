/*
 * Holds order counts per state together with a list of user orders from one result. Each field
 * carries a fastjson name so that lowercase JSON keys map onto the capitalized fields. Only the
 * awaiting count is a bound property that raises a change event when set.
 */
package tlz.com.app.ericdress.models.ResultModel;

import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.BR;

public class OrderListResultModel extends BaseResultModel {

    @JSONField(name = "awaitingCount")
    private Long AwaitingCount = 0L;
    @JSONField(name = "receiptCount")
    private long ReceiptCount = 0;
    @JSONField(name = "cancelCount")
    private long CancelCount=0;
    @JSONField(name = "evaluationCount")
    private long EvaluationCount=0;
    @JSONField(name = "totalCount")
    private Integer TotalCount = 0;
    @JSONField(name = "orderTotalCount")
    private Integer OrderTotalCount = 0;
    @JSONField(name = "userOrderList")
    private List<UserCenterOrderMasterDetailModel> UserOrderList = new ArrayList<>();

    @Bindable
    public Long getAwaitingCount() {
        return AwaitingCount;
    }

    @Bindable
    public void setAwaitingCount(Long awaitingCount) {
        AwaitingCount = awaitingCount;
        // Raises BR.awaitingCount so a view bound to the awaiting count refreshes; the other
        // setters in this class raise no event.
        notifyPropertyChanged(BR.awaitingCount);
    }

    public long getReceiptCount() {
        return ReceiptCount;
    }

    public void setReceiptCount(long receiptCount) {
        ReceiptCount = receiptCount;
    }

    public long getCancelCount() {
        return CancelCount;
    }

    public void setCancelCount(long cancelCount) {
        CancelCount = cancelCount;
    }

    public long getEvaluationCount() {
        return EvaluationCount;
    }

    public void setEvaluationCount(long evaluationCount) {
        EvaluationCount = evaluationCount;
    }

    public Integer getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(Integer totalCount) {
        TotalCount = totalCount;
    }

    public Integer getOrderTotalCount() {
        return OrderTotalCount;
    }

    public void setOrderTotalCount(Integer orderTotalCount) {
        OrderTotalCount = orderTotalCount;
    }

    public List<UserCenterOrderMasterDetailModel> getUserOrderList() {
        return UserOrderList;
    }

    public void setUserOrderList(List<UserCenterOrderMasterDetailModel> userOrderList) {
        UserOrderList = userOrderList;
    }
}
