package unnamed;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

public class RxTransformers {

    /**
     * Runs the call off the main thread.
     */
    public static <T> ObservableTransformer<T, T> apply() {
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }
}
