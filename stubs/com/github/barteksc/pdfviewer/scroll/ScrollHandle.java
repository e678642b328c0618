// Stand-in for android-pdf-viewer's ScrollHandle: the handle used to scroll through the pages.
package com.github.barteksc.pdfviewer.scroll;

/**
 * Declares no methods, unlike the library's interface.
 */
public interface ScrollHandle {
}
