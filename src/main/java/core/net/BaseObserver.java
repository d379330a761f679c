package core.net;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * An Observer that only needs onNext: subscribing and completion do nothing, and an error is
 * logged. Subclasses that handle errors override onError.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        LogUtils.e(e);
    }

    @Override
    public void onComplete() {
    }
}
