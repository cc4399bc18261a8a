// Stand-in for ImagePicker's ImageItem (com.lzy.imagepicker.bean): one picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** The file path. */
    public String path;

    public ImageItem() { }

    public ImageItem(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() { return path == null ? 0 : path.hashCode(); }

    @Override
    public String toString() { return "ImageItem{" + path + "}"; }
}
