/*
 * Shows game cards with a cover, a name and a fixed voucher label, and opens the game detail
 * screen on tap. Covers come from an in-memory LruCache keyed by full URL. On a miss, bindHolder
 * tags the ImageView with the URL and starts an ImageLoadTask. The task downloads with OkHttp off
 * the main thread, stores the bitmap in the cache, then on the main thread applies it only if the
 * view's tag still matches, so a recycled row does not show an image fetched for an earlier item.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.GameDetActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class QualityAdapter extends RecyclerView.Adapter {

    /**
     * Keys are full cover URLs; sizes are counted in bytes through sizeOf.
     */
    private final LruCache<String, BitmapDrawable> imageCache;
    public Context context;
    private List<AppInfo> items;
    public QualityAdapter(List<AppInfo> items, Context context){
        this.context = context;
        this.items = items;
        long maxMemory = Runtime.getRuntime().maxMemory();
        // The cache may hold up to a fifth of the heap limit, in bytes; a 256 MB limit gives
        // 268435456 / 5 = 53687091 bytes.
        int cacheSize = (int) (maxMemory / 5);

        imageCache = new LruCache<String, BitmapDrawable>(cacheSize) {
            @Override
            protected int sizeOf(String key, BitmapDrawable drawable) {
                // Entries are weighed in bitmap bytes so the byte budget above applies; a 100 by
                // 100 ARGB_8888 bitmap counts as 40000.
                return bitmapSize(key, drawable);
            }

            protected int bitmapSize(String key, BitmapDrawable drawable) {
                Bitmap bitmap = drawable.getBitmap();
                return bitmap.getByteCount();
            }
        };
    }

    @Override
    public QualityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jp_list_item, parent, false);
        QualityHolder holder = new QualityHolder(view);
        // The listener is set once per holder and reads the adapter position at click time, so it
        // stays correct after the holder is rebound to other rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                Intent intent = new Intent();
                // Both extras are sent as strings by concatenating with an empty string.
                intent.putExtra("id", "" + items.get(position).id);
                intent.putExtra("is_djj", "" + items.get(position).is_djj);
                intent.setClass(context, GameDetActivity.class);
                context.startActivity(intent);
            }
        });
        return holder;
    }

    /**
     * Downloads one cover on a background thread, caches it, then hands it to the main thread for
     * the tag check.
     */
    class ImageLoadTask extends AsyncTask<String, Void, BitmapDrawable> {
        private ImageView imageView;
        String currentUrl;
        String targetUrl;

        /**
         * targetUrl is the URL the view was tagged with when the task started, and is used later
         * to tell whether the view still wants this image.
         */
        public ImageLoadTask(ImageView imageView, String targetUrl) {
            this.imageView = imageView;
            this.targetUrl = targetUrl;
        }

        @Override
        protected BitmapDrawable doInBackground(String... strings) {
            return loadDrawable(strings);
        }

        protected BitmapDrawable loadDrawable(String... strings) {
            currentUrl = strings[0];
            Bitmap bitmap = downloadBitmap(currentUrl);
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            // A failed download has no bitmap to measure, so it is not cached
            if (bitmap != null) {
                cacheImage(currentUrl, drawable);
            }
            return drawable;
        }

        private Bitmap downloadBitmap(String url) {
            Bitmap bitmap = null;
            // A new client is built for each download; the blocking execute call is acceptable
            // only because this runs inside doInBackground.
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            // try-with-resources closes the response after decoding; on an IOException the method
            // returns null.
            try (Response response = okHttpClient.newCall(request).execute()) {
                InputStream inputStream = response.body().byteStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }

            return bitmap;
        }

        @Override
        protected void onPostExecute(BitmapDrawable drawable) {
            super.onPostExecute(drawable);
            // 获取对应的ImageView并检查URL
            if (imageView != null && drawable != null) {
                // A later bind may have replaced the tag; only a matching URL is applied, so stale
                // downloads are dropped.
                if (imageView.getTag().equals(targetUrl)) {
                    imageView.setImageDrawable(drawable);
                }
            }
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((QualityHolder) holder, position);
    }
    public void bindHolder(QualityHolder holder, int position) {
        // 获取列表项数据
        AppInfo item = items.get(position);
        // 加载封面图片
        String coverUrl = "http://games.example" +item.iconurl;
        BitmapDrawable cachedImage = getCachedImage(coverUrl);
        // The tag is set in both branches, so a task still running for an old URL sees a mismatch
        // and leaves this view alone.
        if (cachedImage != null) {
            holder.coverImage.setTag(coverUrl);
            holder.coverImage.setImageDrawable(cachedImage);
        } else {
            holder.coverImage.setTag(coverUrl);
            // On a miss, the view keeps its previous image until the download finishes.
            new ImageLoadTask(holder.coverImage, coverUrl).execute(coverUrl);
        }

        String name = AppUtils2.removeAndroidSuffix(item.name);
        holder.nameText.setText(name);
        holder.typeText.setText("代金券");
    }

    public void cacheImage(String coverUrl, BitmapDrawable drawable) {
        // put runs only when the key is absent, so when two tasks load the same URL, the first
        // drawable stored stays.
        if (getCachedImage(coverUrl) == null) {
            imageCache.put(coverUrl, drawable);
        }
    }

    public BitmapDrawable getCachedImage(String coverUrl) {
        return imageCache.get(coverUrl);
    }


    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return items == null ? 0 : items.size();
    }


    /**
     * Holds the card views, looked up once when the holder is created.
     */
    static class QualityHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView nameText;
        TextView typeText;
        /**
         * Hides ViewHolder's own itemView field; both hold the same view.
         */
        View itemView;

        public QualityHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            coverImage = itemView.findViewById(R.id.quality_iamge);
            nameText = itemView.findViewById(R.id.quality_name);
            typeText = itemView.findViewById(R.id.quality_type);
        }
    }
}
