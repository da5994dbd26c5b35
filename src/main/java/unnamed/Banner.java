/*
 * A banner's image and link, stored and read back in list order by BannerDao; being Serializable,
 * it can be put in a Bundle.
 */
package unnamed;

import java.io.Serializable;

public class Banner implements Serializable {
    private String image;
    private String link;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
