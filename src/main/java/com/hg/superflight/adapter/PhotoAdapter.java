/*
 * Supplies image rows, each binding one string from the list passed to the constructor through the
 * xUtils image loader, or showing an error drawable when that entry is null. Row count and items
 * both come from that string list. Rows are recycled through a holder stored in each view's tag.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hg.superflight.R;
import com.hg.superflight.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONObject;
import org.xutils.x;

public class PhotoAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<JSONObject> data=new ArrayList<JSONObject>();
    private static final String TAG = "PhotoAdapter";
    private ArrayList<String> strData=new ArrayList<String>();

    /**
     * Keeps the caller's list itself rather than a copy, so the row count follows that list's
     * current size.
     */
    public PhotoAdapter(Context context, ArrayList<String> strData) {
        this.context=context;
        this.strData=strData;
    }

    public void setPhotoData(ArrayList<JSONObject> data) {
        this.data=data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return strData.size();
    }

    @Override
    public Object getItem(int position) {
        return strData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold vHold;
        if (convertView == null) {
            // Inflated only when no recycled row is offered; the single ImageView is then cached
            // in the tag for later reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_plane, null);
            vHold = new ViewHold();
            vHold.iv_plane = (ImageView) convertView.findViewById(R.id.iv_plane);
            convertView.setTag(vHold);
        } else {
            vHold = (ViewHold) convertView.getTag();
        }
        // A null entry shows load_error without calling the loader; an empty but non-null string
        // is still passed to x.image().bind and logged.
        if(strData.get(position) !=null){
            LogUtil.d(TAG,strData.get(position));
            x.image().bind(vHold.iv_plane, strData.get(position));
        }else{
            vHold.iv_plane.setImageResource(R.drawable.load_error);
        }
        return convertView;
    }

    class ViewHold {
        ImageView iv_plane;
    }
}
