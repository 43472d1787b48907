/*
 * Draws temperature readings as a connected curve, one row per reading. Each row sets its line to
 * run from its own temperature to the next reading's. It also shows an extra marker line when the
 * reading's local time is 01:01. The date fields of each reading are written to the debug log.
 */
package com.pribenex.thermometer.UI.home.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.thermometer.R;
import com.pribenex.thermometer.UI.home.model.HumitureBean;
import com.pribenex.thermometer.Utils.LogUtils;
import com.pribenex.thermometer.databinding.ItemCurveViewBinding;

import java.util.Calendar;
import java.util.List;

public class CurveAdapter extends RecyclerView.Adapter<CurveAdapter.CurveViewHolder> {
    /**
     * Every row reads the entry after it, so the order of this list sets the order of the curve.
     */
    private List<HumitureBean> list;
    private Context context;
    public CurveAdapter(Context context, List<HumitureBean> list){
        this.context = context;
        this.list = list;

    }

    @Override
    public CurveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_curve_view, parent, false);
         CurveViewHolder holder = new CurveViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CurveViewHolder holder, int position) {
        ItemCurveViewBinding binding = holder.binding;
        HumitureBean bean = list.get(position);
        // The last row has no next reading, so its control point is skipped; this also keeps
        // list.get(position + 1) inside the list.
        if(position+1!=getItemCount())
        binding.line.setControlPoint(Double.parseDouble(bean.getTemperature()),Double.parseDouble(list.get(position+1).getTemperature()));



        Calendar calendar = Calendar.getInstance();
        // write_time holds Unix seconds; it is converted to milliseconds and read in local time.
        calendar.setTimeInMillis(Long.parseLong(bean.getWrite_time()) * 1000);
        int year = calendar.get(Calendar.YEAR);
        // This month is zero-based and is only used in the log lines below.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        LogUtils.logD("year:"+year);
        LogUtils.logD("month:"+month);
        LogUtils.logD("day:"+day);
        LogUtils.logD("hour:"+hour);
        LogUtils.logD("minute:"+minute);
        LogUtils.logD("second:"+second);

        // The marker is shown only for a reading at hour 1 and minute 1; for example 01:01:45
        // shows it and 01:02 does not. Setting GONE otherwise stops a recycled row from keeping an
        // old marker.
        if(hour==1&&minute==1){
            binding.line2.setVisibility(View.VISIBLE);
        }else {
            binding.line2.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if(list!=null){
            return list.size();
        }
        return 0;
    }
    class  CurveViewHolder extends RecyclerView.ViewHolder{

        ItemCurveViewBinding binding;
        public CurveViewHolder(View itemView) {
            super(itemView);
            // Attached once per holder, so binds reuse the same views.
            binding = DataBindingUtil.bind(itemView);

        }
    }

}
