// Stand-in for ImagePicker's ImageItem (com.lzy.imagepicker.bean): one picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** The file path. The callers read it as {@code path} and under its obfuscated name {@code b}; the picker fills both. */
    public String path;
    public String b;

    public ImageItem() { }

    public ImageItem(String path) {
        this.path = path;
        this.b = path;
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
