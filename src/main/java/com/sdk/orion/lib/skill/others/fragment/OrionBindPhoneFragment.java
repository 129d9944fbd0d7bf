package com.sdk.orion.lib.skill.others.fragment;

/**
 * 查快递时绑定手机号: 与修改找手机号码是同一张表单, 标题由打开它的地方给出
 */
public class OrionBindPhoneFragment extends OrionModifyPhoneFragment {
}
