// Stand-in for ImagePicker (com.lzy.imagepicker): the picker's settings singleton.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private boolean showCamera, crop, saveRectangle;
    private int selectLimit = 9, focusWidth, focusHeight, outPutX, outPutY;
    private String style = "RECTANGLE";

    ImagePicker() { }

    public static ImagePicker getInstance() { return INSTANCE; }

    public ImageLoader getImageLoader() { return imageLoader; }

    public void setImageLoader(ImageLoader loader) { imageLoader = loader; }

    public void setStyle(CropImageView.Style s) { style = s.name(); }

    public void setShowCamera(boolean v) { showCamera = v; }

    /** Stored; the stand-in picker does not crop. */
    public void setCrop(boolean v) { crop = v; }

    public void setSaveRectangle(boolean v) { saveRectangle = v; }

    public void setSelectLimit(int v) { selectLimit = v; }

    public void setFocusWidth(int v) { focusWidth = v; }

    public void setFocusHeight(int v) { focusHeight = v; }

    public void setOutPutX(int v) { outPutX = v; }

    public void setOutPutY(int v) { outPutY = v; }

    public int getSelectLimit() { return selectLimit; }

    public boolean isShowCamera() { return showCamera; }
}
