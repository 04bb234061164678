// Stand-in for the Matisse picker library (not served by any registry): the thumbnail loader
// named in the builder chain. The system picker draws its own thumbnails, so it does nothing.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
    public GlideEngine() {}
}
