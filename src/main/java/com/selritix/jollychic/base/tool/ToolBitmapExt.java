package com.selritix.jollychic.base.tool;

/**
 * Marker interface; its helpers live in ToolBitmapExt$$CC.
 */
public interface ToolBitmapExt {
    // Static entry points; each forwards to its helper in ToolBitmapExt$$CC.
    static android.graphics.Bitmap compressBitmap2WebP(android.graphics.Bitmap bitmap, int quality) { return ToolBitmapExt$$CC.compressBitmap2WebP$$STATIC$$(bitmap, quality); }
}
