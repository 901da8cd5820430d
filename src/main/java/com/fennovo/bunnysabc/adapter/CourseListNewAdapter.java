/*
 * Feeds a list or grid with lesson cells. The list comes from the constructor and can be swapped
 * with setAdapter, which also asks the view to redraw. getView reuses recycled cells through a
 * holder kept in each cell's tag and fills cover, name and price from the LessonBean at that
 * position.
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
import com.fennovo.bunnysabc.mvp.entry.LessonBean;
import com.fennovo.bunnysabc.utils.GlideUtils;

import java.util.List;

/**
 * 课程列表：封面、名称、价格
 */
public class CourseListNewAdapter extends BaseAdapter {

    private Context mContext;
    private List<LessonBean> mDatas;

    public CourseListNewAdapter(Context context, List<LessonBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    /**
     * Callers pass the list they built the adapter with, after changing it, so the reference is
     * kept as given and not copied.
     */
    public void setAdapter(List<LessonBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view draws no cells instead of failing on size().
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated only when none is recycled; a recycled cell gives back its holder
        // from the tag, which spares the three view lookups per row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_list, parent, false);
            holder = new ViewHolder();
            holder.iv_course_cover = convertView.findViewById(R.id.iv_course_cover);
            holder.tv_course_name = convertView.findViewById(R.id.tv_course_name);
            holder.tv_course_price = convertView.findViewById(R.id.tv_course_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LessonBean lessonBean = mDatas.get(position);
        // ic_default_toutu is passed as both drawable arguments of the image loader.
        GlideUtils.loadImageViewLoding(mContext, lessonBean.getVideoCoverImg(), holder.iv_course_cover,
                R.drawable.ic_default_toutu, R.drawable.ic_default_toutu);
        holder.tv_course_name.setText(lessonBean.getVideoName());
        // For example, a price of "12.00" displays as "¥12.00".
        holder.tv_course_price.setText("¥" + lessonBean.getVideoPrice());
        return convertView;
    }

    static class ViewHolder {
        ImageView iv_course_cover;
        TextView tv_course_name;
        TextView tv_course_price;
    }
}
