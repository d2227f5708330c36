package cyralia.com.vna.model;

import java.io.Serializable;

/**
 * One wallpaper: the image reference that Picasso loads.
 */
public class MainModel implements Serializable {

    private String imgMain;

    public MainModel(String imgMain) {
        this.imgMain = imgMain;
    }

    public String getImgMain() {
        return imgMain;
    }
}
