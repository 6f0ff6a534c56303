/*
 * Lists the color options of a product's first required attribute, one row per price tier.
 * getCount groups the option values into tiers by increase price and stores each tier's price in
 * hairPrices. getView reads those prices, so it relies on getCount having run on the current
 * values. Each row labels its tier and fills a nested grid with every option at that price.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.Ex.GridViewEx;
import tlz.com.app.ericdress.models.PMS.Required;
import tlz.com.app.ericdress.models.PMS.RequiredValue;
import tlz.com.app.ericdress.models.PMS.SPU;

public class HairAdapter extends BaseAdapter {
    SPU spu;

    private Context mContext;
    private List<RequiredValue> listRequiredValue;
    private List<Double> hairPrices;

    public class ViewHolder {
        TextView item_hair_price;  //颜色种类价格
        GridViewEx item_gv_hair;   //颜色种类
    }

    public HairAdapter(Context mContext, SPU spu) {
        this.spu = spu;
        this.mContext = mContext;
        // The product must have at least one required attribute, and only the first one's values
        // are shown.
        this.listRequiredValue = spu.getRequireds().get(0).getValues();
    }

    @Override
    public int getCount() {
        // 获取hairPrices的长度
        int count = 0;
        // Starts at -1 so the first value opens a tier, unless its own price is -1.
        double tempIncreasePrice = -1;
        hairPrices = new ArrayList<Double>();
        for (RequiredValue list : listRequiredValue) {
            // Only a change from the previous value starts a tier: prices 0, 0, 5, 5, 10 give 3
            // rows with hairPrices 0, 5, 10. Equal prices that are not next to each other each
            // start their own tier.
            if (tempIncreasePrice != list.getIncreasePrice()) {
                count++;
                tempIncreasePrice = list.getIncreasePrice();
                hairPrices.add(tempIncreasePrice);
            }
        }

        return count;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_hair_color, null);
            holder.item_hair_price = (TextView) convertView.findViewById(R.id.item_hair_price);
            holder.item_gv_hair = (GridViewEx) convertView.findViewById(R.id.item_gv_list);//颜色种类
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_hair_price.setText("Basic Colors");
        // Row 0 is the base tier. Later rows show the extra price in Double's text form, so 5
        // reads "+$5.0".
        if (position > 0) {
            holder.item_hair_price.setText("Custom Colors +$" + String.valueOf(hairPrices.get(position)));
        }
        List<RequiredValue> requiredValueList = new ArrayList<>();
        for (RequiredValue list : listRequiredValue) {//拿到正确的数据源给adapter
            // compareTo returns zero when the two doubles are equal, ignoring scale.
            BigDecimal prices = new BigDecimal(hairPrices.get(position));
            BigDecimal increasePrice = new BigDecimal(list.getIncreasePrice());
            if (prices.compareTo(increasePrice) == 0) {
                requiredValueList.add(list);
            }
        }

        // A new inner adapter is built on every bind, so a recycled row always shows its own
        // tier's options.
        holder.item_gv_hair.setAdapter(new GrideviewAdapter(mContext, requiredValueList, spu));

        return convertView;
    }

}
