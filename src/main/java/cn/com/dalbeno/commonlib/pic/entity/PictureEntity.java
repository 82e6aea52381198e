/*
 * One picture-grid cell: its key, an optionally loaded bitmap, and edit and enable flags.
 */
package cn.com.dalbeno.commonlib.pic.entity;

import android.graphics.Bitmap;

/**
 * 图片列表中的一格；key为空时是添加按钮
 */
public class PictureEntity {
    public String key;
    public Bitmap bitmap;
    public boolean isEdit;
    public boolean isEnable;

    public PictureEntity(String key, boolean isEdit, boolean isEnable) {
        this.key = key;
        this.isEdit = isEdit;
        this.isEnable = isEnable;
    }

    /**
     * 添加按钮
     */
    public PictureEntity(boolean isEnable) {
        // Add-button cells are never editable.
        this("", false, isEnable);
    }
}
