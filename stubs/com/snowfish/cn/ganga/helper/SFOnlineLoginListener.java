// Stand-in for the channel SDK (sign-in, billing, splash), which no registry serves: only the
// members the app calls.
package com.snowfish.cn.ganga.helper;

public interface SFOnlineLoginListener {
    void onLoginSuccess(SFOnlineUser user, Object customParams);

    void onLoginFailed(String msg, Object customParams);

    void onLogout(Object customParams);
}
