/*
 * A modal loading dialog that shows a spinner and a message inside a custom-styled Dialog. It is
 * built once in the constructor, with outside-touch cancel turned off, and can then be shown,
 * updated and dismissed repeatedly.
 */
package com.elmelix.bigimg.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elmelix.bigimg.R;

/**
 *
 * 自定义菊花加载样式
 */

public class MyProgressDialog {
    private Dialog mDialog;
    TextView tvMessage;
    private ProgressBar progressLoading;

    public MyProgressDialog(Context context,String message){
        // Inflated with no parent because the Dialog becomes the container through setContentView.
        View view= LayoutInflater.from(context).inflate(R.layout.view_dialog_progress,null);
        tvMessage=(TextView)view.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        progressLoading=(ProgressBar)view.findViewById(R.id.progress_loading);

        mDialog=new Dialog(context,R.style.dialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message){
        if(tvMessage!=null)
            tvMessage.setText(message);

    }

    /**
     * The spinner is set to GONE before show() and to VISIBLE after it, so the bar is switched
     * back on every time the dialog appears.
     */
    public void show(){
        progressLoading.setVisibility(View.GONE);
        mDialog.show();
        progressLoading.setVisibility(View.VISIBLE);
    }

    public void setCanceledOnTouchOutside(boolean show){
        mDialog.setCanceledOnTouchOutside(show);
    }
    /**
     * The isShowing guard makes repeated dismiss calls do nothing. The spinner is hidden before
     * the dialog closes.
     */
    public void dismiss(){
        if(mDialog.isShowing()){
            progressLoading.setVisibility(View.GONE);
            mDialog.dismiss();
        }
    }

    public boolean isShowing(){
        if(mDialog.isShowing()){
            return true;
        }
        return false;
    }

}
