/*
 * Stores a retry count and a lock count by overriding the accessors inherited from BaseResponse,
 * so these values live in this class's own fields retryNum2 and lockTimes2.
 */
package com.velsavik.pay.wallet.api;

public class RetryLockConfig extends BaseResponse {
    private int retryNum2;
    private int lockTimes2;

    @Override
    public int getRetryNum() {
        return retryNum2;
    }

    @Override
    public void setRetryNum(int retryNum) {
        this.retryNum2 = retryNum;
    }

    @Override
    public int getLockTimes() {
        return lockTimes2;
    }

    @Override
    public void setLockTimes(int lockTimes) {
        this.lockTimes2 = lockTimes;
    }
}
