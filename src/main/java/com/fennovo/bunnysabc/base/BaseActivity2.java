/*
 * Base AppCompatActivity that supplies a shared toolbar, a reusable toast, a progress dialog with
 * a timeout and a common click listener. The toolbar has a title and three text buttons. onCreate
 * stores the activity in the static context field, hands it to AppManager and asks for
 * write-storage permission. initView must run after a layout with the toolbar ids is set, since
 * initToolBar looks them up and every toolbar helper skips views that were not found. activing,
 * flipped by onResume and onPause, gates showProgress, and handler hides the dialog 50 seconds
 * after it is shown.
 */
package com.fennovo.bunnysabc.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovo.bunnysabc.OnToolBarItemClickListener;
import com.fennovo.bunnysabc.R;
import com.fennovo.bunnysabc.common.AppManager;

public class BaseActivity2 extends AppCompatActivity {


    /**
     * Filled by initToolBar; each view stays null when the current layout lacks its id, which is
     * why every helper below checks for null first.
     */
    public Toolbar toolbar;
    public TextView btnToolBarLeft;
    public TextView btnToolBarRight;
    public TextView btnToolBarRight2;
    public TextView tvToolBarTitle;
    public RelativeLayout lyToolBar;
    /**
     * Optional outside listener; a toolbar button click first calls the overridable
     * onToolBar...ItemClick hook, then this listener if it is set at click time.
     */
    private OnToolBarItemClickListener toolBarItemClickListener;
    /**
     * Static, so all instances share it; it holds the activity that ran onCreate most recently,
     * until that activity is destroyed.
     */
    private static Context context;
    /**
     * Created lazily by initClickListener and shared by every view passed to setClickListener; it
     * forwards all clicks to onViewClick.
     */
    View.OnClickListener mClickListener;

    /**
     * Built once by initToast on first use and then reused, so a new message replaces the text of
     * the same toast instead of stacking new ones.
     */
    private Toast toast = null;

