/*
 * Carries two lists from one result: per-gallery counts as GalleryId/GoodCount pairs, and a bare
 * list of Integer. Both lists are stored and returned by reference, and both stay null until set.
 */
package tlz.com.app.ericdress.models.resultbean;

import java.util.List;

public class GalleryLikeResultBean {

    private List<GoodCountListBean> goodCountList;
    private List<Integer> postGoodCount;

    public List<GoodCountListBean> getGoodCountList() {
        return goodCountList;
    }

    public void setGoodCountList(List<GoodCountListBean> goodCountList) {
        this.goodCountList = goodCountList;
    }

    public List<Integer> getPostGoodCount() {
        return postGoodCount;
    }

    public void setPostGoodCount(List<Integer> postGoodCount) {
        this.postGoodCount = postGoodCount;
    }

    /**
     * Static, so instances are built on their own without an enclosing GalleryLikeResultBean.
     */
    public static class GoodCountListBean {

        private int GalleryId;
        private int GoodCount;

        public int getGalleryId() {
            return GalleryId;
        }

        public void setGalleryId(int GalleryId) {
            this.GalleryId = GalleryId;
        }

        public int getGoodCount() {
            return GoodCount;
        }

        public void setGoodCount(int GoodCount) {
            this.GoodCount = GoodCount;
        }
    }
}
