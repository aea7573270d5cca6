/*
 * Groups two Currency values, avg and last. Each Currency holds one string per currency code: RMB,
 * EUR, USD, GBP, HKD, RUB and BRL. The amounts stay strings, so no number parsing or rounding
 * happens here.
 */
package com.torritor.glorder.entity;

public class Price {
    private Currency avg;
    private Currency last;

    public Currency getAvg() {
        return avg;
    }

    public void setAvg(Currency avg) {
        this.avg = avg;
    }

    /**
     * Currency is an inner, non-static class, so creating one with new needs an enclosing Price
     * instance, as in price.new Currency().
     */
    public class Currency {
        /**
         * Field names match the codes exactly, upper case included, and a getter returns null for
         * a code that was never set.
         */
        private String RMB;
        private String EUR;
        private String USD;
        private String GBP;
        private String HKD;
        private String RUB;
        private String BRL;

        public String getRMB() {
            return RMB;
        }

        public void setRMB(String RMB) {
            this.RMB = RMB;
        }

        public String getEUR() {
            return EUR;
        }

        public void setEUR(String EUR) {
            this.EUR = EUR;
        }

        public String getUSD() {
            return USD;
        }

        public void setUSD(String USD) {
            this.USD = USD;
        }

        public String getGBP() {
            return GBP;
        }

        public void setGBP(String GBP) {
            this.GBP = GBP;
        }

        public String getHKD() {
            return HKD;
        }

        public void setHKD(String HKD) {
            this.HKD = HKD;
        }

        public String getRUB() {
            return RUB;
        }

        public void setRUB(String RUB) {
            this.RUB = RUB;
        }

        public String getBRL() {
            return BRL;
        }

        public void setBRL(String BRL) {
            this.BRL = BRL;
        }
    }

}
