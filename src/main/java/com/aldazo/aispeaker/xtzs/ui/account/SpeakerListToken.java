/*
 * Gson type token for ArrayList<SpeakerInfo>, used by AccountStore.getSpeakerList to parse the
 * stored speaker_list JSON.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import com.google.gson.reflect.TypeToken;
import com.sdk.orion.bean.SpeakerInfo;

import java.util.ArrayList;

final class SpeakerListToken extends TypeToken<ArrayList<SpeakerInfo>>{
}
