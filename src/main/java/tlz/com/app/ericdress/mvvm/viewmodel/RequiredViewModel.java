/*
 * Builds and manages selectable option tags for required product attributes. addTags creates one
 * styled TextView per RequiredValue inside a container and stores each view's index as its tag.
 * Clicking a tag deselects every TextView in the container through getButtons and then selects the
 * clicked one, so the tags act as a single choice. jugeView keeps only the attributes flagged both
 * as used and as displayed on the general list. A static binding adapter maps an "enabled"
 * attribute in layouts to TextView.setEnabled.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.models.PMS.Required;
import tlz.com.app.ericdress.models.PMS.RequiredValue;

public class RequiredViewModel {
    private Context context;

    /**
     * Lets layouts bind an "enabled" expression to a TextView; data binding requires adapters like
     * this to be static.
     */
    @BindingAdapter("enabled")
    public static void loadImage(TextView view, final boolean enabled) {
        view.setEnabled(enabled);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public RequiredViewModel(Context context) {
        this.context = context;
    }
    /**
     * 为条目选项标签动态赋值
     * @param linearLayout 标签容器
     * @param RequiredValues 标签值
     */
    private void addTags(final LinearLayout linearLayout, List<RequiredValue> RequiredValues) {
        for (int i = 0; i < RequiredValues.size(); i++) {
            final TextView tv = new TextView(getContext());
            tv.setTextColor(getContext().getResources().getColor(R.color.color_black));
            tv.setBackgroundResource(R.drawable.border_color_switching);
            // Height and padding are given in dp and converted with dip2px, so tags keep the same
            // physical size across screen densities.
            tv.setHeight(ToolsUtil.dip2px(getContext(), 26));
            tv.setPadding(ToolsUtil.dip2px(getContext(), 11), ToolsUtil.dip2px(getContext(), 0), ToolsUtil.dip2px(getContext(), 11),  ToolsUtil.dip2px(getContext(), 0));
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Clearing every tag before selecting this one leaves at most one selected tag
                    // in the container.
                    getButtons(linearLayout);
                    tv.setSelected(true);
                }

            });
            tv.setText(RequiredValues.get(i).getText());
            // The index into RequiredValues is stored on the view, so a selected tag can be mapped
            // back to its value.
            tv.setTag(i);
            linearLayout.addView(tv);
        }
    }

    /**
     * 判断条目在普通列表是否可用是否可显示
     * @param listRequired 条目列表
     * @return 可用且可显示的条目
     */
    private static List<Required> jugeView(List<Required> listRequired) {
        // Returns a new list in the original order and leaves the input unchanged; an empty input
        // gives an empty result.
        List<Required> updatelistRequired = new ArrayList<Required>();
        for (Required Required:listRequired
                ) {
            if (Required.getIsUsed()&&Required.getIsDisplayOnGeneral()) {
                updatelistRequired.add(Required);
            }
        }
        return updatelistRequired;
    }

    /**
     * 取消容器中所有标签的选中状态
     * @param viewGroup 选项标签容器
     */
    private void getButtons(ViewGroup viewGroup) {
        if (viewGroup != null) {
            int count = viewGroup.getChildCount();
            // Recurses into nested ViewGroups so tags inside sub-layouts are also deselected;
            // other view types are skipped.
            for (int i = 0; i < count; i++) {
                View view = viewGroup.getChildAt(i);
                if (view instanceof TextView) {
                    ((TextView) view).setSelected(false);
                } else if (view instanceof ViewGroup) {
                    getButtons((ViewGroup) view);
                }
            }
        }
    }
}
