/*
 * Decides which device model or firmware capability applies. Each device is checked by comparing a
 * fixed product-id string with either a given productId or the current device's mode from
 * Constant. Each check has a no-argument form for the current device and, for most models, an
 * overload for an arbitrary productId. Capability checks read battery info, a new-system flag, or
 * the dotted ROM version, which isSupport compares component by component against a minimum. Every
 * method wraps its body in a matched pair of AppMethodBeat calls and stores the result in a local
 * variable so the closing call runs before returning.
 */
package com.sdk.orion.utils;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * description：机型
 **/
public class OrionSpeakerMode {

    /**
     * Product-id strings are matched exactly and case-sensitively with equals, so a different case
     * or extra whitespace counts as another model.
     */
    public static final String MODE_BAOMI = "XB_MINI_L";// 小雅保米智能遥控器
    public static final String MODE_XY = "N_PROD1_XY";// 小雅智能音箱设备
    public static final String MODE_YAMI = "N_PROD1_NANO_WT";// Nano雅米智能音箱设备
    public static final String MODE_TD = "N_PROD1_NANO_TD";// 烤漆小雅智能音箱设备
    public static final String MODE_XB = "XiaoBao";// 小宝
    public static final String MODE_NANO_MOBILE = "N_PROD1_157";// Nano（音箱）_移动
    public static final String MODE_NANO_UNICOM = "S_PROD1_738";// Nano（音箱）_联通
    public static final String MODE_HOME_MOBILE = "S_PROD1_477";// 智能家居屏_移动
    public static final String MODE_HOME_UNICOM = "S_PROD1_739";// 智能家居屏_联通
    public static final String MODE_XY_COSTDOWN = "S_PROD1_533";// XY_COSTDOWN
    /**
     * Unlike the constants above, this field is not final. It can be reassigned at runtime, and
     * both isModeScreen overloads read whatever value it holds at the time of the call.
     */
    public static String PRODUCT_SCREEN = "S_PROD65_760";// 屏幕_联通

    /**
     * 是否是XiaoBao
     *
     * @return true-是
     */
    public static boolean isModeXb() {
        AppMethodBeat.i(34735);
        // Calling equals on the constant means a null mode from Constant yields false instead of
        // throwing.
        boolean isXB = MODE_XB.equals(Constant.getSpeakerMode());
        AppMethodBeat.o(34735);
        return isXB;
    }

    /**
     * 是否是XiaoBao  (根据设备的productId判断)
     *
     * @return true-是
     */
    public static boolean isModeXb(String productId) {
        AppMethodBeat.i(34737);
        // The productId overloads check a device other than the current one, using the same
        // null-tolerant comparison.
        boolean isXB = MODE_XB.equals(productId);
        AppMethodBeat.o(34737);
        return isXB;
    }


    /**
     * 保米
     *
     * @return true-是
     */
    public static boolean isModeBaomi(String productId) {
        AppMethodBeat.i(34741);
        boolean isBaomi = MODE_BAOMI.equals(productId);
        AppMethodBeat.o(34741);
        return isBaomi;
    }


    /**
     * 保米
     *
     * @return true-是
     */
    public static boolean isModeBaomi() {
        AppMethodBeat.i(34740);
        boolean isBaomi = MODE_BAOMI.equals(Constant.getSpeakerMode());
        AppMethodBeat.o(34740);
        return isBaomi;
    }

    /**
     * 是否是小雅音箱Mode (根据设备的productId判断)
     *
     * @return true-是
     */
    public static boolean isModeXy(String productId) {
        AppMethodBeat.i(34706);
        boolean isXY = MODE_XY.equals(productId);
        AppMethodBeat.o(34706);
        return isXY;
    }

    /**
     * 是否是小雅音箱Mode
     *
     * @return true-是
     */
    public static boolean isModeXy() {
        AppMethodBeat.i(34704);
        boolean isXY = MODE_XY.equals(Constant.getSpeakerMode());
        AppMethodBeat.o(34704);
        return isXY;
    }

    /**
     * 是否是亚米spirtDay （根据设备的productId判断）
     *
     * @return true-是
     */
    public static boolean isModeYami(String productId) {
        AppMethodBeat.i(34710);
        boolean isYami = MODE_YAMI.equals(productId);
        AppMethodBeat.o(34710);
        return isYami;
    }

    /**
     * 是否是亚米spirtDay
     *
     * @return true-是
     */
    public static boolean isModeYami() {
        AppMethodBeat.i(34708);
        boolean isYami = MODE_YAMI.equals(Constant.getSpeakerMode());
        AppMethodBeat.o(34708);
        return isYami;
    }

