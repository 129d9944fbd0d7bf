/*
 * Sends "xy_m_adviceFeedback" events describing a piece of content and the feedback on it.
 * ContentBean holds the id, title and domain, and report() copies them into content_id, title and
 * from, then adds action and reasons. The one-argument overload sends empty action and reasons.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class FeedBackReport {

    /**
     * These are codes for the action argument.
     */
    public static String ACTION_TRIGGER = "1";
    public static String ACTION_FINISH = "2";

    /**
     * A plain holder whose domain field is sent under the key from.
     */
    public static class ContentBean {

        private String id;
        private String title;
        private String domain;

        public ContentBean(String id, String title, String domain) {
            this.id = id;
            this.title = title;
            this.domain = domain;
        }

        public String getDomain() {
            return domain;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static void report(ContentBean contentBean) {
        AppMethodBeat.i(68628);
        report(contentBean, "", "");
        AppMethodBeat.o(68628);
    }

    /**
     * contentBean must be non-null, and its getters are read at call time, so any setter changes
     * made before the call are what get sent.
     */
    public static void report(ContentBean contentBean, String action, String reasons) {
        AppMethodBeat.i(68631);
        Map<String, String> infocMap = new HashMap<>(5);
        infocMap.put("content_id", contentBean.getId());
        infocMap.put("title", contentBean.getTitle());
        infocMap.put("from", contentBean.getDomain());
        infocMap.put("action", action);
        infocMap.put("reasons", reasons);
        SupportWrapper.report("xy_m_adviceFeedback", infocMap);
        AppMethodBeat.o(68631);
    }
}
