/*
 * Read-only record of one parcel: carrier, tracking number, status, latest tracking line and time.
 * All five are strings exposed through getters only, with no setters or constructor arguments.
 */
package com.sdk.orion.lib.expost;

/**
 * 一件快递: 快递公司、单号、状态、最新物流和时间
 */
public class OrionExpostItem {

    private String company;
    private String number;
    private String status;
    private String detail;
    private String time;

    public String getCompany() {
        return company;
    }

    public String getNumber() {
        return number;
    }

    public String getStatus() {
        return status;
    }

    public String getDetail() {
        return detail;
    }

    public String getTime() {
        return time;
    }
}
