/*
 * Shows the user's saved thermometers in a list, one row per device. Each row shows the battery
 * level, name, Wi-Fi and Bluetooth icons, the last update time, and the temperature and humidity
 * readings. A reading is drawn in an alert color when it falls outside its alarm limits. The owner
 * can swap in a whole new list with setDataNotify, or patch one row in place with refreshItemDate.
 * A tap on a row is passed to the listener set with setOnClickListener.
 */
package com.pribenex.thermometer.UI.home.adapter;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.thermometer.R;
import com.pribenex.thermometer.UI.home.model.DeviceBean;
import com.pribenex.thermometer.Utils.StrUtils;
import com.pribenex.thermometer.databinding.ItemDeviceBinding;

import java.util.Calendar;
import java.util.List;

/**
 * 设备列表适配器
 */

public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.DeviceViewHolder> {
    private Context context;
    /**
     * This is the same list object the caller handed in, so refreshItemDate writes into the
     * caller's list and the row positions stay the same on both sides.
     */
    private List<DeviceBean> deviceList;

    /**
     * This is read only while binding, to choose the Bluetooth icon; null is treated the same as
     * Bluetooth being off.
     */
    private BluetoothAdapter bluetoothAdapter;
    public DevicesAdapter(Context context, List<DeviceBean> deviceList, BluetoothAdapter bluetoothAdapter){
        this.context = context;
        this.deviceList = deviceList;
        this.bluetoothAdapter=bluetoothAdapter;
    }
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener{
        void itemClick(DeviceBean devcieBean);
    }
    private OnClickListener onClickListener;
    /**
     * Replaces the list reference as a whole and redraws every row; a null list simply gives zero
     * rows.
     */
    public void setDataNotify(List<DeviceBean> list){
        this.deviceList=list;
        notifyDataSetChanged();
    }
    /**
     * The position must be a valid index in the current list; only that row is rebound, so the
     * other rows keep their drawn state.
     */
    public void refreshItemDate(int positon,DeviceBean bean){
        deviceList.set(positon,bean);
        notifyItemChanged(positon);
    }
    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device, parent, false);
        DeviceViewHolder holder = new DeviceViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        ItemDeviceBinding binding = holder.binding;
        DeviceBean devcieBean = deviceList.get(position);
        // An empty battery value stays at 0 and therefore lands in the red band.
        int progress=0;
        if(StrUtils.isEmpty(devcieBean.getElectricNum())){

        }else {
            progress = Integer.parseInt(devcieBean.getElectricNum());

        }
        // The bands are 0–9 red, 10–29 yellow and 30 or more green; for example 25 gives yellow
        // and 30 gives green.
        if(progress<10){
            binding.itemCellPro.setProgress(progress);
            binding.itemCellView.setBackgroundResource(R.mipmap.icon_cell_red);
            binding.itemCellPro.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_horizontal_red));
        }else if(progress<30){
            binding.itemCellPro.setProgress(progress);
            binding.itemCellView.setBackgroundResource(R.mipmap.icon_cell_yellow);
            binding.itemCellPro.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_horizontal_yellow));
        }else {
            binding.itemCellPro.setProgress(progress);
            binding.itemCellView.setBackgroundResource(R.mipmap.icon_cell_green);
            binding.itemCellPro.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_horizontal_green));
        }

        binding.itemDeviceName.setText(devcieBean.getName());

        // An online value of 0 shows the greyed Wi-Fi icon; any other value shows the normal icon.
        if(devcieBean.getOnline()==0){
            binding.itemWifi.setImageResource(R.mipmap.icon_wifi_nor);
        }else {
            binding.itemWifi.setImageResource(R.mipmap.icon_wifi);
        }
        // This icon reflects the phone's Bluetooth state at the moment the row is bound, not the
        // state of each device; it only changes when the row is bound again.
        if(bluetoothAdapter!=null&&bluetoothAdapter.isEnabled()){
            binding.itemBluetooth.setImageResource(R.mipmap.icon_bluetooth);
        }else {
            binding.itemBluetooth.setImageResource(R.mipmap.icon_bluetooth_nor);
        }

        Calendar calendar = Calendar.getInstance();
        // updatetime holds Unix seconds and is multiplied by 1000 to get milliseconds; the fields
        // below are read in the local time zone.
        calendar.setTimeInMillis(Long.parseLong(devcieBean.getUpdatetime())*1000);
        // Calendar months are zero-based, so 1 is added to get the calendar month.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        String hours = "";
        String minutes = "";
        String months = "";
        String days = "";
        // Values below 10 get a leading zero, so 7:05 on 9 March is shown as "Last update: 07:05
        // 03-09".
        if (hour > 9) {
            hours = String.valueOf(hour);
        } else {
            hours = "0" + hour;
        }
        if (minute > 9) {
            minutes = String.valueOf(minute);
        } else {
            minutes = "0" + minute;
        }
        if (month > 9) {
            months = String.valueOf(month);
        } else {
            months = "0" + month;
        }
        if (day > 9) {
            days = String.valueOf(day);
        } else {
            days = "0" + day;
        }
        binding.itemUpdateTime.setText("Last update: "+hours+":"+minutes+" "+months+"-"+days);

        binding.itemTemperature.setText(devcieBean.getTemperature()+"℃");
        binding.itemRelativeHumidity.setText(devcieBean.getRelativeHumidity()+"%");

        // A reading counts as an alarm only when it is strictly above the high limit or strictly
        // below the low limit. With limits 10 and 30, a reading of 30 keeps the normal color and
        // 30.5 turns to the alert color.
        if(Double.parseDouble(devcieBean.getTemperatureHighTemperatureAlam())<Double.parseDouble(devcieBean.getTemperature())||Double.parseDouble(devcieBean.getTemperatureLowTemperatureAlam())>Double.parseDouble(devcieBean.getTemperature())){
            binding.itemTemperature.setTextColor(Color.parseColor("#FA6400"));
        }else {
            binding.itemTemperature.setTextColor(Color.parseColor("#2D72EF"));
        }
        if(Double.parseDouble(devcieBean.getHumidityHighHumidityAlam())<Double.parseDouble(devcieBean.getRelativeHumidity())||Double.parseDouble(devcieBean.getHumidityLowHumidityAlam())>Double.parseDouble(devcieBean.getRelativeHumidity())){
            binding.itemRelativeHumidity.setTextColor(Color.parseColor("#FA6400"));
        }else {
            binding.itemRelativeHumidity.setTextColor(Color.parseColor("#2D72EF"));
        }


        // A new listener is made on every bind and captures this row's bean, so a recycled view
        // always reports the device it currently shows.
        binding.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.itemClick(devcieBean);
            }
        });

    }

    @Override
    public int getItemCount() {
        if(deviceList!=null){
            return deviceList.size();
        }
        return 0;
    }
    /**
     * The generated binding is attached once, when the holder is created, so onBindViewHolder can
     * reuse its views without looking them up again.
     */
    static class DeviceViewHolder extends RecyclerView.ViewHolder{
        ItemDeviceBinding binding;
        public DeviceViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
