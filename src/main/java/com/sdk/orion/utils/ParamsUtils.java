/*
 * CommonParamsUtil builds a fresh HashMap of shared parameters on each call, from Constant and
 * PublicMethod: client id, access token, phone device id, OS type and current timestamp. It adds
 * the speaker device id for OVS requests or an account type for XY OS requests. The Slots classes
 * hold only data, with constructors and a few getters; callers fill them and pass them on, and the
 * nested ActionValue and ExtraInfo classes form the inner objects.
 */
package com.sdk.orion.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数: Slots 是各接口请求体的 bean (按接口的 JSON 字段命名), CommonParamsUtil 组装公共参数
 */
public class ParamsUtils {

    public static class Slots {

        /**
         * 发起控制的手机
         */
        public static class DeviceInfo {
            public String device_id;
            public String os_type;

            public DeviceInfo(String deviceId, String osType) {
                this.device_id = deviceId;
                this.os_type = osType;
            }
        }

        /**
         * 逆控音箱 (OVS 协议)
         */
        public static class InverseControlAction {
            public String action_key;
            public String action;
            /**
             * action_value carries either on-demand content or a single setting value; see
             * ActionValue.
             */
            public ActionValue action_value;
            public String speaker_device_id;
            public DeviceInfo device_info;

            public InverseControlAction(String actionKey, String action, ActionValue actionValue,
                                        String speakerDeviceId, DeviceInfo deviceInfo) {
                this.action_key = actionKey;
                this.action = action;
                this.action_value = actionValue;
                this.speaker_device_id = speakerDeviceId;
                this.device_info = deviceInfo;
            }

            /**
             * 点播的内容, 或音量 / 循环模式 / 倍速的取值
             */
            public static class ActionValue {
                public String type;
                public String album_id;
                public String album_title;
                public String track_id;
                public String source;
                public String track_title;
                public String singer;
                public String cover;
                public int track_index;
                /**
                 * volume and play_mode are boxed so they can stay null when the action does not
                 * change them, while track_index is a primitive and defaults to 0.
                 */
                public Integer volume;
                public Integer play_mode;
                public String speed;

                /**
                 * Leaves every field unset, so a caller fills only the field that matches the
                 * action, such as volume or speed.
                 */
                public ActionValue() {
                }

                /**
                 * Sets only the content fields; volume, play_mode and speed stay null.
                 */
                public ActionValue(String type, String albumId, String albumTitle, String trackId, String source,
                                   String trackTitle, String singer, String cover, int trackIndex) {
                    this.type = type;
                    this.album_id = albumId;
                    this.album_title = albumTitle;
                    this.track_id = trackId;
                    this.source = source;
                    this.track_title = trackTitle;
                    this.singer = singer;
                    this.cover = cover;
                    this.track_index = trackIndex;
                }
            }
        }

        /**
         * 逆控音箱 (XY 协议)
         */
        public static class InverseControl {
            public String action;
            public String cmd;
            public ActionValue action_value;
            public String action_key;

            /**
             * action_key is the last argument here but the first in InverseControlAction's
             * constructor, and all are Strings, so a mix-up compiles and silently swaps values.
             */
            public InverseControl(String action, String cmd, ActionValue actionValue, String actionKey) {
                this.action = action;
                this.cmd = cmd;
                this.action_value = actionValue;
                this.action_key = actionKey;
            }

            public static class ActionValue {
                public String album_id;
                public String track_id;
                /**
                 * Left null by the constructor; only setPlay_mode fills it.
                 */
                public String play_mode;

                public ActionValue(String albumId, String trackId) {
                    this.album_id = albumId;
                    this.track_id = trackId;
                }

                public void setPlay_mode(String playMode) {
                    this.play_mode = playMode;
                }
            }
        }

        /**
         * 新建或修改闹钟
         */
        public static class AlarmSet {
            /**
             * Stays 0 with the eight-argument constructor; only the nine-argument one sets it.
             */
            public int alarm_id;
            public int type;
            public int sub_type;
            public DateBean date;
            public TimeBean time;
            public int[] week;
            public int alarm_type;
            public ExtraInfo extra_info;
            /**
             * Unlike its neighbours this field is camelCase, so its key is legalType as written.
             */
            public String legalType;

            public AlarmSet(int type, int subType, DateBean date, TimeBean time, int[] week, int alarmType,
                            ExtraInfo extraInfo, String legalType) {
                this.type = type;
                this.sub_type = subType;
                this.date = date;
                this.time = time;
                this.week = week;
                this.alarm_type = alarmType;
                this.extra_info = extraInfo;
                this.legalType = legalType;
            }

            public AlarmSet(int alarmId, int type, int subType, DateBean date, TimeBean time, int[] week, int alarmType,
                            ExtraInfo extraInfo, String legalType) {
                // Runs the eight-argument constructor first, then sets the id.
                this(type, subType, date, time, week, alarmType, extraInfo, legalType);
                this.alarm_id = alarmId;
            }

            /**
             * Only some fields have getters; alarm_id, week and legalType are read directly from
             * the public fields.
             */
            public int getType() {
                return type;
            }

            public int getSub_type() {
                return sub_type;
            }

            public DateBean getDate() {
                return date;
            }

            public TimeBean getTime() {
                return time;
            }

            public int getAlarm_type() {
                return alarm_type;
            }

            public ExtraInfo getExtra_info() {
                return extra_info;
            }

            public static class DateBean {
                public int year;
                /**
                 * month and day are stored as given, with no range check, so the caller decides
                 * whether months count from 0 or from 1.
                 */
                public int month;
                public int day;

