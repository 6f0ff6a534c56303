/*
 * Serializable record of one order tracking step; getShowNewTime is the only method that does more
 * than get or set a field.
 */
package tlz.com.app.ericdress.models.resultbean;

import java.io.Serializable;

import tlz.com.app.ericdress.common.utils.TimeUtil;

public class OrderTrack implements Serializable{

	
	private String TimeForOperation;
	private String Information;
	private String Operator;
	private int OrderDetailID;
	public String getTimeForOperation() {
		return TimeForOperation;
	}
	public void setTimeForOperation(String timeForOperation) {
		TimeForOperation = timeForOperation;
	}
	public String getInformation() {
		return Information;
	}
	public void setInformation(String information) {
		Information = information;
	}
	public String getOperator() {
		return Operator;
	}
	public void setOperator(String operator) {
		Operator = operator;
	}
	public int getOrderDetailID() {
		return OrderDetailID;
	}
	public void setOrderDetailID(int orderDetailID) {
		OrderDetailID = orderDetailID;
	}

	/**
	 * Passes the stored time and the two date patterns to TimeUtil.getTimeFromFormat. If that call
	 * throws, the stack trace is printed and "" is returned, so callers never see an exception,
	 * only an empty string.
	 */
	public String getShowNewTime(){

		String showTimeStr="";
		try {
			showTimeStr= TimeUtil.getTimeFromFormat(getTimeForOperation(),"MM-dd-yyyy HH:mm:ss","yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return showTimeStr;
	}

}
