package com.aldazo.aispeaker.xtzs.ui.account;

import com.google.gson.reflect.TypeToken;
import com.sdk.orion.bean.SpeakerInfo;

import java.util.ArrayList;

// 音箱列表类型
final class CachedSpeakerListToken
        extends TypeToken<ArrayList<SpeakerInfo>> {
}
