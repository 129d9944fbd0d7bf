/*
 * Holds shared values for the pay and member pages: a default page index, event key names, fixed
 * page addresses and three boolean holder classes. The fields are public static but not final, so
 * any code can reassign them at runtime and every later reader sees the new value.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

public class PayPageConstants {

    /**
     * A mutable holder for one boolean, letting the receiver change a flag the sender still holds.
     * The three holder classes have identical bodies and differ only in their type name.
     */
    public static class AlbumFlagWrapper {
        public boolean flag;

        public AlbumFlagWrapper(boolean flag) {
            this.flag = flag;
        }
    }

    public static class MemberFlagWrapper {
        public boolean flag;

        public MemberFlagWrapper(boolean flag) {
            this.flag = flag;
        }
    }

    public static class PayFlagWrapper {
        public boolean flag;

        public PayFlagWrapper(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * Page numbering starts at 1, not 0.
     */
    public static int defaultPageIndex = 1;
    public static String eventKey = "event";
    public static String pageClickEvent = "xyPageClick";
    public static String viewItemEvent = "xyViewItem";
    public static String categoryPageClickEvent = "xyCategoryPageClick";

    public static String albumPayUrl = "https://www.ximalaya.com/albumpay";
    public static String albumMemberPayUrl = "https://www.ximalaya.com/albumdetail/memberpay";
    public static String memberIndexUrl = "http://xiaoya.ximalaya.com/xiaoya-member/index.html";
    public static String vipH5Url = "https://xiaoya.ximalaya.com/xiaoya-vip/h5/v2/#/";
    /**
     * Uses a custom scheme rather than http or https, unlike the page addresses above.
     */
    public static String closeWebViewUrl = "xyos://closewebview";
}
