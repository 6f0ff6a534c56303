/*
 * Supplies image cells for an AdapterView from a list of image URLs, loading each through
 * GlideUtil at a size passed to the constructor. Once a cart list is set, cells switch to cropped
 * images, hide the left and right views, and show a "×n" count for items bought more than once.
 * Without a cart list, images are centered inside the cell. Views are reused through a holder kept
 * as the view's tag.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.models.RequestModel.CheckGoodAdapterViewHdle;
import tlz.com.app.ericdress.models.ResultModel.PaymentDetailsAddressModel;

public class FlashSaleHorizonAdapter extends BaseAdapter {
    private List<PaymentDetailsAddressModel.ShopCartListResultModel> catList;

    List<String> list;
    Context context;
    CheckGoodAdapterViewHdle listItemView;
    boolean clickForbiden = false;
    /**
     * These defaults are always overwritten by the constructor.
     */
    int imgHeight=200,imgwidth=150;
    public FlashSaleHorizonAdapter(Context _context, List<String> _list, int imgHeight, int imgwidth) {
        this.list = _list;
        this.context = _context;
        this.imgHeight = imgHeight;
        this.imgwidth = imgwidth;
    }

    public void setClickForbiden(boolean clickForbiden) {
        this.clickForbiden = clickForbiden;
    }


    /**
     * The cart list is matched to the URL list by position and only changes how cells look.
     */
    public void setCatList(List<PaymentDetailsAddressModel.ShopCartListResultModel> catList) {
        this.catList = catList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // New views are inflated once and their child lookups are cached in the tag, so reused
        // views skip findViewById.
        if (convertView == null) {
            listItemView = new CheckGoodAdapterViewHdle();
            convertView = layoutInflater.inflate(R.layout.check_gook_item_image, null);
            listItemView.imageUrl = (ImageView) convertView.findViewById(R.id.iv_item_addimg);
            listItemView.countView = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(listItemView);
        } else {
            listItemView = (CheckGoodAdapterViewHdle) convertView.getTag();
        }
        // The size is written into the image's existing layout params object.
        ViewGroup.LayoutParams params = (listItemView.imageUrl.getLayoutParams());
        params.height = imgHeight;
        params.width=imgwidth;
        GlideUtil.loadProductImage(context, list.get(position), listItemView.imageUrl.getWidth(), listItemView.imageUrl.getHeight(), listItemView.imageUrl);

        // The count is hidden first so a reused view does not keep the count from another
        // position.
        listItemView.countView.setVisibility(View.GONE);
        // 设置缩放方式
        if (catList == null) {
            listItemView.imageUrl.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            listItemView.imageUrl.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView.findViewById(R.id.left).setVisibility(View.GONE);
            convertView.findViewById(R.id.right).setVisibility(View.GONE);
            // Positions past the end of the cart list show no count. A count shows only when
            // buyCount is above 1, so a count of 3 displays "×3".
            if (catList.size() > position) {
                if (catList.get(position).getBuyCount() > 1) {
                    listItemView.countView.setText("×" + catList.get(position).getBuyCount());
                    listItemView.countView.setVisibility(View.VISIBLE);
                }

            }
        }
        return convertView;
    }

}
