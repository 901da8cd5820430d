package com.othershe.nicedialog;

/** Stand-in for the NiceDialog library (not available here): fills in a NiceDialog's views. */
public interface ViewConvertListener {
    void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
