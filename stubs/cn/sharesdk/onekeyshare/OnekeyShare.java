package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Stand-in for ShareSDK's one-key share (not available here): a list dialog of platforms. Picking
 * one builds its share parameters through the customize callback and logs them; as no share
 * service exists here, the callback then gets onError. Closing the list without a pick gives
 * onCancel with no platform.
 */
public class OnekeyShare {

    private static final String TAG = "OnekeyShare";
    private static final int ACTION_SHARE = 1;
    private static final String[] NAMES = {"Wechat", "WechatMoments", "QQ", "SinaWeibo"};
    private static final String[] LABELS = {"微信", "微信朋友圈", "QQ", "新浪微博"};

    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    /** Single sign-on does not apply here; kept for the callers. */
    public void disableSSOWhenAuthorize() {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(LABELS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(new Platform(NAMES[which]));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (callback != null) {
                            callback.onCancel(null, ACTION_SHARE);
                        }
                    }
                })
                .show();
    }

    private void share(Platform platform) {
        Platform.ShareParams params = new Platform.ShareParams();
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, params);
        }
        Log.i(TAG, "share to " + platform.getName() + ": " + params);
        if (callback != null) {
            callback.onError(platform, ACTION_SHARE, new UnsupportedOperationException(
                    "No share service is available here; nothing was shared to " + platform.getName()));
        }
    }
}
