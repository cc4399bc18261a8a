/*
 * Shows up to ten game cards, each with a cover, a name and a start-game button. The button opens
 * XiaohaoActivity with the game's tag, but only when a user is logged in. Covers follow a
 * cache-then-download path: an LruCache keyed by icon URL, and an ImageLoadTask that downloads
 * with OkHttp in the background, caches the bitmap and applies it only while the ImageView's tag
 * still equals that URL. iconurl is used as the full URL with no host prefix, and the row itself
 * has no click handler.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.XiaohaoActivity;
import com.weldatra.paysdk.common.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class QualityAdapter1 extends RecyclerView.Adapter {

    private final LruCache<String, BitmapDrawable> imageCache;


    public Context context;
    private List<AppInfo> items;

    public QualityAdapter1(List<AppInfo> items, Context context) {
        this.context = context;
        this.items = items;
        long maxMemory = Runtime.getRuntime().maxMemory();
        // The cache limit is a fifth of the heap ceiling, in bytes; a 512 MB ceiling gives
        // 107374182 bytes.
        int cacheSize = (int) (maxMemory / 5);

        imageCache = new LruCache<String, BitmapDrawable>(cacheSize) {
            @Override
            protected int sizeOf(String key, BitmapDrawable drawable) {
                // Entries are weighed by bitmap byte count, which makes the limit above a byte
                // budget.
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
        return new QualityHolder(view);
    }

    /**
     * One task per cache miss; it reads the adapter's context for resources and writes into the
     * adapter's cache.
     */
    class ImageLoadTask extends AsyncTask<String, Void, BitmapDrawable> {
        private ImageView imageView;
        String currentUrl;
        String targetUrl;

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
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            // The blocking call runs on the task's background thread. The response is closed on
            // exit, and an IOException leaves the result null.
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
                // The image is applied only while the view is still tagged with this task's URL,
                // so a recycled row does not get a late image meant for another item.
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

        // The context must be an Activity, or the cast on the next line throws.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Screens 1080 pixels wide or narrower get a 10sp button label; wider screens keep the
        // layout's text size.
        if (width<=1080){
            holder.typeText.setTextSize(10);
        }

        // 获取列表项数据
        AppInfo item = items.get(position);
        // 加载封面图片
        String coverUrl = item.iconurl;
        // The lookup uses the raw iconurl, the same key the task caches under.
        BitmapDrawable cachedImage =getCachedImage(item.iconurl);
        if (cachedImage != null) {
            holder.coverImage.setTag(coverUrl);
            holder.coverImage.setImageDrawable(cachedImage);
        } else {
            // The tag is set before the task starts, so its result is checked against the latest
            // bind.
            holder.coverImage.setTag(coverUrl);
            new ImageLoadTask(holder.coverImage, coverUrl).execute(item.iconurl);
        }

        String name = AppUtils2.removeAndroidSuffix(item.name);
        holder.nameText.setText(name);
        // 设置点击监听器
        holder.typeText.setText("开始游戏");
        // A new listener is set on every bind so it captures the item for the row's current
        // position.
        holder.typeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no user info, the tap only shows a login toast and nothing opens.
                if (AppUtils2.getUserInfo()==null){
                    Toast.makeText(context,"请先登录",Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent();
                    // The game's tag is passed as a string extra.
                    intent.putExtra("tag", ""+item.tag);
                    Logger.debug("tag是啥",item.tag);
                    intent.setClass(context, XiaohaoActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    public void cacheImage(String coverUrl, BitmapDrawable drawable) {
        // The first drawable stored for a URL stays in the cache.
        if (getCachedImage(coverUrl) == null) {
            imageCache.put(coverUrl, drawable);
        }
    }

    public BitmapDrawable getCachedImage(String coverUrl) {
        return imageCache.get(coverUrl);
    }


    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else if (items.size() > 9) {
            return 10;
        } else {
            return items.size();
        }
    }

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
