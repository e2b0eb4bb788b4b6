// Plain stand-in for the Matisse gallery picker (not served by any registry): loads thumbnails in
// the picker.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