                public DateBean(int year, int month, int day) {
                    this.year = year;
                    this.month = month;
                    this.day = day;
                }

                public int getYear() {
                    return year;
                }

                public int getMonth() {
                    return month;
                }

                public int getDay() {
                    return day;
                }
            }

            public static class TimeBean {
                public int hour;
                public int minute;
                /**
                 * second is stored but has no getter; TimeBean(7, 30, 0) holds 7:30:00.
                 */
                public int second;

                public TimeBean(int hour, int minute, int second) {
                    this.hour = hour;
                    this.minute = minute;
                    this.second = second;
                }

                public int getHour() {
                    return hour;
                }

                public int getMinute() {
                    return minute;
                }
            }

            /**
             * 闹钟铃声的附加信息
             */
            public static class ExtraInfo {
                /**
                 * volume lives in the base class, so both subclasses carry it and the extra_info
                 * field of type ExtraInfo can hold either one.
                 */
                public int volume;
            }

            /**
             * 默认铃声
             */
            public static class ExtraInfoBean extends ExtraInfo {
                public String ring_type;

                public ExtraInfoBean(String ringType, int volume) {
                    this.ring_type = ringType;
                    this.volume = volume;
                }

                public String getRing_type() {
                    return ring_type;
                }
            }

            /**
             * 场景铃声, 或播放专辑的闹钟
             */
            public static class ExtraInfoBean2 extends ExtraInfo {
                /**
                 * Each constructor sets one group of fields and leaves the others at 0 or null;
                 * the scene constructor, for example, leaves album_id 0 and album_title null.
                 */
                public int scene_id;
                public long album_id;
                public long ring_duration;
                public String album_title;
                public int tab_id;

                public ExtraInfoBean2(int sceneId, int volume) {
                    this.scene_id = sceneId;
                    this.volume = volume;
                }

                /**
                 * Leaves scene_id at 0.
                 */
                public ExtraInfoBean2(long albumId, long ringDuration, String albumTitle, int volume, int tabId) {
                    this.album_id = albumId;
                    this.ring_duration = ringDuration;
                    this.album_title = albumTitle;
                    this.volume = volume;
                    this.tab_id = tabId;
                }

                public int getScene_id() {
                    return scene_id;
                }
            }
        }

        public static class CellphoneBean {
            /**
             * No constructor, so callers set the field directly.
             */
            public String cellphone;
        }

        /**
         * 要删除的收藏
         */
        public static class DelCollectionItem {
            public String sub_source;
            public String track_id;
            public String source;

            /**
             * Arguments follow the field order: sub source, track id, source.
             */
            public DelCollectionItem(String subSource, String trackId, String source) {
                this.sub_source = subSource;
                this.track_id = trackId;
                this.source = source;
            }
        }

        /**
         * 发起视频通话
         */
        public static class VideoCall {
            public String sn;
            public String speaker_name;
            public String speaker_avatar;
            public String user_avatar;
            public String user_name;
            public String extra;

            /**
             * The speaker name and avatar come before the user avatar and name; all are Strings,
             * so a swapped order compiles and sends the wrong values.
             */
            public VideoCall(String sn, String speakerName, String speakerAvatar, String userAvatar,
                             String userName, String extra) {
                this.sn = sn;
                this.speaker_name = speakerName;
                this.speaker_avatar = speakerAvatar;
                this.user_avatar = userAvatar;
                this.user_name = userName;
                this.extra = extra;
            }
        }

        /**
         * 视频通话的状态
         */
        public static class VideoCallState {
            public String call_record_id;
            public String state;
            public int talk_secs;

            /**
             * No values are checked; the state is passed through as given.
             */
            public VideoCallState(String callRecordId, String state, int talkSecs) {
                this.call_record_id = callRecordId;
                this.state = state;
                this.talk_secs = talkSecs;
            }
        }
    }

    /**
     * 各接口的公共参数
     */
    public static class CommonParamsUtil {

        /**
         * A new map is built on each call, so callers can add keys without affecting other
         * requests; the access token comes from Constant, which returns "" rather than null when
         * nothing is stored.
         */
        private static Map<String, String> base(String clientId) {
            Map<String, String> params = new HashMap<>();
            params.put("client_id", clientId);
            // Read fresh on each call, so a token saved after login is used by the next request
            // built.
            params.put("access_token", Constant.getAccessToken());
            params.put("device_id", PublicMethod.getDeviceId());
            params.put("os_type", Constant.os_type);
            params.put("timestamp", PublicMethod.getSystemTimeString());
            return params;
        }

        public static Map<String, String> getOvsCommonRequest() {
            Map<String, String> params = base(Constant.getOvsClientId());
            // Goes through getSpeakerDeviceId, which falls back to the stored id and is "" when
            // none was ever saved.
            params.put("speaker_device_id", Constant.getSpeakerDeviceId());
            return params;
        }

        /**
         * Returns the U secret set at init, not the OVS secret.
         */
        public static String getXYOSClientSecret() {
            return Constant.getUSecret();
        }

        public static Map<String, String> getXYOSCommonRequest() {
            // Uses the U client id and adds no speaker device id, unlike getOvsCommonRequest.
            return base(Constant.getUClientId());
        }

        public static Map<String, String> getXYOSCommonRequest(int accountType) {
            Map<String, String> params = getXYOSCommonRequest();
            // The account type is stored as decimal text, so 1 becomes "1"; base sets no such key,
            // so nothing is overwritten.
            params.put("account_type", String.valueOf(accountType));
            return params;
        }
    }
}
