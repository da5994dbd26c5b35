/*
 * Checks that CurrencyRate.get parses a JSON array into rates in array order, keeping each ISO
 * code and value; CAD at index 1 reads 1.37.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class CurrencyRateTest {

    @Test
    public void getTurnsJsonListIntoRates() {
        List<CurrencyRate> rates = CurrencyRate.get("[{\"currencyISO\":\"USD\",\"value\":1.0},{\"currencyISO\":\"CAD\",\"value\":1.37}]");
        assertEquals(2, rates.size());
        assertEquals("CAD", rates.get(1).getCurrencyISO());
        assertEquals(1.37, rates.get(1).getValue(), 0);
    }
}
