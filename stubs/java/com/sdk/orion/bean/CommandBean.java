// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

import java.io.Serializable;

public class CommandBean implements Serializable {
    private String command_id;
    private int is_example;
    private int market_command_id;
    private String command_text;
    private String intent;
    private String text;

    public String getCommand_id() {
        return command_id;
    }

    public int getIs_example() {
        return is_example;
    }

    public int getMarket_command_id() {
        return market_command_id;
    }

    public String getCommand_text() {
        return command_text;
    }

    public String getIntent() {
        return intent;
    }

    public String getText() {
        return text;
    }
}
