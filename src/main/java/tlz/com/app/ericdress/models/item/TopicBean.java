/*
 * Top-level holder pairing a list of ImgAdBean image entries with a list of TopicModelBean
 * modules. Both lists stay null until set and are returned by reference.
 */
package tlz.com.app.ericdress.models.item;

import java.util.List;

public class TopicBean {

    private List<ImgAdBean> AdImgList;
    private List<TopicModelBean> ModuleList;


    public List<TopicModelBean> getModuleList() {
        return ModuleList;
    }

    public void setModuleList(List<TopicModelBean> moduleList) {
        ModuleList = moduleList;
    }

    public List<ImgAdBean> getAdImgList() {
        return AdImgList;
    }

    public void setAdImgList(List<ImgAdBean> adImgList) {
        AdImgList = adImgList;
    }
}
