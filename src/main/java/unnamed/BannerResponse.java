/*
 * Parses any object's toString() banner JSON with Gson into applyTo and a banners list;
 * getResponse returns that list.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class BannerResponse implements Serializable {

    public static BannerResponse get(Object object) {
        return new Gson().fromJson(object.toString(), BannerResponse.class);
    }

    private String applyTo;

    private List<Banner> banners;

    public String getApplyTo() {
        return applyTo;
    }

    public List<Banner> getResponse() {
        return banners;
    }
}
