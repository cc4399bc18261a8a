// Stand-in for ImagePicker's ImageLoader under its obfuscated name (com.lzy.imagepicker.a.a_2).
package com.lzy.imagepicker.a;

import com.lzy.imagepicker.loader.ImageLoader;

public interface a_2 extends ImageLoader { }
