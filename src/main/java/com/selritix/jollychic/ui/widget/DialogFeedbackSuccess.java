/*
 * Shows a fixed-size success dialog. The constructor inflates its layout, finds the confirm button
 * and sizes the window, and callers then attach the button's click handling.
 */
package com.selritix.jollychic.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.ScreenManager;

public class DialogFeedbackSuccess extends Dialog {

	private TextView btnOk;
	
	public DialogFeedbackSuccess(Context context) {
		super(context,R.style.dialog_theme);
		setContentView(R.layout.dialog_success_feedback);
		initView();
		setDialogSize();
		
	}

	private void initView() {
		btnOk = (TextView)findViewById(R.id.btnDialogSure);
		
	}
	
	public void setDialogSize(){
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The size is in dp scaled by ScreenManager's density, so at density 2.0 it is 500 by 312
        // pixels.
        lp.width = (int) (250 * ScreenManager.getInstance().getDensity());
        lp.height = (int) (156 * ScreenManager.getInstance().getDensity());
	}
	
	/**
	 * Replaces the button's listener. Nothing here dismisses the dialog, so closing it is left to
	 * the listener.
	 */
	public void setOnButtonClickListener(View.OnClickListener onClickListener){
		btnOk.setOnClickListener(onClickListener);
	}

}
