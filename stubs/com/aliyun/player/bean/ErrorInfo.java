// Stand-in for the Aliyun player SDK's error report (com.aliyun.player.bean.ErrorInfo).
package com.aliyun.player.bean;

public class ErrorInfo {

    /**
     * A plain int here; the SDK's getCode() gives an ErrorCode.
     */
    private final int code;

    public ErrorInfo(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
