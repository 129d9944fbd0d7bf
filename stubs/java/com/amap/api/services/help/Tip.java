// Stand-in for the AMap search SDK (a map service, outside code): one input suggestion.
package com.amap.api.services.help;

public class Tip {

    private final String mName;
    private final String mAddress;

    public Tip(String name, String address) {
        mName = name;
        mAddress = address;
    }

    public String getName() {
        return mName;
    }

    public String getAddress() {
        return mAddress;
    }
}
