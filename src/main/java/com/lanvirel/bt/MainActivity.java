/*
 * Hosts the game page in the base game activity and connects it to the SFOnlineHelper SDK for
 * login, role reporting, payment, exit and lifecycle events. On creation the SDK is initialised,
 * and only after it reports success is a login listener installed and login started. A successful
 * SDK login is checked against the game server on a worker thread. Only an exact SUCCESS reply
 * leads to building the game URL and loading it on the main thread. Game events arrive as JSON
 * strings, are parsed into RoleInfoBean or PayBean and are forwarded to the SDK.
 */
package com.lanvirel.bt;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.bravovik.activity.BaseGameActivity;
import com.bravovik.bean.GsonBeanFactory;
import com.bravovik.util.GameUrlFactory;
import com.bravovik.util.HandlerUtil;
import com.bravovik.util.ManifestMetaData;
import com.snowfish.cn.ganga.helper.SFOnlineExitListener;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineInitListener;
import com.snowfish.cn.ganga.helper.SFOnlineLoginListener;
import com.snowfish.cn.ganga.helper.SFOnlinePayResultListener;
import com.snowfish.cn.ganga.helper.SFOnlineUser;
import com.lanvirel.bt.utils.LoginHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MainActivity extends BaseGameActivity {

    private String createGameUrl(Map<String, String> params) {
        int channelId = ManifestMetaData.getInstance().getInt(this, "LEYY_CHANNEL_ID");
        int gameId = ManifestMetaData.getInstance().getInt(this, "LEYY_GAME_ID");

        String leyyScheme = ManifestMetaData.getInstance().getString(this, "LEYY_SCHEME");
        String leyyHost = ManifestMetaData.getInstance().getString(this, "LEYY_HOST");
        // If LEYY_SCHEME or LEYY_HOST meta-data is missing, http and the default host are used
        // instead.
        if (leyyScheme == null)
            leyyScheme = "http";
        if (leyyHost == null)
            leyyHost = "passport.gamehost.example";

        StringBuilder sb = new StringBuilder();
        sb.append(leyyScheme);
        sb.append("://");
        sb.append(leyyHost);
        sb.append("/channel/yji/game/");
        sb.append(channelId);
        sb.append("/");
        sb.append(gameId);
        Set<String> keys = params.keySet();
        for (String key : keys) {
            sb.append('&');
            sb.append(key);
            sb.append("=");
            sb.append(Uri.encode(params.get(key)));
        }
        // With no params no & is ever appended, so the bare path comes back unchanged.
        return sb.toString().contains("&") && params.size() > 0 ? sb.toString().replaceFirst("&", "?") : sb.toString();
    }

    @Override
    public int customProgressIcon() {
        return R.drawable.ic_launcher;
    }

    @Override
    public void onClickLogin() {
        super.onClickLogin();
        // After the base class handles the tap, a new SDK login starts, and its result arrives in
        // the listener set in onCreate.
        sdkLogin();
    }

    @Override
    public void onClickReload() {
        super.onClickReload();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SFOnlineHelper.onConfigurationChanged(this, newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SDK initialisation reports back through this callback, so login setup waits for its
        // response.
        SFOnlineHelper.onCreate(this, new SFOnlineInitListener() {
            @Override
            public void onResponse(String code, String msg) {
                // Any code other than success (compared ignoring case) leaves no login listener
                // and starts no login.
                if (code.equalsIgnoreCase("success")) {
                    SFOnlineHelper.setLoginListener(MainActivity.this, new SFOnlineLoginListener() {

                        @Override
                        public void onLoginSuccess(SFOnlineUser user, Object obj) {
                            // sdkLoginCheck makes a blocking HTTP request, so it runs on a new
                            // thread instead of the calling one.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    sdkLoginCheck(user);
                                }
                            }).start();

                        }

                        @Override
                        public void onLoginFailed(String msg, Object obj) {
                            Log.d("", "");
                        }

                        @Override
                        public void onLogout(Object obj) {
                            Log.d("", "");
                            // On logout the page is blanked and login restarts at once, sending
                            // the player straight back to SDK login.
                            showBlank();
                            sdkLogin();
                        }
                    });
                    // The first login is made only after the listener is in place, so its outcome
                    // is caught.
                    sdkLogin();
                }
            }
        });

    }

    @Override
    public void onCreateRole(String data) {
        super.onCreateRole(data);
        // Both role handlers push the same five fields to the SDK and then forward the raw JSON
        // under an event tag; this handler uses createrole.
        RoleInfoBean roleInfoBean = GsonBeanFactory.parse(data, RoleInfoBean.class);
        String roleId = roleInfoBean.roleId;
        String roleName = roleInfoBean.roleName;
        String roleLevel = roleInfoBean.roleLevel;
        String zoneId = roleInfoBean.zoneId;
        String zoneName = roleInfoBean.zoneName;
        SFOnlineHelper.setRoleData(this, roleId, roleName, roleLevel, zoneId, zoneName);
        SFOnlineHelper.setData(this, "createrole", data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SFOnlineHelper.onDestroy(this);

    }

    @Override
    public void onEnterServer(String data) {
        super.onEnterServer(data);
    }

    @Override
    public void onGameExit() {
        // The app closes only when onSDKExit reports true. When the SDK provides no exit handler,
        // the callback below does nothing and the game stays open.
        SFOnlineHelper.exit(this, new SFOnlineExitListener() {
            @Override
            public void onSDKExit(boolean sdk_wants_exit) {
                if (sdk_wants_exit) {
                    exit();
                }
            }

            @Override
            public void onNoExiterProvide() {
            }
        });
    }

    @Override
    public void onGamePay(String data) {
        super.onGamePay(data);
        PayBean payBean = GsonBeanFactory.parse(data, PayBean.class);
        // unitPrice goes to the SDK as the amount, and count is passed as a separate argument.
        int amount = payBean.unitPrice;
        String productName = payBean.itemName;
        int productCount = payBean.count;
        String callbackInfo = payBean.callBackInfo;

        int channelid = ManifestMetaData.getInstance().getInt(this, "LEYY_CHANNEL_ID");
        int gameid = ManifestMetaData.getInstance().getInt(this, "LEYY_GAME_ID");
        String notifyUrl = "";
        // Channel 5461 uses the notify path and every other channel uses notify_android; both end
        // in /channelId/gameId.
        if (channelid == 5461) {
            notifyUrl = "http://passport.gamehost.example/channel/yji/notify/" + channelid + "/" + gameid;
        } else {
            notifyUrl = "http://passport.gamehost.example/channel/yji/notify_android/" + channelid + "/" + gameid;
        }
        // The result callbacks only log, so the outcome is not passed back to the page here.
        SFOnlineHelper.pay(this, amount, productName, productCount, callbackInfo, notifyUrl,
                new SFOnlinePayResultListener() {
                    @Override
                    public void onFailed(String msg) {
                        Log.d("", "");
                    }

                    @Override
                    public void onOderNo(String orderNo) {
                        Log.d("", "");
                    }

                    @Override
                    public void onSuccess(String orderNo) {
                        Log.d("", "");
                    }
                });
    }

    @Override
    public void onLevelUp(String data) {
        super.onLevelUp(data);
        SFOnlineHelper.setData(this, "levelup", data);
    }

    @Override
    public void onLoginRole(String data) {
        super.onLoginRole(data);
        RoleInfoBean roleInfoBean = GsonBeanFactory.parse(data, RoleInfoBean.class);
        String roleId = roleInfoBean.roleId;
        String roleName = roleInfoBean.roleName;
        String roleLevel = roleInfoBean.roleLevel;
        String zoneId = roleInfoBean.zoneId;
        String zoneName = roleInfoBean.zoneName;
        SFOnlineHelper.setRoleData(this, roleId, roleName, roleLevel, zoneId, zoneName);
        // Role login is reported with the enterServer tag, while onEnterServer itself forwards
        // nothing to the SDK.
        SFOnlineHelper.setData(this, "enterServer", data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SFOnlineHelper.onNewIntent(this, intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SFOnlineHelper.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SFOnlineHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SFOnlineHelper.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SFOnlineHelper.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SFOnlineHelper.onStop(this);
    }

    private void sdkLogin() {
        // Starts SDK login with the fixed string LoginOut, and the outcome goes to the listener
        // set in onCreate.
        SFOnlineHelper.login(this, "LoginOut");

    }

    /**
     * Runs on a worker thread. It builds a server-relative path whose URI-encoded query holds the
     * SDK user's channel id, product code, channel user id and token, then resolves it through
     * GameUrlFactory.
     */
    private void sdkLoginCheck(SFOnlineUser user) {

        int channelId = ManifestMetaData.getInstance().getInt(this, "LEYY_CHANNEL_ID");
        int gameId = ManifestMetaData.getInstance().getInt(this, "LEYY_GAME_ID");

        StringBuilder sb = new StringBuilder();
        sb.append("/channel/yji/loginCheck/");
        sb.append(channelId);
        sb.append("/");
        sb.append(gameId);

        sb.append("?sdk=");
        sb.append(Uri.encode(user.getChannelId()));
        sb.append("&app=");
        sb.append(Uri.encode(user.getProductCode()));
        sb.append("&uin=");
        sb.append(Uri.encode(user.getChannelUserId()));
        sb.append("&sess=");
        sb.append(Uri.encode(user.getToken()));

        String url = sb.toString();
        // The GET blocks. A null result or any body other than exactly SUCCESS drops the login
        // with no retry.
        String result = LoginHelper.executeHttpGet(GameUrlFactory.create(this, url, null));
        if (result != null && result.equals("SUCCESS")) {
            // loadGame works on the page, so it is posted to the main thread.
            HandlerUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("channelUserId", user.getChannelUserId());
                    params.put("token", user.getToken());
                    params.put("userName", user.getUserName());
                    params.put("channelId", user.getChannelId());
                    params.put("platform", "android");
                    String gameUrl = createGameUrl(params);
                    loadGame(gameUrl);
                }
            });
        }
    }

    private void sdkLogout() {

    }

    private void sdkPay() {

    }

}
