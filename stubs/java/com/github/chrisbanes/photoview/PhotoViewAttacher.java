// Stand-in for PhotoView's PhotoViewAttacher: a placeholder with no zoom or matrix state.
package com.github.chrisbanes.photoview;

public class PhotoViewAttacher {
}
