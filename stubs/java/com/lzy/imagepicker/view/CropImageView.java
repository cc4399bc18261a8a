// Stand-in for ImagePicker's CropImageView (com.lzy.imagepicker.view): only its crop-shape enums are used.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style { RECTANGLE, CIRCLE }

    /** Obfuscated name of {@link Style}. */
    public enum c_2 { RECTANGLE, CIRCLE }
}
