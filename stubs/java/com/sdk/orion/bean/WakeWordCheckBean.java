// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

import java.util.List;

public class WakeWordCheckBean {
    private List<WakeWordBean> list;

    public List<WakeWordBean> getList() {
        return list;
    }

    public static class WakeWordBean {
        private String wake_word;
        private String wake_word_spelling;

        public String getWake_word() {
            return wake_word;
        }

        public String getWake_word_spelling() {
            return wake_word_spelling;
        }
    }
}
