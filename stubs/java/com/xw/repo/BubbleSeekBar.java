// Stand-in for BubbleSeekBar (com.xw.repo): a seek bar configured through a builder.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** Shows progress between a minimum and a maximum. */
public class BubbleSeekBar extends SeekBar {
    public BubbleSeekBar(Context context) { super(context); }

    public BubbleSeekBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public ConfigBuilder getConfigBuilder() { return new ConfigBuilder(); }

    /** Obfuscated members: a(int) min, b(int) max, c(int) progress, b() a flag with no effect here, a() build. */
    public class ConfigBuilder {
        private int min, max = 100, progress;

        public ConfigBuilder a(int min) { this.min = min; return this; }

        public ConfigBuilder b(int max) { this.max = max; return this; }

        public ConfigBuilder c(int progress) { this.progress = progress; return this; }

        public ConfigBuilder b() { return this; }

        public void a() {
            setMax(Math.max(0, max - min));
            setProgress(Math.max(0, Math.min(progress, max) - min));
        }
    }
}
