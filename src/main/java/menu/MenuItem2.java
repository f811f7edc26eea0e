package menu;

/**
 * Holds one menu entry: a title, a description, an int image and whether that image is SVG. All
 * four values are set once in the constructor and only read through getters.
 */
public class MenuItem2 {
    private String title;
    private String description;
    private int image;
    private boolean isSVGImage;

    /**
     * The parameter order is title, image, description, which differs from the field order, so
     * callers must pass the image second.
     */
    public MenuItem2(String title, int image, String description, boolean isSVGImage) {
        this.title = title;
        this.image = image;
        this.description = description;
        this.isSVGImage = isSVGImage;
    }

    public String getDescription() {
        return description;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSVGImage() {
        return isSVGImage;
    }
}
