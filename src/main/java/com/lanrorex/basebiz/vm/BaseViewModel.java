package com.lanrorex.basebiz.vm;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Base view model: one main LiveData (mainData) with a request state beside it, and the
 * subscriptions of its requests, which are disposed when the model is cleared.
 * The state is set before the value is delivered, so observers of mainData can ask isIdle() or
 * isError() to know which outcome the value belongs to.
 */
public class BaseViewModel<T> extends ViewModel {

    public static final int STATE_NONE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_IDLE = 2;
    public static final int STATE_ERROR = 3;

    protected MutableLiveData<T> mainData = new MutableLiveData<>();

    private volatile int state = STATE_NONE;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<T> getMainData() {
        return mainData;
    }

    /**
     * Replaces mainData with an empty one and forgets the state, so a new request is not mixed
     * up with the value of an earlier one.
     */
    public void renewMainData() {
        mainData = new MutableLiveData<>();
        state = STATE_NONE;
    }

    /**
     * Loads the model's data. Models that load on demand override it.
     */
    public void doLoadData() {
    }

    public void setLoading() {
        state = STATE_LOADING;
    }

    /**
     * The request succeeded: the state becomes idle and data is delivered.
     */
    public void setIdle(T data) {
        state = STATE_IDLE;
        deliver(data);
    }

    /**
     * The request failed: the state becomes error and data (often the previous value) is
     * delivered.
     */
    public void setError(T data) {
        state = STATE_ERROR;
        deliver(data);
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    public boolean isError() {
        return state == STATE_ERROR;
    }

    /**
     * The last request succeeded and mainData holds its data.
     */
    public boolean isSuccess() {
        return state == STATE_IDLE && mainData.getValue() != null;
    }

    private void deliver(T data) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mainData.setValue(data);
        } else {
            mainData.postValue(data);
        }
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Cancels the requests still running.
     */
    public void dispose() {
        disposables.clear();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        dispose();
    }
}
