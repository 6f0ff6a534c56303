/*
 * Adapts one required product option (a Required and its RequiredValue list) into tag views for a
 * flow tag layout, showing each value either as a bound text tag or as an image tag. The
 * constructor changes the shared RequiredValue objects in place. It decides whether color-card
 * drawables are used, marks values disabled when a SKU whose status is false points at them, and,
 * when the pregnant-women flag is set, rewrites centimetre sizes as inches. getItemViewType picks
 * the layout from the option name, its display mode type and the category lists in SelectAieaData.
 * getView then fills each image tag from the icon, a local drawable, the value image or the SPU
 * image, at a fixed dp size.
 */
package tlz.com.app.ericdress.mvvm.view.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Collections;
import java.util.Comparator;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.custom.Ex.InvalidTextEX;
import tlz.com.app.ericdress.custom.ctrl.ctrlflowtaglayout.OnInitSelectedPosition;
import tlz.com.app.ericdress.databinding.ItemTagImageBinding;
import tlz.com.app.ericdress.databinding.ItemTagTextBinding;
import tlz.com.app.ericdress.models.PMS.Property;
import tlz.com.app.ericdress.models.PMS.PropertyValue;
import tlz.com.app.ericdress.models.PMS.Required;
import tlz.com.app.ericdress.models.PMS.RequiredValue;
import tlz.com.app.ericdress.models.PMS.SKU;
import tlz.com.app.ericdress.models.ResultModel.ProductResultModel;
import tlz.com.app.ericdress.mvvm.viewbiz.ProductBiz;

/**
 * Implements OnInitSelectedPosition so the flow tag layout can ask which positions start selected.
 */
