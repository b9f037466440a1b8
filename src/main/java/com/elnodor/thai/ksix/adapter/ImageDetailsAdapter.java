/*
 * Pages through a list of image sources, with one PhotoView per page, on top of
 * BaseSlidingAdapter. onBindViewHolder loads each page's image with Glide. onPageSelected stores
 * the source at the selected position as currentImage and passes it to the OnImageSelectedListener
 * when one is set.
 */
package com.elnodor.thai.ksix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.elnodor.thai.ksix.view.wallpaper.BaseSlidingAdapter;

import java.util.List;

import voice.processor.qfour.R;

public class ImageDetailsAdapter extends BaseSlidingAdapter<ImageDetailsAdapter.ViewHolder> {

    /**
     * The list is held by reference, so getItemCount() and binding read its current contents.
     * Positions must stay within its size.
     */
    private List<String> images;
    private Context context;

    private String currentImage;
    private OnImageSelectedListener listener;

    public ImageDetailsAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // DiskCacheStrategy.NONE makes Glide skip its disk cache for these loads. Each bind
        // therefore decodes from the source again unless the memory cache still holds the image.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                ;
        Glide.with(context)
                .load(images.get(position))
                .apply(options)
                .into(viewHolder.photoView);
    }

    @Override
    public ImageDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_details, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public PhotoView photoView;

        ViewHolder(View v) {
            super(v);
            photoView = v.findViewById(R.id.photo_view);
        }
    }

    @Override
    public void onPageSelected(int position, View view) {
        currentImage = images.get(position);
        if (listener != null) {
            listener.onImageSelected(currentImage);
        }
    }

    public interface OnImageSelectedListener {
        void onImageSelected(String path);
    }
}
