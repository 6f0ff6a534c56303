/*
 * Shows a grid of product images from a list of URLs, each cell sized to the pixel height and
 * width given to the constructor. Once a cart list is set, cells switch to a cropped look, hide
 * the left and right views, and show a quantity badge for items bought more than once. The cart
 * list is matched to the URL list by position.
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

public class GridViewAdapter extends BaseAdapter {
    Context context;
    boolean clickForbiden = false;
    int imgHeight = 200;
    int imgwidth = 150;

    public void setClickForbiden(boolean forbiden) {
        this.clickForbiden = forbiden;
    }

    /**
     * One URL per cell. getCount and getItem read this list, so its size decides how many cells
     * show.
     */
    List<String> list;
    /**
     * Matches list index by index and may be shorter. While it is null, cells use the plain,
     * uncropped look.
     */
    private List<PaymentDetailsAddressModel.ShopCartListResultModel> catList;
    /**
     * Reassigned on every getView to the holder of the row being bound.
     */
    CheckGoodAdapterViewHdle listItemView;

    public GridViewAdapter(Context _context, List<String> _list,int itemheight,int itemwidth) {
        list = _list;
        context = _context;
        imgHeight=itemheight;
        imgwidth=itemwidth;
    }

    public void setCatList(List<PaymentDetailsAddressModel.ShopCartListResultModel> catList) {
        this.catList = catList;
    }

    @Override
    public int getCount() {
        return list.size();  //返回数组的长度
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (convertView == null) {
            listItemView = new CheckGoodAdapterViewHdle();

            convertView = layoutInflater.inflate(R.layout.check_gook_item_image, null);

            listItemView.imageUrl = (ImageView) convertView.findViewById(R.id.iv_item_addimg);
            listItemView.countView = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(listItemView);
        } else {
            listItemView = (CheckGoodAdapterViewHdle) convertView.getTag();
        }
        // Width and height are written into the existing params on every bind, so a recycled cell
        // always ends up at the constructor's size.
        ViewGroup.LayoutParams paramsImg = listItemView.imageUrl.getLayoutParams();
        paramsImg.height =  imgHeight;
        paramsImg.width =  imgwidth;

        GlideUtil.loadProductImage(context, list.get(position), GlideUtil.IMG_WIDTH_MIDDLE, GlideUtil.IMG_HEIGHT_MIDDLE, listItemView.imageUrl);

        // Hidden first because cells are recycled; otherwise a reused cell could keep another
        // item's badge.
        listItemView.countView.setVisibility(View.GONE);

        if (catList == null) {
            listItemView.imageUrl.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            listItemView.imageUrl.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView.findViewById(R.id.left).setVisibility(View.GONE);
            convertView.findViewById(R.id.right).setVisibility(View.GONE);

            // The size check covers a cart list shorter than the URL list. A buy count of 3 shows
            // "×3", and a count of 1 shows no badge.
            if (catList.size() > position && catList.get(position).getBuyCount() > 1) {
                listItemView.countView.setText("×" + catList.get(position).getBuyCount());
                listItemView.countView.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }
}
