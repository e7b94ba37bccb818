package im.lianliao.app.common.media.model;

import java.io.Serializable;

/**
 * A picked image, kept as a local file path so it can travel in an Intent extra.
 */
public class GLImage implements Serializable {

    /**
     * An absolute path of a copy in the app's cache directory. Serializable lets the list travel
     * as an Intent extra.
     */
    private String path;

    public GLImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
