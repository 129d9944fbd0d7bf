/*
 * Event record that carries a type, trace and span ids, and a CdnUserAppInfo payload, with plain
 * getters and setters on top of EventRecordApp.
 */
package com.ximalaya.ting.android.host.xdcs;

import android.support.annotation.Keep;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

@Keep
public class CdnEventApp extends EventRecordApp {

	private String type;
	private String traceId;
	private String spanId;
	private CdnUserAppInfo props;
	
	public CdnUserAppInfo getProps() {
		return props;
	}

	public String getSpanId() {
		return spanId;
	}

	public String getTraceId() {
		return traceId;
	}

	public String getType() {
		return type;
	}

	public void setProps(CdnUserAppInfo props) {
		this.props = props;
	}

	public void setSpanId(String spanId) {
		this.spanId = spanId;
	}

	public void setTraceId(String traceId) {
		this.traceId = traceId;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		AppMethodBeat.i(5431);
		// Lists props first, out of declaration order; props is rendered through its own toString,
		// or as null when unset.
		String toStringResult = "CdnEventApp [props=" + props + ", type=" + type + ", traceId=" + traceId + ", spanId="
				+ spanId + "]";
		AppMethodBeat.o(5431);
		return toStringResult;
	}

}
