/*
 * Stand-in for UC's SDK (not served here): what the game asks UC to bill.
 */
package cn.uc.gamesdk.info;

public class PaymentInfo {
    private String customInfo;
    private String transactionNumCP;
    private float amount;
    private String notifyUrl;

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    public void setTransactionNumCP(String transactionNumCP) {
        this.transactionNumCP = transactionNumCP;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    @Override
    public String toString() {
        return "customInfo=" + customInfo + " transactionNumCP=" + transactionNumCP
                + " amount=" + amount + " notifyUrl=" + notifyUrl;
    }
}
