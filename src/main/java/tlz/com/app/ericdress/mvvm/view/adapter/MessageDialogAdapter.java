/*
 * Renders a conversation's messages as chat rows and, for messages with attachments, a nested grid
 * of attachment images. Each message picks a row layout by its AdminID: 0 gives a user row with
 * the logged-in user's portrait and an image grid, and any other value gives a service row without
 * a grid. Attachment URLs are split from a comma-separated string into a GridViewAdapter. Tapping
 * a grid cell opens MessageShowImageActivity with all of that message's URLs and the tapped index.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.models.RequestModel.CheckGoodAdapterViewHdle;
import tlz.com.app.ericdress.models.ResultModel.User_message_website;
import tlz.com.app.ericdress.mvvm.view.activity.MessageShowImageActivity;

public class MessageDialogAdapter extends MyBaseAdapter {
    LayoutInflater mInflater;
    Context        context;
    /**
     * getView reads this list by position on every call, and it can be swapped through the setter,
     * so it must cover every position the ListView asks for.
     */
    public List<User_message_website> userMessageWebsiteList;


    public MessageDialogAdapter(Context context, List<User_message_website> userMessageWebsiteList) {
        super(userMessageWebsiteList, context);
        this.context               = context;
        this.userMessageWebsiteList = userMessageWebsiteList;
        //利用系统Context既LayoutInflater可以資產布局文件
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // An AdminID below 2 is returned as the type, so 0 and 1 map to themselves and any larger
        // value gives -1; getView treats only type 0 specially.
        Integer result =-1;
        if (userMessageWebsiteList.get(position).getAdminID()<2) {
            result =userMessageWebsiteList.get(position).getAdminID();
        }
        return result;
    }

    @Override
    public int getViewTypeCount() {
        // The ListView uses this count to keep a separate pool of recycled views for each type.
        return 2;
    }

    @Override public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder mViewHodler = null;
        if (convertView == null) {
            // Type 0 uses the user layout with an attachment grid. Any other type uses the service
            // layout, whose holder leaves gv_dialog_image null.
            if (getItemViewType(position) == 0) {
                mViewHodler = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_message_dialog, null);
                mViewHodler.iv_item_message_dialog_portrait = (ImageView) convertView.findViewById(
                        R.id.iv_item_message_dialog_portrait);
                mViewHodler.tv_item_message_dialog_content = (TextView) convertView.findViewById(
                        R.id.tv_item_message_dialog_content);
                mViewHodler.gv_dialog_image = (GridView) convertView.findViewById(R.id.gv_dialog_image);
                // The portrait path comes from the logged-in user stored in shared preferences. It
                // is applied only when a user row is first inflated, and recycled user rows keep
                // that portrait.
                String path = SharedPreferencesUtil.getLoginUser(context, AppContext.UserKey, "")
                                                   .getUserInfoExtend()
                                                   .getHeadImage();
                if (!TextUtils.isEmpty(path)) {
                    // An https path is loaded only if it ends in "jpeg", "jpg" or "png". Other https paths leave
                    // the ImageView untouched. A path not starting with https is treated as
                    // relative and prefixed with the image host.
                    if (path.startsWith("https")) {
                        if (path.endsWith("jpeg") || path.endsWith("jpg") || path.endsWith("png")) {
                            GlideUtil.loadUserImage(context,path,mViewHodler.iv_item_message_dialog_portrait);
                        }
                    } else {
                        path = "https://simages.shop.example" + path;
                        GlideUtil.loadUserImage(context,path,mViewHodler.iv_item_message_dialog_portrait);
                    }
                } else {
                    // With no stored path, any Glide load pending on the view is cleared before
                    // the default head image is set.
                    Glide.clear(mViewHodler.iv_item_message_dialog_portrait);
                    mViewHodler.iv_item_message_dialog_portrait.setImageResource(R.mipmap.default_headimg);
                }
                convertView.setTag(mViewHodler);
            } else {
                mViewHodler = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_message_dialog_service, null);
                mViewHodler.iv_item_message_dialog_portrait = (ImageView) convertView.findViewById(
                        R.id.iv_item_message_dialog_portraits);
                mViewHodler.tv_item_message_dialog_content = (TextView) convertView.findViewById(
                        R.id.tv_item_message_dialog_contents);
            }
            convertView.setTag(mViewHodler);
        } else {
            mViewHodler = (ViewHolder) convertView.getTag();
        }
        // AttachURL holds comma-separated image URLs; an empty or null value means the message has
        // no attachments.
        String                    s          = userMessageWebsiteList.get(position).getAttachURL();

        if (getItemViewType(position)==0) {
            // User rows get four leading spaces before the content parsed by Html.fromHtml;
            // service rows show the parsed content as it is.
            mViewHodler.tv_item_message_dialog_content.setText("    "+Html.fromHtml(userMessageWebsiteList.get(position).getContent()));
        }else {
            mViewHodler.tv_item_message_dialog_content.setText(Html.fromHtml(userMessageWebsiteList.get(position).getContent()));
        }
        // The null check keeps service rows, which have no grid, out of this branch even when they
        // carry attachments.
        if (!TextUtils.isEmpty(s) && mViewHodler.gv_dialog_image != null) {
            mViewHodler.gv_dialog_image.setVisibility(View.VISIBLE);
            // For example, "a.jpg,b.png" gives two grid cells. A trailing comma adds no empty
            // cell, because split drops trailing empty strings.
            String[]                  strs       = s.split(",");
            ArrayList<String>         attaList = new ArrayList<String>();
            for (int i = 0; i < strs.length; i++) {
                attaList.add(strs[i]);
            }

            // A new adapter and click listener are set on each bind, so a recycled grid shows only
            // this message's attachments.
            GridViewAdapter adapter = new GridViewAdapter(context, attaList);
            mViewHodler.gv_dialog_image.setAdapter(adapter);
            mViewHodler.gv_dialog_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // This position is the tapped grid cell and hides the row's position; it is sent
                // as the index into the full URL list.
                @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    Intent intent = new Intent(context, MessageShowImageActivity.class);
                    intent.putStringArrayListExtra("showimages", attaList);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            });
        } else if (mViewHodler.gv_dialog_image != null) {
            // a recycled row must not keep the previous message's images
            mViewHodler.gv_dialog_image.setVisibility(View.GONE);
        }


        return convertView;
    }

    public List<User_message_website> getUserMessageWebsiteList() {
        return userMessageWebsiteList;
    }

    public void setUserMessageWebsiteList(List<User_message_website> userMessageWebsiteList) {
        // Replacing the list does not redraw the ListView by itself.
        this.userMessageWebsiteList = userMessageWebsiteList;
    }

    public class ViewHolder {
        public TextView  tv_item_message_dialog_content;
        public ImageView iv_item_message_dialog_portrait;
        public GridView gv_dialog_image;
    }

    /**
     * Shows one attachment image per URL. The holder field is overwritten on every getView call
     * and is used only within that call.
     */
    class GridViewAdapter extends BaseAdapter {
        List<String> list;
        Context context;
        CheckGoodAdapterViewHdle listItemView;

        public GridViewAdapter(Context _context, List<String> _list) {
            list =_list;
            context=_context;
        }

        @Override public int getCount() {
            return list.size();
        }

        @Override public Object getItem(int position) {
            return list.get(position);
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater=LayoutInflater.from(context);
            if (convertView==null) {
                listItemView = new CheckGoodAdapterViewHdle();
                convertView =  inflater.inflate(R.layout.item_show_image, null);
                listItemView.imageUrl = (ImageView) convertView.findViewById(R.id.iv_item_show_addimg);
                convertView.setTag(listItemView);
            }else {
                listItemView = (CheckGoodAdapterViewHdle) convertView.getTag();
            }

            // Each bind loads the URL into the recycled ImageView through GlideUtil, replacing the
            // image shown before.
            GlideUtil.loadImage(context, list.get(position), listItemView.imageUrl);
            return convertView;
        }
    }
}
