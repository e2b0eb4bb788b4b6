// Plain stand-in for the Matisse gallery picker (not served by any registry): the Glide thumbnail
// loader (the system picker used here loads its own).
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
