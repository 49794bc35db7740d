package com.qianfanyun.base.entity;

/** The place picked in the location picker. */
public class MapAddressResultData {
    /**
     * The coordinates are strings, so a caller parses them before doing any arithmetic.
     */
    public String latitude;
    public String lontitude;
    public String poi_name;
}
