package com.othershe.nicedialog;

import android.view.View;

/** Stand-in for the NiceDialog library (not available here): wraps a dialog's content view. */
public class ViewHolder {

    private final View convertView;

    private ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public static ViewHolder create(View convertView) {
        return new ViewHolder(convertView);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        convertView.findViewById(viewId).setOnClickListener(listener);
    }

    public View getConvertView() {
        return convertView;
    }
}
