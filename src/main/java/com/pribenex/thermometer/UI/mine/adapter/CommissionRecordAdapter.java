/*
 * Shows commission records in a RecyclerView, one row per CommissionRecordBean.ValueBean, with the
 * record's time, its amount and the remaining balance, both suffixed with "$". setNotifyDatas
 * replaces or appends to the one list this adapter keeps and then redraws every row.
 * onBindViewHolder reads that list by position, and getItemCount treats a null list as empty.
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
import com.pribenex.thermometer.UI.mine.model.CommissionRecordBean;
import com.pribenex.thermometer.databinding.ItemCommissionRecordBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CommissionRecordAdapter extends RecyclerView.Adapter<CommissionRecordAdapter.CommissionRecordViewHolder> {
    private Context context;
    /**
     * This may be null when passed to the constructor, in which case getItemCount reports 0 rows,
     * but appending with isRefresh false needs a non-null list first.
     */
    private List<CommissionRecordBean.ValueBean> valueBeans;

    public CommissionRecordAdapter(Context context, List<CommissionRecordBean.ValueBean> valueBeans) {
        this.context = context;
        this.valueBeans = valueBeans;
    }

    /**
     * isRefresh swaps in the given list reference; a null list becomes a new empty one, so it
     * shows no rows and a later page can still be appended. Otherwise a non-null page is appended
     * in place, so the list object the caller passed in earlier grows too.
     */
    public void setNotifyDatas(List<CommissionRecordBean.ValueBean> list, boolean isRefresh){
        if (isRefresh){
            this.valueBeans = list != null ? list : new ArrayList<>();
        }else{
            if (list != null){
                this.valueBeans.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommissionRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_commission_record, parent, false);
        return new CommissionRecordViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommissionRecordViewHolder holder, int position) {
        ItemCommissionRecordBinding binding = holder.binding;
        CommissionRecordBean.ValueBean bean = valueBeans.get(position);
        Calendar calendar = Calendar.getInstance();
        // getAddtime() is in seconds, and multiplying by 1000L turns it into milliseconds in long
        // arithmetic. Calendar.getInstance uses the device's default time zone, so the same record
        // can show different hours on different devices.
        calendar.setTimeInMillis(bean.getAddtime() * 1000L);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so January comes back as 0 and is shown as 1.
        month = month +1;


        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Builds MM-dd-yyyy HH:mm, padding each part below 10 with a leading zero; for example,
        // 86400 seconds shows as 01-02-1970 00:00 in UTC.
        binding.itemTime.setText((month>9?""+month:"0"+month) + "-" + (day>9?""+day:"0"+day) + "-" + year + " " + (hour>9?""+hour:"0"+hour) + ":" + (minute>9?""+minute:"0"+minute));
        binding.itemAmount.setText(bean.getAmount()+"$");
        binding.itemRemain.setText("Remain:"+ bean.getResidue()+"$");

    }

    @Override
    public int getItemCount() {
        return valueBeans != null ? valueBeans.size() : 0;
    }

    public class CommissionRecordViewHolder extends RecyclerView.ViewHolder{
        ItemCommissionRecordBinding binding;
        public CommissionRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
