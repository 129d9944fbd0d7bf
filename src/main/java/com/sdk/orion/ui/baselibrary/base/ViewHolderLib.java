/*
 * Inflates one list or grid item layout, keeps its holder in the root view's tag, and caches child
 * views by id so repeated binds skip tree searches. An adapter calls getView with the recycled
 * view, then the setters, which find children through getItemView and skip the call when the id is
 * not positive or the value is unset.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

/**
 * 通用的ViewHolder，缓存ConvertView及其中的子View
 */
public class ViewHolderLib {
    /**
     * Used only by setTextColor to turn a color resource id into a color value.
     */
    protected Context mContext;
    /**
     * 一个ConvertView中可能含有多个View
     */
    protected final SparseArray<View> mItemViewsArray;

    /**
     * ConvertView //也就是一个Item在ListView中为一行，在GridView中就是一个格子
     */
    protected View mConvertView;

    /**
     * 构造函数
     */
    public ViewHolderLib(int layoutId, Context context) {
        mContext = context;
        mItemViewsArray = new SparseArray<View>();
        // Inflated without a parent; the tag set next is how getView finds this holder again on
        // recycling.
        mConvertView = LayoutInflater.from(context).inflate(layoutId,null);
        //将Holder设置为tag,通过convertView.getTag()可以取到当前View的缓存对象
        mConvertView.setTag(this);
    }

    /**
     * 获取缓存的对象ViewHolderLib(如果当前convertView为null,则重新创建，并返回)
     */
    public static ViewHolderLib getView(View convertView, int layoutId, Context context) {
        ViewHolderLib viewHolder = null;
        // A holder is built only for a fresh row; for a recycled view, layoutId and context are
        // ignored and the tag is cast back, so the view must have come from this class.
        if (convertView == null) {
            //初始化
            viewHolder = new ViewHolderLib(layoutId, context);
        } else {
            //通过convertView.getTag()取到当前View的缓存对象，并返回对象
            viewHolder = (ViewHolderLib) convertView.getTag();
        }
        return viewHolder;
    }

    /**
     * 获取转化后的convertView
     */
    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getItemView(int viewId) {
        // Found views are cached; an id that findViewById misses is not stored, so each call
        // searches again and returns null.
        View view = mItemViewsArray.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            if (view != null) {
                mItemViewsArray.put(viewId, view);
            }
        }
        return (T) view;
    }

    /**
     * 设置字体的颜色
     */
    public void setTextColor(int viewId, int textColorId) {
        // textColorId is a color resource id resolved through mContext, unlike setBgColor, which
        // takes a raw color.
        if (viewId > 0 && textColorId > 0) {
            ((TextView) getItemView(viewId)).setTextColor(mContext.getResources().getColor(textColorId));
        }
    }

    /**
     * 设置背景色
     */
    public void setBgColor(int viewId, int backgroundColor) {
        // A color value, not a resource id, so only 0 (fully transparent) is skipped; opaque ARGB
        // colors are negative ints and pass.
        if (viewId > 0 && backgroundColor != 0) {
            getItemView(viewId).setBackgroundColor(backgroundColor);
        }
    }

    /**
     * 设置View是否可见
     *
     * @param visible          View.VISIBLE/View.INVISIBLE/View.GONE
     */
    public void setVisibility(int viewId, int visible) {
        if (viewId > 0) {
            getItemView(viewId).setVisibility(visible);
        }
    }

    /**
     * 设置背景图片
     */
    public void setBgDrawable(int viewId, int drawableId) {
        if (viewId > 0 && drawableId > 0) {
            getItemView(viewId).setBackgroundResource(drawableId);
        }
    }

    /**
     * 设置图片
     */
    public void setImageResource(int viewId, String url, int imageResId) {
        // A null or empty url loads nothing, so a recycled ImageView keeps its old image.
        if (viewId > 0 && !TextUtils.isEmpty(url)) {
            if (imageResId > 0) {
                ImageLoader.loadImage(url, (ImageView) getItemView(viewId), imageResId);
            } else {
                ImageLoader.loadImage(url, (ImageView) getItemView(viewId));
            }
        }
    }

    /**
     * 设置View是否可见
     */
    public void setVisibility(int viewId, boolean isVisible) {
        if (viewId > 0) {
            if (isVisible) {
                getItemView(viewId).setVisibility(View.VISIBLE);
            } else {
                getItemView(viewId).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置文字
     */
    public void setText(int viewId, String textId) {
        // Null or empty text leaves a recycled row showing its old text.
        if (viewId > 0 && !TextUtils.isEmpty(textId)) {
            ((TextView) getItemView(viewId)).setText(textId);
        }
    }

    /**
     * 设置图片
     */
    public void setImageResource(int viewId, String url) {
        // -1 fails the imageResId > 0 test, selecting the loader call without a resource id.
        setImageResource(viewId, url, -1);
    }

    /**
     * 设置图片
     */
    public void setImageResource(int viewId, int imageResId) {
        if (viewId > 0 && imageResId > 0) {
            ((ImageView) getItemView(viewId)).setImageResource(imageResId);
        }
    }
}
