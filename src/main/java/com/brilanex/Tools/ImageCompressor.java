/*
 * Produces a smaller copy of an image file: decodeSampledBitmap reads only the bounds, subsamples
 * so a wide image's width or a tall image's height comes near 480 or 800 pixels, then
 * compressToSize re-encodes it as JPEG at falling quality until it fits about 100 KB.
 * compressImage writes that result as PNG under a fixed folder on external storage with the source
 * file name and returns the new path, or the input path if the file could not be decoded.
 */
package com.brilanex.Tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    //不超过100K
    private static Bitmap compressToSize(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The pass before the loop only measures at quality 100, and the first loop pass repeats
        // quality 100 before options drops by 10. Integer division lets anything under 101 × 1024
        // = 103,424 bytes end the loop.
        while (baos.toByteArray().length / 1024 > 100) {
            // 重置baos即清空baos
            baos.reset();
            // 这里压缩options%，把压缩后的数据存放到baos中
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // 每次都减少10
            options -= 10;
        }
        //把压缩后的数据baos存放到ByteArrayInputStream中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

        //把ByteArrayInputStream数据生成图片
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);

        return bitmap;
    }

    private static Bitmap decodeSampledBitmap(String pathName) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode returns no bitmap but fills outWidth and outHeight, which the
        // sample ratio below is computed from.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;
        int mWidth = options.outWidth;
        int mHeight = options.outHeight;
        int ratio = 1;
        // The ratio truncates toward zero, e.g. a 1200×900 landscape gives 1200/480 = 2.5 → 2;
        // square images and images inside the limits keep ratio 1.
        if (mWidth > mHeight && mWidth > 480) {
            ratio = (int) (options.outWidth / ((float) 480));
        } else if (mWidth < mHeight && mHeight > 800) {
            ratio = (int) (options.outHeight / ((float) 800));
        }
        options.inSampleSize = (ratio > 0) ? ratio : 1;
        bitmap = BitmapFactory.decodeFile(pathName, options);
        if (bitmap == null) return null;  // missing or not an image
        Bitmap bitmapNew = compressToSize(bitmap);
        return bitmapNew;
    }

    private static String saveBitmap(String bitName, Bitmap bitmap) {
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/chdd/";
        File path = new File(savePath + bitName);
        File dirs = new File(savePath);
        if (!dirs.exists()) {
            dirs.mkdir();
        }
        try {
            path.createNewFile();
            FileOutputStream fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return savePath + bitName;
    }

    public static String compressImage(String imagePath) {
        // Everything after the last slash becomes the output name, so sources with the same name
        // in different folders write to the same output file.
        String fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
        Bitmap bitmap = decodeSampledBitmap(imagePath);
        if (bitmap == null) return imagePath;  // nothing to compress: the caller checks the file
        String saveFilePath = saveBitmap(fileName, bitmap);
        return saveFilePath;
    }
}
