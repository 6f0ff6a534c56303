/*
 * Holds the culture, platform and product ids for recording a product as recently browsed. The
 * first two are filled from app configuration when the object is built, so normally only the
 * product id has to be set.
 */
package tlz.com.app.ericdress.models.RequestModel;

import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.context.AppContext;

/**
 * 添加最近浏览记录
 */
public class RecordRecentBrowseRequestModel extends BaseRequestModel{
	/**
	 * These defaults are evaluated per instance at construction, so changing the configured
	 * culture or platform later does not alter objects already created.
	 */
	Integer CultureID  =ConfigManager.getDefaultCultureId();	//int 是 国家ID
	Integer Platform  =AppContext.Platform.intValue();// int 是 平台ID
	Integer PID =0;//	int 是 要记录的产品ID

	public Integer getCultureID() {
		return CultureID;
}

public void setCultureID(Integer cultureID) {
		CultureID = cultureID;
}

public Integer getPlatform() {
		return Platform;
}

public void setPlatform(Integer platform) {
		Platform = platform;
}

public Integer getPID() {
		return PID;
}

public void setPID(Integer PID) {
		this.PID = PID;
}

}
