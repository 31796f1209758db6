// Stand-in for the dortarix safe-browser SDK (not on Maven Central): what the payment browser opens.
package in.dortarix.juspaysafe;

import java.util.Map;

public class BrowserParams {
    private String url;
    private Map<String, String> postParameters;
    private String orderId;
    private String merchantId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getPostParameters() {
        return postParameters;
    }

    public void setPostParameters(Map<String, String> postParameters) {
        this.postParameters = postParameters;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
