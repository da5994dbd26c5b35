/*
 * Bean of one currency's ISO code and display symbol; the Currencies table keeps these two as
 * C_iso and C_symbol.
 */
package unnamed;

public class Currency {
    private String iso;
    private String symbol;

    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
