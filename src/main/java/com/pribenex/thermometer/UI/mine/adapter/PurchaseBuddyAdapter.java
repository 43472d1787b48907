/*
 * Lists PurchaseBuddyBean records in a RecyclerView, each row with a head image, the purchase
 * date, a message built from the share date, and a selection icon shown only in edit mode.
 * setNitifyDatas sets the edit flag, replaces or extends the list, and then redraws all rows. Taps
 * on a selection icon go to the registered OnClickListener. The adapter never changes a bean's
 * isSelect itself, so the icon changes only after the listener updates the bean and the rows are
 * bound again.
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
import com.pribenex.thermometer.UI.mine.model.PurchaseBuddyBean;
import com.pribenex.thermometer.Utils.DateUtils;
import com.pribenex.thermometer.Utils.GlideUtils.GlideUtils;
import com.pribenex.thermometer.databinding.ItemPurchaseBuddyBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PurchaseBuddyAdapter extends RecyclerView.Adapter<PurchaseBuddyAdapter.PBViewHolder> {
    private Context context;
    /**
     * This is the same object that getPurchaseBuddyList returns, so changes a caller makes to it
     * appear on the next rebind.
     */
    private List<PurchaseBuddyBean> list;
    private boolean isEdit = false;
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public PurchaseBuddyAdapter(Context context, List<PurchaseBuddyBean> list) {
        this.context = context;
        this.list = list;
    }

    public List<PurchaseBuddyBean> getPurchaseBuddyList(){
        return list;
    }

    /**
     * isEdit applies to every row. With isRefresh, the given list replaces the current one, and a
     * null list becomes a new empty list. Otherwise a non-null page is appended in place, which
     * needs the current list to be non-null.
     */
    public void setNitifyDatas(List<PurchaseBuddyBean> list, boolean isRefresh, boolean isEdit){
        this.isEdit = isEdit;
        if (isRefresh){
            this.list = list != null ? list : new ArrayList<>();
        }else{
            if (list != null){
                this.list.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PBViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_purchase_buddy, parent, false);
        return new PBViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PBViewHolder holder, int position) {
        ItemPurchaseBuddyBinding binding = holder.binding;
        if (isEdit){
            binding.itemSelect.setVisibility(View.VISIBLE);
        }else{
            binding.itemSelect.setVisibility(View.GONE);
        }
        PurchaseBuddyBean purchaseBuddyBean = list.get(position);
        // Loads the head image from the bean's image path joined to a fixed base address, with
        // icon_default_head passed as the fallback resource.
        GlideUtils.loadImg(context, "https://api.shop.example" + purchaseBuddyBean.getImage(), R.mipmap.icon_default_head, binding.itemHead);
        Calendar calendar = Calendar.getInstance();
        // date_added is in seconds, and because the field is a long, the millisecond product stays
        // in long arithmetic.
        calendar.setTimeInMillis(purchaseBuddyBean.getDate_added() * 1000);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        month = month + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // The hour is not zero-padded but the minute is, so 9:05 shows as "9:05". The month goes
        // to DateUtils.getEnglishMonth as a 1-based string such as "3".
        binding.itemDate.setText("Purchase Date:"+ DateUtils.getEnglishMonth(String.valueOf(month)) + " " + day + " " + hour + ":" + (minute > 9 ? minute : ("0" + minute)));

        // share_addtime is a String of seconds, and a null or non-numeric value makes
        // Long.parseLong throw NumberFormatException during binding.
        calendar.setTimeInMillis(Long.parseLong(purchaseBuddyBean.getShare_addtime()) * 1000);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        month = month + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        binding.itemContent.setText("Congratulation! A men purchased RVLevelerPRO through your sharing on "+ DateUtils.getEnglishMonth(String.valueOf(month))+" "+day+", "+year+". You can visit www.shop.example>Account> rebate center.Get your reward");

        if (purchaseBuddyBean.isSelect()){
            binding.itemSelect.setImageResource(R.mipmap.icon_circle_select);
        }else{
            binding.itemSelect.setImageResource(R.mipmap.icon_circle_no_select);
        }
        binding.itemSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClickListener must be called before a selection icon is tapped. The
                // listener gets the whole current list along with the tapped bean.
                onClickListener.select(list, purchaseBuddyBean);
            }

        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class PBViewHolder extends RecyclerView.ViewHolder{
        ItemPurchaseBuddyBinding binding;
        public PBViewHolder(View itemView){
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnClickListener{
        void select(List<PurchaseBuddyBean> list, PurchaseBuddyBean bean);
    }
}