public class TagAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private Context mContext;
    private Required mRequired;
    private ProductResultModel mProductResultModel;

    /**
     * View type ids returned by getItemViewType; they must stay 0 and 1, below the count from
     * getViewTypeCount, for view recycling to work.
     */
    private final int TYPE_TEXT_LAYOUT = 0;
    private final int TYPE_IMAGE_LAYOUT = 1;
    /**
     * Set only in the constructor, and only when the option name is "颜色"; it decides whether
     * color-card drawables are used for image tags.
     */
    private boolean isNeedColorCard = false;
    /**
     * When true, getView shows the SPU image instead of a value image at position 0, except for
     * hair color cards.
     */
    private boolean isHaveSameColor = false;
    private boolean isPregnant_women_product = false;

    public Required getmRequired() {
        return mRequired;
    }

    /**
     * pRequired must not be null, because its name is read at once. findUnavailableItem runs
     * before the inch conversion, which does no harm: it matches on key and value IDs, not on the
     * value text that the conversion rewrites.
     */
    public TagAdapter(Context pContext, Required pRequired, ProductResultModel pProductResultModel,
                      boolean isHaveSameColor, boolean pIsPregnant_women_product) {
        this.mContext = pContext;
        this.mRequired = pRequired;
        this.mProductResultModel = pProductResultModel;
        this.isHaveSameColor = isHaveSameColor;
        // Hair categories use ProductBiz.isHairDrawable, which, unlike isdrawable, does not get
        // isHaveSameColor.
        if ("颜色".equals(this.mRequired.getName())) {
            //如果商品是头发产品,那么判断的方式要用另外一种方式.
            if (!SelectAieaData.CategoryID_hair.contains(this.mRequired.getCategoryID()))
                isNeedColorCard = ProductBiz.isdrawable(pRequired.getValues(), this.mProductResultModel.getSpu()
                        .getProperties(), isHaveSameColor);
            else
                isNeedColorCard = ProductBiz.isHairDrawable(pRequired.getValues(), this.mProductResultModel.getSpu()
                        .getProperties());
        }
        findUnavailableItem();

        this.isPregnant_women_product = pIsPregnant_women_product;
        // The conversion changes the RequiredValue objects inside pRequired itself, so any other
        // holder of that Required also sees the inch values.
        if (this.isPregnant_women_product)
            conversionCmToIn(mRequired);
    }

    @Override
    public int getCount() {
        return mRequired == null ? 0 : mRequired.getValues().size();
    }

    @Override
    public RequiredValue getItem(int position) {
        return mRequired.getValues().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 判断第一个材质属性中有没有列表里的材质
     */
    private boolean isHaveMaterial() {
        // Here only the SPU's category is tested against CategoryID_text_list, while
        // getItemViewType tests mRequired's category; the result is false whenever the SPU
        // category is not in that list.
        boolean isHaveProperty = false;
        if (SelectAieaData.CategoryID_text_list.contains(mProductResultModel.getSpu().getCategoryID())) {
            for (Property pro : mProductResultModel.getSpu().getProperties()) {
                if (pro.getName().equals("材质")) {
                    for (PropertyValue value : pro.getValues()) {
                        if (SelectAieaData.Propertie_list_name.contains(value.getValue())) {
                            isHaveProperty = true;
                            break;
                        }
                    }
                    // Stops after the first property named "材质", whether or not a listed material
                    // was found, so later properties with that name are never checked.
                    break;
                }
            }
        }
        return isHaveProperty;
    }


    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderText viewHolderText = null;
        ViewHolderImage viewHolderImage = null;

        // Holder pattern: a new view is inflated with a null parent and its binding is kept in the
        // view tag, so later calls reuse it instead of inflating again. The cast on reuse holds
        // only because getViewTypeCount reports two types, so the list hands back a convertView of
        // the same type.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case TYPE_TEXT_LAYOUT:
                    ItemTagTextBinding textBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                            R.layout.item_tag_text, null, false);
                    convertView = textBinding.getRoot();
                    viewHolderText = new ViewHolderText();
                    viewHolderText.binding = textBinding;
                    convertView.setTag(viewHolderText);
                    break;
                case TYPE_IMAGE_LAYOUT:
                    ItemTagImageBinding imageBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                            R.layout.item_tag_image, null, false);
                    convertView = imageBinding.getRoot();
                    viewHolderImage = new ViewHolderImage();
                    viewHolderImage.binding = imageBinding;
                    convertView.setTag(viewHolderImage);
                    break;
            }
        } else {
            switch (getItemViewType(position)) {
                case TYPE_TEXT_LAYOUT:
                    viewHolderText = (ViewHolderText) convertView.getTag();
                    break;
                case TYPE_IMAGE_LAYOUT:
                    viewHolderImage = (ViewHolderImage) convertView.getTag();
                    break;
            }
        }

        switch (getItemViewType(position)) {
            case TYPE_TEXT_LAYOUT:

                // Text tags need no sizing or image loading; binding the RequiredValue is all they
                // get.
                RequiredValue requiredValue_text = getItem(position);
                if (viewHolderText != null) {
                    viewHolderText.binding.setRequiredValue(requiredValue_text);
                }
                break;

            case TYPE_IMAGE_LAYOUT:

                RequiredValue requiredValue_image = getItem(position);
                if (viewHolderImage != null) {
                    viewHolderImage.binding.setRequiredValue(requiredValue_image);


                    // Branches are tried in order: text-list categories first, then color-card
                    // categories only when isNeedColorCard is set, and otherwise the general icon,
                    // image and SPU fallback.
                    if (SelectAieaData.CategoryID_text_list.contains(mRequired.getCategoryID())) {

                        //同色时第一项显示产品图
                        if (isHaveSameColor && position == 0) {
                            // With same color, the first value shows the SPU's own image at 45x60
                            // dp instead of its value image.
                            displayDefaultImg(mProductResultModel.getSpu().getImageUrl(), viewHolderImage.binding
                                    .imgTag, 45, 60);
                            setTextSize(viewHolderImage.binding.tvStoke, 45, 60);
                        } else {
                            // Unlike displayImageWithRequireValue, displaySelectImage also tries a
                            // local drawable id before the value image.
                            displaySelectImage(requiredValue_image, viewHolderImage.binding.imgTag, 45, 60);
                            setTextSize(viewHolderImage.binding.tvStoke, 45, 60);
                        }

                    }
                    //当需要显示颜色卡的时候
                    else if (SelectAieaData.CategoryID_image_colorCard.contains(mRequired.getCategoryID()) &&
                            isNeedColorCard) {

                        //头发类商品的显示规则不一样,同图片色是一个特殊的标识.
                        if (SelectAieaData.CategoryID_hair.contains(mRequired.getCategoryID())) {
                            // For hair, position 0 is special only when its value is "同图片色": then
                            // the SPU image is shown, and otherwise it is drawn as a color card
                            // like every other position. Hair tags are 60x80 dp, while other tags
                            // are 45x60 dp.
                            if (position == 0) {

                                if (requiredValue_image.getValue().equals("同图片色")) {
                                    //当是同图片色的时候,需要显示产品的默认图, 不显示产品品相图
                                    displayDefaultImg(mProductResultModel.getSpu().getImageUrl(), viewHolderImage
                                            .binding.imgTag, 60, 80);
                                    setTextSize(viewHolderImage.binding.tvStoke, 60, 80);
                                } else {
                                    //当是颜色卡的时候,需要显示颜色,显示正常颜色框
                                    displayColorCardRequireValue(requiredValue_image, viewHolderImage.binding.imgTag,
                                            60, 80);
                                    setTextSize(viewHolderImage.binding.tvStoke, 60, 80);
                                }
                            } else {
                                displayColorCardRequireValue(requiredValue_image, viewHolderImage.binding.imgTag, 60,
                                        80);
                                setTextSize(viewHolderImage.binding.tvStoke, 60, 80);
                            }
                        } else {
                            // Non-hair color cards use isHaveSameColor to replace the card at
                            // position 0 with the SPU image.
                            if (isHaveSameColor && position == 0) {
                                displayDefaultImg(mProductResultModel.getSpu().getImageUrl(), viewHolderImage.binding
                                        .imgTag, 45, 60);
                                setTextSize(viewHolderImage.binding.tvStoke, 45, 60);
                            } else {
                                displayColorCardRequireValue(requiredValue_image, viewHolderImage.binding.imgTag, 45,
                                        60);
                                setTextSize(viewHolderImage.binding.tvStoke, 45, 60);
                            }
                        }
                    } else {
                        // Fallback for categories in neither list, and for color-card categories
                        // when no color card is needed.
                        displayImageWithRequireValue(requiredValue_image, viewHolderImage.binding.imgTag, 45, 60);
                        setTextSize(viewHolderImage.binding.tvStoke, 45, 60);
                    }
                }

                break;
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Defaults to the text layout, which is also the result for any display mode type other
        // than 1, 2 or 3.
        int type = 0;

        // Display mode types 2 and 3 give the image layout in every branch; only type 1 depends on
        // the category and the flags.
        if (mRequired.getName().equals("颜色")) {
            switch (mRequired.getDisplayMode().getType()) {
                case 1:
                    // A color option in a text-list category with type 1 becomes an image tag only
                    // if isHaveMaterial finds a listed material on the SPU.
                    if (SelectAieaData.CategoryID_text_list.contains(mRequired.getCategoryID())) {
                        if (isHaveMaterial())
                            type = TYPE_IMAGE_LAYOUT;
                        else
                            type = TYPE_TEXT_LAYOUT;
                    } else
                        type = TYPE_TEXT_LAYOUT;

                    break;
                case 2:
                    type = TYPE_IMAGE_LAYOUT;
                    break;
                case 3:
                    type = TYPE_IMAGE_LAYOUT;
                    break;
            }

        } else {
            //当品类是头发的时候,需要颜色卡时界面显示为图片

            if (SelectAieaData.CategoryID_hair.contains(mRequired.getCategoryID())) {
                // Hair categories with type 1 use the image layout only when isNeedColorCard is
                // set.
                switch (mRequired.getDisplayMode().getType()) {
                    case 1:
                        if (SelectAieaData.CategoryID_text_list.contains(mRequired.getCategoryID())) {

                            if (isNeedColorCard)
                                type = TYPE_IMAGE_LAYOUT;
                            else
                                type = TYPE_TEXT_LAYOUT;

                        } else {
                            if (SelectAieaData.CategoryID_hair.contains(mRequired.getCategoryID()))
                                if (isNeedColorCard)
                                    type = TYPE_IMAGE_LAYOUT;
                                else
                                    type = TYPE_TEXT_LAYOUT;

                            else
                                type = TYPE_TEXT_LAYOUT;
                        }


                        break;
                    case 2:
                        type = TYPE_IMAGE_LAYOUT;
                        break;
                    case 3:
                        type = TYPE_IMAGE_LAYOUT;
                        break;
                }
            } else
                switch (mRequired.getDisplayMode().getType()) {
                    case 1:
                        type = TYPE_TEXT_LAYOUT;
                        break;
                    case 2:
                        type = TYPE_IMAGE_LAYOUT;
                        break;
                    case 3:
                        type = TYPE_IMAGE_LAYOUT;
                        break;
                }
        }

        return type;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType may only return values below this count, so it must cover both layout
        // ids.
        return 2;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // No position is preselected.
        return false;
    }


    /**
     * Marks a value disabled when a SKU with status false has a specification code "key=value"
     * whose key equals the value's KeyID and whose value equals its ValueID, compared as strings.
     * For example, the code "12=345" disables the value with KeyID 12 and ValueID 345. Only the
     * first two parts split on "=" are read, and values are only ever set to disabled here, never
     * enabled again.
     */
    private void findUnavailableItem() {
        for (SKU sku : mProductResultModel.getSpu().getSKU()) {
            if (!sku.getStatus()) {
                String[] key_value = sku.getSpecificationCode().split("=");
                for (RequiredValue requiredValue : mRequired.getValues()) {
                    if (requiredValue.getKeyID().toString().equals(key_value[0])) {
                        if (requiredValue.getValueID().toString().equals(key_value[1])) {
                            requiredValue.setDisable(true);
                            // Stops at the first match, so each SKU disables at most one value.
                            break;
                        }
                    }
                }
            }
        }
    }


    //按属性值的图标或图片加载,都没有时加载产品图.
    public void displayImageWithRequireValue(RequiredValue value, ImageView view, int width, int height) {

        // Width and height come in dp and are turned into pixels with ToolsUtil.dip2px before the
        // image loads.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = ToolsUtil.dip2px(view.getContext(), width);
        params.height = ToolsUtil.dip2px(view.getContext(), height);
        view.setLayoutParams(params);

        // Order of sources: icon, then value image, then SPU image; a URL is skipped when it is
        // null, empty or contains "/empty-small".
        if (value.getIcon() != null && value.getIcon().length() > 0 && !value.getIcon().contains("/empty-small")) {
            // Each Glide load in this adapter caches on disk in every form, skips transforms and
            // animation, and shows the placeholder color while loading and on error.
            Glide.with(view.getContext()).load(StringUtil.updateImageUrl(value.getIcon(), 270, 360)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter().dontAnimate().dontTransform()
                    .error(R.color.common_image_placeholder)
                    .placeholder(R.color.common_image_placeholder)
                    .into(view);
        } else if (value.getImage() != null && value.getImage().length() > 0 && !value.getImage().contains("/empty-small")) {
            Glide.with(view.getContext()).load(StringUtil.updateImageUrl(value.getImage(), 270, 360)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter().dontAnimate().dontTransform()
                    .error(R.color.common_image_placeholder)
                    .placeholder(R.color.common_image_placeholder)
                    .into(view);
        }
        //否则显示产品默认图
        else {
            Glide.with(view.getContext()).load(StringUtil.updateImageUrl(mProductResultModel.getSpu().getImageUrl(), 270, 360))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .dontAnimate()
                    .dontTransform()
                    .error(R.color.common_image_placeholder)
                    .placeholder(R.color.common_image_placeholder)
                    .into(view);
        }
    }


    /**
     * Same as displayImageWithRequireValue, but a local drawable resource id is tried between the
     * icon and the value image; an id of 0 or less counts as none.
     */
    private void displaySelectImage(RequiredValue requiredValue, ImageView view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = ToolsUtil.dip2px(view.getContext(), width);
        params.height = ToolsUtil.dip2px(view.getContext(), height);
        view.setLayoutParams(params);

        if (requiredValue.getIcon() != null && requiredValue.getIcon().length() > 0 && !requiredValue.getIcon().contains("/empty-small")) {
            Glide.with(view.getContext()).load(StringUtil.updateImageUrl(requiredValue.getIcon(), 270, 360)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter().dontAnimate().dontTransform()
                    .error(R.color.common_image_placeholder)
                    .placeholder(R.color.common_image_placeholder)
                    .into(view);
        } else if (requiredValue.getDrawable() > 0) {
            //当加载本地资源的时候
            Glide.with(view.getContext()).load(requiredValue.getDrawable()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter().dontAnimate().dontTransform()
                    .error(R.color.common_image_placeholder)
                    .placeholder(R.color.common_image_placeholder)
                    .into(view);
        } else if (requiredValue.getImage() != null && requiredValue.getImage().length() > 0 && !requiredValue.getImage().contains("/empty-small")) {
            Glide.with(view.getContext()).load(StringUtil.updateImageUrl(requiredValue.getImage(), 270, 360)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter().dontAnimate().dontTransform()
                    .error(R.color.common_image_placeholder)
                    .placeholder(R.color.common_image_placeholder)
                    .into(view);
        } else {
            Glide.with(view.getContext()).load(StringUtil.updateImageUrl(mProductResultModel.getSpu()
                    .getImageUrl(), 270, 360))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .dontAnimate()
                    .dontTransform()
                    .error(R.color.common_image_placeholder)
                    .placeholder(R.color.common_image_placeholder)
                    .into(view);
        }
    }


    //显示颜色卡图
    public void displayColorCardRequireValue(RequiredValue value, ImageView view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = ToolsUtil.dip2px(view.getContext(), width);
        params.height = ToolsUtil.dip2px(view.getContext(), height);
        view.setLayoutParams(params);
        // Loads only the resource id from getDrawable, with no URL fallback.
        Glide.with(view.getContext()).load(value.getDrawable())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .dontAnimate()
                .dontTransform()
                .placeholder(R.color.common_image_placeholder)
                .error(R.color.common_image_placeholder)
                .into(view);
    }

    //显示产品默认图片
    public void displayDefaultImg(String image_url, ImageView view, int width, int height) {
        // image_url goes through StringUtil.updateImageUrl with 270 and 360, like the other URL
        // loads.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = ToolsUtil.dip2px(view.getContext(), width);
        params.height = ToolsUtil.dip2px(view.getContext(), height);
        view.setLayoutParams(params);
        Glide.with(view.getContext()).load(StringUtil.updateImageUrl(image_url, 270, 360))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .dontAnimate()
                .dontTransform()
                .placeholder(R.color.common_image_placeholder)
                .error(R.color.common_image_placeholder)
                .into(view);
    }


    /**
     * Sets the width and height of the InvalidTextEX (in dp) to match the image it sits on; the
     * font size is not changed.
     */
    private void setTextSize(InvalidTextEX invalidTextEX, int width, int height) {
        ViewGroup.LayoutParams params = invalidTextEX.getLayoutParams();
        params.width = ToolsUtil.dip2px(invalidTextEX.getContext(), width);
        params.height = ToolsUtil.dip2px(invalidTextEX.getContext(), height);
        invalidTextEX.setLayoutParams(params);
    }

    private class ViewHolderText {
        private ItemTagTextBinding binding;
    }

    private class ViewHolderImage {
        private ItemTagImageBinding binding;
    }


    /**
     * Leaves every value as it is unless every non-empty value contains "CM". Collections.min and
     * the temp_min line parse every value before the loop writes anything. So a value that is not
     * a whole number once "CM" is removed, such as "10.5CM", throws there and nothing is
     * converted. Example: "159CM" is 62.598 in, doubled 125.197, rounded to 125, halved to 62.5,
     * giving "62.5IN".
     */
    private void conversionCmToIn(Required pRequired) {
        boolean isNumber = true;

        for (RequiredValue requiredValue : pRequired.getValues()) {
            if (!TextUtils.isEmpty(requiredValue.getValue()) && !requiredValue.getValue().contains("CM")) {
                return;
            }
        }

        if (isNumber) {
            try {
            RequiredValue min_RequiredValue = Collections.min(pRequired.getValues(), new Comparator<RequiredValue>() {
                @Override
                public int compare(RequiredValue o1, RequiredValue o2) {

                    // Orders values by the integer left once every "CM" is removed.
                    String temp_o1 = o1.getValue().replace("CM", "");
                    String temp_o2 = o2.getValue().replace("CM", "");

                    return Integer.parseInt(temp_o1) - Integer.parseInt(temp_o2);
                }
            });
            int temp_min = (int) (Integer.parseInt(min_RequiredValue.getValue().replace("CM", "")) / 2.54);
                // Each original size is converted to inches and rounded to the nearest 0.5 in,
                // for example "160CM" becomes "63.0IN". long / double gives a double, hence the
                // ".0". Both value and text are overwritten.
                for (int i = 0; i < pRequired.getValues().size(); i++) {
                    RequiredValue requiredValue = pRequired.getValues().get(i);
                    double temp_in = Integer.parseInt(requiredValue.getValue().replace("CM", "")) / 2.54;
                    requiredValue.setValue(Math.round(temp_in * 2) / 2.0 + "IN");
                    requiredValue.setText(Math.round(temp_in * 2) / 2.0 + "IN");
                }
            } catch (NumberFormatException e) {
                // A parse failure is only logged, and every value keeps its centimetre text.
                e.printStackTrace();
            }
        }
    }
}
