/*
 * Shows up to ten games in a RecyclerView. Each row has an icon, the name with AppUtils2's Android
 * suffix removed, and a fixed "进入下载" label. Tapping a row opens GameDetActivity with the game's id
 * and is_djj as string extras. Icons come from an in-memory LruCache keyed by URL. On a miss, an
 * ImageLoadTask downloads the image with OkHttp off the main thread, stores it in the cache, and
 * sets it on the row only if the row's ImageView is still tagged with that URL.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.GameDetActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class WeiduanAdapter extends RecyclerView.Adapter {
    public Context context;
    private List<AppInfo> games;

    public WeiduanAdapter(List<AppInfo> games, Context context) {
        this.context = context;
        this.games = games;
        // 缓存上限为最大内存的五分之一，按位图字节数计算
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 5);
        cache = new LruCache<String, BitmapDrawable>(cacheSize) {
            @Override
            protected int sizeOf(String key, BitmapDrawable value) {
                // Because sizeOf returns bytes, the limit is in bytes too: with a 256 MB heap the
                // cache holds 53,687,091 bytes, and an icon decoded at 100x100 in ARGB_8888 counts
                // 40,000 of them.
                return value.getBitmap().getByteCount();
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((QualityHolder) holder, position);
    }

    public QualityHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jp_list_item, parent, false);
        final QualityHolder holder = new QualityHolder(view);
        // The listener is attached once per holder at creation, not on every bind, so it cannot
        // capture a stale game.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so the click follows the row's current place
                // in the list even after items move.
                int position = holder.getAdapterPosition();
                Intent intent1 = new Intent();
                // Both extras are sent as strings by concatenating with an empty string.
                intent1.putExtra("id", "" + games.get(position).id);
                intent1.putExtra("is_djj","" + games.get(position).is_djj);
                intent1.setClass(context, GameDetActivity.class);
                context.startActivity(intent1);
            }
        });
        return holder;
    }

    public void bindHolder(QualityHolder holder, int position) {
        AppInfo game = games.get(position);
        String url = game.iconurl;
        // A cache hit sets the image at once. A miss starts a new task on every bind, and until
        // that task finishes the ImageView keeps whatever image it last showed.
        BitmapDrawable drawable = getCachedDrawable(game.iconurl);
        // 以地址作标记，加载完成时校验，避免复用后图片错位
        holder.icon.setTag(url);
        if (drawable != null) {
            holder.icon.setImageDrawable(drawable);
        } else {
            // The URL is given twice: the constructor copy is used for the tag check, and the
            // execute parameter is what gets downloaded and cached. Tasks run one after another on
            // AsyncTask's default serial executor.
            new ImageLoadTask(holder.icon, url).execute(game.iconurl);
        }
        String name = AppUtils2.removeAndroidSuffix(game.name);
        holder.name.setText(name);
        holder.type.setText("进入下载");
    }

    private final LruCache<String, BitmapDrawable> cache;


    public void putCachedDrawable(String url, BitmapDrawable drawable) {
        // Only the first drawable stored for a URL is kept; a later download of the same URL does
        // not replace it.
        if (getCachedDrawable(url) == null) {
            cache.put(url, drawable);
        }
    }

    public BitmapDrawable getCachedDrawable(String url) {
        return cache.get(url);
    }

    @Override
    public int getItemCount() {
        if (games == null) {
            return 0;
        }
        // Caps the list at ten rows: 25 games show 10, 7 games show 7, and a null list shows none.
        if (games.size() > 9) {
            return 10;
        } else {
            return games.size();
        }
    }

    /**
     * Downloads and decodes one icon in doInBackground. The result goes into the adapter's cache,
     * and onPostExecute sets it on the ImageView given at construction.
     */
    class ImageLoadTask extends AsyncTask<String, Integer, BitmapDrawable> {
        String url;
        String iconUrl;
        private ImageView imageView;

        public ImageLoadTask(ImageView imageView, String iconUrl) {
            this.imageView = imageView;
            this.iconUrl = iconUrl;
        }

        @Override
        protected BitmapDrawable doInBackground(String... params) {
            // Runs on AsyncTask's worker thread, so the blocking OkHttp call inside decodeUrl
            // stays off the UI thread.
            return loadBitmap(params);
        }

        protected BitmapDrawable loadBitmap(String... params) {
            url = params[0];
            Bitmap bitmap = decodeUrl(url);

            // The drawable is built even when decoding returned null. Only a non-null bitmap goes
            // into the cache, and onPostExecute still receives a non-null drawable.
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);

            if (bitmap != null) {
                putCachedDrawable(url, drawable);
            }
            return drawable;
        }

        private Bitmap decodeUrl(String imageUrl) {
            Bitmap bitmap = null;
            // A new OkHttpClient is created for each download, and the request is executed
            // synchronously on the calling thread.
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(imageUrl).build();
            Call call = okHttpClient.newCall(request);
            Response response = null;
            InputStream is = null;
            try {
                // An IOException from the request or the stream is printed and leaves bitmap null;
                // BitmapFactory also returns null for data it cannot decode.
                response = call.execute();
                ResponseBody body = response.body();

                is = body.byteStream();
                bitmap = BitmapFactory.decodeStream(is);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing the response also releases its body stream, and it runs whether or not
                // decoding succeeded.
                if (response != null) {
                    response.close();
                }
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(BitmapDrawable drawable) {
            super.onPostExecute(drawable);
            if (imageView != null && drawable != null) {
                // Compares against the tag set in bindHolder. If the holder was rebound to another
                // game while this task ran, the tag no longer matches and the old image is
                // dropped.
                if (imageView.getTag().equals(iconUrl)) {
                    imageView.setImageDrawable(drawable);
                }
            }
        }
    }

    static class QualityHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView type, name;
        /**
         * Holds the same view that ViewHolder already exposes as itemView.
         */
        View itemView;

        public QualityHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            icon = itemView.findViewById(R.id.quality_iamge);
            name = itemView.findViewById(R.id.quality_name);
            type = itemView.findViewById(R.id.quality_type);
        }
    }
}
