// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

import java.io.Serializable;

public class WakeWordBean implements Serializable {
    private int id;
    private String wake_word;
    private String wake_word_spelling;
    private String status;
    private boolean is_current;

    public int getId() {
        return id;
    }

    public String getWake_word() {
        return wake_word;
    }

    public void setWake_word(String wake_word) {
        this.wake_word = wake_word;
    }

    public String getWake_word_spelling() {
        return wake_word_spelling;
    }

    public void setWake_word_spelling(String wake_word_spelling) {
        this.wake_word_spelling = wake_word_spelling;
    }

    public String getStatus() {
        return status;
    }

    /** true for the wake word the speaker uses now */
    public boolean isCurrent() {
        return is_current;
    }
}
