package com.qianfanyun.base.entity;

/** The base settings of the app as an entity (the screens read them through config.AppConfigManager). */
public class BaseSettingDataEntity {
}
