/*
 * Feeds an expandable list with one group row for each entry of good_list and exactly one child
 * row under each group. A group row shows the entry's name, price, jingle text and icon. Its child
 * row shows up to five photos and two clickable areas. Both kinds of row inflate their layout
 * once, keep a ButterKnife-bound holder in the view's tag and rebind it on every call, so a
 * recycled row gets fresh content. Clicks in the child row go to the two listeners passed to the
 * constructor, which read the group position back from the clicked view's tag.
 */
package com.fennorio.poemandtravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.entity.StoreDetailBean;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.List;

public class HotelRoomExpandableListViewAdapter extends BaseExpandableListAdapter {
    /**
     * Entries backing the rows, indexed by group position. The group count comes from its size,
     * and every row reads its data from it.
     */
    private List<StoreDetailBean.DatasEntity.GoodListEntity> good_list;
    private Context context;
    /**
     * One shared listener for the image strip of every child row. It tells the rows apart only by
     * the view tag.
     */
    private MyClickListener mListener;
    private MyChoiceClickListener myChoiceClickListener;
    public HotelRoomExpandableListViewAdapter(Context context, List<StoreDetailBean.DatasEntity.GoodListEntity> good_list, MyClickListener listener, MyChoiceClickListener myChoiceClickListener) {
       this.good_list=good_list;
        this.context=context;
        this.mListener=listener;
        this.myChoiceClickListener=myChoiceClickListener;
    }
    /**
     * Turns a view click into a call with the group position. The position is taken from the
     * view's Integer tag, which getChildView sets. A view with no tag would fail when the null tag
     * is unboxed to int.
     */
    public static abstract class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
    /**
     * Same tag-to-position scheme as MyClickListener, used for the choice text of each child row.
     */
    public static abstract class MyChoiceClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
    @Override
    public int getGroupCount() {
        return good_list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child, the row with its photos and choice text, so
        // childPosition is always 0 here.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the position itself, not the entry. Callers that need data use good_list
        // directly.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they follow index rather than entry if good_list changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates only when there is no view to recycle. The holder then rides in the tag, so
        // later calls skip the view lookups.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_hotel_room_group,null);
            ViewHolder viewHolder= new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        ViewHolder viewHolder= (ViewHolder) convertView.getTag();
        viewHolder.tvItemHotelRoomName.setText(good_list.get(groupPosition).getGoods_name());
        // Appending "" turns the price into a String, so the text overload of setText is used
        // whatever the price's type.
        viewHolder.tvHotelRoomPrice.setText(good_list.get(groupPosition).getGoods_price()+"");
        viewHolder.tvItemHotelRoomDepict.setText(good_list.get(groupPosition).getGoods_jingle());
        Glide.with(context).load(good_list.get(groupPosition).getGoods_image_url()).into(viewHolder.ivItemHotelRoomIcon);
        // Only the collapsed state sets the arrow image. On expand this method sets none, so the
        // arrow keeps what the layout or an earlier call gave it.
        if (!isExpanded){
            viewHolder.ivRightIcon.setImageResource(R.mipmap.right_icon);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
      if (convertView==null){
          convertView=LayoutInflater.from(context).inflate(R.layout.item_hotel_room,null);
          ViewHolder2 viewHolder2=new ViewHolder2(convertView);
          convertView.setTag(viewHolder2);
      }
        ViewHolder2 viewHolder2= (ViewHolder2) convertView.getTag();
        // Photos map to the five image slots by index, e.g. three photos fill slots 1 to 3. Photos
        // past the fifth fall to default and are not shown. All slots are cleared first, so slots
        // beyond the photo count of a recycled row keep no photo of another group.
        Glide.clear(viewHolder2.ivImage1);
        Glide.clear(viewHolder2.ivImage2);
        Glide.clear(viewHolder2.ivImage3);
        Glide.clear(viewHolder2.ivImage4);
        Glide.clear(viewHolder2.ivImage5);
        // Runs once per photo, and the switch picks the slot by index. A group with no photos
        // leaves all five slots cleared.
        for (int i=0;i<good_list.get(groupPosition).getGoods_photo().size();i++){
           switch (i){
               case 0:
                   Glide.with(context).load(good_list.get(groupPosition).getGoods_photo().get(0)).into(viewHolder2.ivImage1);
                   break;
               case 1:
                   Glide.with(context).load(good_list.get(groupPosition).getGoods_photo().get(1)).into(viewHolder2.ivImage2);
                   break;
               case 2:
                   Glide.with(context).load(good_list.get(groupPosition).getGoods_photo().get(2)).into(viewHolder2.ivImage3);
                   break;
               case 3:
                   Glide.with(context).load(good_list.get(groupPosition).getGoods_photo().get(3)).into(viewHolder2.ivImage4);
                   break;
               case 4:
                   Glide.with(context).load(good_list.get(groupPosition).getGoods_photo().get(4)).into(viewHolder2.ivImage5);
                   break;
                   default:
           }
        }
        // The tags are set on every call because a recycled child row may have belonged to another
        // group. The shared listeners then read the current group from the tag.
        viewHolder2.prlImages.setOnClickListener(mListener);
        viewHolder2.prlImages.setTag(groupPosition);
        viewHolder2.tvUserGotoChoice.setOnClickListener(myChoiceClickListener);
        viewHolder2.tvUserGotoChoice.setTag(groupPosition);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected. Their clicks are handled only by the listeners set on the
        // image strip and the choice text.
        return false;
    }
    /**
     * Holder for the child row. The constructor fills its fields from the row's views through
     * ButterKnife.
     */
    static class ViewHolder2 {
        @Bind(R.id.iv_image_1)
        ImageView ivImage1;
        @Bind(R.id.iv_image_2)
        ImageView ivImage2;
        @Bind(R.id.iv_image_3)
        ImageView ivImage3;
        @Bind(R.id.iv_image_4)
        ImageView ivImage4;
        @Bind(R.id.iv_image_5)
        ImageView ivImage5;
        @Bind(R.id.tv_user_goto_choice)
        TextView tvUserGotoChoice;
        @Bind(R.id.prl_images)
        PercentLinearLayout prlImages;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holder for the group row. Its fields are filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.iv_item_hotel_room_icon)
        ImageView ivItemHotelRoomIcon;
        @Bind(R.id.tv_item_hotel_room_name)
        TextView tvItemHotelRoomName;
        @Bind(R.id.tv_item_hotel_room_depict)
        TextView tvItemHotelRoomDepict;
        @Bind(R.id.iv_right_icon)
        ImageView ivRightIcon;
        @Bind(R.id.tv_hotel_room_price)
        TextView tvHotelRoomPrice;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
