/*
 * Carries culture, platform, category, product and page-size numbers plus a recommendation type
 * for a recommended-product request. The numeric fields are public and start at 0, so callers may
 * assign them directly or through the matching accessors; both paths touch the same field.
 */
package tlz.com.app.ericdress.models.RequestModel;

import tlz.com.app.ericdress.enums.ERecommend_Product_Type;

public class RecommendProductListRequestModel extends BaseRequestModel{
	
	public Integer cultureId= 0;//	是	Integer 语言ID
	public Integer platform= 0;//	是	Integer 平台
	public Integer leiMuId= 0;//	是	Integer 类目ID
	public Integer pId= 0;//	是	Integer 产品ID
	public Integer pageSize=0;//		Integer 一页数量
	/**
	 * Unlike the numeric fields this one starts as null, so a request built without calling
	 * setType carries no type at all and any reader must allow for null.
	 */
	public ERecommend_Product_Type Type=null;

	public Integer getCultureId() {
		return cultureId;
	}

	public void setCultureId(Integer cultureId) {
		this.cultureId = cultureId;
	}

	public Integer getPlatform() {
		return platform;
	}

	public void setPlatform(Integer platform) {
		this.platform = platform;
	}

	public Integer getLeiMuId() {
		return leiMuId;
	}

	public void setLeiMuId(Integer leiMuId) {
		this.leiMuId = leiMuId;
	}

	public Integer getpId() {
		return pId;
	}

	public void setpId(Integer pId) {
		this.pId = pId;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public ERecommend_Product_Type getType() {
		return Type;
	}

	public void setType(ERecommend_Product_Type type) {
		Type = type;
	}

}
