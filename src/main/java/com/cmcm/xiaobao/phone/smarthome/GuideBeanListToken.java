/*
 * Gson type token for a List of SmartHomeGuideBean, so the generic element type is kept when
 * parsing. It also holds the GuideContentCallBack it was made for.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.cmcm.xiaobao.phone.smarthome.model.SmartHomeGuideBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class GuideBeanListToken extends TypeToken<List<SmartHomeGuideBean>> {
    final GuideContentCallBack guideHost;

    GuideBeanListToken(GuideContentCallBack callBack) {
        this.guideHost = callBack;
    }
}
