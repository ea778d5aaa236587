/*
 * Lists experiencers, each row showing a name and an ID, with a delete icon that removes that
 * row's entry and redraws. The constructor's list is held by reference in a public field, so
 * removals here change the caller's list as well. Rows are recycled through a holder kept in the
 * view tag.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.entity.Experiencer;

import java.util.List;

public class ExperiencerAdapter extends BaseAdapter {
	public Context mContext;
	public List<Experiencer> mList;

	public ExperiencerAdapter(Context context, List<Experiencer> experiencers) {
		mContext = context;
		mList = experiencers;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View opt_view, ViewGroup opt_parnet) {
		ViewHolder holder;
		View view;
		if (opt_view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(
					R.layout.experiencer_item, null);
			holder.name = (TextView) view
					.findViewById(R.id.tv_name);
			holder.idcard = (TextView) view.findViewById(R.id.tv_idcard);
			view.setTag(holder);
		} else {
			view = opt_view;
			holder = (ViewHolder) view.getTag();
		}
		Experiencer experiencer=mList.get(position);
		holder.name.setText(experiencer.getName());
		holder.idcard.setText(experiencer.getId());
		// The delete view is looked up on every bind rather than cached in the holder. Its
		// listener is replaced each time so it refers to the position just bound.
		View iv_delete = view.findViewById(R.id.iv_delete);
		// Removing an index shifts later entries down by one. In a list of three, deleting
		// position 0 makes the old position 1 entry the new position 0 after the redraw rebinds
		// the rows.
		iv_delete.setOnClickListener(v -> { mList.remove(position);
			notifyDataSetChanged();
		});
		return view;
	}

	class ViewHolder {
		private ImageView deleteIcon;
		 private TextView name,idcard;
	}
}
