package com.fennovo.bunnysabc.weidget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fennovo.bunnysabc.R;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

/**
 * 确认对话框。The type argument picks the message; "3" asks to confirm logout. The left button
 * closes the dialog, the right one calls the listener and then closes it.
 */
public class CustomConfirmDialog extends BaseNiceDialog {

    public interface CusDialogRightClickListener {
        void dialogRightOnClick();
    }

    private CusDialogRightClickListener myOnClickListener;

    public static CustomConfirmDialog newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        CustomConfirmDialog dialog = new CustomConfirmDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * May be set after show(): the listener is read only when the right button is tapped.
     */
    public void setMyOnClickListener(CusDialogRightClickListener listener) {
        this.myOnClickListener = listener;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_custom_confirm;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        String type = getArguments().getString("type");
        TextView tv_confirm_content = holder.getConvertView().findViewById(R.id.tv_confirm_content);
        if ("3".equals(type)) {
            tv_confirm_content.setText("确定要退出登录吗？");
        }

        holder.setOnClickListener(R.id.tv_confirm_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        holder.setOnClickListener(R.id.tv_confirm_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnClickListener != null) {
                    myOnClickListener.dialogRightOnClick();
                }
                dialog.dismiss();
            }
        });
    }
}
