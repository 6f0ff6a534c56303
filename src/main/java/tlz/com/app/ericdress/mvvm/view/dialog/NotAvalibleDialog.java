package tlz.com.app.ericdress.mvvm.view.dialog;

import android.content.DialogInterface;
import android.databinding.BindingAdapter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.databinding.ItemNotAvaliableBinding;
import tlz.com.app.ericdress.models.ResultModel.PaymentDetailsAddressModel.ShopCartListResultModel;
import tlz.com.app.ericdress.mvvm.view.base.BaseDialogFragment;

/**
 * 不可购买商品提示: lists the cart lines of an order that can no longer be bought (sold-out SKU or
 * product no longer on sale) and lets the user continue without them or go back and edit the bag.
 * The isInvalid and isInvalidSKU flags of a line are true while the product and its SKU can still
 * be bought, so a listed line has at least one of them false.
 */
public class NotAvalibleDialog extends BaseDialogFragment {

    /**
     * True from show until dismiss. Checkout reads it so that only one dialog is open at a time.
     */
    public static boolean isShowing = false;

    private List<ShopCartListResultModel> datas = new ArrayList<>();
    private onNotAcaliableSelectListener selectListener;

    public interface onNotAcaliableSelectListener {
        /**
         * Buy the rest of the order without the listed lines.
         */
        void onContinue();

        /**
         * Go back to the bag to change the order.
         */
        void onEdit();
    }

    public void setDatas(List<ShopCartListResultModel> datas) {
        this.datas = datas == null ? new ArrayList<ShopCartListResultModel>() : datas;
    }

    public void setSelectListener(onNotAcaliableSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the two buttons close it, so the user has to choose.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_not_avaliable, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout items = (LinearLayout) view.findViewById(R.id.ll_not_avaliable_items);
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        for (ShopCartListResultModel model : datas) {
            ItemNotAvaliableBinding binding = ItemNotAvaliableBinding.inflate(inflater, items, true);
            binding.setInnerModel(model);
            binding.executePendingBindings();
        }
        view.findViewById(R.id.ftv_not_avaliable_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (selectListener != null) {
                    selectListener.onContinue();
                }
            }
        });
        view.findViewById(R.id.ftv_not_avaliable_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (selectListener != null) {
                    selectListener.onEdit();
                }
            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        isShowing = true;
        super.show(manager, tag);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        isShowing = false;
        super.onDismiss(dialog);
    }

    /**
     * The label over a listed line's image: "Out of Stock" when its SKU can no longer be bought,
     * else "Expired" when the product is no longer on sale. A line that can be bought, or no line,
     * shows no label.
     */
    @BindingAdapter("invisiableType")
    public static void invisiableType(FontTextView textView, ShopCartListResultModel model) {
        if (model != null && !model.isInvalidSKU()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(R.string.out_of_stock);
        } else if (model != null && !model.isInvalid()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(R.string._expired);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
