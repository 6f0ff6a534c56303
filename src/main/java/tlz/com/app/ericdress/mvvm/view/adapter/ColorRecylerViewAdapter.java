/*
 * Shows color swatches, each made of an image, a caption and a stroke view that marks the selected
 * item. Cell sizes are computed once from the screen width in the constructor and applied when
 * each holder is created. The Material value decides the cell shape: it is taller than wide when
 * Material is in SelectAieaData.Propertie_hair_list, and square otherwise. Captions are trimmed
 * and replaced by a localized string when RequireNames.resourceIDs has a key for them. Tapping an
 * image passes its text, drawable id and position to the listener.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.config.RequireNames;
import tlz.com.app.ericdress.databinding.ColorDetailsListItemBinding;
import tlz.com.app.ericdress.models.PMS.RequiredValue;
import tlz.com.app.ericdress.mvvm.view.popup.SelectAieaData;
import tlz.com.app.ericdress.mvvm.viewmodel.ColorDetailsViewModel;

public class ColorRecylerViewAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private OnItemClickedListener mListener;
    private List<RequiredValue> mModels;
    private ColorDetailsViewModel model;
    private String default_color;
    private int selected_position = 0;
    private int withOrHeight;
    private int hostMargin;
    /**
     * Chooses between the hair-style cell shape and the square cell shape in the sizing helpers
     * below.
     */
    private String Material;
    public ColorRecylerViewAdapter(Context mContext, ColorDetailsViewModel model, String default_color,String Material) {
        this.mContext = mContext;
        this.model = model;
        this.default_color = default_color;
        // The item list is read from the view model once, at construction.
        mModels = model.getListData();
        // 70% of the screen width is split across five cells. For a 1080 px screen this gives
        // 1080*0.7/5 = 151 px.
        withOrHeight = (int) (ToolsUtil.getWidthInPx(mContext) * 0.7f / 5);
        // The other 30% becomes ten side margins, two per cell. For 1080 px each margin is 32 px,
        // so 5*151 + 10*32 = 1075 px of the 1080.
        hostMargin = (int) (ToolsUtil.getWidthInPx(mContext) * 0.3f /(5*2));
        this.Material= Material;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ColorDetailsListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.color_details_list_item, parent, false);
        // Sizing happens here, once per new holder, not on every bind.
        setImageViewSize(binding.itemImage);
        setStrokeViewSize(binding.viewStorke);
        setTextViewSize(binding.itemText);
        return new ColorDetailsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ColorDetailsViewHolder viewHolder = (ColorDetailsViewHolder) holder;
        viewHolder.binding.itemImage.setImageResource(mModels.get(position).getDrawable());
        String text=mModels.get(position).getText();
        if (!TextUtils.isEmpty(text)){
            text=text.trim();
            // Only non-empty text is trimmed and looked up; empty or null text is set unchanged.
            if (RequireNames.resourceIDs.containsKey(text)){
                text=mContext.getString( RequireNames.resourceIDs.get(text));
            }
        }
        viewHolder.binding.itemText.setText(text);
        // The stroke view's selected state draws the highlight only for selected_position.
        viewHolder.binding.viewStorke.setSelected(position == selected_position);
        viewHolder.binding.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the raw model text, not the localized caption shown in the
                // cell.
                if (mListener != null) {
                    if (mModels.get(position).getText().equals("Same As First Picture")){
                        mListener.onItemClick(mModels.get(position).getText(),mModels.get(position).getDrawable(), position);
                    }else {
                        mListener.onItemClick(mModels.get(position).getText(),mModels.get(position).getDrawable(), position);
                    }
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    public class ColorDetailsViewHolder extends RecyclerView.ViewHolder {

        public ColorDetailsListItemBinding binding;

        public ColorDetailsViewHolder(ColorDetailsListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }

    public void setOnItemClickedListener(OnItemClickedListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemClickedListener {
        void onItemClick(String text,int drableId, int position);
    }

    /**
     * For hair materials the height is four thirds of the width, so a 151 px width gives 151*4/3 =
     * 201 px. Other materials get a square cell. The cast requires the image to sit in a
     * FrameLayout.
     */
    private void setImageViewSize(ImageView view){
        if (SelectAieaData.Propertie_hair_list.contains(Material)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.width = withOrHeight;
            params.height = withOrHeight * 4 / 3;
            view.setLayoutParams(params);
        }else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.width = withOrHeight;
            params.height = withOrHeight;
            view.setLayoutParams(params);
        }
    }
    /**
     * The hair branch also swaps in a background without corner radius and clears the padding. The
     * square branch keeps the layout's own background.
     */
    private void setStrokeViewSize(View viewStrokeView){
        if (SelectAieaData.Propertie_hair_list.contains(Material)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewStrokeView.getLayoutParams();
            params.width = withOrHeight;
            params.height = withOrHeight * 4 / 3;
            viewStrokeView.setLayoutParams(params);
            viewStrokeView.setBackgroundResource(R.drawable.color_details_item_bg_noradius);
            viewStrokeView.setPadding(0,0,0,0);
        }else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewStrokeView.getLayoutParams();
            params.width = withOrHeight;
            params.height = withOrHeight;
            viewStrokeView.setLayoutParams(params);
        }
    }
    /**
     * The caption takes the cell width plus the computed side margins. The cast requires the text
     * view's parent to be a LinearLayout.
     */
    private void setTextViewSize(TextView textView){
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) textView.getLayoutParams();
        params1.width = withOrHeight;
        params1.leftMargin = hostMargin;
        params1.rightMargin = hostMargin;
        textView.setLayoutParams(params1);
    }
    /**
     * This only stores the index; the stroke changes when the affected rows are next bound.
     */
    public  void setSelected_position(int selected_position){
        this.selected_position=selected_position;
    }
}
