/*
 * Holds one device's identity, online status, latest temperature and humidity readings, and its
 * alarm and calibration settings as plain get/set pairs with no checks. Readings, thresholds and
 * calibration values are Strings, while online, the temperature unit and the alarm switches are
 * ints. Any parsing or range checking therefore falls to the code that uses them.
 */
package com.pribenex.thermometer.UI.home.model;

import com.pribenex.thermometer.base.model.BaseModel;

public class DeviceBean extends BaseModel {
    private int id;
    private String name;
    private String facility_number;
    private String electricNum;
    private int online;
    private String updatetime;
    /**
     * Fields that start with a capital letter are reached through accessors whose names match them
     * apart from case, e.g. Temperature through getTemperature and setTemperature.
     */
    private String Temperature;
    private String RelativeHumidity;
    private int TemperatureUnit;

    public String getElectricNum() {
        return electricNum;
    }

    public void setElectricNum(String electricNum) {
        this.electricNum = electricNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFacility_number() {
        return facility_number;
    }

    public void setFacility_number(String facility_number) {
        this.facility_number = facility_number;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getTemperature() {
        return Temperature;
    }

    /**
     * No this. is needed because Java names are case-sensitive, so the parameter temperature and
     * the field Temperature are different variables. Renaming the parameter to Temperature would
     * turn this into a self-assignment, and the field would never be set.
     */
    public void setTemperature(String temperature) {
        Temperature = temperature;
    }

    public String getRelativeHumidity() {
        return RelativeHumidity;
    }

    public void setRelativeHumidity(String relativeHumidity) {
        RelativeHumidity = relativeHumidity;
    }

    public int getTemperatureUnit() {
        return TemperatureUnit;
    }

    public void setTemperatureUnit(int temperatureUnit) {
        TemperatureUnit = temperatureUnit;
    }
    /**
     * The alarm block has int switches for the temperature and humidity alarms, each paired with
     * low and high limits stored as Strings. Nothing here checks that a low limit is below its
     * high limit.
     */
    private  int TemperatureAlarm;
    private String TemperatureLowTemperatureAlam;
    private String TemperatureHighTemperatureAlam;
    private  int RelativeHumidityAlarm;
    private String HumidityLowHumidityAlam;
    private String HumidityHighHumidityAlam;
    private String TemperatureDataCalibration;// 温度数据校准
    private String HumidityDataCalibration;//湿度数据校准

    public int getTemperatureAlarm() {
        return TemperatureAlarm;
    }

    public void setTemperatureAlarm(int temperatureAlarm) {
        TemperatureAlarm = temperatureAlarm;
    }

    public String getTemperatureLowTemperatureAlam() {
        return TemperatureLowTemperatureAlam;
    }

    /**
     * Uses the same case-based assignment as setTemperature, and so does every setter of a
     * capitalised field in this class, down to the calibration setters.
     */
    public void setTemperatureLowTemperatureAlam(String temperatureLowTemperatureAlam) {
        TemperatureLowTemperatureAlam = temperatureLowTemperatureAlam;
    }

    public String getTemperatureHighTemperatureAlam() {
        return TemperatureHighTemperatureAlam;
    }

    public void setTemperatureHighTemperatureAlam(String temperatureHighTemperatureAlam) {
        TemperatureHighTemperatureAlam = temperatureHighTemperatureAlam;
    }

    public int getRelativeHumidityAlarm() {
        return RelativeHumidityAlarm;
    }

    public void setRelativeHumidityAlarm(int relativeHumidityAlarm) {
        RelativeHumidityAlarm = relativeHumidityAlarm;
    }

    public String getHumidityLowHumidityAlam() {
        return HumidityLowHumidityAlam;
    }

    public void setHumidityLowHumidityAlam(String humidityLowHumidityAlam) {
        HumidityLowHumidityAlam = humidityLowHumidityAlam;
    }

    public String getHumidityHighHumidityAlam() {
        return HumidityHighHumidityAlam;
    }

    public void setHumidityHighHumidityAlam(String humidityHighHumidityAlam) {
        HumidityHighHumidityAlam = humidityHighHumidityAlam;
    }

    public String getTemperatureDataCalibration() {
        return TemperatureDataCalibration;
    }

    public void setTemperatureDataCalibration(String temperatureDataCalibration) {
        TemperatureDataCalibration = temperatureDataCalibration;
    }

    public String getHumidityDataCalibration() {
        return HumidityDataCalibration;
    }

    public void setHumidityDataCalibration(String humidityDataCalibration) {
        HumidityDataCalibration = humidityDataCalibration;
    }
}
