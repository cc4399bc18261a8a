// Stand-in for ImagePicker (com.lzy.imagepicker): the picker's settings singleton.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

/** The one instance is a {@link b_2}, the obfuscated name, so both names share the settings. */
public class ImagePicker {
    static final ImagePicker INSTANCE = new b_2();

    private ImageLoader imageLoader;
    private boolean showCamera, crop, saveRectangle;
    private int selectLimit = 9, focusWidth, focusHeight, outPutX, outPutY;
    private String style = "RECTANGLE";

    ImagePicker() { }

    public static ImagePicker getInstance() { return INSTANCE; }

    public static ImagePicker a() { return INSTANCE; }

    public ImageLoader getImageLoader() { return imageLoader; }

    public void setImageLoader(ImageLoader loader) { imageLoader = loader; }

    /** setImageLoader */
    public void a(ImageLoader loader) { imageLoader = loader; }

    public void setStyle(CropImageView.Style s) { style = s.name(); }

    /** setStyle */
    public void a(CropImageView.c_2 s) { style = s.name(); }

    /** setShowCamera */
    public void b(boolean v) { showCamera = v; }

    /** setCrop (stored; the stand-in picker does not crop) */
    public void a(boolean v) { crop = v; }

    /** setSaveRectangle */
    public void c(boolean v) { saveRectangle = v; }

    /** setSelectLimit */
    public void a(int v) { selectLimit = v; }

    /** setFocusWidth */
    public void d(int v) { focusWidth = v; }

    /** setFocusHeight */
    public void e(int v) { focusHeight = v; }

    /** setOutPutX */
    public void b(int v) { outPutX = v; }

    /** setOutPutY */
    public void c(int v) { outPutY = v; }

    public int getSelectLimit() { return selectLimit; }

    public boolean isShowCamera() { return showCamera; }
}
