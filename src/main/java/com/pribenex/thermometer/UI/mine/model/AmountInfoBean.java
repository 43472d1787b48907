/*
 * Holds a double sum and two int counts, share_count and receive_count, each with a plain getter
 * and setter, and all three stay 0 until set.
 */
package com.pribenex.thermometer.UI.mine.model;

import com.pribenex.thermometer.base.model.BaseModel;

public class AmountInfoBean extends BaseModel {
    private double sum;
    private int share_count;
    private int receive_count;

    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public int getReceive_count() {
        return receive_count;
    }

    public void setReceive_count(int receive_count) {
        this.receive_count = receive_count;
    }
}
