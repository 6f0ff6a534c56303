/*
 * Shows a grid of color swatches for one product, with a large preview of the chosen swatch. The
 * product (SPU) arrives as a sticky bus event, and the default color and property label arrive as
 * intent extras. initData checks that the product has a color requirement, builds the swatch list
 * from resource arrays in filterColorCard, binds it through ProductColorDetailsModel and wires
 * clicks. Without a color requirement it shows a toast and closes the screen after a short delay.
 * Each click updates the observable model, which refreshes the preview, the color text and the
 * selected cell.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.config.RequireNames;
import tlz.com.app.ericdress.databinding.ActivityProductColorDetailBinding;
import tlz.com.app.ericdress.models.PMS.Required;
import tlz.com.app.ericdress.models.PMS.RequiredValue;
import tlz.com.app.ericdress.models.PMS.SPU;
import tlz.com.app.ericdress.mvvm.view.adapter.ColorRecylerViewAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.popup.SelectAieaData;
import tlz.com.app.ericdress.mvvm.viewbiz.ProductBiz;
import tlz.com.app.ericdress.mvvm.viewmodel.ColorDetailsViewModel;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class ProductColorDetailsActivity extends BaseActivity {

    /**
     * Holds the swatch list; it is created only when the product has a color requirement, so
     * bindData and initEvent run only in that case.
     */
    private ColorDetailsViewModel model;
    private ActivityProductColorDetailBinding binding;
    /**
     * Color text passed in by the caller; it stays null when the extras lack the key, and the
     * first swatch's text is then shown instead.
     */
    private String default_color;
    /**
     * Property label from the "Propertie" extra; it picks between the hair arrays and the material
     * arrays and is also shown as the properties text.
     */
    private String text;
    private ProductColorDetailsModel detailsModel;

    /**
     * Written only by onEvent; if it is still null when initData runs, the screen takes the
     * no-color path and closes.
     */
    private SPU spu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records the create time for Firebase Performance start tracing; onStart and onResume
        // record the matching times.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.ProductColorDetailsActivity");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_color_detail);
        detailsModel = new ProductColorDetailsModel();
        // Order matters: the intent data and the bus registration must both come before initData,
        // which reads default_color, text and spu.
        getIntentData();
        // onEvent is the only writer of spu, and initData reads spu right after this registration.
        RxBus.register(this);
        initData();
        EventUtil.pushScreenEvent("color_detail");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RxInfo rxInfo) {
        // The parameter is not used: the event is read again from the default EventBus's sticky
        // store, and its data is cast to SPU. The event is then removed so it is not delivered
        // again to later subscribers. Any failure, such as no sticky event or data that is not an
        // SPU, is printed and leaves spu as it was.
        try {
            RxInfo info = EventBus.getDefault().getStickyEvent(RxInfo.class);
            spu = (SPU) info.getData();
            EventBus.getDefault().removeStickyEvent(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.unregister(this);
        super.onDestroy();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras().containsKey("default_color")) {
                default_color = intent.getExtras().getString("default_color");
            }
        }
    }

    private void initData() {
        text = getIntent().getStringExtra("Propertie");
        Required required = null;
        // Finds the first Required whose name equals the fixed color label. Finding one only
        // proves the product offers a color choice, and it also guarantees that spu is non-null
        // for filterColorCard.
        if (spu != null) {
            for (Required item : spu.getRequireds()) {
                if (item.getName().equals("颜色")) {
                    required = item;
                    break;
                }
            }
        }
        if (required != null) {
            model = new ColorDetailsViewModel(filterColorCard());
            bindData();
            initEvent();
        } else {

            // No color requirement: nothing is bound, and the activity finishes 800 ms later
            // rather than at once.
            ToastUtils.showToast(R.string.no_color_card);
            //delay close page
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ProductColorDetailsActivity.this.finish();
                }
            }, 800);
        }
    }

    /**
     * Builds one RequiredValue per entry of the chosen typed array, holding the drawable id and a
     * display name derived from the resource entry name. For hair properties the array is chosen
     * from text; otherwise it is chosen from the product's material. Any unmatched case keeps the
     * color_30d_chiffon default.
     */
    private List<RequiredValue> filterColorCard() {
        List<RequiredValue> temp = new ArrayList<>();

        TypedArray ta = getResources().obtainTypedArray(R.array.color_30d_chiffon);
        // Keeps the first TypedArray so it can still be recycled when a switch below replaces ta.
        TypedArray fallbackTa = ta;
        String[] drawable_ids = getResources().getStringArray(R.array.color_30d_chiffon);
        String materialStr = null;
        // Reverse lookup of the key whose label equals text. If several keys share the label, the
        // last one iterated wins; with no match, materialStr stays null.
        for (String getKey : RequireNames.propertieLabels.keySet()) {
            if (RequireNames.propertieLabels.get(getKey).equals(text))
            {
                materialStr = getKey;
            }
        }
        if (SelectAieaData.Propertie_hair_list_value.contains(materialStr))//查看是否属于属性常量hair_list
        {
            switch (text) {
                case "Human Hair":
                case "Remy Human Hair":
                    ta = getResources().obtainTypedArray(R.array.Color_Human_Hair);
                    drawable_ids = getResources().getStringArray(R.array.Color_Human_Hair);
                    break;
                case "Synthetic Hair":
                    ta = getResources().obtainTypedArray(R.array.Color_Synthetic_Hair);
                    drawable_ids = getResources().getStringArray(R.array.Color_Synthetic_Hair);
                    break;
            }
            // The loop bound is the string-array length of the same resource that ta was loaded
            // from.
            for (int i = 0; i < drawable_ids.length; i++) {
                int id = ta.getResourceId(i, 0);
                RequiredValue requiredValue = new RequiredValue();
                requiredValue.setDrawable(id);
                //拼接name
                String temp_color_name = "";
                String[] ResourceEntryName_array = getResources().getResourceEntryName(id).split("_");
                for (int j = 0; j < ResourceEntryName_array.length; j++) {
                    temp_color_name += ResourceEntryName_array[j].toUpperCase();
                    if (j == 0) temp_color_name += "#";
                    else if (j == 1 && j != ResourceEntryName_array.length - 1) {
                        temp_color_name += "/";
                    }
                }
                requiredValue.setText(temp_color_name);
                temp.add(requiredValue);

            }
        } else {
            // The key is "Color_" plus the material taken from the product properties, passed
            // through StringUtil.LowerString. It must equal a case label exactly to select that
            // array.
            String s = (StringUtil.LowerString(String.format("%s_%s", "Color".replace(" ", "_"),
                    ProductBiz.getMaterial(spu.getProperties()))));
            switch (s) {
                case "color_30d_chiffon":
                    ta = getResources().obtainTypedArray(R.array.color_30d_chiffon);
                    drawable_ids = getResources().getStringArray(R.array.color_30d_chiffon);
                    break;
                case "color_chiffon":
                    ta = getResources().obtainTypedArray(R.array.color_chiffon);
                    drawable_ids = getResources().getStringArray(R.array.color_chiffon);
                    break;
                case "color_composite_silk":
                    ta = getResources().obtainTypedArray(R.array.color_composite_silk);
                    drawable_ids = getResources().getStringArray(R.array.color_composite_silk);
                    break;
                case "color_elastic_satin":
                    ta = getResources().obtainTypedArray(R.array.color_elastic_satin);
                    drawable_ids = getResources().getStringArray(R.array.color_elastic_satin);
                    break;
                case "color_organza":
                    ta = getResources().obtainTypedArray(R.array.color_organza);
                    drawable_ids = getResources().getStringArray(R.array.color_organza);
                    break;
                case "color_satin":
                    ta = getResources().obtainTypedArray(R.array.color_satin);
                    drawable_ids = getResources().getStringArray(R.array.color_satin);
                    break;
                case "color_satin_chiffon":
                    ta = getResources().obtainTypedArray(R.array.color_satin_chiffon);
                    drawable_ids = getResources().getStringArray(R.array.color_satin_chiffon);
                    break;
                case "color_silk_like_satin":
                    ta = getResources().obtainTypedArray(R.array.color_silk_like_satin);
                    drawable_ids = getResources().getStringArray(R.array.color_silk_like_satin);
                    break;
                case "color_taffeta":
                    ta = getResources().obtainTypedArray(R.array.color_taffeta);
                    drawable_ids = getResources().getStringArray(R.array.color_taffeta);
                    break;
                case "color_beauty_silk":
                    ta = getResources().obtainTypedArray(R.array.color_beauty_silk);
                    drawable_ids = getResources().getStringArray(R.array.color_beauty_silk);
                    break;
                case "color_ice_tulle":
                    ta = getResources().obtainTypedArray(R.array.color_ice_tulle);
                    drawable_ids = getResources().getStringArray(R.array.color_ice_tulle);
                    break;
                case "color_korean_tulle":
                    ta = getResources().obtainTypedArray(R.array.color_korean_tulle);
                    drawable_ids = getResources().getStringArray(R.array.color_korean_tulle);
                    break;
                case "color_organza_satin":
                    ta = getResources().obtainTypedArray(R.array.color_organza_satin);
                    drawable_ids = getResources().getStringArray(R.array.color_organza_satin);
                    break;
                case "color_satin_surah":
                    ta = getResources().obtainTypedArray(R.array.color_satin_surah);
                    drawable_ids = getResources().getStringArray(R.array.color_satin_surah);
                    break;
                case "color_spandex":
                    ta = getResources().obtainTypedArray(R.array.color_spandex);
                    drawable_ids = getResources().getStringArray(R.array.color_spandex);
                    break;
                case "color_tulle":
                    ta = getResources().obtainTypedArray(R.array.color_tulle);
                    drawable_ids = getResources().getStringArray(R.array.color_tulle);
                    break;
                case "color_velvet":
                    ta = getResources().obtainTypedArray(R.array.color_velvet);
                    drawable_ids = getResources().getStringArray(R.array.color_velvet);
                    break;
                case "color_matte_satin":
                    ta = getResources().obtainTypedArray(R.array.color_matte_satin);
                    drawable_ids = getResources().getStringArray(R.array.color_matte_satin);
                    break;
                case "color_charmeuse":
                    ta = getResources().obtainTypedArray(R.array.color_charmeuse);
                    drawable_ids = getResources().getStringArray(R.array.color_charmeuse);
                    break;
                case "color_elastic_woven_satin":
                    ta = getResources().obtainTypedArray(R.array.color_elastic_woven_satin);
                    drawable_ids = getResources().getStringArray(R.array.color_elastic_woven_satin);
                    break;
                case "color_double_fdy_fabric":
                    ta = getResources().obtainTypedArray(R.array.color_double_fdy_fabric);
                    drawable_ids = getResources().getStringArray(R.array.color_double_fdy_fabric);
                    break;
            }
            for (int i = 0; i < drawable_ids.length; i++) {
                int id = ta.getResourceId(i, 0);
                RequiredValue requiredValue = new RequiredValue();
                requiredValue.setDrawable(id);
                // s1 is "_" plus the material, passed through the same LowerString call, and it is
                // cut out of the entry name so that only the color part remains. With s1 "_satin",
                // the entry "wine_red_satin" leaves "wine_red". The pieces "wine" and "red" each
                // go through captureName and get a trailing space, which stays in the item text.
                String s1 = StringUtil.LowerString(String.format("%s_%s", "", ProductBiz.getMaterial(spu.getProperties())));
                String ResourceEntryName = getResources().getResourceEntryName(id).replace(s1, "");
                String color_name = "";
                for (String ss : ResourceEntryName.split("_")) {
                    color_name += (StringUtil.captureName(ss) + " ");
                }
                requiredValue.setText(color_name);
                temp.add(requiredValue);
            }
        }
        // The original array is recycled only when it was replaced, so the same TypedArray is
        // never recycled twice.
        if (fallbackTa != ta) fallbackTa.recycle();
        ta.recycle();
        return temp;
    }

    /**
     * Sets up a five-column grid and the initial preview state. It must run after model is
     * created, and it reads item 0, so the swatch list must be non-empty.
     */
    private void bindData() {
        binding.productColorDetailsRv.setLayoutManager(new GridLayoutManager(this, 5));

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.productColorDetailsIv.getLayoutParams();
        // The layout height takes the layout width value, which makes the preview square when the
        // width is a fixed size.
        params.height = params.width;

        // Replaces the instance created in onCreate; the binding only ever sees this one.
        detailsModel = new ProductColorDetailsModel();
        detailsModel.setCurrent_color(TextUtils.isEmpty(default_color) ? model.getListData().get(0).getText() : default_color);
        detailsModel.setProperties(text);
        // The preview starts with the first swatch's drawable; only when that id is 0 is the image
        // looked up from default_color and text via ProductBiz.
        detailsModel.setCurrentImage(model.getListData().get(0).getDrawable() == 0 ?
                ProductBiz.getDrawableWithColorText(default_color, text) : model.getListData().get(0).getDrawable());


        detailsModel.setAdapter(new ColorRecylerViewAdapter(this, model, default_color, text));
        binding.setProductColorDetailsModel(detailsModel);
        binding.executePendingBindings();
    }

    /**
     * Must run after bindData, since it reads the adapter from the model already set on the
     * binding.
     */
    private void initEvent() {
        binding.getProductColorDetailsModel().getAdapter().setOnItemClickedListener(new ColorRecylerViewAdapter.OnItemClickedListener() {
            @Override
            public void onItemClick(String color_text, int res_id, int position) {
                // Each setter notifies its own binding property, and executePendingBindings
                // applies the changes at once instead of on the next frame. notifyDataSetChanged
                // redraws every cell, so the previously selected cell is redrawn too.
                binding.getProductColorDetailsModel().setCurrent_color(color_text);
                binding.getProductColorDetailsModel().setCurrentImage(res_id);
                binding.getProductColorDetailsModel().getAdapter().setSelected_position(position);
                binding.getProductColorDetailsModel().getAdapter().notifyDataSetChanged();
                binding.executePendingBindings();
            }
        });
    }

    @Override
    protected void onResume() {
        // Firebase start-trace hook, paired with the one in onCreate.
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.ProductColorDetailsActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.ProductColorDetailsActivity");
        super.onStart();
    }

    /**
     * Observable state for the layout: the preview drawable id, the color text, the property text
     * and the adapter. It is an inner class, so the setters can call the activity's getString to
     * localize labels.
     */
    public class ProductColorDetailsModel extends BaseObservable {
        private int currentImage;
        private String current_color;
        private String properties;
        private ColorRecylerViewAdapter adapter;

        @Bindable
        public int getCurrentImage() {
            return currentImage;
        }

        @Bindable
        public void setCurrentImage(int currentImage) {
            this.currentImage = currentImage;
            // Each id passed to notifyPropertyChanged must stay the one the layout listens
            // on for this property, or the view will not refresh.
            notifyPropertyChanged(BR.currentImage);
        }

        @Bindable
        public String getCurrent_color() {
            return current_color;
        }

        @Bindable
        public void setCurrent_color(String current_color) {
            // Trims the incoming text and, if RequireNames.resourceIDs has it as a key, replaces
            // it with the string resource it maps to. This trim also drops the trailing space from
            // material names. Null or empty values are stored as given.
            if (!TextUtils.isEmpty(current_color)) {
                current_color = current_color.trim();
                if (RequireNames.resourceIDs.containsKey(current_color)) {
                    int resourceId = RequireNames.resourceIDs.get(current_color);
                    current_color = getString(resourceId);
                }
            }

            this.current_color = current_color;
            notifyPropertyChanged(BR.current_color);

        }

        @Bindable
        public String getProperties() {
            return properties;
        }

        @Bindable
        public void setProperties(String properties) {

            // Same mapping as setCurrent_color, applied to the property label.
            if (!TextUtils.isEmpty(properties)) {

                properties = properties.trim();
                if (RequireNames.resourceIDs.containsKey(properties)) {
                    int resourceId = RequireNames.resourceIDs.get(properties);
                    properties = getString(resourceId);
                }
            }
            this.properties = properties;
            notifyPropertyChanged(BR.properties);

        }

        @Bindable
        public ColorRecylerViewAdapter getAdapter() {
            return adapter;
        }

        @Bindable
        public void setAdapter(ColorRecylerViewAdapter adapter) {
            this.adapter = adapter;
            notifyPropertyChanged(BR.adapter);
        }
    }
}
