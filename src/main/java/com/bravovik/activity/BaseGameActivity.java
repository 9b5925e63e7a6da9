/*
 * Hosts a web-based game in an activity: onCreate sets the activity_main layout and builds a
 * delegate that owns the web view, its loading indicator and its login and reload buttons. Every
 * other method that touches the delegate expects onCreate to have run first. The game address
 * lives in one field, so reloadGame, onClickReload and the reload action all load the same page
 * again. Page events arrive through onAction and the game event methods, most of which are empty
 * hooks for subclasses, and a subclass must supply onGameExit.
 */
package com.bravovik.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.bravovik.base.R;
import com.bravovik.game.web.GameWebViewClient;
import com.bravovik.game.web.X5WebViewDelegate;
import com.bravovik.util.GameUrlFactory;

import java.util.Map;

public abstract class BaseGameActivity extends Activity implements
        X5WebViewDelegate.OnBtnClickListener,
        GameWebViewClient.GameJsListener {

    /**
     * Created in onCreate and set to null in onDestroy; onPause and onResume check for null, while
     * the other delegate calls do not check.
     */
    private X5WebViewDelegate mWebViewDelegate;

    /**
     * 游戏地址
     */
    private String mUrl;

    /**
     * Runs only from onCreate after setContentView, because findViewById(R.id.root) needs the
     * layout to be in place.
     */
    private void initWebViewDelegate() {
        mWebViewDelegate = new X5WebViewDelegate();
        mWebViewDelegate.setOnBtnClickListener(this);
        mWebViewDelegate.setGameJsListener(this);
        // customProgressIcon is called twice here, so an override should return the same value
        // each time; -1 selects the overload that passes two zero values instead of an icon.
        if (customProgressIcon() != -1) {
            mWebViewDelegate.inflaterView(findViewById(R.id.root),
                    R.id.webview,
                    customProgressIcon());
        } else {
            mWebViewDelegate.inflaterView(findViewById(R.id.root),
                    R.id.webview,
                    0,
                    0);
        }
        mWebViewDelegate.initConfigs();
    }

    /**
     * 自定义进度条，-1 表示使用默认
     */
    public int customProgressIcon() {
        return -1;
    }

    /**
     * 退出游戏
     */
    public void exit() {
        // finish closes this activity, then System.exit(0) ends the whole process.
        finish();
        System.exit(0);
    }

    /**
     * 隐藏登录按钮
     */
    public final void hideLoginBtn() {
        mWebViewDelegate.hideLoginBtn();
    }

    /**
     * 隐藏刷新按钮
     */
    public final void hideReloadBtn() {
        mWebViewDelegate.hideReloadBtn();
    }

    /**
     * 隐藏加载缓冲
     */
    public void hideWebLoading() {
        mWebViewDelegate.hideLoading();
    }

    /**
     * Stores the address unchanged so that later reloads use it.
     */
    public void loadGame(String url) {
        this.mUrl = url;
        mWebViewDelegate.webLoad(mUrl);
    }

    /**
     * 加载游戏
     *
     * @param args 登录parameter参数
     */
    public void loadGame(Map<String, String> args) {
        // The built login address replaces any earlier one, so a later reload repeats this login.
        mUrl = GameUrlFactory.createLogin(this, args);
        mWebViewDelegate.webLoad(mUrl);
    }

    /**
     * 游戏行为回调
     *
     * @param action 行为类型
     * @param gson   数据
     */
    @Override
    public void onAction(String action, String gson) {
        // The login and refresh pages' buttons open leyy://4177js/login and leyy://4177js/reload.
        if ("login".equals(action)) {
            // Any other action, including null, is ignored, and the data string is not used by
            // this method.
            onClickLogin();
        } else if ("reload".equals(action)) {
            onClickReload();
        }
    }

    /**
     * 登录页按钮
     */
    @Override
    public void onClickLogin() {
    }

    /**
     * 刷新页按钮
     */
    @Override
    public void onClickReload() {
        // Loads whatever address was last stored by either loadGame overload.
        mWebViewDelegate.webLoad(mUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initWebViewDelegate();
    }

    /**
     * 游戏创建角色
     */
    @Override
    public void onCreateRole(String gson) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mWebViewDelegate) {
            mWebViewDelegate.destroy();
            mWebViewDelegate = null;
        }
    }

    /**
     * 游戏进入服务器
     */
    @Override
    public void onEnterServer(String gson) {
    }

    /**
     * 退出游戏
     */
    public abstract void onGameExit();

    /**
     * 游戏注销
     */
    public void onGameLogout() {
        // Only marks the web history through the delegate and loads no page.
        mWebViewDelegate.markWebHistory();
    }

    /**
     * 支付
     */
    @Override
    public void onGamePay(String gson) {
    }

    /**
     * 信息上报
     */
    @Override
    public void onGameReport(String gson) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            // Back is always consumed: it returns true after onGameExit, so the superclass's back
            // handling never runs for it; every other key goes to the superclass.
            case KeyEvent.KEYCODE_BACK: {
                onGameExit();
                result = true;
            }
            break;

            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * 游戏角色等级升级
     */
    @Override
    public void onLevelUp(String gson) {
    }

    /**
     * 游戏登录角色
     */
    @Override
    public void onLoginRole(String gson) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The check skips the call once onDestroy has cleared the delegate.
        if (mWebViewDelegate != null) {
            mWebViewDelegate.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebViewDelegate != null) {
            mWebViewDelegate.onResume();
        }
    }

    /**
     * web加载出错
     */
    @Override
    public void onWebError() {
        // Paired with onWebRecoverFromError, which brings the web content back.
        mWebViewDelegate.showReloadBtn();
    }

    /**
     * web从出错中恢复
     */
    @Override
    public void onWebRecoverFromError() {
        mWebViewDelegate.showWebContent();
    }


    /**
     * 重新加载游戏
     */
    public void reloadGame() {
        mWebViewDelegate.webLoad(mUrl);
    }

    /**
     * 显示空页面
     */
    public final void showBlank() {
        mWebViewDelegate.showBlank();
    }

    /**
     * 显示登录按钮
     */
    public final void showLoginBtn() {
        mWebViewDelegate.showLoginBtn();
    }

    /**
     * 显示刷新按钮
     */
    public final void showReloadBtn() {
        mWebViewDelegate.showReloadBtn();
    }

    /**
     * 显示toast信息
     */
    public void showToast(int msg) {
        // msg is a string resource id here, not text.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示toast信息
     */
    public void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示加载缓冲
     */
    public void showWebLoading() {
        mWebViewDelegate.showLoading();
    }
}
