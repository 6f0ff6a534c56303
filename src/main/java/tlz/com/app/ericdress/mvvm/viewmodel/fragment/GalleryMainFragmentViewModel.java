/*
 * Loads a gallery page and then merges like data into it before passing it on. It runs two
 * separate chains. The main list goes to mainCallBack, which requests likes for the returned IDs
 * and ends in likeCallBack and the inherited listener. The back chain runs mainCallBack2,
 * likeCallBack2 and backListener. Each like response writes the like counts and the liked flags
 * into the same GalleryListBean objects it received and then delivers the whole list. A failure in
 * either step of a chain goes to that chain's onError.
 */
package tlz.com.app.ericdress.mvvm.viewmodel.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.models.RequestModel.GalleryLikeRequestModel;
import tlz.com.app.ericdress.models.RequestModel.GalleryListRequestModel;
import tlz.com.app.ericdress.models.ResultBean;
import tlz.com.app.ericdress.models.bean.GalleryListBean;
import tlz.com.app.ericdress.models.resultbean.GalleryLikeResultBean;
import tlz.com.app.ericdress.models.resultbean.GalleryListResultBean;
import tlz.com.app.ericdress.mvvm.frame.callback.MyCallBack;
import tlz.com.app.ericdress.mvvm.model.fragment.GalleryMainFragmentModel;
import tlz.com.app.ericdress.mvvm.viewmodel.BaseVM;

public class GalleryMainFragmentViewModel extends BaseVM<ResultBean<GalleryListResultBean>> {

    GalleryMainFragmentModel model = new GalleryMainFragmentModel();

    /**
     * Held between the two steps of a chain. Each like response sets this back to the list of its
     * own chain before the likes are applied.
     */
    ResultBean<GalleryListResultBean> mainData;

    /**
     * List of the back chain, used in the same way as mainData but read by likeCallBack2.
     */
    ResultBean<GalleryListResultBean> mainData2;

    /**
     * Receiver for the back chain. It is set by the four-argument getGalleryMain and read by both
     * of that chain's callbacks, so a later call changes the target of any reply still pending.
     */
    BackListener<ResultBean<GalleryListResultBean>> backListener;

    /**
     * First step of the main chain. It collects the IDs of the returned items and requests their
     * like data.
     */
    MyCallBack<ResultBean<GalleryListResultBean>> mainCallBack = new MyCallBack<ResultBean<GalleryListResultBean>>(new TypeToken<ResultBean<GalleryListResultBean>>() {
    }.getType()) {
        @Override
        public void onResponse(Call call, Response response) {
            super.onResponse(call, response);
        }

        @Override
        public void onSuccess(final ResultBean<GalleryListResultBean> data) {
            // Stored here, and set again by the like reply below right before likeCallBack reads
            // this field.
            mainData = data;

            List<Integer> galleryList = new ArrayList<>();

            // A successful reply is assumed to carry data with a gallery list, and the IDs are
            // sent in list order.
            for (GalleryListBean galleryListBean : data.getData().getGalleryList()) {
                galleryList.add(galleryListBean.getID());
            }

            GalleryLikeRequestModel likeRequestModel = new GalleryLikeRequestModel();
            likeRequestModel.setGalleryIdList(galleryList);
            model.getGalleryLike(likeRequestModel, new MyCallBack<ResultBean<GalleryLikeResultBean>>(new TypeToken<ResultBean<GalleryLikeResultBean>>() {
            }.getType()) {
                @Override
                public void onSuccess(ResultBean<GalleryLikeResultBean> likeData) {
                    mainData = data;
                    likeCallBack.onSuccess(likeData);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    likeCallBack.onFailure(call, t);
                }
            });
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            if (listener != null)
                listener.onError(t);
        }
    };

    /**
     * First step of the back chain. It mirrors mainCallBack but writes mainData2 and continues in
     * likeCallBack2.
     */
    MyCallBack<ResultBean<GalleryListResultBean>> mainCallBack2 = new MyCallBack<ResultBean<GalleryListResultBean>>(new TypeToken<ResultBean<GalleryListResultBean>>() {
    }.getType()) {
        @Override
        public void onSuccess(final ResultBean<GalleryListResultBean> data) {
            mainData2 = data;

            List<Integer> galleryList = new ArrayList<>();

            for (GalleryListBean galleryListBean : data.getData().getGalleryList()) {
                galleryList.add(galleryListBean.getID());
            }

            GalleryLikeRequestModel likeRequestModel = new GalleryLikeRequestModel();
            likeRequestModel.setGalleryIdList(galleryList);
            model.getGalleryLike(likeRequestModel, new MyCallBack<ResultBean<GalleryLikeResultBean>>(new TypeToken<ResultBean<GalleryLikeResultBean>>() {
            }.getType()) {
                @Override
                public void onSuccess(ResultBean<GalleryLikeResultBean> likeData) {
                    mainData2 = data;
                    likeCallBack2.onSuccess(likeData);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    likeCallBack2.onFailure(call, t);
                }
            });
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            if (backListener != null)
                backListener.onError(t);
        }
    };

