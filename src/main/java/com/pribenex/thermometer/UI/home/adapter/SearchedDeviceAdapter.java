/*
 * Lists Bluetooth devices by name, one row per device, and passes a tap on a row to the listener
 * set with setOnClickListener. A holder keeps its generated binding so each bind only sets the
 * name and the click handler.
 */
package com.pribenex.thermometer.UI.home.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.thermometer.R;
import com.pribenex.thermometer.databinding.ItemSearchedDevcieBinding;

import java.util.List;

public class SearchedDeviceAdapter extends RecyclerView.Adapter<SearchedDeviceAdapter.SearchedDeviceViewHolder>{

   private Context context;
    /**
     * The list is kept by reference; a row shows whatever the list holds at that index when the
     * row is bound.
     */
    private List<BluetoothDevice> deviceList;
    public SearchedDeviceAdapter(Context context, List<BluetoothDevice> deviceList){
        this.context = context;
        this.deviceList = deviceList;
    }
    public void setNotifyDatas(List<BluetoothDevice> list){
    }
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener{
        void itemClick(BluetoothDevice devcieBean);
    }
    /**
     * Set through setOnClickListener and read from each row's click handler.
     */
    public OnClickListener onClickListener;
    @Override
    public SearchedDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_searched_devcie, parent, false);
        SearchedDeviceViewHolder holder = new SearchedDeviceViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SearchedDeviceViewHolder holder, int position) {
        ItemSearchedDevcieBinding binding  = holder.binding;
        BluetoothDevice  device = deviceList.get(position);
        binding.itemName.setText(device.getName());
        // Each bind installs a fresh handler that captures this row's device, so a recycled view
        // reports the device it currently shows.
        binding.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.itemClick(device);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of failing.
        if(deviceList!=null){
            return deviceList.size();
        }
        return 0;
    }
    static class SearchedDeviceViewHolder extends RecyclerView.ViewHolder{

        /**
         * Bound once in the constructor and reused on every bind.
         */
        ItemSearchedDevcieBinding binding;
        public SearchedDeviceViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

        }
    }
}
