package com.aldazo.aispeaker.xmlogin.model;

/**
 * An error answer that the server wants shown as a dialog, with an optional page to open.
 */
public class RequestError {
    private String title;
    private String description;
    private String confirmButtonText;
    private String cancelButtonText;
    private boolean hasCancelButton;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getConfirmButtonText() {
        return confirmButtonText;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }

    public boolean isHasCancelButton() {
        return hasCancelButton;
    }

    public String getUrl() {
        return url;
    }
}
