// Stand-in for android-pdf-viewer's PDFView: renders nothing; load() keeps the file and the options
// the code chose, and the view shows the default page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;

public class PDFView extends RelativeLayout {

    private File file;
    private boolean doubletapEnabled;
    private boolean annotationRendering;
    private ScrollHandle scrollHandle;
    private int spacing;
    private int currentPage;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {

        private final File file;
        private boolean enableDoubletap = true;
        private int defaultPage = 0;
        private boolean annotationRendering = false;
        private ScrollHandle scrollHandle = null;
        private int spacing = 0;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /**
         * This load() only copies the chosen options onto the view and sets the current page,
         * whereas the library's load() also opens and renders the file in the background and calls
         * its listeners.
         */
        public void load() {
            PDFView.this.file = file;
            PDFView.this.doubletapEnabled = enableDoubletap;
            PDFView.this.annotationRendering = annotationRendering;
            PDFView.this.scrollHandle = scrollHandle;
            PDFView.this.spacing = spacing;
            PDFView.this.currentPage = defaultPage;
        }
    }
}
