/*
 * Declares the two sides of the reload card screen. View2 holds the callbacks the presenter
 * drives: the inline error, the result-carrying back navigation, the button refresh and hiding
 * loading. Presenter holds code submission and the lock query that the view uses to gate the apply
 * button.
 */
package com.selritix.jollychic.ui.account.other.reload;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
public interface ReloadCardContract {

    interface View2 extends BaseView.ViewMarker {

        //--------------子页面调用--------------

        /**
         * 充值码有错误提示
         */
        void showCodeError(String msg);
        /**
         * 退出并返回上个页面
         */
        void popBackWithResult();

        /**
         * 更新按钮状态
         */
        void updateApplyButton();

        //--------------回调协议--------------

        void dismissLoading3();

    }

    interface Presenter extends PresenterMarker {

        //--------------主动触发--------------

        /**
         * 使用充值码
         */
        void submitCode(String code);

        //--------------子页面调用--------------

        boolean isCardLocked();

    }

}
