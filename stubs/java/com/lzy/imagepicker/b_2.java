// Stand-in for ImagePicker under its obfuscated name (com.lzy.imagepicker.b_2).
package com.lzy.imagepicker;

public class b_2 extends ImagePicker {
    b_2() { }

    public static b_2 a() { return (b_2) INSTANCE; }
}
