/*
 * Binds PictureEntity items into the cells of a picture picker. An entry with an empty key is
 * shown as an add button. An entry with a key is shown as a loaded PhotoView, with a delete icon
 * when it is enabled. Taps on delete, add and the photo go to the OnDelListener given at
 * construction, which may be null.
 */
package cn.com.dalbeno.commonlib.pic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.dalbeno.apptoollib.view.list.BaseAdapter;
import cn.com.dalbeno.commonlib.R;
import cn.com.dalbeno.commonlib.pic.entity.PictureEntity;
import cn.com.dalbeno.commonlib.util.ImageUtil;
import cn.com.dalbeno.commonlib.view.photoview.Info;
import cn.com.dalbeno.commonlib.view.photoview.PhotoView;

public class PictureAdapter extends BaseAdapter<PictureEntity> {

    private static final String TAG = "PictureAdapter";
    /**
     * Receives the delete, add and view taps, and each click handler checks it for null first.
     */
    private OnDelListener onDelListener;


    public PictureAdapter(Context context,OnDelListener onDelListener) {
        super(context);
        this.onDelListener = onDelListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Views are inflated once per recycled cell and cached in a ViewHolder through the tag, so
        // rebinding only fetches the holder.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_picture, null);
            holder.picture = (PhotoView) convertView.findViewById(R.id.img_addphoto);
            holder.addImage = (ImageView) convertView.findViewById(R.id.img_photo_to_add);
            holder.del = (ImageView) convertView.findViewById(R.id.img_del);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners are set again on every bind, so they capture this position and item rather
        // than those of the recycled cell's earlier binding.
        final PictureEntity item = getItem(position);
        setProperty(!TextUtils.isEmpty(item.key),item.isEnable,holder);
        if(!TextUtils.isEmpty(item.key)){
            ImageUtil.loadImage(mContext, item.key, holder.picture);
        }

        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(onDelListener!=null){
                    onDelListener.onDel(position);
                }
            }
        });
        holder.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDelListener!=null){
                    // The clicked view is cast to PhotoView so its Info can be passed along with
                    // the item's key.
                    onDelListener.picViewer(item.key,((PhotoView)v).getInfo());
                }
            }
        });
        holder.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onDelListener != null) {

                    onDelListener.addPic();
                }
            }
        });

        // A disabled entry's add button stops taking taps even while it is visible.
        holder.addImage.setEnabled(item.isEnable);
        return convertView;
    }

    /**
     * The add button and the photo are mutually exclusive. The delete icon shows only for an
     * enabled entry with an image. Example: hasImage true and isEnable false give add GONE, photo
     * VISIBLE and delete INVISIBLE, which keeps the icon's layout space.
     */
    private void setProperty(boolean hasImage,boolean isEnable,ViewHolder holder) {
        holder.addImage.setVisibility(hasImage ? View.GONE :View.VISIBLE);
        holder.picture.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        holder.del.setVisibility(!(hasImage && isEnable) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Callbacks from the cells: delete by adapter position, a tap on the add slot, and a tap on a
     * photo with its key and Info.
     */
    public interface OnDelListener {
        void onDel(int position);
        void addPic();
        void picViewer(String key, Info info);
    }

    class ViewHolder {
        PhotoView picture;
        ImageView addImage;
        ImageView del;

    }

}
