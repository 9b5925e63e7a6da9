// Stand-in for the channel SDK (sign-in, billing, splash), which no registry serves: only the
// members the app calls.
package com.snowfish.cn.ganga.helper;

public interface SFOnlinePayResultListener {
    void onFailed(String msg);

    void onOderNo(String orderNo);

    void onSuccess(String orderNo);
}