    /**
     * Final step of the main chain. It updates the stored list in place and then delivers it to
     * the inherited listener.
     */
    MyCallBack<ResultBean<GalleryLikeResultBean>> likeCallBack = new MyCallBack<ResultBean<GalleryLikeResultBean>>(new TypeToken<ResultBean<GalleryLikeResultBean>>() {
    }.getType()) {
        @Override
        public void onResponse(Call call, Response response) {
            super.onResponse(call, response);
        }

        @Override
        public void onSuccess(ResultBean<GalleryLikeResultBean> data) {
            // Each item takes the count of the first matching goodCount entry. Example: IDs [5,
            // 7], goodCountList [{7, 12}] and postGoodCount [5] leave item 5's count unchanged but
            // mark it liked, and set item 7's count to 12.
            for (GalleryListBean galleryListBean : mainData.getData().getGalleryList()) {

                for (GalleryLikeResultBean.GoodCountListBean goodCountListBean : data.getData().getGoodCountList()) {//设置总的喜欢数
                    if (galleryListBean.getID() == goodCountListBean.getGalleryId()) {
                        galleryListBean.setAllGoodCount(goodCountListBean.getGoodCount());
                        break;
                    }
                }

                // The flag is only ever set to true, so an item missing from postGoodCount keeps
                // its current value.
                for (Integer likeBean : data.getData().getPostGoodCount()) {//设置是否喜欢
                    if (likeBean == galleryListBean.getID()) {
                        galleryListBean.setLike(true);
                        break;
                    }
                }
            }

            // The list is delivered only after both merge loops have run on every item.
            if (listener != null)
                listener.onDataReceive(mainData);
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            if (listener != null)
                listener.onError(t);
        }
    };

    /**
     * Final step of the back chain. It uses the same merge rules as likeCallBack, applied to
     * mainData2, and delivers to backListener.
     */
    MyCallBack<ResultBean<GalleryLikeResultBean>> likeCallBack2 = new MyCallBack<ResultBean<GalleryLikeResultBean>>(new TypeToken<ResultBean<GalleryLikeResultBean>>() {
    }.getType()) {
        @Override
        public void onSuccess(ResultBean<GalleryLikeResultBean> data) {
            for (GalleryListBean galleryListBean : mainData2.getData().getGalleryList()) {

                for (GalleryLikeResultBean.GoodCountListBean goodCountListBean : data.getData().getGoodCountList()) {//设置总的喜欢数
                    if (galleryListBean.getID() == goodCountListBean.getGalleryId()) {
                        galleryListBean.setAllGoodCount(goodCountListBean.getGoodCount());
                        break;
                    }
                }

                for (Integer likeBean : data.getData().getPostGoodCount()) {//设置是否喜欢
                    if (likeBean == galleryListBean.getID()) {
                        galleryListBean.setLike(true);
                        break;
                    }
                }
            }

            if (backListener != null)
                backListener.onDataReceive(mainData2);
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            if (backListener != null)
                backListener.onError(t);
        }
    };


    /**
     * The first page: page 1, 18 items and category 0, through the main chain.
     */
    public void getGalleryMain() {
        GalleryListRequestModel requestModel = new GalleryListRequestModel();
        requestModel.setPageIndex(1);
        requestModel.setPageSize(18);
        requestModel.setLeiMuId(0);
        requestModel.setCultureId(ConfigManager.getDefaultCultureId());

        model.getGalleryMain(requestModel, mainCallBack);
    }

    public void getGalleryMain(int leimuId, int pageIndex, int pagesize) {
        GalleryListRequestModel requestModel = new GalleryListRequestModel();
        requestModel.setPageIndex(pageIndex);
        requestModel.setPageSize(pagesize);
        requestModel.setLeiMuId(leimuId);
        requestModel.setCultureId(ConfigManager.getDefaultCultureId());

        model.getGalleryMain(requestModel, mainCallBack);
    }

    /**
     * Skips the like merge. The caller's callback gets the raw list reply directly.
     */
    public void getGalleryList(int leimuId, int pageIndex, int pagesize, Callback callback) {
        GalleryListRequestModel requestModel = new GalleryListRequestModel();
        requestModel.setPageIndex(pageIndex);
        requestModel.setPageSize(pagesize);
        requestModel.setLeiMuId(leimuId);
        requestModel.setCultureId(ConfigManager.getDefaultCultureId());

        model.getGalleryMain(requestModel, callback);
    }

    /**
     * Runs the back chain with the given paging and stores the receiver that both of its callbacks
     * report to.
     */
    public void getGalleryMain(int leimuId, int pageIndex, int pagesize, BackListener<ResultBean<GalleryListResultBean>> backListener) {
        GalleryListRequestModel requestModel = new GalleryListRequestModel();
        requestModel.setPageIndex(pageIndex);
        requestModel.setPageSize(pagesize);
        requestModel.setLeiMuId(leimuId);
        requestModel.setCultureId(ConfigManager.getDefaultCultureId());

        model.getGalleryMain(requestModel, mainCallBack2);

        this.backListener = backListener;
    }
}