    /**
     * 是否是烤漆小雅（根据设备的productId判断）
     *
     * @return true-是
     */
    public static boolean isModeTD(String productId) {
        AppMethodBeat.i(34714);
        boolean isTD = MODE_TD.equals(productId);
        AppMethodBeat.o(34714);
        return isTD;
    }

    /**
     * 是否是烤漆小雅
     *
     * @return true-是
     */
    public static boolean isModeTD() {
        AppMethodBeat.i(34713);
        boolean isTD = MODE_TD.equals(Constant.getSpeakerMode());
        AppMethodBeat.o(34713);
        return isTD;
    }

    /**
     * 是否是operator_nano
     *
     * @return true-是
     */
    public static boolean isModeOperatorNano() {
        AppMethodBeat.i(34716);
        // Compares against a product id kept in Constant rather than in this class. There is no
        // productId overload for this model.
        boolean isXYOperatorNano = Constant.PRODUCT_OPERATOR_NANO.equals(Constant.getSpeakerMode());
        AppMethodBeat.o(34716);
        return isXYOperatorNano;
    }


    /**
     * 是否是XY_COSTDOWN
     *
     * @return true-是
     */
    public static boolean isMODEXYCostDown() {
        AppMethodBeat.i(34717);
        // Reports on the current device only; the overload below applies the same test to a given
        // id.
        boolean isXYCostDown = MODE_XY_COSTDOWN.equals(Constant.getSpeakerMode());
        AppMethodBeat.o(34717);
        return isXYCostDown;
    }

    /**
     * 是否是XY_COSTDOWN
     *
     * @return true-是
     */
    public static boolean isMODEXYCostDown(String productId) {
        AppMethodBeat.i(34719);
        boolean isXYCostDown = MODE_XY_COSTDOWN.equals(productId);
        AppMethodBeat.o(34719);
        return isXYCostDown;
    }



    /*
     ****************************************************************************************************
     * 各机型
     ****************************************************************************************************
     */


    /**
     * 是否是Nano_移动(根据设备的productId判断)
     *
     * @return true-是
     */
    public static boolean isModeNanoMobile(String productId) {
        AppMethodBeat.i(34722);
        boolean isNanoMobile = MODE_NANO_MOBILE.equals(productId);
        AppMethodBeat.o(34722);
        return isNanoMobile;
    }


    /**
     * 是否是Nano_移动
     *
     * @return true-是
     */
    public static boolean isModeNanoMobile() {
        AppMethodBeat.i(34721);
        boolean isNanoMobile = MODE_NANO_MOBILE.equals(Constant.getSpeakerMode());
        AppMethodBeat.o(34721);
        return isNanoMobile;
    }


    /**
     * 是否是Nano_联通(根据设备的productId判断)
     *
     * @return true-是
     */
    public static boolean isModeNanoUnicom(String productId) {
        AppMethodBeat.i(34729);
        boolean isNanoUnicom = MODE_NANO_UNICOM.equals(productId);
        AppMethodBeat.o(34729);
        return isNanoUnicom;
    }


    /**
     * 是否是Nano_联通
     *
     * @return true-是
     */
    public static boolean isModeNanoUnicom() {
        AppMethodBeat.i(34728);
        boolean isNanoUnicom = MODE_NANO_UNICOM.equals(Constant.getSpeakerMode());
        AppMethodBeat.o(34728);
        return isNanoUnicom;
    }

    /**
     * 是否是家居屏-移动
     */
    public static boolean isModeHomeMobile(String productId) {
        AppMethodBeat.i(34726);
        boolean isNanoUnicom = MODE_HOME_MOBILE.equals(productId);
        AppMethodBeat.o(34726);
        return isNanoUnicom;
    }

    /**
     * 是否是家居屏-移动
     */
    public static boolean isModeHomeMobile() {
        AppMethodBeat.i(34725);
        boolean isNanoUnicom = MODE_HOME_MOBILE.equals(Constant.getSpeakerMode());
        AppMethodBeat.o(34725);
        return isNanoUnicom;
    }

    /**
     * 是否是家居屏-联通
     */
    public static boolean isModeHomeUnicom(String productId) {
        AppMethodBeat.i(34731);
        boolean isNanoUnicom = MODE_HOME_UNICOM.equals(productId);
        AppMethodBeat.o(34731);
        return isNanoUnicom;
    }

    /**
     * 是否是家居屏-联通
     */
    public static boolean isModeHomeUnicom() {
        AppMethodBeat.i(34730);
        boolean isNanoUnicom = MODE_HOME_UNICOM.equals(Constant.getSpeakerMode());
        AppMethodBeat.o(34730);
        return isNanoUnicom;
    }


