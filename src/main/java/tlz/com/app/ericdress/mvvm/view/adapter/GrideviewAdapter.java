package tlz.com.app.ericdress.mvvm.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.RequiredValueitem1;
import tlz.com.app.ericdress.models.PMS.RequiredValue;
import tlz.com.app.ericdress.models.PMS.SPU;
import tlz.com.app.ericdress.mvvm.viewbiz.ProductBiz;

/**
 * Colour swatches of one hair price group (HairAdapter's inner grid): each value's swatch image
 * and name, in list order.
 */
public class GrideviewAdapter extends BaseAdapter {
    private Context mContext;
    private List<RequiredValue> listRequiredValue;

    /**
     * The swatch drawables are looked up from each value's label and the SPU's material; a group
     * with any swatch missing keeps the drawables it had.
     */
    public GrideviewAdapter(Context mContext, List<RequiredValue> listRequiredValue, SPU spu) {
        this.mContext = mContext;
        this.listRequiredValue = listRequiredValue;
        if (spu != null) {
            ProductBiz.isHairDrawable(listRequiredValue, spu.getProperties());
        }
    }

    @Override
    public int getCount() {
        return listRequiredValue == null ? 0 : listRequiredValue.size();
    }

    @Override
    public Object getItem(int position) {
        return listRequiredValue.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RequiredValueitem1 binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_required_picture, parent, false);
            convertView = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setRequiredValue(listRequiredValue.get(position));
        binding.executePendingBindings();
        return convertView;
    }
}
