/*
 * Mutable value object for one tank as read from tankInfo: display name, oil type code, sound,
 * density and temperature, set through the constructor and read through getters.
 */
package com.Syleria.fuelcalculation;

public class TankInfo {

    private String tankName;
    /**
     * Oil type code; AddTankFragment writes 1 for VLSFO, 2 for LSMGO and 3 otherwise.
     */
    private int oilType;
    /**
     * sound arrives already clamped by the list fragment.
     */
    private double sound, density,temp;

    public TankInfo(String tankName, int oilType, double sound, double density, double temp){
        this.tankName=tankName;
        this.oilType =oilType;
        this.sound=sound;
        this.density=density;
        this.temp=temp;
    }

    public String getTankName() {
        return tankName;
    }

    public void setTankName(String tankName) {
        this.tankName = tankName;
    }

    public int getOilType() {
        return oilType;
    }

    public void setOilType(int oilType) {
        this.oilType = oilType;
    }

    public double getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public double getDensity() {
        return density;
    }

    public void setDensity(double density) {
        this.density = density;
    }

    public double getTemp() {
        return temp;
    }

    public void setTemp(double temp) {
        this.temp = temp;
    }
}
