/*
 * Adapts a list of room JSONObjects to an ExpandableListView, where each object is one group with
 * exactly one child. getGroupView fills a GroupHolder kept in the row's tag and loads the picture
 * with xUtils' image loader, or shows a placeholder. It also attaches a click listener to the
 * picture. getChildView shows the same object's "description". Ids are plain positions, so
 * hasStableIds reports false.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.comm.Constant;

import java.util.ArrayList;

import org.json.JSONObject;
import org.xutils.x;

/**
 * Room types of a hotel: each group shows the room's picture, name and price, and expands to one
 * child with the room's description. A tap on the picture goes to the image listener with the
 * group position.
 */
public class MyExpandListViewAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Read by every getter. It starts empty, which means zero groups.
     */
    private ArrayList<JSONObject> data = new ArrayList<>();
    private ImageOnListener imageListener;

    public MyExpandListViewAdapter(Context context) {
        this.context = context;
    }

    public void setImageListener(ImageOnListener imageListener) {
        this.imageListener = imageListener;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Fixed at one, so getChildId always returns 0 and getChild ignores childPosition.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the description string, or an empty string when the key is missing.
        return data.get(groupPosition).optString("description");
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
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.expandlist_group_items, null);
            holder.ivRoom = (ImageView) convertView.findViewById(R.id.iv_room);
            holder.tvRoomName = (TextView) convertView.findViewById(R.id.tv_room_name);
            holder.tvRoomPrice = (TextView) convertView.findViewById(R.id.tv_room_price);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        JSONObject room = data.get(groupPosition);
        // optString yields an empty string when "image" is absent, which also takes the
        // placeholder branch.
        if (!room.optString("image").isEmpty()) {
            x.image().bind(holder.ivRoom, room.optString("image"));
        } else {
            // Set explicitly so that a recycled group row does not keep the previous room's
            // picture.
            holder.ivRoom.setImageResource(R.drawable.load_error);
        }
        holder.tvRoomName.setText(room.optString("name"));
        // optDouble gives NaN when "price" is missing, and that value goes to Constant.saveNum
        // unchanged.
        holder.tvRoomPrice.setText("¥" + Constant.saveNum(room.optDouble("price")));
        // Rebound on every call with the final groupPosition, so a recycled view reports its
        // current group rather than the one it was built for.
        holder.ivRoom.setOnClickListener(v -> {
            if (imageListener != null) {
                imageListener.imageClick(groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // No holder is used here, so the description view is looked up again on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expandlist_child_items, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_room_desc)).setText(data.get(groupPosition).optString("description"));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive clicks.
        return true;
    }

    /**
     * Gets the group position of the room whose picture was tapped.
     */
    public interface ImageOnListener {
        void imageClick(int position);
    }

    class GroupHolder {
        ImageView ivRoom;
        TextView tvRoomName;
        TextView tvRoomPrice;
    }
}
