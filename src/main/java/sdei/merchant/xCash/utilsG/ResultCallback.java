package sdei.merchant.xCash.utilsG;

/**
 * Callback handing one result back from a dialog, a menu or a row click.
 */
public interface ResultCallback<T> {
    void onResult(T object);
}
