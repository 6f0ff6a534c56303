/*
 * Supplies a fixed two-level list to an ExpandableListView: each group is a language name and each
 * child is one of four bundled verse images for that language. createData fills a LinkedHashMap
 * once, from the constructor. Every group lookup turns the key set into an array and indexes it by
 * group position, which relies on the map keeping insertion order. Group rows show the key text,
 * and child rows show a "Verse" label built from the child id and load the image resource through
 * Glide.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;

public class InvitationListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Maps a language name to its mipmap resource ids. Insertion order defines group order, and
     * each list holds exactly four ids, which getChildId relies on.
     */
    private              Map<String, List<Integer>> myData;

    public InvitationListViewAdapter() {
        createData();
    }

    @Override
    public int getGroupCount() {
        return myData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The map holds twelve keys, so toArray cannot use the four-slot array and returns a new
        // array of all keys in insertion order; position 0 is "English".
        String[] key_array = myData.keySet().toArray(new String[4]);

        return myData.get(key_array[groupPosition]).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        String[] key_array = myData.keySet().toArray(new String[4]);
        // Returns the group's whole list of image ids, not its title.
        return myData.get(key_array[groupPosition]);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String[] key_array = myData.keySet().toArray(new String[4]);
        return myData.get(key_array[groupPosition]).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Numbers children 1 to 48 across all groups by assuming four children per group. Group 1,
        // child 2 gives 1*4 + 2 + 1 = 7, and the image at that place is verse_7, so the label
        // matches the resource.
        return groupPosition * 4 + childPosition + 1;
    }

    @Override
    public boolean hasStableIds() {
        // Ids depend only on positions, and the data is not changed after construction, so an id
        // stays the same between calls.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Views are inflated and their holders stored in the tag only when there is no view to
        // recycle.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.fragment_invitation_printing_group_layout, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.ftv_title_group_item = (FontTextView) convertView.findViewById(R.id.ftv_title_group_item);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        String[] key_array = myData.keySet().toArray(new String[4]);
        // The title is the map key at this position; for example, position 11 shows "Português".
        groupViewHolder.ftv_title_group_item.setText(key_array[groupPosition]);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.fragment_invitation_printing_child_layout, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.ftv_title_child_item = (FontTextView) convertView.findViewById(R.id.ftv_title_child_item);
            childViewHolder.iv_image_child_item = (ImageView) convertView.findViewById(R.id.iv_image_child_item);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // The label comes from getChildId, so the third Français image reads "Verse7".
        childViewHolder.ftv_title_child_item.setText("Verse" + getChildId(groupPosition, childPosition));
        String[] key_array = myData.keySet().toArray(new String[4]);
        // Glide is given the integer resource id and loads the bundled image, scaled to fit and
        // cross-faded in. Loading into the recycled ImageView replaces whatever it showed before.
        Glide.with(parent.getContext()).load(myData.get(key_array[groupPosition]).get(childPosition))
             .fitCenter()
             .crossFade()
             .into(childViewHolder.iv_image_child_item);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // 製造初始化資料
    private void createData() {
        // Twelve groups of four images are added in a fixed order. A group with a different size
        // would throw off the numbering in getChildId.
        myData = new LinkedHashMap<>();
        List<Integer> temp_english = new ArrayList();
        temp_english.add(R.mipmap.verse_1);
        temp_english.add(R.mipmap.verse_2);
        temp_english.add(R.mipmap.verse_3);
        temp_english.add(R.mipmap.verse_4);
        myData.put("English", temp_english);
        List<Integer> temp_Français = new ArrayList();
        temp_Français.add(R.mipmap.verse_5);
        temp_Français.add(R.mipmap.verse_6);
        temp_Français.add(R.mipmap.verse_7);
        temp_Français.add(R.mipmap.verse_8);
        myData.put("Français", temp_Français);
        List<Integer> temp_Español = new ArrayList();
        temp_Español.add(R.mipmap.verse_9);
        temp_Español.add(R.mipmap.verse_10);
        temp_Español.add(R.mipmap.verse_11);
        temp_Español.add(R.mipmap.verse_12);
        myData.put("Español", temp_Español);
        List<Integer> temp_Deutsch = new ArrayList();
        temp_Deutsch.add(R.mipmap.verse_13);
        temp_Deutsch.add(R.mipmap.verse_14);
        temp_Deutsch.add(R.mipmap.verse_15);
        temp_Deutsch.add(R.mipmap.verse_16);
        myData.put("Deutsch", temp_Deutsch);
        List<Integer> temp_Svenska = new ArrayList();
        temp_Svenska.add(R.mipmap.verse_17);
        temp_Svenska.add(R.mipmap.verse_18);
        temp_Svenska.add(R.mipmap.verse_19);
        temp_Svenska.add(R.mipmap.verse_20);
        myData.put("Svenska", temp_Svenska);
        List<Integer> temp_Norsk = new ArrayList();
        temp_Norsk.add(R.mipmap.verse_21);
        temp_Norsk.add(R.mipmap.verse_22);
        temp_Norsk.add(R.mipmap.verse_23);
        temp_Norsk.add(R.mipmap.verse_24);
        myData.put("Norsk", temp_Norsk);
        List<Integer> temp_Dansk = new ArrayList();
        temp_Dansk.add(R.mipmap.verse_25);
        temp_Dansk.add(R.mipmap.verse_26);
        temp_Dansk.add(R.mipmap.verse_27);
        temp_Dansk.add(R.mipmap.verse_28);
        myData.put("Dansk", temp_Dansk);
        List<Integer> temp_Pyccknn = new ArrayList();
        temp_Pyccknn.add(R.mipmap.verse_29);
        temp_Pyccknn.add(R.mipmap.verse_30);
        temp_Pyccknn.add(R.mipmap.verse_31);
        temp_Pyccknn.add(R.mipmap.verse_32);
        myData.put("Русский", temp_Pyccknn);
        List<Integer> temp_Suomi = new ArrayList();
        temp_Suomi.add(R.mipmap.verse_33);
        temp_Suomi.add(R.mipmap.verse_34);
        temp_Suomi.add(R.mipmap.verse_35);
        temp_Suomi.add(R.mipmap.verse_36);
        myData.put("Suomi", temp_Suomi);
        List<Integer> temp_Nederland = new ArrayList();
        temp_Nederland.add(R.mipmap.verse_37);
        temp_Nederland.add(R.mipmap.verse_38);
        temp_Nederland.add(R.mipmap.verse_39);
        temp_Nederland.add(R.mipmap.verse_40);
        myData.put("Nederland", temp_Nederland);
        List<Integer> temp_Italiano = new ArrayList();
        temp_Italiano.add(R.mipmap.verse_41);
        temp_Italiano.add(R.mipmap.verse_42);
        temp_Italiano.add(R.mipmap.verse_43);
        temp_Italiano.add(R.mipmap.verse_44);
        myData.put("Italiano", temp_Italiano);
        List<Integer> temp_Português = new ArrayList();
        temp_Português.add(R.mipmap.verse_45);
        temp_Português.add(R.mipmap.verse_46);
        temp_Português.add(R.mipmap.verse_47);
        temp_Português.add(R.mipmap.verse_48);
        myData.put("Português", temp_Português);
    }

    private class GroupViewHolder {
        private FontTextView ftv_title_group_item;
    }

    private class ChildViewHolder {
        private FontTextView ftv_title_child_item;
        private ImageView    iv_image_child_item;
    }
}
