/*
 * Keeps an in-memory list of experiencers shown in a SuperListView. The add row opens
 * AddPassengerActivity with request 1001. Tapping an entry opens EditPassengerActivity with
 * request 1002 and remembers which entry was tapped. OK results either append a new entry or
 * replace the tapped one, and then the list is redrawn. getNumber returns the current count.
 */
package com.hg.superflight.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.activity.AddPassengerActivity;
import com.hg.superflight.activity.AppointmentExperienceActivity;
import com.hg.superflight.activity.EditPassengerActivity;
import com.hg.superflight.adapter.ExperiencerAdapter;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.entity.Experiencer;
import com.hg.superflight.view.SuperListView;

import java.util.ArrayList;

public class ExperiencerFragment extends BaseFragment<AppointmentExperienceActivity> {


    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.lv_commom)
    SuperListView lvCommom;

    private ExperiencerAdapter adapter;
    private ArrayList<Experiencer> data=new ArrayList<>();
    /**
     * -1 until an entry is tapped. Results for request 1002 replace the entry at this index.
     */
    private int editIndex=-1;

    public static ExperiencerFragment newInstance() {
        Bundle args = new Bundle();

        ExperiencerFragment fragment = new ExperiencerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

        // The adapter is given this same ArrayList, so add and set calls followed by
        // notifyDataSetChanged show up in the list.
        adapter=new ExperiencerAdapter(getActivity(),data);

        lvCommom.setAdapter(adapter);

        lvCommom.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent=new Intent(getActivity(),EditPassengerActivity.class);
            editIndex=position;
            intent.putExtra("type","experiencer");
            intent.putExtra("id",data.get(position).getId());
            intent.putExtra("name",data.get(position).getName());
            startActivityForResult(intent,1002);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK, or one with no Intent, leaves the list unchanged.
        if(resultCode==Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case 1001:
                    if(data!=null)
                    {
                        // A new entry is built from the returned name and idcard extras.
                        this.data.add(new Experiencer(data.getStringExtra("name"),data.getStringExtra("idcard")));
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 1002:
                    if(data!=null)
                    {
                        // The tapped entry is replaced with one built from the returned name and
                        // id extras.
                        this.data.set(editIndex,new Experiencer(data.getStringExtra("name"),data.getStringExtra("id")));
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }

        }
    }

    public int getNumber()
    {
        return data.size();
    }

    @OnClick(R.id.ll_add)
    public void onViewClicked() {

        Intent intent=new Intent(getActivity(), AddPassengerActivity.class);
        intent.putExtra("type","experiencer");
        startActivityForResult(intent,1001);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_experiencer;
    }
}
