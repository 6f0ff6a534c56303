/*
 * Shows coupons in a RecyclerView with two row layouts, usable and not usable, and lets one usable
 * coupon be picked at a time. The pick is kept two ways: selectPosition holds the adapter index
 * used to hide the previous check mark, and couponName holds the chosen code name so each rebind
 * marks only matching models as checked. setRecyclerView must be called before any click, since
 * the click handler finds the previously picked row through it. A registered listener hears each
 * pick.
 */
package tlz.com.app.ericdress.mvvm.view.adapter.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.ItemInvaildCouponBinding;
import tlz.com.app.ericdress.databinding.ItemUseCouponBinding;
import tlz.com.app.ericdress.models.ResultModel.MyCouponListModel;
import tlz.com.app.ericdress.utils.business.PriceUtil;

public class AddressCouponsAdapter extends BaseMvvmAdapter<MyCouponListModel> {

    /**
     * These view type codes are returned by getContentViewType and matched in createContentHolder
     * and onInjectView.
     */
    private int TYPE_CANUSE = 100;
    private int TYPE_INVIALID = 200;
    /**
     * Holds the index of the picked coupon, or -1 while none is picked.
     */
    private int selectPosition=-1;
    private OnItemClickListener mListener;
    private String couponName;


    public AddressCouponsAdapter(Context ctx, List list) {
        super(ctx, list);

    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    private RecyclerView mRecyclerView;
    public void setRecyclerView(RecyclerView recyclerView){
        this.mRecyclerView = recyclerView;
        // Takes the last model already flagged as checked as the starting pick.
        for (int i=0; i<mList.size(); i++){
            if (mList.get(i).isChecked()){
                selectPosition=i;
            }
        }
    }



    @Override
    public void onInjectView(RecyclerHolder holder, final MyCouponListModel data, final int position) {
        String discount;
        // Type 1 is shown as a percentage off, computed as 100 minus the value and cut to a whole
        // number, so a value of 12.5 gives 87. Any other type is shown as a currency amount.
        if (data.getDiscountType() == 1) {
            discount = (((int) (100.0 - data.getValue())) + mContext.getString(R.string._off_));
        } else {
            discount = (PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(data.getValue()));
        }
        if (getContentViewType(position,data)==TYPE_CANUSE){
            holder.getDataBinding().setVariable(BR.CouponBean, data);
            final ItemUseCouponBinding binding = (ItemUseCouponBinding) holder.getDataBinding();
            binding.tvCouponMoney.setText(discount);
            if (data.getCouponKind() == 1) {
                binding.tvCouponMinmoney.setText(mContext.getString(R.string.freight_coupon));
            } else {
                binding.tvCouponMinmoney.setText(mContext.getString(R.string.over) + " " + PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(data.getMinShopCartMoney()));

            }
            binding.tvCouponMinmoney.setTextShadeColor(new int[]{Color.parseColor("#FD4FFF"), Color.parseColor("#8600FF")});
            //把数据中的选中状态值绑定到 UI 上
            if (!TextUtils.isEmpty(couponName)){
                if (couponName.equals(data.getCodeName())){
                    data.setChecked(true);
                }else {
                    data.setChecked(false);
                }
            }else {
                data.setChecked(false);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //消除上一次显示
                    RecyclerHolder selectHolder = (RecyclerHolder) mRecyclerView.findViewHolderForLayoutPosition(selectPosition);
                    if(selectHolder != null){
                        ItemUseCouponBinding selectBinding =(ItemUseCouponBinding) selectHolder.getDataBinding();
                        selectBinding.ivBingo.setVisibility(View.GONE);
                    }else {
                        notifyItemChanged(selectPosition);
                    }
                    if(selectPosition != -1){
                        mList.get(selectPosition).setChecked(false);
                    }
                    //设置当前选中
                    selectPosition=position;
                    // Storing the name keeps this coupon checked when rows are rebound by the
                    // checked-flag logic above.
                    couponName = data.getCodeName();
                    mList.get(selectPosition).setChecked(true);
                    binding.ivBingo.setVisibility(View.VISIBLE);
                    if(mListener !=null){
                        // Passes the position that was captured when this row was bound.
                        mListener.setOnItemClick(position, data);
                    }
                }
            });

        }else if (getContentViewType(position,data)==TYPE_INVIALID){
            holder.getDataBinding().setVariable(BR.CouponBean, data);
            ItemInvaildCouponBinding binding = (ItemInvaildCouponBinding) holder.getDataBinding();
            binding.tvCouponMoney.setText(discount);
            binding.tvCouponMinmoney.setText(mContext.getString(R.string.over) + " " + PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(data.getMinShopCartMoney()));
            binding.tvCouponMinmoney.setTextShadeColor(new int[]{Color.parseColor("#E4E4E4"), Color.parseColor("#B7B7B7")});
            // Unusable rows get grey shading, no status icon and no click handler, so they can
            // never become the pick.
            binding.ivStatus.setVisibility(View.GONE);
        }
        holder.getDataBinding().executePendingBindings();
    }

    @Override
    public RecyclerHolder createContentHolder(ViewGroup parent, int viewType) {
        ViewDataBinding dataBinding=null;
        if (viewType==TYPE_CANUSE){
            dataBinding= DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_use_coupon, parent, false);
        }else if(viewType==TYPE_INVIALID){
            dataBinding= DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_invaild_coupon, parent, false);
        }
        return new RecyclerHolder(dataBinding);
    }

    @Override
    public int getContentViewType(int position, MyCouponListModel data) {
        // Only a use state of 5 counts as usable; every other state uses the unusable layout.
        return data.getCouponUseState()==5?TYPE_CANUSE:TYPE_INVIALID;
    }

    public interface OnItemClickListener {
        public void setOnItemClick(int position, MyCouponListModel data);
    }

    public void setCouponName(String couponName) {
        // Notifies nothing, so visible rows pick up the new name only when they are next bound.
        this.couponName = couponName;
    }
}
