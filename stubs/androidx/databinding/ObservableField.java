// Stand-in for androidx.databinding.ObservableField of the AndroidX data-binding runtime: a small
// working replacement (own code, not the library's). It holds one value and tells its callbacks
// when another value is set.
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {

    private T value;

    public T get() {
        return value;
    }

    /**
     * Stores the value; callbacks hear of it only when it is not the same object as before.
     */
    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyPropertyChanged(0);
        }
    }
}
