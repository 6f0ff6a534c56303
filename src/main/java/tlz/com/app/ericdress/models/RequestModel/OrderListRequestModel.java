/*
 * Carries paging, culture and a search flag for an order-list request. @JSONField gives fastjson
 * the JSON key for each field; for example, cultureID keeps the key "cultureID" with its
 * upper-case ID. Page index and size start at 0 and flag starts as an empty string, so none of
 * these is null unless a setter stores null.
 */
package tlz.com.app.ericdress.models.RequestModel;

import com.alibaba.fastjson.annotation.JSONField;

import tlz.com.app.ericdress.config.ConfigManager;

public class OrderListRequestModel extends BaseRequestModel {
        //当前页
    @JSONField(name = "pageIndex")
        private Integer pageIndex=0;
         //每页大小
    @JSONField(name = "pageSize")
        private Integer pageSize=0;
         //文化信息
    @JSONField(name = "cultureID")
        private Integer cultureID= ConfigManager.getDefaultCultureId();
         //搜索条件
    @JSONField(name = "flag")
        private String flag="";

        public Integer getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(Integer pageIndex) {
            this.pageIndex = pageIndex;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public Integer getCultureID() {
            return cultureID;
        }

        public void setCultureID(Integer cultureID) {
            this.cultureID = cultureID;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }


}
