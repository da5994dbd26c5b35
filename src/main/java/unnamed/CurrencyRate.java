/*
 * Parses a JSON array of currency rates from an object's toString() text with Gson, giving each
 * entry an ISO code and a numeric value.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class CurrencyRate implements Serializable{

    public static List<CurrencyRate> get(Object object){
        // The TypeToken supplies the List<CurrencyRate> element type, which erasure would
        // otherwise lose.
        return new Gson().fromJson(object.toString(), new TypeToken<List<CurrencyRate>>(){}.getType());
    }

    @Expose
    @SerializedName("currencyISO")
    private String currencyISO;
    @Expose
    @SerializedName("value")
    private double value;

    public String getCurrencyISO() {
        return currencyISO;
    }

    public double getValue() {
        return value;
    }
}