    /**
     * The cast relies on initToast having set a TextView as the toast's view.
     */
    protected void showToast(String msg) {
        if (toast == null)
            initToast();

        ((TextView) toast.getView()).setText(msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    private void initToast() {
        // Both the toast and its TextView are built on the application context, not on this
        // activity.
        toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
        TextView tv = new TextView(getApplicationContext());
        tv.setPadding(15, 10, 15, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        toast.setView(tv);
        // Shown centered at the bottom and raised 50 pixels; the padding values above are pixels
        // as well.
        toast.setGravity(Gravity.BOTTOM, 0, 50);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the span in which showProgress may show a dialog; onPause closes it.
        activing = true;
    }
    @Override
    protected void onPause() {
        super.onPause();
        activing = false;

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        appManager.finishActivity(this);
        // Clears the shared static context only when it still points at this activity, so
        // destroying an older activity does not wipe the entry of a newer one.
        if (context == this)
            context = null;
        // Closes any open dialog and removes every pending message, including the timeout, so
        // handler does not call hideProgress after destruction.
        hideProgress();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Field initializers run at construction, before onCreate, so appManager is already set when
     * onCreate and onDestroy use it.
     */
    protected AppManager appManager = AppManager.getAppManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        appManager.addActivity(this);
        // Asks only for WRITE_EXTERNAL_STORAGE with request code 0; this class leaves the answer
        // to AppCompatActivity's own onRequestPermissionsResult.
        requestPermissions();
    }
    /**
     * Finds the toolbar views and then hides all three buttons, so a screen shows only the buttons
     * it later turns on with the show or set methods.
     */
    protected void initView() {
        initToolBar();
        hideToolBarItem();
    }
    protected void initToolBar()
    {
        btnToolBarLeft = (TextView)findViewById(R.id.btn_toolBar_left);
        btnToolBarRight = (TextView)findViewById(R.id.btn_toolBar_right);
        btnToolBarRight2 = (TextView)findViewById(R.id.btn_toolBar_right2);
        tvToolBarTitle = (TextView)findViewById(R.id.tv_toolBar_title);
        lyToolBar = (RelativeLayout)findViewById(R.id.ly_toolBar);
        toolbar= (Toolbar) findViewById(R.id.toolBar);
        // Because the outside listener is read at click time, setToolBarItemClickListener may be
        // called before or after initToolBar.
        if(btnToolBarLeft!=null) {
            btnToolBarLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onToolBarLeftItemClick(view);
                    if (toolBarItemClickListener != null)
                        toolBarItemClickListener.onToolBarLeftItemClick(view);
                }
            });
        }
        if(btnToolBarRight!=null) {
            btnToolBarRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onToolBarRightItemClick(view);
                    if (toolBarItemClickListener != null)
                        toolBarItemClickListener.onToolBarRightItemClick(view);
                }
            });
        }
        if(btnToolBarRight2!=null) {
            btnToolBarRight2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onToolBarRight2ItemClick(view);
                    if (toolBarItemClickListener != null)
                        toolBarItemClickListener.onToolBarRight2ItemClick(view);
                }
            });
        }
    }
    /**
     * 控件的事件注册
     */

    protected void initRegister() {
        // Only creates the shared listener; attaching it to views is done by setClickListener.
        if (mClickListener==null) {
            initClickListener();
        }
    }


    private void initClickListener() {
        mClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        };
    }

    /**
     * Empty hook that receives every click routed through mClickListener; override it to react.
     */
    protected void onViewClick(View v) {
    }



    /**
     * Uses GONE, so the bar's space is released to the layout; does nothing if ly_toolBar was not
     * found.
     */
    protected void hideToolBar()
    {
        if(lyToolBar!=null) {
            lyToolBar.setVisibility(View.GONE);
        }
    }
    protected void showToolBar()
    {
        if(lyToolBar!=null) {
            lyToolBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     *  显示ToolBar上的按钮
     */

    protected void showToolBarItem()
    {

        if(btnToolBarLeft!=null)
            btnToolBarLeft.setVisibility(View.VISIBLE);
        if(btnToolBarRight!=null)
            btnToolBarRight.setVisibility(View.VISIBLE);
        if(btnToolBarRight2!=null)
            btnToolBarRight2.setVisibility(View.VISIBLE);
    }
    /**
     *  隐藏ToolBar上的按钮
     */

    protected void hideToolBarItem()
    {
        if(btnToolBarLeft!=null)
            btnToolBarLeft.setVisibility(View.GONE);
        if(btnToolBarRight!=null)
            btnToolBarRight.setVisibility(View.GONE);
        if(btnToolBarRight2!=null)
            btnToolBarRight2.setVisibility(View.GONE);
    }
    /**
     *  显示ToolBar上左边的按钮
     */
    protected void showToolBarLeftItem()
    {
        if(btnToolBarLeft!=null)
            btnToolBarLeft.setVisibility(View.VISIBLE);
    }
    /**
     *  隐藏ToolBar上左边的按钮
     */
    protected void hideToolBarLeftItem()
    {
        if(btnToolBarLeft!=null)
            btnToolBarLeft.setVisibility(View.GONE);
    }
    /**
     *  显示ToolBar上右边的按钮
     */
    protected void showToolBarRightItem()
    {
        if(btnToolBarRight!=null)
            btnToolBarRight.setVisibility(View.VISIBLE);
    }
    /**
     *  隐藏ToolBar上右边的按钮
     */
    protected void hideToolBarRightItem()
    {
        if(btnToolBarRight!=null)
            btnToolBarRight.setVisibility(View.GONE);
    }
    /**
     *  显示ToolBar上右边的第二个按钮
     */
    protected void showToolBarRight2Item()
    {
        if(btnToolBarRight2!=null)
            btnToolBarRight2.setVisibility(View.VISIBLE);
    }
    /**
     *  隐藏ToolBar上右边的第二个按钮
     */
    protected void hideToolBarRight2Item()
    {
        if(btnToolBarRight2!=null)
            btnToolBarRight2.setVisibility(View.GONE);
    }
    /**
     * Takes a color resource id, not a color value; it is resolved through
     * getResources().getColor.
     */
    public  void setToolBarBg(@ColorRes int toolBarColor)
    {
        if(toolbar!=null)
            toolbar.setBackgroundColor(getResources().getColor(toolBarColor));
    }
    /**
     * 设置toolBar左边的按钮Ico
     *
     */
    protected void setToolBarLeftItemIco(@DrawableRes int resId){
        // Shows the button before setting the icon, and clears the text so only the icon remains;
        // the left button puts the icon in the left compound slot.
        showToolBarLeftItem();
        if(btnToolBarLeft!=null) {
            Drawable drawable= getResources().getDrawable(resId);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btnToolBarLeft.setCompoundDrawables(drawable, null, null, null);
            btnToolBarLeft.setText("");
        }
    }
    /**
     * 设置toolBar右边的按钮Ico
     *
     */
    protected void setToolBarRightItemIco(@DrawableRes int resId){
        showToolBarRightItem();
        if(btnToolBarRight!=null) {
            Drawable drawable= getResources().getDrawable(resId);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Right buttons put the icon in the right compound slot instead.
            btnToolBarRight.setCompoundDrawables(null, null, drawable, null);
            btnToolBarRight.setText("");
        }
    }
    /**
     * 设置toolBar右边的第二个按钮Ico
     *
     */
    protected void setToolBarRight2ItemIco(@DrawableRes int resId){
        showToolBarRight2Item();
        if(btnToolBarRight2!=null) {
            Drawable drawable= getResources().getDrawable(resId);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btnToolBarRight2.setCompoundDrawables(null, null, drawable, null);
            btnToolBarRight2.setText("");
        }
    }
    @SuppressLint("ResourceType")
    /**
     * 设置toolBar左边的按钮标题或图标
     *
     */
    protected void setToolBarLeftItem(@DrawableRes int resDrawableId,String strText){
        Drawable drawable = null;
        showToolBarLeftItem();
        if(btnToolBarLeft!=null) {
            // A resDrawableId of 0 or less means no icon, so drawable stays null and
            // setCompoundDrawables clears any earlier icon; for example (0, "Back") shows only the
            // text Back.
            if (resDrawableId > 0) {
                drawable = getResources().getDrawable(resDrawableId);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            btnToolBarLeft.setCompoundDrawables(drawable, null, null, null);
            btnToolBarLeft.setText(strText);
        }

    }
    @SuppressLint("ResourceType")
    /**
     * 设置toolBar右边的按钮标题或图标
     *
     */
    protected void setToolBarRightItem(@DrawableRes int resDrawableId,String strText){
        Drawable drawable = null;
        showToolBarRightItem();
        if(btnToolBarRight!=null) {
            if (resDrawableId > 0) {
                drawable = getResources().getDrawable(resDrawableId);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            btnToolBarRight.setCompoundDrawables(null, null, drawable, null);
            btnToolBarRight.setText(strText);
        }
    }
    @SuppressLint("ResourceType")
    /**
     * 设置toolBar右边的第二个按钮标题或图标
     *
     */
    protected void setToolBarRight2Item(@DrawableRes int resDrawableId,String strText){
        Drawable drawable = null;
        showToolBarRight2Item();
        if(btnToolBarRight2!=null) {
            if (resDrawableId > 0) {
                drawable = getResources().getDrawable(resDrawableId);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            btnToolBarRight2.setCompoundDrawables(null, null, drawable, null);
            btnToolBarRight2.setText(strText);
        }
    }
    /**
     * 设置toolBar上的标题
     *
     */
    protected void setToolBarTitle(String strText) {
        if (tvToolBarTitle != null) {
            tvToolBarTitle.setText(strText);
        }

    }
    /**
     * 设置toolBar上的标题
     *
     */
    protected void setToolBarTitle(@StringRes int strTextId) {
        if (tvToolBarTitle != null) {
            tvToolBarTitle.setText(strTextId);
        }

    }

    @Override
    public View findViewById(@IdRes int id) {
        return super.findViewById(id);
    }

    /**
     * Creates the shared listener if needed, then attaches it; a null view throws a
     * NullPointerException with a message rather than being skipped.
     */
    public void setClickListener(View view){
        if(mClickListener==null){
            initClickListener();
        }
        if(view==null){
            throw new NullPointerException("This view can't be null");

        }else{
            view.setOnClickListener(mClickListener);
        }
    }


    /**
     * One dialog per activity, created on first show and reused; later calls only change its
     * message and cancelable flag.
     */
    private ProgressDialog progressDialog;
    public void showProgress() {
        // The short overloads all lead into the three-argument form with hasTitle false, with
        // cancelable true unless given and R.string.loading as the default text.
        showProgress(getString(R.string.loading), false, true);
    }

    public void showProgress(boolean cancelable) {
        showProgress(getString(R.string.loading), false, cancelable);
    }

    public void showProgress(String message) {
        showProgress(message, false, true);
    }

    public void showProgress(@StringRes int strResId) {
        showProgress(getResources().getString(strResId), false, true);
    }
    public void showProgress(String message, boolean cancelable) {
        showProgress(message, false, cancelable);
    }
    public void showProgress(@StringRes int strResId, boolean cancelable) {
        showProgress(getResources().getString(strResId), false, cancelable);
    }
    private boolean activing =false;
    public void showProgress(String message, boolean hasTitle, boolean cancelable) {
        // Does nothing while activing is false, that is outside onResume to onPause.
        if (!activing)
            return;
        // Built on this activity rather than the application context, since a dialog needs an
        // activity window.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        progressDialog.setCustomTitle(null);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        // The hide message is queued before show, replacing an earlier one; 50000 ms is 50 seconds,
        // and the value 17476 must match the case in handler.
        try{

            // 超时后自动隐藏进度框
            handler.removeMessages(17476);
            handler.sendEmptyMessageDelayed(17476,50000);

            // Exceptions from show are printed and dropped while the timeout stays queued; when it
            // fires, hideProgress does nothing if no dialog is showing.
            progressDialog.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        // Does nothing when no dialog was made or it is not showing, so onDestroy and the timeout
        // can both call it; errors from cancel are ignored.
        if (progressDialog != null && progressDialog.isShowing()) {
            try{

                progressDialog.cancel();
            } catch (Exception e) {

            }
        }
    }
    /**
     * Created while the activity is constructed, so it uses that thread's Looper and the timeout
     * runs hideProgress there; only what 17476 is acted on, and returning false lets the handler's
     * own handleMessage run too.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 17476:
                    hideProgress();
                    break;

                default:
                    break;
            }
            return false;
        }
    });

    public void requestPermissions() {
        // Checks WRITE_EXTERNAL_STORAGE on every SDK level and asks only for it, with request code
        // 0; unlike BaseActivity there is no version check.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
        }
    }
    /**
     * Returns the shared static context, which can be another, more recently created activity
     * rather than this one; if none is stored, this activity is stored and returned.
     */
    public Context getContext() {
        if (context==null)
            context=this;
        return  context;
    }
    /**
     * Empty hooks that run on each click of the matching toolbar button before the outside
     * listener; override them to react.
     */
    protected void onToolBarLeftItemClick(View view)
    {
    }
    protected void onToolBarRightItemClick(View view)
    {
    }
    protected void onToolBarRight2ItemClick(View view)
    {
    }
    /**
     * Replaces any earlier listener; passing null stops outside calls.
     */
    public  void setToolBarItemClickListener(OnToolBarItemClickListener clickListener)
    {
        toolBarItemClickListener=clickListener;
    }
}
