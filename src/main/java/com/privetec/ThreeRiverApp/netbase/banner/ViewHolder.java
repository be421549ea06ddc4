package com.privetec.ThreeRiverApp.netbase.banner;

import android.content.Context;
import android.view.View;

/**
 * Used in two steps: createView builds the page, then onBind fills it with the item of type T at a
 * given position.
 */
public interface ViewHolder<T> {
    /**
     * 创建View,如果是xml，则inflate xml，如果是代码，则new View即可
     *
     * @param context
     * @return 创建的View
     */
    View createView(Context context);

    /**
     * 绑定数据
     *
     * @param context context
     * @param position 位置
     * @param data 数据
     */
    void onBind(Context context, int position, T data);
}
