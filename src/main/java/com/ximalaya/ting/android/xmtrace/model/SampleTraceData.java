/*
 * Decides once, at construction, whether a device hash falls inside the server's sampling bucket
 * range, and keeps the answer in a final flag.
 */
package com.ximalaya.ting.android.xmtrace.model;

import org.json.JSONObject;

/**
 * 服务端下发的采样：{"base": 100, "range": [from, to]}，设备哈希对 base 取模落在 [from, to) 内即被采样
 */
public class SampleTraceData {
    public final boolean inSamplingRange;

    public SampleTraceData(JSONObject sampling, int hash) {
        boolean in = true;
        // A null sampling object, a non-positive base, or a range that isn't exactly two entries
        // all leave the device sampled.
        if (sampling != null) {
            int base = sampling.optInt("base", 100);
            org.json.JSONArray range = sampling.optJSONArray("range");
            if (base > 0 && range != null && range.length() == 2) {
                // abs keeps negative hashes usable: hash -257 with base 100 gives -57, so bucket
                // 57, which passes for range [0, 60).
                int bucket = Math.abs(hash % base);
                in = bucket >= range.optInt(0) && bucket < range.optInt(1);
            }
        }
        inSamplingRange = in;
    }
}
