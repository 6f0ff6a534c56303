/*
 * Shows a bottom-anchored dialog listing a product's promotions. The caller passes the list and
 * the mutex flag through the setters before showing. onCreateView inflates the layout, then
 * onActivityCreated positions the window and runs init, which sets the title count, fills the
 * RecyclerView and toggles the mutex notice. Tapping a row opens SpecialProductListActivity for
 * that promotion.
 */
package tlz.com.app.ericdress.mvvm.view.dialog;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.ScreenUtils;
import tlz.com.app.ericdress.databinding.DialogProductActiveBinding;
import tlz.com.app.ericdress.databinding.ItemProductDialogActiveBinding;
import tlz.com.app.ericdress.models.resultbean.ActiveInfoBean;
import tlz.com.app.ericdress.mvvm.view.activity.SpecialProductListActivity;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.BaseMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.MyMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseDialogFragment;

public class ProductActiveDialogFragment extends BaseDialogFragment {
    private DialogProductActiveBinding binding;
    /**
     * Set by the caller before the dialog is shown; init reads it once and may get null, which is
     * shown as a count of 0.
     */
    private List<ActiveInfoBean> activeList;
    /**
     * When true, init shows the mutex notice row; otherwise init hides it.
     */
    private boolean isHaveMutexActive = false;

    public void setActiveList(List<ActiveInfoBean> activeList) {
        this.activeList = activeList;
    }

    public void setHaveMutexActive(boolean haveMutexActive) {
        isHaveMutexActive = haveMutexActive;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //设置 Dialog 的背景颜色透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_product_active, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, once the dialog's window is set up, so setLocation can change
        // the window attributes and init can fill the bound views.
        setLocation();
        init();
    }

    private void setLocation() {
        Window window = getDialog().getWindow();
        if(window != null) {
            // The changes below take effect only when setAttributes is called.
            WindowManager.LayoutParams wlp = window.getAttributes();

            //屏幕宽度
            wlp.width = ScreenUtils.getScreenWidth(getActivity());
            //动画设定
            wlp.windowAnimations = R.style.choosePhotoAnim;
            //dialog出现的位置
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
        }
    }

    private void init() {
        // Converts the count to text: null gives "0" and a list of three gives "3", which then
        // fills the _promotion_ format string.
        String num = activeList==null ? 0+"" : activeList.size()+"";
        binding.ftvActiveTitle.setText(String.format(getString(R.string._promotion_),num));
        // 1 is the data binding variable id for the item layout
        MyMvvmAdapter<ActiveInfoBean> activeAdapter = new MyMvvmAdapter<ActiveInfoBean>(mActivity, activeList, R.layout.item_product_dialog_active, BR.ActiveBean) {
            @Override
            public void onInjectView(BaseMvvmAdapter.RecyclerHolder holder, final ActiveInfoBean data, int position) {
                super.onInjectView(holder, data, position);
                ItemProductDialogActiveBinding binding =(ItemProductDialogActiveBinding) holder.getDataBinding();
                // Types 1 and 2 get the shipping icon, 3 to 5 the sale icon, 6 the gift icon and 7
                // the get icon; any other value sets no icon here.
                switch (data.getDiscountTypeUse()) {
                    case 1://免邮
                    case 2://免邮
                        binding.ivActiveIcon.setImageResource(R.mipmap.icon_active_shipping);
                        break;
                    case 3://折扣
                    case 4://折扣
                        //促销(降价和折扣)
                    case 5:
                        binding.ivActiveIcon.setImageResource(R.mipmap.icon_active_sale);
                        break;
                    case 6://赠品
                        binding.ivActiveIcon.setImageResource(R.mipmap.icon_active_gift);
                        break;
                    case 7://满就送
                        binding.ivActiveIcon.setImageResource(R.mipmap.icon_active_get);
                        break;
                    default:
                        break;
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the list for the tapped row's own promotion, captured as the final
                        // data parameter.
                        SpecialProductListActivity.start(v.getContext(),data);
                    }
                });
            }
        };
        binding.listActiveDialog.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.listActiveDialog.setAdapter(activeAdapter);
        // The else branch sets GONE explicitly, so the notice takes no space when there is no
        // mutex promotion.
        if (isHaveMutexActive) {
            binding.llActiveMutex.setVisibility(View.VISIBLE);
        } else {
            binding.llActiveMutex.setVisibility(View.GONE);
        }

        // Close only dismisses; dismissAllowingStateLoss avoids an error if the host's state was
        // already saved.
        binding.ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

    }
}
