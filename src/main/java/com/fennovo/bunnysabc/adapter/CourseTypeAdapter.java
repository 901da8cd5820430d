/*
 * Feeds a list or grid with course category cells. The constructor takes no data, so the adapter
 * stays empty until setAdapter hands it a list and triggers a redraw. getView reuses recycled
 * cells through the holder in each cell's tag and shows each VideoTypeInfoBean's cover and name.
 */
package com.fennovo.bunnysabc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.bunnysabc.R;
import com.fennovo.bunnysabc.mvp.entry.VideoTypeInfoBean;
import com.fennovo.bunnysabc.utils.GlideUtils;

import java.util.List;

/**
 * 课程分类列表：封面、名称
 */
public class CourseTypeAdapter extends BaseAdapter {

    private Context mContext;
    private List<VideoTypeInfoBean> mDatas;

    public CourseTypeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list as given; callers pass the same instance again after changing it.
     */
    public void setAdapter(List<VideoTypeInfoBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Until setAdapter is first called the list is null and the count is 0.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when nothing is recycled; a recycled cell brings its holder back in its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_type, parent, false);
            holder = new ViewHolder();
            holder.iv_type_cover = convertView.findViewById(R.id.iv_type_cover);
            holder.tv_type_name = convertView.findViewById(R.id.tv_type_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        VideoTypeInfoBean videoTypeInfo = mDatas.get(position);
        // Unlike the lesson list, the cover goes through loadImageView, with no default drawables
        // passed.
        GlideUtils.loadImageView(mContext, videoTypeInfo.getCoverImg(), holder.iv_type_cover);
        holder.tv_type_name.setText(videoTypeInfo.getName());
        return convertView;
    }

    static class ViewHolder {
        ImageView iv_type_cover;
        TextView tv_type_name;
    }
}
