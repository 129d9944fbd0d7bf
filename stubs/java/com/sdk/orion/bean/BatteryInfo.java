// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class BatteryInfo {
    private int battery_capacity;
    private int battery_status;

    public int getBattery_capacity() {
        return battery_capacity;
    }

    public int getBattery_status() {
        return battery_status;
    }
}
