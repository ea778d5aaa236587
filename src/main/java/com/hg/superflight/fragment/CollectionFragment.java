/*
 * Shows the user's saved hotels or attractions in a pull-to-refresh list, depending on the "type"
 * argument, where 1 means hotels and any other value means attractions. initData wires the tap and
 * long-press handlers, reads the type and loads the list; refresh clears the adapter and reloads
 * the same type. Both loaders replace the shared list field and pass it to the adapter. Taps and
 * deletes then read rows from that field by position. Deletion is a Retrofit call whose success
 * removes the row locally.
 */
package com.hg.superflight.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CollectionActivity;
import com.hg.superflight.activity.HotelDetailActivity;
import com.hg.superflight.activity.TicketDetailsActivity;
import com.hg.superflight.adapter.rv.RvCollectionAdapter;
import com.hg.superflight.base.BaseDialog;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.bean.BeanCollection;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.HotelCollectionApi;
import com.hg.superflight.easyapi.api.QueryFavoriteAttractionsApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.dialog.MessageDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CollectionFragment extends BaseFragment<CollectionActivity> {

    /**
     * Read from the arguments in initData; the click handlers read it only when they fire, which
     * is after it has been set.
     */
    private int type;
    @BindView(R.id.rv_collection)
    RecyclerView rvCollection;
    @BindView(R.id.sm_collection)
    SmartRefreshLayout smCollection;
   RvCollectionAdapter rvCollectionAdapter;

    /**
     * Stores type under "type"; initData falls back to 1, the hotel list, when the key is absent.
     */
    public static CollectionFragment newInstance(int type) {
        Bundle args = new Bundle();
        CollectionFragment fragment = new CollectionFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passed to both list APIs; nothing in this class changes it, so each request asks for page 1.
     */
    private int pageNo = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    /**
     * Holds the rows used by item clicks and deletes. It is set by a non-empty hotel response or
     * by the attractions response.
     */
    List<BeanCollection.DataBean.RowsBean> list;
    @Override
    protected void initData() {
       rvCollectionAdapter = new RvCollectionAdapter(context);
       // The handler relies on list having been set by a successful load. Type 1 opens
       // HotelDetailActivity with the row id as "hotel_id", and any other type opens the ticket
       // details for that id.
       rvCollectionAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
           if (type != 1) {
               TicketDetailsActivity.start(context, list.get(position).getId());
               return;
           }
           Intent intent = new Intent(context, HotelDetailActivity.class);
           intent.putExtra("hotel_id",list.get(position).getId());
           startActivity(intent);
       });
       // A long press asks for confirmation in a dialog before deleting, and returns false after
       // showing it.
       rvCollectionAdapter.setOnItemLongClickListener((recyclerView, itemView, position) -> {
           new MessageDialog.Builder(context)
                   .setMessage(R.string.sure_delete_collection)
                   .setConfirm("确定")
                   .setCancel("取消")
                       .setListener(new MessageDialog.OnListener() {
                           @Override
                           public void onConfirm(BaseDialog dialog) {
                               dialog.dismiss();
                               // The delete request uses the row at the position captured at the
                               // long click, and that same row is removed when it succeeds.
                               final BeanCollection.DataBean.RowsBean row = list.get(position);
                               // The same deleteHotelCollection call with the token and row id is
                               // used for both hotels and attractions.
                               BaseUtil.getBasisProtocol().deleteHotelCollection(BaseUtil.getToken(),row.getId()).enqueue(new Callback<BeanPublic>() {
                                   @Override
                                   public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                                       Timber.e("%s",response.raw());
                                       // A null body shows the failure toast. A body whose code
                                       // differs from codeStatus shows nothing, and a matching
                                       // code removes the row and shows success.
                                       if(BaseUtil.isObject(response.body())){
                                           Timber.d(response.body().toString());
                                           if(response.body().getCode() == BaseUtil.codeStatus){
                                               // Removing by object rather than by index means
                                               // that, if a refresh has replaced list in the
                                               // meantime, nothing is removed unless the new list
                                               // holds an equal row.
                                               list.remove(row);
                                               rvCollectionAdapter.notifyDataSetChanged();
                                               ToastUtils.show(R.string.delete_collection_success);
                                           }
                                       }else {
                                           Timber.d(response.message());
                                           ToastUtils.show(R.string.delete_collection_failed);
                                       }
                                   }

                                   @Override
                                   public void onFailure(Call<BeanPublic> call, Throwable t) {
                                       // Network or parse failures only log the stack trace and
                                       // show the generic loading_error toast.
                                       t.printStackTrace();
                                       ToastUtils.show(R.string.loading_error);
                                   }
                               });
                           }

                           @Override
                           public void onCancel(BaseDialog dialog) {
                               dialog.dismiss();
                           }
                       })
                   .show();


          return false;
        });
        rvCollection.setAdapter(rvCollectionAdapter);

        // The type is read after the listeners are registered but before the first load.
        type = getArguments().getInt("type", 1);
        if(type ==1){
            getCheckFavoriteHotels();
        }else{
            getQueryFavoriteAttractions();
        }

        smCollection.setOnRefreshListener(refreshLayout -> {
            // Waits 1000 ms, clears the adapter and reloads the current type, finishing the
            // refresh as soon as the request is sent.
            postDelayed(() -> {
                rvCollectionAdapter.clearData();
                if(type ==1){
                    getCheckFavoriteHotels();
                }else{
                    getQueryFavoriteAttractions();
                }
                smCollection.finishRefresh();
            }, 1000);
        });
    }

    /**
     * Replaces list and the adapter data only when the code matches and rows is non-empty; an
     * empty page leaves both untouched.
     */
    private void getCheckFavoriteHotels() {
        EasyHttp.get(this)
                .api(new HotelCollectionApi(pageNo))
                .request(new HttpCallback<BeanCollection>(this) {
                    @Override
                    public void onSucceed(BeanCollection result) {
                        super.onSucceed(result);
                        if(result.getCode() == BaseUtil.codeStatus){
                            if(result.getData().getRows().size()>0){
                                // Copying into a new ArrayList keeps later removals from affecting
                                // the response object's own rows.
                                list = new ArrayList(result.getData().getRows());
                                rvCollectionAdapter.setData(list);
                            }
                        }
                    }
                });
    }


    /**
     * Unlike the hotel loader, this one also sets an empty list. It calls getData() without a
     * check, so a matching code must always come with data.
     */
    private void getQueryFavoriteAttractions() {
        EasyHttp.get(this)
                .api(new QueryFavoriteAttractionsApi(pageNo))
                .request(new HttpCallback<BeanCollection>(this) {
                    @Override
                    public void onSucceed(BeanCollection result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus) {
                            list = new ArrayList(result.getData().getRows());
                            rvCollectionAdapter.setData(list);
                        }
                    }
                });
    }
}
