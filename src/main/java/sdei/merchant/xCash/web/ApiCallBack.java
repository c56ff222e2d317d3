/*
 * Generic callback that delivers either a typed result or an error message.
 */
package sdei.merchant.xCash.web;

public interface ApiCallBack<G> {
    void onSuccess(G t);
    void onFailure(String message);
}
