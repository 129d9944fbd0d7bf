package com.huawei.updatesdk.service.appmgr.bean;

import com.huawei.updatesdk.support.framework.network.bean.ResponseBean;

/**
 * 增量升级查询的应答（接口名 client.https.diffUpgrade）
 */
public class DiffUpgradeBean extends ResponseBean {
}
