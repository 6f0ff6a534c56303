/*
 * Lists a user's messages as rows showing the title, the creation time and a read or unread icon,
 * and opens MessageDialogBoxActivity for the tapped message. The list is held by reference and can
 * be replaced through its setter. Each row reads its message by position every time it is bound.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.ResultModel.User_message_website;
import tlz.com.app.ericdress.mvvm.view.activity.MessageDialogBoxActivity;

public class MessageListAdapter extends BaseAdapter{
    Context context;
    List<User_message_website> messageList;

    public MessageListAdapter(Context context,List<User_message_website> messageList) {
        this.context=context;
        this.messageList=messageList;
    }

    @Override public int getCount() {return messageList.size();}

    @Override public Object getItem(int i) {return null;}

    @Override public long getItemId(int i) {return 0;}

    @Override public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHodler mViewHodler =null;
        if (convertView==null) {
            mViewHodler = new ViewHodler();
            convertView = View.inflate(context, R.layout.item_lv_message,null);
            mViewHodler.iv_item_message_indicator = (ImageView) convertView.findViewById(R.id.iv_item_message_indicator);
            mViewHodler.tv_item_message_content =(TextView) convertView.findViewById(R.id.tv_item_message_content);
            mViewHodler.tv_item_message_date =(TextView) convertView.findViewById(R.id.tv_item_message_date);
            convertView.setTag(mViewHodler);
        }else {
            mViewHodler=(ViewHodler) convertView.getTag();
        }

        // Every field is set on each bind, because a recycled row still shows the previous
        // message's values.
        mViewHodler.tv_item_message_content.setText(messageList.get(position).getTitle());
        mViewHodler.tv_item_message_date.setText(messageList.get(position).getCreateTimeStr());
        // Only MessageStatus 2 shows the read icon; any other status, such as 0 or 1, shows the
        // unread icon.
        if (messageList.get(position).getMessageStatus()==2) {
            mViewHodler.iv_item_message_indicator.setImageResource(R.mipmap.read_message);
        }else {
            mViewHodler.iv_item_message_indicator.setImageResource(R.mipmap.unread_message);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Redraws the rows from the current list before the activity starts; it does not
                // change any message's status by itself.
                notifyDataSetChanged();
                Intent intent =new Intent(context, MessageDialogBoxActivity.class);
                // Only the message's ID is passed, under the key "message_id".
                intent.putExtra("message_id",messageList.get(position).getID());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    public List<User_message_website> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<User_message_website> messageList) {
        // The new list is taken by reference, and the rows are not redrawn until
        // notifyDataSetChanged is called.
        this.messageList = messageList;
    }

    class ViewHodler {
        ImageView iv_item_message_indicator;
        TextView tv_item_message_content;
        TextView tv_item_message_date;
    }
}
