// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

import java.util.List;

public class SpeedPlayBean {
    private List<Radios> radios;

    public List<Radios> getRadios() {
        return radios;
    }

    public static class Radios {
        private String text;
        private String rid;
        private float num;
        private boolean isChoose;

        public String getText() {
            return text;
        }

        public String getRid() {
            return rid;
        }

        public float getNum() {
            return num;
        }

        public boolean isIsChoose() {
            return isChoose;
        }

        public void setIsChoose(boolean isChoose) {
            this.isChoose = isChoose;
        }
    }
}
