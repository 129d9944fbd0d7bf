/*
 * Keeps the last hourly-chime setting the speaker confirmed and sends changes through OrionClient.
 * Each setter sends the full setting with one field replaced and changes no state itself. The
 * fields move only when the speaker answers, and the view then redraws from them. Until load()
 * answers, the setting reads as off, from hour 0 to 0.
 */
package com.aldazo.aispeaker.xtzs.ui.SpeakerHour.mvp;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ToastUtil;

/**
 * 读取和设置当前音箱的整点报时：是否开启，以及在哪几个小时之间报时
 */
public class SpeakerHourPresenter {
    private final SpeakerHourView view;
    private boolean open;
    private int startHour;
    private int endHour;

    public SpeakerHourPresenter(SpeakerHourView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Must run before the setters, or they send 0 as the hour that was not changed.
     */
    void load() {
        OrionClient.getInstance().getHourReport(new HourReportCallback());
    }

    int getStartHour() {
        return startHour;
    }

    int getEndHour() {
        return endHour;
    }

    void setOpen(boolean open) {
        save(open, startHour, endHour);
    }

    void setStartHour(int hour) {
        save(open, hour, endHour);
    }

    void setEndHour(int hour) {
        save(open, startHour, hour);
    }

    private void save(boolean open, int startHour, int endHour) {
        OrionClient.getInstance().setHourReport(open, startHour, endHour, new HourReportCallback());
    }

    /**
     * The speaker answers with its setting: {open, start_hour, end_hour}. A refusal is shown and
     * the last setting stays on screen.
     */
    private class HourReportCallback extends JsonXYCallback<String> {
        @Override
        public void onSucceed(String json) {
            // The answer must hold all three keys; a missing one makes get() return null and the
            // read throw.
            JsonObject setting = JsonParser.parseString(json).getAsJsonObject();
            open = setting.get("open").getAsBoolean();
            startHour = setting.get("start_hour").getAsInt();
            endHour = setting.get("end_hour").getAsInt();
            view.show(open, startHour, endHour);
        }

        @Override
        public void onFailed(int code, String msg) {
            ToastUtil.showToast(msg);
            view.show(open, startHour, endHour);
        }
    }
}
