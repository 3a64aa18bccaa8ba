// Stand-in for the Aliyun one-click login's PnsReporter: the SDK's logging switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    /**
     * Ignores the flag, while the SDK switches its logging.
     */
    public void setLoggerEnable(boolean enable) {
    }
}
