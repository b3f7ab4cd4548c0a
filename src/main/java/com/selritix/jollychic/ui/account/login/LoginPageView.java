package com.selritix.jollychic.ui.account.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * @desc 登录页面View
 */
public interface LoginPageView {

    /**
     * 获取点击事件监听对象
     *
     * @return view点击监听器
     */
    View.OnClickListener getClickListener();

    /**
     * 显示手机号码信息
     *
     * @param areaCodeStr      区号字符串描述
     * @param phoneCodeStr     国际区号字符串描述
     */
    void showPhoneInfo(String areaCodeStr, String phoneCodeStr);

    //设置界面清除按钮是否显示
    void setClearButtonState(EditText etPhone, EditText etPassword, TextView tvClearCount, TextView tvClearPassword);

    //显示手机验证信息
    void showVerifyInfo(String areaCodeStr, String phoneCodeStr, boolean showFace);

    //显示密码状态
    void showPasswordState(String errorStr, boolean isSelected);

    //设置加载状态
    void setLoading(boolean loading);

    //显示结果提示信息
    void showResultMessage(boolean showFace, String msg);

    /**
     * Shows an error message on the login page.
     */
    void showError(String errorMsg);

    //恢复界面值，不显示错误
    void clearInputs();

    //更新输入框焦点在对应的宝宝时，show或者hide正确的clear按钮
    void updateClearButtonsOnFocus(EditText etPhone, EditText etPassword, TextView tvClearCount, TextView tvClearPassword);

    //设置全局提交按钮的状态
    void setSubmitEnabled(boolean show);

    //隐藏键盘
    void hideKeyboard();

    //设置当前是登录界面还是注册界面
    void setLoginMode(boolean isSelectLogin);

    //display forget password page
    void showForgotPassword();

    //display register page
    void showRegisterPage();

    //display verify page
    void showVerifyPage();

    //用户手动取消登录界面
    void goBack();

    //关闭当前界面
    void finishPage();

}