    /**
     * 是否是屏幕- 联通
     */
    public static boolean isModeScreen(String productId) {
        AppMethodBeat.i(34734);
        // Reads the mutable screen id at call time, so a reassignment takes effect at once.
        boolean isScreen = PRODUCT_SCREEN.equals(productId);
        AppMethodBeat.o(34734);
        return isScreen;
    }

    /**
     * 是否是屏幕- 联通
     */
    public static boolean isModeScreen() {
        AppMethodBeat.i(34733);
        boolean isScreen = PRODUCT_SCREEN.equals(Constant.getSpeakerMode());
        AppMethodBeat.o(34733);
        return isScreen;
    }


    /*
     ****************************************************************************************************
     * 功能机型判断
     ****************************************************************************************************
     */

    /**
     * 主体机型是否有电
     *
     * @return true-有
     */
    public static boolean isModeBattery() {
        AppMethodBeat.i(34742);
        // True only when battery info exists and its capacity is not -1, so -1 is treated as a
        // model without a battery. Both reads go through the getter, and the null check must come
        // first to avoid dereferencing null.
        boolean b = Constant.getBatteryInfo() != null && Constant.getBatteryInfo().getBattery_capacity() != -1;
        AppMethodBeat.o(34742);
        return b;
    }

    /**
     * 是主营的新协议的设备 boolean
     *
     * @return true-是
     */
    public static boolean isNewSystem() {
        AppMethodBeat.i(34705);
        // Wraps the flag stored in Constant without any further logic.
        boolean newSystem = Constant.isNewSystem();
        AppMethodBeat.o(34705);
        return newSystem;
    }

    /**
     * 判断功能性要判断系统的版本号
     *
     * @return true-支持版本号大于等于2.0.0
     */
    public static boolean isModelXYCC() {
        AppMethodBeat.i(34745);
        // The minimum here is 2.0.0, so for example ROM 2.0.0 or 2.5.1 returns true and 1.9.9
        // returns false.
        boolean support = isSupport(2, 0, 0);
        AppMethodBeat.o(34745);
        return support;
    }


    /**
     * 判断功能性要判断系统的版本号
     *
     * @return true-支持版本号大于等于3.0.0
     */
    public static boolean isModeXYJBL() {
        AppMethodBeat.i(34748);
        // The minimum here is 3.0.0, so a 2.x ROM that passes isModelXYCC still returns false
        // here.
        boolean support = isSupport(3, 0, 0);
        AppMethodBeat.o(34748);
        return support;
    }

    /**
     * 判断是否支持，判断机身版本号（大于等于）
     */
    private static boolean isSupport(int target1, int target2, int target3) {
        AppMethodBeat.i(34751);
        // A null or empty ROM version means the capability is reported as unsupported.
        String romVersion = Constant.getRomVersion();
        if (TextUtils.isEmpty(romVersion)) {
            // Every early return closes the AppMethodBeat pair opened at the top, so each entry
            // call gets exactly one matching exit call.
            AppMethodBeat.o(34751);
            return false;
        }
        // split takes a regular expression, so the dot is escaped. An unescaped dot would match
        // every character and yield no usable parts.
        String[] versions = romVersion.split("\\.");
        // Needs at least three numeric parts; extra parts such as a fourth are ignored. A shorter
        // string or a non-numeric part makes the parse throw instead of returning a result.
        int version1 = Integer.parseInt(versions[0]);
        int version2 = Integer.parseInt(versions[1]);
        int version3 = Integer.parseInt(versions[2]);

        // Compares major, then minor, then patch, and stops at the first part that differs. For
        // example, 2.1.0 against 2.0.0 has equal majors and minor 1 > 0, so it returns true
        // without looking at the patch.
        if (version1 > target1) {
            AppMethodBeat.o(34751);
            return true;
        } else if (version1 < target1) {
            AppMethodBeat.o(34751);
            return false;
        }

        if (version2 > target2) {
            AppMethodBeat.o(34751);
            return true;
        } else if (version2 < target2) {
            AppMethodBeat.o(34751);
            return false;
        }

        // Reached only when major and minor both equal the target. The >= test lets an exactly
        // equal version pass, so 3.0.0 satisfies a minimum of 3.0.0.
        if (version3 >= target3) {
            AppMethodBeat.o(34751);
            return true;
        } else if (version3 < target3) {
            AppMethodBeat.o(34751);
            return false;
        }
        AppMethodBeat.o(34751);
        return false;
    }

    /**
     * 返回当前设备Mode
     */
    public static String getSpeakerMode() {
        AppMethodBeat.i(34701);
        // Returns the raw mode string from Constant, which every no-argument check above compares
        // against.
        String mode = Constant.getSpeakerMode();
        AppMethodBeat.o(34701);
        return mode;
    }
}
