// Stand-in for ImagePicker's ImagePreviewDelActivity (com.lzy.imagepicker.ui): shows the chosen images one by one and lets one delete them.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads "extra_image_items" and "selected_image_position". Tapping the image shows the next one; "删除" removes
 * the one shown. Leaving returns the remaining list with result code 1005 in "extra_image_items".
 */
public class ImagePreviewDelActivity extends Activity {
    public static final int RESULT_CODE_BACK = 1005;
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    private final ArrayList<ImageItem> items = new ArrayList<>();
    private int current;
    private TextView title;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(EXTRA_IMAGE_ITEMS);
        if (extra instanceof List) {
            for (Object o : (List<?>) extra) if (o instanceof ImageItem) items.add((ImageItem) o);
        }
        current = getIntent().getIntExtra("selected_image_position", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> onBackPressed());
        title = new TextView(this);
        Button delete = new Button(this);
        delete.setText("删除");
        delete.setOnClickListener(v -> {
            if (current < items.size()) items.remove(current);
            if (items.isEmpty()) onBackPressed();
            else show();
        });
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(delete);
        root.addView(bar);
        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> {
            if (!items.isEmpty()) {
                current = (current + 1) % items.size();
                show();
            }
        });
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        show();
    }

    private void show() {
        if (items.isEmpty()) return;
        current = Math.max(0, Math.min(current, items.size() - 1));
        title.setText((current + 1) + "/" + items.size());
        String path = items.get(current).path;
        if (path == null) {
            image.setImageDrawable(null);
        } else if (ImagePicker.getInstance().getImageLoader() != null) {
            ImagePicker.getInstance().getImageLoader().displayImagePreview(this, path, image, 0, 0);
        } else {
            image.setImageURI(Uri.fromFile(new File(path)));
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CODE_BACK, new Intent().putExtra(EXTRA_IMAGE_ITEMS, items));
        finish();
    }
}
