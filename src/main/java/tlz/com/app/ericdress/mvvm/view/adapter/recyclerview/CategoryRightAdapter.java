/*
 * Fills a right-hand category panel in which each row is a titled section holding a three-column
 * grid of child categories. setGroupMap supplies a list of children for each second-level name and
 * records whether any of those lists has more than one entry. If none does, the panel collapses to
 * a single section titled with firstBean's name, and its grid lists all of mList. Inside each
 * grid, a child whose name equals the section title is labelled with the "all" string. Tapping a
 * child reports the child and its grid position to the listener. setGroupMap and setFirstBean have
 * to be called before rows are bound, because onInjectView reads the results of both.
 */
package tlz.com.app.ericdress.mvvm.view.adapter.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.databinding.ItemCategoryRightBinding;
import tlz.com.app.ericdress.databinding.ItemCategoryRightChildBinding;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.listener.IOnItemClickListener;
import tlz.com.app.ericdress.models.ResultModel.ChildBean;

public class CategoryRightAdapter extends BaseMvvmAdapter<ChildBean> {

    private   ArrayMap<String,List<ChildBean>> groupMap;      //只存第二级的二级所有数据
    private boolean  isAllNoSon = true;                      //所有的二级都没有子类的标志(只有第一级有子级的情况)
    private  ChildBean firstBean;                              //用于所有的二级都没有子类的时候为第三级  “全部”标签页用
    private IOnItemClickListener itemClickListener;

    public CategoryRightAdapter(Context ctx, List list) {
        super(ctx, list);
    }

    /**
     * The scan stops at the first list with two or more entries and clears isAllNoSon. Lists of
     * size 0 or 1 leave the flag unchanged, and so does a null map. Example: for lists of sizes 1,
     * 1 and 3, the flag becomes false at the third list.
     */
    public void setGroupMap(ArrayMap<String, List<ChildBean>> groupMap) {
        this.groupMap = groupMap;

        if(groupMap != null ){
            for (List<ChildBean> list : groupMap.values()) {
                if(list.size() > 1){
                    isAllNoSon = false;

                    break;
                }
            }
        }

    }

    public void setFirstBean(ChildBean firstBean) {
        this.firstBean = firstBean;
    }

    public void setItemClickListener(IOnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getContentItemCount() {
        // In the collapsed case exactly one section is shown, however many entries mList holds.
        return isAllNoSon ? 1 : super.getContentItemCount();
    }

    @Override
    public RecyclerHolder createContentHolder(ViewGroup parent, int viewType) {
        // Every section uses this one layout, which matches the single view type returned below.
        ItemCategoryRightBinding rightBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_category_right, parent, false);
        return new RecyclerHolder(rightBinding);
    }

    @Override
    public int getContentViewType(int position, ChildBean data) {

        return 0;

    }

    @Override
    public void onInjectView(RecyclerHolder holder, ChildBean secondBean, int position) {

        final ItemCategoryRightBinding binding = (ItemCategoryRightBinding) holder.getDataBinding();

            String name;
            final List<ChildBean> sonList;

            // When isAllNoSon is true, firstBean must already be set; otherwise getCultureName
            // throws here.
            if(isAllNoSon){

                name = firstBean.getCultureName();
                sonList = mList;
            }else{
                name = secondBean.getCultureName();
                // The lookup key is the display name. A name that is missing from groupMap gives a
                // null child list.
                sonList =  groupMap.get(name);   //拿到对应的第三级的list
            }

            binding.rightName.setText(name);

            // Each bind creates a new layout manager and a new child adapter, replacing whatever
            // the recycled holder carried before.
            binding.rightRecycleView.setLayoutManager(new GridLayoutManager(mContext,3));
            // A final copy, so the child adapter's inner class can compare child names against the
            // section title.
            final String groupName = name;
            binding.rightRecycleView.setAdapter(new MyMvvmAdapter<ChildBean>(mContext,sonList,R.layout.item_category_right_child,BR.ChildBean) {

                @Override
                public void onInjectView(RecyclerHolder holder, final ChildBean data, final int position) {
                    // The superclass binding runs first; the title text and the image set below
                    // are applied on top of it.
                    super.onInjectView(holder, data, position);

                    ItemCategoryRightChildBinding itemBinding  = (ItemCategoryRightChildBinding) holder.getDataBinding();

                    // Example: in a section titled "Dresses", a child also named "Dresses" is
                    // shown as the "all" entry, and its siblings keep their own names.
                    if(data.getCultureName().equals(groupName)){
                        itemBinding.childTitle.setText(mContext.getString(R.string.all));

                    }else{
                        itemBinding.childTitle.setText(data.getCultureName());

                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(itemClickListener != null){

                                // position is the child's index within this inner grid, not the
                                // index of the outer section.
                                itemClickListener.onItemClick(data,position);

                            }
                        }
                    });
                    try {
                        Gson gson = new Gson();
                        List<JSONObject> imageJSON = gson.fromJson(data.getImageJSON(), List.class);
                        // A null ImageJSON parses to a null list and skips the image. Any other
                        // failure is logged, and the image view keeps whatever it showed before.
                        if(imageJSON != null){
                            String str = JsonHelper.convertJsonToStr(imageJSON.get(2));
                            JSONObject jsonObject = null;
                            jsonObject = new JSONObject(str);
                            String imageSrc = jsonObject.getString("Src");
                            GlideUtil.loadImage(mContext,imageSrc, itemBinding.childImage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        }
}
