// Stand-in for the Matisse picker library (not served by any registry): where a camera shot would
// be stored. Kept for the builder chain; the system picker used here takes no photos itself.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
