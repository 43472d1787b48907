/*
 * Holds one device reading as four text values, each with a getter and setter. Nothing here parses
 * or checks them, so a value that was never set stays null, and callers convert temperature,
 * humidity and write_time to numbers themselves.
 */
package com.pribenex.thermometer.UI.home.model;

import com.pribenex.thermometer.base.model.BaseModel;

/**
 * One reading of a device: write_time in seconds, all values as text.
 */
public class HumitureBean extends BaseModel {
    private String write_time;
    private String temperature;
    private String humidity;
    private String facility_number;

    public String getWrite_time() {
        return write_time;
    }

    public void setWrite_time(String write_time) {
        this.write_time = write_time;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getFacility_number() {
        return facility_number;
    }

    public void setFacility_number(String facility_number) {
        this.facility_number = facility_number;
    }
}
