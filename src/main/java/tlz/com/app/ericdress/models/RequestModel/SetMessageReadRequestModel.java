/*
 * Identifies a message by its numeric content id and pairs it with this device's Firebase token,
 * for marking that message as read.
 */
package tlz.com.app.ericdress.models.RequestModel;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * 将消息置为已读
 */
public class SetMessageReadRequestModel extends BaseRequestModel {
	int contentId;
	/**
	 * Fetched from Firebase when the object is created; getToken can return null while no token
	 * exists yet.
	 */
	String deviceToken = FirebaseInstanceId.getInstance().getToken();

	public int getContentId() {
		return contentId;
	}

	/**
	 * A null or non-numeric string such as "abc" makes parseInt throw; the exception is caught and
	 * printed, leaving contentId unchanged, which is 0 on a fresh object.
	 */
	public void setContentId(String contentId) {
		try {
			this.contentId = Integer.parseInt(contentId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setContentId(int contentId) {
		this.contentId = contentId;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

}
