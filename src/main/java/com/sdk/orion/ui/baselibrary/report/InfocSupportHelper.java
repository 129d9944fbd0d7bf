/*
 * Configuration that each reporting channel supplies to the reporting code.
 */
package com.sdk.orion.ui.baselibrary.report;

import com.cmcm.support.KSupportEnv;

/**
 * 一个上报通道的配置: 通道名, 上报环境与公共数据
 */
public interface InfocSupportHelper {

    String getEnvKey();

    KSupportEnv.Environment getEnv();

    String getPublicData();
}
