/*
 * Binds product models to item_video_show rows with a single view type. Each row's image container
 * height depends on a style number set from outside.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.databinding.ItemVideoShowBinding;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.BaseMvvmAdapter;

public class VideoShowAdapter extends BaseMvvmAdapter<MongoDBSpuListModel> {

    private int ShowStyle;

    public VideoShowAdapter(Context ctx, List<MongoDBSpuListModel> list) {
        super(ctx, list);
    }

    @Override
    public RecyclerHolder createContentHolder(ViewGroup parent, int viewType) {
        // Picks the height in dp from ShowStyle: 1 gives 165, 3 gives 124 and any other value
        // gives 220. The style is read only when a holder is created, so setShowStyle must run
        // before rows are first created to affect them.
        int imgHeight;
        if (ShowStyle == 1) {
            imgHeight = 165;
        } else if (ShowStyle == 3) {
            imgHeight = 124;
        } else {
            imgHeight = 220;
        }
        ItemVideoShowBinding videoShowBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.item_video_show, parent, false);
        videoShowBinding.imageContainer.getLayoutParams().height = ToolsUtil.dip2px(mContext, imgHeight);
        return new RecyclerHolder(videoShowBinding);
    }

    @Override
    public int getContentViewType(int position, MongoDBSpuListModel data) {
        return 0;
    }

    @Override
    public void onInjectView(RecyclerHolder holder, MongoDBSpuListModel data, int position) {
        holder.getDataBinding().setVariable(BR.VideoBean, data);
        // Runs the binding now, so the row shows this model within the current bind pass.
        holder.getDataBinding().executePendingBindings();
    }

    public void setShowStyle(int showStyle) {
        ShowStyle = showStyle;
    }
}
