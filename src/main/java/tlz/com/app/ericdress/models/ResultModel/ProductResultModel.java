/*
 * Product detail result built on BaseResultModel: the SPU, a subtitle, icons, the leaf category
 * id, the gallery, activity info, a default colour code, default selections, a model list and two
 * flags. Most accessors simply pass values through. getGalleryList is the exception, because it
 * rewrites the path type of every gallery entry each time it is read. When an instance is
 * serialized, any non-null field whose runtime type is not Serializable makes Java serialization
 * throw NotSerializableException.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import tlz.com.app.ericdress.models.PMS.Mote;
import tlz.com.app.ericdress.models.PMS.SPU;
import tlz.com.app.ericdress.models.bean.GalleryListBean;
import tlz.com.app.ericdress.models.resultbean.ActiveInfoBean;

public  class ProductResultModel extends BaseResultModel implements Serializable {

    private SPU spu = null;

    private SubTitleResultModel subTitle = null;

    private List<String> iconList = null;

    private int leafLeimuID;

    private List<GalleryListBean> galleryList;
    private List<ActiveInfoBean> activeInfoList;

    private String defalutColorCode = null;

    private Map<String, Integer> defaultSelected;

    private boolean isTestProduct;

    /**
     * moteList has package access rather than private, so other classes in this package can read
     * or replace it directly.
     */
    List<Mote> moteList ;

    public List<Mote> getMoteList() {
        return moteList;
    }

    public void setMoteList(List<Mote> moteList) {
        this.moteList = moteList;
    }

    public boolean getTestProduct() {
        return isTestProduct;
    }

    public void setTestProduct(boolean testProduct) {
        isTestProduct = testProduct;
    }


    public String getDefalutColorCode() {
        return defalutColorCode;
    }

    /**
     * The backing field is declared just below these accessors and starts as false.
     */
    public boolean isCreateHairRequiredValue() {
        return isCreateHairRequiredValue;
    }

    public void setCreateHairRequiredValue(boolean createHairRequiredValue) {
        isCreateHairRequiredValue = createHairRequiredValue;
    }

    private boolean isCreateHairRequiredValue = false;

    public void setDefalutColorCode(String defalutColorCode) {
        this.defalutColorCode = defalutColorCode;
    }

    public SPU getSpu() {
        return spu;
    }

    public void setSpu(SPU spu) {
        this.spu = spu;
    }

    public SubTitleResultModel getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(SubTitleResultModel subTitle) {
        this.subTitle = subTitle;
    }

    public List<String> getIconList() {
        return iconList;
    }

    public void setIconList(List<String> iconList) {
        this.iconList = iconList;
    }

    public int getLeafLeimuID() {
        return leafLeimuID;
    }

    public void setLeafLeimuID(int leafLeimuID) {
        this.leafLeimuID = leafLeimuID;
    }

    /**
     * Before returning, every call sets the path type of each entry to 4, so any path type set
     * elsewhere is lost once the list is read. For example, entries with path types 1, 2 and 4 all
     * have 4 after a read. The live list is returned, not a copy, and a null list is returned as
     * null without error.
     */
    public List<GalleryListBean> getGalleryList() {
        if (galleryList != null) {
            for (GalleryListBean bean : galleryList) {
                bean.setPathType(4);
            }
        }
        return galleryList;
    }

    public void setGalleryList(List<GalleryListBean> galleryList) {
        this.galleryList = galleryList;
    }

    public List<ActiveInfoBean> getActiveInfoList() {
        return activeInfoList;
    }

    public void setActiveInfoList(List<ActiveInfoBean> activeInfoList) {
        this.activeInfoList = activeInfoList;
    }
    /**
     * The map is stored by reference. Its string keys and integer values are not interpreted in
     * this class.
     */
    public void setDefaultSelected(Map<String, Integer> defaultSelected) {
        this.defaultSelected = defaultSelected;
    }

    public Map<String, Integer> getDefaultSelected() {
        return defaultSelected;
    }
}
