/*
 * Shows share-log entries in a RecyclerView, each with a platform icon and label, the sharer's
 * email, the share date and a selection icon shown only in edit mode. setNitifyDatas always
 * replaces the list and the edit flag together and redraws all rows, and getShareLogList hands
 * back that same list. Taps on a selection icon go to the registered OnClickListener, and the
 * adapter leaves each bean's isSelect unchanged.
 */
package com.pribenex.thermometer.UI.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.thermometer.R;
import com.pribenex.thermometer.UI.mine.model.ShareLogBean;
import com.pribenex.thermometer.Utils.DateUtils;
import com.pribenex.thermometer.databinding.ItemSharedHistoryBinding;

import java.util.List;

public class ShareHistoryAdapter extends RecyclerView.Adapter<ShareHistoryAdapter.SHViewHolder> {
    private Context context;
    private List<ShareLogBean> list;
    private OnClickListener onClickListener;
    private boolean isEdit = false;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ShareHistoryAdapter(Context context, List<ShareLogBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * This never appends. Each call swaps in the given list, and a null list shows no rows because
     * getItemCount then returns 0.
     */
    public void setNitifyDatas(List<ShareLogBean> list, boolean isEdit){
        this.isEdit = isEdit;
        this.list = list;
        notifyDataSetChanged();
    }

    public List<ShareLogBean> getShareLogList(){
        return list;
    }

    @NonNull
    @Override
    public SHViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_shared_history, parent, false);
        return new SHViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SHViewHolder holder, int position) {
        ItemSharedHistoryBinding binding = holder.binding;
        if (isEdit){
            binding.itemSelect.setVisibility(View.VISIBLE);
        }else{
            binding.itemSelect.setVisibility(View.GONE);
        }
        ShareLogBean shareLogBean = list.get(position);
        // Type codes map "1" to Message, "2" to Google, "3" to Facebook, "4" to Twitter and "5" to
        // Other, which clears the icon. A null type makes the String switch throw
        // NullPointerException.
        switch (shareLogBean.getType()) {
            case "1":
                binding.itemPlatform.setImageResource(R.mipmap.icon_email);
                binding.itemPlatformName.setText("Shared On Message");
                break;
            case "2":
                binding.itemPlatform.setImageResource(R.mipmap.icon_google);
                binding.itemPlatformName.setText("Shared On Google");
                break;
            case "3":
                binding.itemPlatform.setImageResource(R.mipmap.icon_facebook);
                binding.itemPlatformName.setText("Shared On Facebook");
                break;
            case "4":
                binding.itemPlatform.setImageResource(R.mipmap.icon_twitter);
                binding.itemPlatformName.setText("Shared On Twitter");
                break;
            case "5":
                binding.itemPlatform.setImageDrawable(null);
                binding.itemPlatformName.setText("Shared On Other");
                break;
        }
        binding.itemEmail.setText("Sharer:"+shareLogBean.getEmail());
        // addtime is a String of seconds. It is parsed with Long.parseLong and multiplied by 1000
        // to give the milliseconds passed with the pattern yyyy-MM-dd, and a non-numeric value
        // throws NumberFormatException.
        String dateStr = DateUtils.timestampToString(Long.parseLong(shareLogBean.getAddtime())*1000, "yyyy-MM-dd", "");
        binding.itemTime.setText(dateStr);

        if (shareLogBean.isSelect()){
            binding.itemSelect.setImageResource(R.mipmap.icon_circle_select);
        }else{
            binding.itemSelect.setImageResource(R.mipmap.icon_circle_no_select);
        }

        binding.itemSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClickListener must be called before a selection icon is tapped. select gets
                // the adapter's current list and this row's bean, and the icon changes only once
                // the caller updates isSelect and the rows are bound again.
                onClickListener.select(list, shareLogBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class SHViewHolder extends RecyclerView.ViewHolder{
        ItemSharedHistoryBinding binding;
        public SHViewHolder(View itemView){
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnClickListener{
        void itemClick();
        void select(List<ShareLogBean> list, ShareLogBean bean);
    }
}
